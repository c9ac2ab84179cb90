/*
 * Lists contract plan entries with their title and a schedule date in year-month-day form. Tapping
 * a row opens the plan screen in edit mode (isCreate false) for that entry and waits for a result
 * under request code 10010. A long press passes the row's current adapter position to the listener
 * registered through setOnPlayClickListener.
 */
package online.melvelor.worker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.ContractListBean;
import online.melvelor.worker.ui.activity.maintenance.CreateMaintenancePlanActivity;
import online.melvelor.worker.utils.TimeUtils;

public class MaintenancePlanAllListAdapter extends RecyclerView.Adapter<MaintenancePlanAllListAdapter.ViewHolder> {
    private ArrayList<ContractListBean.DataBean> titles;
    private final Context context;
    private final LayoutInflater layoutInflater;
    OnLongClickListener onItemlongClick;

    public MaintenancePlanAllListAdapter(Context context, ArrayList<ContractListBean.DataBean> titles) {
        this.context = context;
        this.titles = titles;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.adapter_allplanitem_mpa, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(titles.get(position).getTitle());
        // The date pattern uses Chinese year, month and day markers, so the label reads in that
        // order.
        holder.tv_time_view.setText(TimeUtils.formatDate(titles.get(position).getScheduleTime(), "yyyy年MM月dd日"));
        // Every bind resets the background and the hint's visibility, so a recycled row does not
        // carry over an earlier look.
        holder.cv_item.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        holder.tv_hint_mpa.setVisibility(View.VISIBLE);
        // The context is cast to Activity so the result can come back, and the bean is passed as a
        // Serializable extra, so it must be an Activity and the bean must implement Serializable.
        holder.cv_item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                ((Activity)context).startActivityForResult(new Intent(context, CreateMaintenancePlanActivity.class).putExtra("ContractListBean",(Serializable)titles.get(position)).putExtra("isCreate",false),10010);
            }
        });
        holder.cv_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // getAdapterPosition gives the row's position at the moment of the press rather
                // than at bind time. The listener is called without a null check, so it must be
                // set before any row can be long-pressed.
                onItemlongClick.onItemClick(holder.getAdapterPosition());
                // Returning true consumes the press, so the tap handler does not also open the
                // editor.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return titles == null ? 0 : titles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView tv_hint_mpa;
        TextView tv_time_view;
        RelativeLayout cv_item;
        ViewHolder(View v) {
            super(v);
            textView = (TextView) v.findViewById(R.id.text_view);
            tv_hint_mpa = (TextView) v.findViewById(R.id.tv_hint_mpa);
            tv_time_view = (TextView) v.findViewById(R.id.tv_time_view);
            cv_item = (RelativeLayout) v.findViewById(R.id.cv_item);
        }
    }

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
