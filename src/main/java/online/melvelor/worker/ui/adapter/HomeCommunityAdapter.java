/*
 * Lists announcements in adapter_community_home rows, showing the title and the creation date as
 * year/month/day. Tapping a row opens HomeCommunityActivity with the announcement id, parsed to an
 * int, under "id" and the label "公告" under "name".
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.AnnouncementWorkerBean;
import online.melvelor.worker.bean.IndexIconBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.HomeCommunityActivity;
import online.melvelor.worker.utils.TimeUtils;

public class HomeCommunityAdapter extends CommonAdapter<AnnouncementWorkerBean> {
    OnClickListener onItemClick;

    public HomeCommunityAdapter(Context context, List<AnnouncementWorkerBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AnnouncementWorkerBean item, int position) {
        holder.setText(R.id.tv_community_title, item.getTitle());
        holder.setText(R.id.tv_community_content, TimeUtils.formatDate(item.getCreateTime(), "yyyy/MM/dd"));
        holder.getView(R.id.ll_item_community).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.parseInt throws NumberFormatException unless the announcement id is a
                // plain decimal integer such as "42". This includes an empty or null id.
                mContext.startActivity(new Intent(mContext, HomeCommunityActivity.class)
                        .putExtra("id", Integer.parseInt(item.getAnnouncementId()))
                        .putExtra("name", "公告"));
            }
        });
    }

    public void setOnCommunityClickListener(HomeCommunityAdapter.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_community_home;
    }

    /**
     * Callback type whose method receives an IndexIconBean.
     */
    public interface OnClickListener {
        void onCommunityClick(IndexIconBean item);
    }

}
