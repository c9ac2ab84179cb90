/*
 * Shows recent asset search entries by name and hands the tapped entry to a single listener.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.DemandAssetRecentlyBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;

public class AssetSearchQueryAdapter extends CommonAdapter<DemandAssetRecentlyBean> {

    public AssetSearchQueryAdapter(Context context, List<DemandAssetRecentlyBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(ViewHolder holder, final DemandAssetRecentlyBean dataBean, int position) {
        // Only the recent name is bound, and the whole row acts as the click target.
        holder.setText(R.id.tv_asset_search, dataBean.getRecentlyName());

        // A fresh listener on each bind keeps the click tied to this row's bean; taps do nothing
        // until setOnClickListener is called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick != null){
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
        void onItemClick(DemandAssetRecentlyBean dataBean);
    }

    /**
     * Every view type uses the same adapter_assetsearchquery layout.
     */
    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_assetsearchquery;
    }
}
