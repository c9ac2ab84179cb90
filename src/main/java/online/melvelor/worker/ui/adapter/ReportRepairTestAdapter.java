/*
 * Binds repair and test report items to the reportcheck_item layout and hides view_report on the
 * first row only. When isHide is false, each row shows the right arrow, which opens
 * ReportItemDetailActivity with the order id, item id, type and isHide. It also shows a price
 * label built from the repair and device prices. When isHide is true, the arrow is hidden and no
 * listener or price is set. Only the arrow view is clickable, not the whole row.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.OrderReportReportListBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.order.ReportItemDetailActivity;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;

public class ReportRepairTestAdapter extends CommonAdapter<OrderReportReportListBean.ReportListBean.ItemsBean> {

    private boolean isHide = false;
    private int type = 0;
    private int orderId;

    public ReportRepairTestAdapter(Context context, List<OrderReportReportListBean.ReportListBean.ItemsBean> dataList, int type,boolean isHide,int orderId) {
        super(context, dataList);
        this.type = type;
        this.isHide = isHide;
        this.orderId = orderId;
    }

    @Override
    protected void convert(ViewHolder holder, final OrderReportReportListBean.ReportListBean.ItemsBean dataBean, int position) {
        // Visibility is set in both branches because recycled holders keep the value from their
        // previous row.
        if (position == 0) {
            holder.setVisible(R.id.view_report, false);
        } else {
            holder.setVisible(R.id.view_report, true);
        }
        holder.setText(R.id.content, dataBean.getTitle());
        holder.setText(R.id.time, TimeUtils.dateFormat(Long.valueOf(dataBean.getItemCreateTime())));
        if(isHide){
            holder.setVisible(R.id.right,false);
        }else{
            holder.setVisible(R.id.right,true);

            holder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ReportItemDetailActivity.class).
                            putExtra("orderId", orderId)
                            .putExtra("itemId", dataBean.getId())
                            .putExtra("type", type)
                            .putExtra("isHide", isHide));

                }
            });
            // The sum is a long. For example, 1200 + 300 = 1500 goes to StrUtil.LongDivision with
            // divisor 100, and a sum of 0 hides the label.
            long price = dataBean.getRepairPrice() + dataBean.getDevicePrice();

            if (price == 0) {
                holder.setVisible(R.id.tv_price, false);
            } else {
                if(!isHide){
                    holder.setText(R.id.tv_price,"\uffe5 "+StrUtil.LongDivision(Long.valueOf(price),100));
                    holder.setVisible(R.id.tv_price, true);
                }
            }


        }
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.reportcheck_item;
    }
}
