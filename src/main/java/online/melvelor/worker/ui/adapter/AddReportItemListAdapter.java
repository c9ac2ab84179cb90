/*
 * Shows report items as rows of reportitem_item. Each row carries the title plus either a
 * processing state or a formatted creation time. Tapping a row opens one of two maintenance
 * screens, chosen by the item's type. A long press on an item that is not type 2 asks for
 * confirmation, then hands the row position to the listener set through
 * setOnItemDeleteClickListener. The adapter never removes the item itself, so the listener must
 * update the data and refresh.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.MaintenanceViewReportBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceContentReportActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceReportItemDetailActivity;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.MessageDialog;

public class AddReportItemListAdapter extends CommonAdapter<MaintenanceViewReportBean.ItemesBean> {
    /**
     * Stays null until setOnItemDeleteClickListener is called; while null, confirming a deletion
     * only closes the dialog.
     */
    private OnRecyclerViewItemDeleteClickListener deListener;

    public AddReportItemListAdapter(Context context, List<MaintenanceViewReportBean.ItemesBean> datas) {

        super(context, datas);
    }
    @Override
    protected void convert(ViewHolder holder, final MaintenanceViewReportBean.ItemesBean dataBean, int position) {
        holder.setText(R.id.content,dataBean.getTitle());
        // Type 2 items show a state instead of a time: finishedState 0 gives "未处理", and any other
        // value, such as 1 or 2, gives "已处理".
        if (dataBean.getType()==2){
            if (dataBean.getFinishedState()==0){
                holder.setText(R.id.time,"未处理");
            }else{
                holder.setText(R.id.time,"已处理");
            }
        }else {
            // createTime is parsed into a long and formatted by TimeUtils.dateFormat, so it must
            // hold a numeric string.
            holder.setText(R.id.time, TimeUtils.dateFormat(Long.valueOf(dataBean.getCreateTime())));
        }
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item type picks the target screen, but both screens get the same "title" and
                // "itemId" extras, so both must read those keys.
                if (dataBean.getType()==2){
                    mContext.startActivity(new Intent(mContext, MaintenanceContentReportActivity.class).putExtra("title",dataBean.getTitle()).putExtra("itemId",dataBean.getId()));
                }else{
                    mContext.startActivity(new Intent(mContext, MaintenanceReportItemDetailActivity.class).putExtra("title",dataBean.getTitle()).putExtra("itemId",dataBean.getId()));
                }
            }
        });
        //实现onLongClick点击
        holder.getView(R.id.rl).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Type 2 items cannot be deleted; returning false leaves the long press unconsumed
                // and shows no dialog.
                if (dataBean.getType()==2)
                    return false;
                // A new dialog is built on every long press, and its buttons close over this row's
                // bound data and position.
                MessageDialog messageDialog=new MessageDialog(mContext,"是否删除报告项");
                messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The dialog is dismissed before the callback, so it is already gone when
                        // the listener changes the list.
                        messageDialog.dismiss();
                        if(deListener!=null) {
                            // The position comes from binding time; the listener must map it back
                            // into its own list.
                            deListener.onItemDeleteClick(position);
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
                // Returning true consumes the long press so the click handler does not also fire.
                return true;
            }
        });
    }
    /**
     * Replaces any earlier listener; passing null turns deletion off.
     */
    public void setOnItemDeleteClickListener( OnRecyclerViewItemDeleteClickListener deListener){
        this.deListener = deListener;
    }
    public interface OnRecyclerViewItemDeleteClickListener {
        void onItemDeleteClick(int position);
    }

    @Override
    protected int getLayoutResId(int position) {
        // Every row uses the same layout, whatever its position.
        return R.layout.reportitem_item;
    }

}
