/*
 * Shows news items in one of two layouts, chosen by how many image URLs each item carries.
 * getItemViewType decides the type, getLayoutResId maps it to a layout, and convert recomputes the
 * type from the position to fill the matching views. Either kind of row opens InformationActivity
 * with type 0, the item's id, title, subtitle, raw image string and the label "资讯".
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.IndexNews;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.InformationActivity;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.TimeUtils;

public class HomeInformationRecyclerViewAdapter extends CommonAdapter<IndexNews.DataBean> {

    public HomeInformationRecyclerViewAdapter(Context context, List<IndexNews.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IndexNews.DataBean item, int position) {
        // The type is recomputed from the same data that getItemViewType reads, so this branch
        // matches the layout the holder was inflated with.
        if (getItemViewType(position) == 0) {

            // In the one-image layout the whole image string is appended to MEDIA_URL without
            // splitting; for example "a.jpg" loads MEDIA_URL + "a.jpg".
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + item.getImageUrls(), (ImageView) holder.getView(R.id.iv1_one));
            holder.setText(R.id.time_one, TimeUtils.dateFormat(Long.valueOf(item.getCreateTime())));
            holder.setText(R.id.title_one, item.getTitle());
            holder.getView(R.id.rl_one).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, InformationActivity.class)
                            .putExtra("type", 0)
                            .putExtra("id", item.getId())
                            .putExtra("title", item.getTitle())
                            .putExtra("subTitle", item.getSubTitle())
                            .putExtra("imageUrl", item.getImageUrls())
                            .putExtra("name", "资讯"));
                }
            });

        } else {
            // This branch runs only when the split produced exactly three parts, so indexes 0, 1
            // and 2 all exist. For example "a,b,c" loads a, b and c into the three image views.
            String[] imags = item.getImageUrls().split(",");
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + imags[0], (ImageView) holder.getView(R.id.iv1_three));
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + imags[1], (ImageView) holder.getView(R.id.iv2_three));
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + imags[2], (ImageView) holder.getView(R.id.iv3_three));
            holder.setText(R.id.time_three, TimeUtils.dateFormat(Long.valueOf(item.getCreateTime())));
            holder.setText(R.id.title_three, item.getTitle());
            holder.getView(R.id.rl_three).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, InformationActivity.class)
                            .putExtra("type", 0)
                            .putExtra("id", item.getId())
                            .putExtra("title", item.getTitle())
                            .putExtra("subTitle", item.getSubTitle())
                            .putExtra("imageUrl", item.getImageUrls())
                            .putExtra("name", "资讯"));
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // String.split drops trailing empty strings, so "a,b" gives 2 parts and type 0, while
        // "a,b,c" and "a,b,c," both give 3 parts and type 1. A string without a comma is always
        // type 0.
        String str = mDatas.get(position).getImageUrls();
        if (str.contains(",") && str.split(",").length == 3) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // View type 0 maps to the single-image layout, and any other value maps to the three-image
        // layout.
        if (viewType == 0) {
            return R.layout.home_one_information_item;
        } else {
            return R.layout.home_three_information_item;
        }
    }
}
