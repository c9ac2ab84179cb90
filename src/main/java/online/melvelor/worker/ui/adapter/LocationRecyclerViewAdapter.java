/*
 * Lists map POI search results with a single selection mark. selectPosition holds the checked row
 * and starts at 0, so the first result is checked. Tapping a row moves the selection, passes the
 * PoiItem to MapActivity.updatePosition when the context is that activity, and rebinds every row
 * so the old mark clears.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.MapActivity;

public class LocationRecyclerViewAdapter extends CommonAdapter<PoiItem> {
    public LocationRecyclerViewAdapter(Context mContext, List<PoiItem> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, final PoiItem dataBean, final int position) {
        // Exactly one row shows the select icon; the others show no_select, and both drawables are
        // set on every bind because rows are recycled.
        if(position == selectPosition){
            holder.setImageDrawable(R.id.check,mContext.getResources().getDrawable(R.mipmap.select));
        }else{
            holder.setImageDrawable(R.id.check,mContext.getResources().getDrawable(R.mipmap.no_select));
        }
        holder.setText(R.id.title,dataBean.getTitle());
        // The address is the city, district and snippet strung together with no separator; a
        // missing part is left out.
        holder.setText(R.id.address,(dataBean.getCityName() == null ? "" : dataBean.getCityName())+(dataBean.getAdName() == null ? "" : dataBean.getAdName())+(dataBean.getSnippet() == null ? "" : dataBean.getSnippet()));
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the rebind so that convert draws the mark on the
                // new row.
                selectPosition  =  position;
                if(mContext instanceof MapActivity){
                    ((MapActivity)mContext).updatePosition(dataBean);
                }
                notifyDataSetChanged();
            }
        });

    }
    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.poiitem_item;
    }

    /**
     * Public and never reset in this class, so a new result list keeps the old index; an index
     * past the end marks no row.
     */
    public int selectPosition = 0;

}
