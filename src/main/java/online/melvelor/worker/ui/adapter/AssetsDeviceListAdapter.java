/*
 * Shows Device.DataBean rows in the shared include_report_device layout, with a colored status
 * badge, name, search name, serial number, area, address and first image. Tapping a row marks its
 * device selected and hands it to the registered listener. Selected devices draw the pressed
 * background the next time they are bound.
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
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.PicUtil;

public class AssetsDeviceListAdapter extends CommonAdapter<Device.DataBean> {

    public AssetsDeviceListAdapter(Context context, List<Device.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(ViewHolder holder, final Device.DataBean dataBean, int position) {
        // On every bind the shared layout is put into device form, with the container shown and
        // the report-history text hidden.
        holder.setVisible(R.id.assets_ll, true);
        holder.setVisible(R.id.tv_report_history, false);
        // Every status except 1 is shown as under repair. The mutated background is recolored in
        // both branches, so each row keeps its own color.
        if (dataBean.getWorkingStatus() != 1) {
            ((GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate()).setColor(mContext.getResources().getColor(R.color.color_FF0E0E));
            holder.setText(R.id.tv_assets_type, "维修中");
        } else {
            ((GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate()).setColor(mContext.getResources().getColor(R.color.color_10BD14));
            holder.setText(R.id.tv_assets_type, "运行中");
        }
        // Name, search name and serial number go straight to setText with no fallback text.
        holder.setText(R.id.assets_name, dataBean.getName());
        holder.setText(R.id.searchname, dataBean.getSearchName());
        holder.setText(R.id.tv_number_bianhao, dataBean.getSequenceNum());
        // The area column shows the hierarchic name here, falling back to 暂无区域 when it is null or
        // empty.
        if (!TextUtils.isEmpty(dataBean.getHierarchicName())) {
            holder.setText(R.id.tv_area, dataBean.getHierarchicName());
        } else {
            holder.setText(R.id.tv_area, "暂无区域");
        }
        holder.setText(R.id.tv_address, dataBean.getAddress());
        // Only the first of several comma-separated media paths is loaded, and a single path is
        // used whole; for example, x.png,y.png loads ContactApi.MEDIA_URL + x.png.
        if (!TextUtils.isEmpty(dataBean.getMediaUrl())) {
            if (dataBean.getMediaUrl().contains(",")) {
                String[] urls = dataBean.getMediaUrl().split(",");
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + urls[0], (ImageView) holder.getView(R.id.icon), R.mipmap.icon_report_enty);
            } else {
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getMediaUrl(), (ImageView) holder.getView(R.id.icon), R.mipmap.icon_report_enty);
            }
        } else {
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getMediaUrl(), (ImageView) holder.getView(R.id.icon), R.mipmap.icon_report_enty);
        }

        // The background is chosen on every bind so a recycled row never keeps another device's
        // selection look.
        if (dataBean.isSelected()) {
            holder.setBackground(R.id.assets_ll, mContext.getResources().getDrawable(R.color.colorWhite_press));
        } else {
            holder.setBackground(R.id.assets_ll, mContext.getResources().getDrawable(R.drawable.btn_select));
        }
        // Clicks with no listener registered are ignored. Otherwise the flag is set before the
        // listener runs, and other devices' flags are left as they are.
        holder.getView(R.id.assets_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    dataBean.setSelected(true);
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
        void onItemClick(Device.DataBean dataBean);
    }

    /**
     * All view types share include_report_device.
     */
    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.include_report_device;
    }
}
