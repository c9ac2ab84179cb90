/*
 * Binds a mixed list of Asset entries and Device.DataBean entries into one RecyclerView, choosing
 * a row layout for each element from its runtime class. getItemViewType maps Asset to 1 and
 * Device.DataBean to 2, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the element back and fills the row. Tapping either kind of row marks the
 * element selected and passes it to the one registered OnClickListener. When the context is an
 * AssetsListActivity, the first Asset row also reads that activity's isSelectDeviceShow flag.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.ui.activity.asset.AssetsListActivity;
import online.melvelor.worker.utils.PicUtil;

public class AssetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating, resources and image loading, and, through an instanceof check, to reach
     * AssetsListActivity state.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so getItemCount and binding see whatever the caller has put
     * in the list; elements are expected to be Asset or Device.DataBean.
     */
    private ArrayList<Object> assetsList;

    public AssetListAdapter(Context context, ArrayList<Object> data) {
        mContext = context;
        assetsList = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 1 gets the asset_item layout and 2 the
        // include_report_device layout shared with the device adapters.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.asset_item, parent, false);
            return new OrderContentViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.include_report_device, parent, false);
            return new OrderDetailViewHolder(view);
        }
        // Any other element gets view type 0 from the default getItemViewType and a plain
        // maintenance_item row that onBindViewHolder never fills.
        return new MyViewHolder(inflater.inflate(R.layout.maintenance_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final OrderContentViewHolder orderHolder = (OrderContentViewHolder) holder;
            // The cast matches the type because view type 1 is returned only for Asset elements at
            // this position.
            final Asset dataBean = (Asset) assetsList.get(position);
            // A null or an empty icon URL shows the icon_xt placeholder; otherwise the relative
            // path is appended to ContactApi.MEDIA_URL and loaded as a rounded image.
            if (dataBean.getIconUrl() != null) {
                if (!TextUtils.isEmpty(dataBean.getIconUrl())) {
                    PicUtil.loadRoundImage3(mContext, ContactApi.MEDIA_URL + dataBean.getIconUrl(), orderHolder.ass_icon);
                } else {
                    orderHolder.ass_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_xt));
                }
            } else {
                orderHolder.ass_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_xt));
            }
            // The arrow shows when a non-type-1 asset has children, or when a type-1 asset has
            // devices. For example, type 0 with hasChild 3 shows it, while type 1 with hasChild 5
            // but hasAsset 0 hides it. INVISIBLE keeps the arrow's space, so the row layout does
            // not shift.
            if (dataBean.getHasChild() > 0 && dataBean.getType() != 1) {
                orderHolder.right.setVisibility(View.VISIBLE);
            } else if (dataBean.getType() == 1) {
                if (dataBean.getHasAsset() > 0) {
                    orderHolder.right.setVisibility(View.VISIBLE);
                } else {
                    orderHolder.right.setVisibility(View.INVISIBLE);
                }
            } else {
                orderHolder.right.setVisibility(View.INVISIBLE);
            }
            // hasAsset also serves as the device count label, so 4 shows 设备数量（4）; zero or less
            // clears the text so a recycled row does not keep an old count.
            if (dataBean.getHasAsset() > 0) {
                orderHolder.assets_num.setText("设备数量（" + dataBean.getHasAsset() + "）");
            } else {
                orderHolder.assets_num.setText("");
            }
            //资产类型，0子系统，1品名，2组件
            if (dataBean.getType() == 0) {
                orderHolder.tag.setVisibility(View.VISIBLE);
                orderHolder.tag.setText("子系统");
            } else if (dataBean.getType() == 1) {
                orderHolder.tag.setVisibility(View.VISIBLE);
                orderHolder.tag.setText("品名");
            } else if (dataBean.getType() == 2) {
                orderHolder.tag.setVisibility(View.VISIBLE);
                orderHolder.tag.setText("组件");
            } else {
                // Any type other than 0, 1 or 2 removes the tag from the layout with GONE and also
                // clears its text.
                orderHolder.tag.setVisibility(View.GONE);
                orderHolder.tag.setText("");
            }
            // Only the first row uses the top-rounded backgrounds, and only when the select-device
            // panel of AssetsListActivity is hidden. Under any other context the first row keeps
            // whatever background its recycled view had.
            if (position == 0) {
                // The flag is read at bind time, so a change to isSelectDeviceShow only shows once
                // this row is bound again.
                if (mContext instanceof AssetsListActivity) {
                    if (!((AssetsListActivity) mContext).isSelectDeviceShow) {
                        if (dataBean.isSelected()) {
                            orderHolder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_top_btn_p));
                        } else {
                            orderHolder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.btn_top_select));
                        }
                    } else {
                        if (dataBean.isSelected()) {
                            orderHolder.rl.setBackground(mContext.getResources().getDrawable(R.color.colorWhite_press));
                        } else {
                            orderHolder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select));
                        }
                    }
                }
            } else {
                // Rows after the first use the flat pressed color when selected and the btn_select
                // drawable otherwise, whatever the context.
                if (dataBean.isSelected()) {
                    orderHolder.rl.setBackground(mContext.getResources().getDrawable(R.color.colorWhite_press));
                } else {
                    orderHolder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select));
                }
            }
            // Only an exact empty string takes the else branch; any other value, null included, is
            // passed to setText unchanged.
            if (!TextUtils.equals("", dataBean.getName())) {
                orderHolder.ass_text.setText(dataBean.getName());
            } else {
                orderHolder.ass_text.setText("");
            }
            // An empty note shows the 暂无说明 placeholder; because the check compares against the
            // empty string, a null note is passed to setText instead.
            if (!TextUtils.equals("", dataBean.getNote())) {
                orderHolder.content_text.setText(dataBean.getNote());
            } else {
                orderHolder.content_text.setText("暂无说明");
            }
            // A new listener is attached on every bind so the click refers to this position's
            // element. With no listener registered the click does nothing. Otherwise the element's
            // selected flag is set first; no other element's flag is cleared and no notify call is
            // made here.
            orderHolder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        dataBean.setSelected(true);
                        onItemClick.onItemClick(dataBean);
                    }
                }
            });
        } else if (holder.getItemViewType() == 2) {
            OrderDetailViewHolder mViewHolder = (OrderDetailViewHolder) holder;
            // include_report_device is shared with the device adapters; here the container is made
            // visible and the report-history text hidden on every bind.
            mViewHolder.ll.setVisibility(View.VISIBLE);
            mViewHolder.tv_report_history.setVisibility(View.GONE);
            final Device.DataBean dataBean = (Device.DataBean) assetsList.get(position);
            // Any working status other than 1 shows the red 维修中 badge, and status 1 shows the
            // green 运行中 badge. mutate() gives this view's background its own drawable state, so
            // recoloring one badge does not recolor other views that share the same background
            // resource.
            if (dataBean.getWorkingStatus() != 1) {
                ((GradientDrawable) mViewHolder.tv_assets_type.getBackground().mutate()).setColor(mContext.getResources().getColor(R.color.color_FF0E0E));
                mViewHolder.tv_assets_type.setText("维修中");
            } else {
                ((GradientDrawable) mViewHolder.tv_assets_type.getBackground().mutate()).setColor(mContext.getResources().getColor(R.color.color_10BD14));
                mViewHolder.tv_assets_type.setText("运行中");
            }
            mViewHolder.assets_name.setText(dataBean.getName());
            mViewHolder.searchname.setText(dataBean.getSearchName());
            mViewHolder.tv_number.setText(dataBean.getSequenceNum());
            // A null or empty area name falls back to 暂无区域.
            if (!TextUtils.isEmpty(dataBean.getAreaName())) {
                mViewHolder.tv_area.setText(dataBean.getAreaName());
            } else {
                mViewHolder.tv_area.setText("暂无区域");
            }
            mViewHolder.tv_address.setText(dataBean.getAddress());
            // mediaUrl may list several paths separated by commas, and only the first is shown;
            // for example, a.jpg,b.jpg loads ContactApi.MEDIA_URL + a.jpg.
            // R.mipmap.icon_report_enty is passed in every branch.
            if (!TextUtils.isEmpty(dataBean.getMediaUrl())) {
                if (dataBean.getMediaUrl().contains(",")) {
                    String[] urls = dataBean.getMediaUrl().split(",");
                    PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + urls[0], mViewHolder.icon, R.mipmap.icon_report_enty);
                } else {
                    PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getMediaUrl(), mViewHolder.icon, R.mipmap.icon_report_enty);
                }
            } else {
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getMediaUrl(), mViewHolder.icon, R.mipmap.icon_report_enty);
            }
            // Selected devices get the flat pressed color and others the btn_select drawable; this
            // is set on every bind because the view may be recycled.
            if (dataBean.isSelected()) {
                mViewHolder.ll.setBackground(mContext.getResources().getDrawable(R.color.colorWhite_press));
            } else {
                mViewHolder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select));
            }
            mViewHolder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        dataBean.setSelected(true);
                        onItemClick.onItemClick(dataBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return assetsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The element's class decides the layout: 1 for Asset, 2 for Device.DataBean, and
        // otherwise the adapter's default type.
        if (assetsList.get(position) instanceof Asset) {
            return 1;
        } else if (assetsList.get(position) instanceof Device.DataBean) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    /**
     * Holds the asset_item views, looked up once per inflated row so binding does not search the
     * view tree again.
     */
    private class OrderContentViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        ImageView ass_icon;
        TextView ass_text;
        TextView content_text;
        ImageView right;
        View view_d;
        TextView assets_num;
        TextView tag;

        public OrderContentViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.rl);
            ass_icon = view.findViewById(R.id.ass_icon);
            ass_text = view.findViewById(R.id.ass_text);
            content_text = view.findViewById(R.id.content_text);
            right = view.findViewById(R.id.right);
            view_d = view.findViewById(R.id.view_d);
            assets_num = view.findViewById(R.id.assets_num);
            tag = view.findViewById(R.id.tag);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holds the include_report_device views; tv_number is bound to the tv_number_bianhao id.
     */
    private class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView assets_name;//设备名字
        TextView tv_assets_type;//标示框
        TextView searchname;
        TextView tv_report_history;
        ImageView icon;
        TextView tv_number;//编号
        TextView tv_area;//区域
        TextView tv_address;//地址

        OrderDetailViewHolder(View view) {
            super(view);
            ll = view.findViewById(R.id.assets_ll);
            assets_name = view.findViewById(R.id.assets_name);
            tv_assets_type = view.findViewById(R.id.tv_assets_type);
            searchname = view.findViewById(R.id.searchname);
            tv_report_history = view.findViewById(R.id.tv_report_history);
            tv_number = view.findViewById(R.id.tv_number_bianhao);
            tv_area = view.findViewById(R.id.tv_area);
            tv_address = view.findViewById(R.id.tv_address);
            icon = view.findViewById(R.id.icon);
        }
    }

    /**
     * Null until setOnClickListener is called, and clicks are ignored while it is null; one
     * listener serves both row kinds.
     */
    OnClickListener onItemClick;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onItemClick = onClickListener;
    }

    /**
     * The argument is the tapped element itself, either an Asset or a Device.DataBean, so the
     * receiver must check its type before casting.
     */
    public interface OnClickListener {
        void onItemClick(Object assets);
    }
}
