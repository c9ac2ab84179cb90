/*
 * Drives the home screen's shortcut icons, each showing an image and a name from an IndexIconBean.
 * A tap on a bean with hrefType 1 opens InformationActivity with its link and texts. Other
 * non-null hrefTypes go to the OnClickListener registered through setOnPlayClickListener, and a
 * null hrefType makes the tap do nothing. A hint flag, switched by setHint, shows a marker on
 * entries whose href contains "XXZX".
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.IndexIconBean;
import online.melvelor.worker.ui.activity.InformationActivity;
import online.melvelor.worker.utils.PicUtil;

/**
 * ClassName:ToolsRecyclerViewAdapter
 * Description: 用于首页的适配器
 */
public class ToolsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<IndexIconBean> mDatas;
    private LayoutInflater inflater;
    /**
     * Starts false, so no marker appears until setHint(true) is called.
     */
    private boolean hint = false;

    public ToolsRecyclerViewAdapter(Context context, List<IndexIconBean> list) {
        this.mContext = context;
        this.mDatas = list;

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.tool_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;
        final IndexIconBean bean = mDatas.get(position);
        PicUtil.loadRoundImage5(mContext, ContactApi.MEDIA_URL + bean.getImageUrl(), itemHolder.icon);
        itemHolder.name.setText(bean.getName());

        // Both conditions are needed: an entry with "XXZX" in its href shows no marker while hint
        // is false. getHref must return non-null here.
        if (bean.getHref().contains("XXZX") && hint) {
            itemHolder.tv_mark_home_item.setVisibility(View.VISIBLE);
        } else {
            // The marker is hidden explicitly so a recycled holder does not keep one from another
            // entry.
            itemHolder.tv_mark_home_item.setVisibility(View.GONE);
        }
        itemHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hrefType is a boxed Integer; the null check guards the comparison below, which
                // unboxes it.
                if (bean.getHrefType() != null) {
                    if (bean.getHrefType() == 1) {
                        // The bean's title is sent as both title and subTitle.
                        mContext.startActivity(new Intent(mContext, InformationActivity.class)
                                .putExtra("type", 1)
                                .putExtra("url", bean.getHref())
                                .putExtra("title", bean.getTitle())
                                .putExtra("subTitle", bean.getTitle())
                                .putExtra("imageUrl", bean.getImageUrl())
                                .putExtra("name", bean.getName())
                        );
                    } else {
                        // Any hrefType other than 1 goes to the registered listener; if none is
                        // set, nothing happens.
                        if (onItemClick != null) {
                            onItemClick.onItemClick(bean);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Every row is redrawn because any entry may match "XXZX".
     */
    public void setHint(boolean b) {
        this.hint = b;
        this.notifyDataSetChanged();
    }

    /**
     * Set through setOnPlayClickListener and null until then.
     */
    OnClickListener onItemClick;

    public interface OnClickListener {
        void onItemClick(IndexIconBean indexIcon);
    }

    public void setOnPlayClickListener(OnClickListener onItemClick) {
        this.onItemClick = onItemClick;

    }

    /**
     * 存放控件的 ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        ImageView icon;
        TextView name;
        TextView tv_mark_home_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            name = itemView.findViewById(R.id.name);
            tv_mark_home_item = itemView.findViewById(R.id.tv_mark_home_item);
            icon = itemView.findViewById(R.id.icon);

        }
    }

}
