/*
 * Fills the shared CommonAdapter row layout with a contract's name, its contract period and its
 * managing company. The base class supplies mContext and calls convert for each row with that
 * row's bean and position, and both are captured by the row's handlers.
 */
package online.melvelor.worker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.MaintenanceBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceActivity;
import online.melvelor.worker.utils.TimeUtils;

/**
 * Contract rows; tapping opens the maintenance screen with the row's position, bean and type 2,
 * waiting for a result under request code 10011; a long press hands the position to the listener.
 */
public class MaintenanceRecyclerViewAdapter extends CommonAdapter<MaintenanceBean.DataBean> {


    public MaintenanceRecyclerViewAdapter(Context context, List<MaintenanceBean.DataBean> mData) {
        super(context, mData);
    }

    @Override
    protected void convert(ViewHolder holder,final MaintenanceBean.DataBean dataBean,final int position) {
        holder.setText(R.id.main_title,dataBean.getName());
        // Both ends of the period use the yyyy-MM-dd pattern and are joined by a dash after the
        // period label.
        holder.setText(R.id.main_date, String.format("合同期：%s－%s", TimeUtils.formatDate(dataBean.getBeginTime(),"yyyy-MM-dd"), TimeUtils.formatDate(dataBean.getEndTime(),"yyyy-MM-dd")));
        holder.setText(R.id.main_address, String.format("管理方：%s",dataBean.getDemandCompany()));
        // The context is cast to Activity for startActivityForResult, and the bean goes into the
        // intent as an extra, so its type must be one Intent accepts.
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).startActivityForResult(new Intent(mContext, MaintenanceActivity.class).putExtra("position",position).putExtra("dataBean",dataBean).putExtra("type",2),10011);
            }
        });
        holder.getView(R.id.rl).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener is called without a null check, so setOnPlayClickListener must be
                // called before rows can be long-pressed; returning true keeps the tap from firing
                // too.
                onItemlongClick.onItemClick(position);
                return true;
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.maintenance_item;
    }
    /**
     * Null until setOnPlayClickListener assigns it.
     */
    OnLongClickListener onItemlongClick;

    /**
     * Called with the row's position on a long press.
     */
    public void setOnPlayClickListener(OnLongClickListener longClickListener) {
        this.onItemlongClick = longClickListener;
    }

    public interface OnLongClickListener {
        void onItemClick(int position);
    }
}
