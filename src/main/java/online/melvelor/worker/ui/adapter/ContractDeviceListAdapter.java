/*
 * Fills include_report_device rows for contract devices. Each row shows a status badge colored by
 * working status, the name, search name, sequence number, area (with placeholder text when
 * absent), address and the first image. A tap on the row opens DeviceDetailActivity with the asset
 * id and system id. The history link is hidden on every bind; its listener opens
 * DeviceHistoryActivity with the id as a string and the device name.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.ContractDeviceListBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.DeviceDetailActivity;
import online.melvelor.worker.ui.activity.DeviceHistoryActivity;
import online.melvelor.worker.utils.PicUtil;

public class ContractDeviceListAdapter extends CommonAdapter<ContractDeviceListBean.DataBean> {
    public ContractDeviceListAdapter(Context mContext, List<ContractDeviceListBean.DataBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void convert(final ViewHolder holder, final ContractDeviceListBean.DataBean dataBean, int position){

        // Visibility is set on each bind so reused rows always show the detail area and hide the
        // history link.
        holder.setVisible(R.id.assets_ll, true);
        holder.setVisible(R.id.tv_report_history, false);

        // Working status 1 gets the green running label. Every other value, including unknown
        // ones, gets the red repair label.
        if (dataBean.getWorkingStatus() != 1){
            // The background must be a GradientDrawable or the cast throws. Its color is changed
            // on a mutated copy, so other views sharing the drawable keep their own color.
            GradientDrawable drawable = (GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate();
            int stateColor = mContext.getResources().getColor(R.color.color_FF0E0E);
            drawable.setColor(stateColor);
            holder.setText(R.id.tv_assets_type,"维修中");
        }else {
            // Same mutate-then-color step as the other branch, so the badge color is set from
            // scratch on every bind.
            GradientDrawable drawable = (GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate();
            int stateColor = mContext.getResources().getColor(R.color.color_10BD14);
            drawable.setColor(stateColor);
            holder.setText(R.id.tv_assets_type,"运行中");

        }
        holder.setText(R.id.assets_name,dataBean.getName());
        holder.setText(R.id.searchname,dataBean.getSearchName());
        holder.setText(R.id.tv_number_bianhao,dataBean.getSequenceNum());
        // Null and empty area names both show the fixed placeholder text instead.
        if (!TextUtils.isEmpty(dataBean.getAreaName())){
            holder.setText(R.id.tv_area,dataBean.getAreaName());
        }else {
            holder.setText(R.id.tv_area,"暂无区域");
        }


        holder.setText(R.id.tv_address,dataBean.getAddress());
        if (!TextUtils.isEmpty(dataBean.getMediaUrl())){
            // Several paths may be stored comma-separated; only the first is shown. Example:
            // "a.jpg,b.jpg" loads MEDIA_URL + "a.jpg".
            if (dataBean.getMediaUrl().contains(",")){
                String[] newStr = dataBean.getMediaUrl().split(",");
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL+newStr[0], (ImageView) holder.getView(R.id.icon), R.mipmap.icon_report_enty);
            }else {
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL+dataBean.getMediaUrl(), (ImageView) holder.getView(R.id.icon), R.mipmap.icon_report_enty);
            }

        }else {
            // When mediaUrl is empty or null, the loader is still called with MEDIA_URL followed
            // by "" or, for null, the text null, and icon_report_enty is passed as in the other
            // branches.
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL+dataBean.getMediaUrl(), (ImageView) holder.getView(R.id.icon), R.mipmap.icon_report_enty);

        }

        holder.getView(R.id.assets_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DeviceDetailActivity.class)
                        .putExtra("assetId",dataBean.getId())
                        .putExtra("systemId",dataBean.getSystemId()));
            }
        });

        holder.getView(R.id.tv_report_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deviceId is sent as a String made from the id, while the detail screen receives
                // assetId as the raw value.
                mContext.startActivity(new Intent(mContext, DeviceHistoryActivity.class)
                        .putExtra("deviceId",String.valueOf(dataBean.getId()))
                        .putExtra("deviceName",dataBean.getName()));
            }
        });


    }


    OnLongClickListener onItemlongClick;
    public interface OnLongClickListener{
        void onItemClick(int id);
    }

    public void setOnPlayClickListener(OnLongClickListener onItemlongClick) {
        this.onItemlongClick = onItemlongClick;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.include_report_device;
    }
}
