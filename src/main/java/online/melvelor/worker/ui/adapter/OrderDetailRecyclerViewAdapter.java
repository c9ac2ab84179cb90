/*
 * Fills each row of the order-detail progress timeline from a NodesBean, using the orderinfo_item
 * layout. Each row shows the node note and a formatted time, which is the operation time when
 * present and otherwise the create time. A rejection reason appears only when one is set.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.MaintenanceOrderDetailBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.TimeUtils;

//订单详情的填充
public class OrderDetailRecyclerViewAdapter extends CommonAdapter<MaintenanceOrderDetailBean.NodesBean> {

    public OrderDetailRecyclerViewAdapter(Context context, List<MaintenanceOrderDetailBean.NodesBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MaintenanceOrderDetailBean.NodesBean nodesBean, int position) {
        // Only the first row gets the hidden top connector and the selected marker; other rows
        // get the connector and the plain marker back.
        if(position==0){
            holder.getView(R.id.vtop).setVisibility(View.INVISIBLE);
            holder.setImageDrawable(R.id.iv_mark,mContext.getResources().getDrawable(R.mipmap.jiedian_select));
        }else {
            holder.getView(R.id.vtop).setVisibility(View.VISIBLE);
            holder.setImageDrawable(R.id.iv_mark,mContext.getResources().getDrawable(R.mipmap.jiedian));
        }
        holder.setText(R.id.contorl_name,nodesBean.getNote());
        // A null operation time means the step was never acted on, so the node's creation time is
        // shown instead.
        if(null==nodesBean.getOperationTime()){
            holder.setText(R.id.contorl_time, TimeUtils.dateFormat(nodesBean.getCreateTime()));
        }else{
            holder.setText(R.id.contorl_time, TimeUtils.dateFormat(nodesBean.getOperationTime()));
        }
        // The reason line is set visible or gone on every bind because rows are recycled. A row
        // that showed a reason must be cleared for the next node that has none.
        if(TextUtils.isEmpty(nodesBean.getRejectRemark())){
            holder.setVisible(R.id.qx_message,false);
        }else {
            holder.setVisible(R.id.qx_message,true);
            // The reason is shown after a fixed label, so a remark such as "photo unclear" reads
            // as the label followed by that text.
            holder.setText(R.id.qx_message,"驳回理由：  "+nodesBean.getRejectRemark());
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.orderinfo_item;
    }

}
