/*
 * Shows one row per ParmsMainBean: a title above a three-column grid of that group's options. The
 * options come from a nested ParmsItemListRecyclerViewAdapter, so selection is single within each
 * group and independent across groups.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.ParmsMainBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;

public class ParmsListRecyclerViewAdapter extends CommonAdapter<ParmsMainBean> {

    public ParmsListRecyclerViewAdapter(Context context, List<ParmsMainBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ParmsMainBean parmsMainBean, int position) {
        holder.setText(R.id.title,parmsMainBean.getTitle());
        RecyclerView parms_recyclerview=holder.getView(R.id.parms_recyclerview);
        // A new grid manager and nested adapter are set on every bind, so a recycled row shows
        // only the current group's options.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
        parms_recyclerview.setLayoutManager(gridLayoutManager);
        ParmsItemListRecyclerViewAdapter adapter=new ParmsItemListRecyclerViewAdapter(mContext,parmsMainBean.getParmsBeans());
        parms_recyclerview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.parms_main_item;
    }
}
