/*
 * Shows device search results in the same include_report_device layout as the device lists,
 * filling the badge, name, hierarchy name, serial number, area, address and first icon. A tap
 * passes the result to the registered listener without changing any selection state, and no
 * selection background is set here.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.DemandDeviceSearchBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.PicUtil;

public class AssetsDeviceSearchListAdapter extends CommonAdapter<DemandDeviceSearchBean.DataBean> {

    public AssetsDeviceSearchListAdapter(Context context, List<DemandDeviceSearchBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(ViewHolder holder, final DemandDeviceSearchBean.DataBean dataBean, int position) {
        // Puts the shared layout into device form, with the container visible and the
        // report-history text hidden.
        holder.setVisible(R.id.assets_ll, true);
        holder.setVisible(R.id.tv_report_history, false);
        // Any working status other than 1 is shown as under repair in red. Both branches recolor
        // the recycled view's own (mutated) background.
        if (dataBean.getWorkingStatus() != 1) {
            ((GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate()).setColor(mContext.getResources().getColor(R.color.color_FF0E0E));
            holder.setText(R.id.tv_assets_type, "维修中");
        } else {
            ((GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate()).setColor(mContext.getResources().getColor(R.color.color_10BD14));
            holder.setText(R.id.tv_assets_type, "运行中");
        }
        holder.setText(R.id.assets_name, dataBean.getName());
        // For search results, the searchname view shows the hierarchy name.
        holder.setText(R.id.searchname, dataBean.getHierarchyName());
        holder.setText(R.id.tv_number_bianhao, dataBean.getSequenceNum());
        // A null or empty area name shows the 暂无区域 placeholder.
        if (!TextUtils.isEmpty(dataBean.getAreaName())) {
            holder.setText(R.id.tv_area, dataBean.getAreaName());
        } else {
            holder.setText(R.id.tv_area, "暂无区域");
        }
        holder.setText(R.id.tv_address, dataBean.getAddress());
        // The icon field may hold comma-separated paths, and only the first is loaded; for
        // example, p1.jpg,p2.jpg loads ContactApi.MEDIA_URL + p1.jpg. R.mipmap.icon_report_enty is
        // passed in every branch.
        if (!TextUtils.isEmpty(dataBean.getIconUrl())) {
            if (dataBean.getIconUrl().contains(",")) {
                String[] urls = dataBean.getIconUrl().split(",");
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + urls[0], (ImageView) holder.getView(R.id.icon), R.mipmap.icon_report_enty);
            } else {
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getIconUrl(), (ImageView) holder.getView(R.id.icon), R.mipmap.icon_report_enty);
            }
        } else {
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getIconUrl(), (ImageView) holder.getView(R.id.icon), R.mipmap.icon_report_enty);
        }
        // The listener is reattached on each bind so the click reports this row's bean; taps are
        // ignored while no listener is set.
        holder.getView(R.id.assets_ll).setOnClickListener(new View.OnClickListener() {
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
        void onItemClick(DemandDeviceSearchBean.DataBean dataBean);
    }

    /**
     * The layout does not vary with viewType.
     */
    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.include_report_device;
    }
}
