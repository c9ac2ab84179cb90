/*
 * Lists report items with title and creation time; tapping a row opens the item detail screen with
 * the item's id and title. When built with isDelete true, a long press asks for confirmation in a
 * MessageDialog and, on yes, passes the row position to the delete listener. The adapter never
 * removes anything itself, so the listener is where mDatas is changed and the adapter told to
 * refresh.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.MaintenanceViewReportBean;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceReportItemDetailActivity;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.MessageDialog;

public class MaintenanceReportItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<MaintenanceViewReportBean.ItemesBean> mDatas;
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime by the constructor, so every row either offers delete or
     * does not.
     */
    private boolean isDelete = true;

    public MaintenanceReportItemListAdapter(Context mContext, List<MaintenanceViewReportBean.ItemesBean> mDatas, boolean isDelete) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.isDelete = isDelete;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MaintenanceReportItemListAdapter.MyViewHolder(inflater.inflate(R.layout.reportitem_item_maintenance, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final MaintenanceViewReportBean.ItemesBean dataBean = mDatas.get(position);
        myViewHolder.content.setText(dataBean.getTitle());
        myViewHolder.time.setText(TimeUtils.dateFormat(dataBean.getCreateTime()));
        myViewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MaintenanceReportItemDetailActivity.class).putExtra("itemId",dataBean.getId()).putExtra("title",dataBean.getTitle()));
            }
        });
        // When isDelete is false no long-press handler is attached, and since the flag is the same
        // for every row a recycled row never has one.
        if (isDelete) {
            myViewHolder.rl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A new dialog is built for each long press; the handlers below capture it so
                    // they can close it.
                    MessageDialog messageDialog = new MessageDialog(mContext, "是否删除维修项");
                    messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The dialog is dismissed before the callback, so the listener runs
                            // with the dialog already closed.
                            messageDialog.dismiss();

                            if (deListener != null) {
                                // The position passed is the one captured when the row was bound,
                                // and nothing happens if no listener is set.
                                deListener.onItemDeleteClick(position);
                            }
                        }
                    });
                    messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            // Declining only closes the dialog; the list is left unchanged.
                            messageDialog.dismiss();
                        }
                    });
                    messageDialog.show();
                    // Returning true consumes the long press, so the click handler does not also
                    // run.
                    return true;
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null, since its size is read directly.
        return mDatas.size();
    }

    /**
     * 删除监听
     */
    private OnRecyclerViewItemDeleteClickListener deListener;

    /**
     * Replaces any earlier delete listener; with none set, a confirmed delete does nothing.
     */
    public void setOnItemDeleteClickListener(OnRecyclerViewItemDeleteClickListener listener) {
        this.deListener = listener;
    }

    //删除监听接口
    public interface OnRecyclerViewItemDeleteClickListener {
        void onItemDeleteClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView description;
        TextView time;
        RelativeLayout rl;

        /**
         * The parameter is named View, so inside this constructor View refers to the inflated row,
         * not the Android class.
         */
        public MyViewHolder(View View) {
            super(View);
            rl = View.findViewById(R.id.rl);
            time = (TextView) View.findViewById(R.id.time);
            content = (TextView) View.findViewById(R.id.content);
            // The description view is looked up here, but onBindViewHolder never fills it.
            description = (TextView) View.findViewById(R.id.description);
        }
    }
}
