/*
 * Lists the repair items of a QueryByTypeBean, each showing its title and formatted creation time.
 * A tap opens ReportItemDetailActivity with the order id and type given to the constructor, plus
 * the item's id and title. A long press, installed while isDelete is true, shows a confirmation
 * MessageDialog. Confirming dismisses the dialog and reports the row position and item id to the
 * registered OnItemClickListener. The adapter itself never changes its list, so any removal is
 * left to that listener.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.QueryByTypeBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.order.ReportItemDetailActivity;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.MessageDialog;

public class ReportItemListRecyclerViewAdapter extends CommonAdapter<QueryByTypeBean.ItemsBean> {


    private int orderId;

    private boolean isDelete = true;
    private int type;

    public ReportItemListRecyclerViewAdapter(Context context, List<QueryByTypeBean.ItemsBean> dataList, int orderId,int type) {
        super(context, dataList);
        this.type = type;
        this.orderId = orderId;

    }

    @Override
    protected void convert(ViewHolder holder, final QueryByTypeBean.ItemsBean dataBean, final int position) {
        holder.setText(R.id.content, dataBean.getTitle());

        // Long.valueOf converts the creation time to a Long before TimeUtils.dateFormat formats
        // it.
        holder.setText(R.id.time, TimeUtils.dateFormat(Long.valueOf(dataBean.getItemCreateTime())));

        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ReportItemDetailActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("itemId", dataBean.getId())
                        .putExtra("title",dataBean.getTitle())
                        .putExtra("type", type));
            }
        });

        // isDelete starts true and nothing in this class changes it, so the long-press listener is
        // installed on every bound row.
        if(isDelete){
            holder.getView(R.id.rl).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The dialog is final so the yes and no callbacks below can dismiss the same
                    // instance.
                    final MessageDialog messageDialog = new MessageDialog(mContext,"\u662f\u5426\u5220\u9664\u7ef4\u4fee\u9879");

                    messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            messageDialog.dismiss();
                            // The listener is optional: without one, confirming only closes the
                            // dialog.
                            if (listener != null) {
                                // The row position bound in convert goes first and the item id
                                // second.
                                listener.onImageItemClick(position,dataBean.getId());
                            }

                        }
                    });
                    messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            messageDialog.dismiss();
                        }
                    });
                    messageDialog.show();
                    // Returning true consumes the long press, so the row click does not also fire.
                    return true;
                }
            });

        }
    }


    @Override
    protected int getLayoutResId(int type) {
        return R.layout.reportitem_item;
    }
    /**
     * Callback for confirmed long-press deletion. The adapter passes the row position as the first
     * argument and the item id as the second.
     */
    public interface OnItemClickListener {
        void onImageItemClick(int parentPosition,int position);
    }

    /**
     * Package-private and null until setOnItemClickListener is called.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }



}
