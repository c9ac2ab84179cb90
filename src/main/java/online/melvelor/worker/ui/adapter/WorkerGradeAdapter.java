/*
 * Binds each experience task of a worker's level detail to one row, showing the task's name,
 * experience value and rule, plus an optional action button. The button is shown with its name
 * only when the task's display flag is 1. Its background is tinted blue when the click flag is 1
 * and grey otherwise. A tap on the button reaches the listener registered through
 * setOnWorkerGradeClickListener only when that listener is set and the click flag is 1, so a grey
 * button does nothing.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.WorkerLevelDetailBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;

public class WorkerGradeAdapter extends CommonAdapter<WorkerLevelDetailBean.WorkerExpTaskListBean> {
    /**
     * Null until setOnWorkerGradeClickListener is called; taps are dropped while it is null.
     */
    OnClickListener onItemClick;
    public WorkerGradeAdapter(Context context, List<WorkerLevelDetailBean.WorkerExpTaskListBean> list) {
        super(context, list);
    }


    @Override
    protected void convert(ViewHolder holder, final WorkerLevelDetailBean.WorkerExpTaskListBean workerGradeBean, final int position) {
        holder.setText(R.id.tv_worker_grade_title,workerGradeBean.getTaskName());
        holder.setText(R.id.tv_worker_grade_value,workerGradeBean.getTaskExpValue());
        holder.setText(R.id.tv_worker_grade_subtitle,workerGradeBean.getTaskRule());

        // Any display flag other than 1 hides the button, though its tint and click handler below
        // are still set up.
        if (workerGradeBean.getBtnDisplay()==1){
            holder.setVisible(R.id.tv_state_text, true);
            holder.setText(R.id.tv_state_text,workerGradeBean.getBtnName());
        } else {
            holder.setVisible(R.id.tv_state_text,false);
        }
        TextView tv_state_text = (TextView) holder.getView(R.id.tv_state_text);
        // mutate gives this row its own drawable state, so setColor below tints only this button
        // and not every view sharing the same background resource; the casts require that
        // background to be a GradientDrawable.
        tv_state_text.getBackground().mutate();
        //等于1可点击
        if (workerGradeBean.getClick()==1){
           ((GradientDrawable)tv_state_text.getBackground()).setColor(mContext.getResources().getColor(R.color.color_5A9CFF));
        } else {
           ((GradientDrawable)tv_state_text.getBackground()).setColor(mContext.getResources().getColor(R.color.color_AAB3C1));
        }
        holder.getView(R.id.tv_state_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flag is read again at tap time, so the flag the bean holds then
                // decides whether the tap is forwarded.
                if (onItemClick!=null&&workerGradeBean.getClick()==1){
                    onItemClick.onWorkerGradeClick(workerGradeBean);
                }

            }
        });


    }

    public void setOnWorkerGradeClickListener(OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }
    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_workergrade;
    }

    public interface OnClickListener {
        void onWorkerGradeClick(WorkerLevelDetailBean.WorkerExpTaskListBean bean);
    }
}
