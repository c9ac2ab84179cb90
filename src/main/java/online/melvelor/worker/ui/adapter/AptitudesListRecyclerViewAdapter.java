/*
 * Shows service-content entries. Each row has an icon from the media server or a default, a badge
 * color taken from the id, and the name. Rows can also show a drill-down arrow and a select
 * toggle, and the selection state sets the toggle image and row background. Tapping the toggle
 * flips the entry's selected flag, reports it to the listener as "add" and redraws all rows.
 * Tapping a row that has children and is not selected reports "next". The adapter keeps no
 * selection list; the state lives in each AptitudesBean.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.service.bean.AptitudesBean;
import online.melvelor.worker.utils.PicUtil;

/**
 * des:服务内容适配器
 */

public class AptitudesListRecyclerViewAdapter extends CommonAdapter<AptitudesBean> {

    /**
     * Eleven backgrounds indexed by entry id, in the same order as the other service-content
     * adapters.
     */
    List<Integer> colors = new ArrayList<>();
    /**
     * Null until setOnItemListener is called; with no listener, taps change nothing, not even the
     * selected flag.
     */
    OnItemListener onItemListener = null;

    public AptitudesListRecyclerViewAdapter(Context context, List<AptitudesBean> datas) {

        super(context, datas);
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
    protected void convert(ViewHolder holder, AptitudesBean dataBean, int position) {

        //判断 是否有图标地址
        if (!TextUtils.isEmpty(dataBean.getIconUrl()))
            //加载系统icon
            PicUtil.loadRoundImage_default(mContext, ContactApi.MEDIA_URL + dataBean.getIconUrl(), (ImageView) holder.getView(R.id.system_icon), R.mipmap.system_default_icon);
        else {
            //默认图标
            holder.setImageDrawable(R.id.system_icon, mContext.getResources().getDrawable(R.mipmap.system_default_icon));
        }
        // For example, id 7 gives 7 % 11 = 7, which is bg_dl; equal ids always share a color.
        int colorIndex =  dataBean.getId()  % colors.size();

        holder.setBackground(R.id.system_icon,mContext.getResources().getDrawable(colors.get(colorIndex)));

        //服务内容名称
        holder.setText(R.id.system_name, dataBean.getName());
        //icon是否显示隐藏
        if (dataBean.isHasChildren() && !dataBean.isSelected()) {
            holder.setVisible(R.id.right, true);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
            // shift.
            holder.getView(R.id.right).setVisibility(View.INVISIBLE);
        }

        //没有assetId时隐藏添加按钮
        if (dataBean.getAssetId() == null) {
            holder.setVisible(R.id.iv_raptitides_add, false);
        } else {
            holder.setVisible(R.id.iv_raptitides_add, true);
        }

        //是否选中
        if (dataBean.isSelected()) {
            holder.setImageResource(R.id.iv_raptitides_add, R.mipmap.select);
            holder.setBackgroundColor(R.id.rl, mContext.getResources().getColor(R.color.colorWhite_press));
        } else {
            holder.setImageResource(R.id.iv_raptitides_add, R.mipmap.no_select);
            holder.setBackgroundColor(R.id.rl, mContext.getResources().getColor(R.color.colorWhite));
        }

        //点击添加
        holder.getView(R.id.iv_raptitides_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    // The flag is flipped before the callback, so the listener already sees the
                    // new state.
                    dataBean.setSelected(!dataBean.isSelected());
                    onItemListener.OnItemListener(dataBean, "add");

                    // Redraws every row so the toggle image, background and arrow all follow the
                    // new state; selecting an entry also hides its arrow.
                    notifyDataSetChanged();
                }

            }
        });
        //跳转按钮
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected entry with children does not navigate, even though it has children.
                if (dataBean.isHasChildren() && !dataBean.isSelected()) {
                    if (onItemListener != null) {
                        onItemListener.OnItemListener(dataBean, "next");
                    }
                }
            }
        });
    }

    //刷新
    public void setSearchList(List<AptitudesBean> mDatas) {
        // Keeps the given list object itself without copying it and redraws everything.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    //设置点击事件
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        /**
         * type is "add" for toggle taps and "next" for row taps; the listener tells the two apart
         * by this string.
         */
        void OnItemListener(AptitudesBean dataBean, String type);
    }


    @Override
    protected int getLayoutResId(int position) {
        return R.layout.aptitudes_item;
    }
}
