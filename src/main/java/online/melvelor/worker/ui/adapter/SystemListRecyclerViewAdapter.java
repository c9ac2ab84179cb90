/*
 * Shows asset systems as rows with an icon or a coloured initial and a name, in one of two modes
 * chosen by the type given at construction. With type 0, a tap opens AssetsListActivity for that
 * system. With any other type, the row expands and collapses a nested RecyclerView of its child
 * list. The open state is kept in each Asset's selected flag, and the arrow image turns 90 degrees
 * when open. The nested list gets an AssetsListRecyclerViewAdapter only when the context is an
 * AssetsActivity.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.ui.activity.asset.AssetsActivity;
import online.melvelor.worker.ui.activity.asset.AssetsListActivity;
import online.melvelor.worker.utils.PicUtil;

public class SystemListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Asset> mDatas;
    private LayoutInflater inflater;
    /**
     * 0 means a tap navigates to the system's asset list; any other value means a tap expands or
     * collapses the row.
     */
    private int type;
    /**
     * Eleven backgrounds, cycled by row position, for the initial-letter placeholder.
     */
    List<Integer> colors = new ArrayList<>();

    public SystemListRecyclerViewAdapter(Context context, List<Asset> list, int type) {
        this.mContext = context;
        this.mDatas = list;
        this.type = type;

        inflater = LayoutInflater.from(mContext);
        colors.add(R.drawable.bg_blue);
        colors.add(R.drawable.bg_green);
        colors.add(R.drawable.bg_fh);
        colors.add(R.drawable.bg_ah);
        colors.add(R.drawable.bg_sl);
        colors.add(R.drawable.bg_ahuang);
        colors.add(R.drawable.bg_afh);
        colors.add(R.drawable.bg_dl);
        colors.add(R.drawable.bg_sh);
        colors.add(R.drawable.bg_yellow);
        colors.add(R.drawable.bg_zi);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(inflater.inflate(R.layout.system_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder itemHolder = (MyViewHolder) holder;

        final Asset dataBean = mDatas.get(position);
        // A null icon URL and an empty one both fall back to the placeholder: a visible tv_bg, a
        // colour picked by position and the first character of the name.
        if (dataBean.getIconUrl() != null) {
            if (!dataBean.getIconUrl().equals("")) {
                itemHolder.tv_bg.setVisibility(View.GONE);
                // Loads the circular icon from MEDIA_URL plus the relative path after hiding the
                // letter placeholder.
                PicUtil.loadCirclePic3(mContext, ContactApi.MEDIA_URL + dataBean.getIconUrl(), itemHolder.sys_icon);
            } else {
                itemHolder.tv_bg.setVisibility(View.VISIBLE);
                // Colours repeat every 11 rows: position 13 gives 13 % 11 = 2, which is bg_fh.
                int index = position % colors.size();
                itemHolder.tv_bg.setBackground(mContext.getResources().getDrawable(colors.get(index)));
                // The name must be non-empty, because substring(0, 1) throws
                // StringIndexOutOfBoundsException on "".
                String s = dataBean.getName().substring(0, 1);
                itemHolder.tv_bg.setText(s);
            }
        } else {
            itemHolder.tv_bg.setVisibility(View.VISIBLE);
            int index = position % colors.size();
            itemHolder.tv_bg.setBackground(mContext.getResources().getDrawable(colors.get(index)));
            String s = dataBean.getName().substring(0, 1);
            itemHolder.tv_bg.setText(s);
        }

        // The first row gets the btn_top_select background.
        if (position == 0) {
            itemHolder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.btn_top_select));
        }
        // In expandable mode, the child list's visibility follows the bean's selected flag, so a
        // rebound row shows its stored state.
        if (type != 0) {
            if (dataBean.isSelected()) {
                itemHolder.recyclerview.setVisibility(View.VISIBLE);
            } else {
                itemHolder.recyclerview.setVisibility(View.GONE);
            }
        }


        // A fresh child adapter is built on each bind from the bean's child list and is given the
        // same type.
        AssetsListRecyclerViewAdapter assetsListRecyclerViewAdapter = null;
        if (mContext instanceof AssetsActivity) {
            assetsListRecyclerViewAdapter = new AssetsListRecyclerViewAdapter(mContext, dataBean.getChildList(), type);
            itemHolder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer one.
            itemHolder.recyclerview.setNestedScrollingEnabled(false);
            itemHolder.recyclerview.setAdapter(assetsListRecyclerViewAdapter);

        }
        itemHolder.sys_text.setText(dataBean.getName());

        itemHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // Passes the system's id, name, hasAsset flag, type as a string and systemId
                    // to the list screen.
                    mContext.startActivity(new Intent(mContext, AssetsListActivity.class)
                            .putExtra("id", dataBean.getId())
                            .putExtra("content", dataBean.getName())
                            .putExtra("hasAsset", dataBean.getHasAsset())
                            .putExtra("myType", dataBean.getType() + "")
                            .putExtra("selectSystemId", dataBean.getSystemId()));
                } else {
                    // Collapsing resets the arrow to 0 degrees and hides the children; expanding
                    // turns it to 90 degrees and shows them.
                    if (dataBean.isSelected()) {
                        // The pivot is set to the arrow's centre, from its measured size, so it
                        // turns in place.
                        itemHolder.right.setPivotX(itemHolder.right.getMeasuredWidth() / 2);
                        itemHolder.right.setPivotY(itemHolder.right.getMeasuredHeight() / 2);
                        itemHolder.right.setRotation(0);
                        itemHolder.recyclerview.setVisibility(View.GONE);
                    } else {
                        itemHolder.right.setPivotX(itemHolder.right.getMeasuredWidth() / 2);
                        itemHolder.right.setPivotY(itemHolder.right.getMeasuredHeight() / 2);
                        itemHolder.right.setRotation(90);
                        itemHolder.recyclerview.setVisibility(View.VISIBLE);
                    }
                    // The flag is toggled after the views change, so the branch above reads the
                    // state from before the tap.
                    dataBean.setSelected(!dataBean.isSelected());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 存放控件的 ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl, def_icon;

        ImageView sys_icon, right;
        TextView sys_text, tv_bg;
        RecyclerView recyclerview;

        View view_d;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            sys_icon = itemView.findViewById(R.id.sys_icon);
            tv_bg = itemView.findViewById(R.id.tv_bg);
            sys_text = itemView.findViewById(R.id.sys_text);
            right = itemView.findViewById(R.id.right);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            view_d = itemView.findViewById(R.id.view_d);
        }
    }
}
