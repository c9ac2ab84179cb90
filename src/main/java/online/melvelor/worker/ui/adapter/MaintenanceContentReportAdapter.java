/*
 * Shows a flat, mixed list of section titles, devices and prevention content items for a
 * maintenance report. The runtime class of each element picks the view type and layout:
 * getItemViewType maps String to 1, MaintenanceContentReportDevice to 2 and everything else to 3,
 * getLayoutResId maps those types to layouts, and convert branches on the same instanceof tests.
 * Device rows show a status badge and can open DeviceDetailActivity. Content rows show a checked
 * or unchecked icon and pass taps to an optional listener.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.MaintenanceContentReportDevice;
import online.melvelor.worker.bean.ReportItemPrevenBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.DeviceDetailActivity;

public class MaintenanceContentReportAdapter extends CommonAdapter<Object> {


    public MaintenanceContentReportAdapter(Context mContext, List<Object> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, Object dataBean, int position) {
        if (dataBean instanceof String) {
            holder.setText(R.id.tv_maintenance_content_name, (String) dataBean);
        } else if (dataBean instanceof MaintenanceContentReportDevice) {
            final MaintenanceContentReportDevice deviceBean = (MaintenanceContentReportDevice) dataBean;
            // Only workingStatus 1 gives the green running badge; any other value gives the red
            // under-repair badge.
            if (deviceBean.getWorkingStatus() != 1) {
                // mutate() gives this row its own copy of the background, so recolouring it leaves
                // other rows that share the drawable unchanged.
                GradientDrawable gd = (GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate();
                gd.setColor(mContext.getResources().getColor(R.color.color_FF0E0E));
                holder.setText(R.id.tv_assets_type, "维修中");
            } else {
                GradientDrawable gd = (GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate();
                gd.setColor(mContext.getResources().getColor(R.color.color_10BD14));
                holder.setText(R.id.tv_assets_type, "运行中");
            }
            // Only scopeType 0 shows the status badge and the arrow with the device name; any
            // other value hides both and shows the catalog name.
            if (deviceBean.getScopeType() == 0) {
                holder.setVisible(R.id.tv_assets_type, true);
                holder.setVisible(R.id.iv_sub_item_right, true);
                holder.setText(R.id.tv_sub_item_device_title, deviceBean.getDeviceName());
            } else {
                holder.setVisible(R.id.tv_assets_type, false);
                holder.setVisible(R.id.iv_sub_item_right, false);
                holder.setText(R.id.tv_sub_item_device_title, deviceBean.getCatalogName());
            }
            holder.getView(R.id.ll_device).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap handler checks scopeType again, so rows without the arrow do nothing
                    // when tapped.
                    if (deviceBean.getScopeType() != 0) {
                        return;
                    }
                    mContext.startActivity(new Intent(mContext, DeviceDetailActivity.class)
                            .putExtra("assetId", deviceBean.getDeviceId())
                            .putExtra("systemId", deviceBean.getSystemId()));
                }
            });
        } else if (dataBean instanceof ReportItemPrevenBean.PreventContentsBean) {
            final ReportItemPrevenBean.PreventContentsBean contentsBean = (ReportItemPrevenBean.PreventContentsBean) dataBean;
            // Only checkState 1 shows the selected icon; the adapter never changes the state
            // itself, so the listener has to update the bean and rebind.
            if (contentsBean.getCheckState() == 1) {
                holder.setImageDrawable(R.id.iv_sub_item_select, mContext.getResources().getDrawable(R.mipmap.icon_select_yes));
            } else {
                holder.setImageDrawable(R.id.iv_sub_item_select, mContext.getResources().getDrawable(R.mipmap.icon_select_no));
            }
            holder.setText(R.id.tv_sub_item_title, contentsBean.getPreventContent());

            holder.getView(R.id.ll_pra_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(contentsBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in the same order as convert; a null element matches neither test and gets type
        // 3.
        if (mDatas.get(position) instanceof String)
            return 1;
        if (mDatas.get(position) instanceof MaintenanceContentReportDevice)
            return 2;
        // Type 3 covers any other class as well, but convert binds only PreventContentsBean, so
        // other objects get the content layout with nothing filled in.
        return 3;
    }

    public interface OnClickListener {
        public void onItemClick(ReportItemPrevenBean.PreventContentsBean dataBean);
    }

    /**
     * Optional; set through setOnClickListener, and taps on content rows do nothing while it is
     * null.
     */
    OnClickListener onItemClick;

    public void setOnClickListener(OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Each number must match getItemViewType; type 3 and any unknown type fall to the
        // prevention content layout.
        if (viewType == 1) {
            return R.layout.adapter_miantenance_report_content_title;
        }
        if (viewType == 2) {
            return R.layout.adapter_device_sub_report_content;
        }
        return R.layout.adapter_pub_pra_content_report;
    }

}
