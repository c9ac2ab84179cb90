/*
 * Shows Asset entries in the asset_item layout with icon, type tag, device count, name and note,
 * plus an arrow when the entry can be opened further. Selected assets draw the pressed background.
 * A tap hands the asset to the registered listener without changing its selected flag.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.PicUtil;

public class AssetsListAdapter extends CommonAdapter<Asset> {

    public AssetsListAdapter(Context context, List<Asset> list) {
        super(context, list);
    }

    @Override
    protected void convert(ViewHolder holder, final Asset dataBean, int position) {
        // A null or empty icon URL shows the icon_xt placeholder; otherwise the path is appended
        // to ContactApi.MEDIA_URL.
        if (!TextUtils.isEmpty(dataBean.getIconUrl())) {
            PicUtil.loadRoundImage3(mContext, ContactApi.MEDIA_URL + dataBean.getIconUrl(), (ImageView) holder.getView(R.id.ass_icon));
        } else {
            holder.setImageDrawable(R.id.ass_icon, mContext.getResources().getDrawable(R.mipmap.icon_xt));
        }
        // The arrow shows for a non-type-1 asset with children, or for a type-1 asset with
        // devices. For example, type 2 with hasChild 1 shows it, and type 1 with hasAsset 0 hides
        // it. Hidden cases call setVisibility(View.INVISIBLE) directly, so the arrow keeps its
        // space.
        if (dataBean.getHasChild() > 0 && dataBean.getType() != 1) {
            holder.setVisible(R.id.right, true);
        } else if (dataBean.getType() == 1) {
            if (dataBean.getHasAsset() > 0) {
                holder.setVisible(R.id.right, true);
            } else {
                holder.getView(R.id.right).setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getView(R.id.right).setVisibility(View.INVISIBLE);
        }
        // This list takes the count from deviceCount, so 7 shows 设备数量（7）; zero or less clears the
        // text on the recycled row.
        if (dataBean.getDeviceCount() > 0) {
            holder.setText(R.id.assets_num, "设备数量（" + dataBean.getDeviceCount() + "）");
        } else {
            holder.setText(R.id.assets_num, "");
        }
        //资产类型，0子系统，1品名，2组件
        if (dataBean.getType() == 0) {
            holder.setVisible(R.id.tag, true);
            holder.setText(R.id.tag, "子系统");
        } else if (dataBean.getType() == 1) {
            holder.setVisible(R.id.tag, true);
            holder.setText(R.id.tag, "品名");
        } else if (dataBean.getType() == 2) {
            holder.setVisible(R.id.tag, true);
            holder.setText(R.id.tag, "组件");
        } else {
            holder.setVisible(R.id.tag,false);
            holder.setText(R.id.tag, "");
        }

        if (dataBean.isSelected()) {
            holder.setBackground(R.id.rl, mContext.getResources().getDrawable(R.color.colorWhite_press));
        } else {
            holder.setBackground(R.id.rl, mContext.getResources().getDrawable(R.drawable.btn_select));
        }
        // Null and empty names both clear the text, and a null or empty note shows 暂无说明.
        if (!TextUtils.isEmpty(dataBean.getName())) {
            holder.setText(R.id.ass_text, dataBean.getName());
        } else {
            holder.setText(R.id.ass_text, "");
        }
        if (!TextUtils.isEmpty(dataBean.getNote())) {
            holder.setText(R.id.content_text, dataBean.getNote());
        } else {
            holder.setText(R.id.content_text, "暂无说明");
        }
        // Taps are ignored until a listener is set, and the selected flag is not touched here.
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(dataBean);
                }
            }
        });
    }

    OnClickListener onItemClick;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onItemClick = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(Asset asset);
    }

    /**
     * One layout serves every view type.
     */
    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.asset_item;
    }

}
