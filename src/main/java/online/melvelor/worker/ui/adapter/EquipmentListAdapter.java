/*
 * Renders device records into include_report_device rows with a status badge, name, search name,
 * sequence number, area, address and a rounded thumbnail. A selected device gets a pressed
 * background colour. Selection state is only read from the bean and is never changed here. A click
 * on a row's assets_ll container is forwarded, with that row's bean, to the OnClickListener
 * registered through setOnClickListener.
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

public class EquipmentListAdapter extends CommonAdapter<Device.DataBean> {
    EquipmentListAdapter.OnClickListener onItemClick;

    public EquipmentListAdapter(Context context, List<Device.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Device.DataBean item, int position) {
        // On every bind the container is forced visible and the report-history view is hidden, so
        // rows built from this shared layout always take this list's form.
        holder.setVisible(R.id.assets_ll, true);
        holder.setVisible(R.id.tv_report_history, false);
        //运转状态不为1时显示维修中

        if (item.getWorkingStatus() != 1) {
            ((GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate()).setColor(mContext.getResources().getColor(R.color.color_FF0E0E));
            // The badge background was mutated before recolouring so the colour change stays on
            // this view's drawable and does not alter other views that share the same drawable
            // resource. Any working status other than 1 is shown as under repair.
            holder.setText(R.id.tv_assets_type, "维修中");
        } else {
            ((GradientDrawable) holder.getView(R.id.tv_assets_type).getBackground().mutate()).setColor(mContext.getResources().getColor(R.color.color_10BD14));
            holder.setText(R.id.tv_assets_type, "运行中");
        }
        holder.setText(R.id.assets_name, item.getName());
        holder.setText(R.id.searchname, item.getSearchName());
        holder.setText(R.id.tv_number_bianhao, item.getSequenceNum());
        // An empty or null area name is replaced by the placeholder "暂无区域", so the area field is
        // never left blank.
        if (!TextUtils.isEmpty(item.getAreaName())) {
            holder.setText(R.id.tv_area, item.getAreaName());
        } else {
            holder.setText(R.id.tv_area, "暂无区域");
        }
        holder.setText(R.id.tv_address, item.getAddress());
        if (!TextUtils.isEmpty(item.getMediaUrl())) {
            // When the media value is comma-separated, only its first entry is loaded; for example
            // "a.jpg,b.jpg" loads MEDIA_URL + "a.jpg". A value without commas is appended whole,
            // and an empty value is still passed on. Each of the three calls also passes
            // icon_report_enty.
            if (item.getMediaUrl().contains(",")) {
                String[] url = item.getMediaUrl().split(",");
                PicUtil.loadRoundImage(mContext,ContactApi.MEDIA_URL + url[0],(ImageView) holder.getView(R.id.icon),R.mipmap.icon_report_enty);
            } else {
                PicUtil.loadRoundImage(mContext,ContactApi.MEDIA_URL + item.getMediaUrl(),(ImageView) holder.getView(R.id.icon),R.mipmap.icon_report_enty);
            }
        } else {
            PicUtil.loadRoundImage(mContext,ContactApi.MEDIA_URL + item.getMediaUrl(),(ImageView) holder.getView(R.id.icon),R.mipmap.icon_report_enty);
        }
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selected look.
        if (item.isSelected()) {
            holder.setBackgroundColor(R.id.assets_ll, mContext.getResources().getColor(R.color.colorWhite_press));
        } else {
            holder.setBackgroundRes(R.id.assets_ll, R.drawable.btn_select);
        }


        // The listener is attached on every bind and captures this row's item, so a click reports
        // the bean currently shown. When no listener is registered, the click does nothing.
        holder.getView(R.id.assets_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(item);
                }

            }
        });
    }


    public void setOnClickListener(EquipmentListAdapter.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.include_report_device;
    }

    /**
     * Callback type that receives the device bean of the clicked row.
     */
    public interface OnClickListener {
        void onItemClick(Device.DataBean item);
    }

}
