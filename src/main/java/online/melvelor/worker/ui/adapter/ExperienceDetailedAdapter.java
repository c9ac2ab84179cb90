/*
 * Shows a worker's experience records in adapter_experience_detailed rows. Each row holds the task
 * rule, the record time as year-month-day hours:minutes, and the experience change followed by
 * "经验". Values above zero get a "+" prefix and color_5A9CFF, and every other value gets a "-"
 * prefix and color_FF5A5A.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.WorkerExperienceDetailBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.TimeUtils;

public class ExperienceDetailedAdapter extends CommonAdapter<WorkerExperienceDetailBean.DataBean> {

    OnClickListener onItemClick;

    public ExperienceDetailedAdapter(Context context, List<WorkerExperienceDetailBean.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WorkerExperienceDetailBean.DataBean item, int position) {
        holder.setText(R.id.tv_experience_name,item.getTaskRule());
        holder.setText(R.id.tv_experience_time, TimeUtils.formatDate(item.getExpRecordTime(),"yyyy-MM-dd HH:mm"));
        // Only values above zero take the "+" branch, and zero goes to the "-" branch. In both
        // branches the stored value is printed directly after the prefix.
        if (item.getExpRecordValue()>0){
            holder.setText(R.id.tv_experience_lev,"+" + item.getExpRecordValue()+"经验");
            holder.setTextColor(R.id.tv_experience_lev,mContext.getResources().getColor(R.color.color_5A9CFF));
        }else {
            holder.setText(R.id.tv_experience_lev, "-" + item.getExpRecordValue() + "经验");
            holder.setTextColor(R.id.tv_experience_lev,mContext.getResources().getColor(R.color.color_FF5A5A));
        }
    }


    public void setOnWorkerGradeClickListener(ExperienceDetailedAdapter.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_experience_detailed;
    }

    /**
     * Callback type that receives the bean of one experience record row.
     */
    public interface OnClickListener {
        void onWorkerGradeClick(WorkerExperienceDetailBean.DataBean item);
    }

}
