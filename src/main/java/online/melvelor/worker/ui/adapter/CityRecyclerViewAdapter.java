/*
 * Lists cities and marks the selected one with a visible check and a red name. A tap moves the
 * selection to that city, redraws the list and posts a sticky CityEventBus carrying the city's id
 * and name.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.City;
import online.melvelor.worker.eventbus.CityEventBus;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

public class CityRecyclerViewAdapter extends CommonAdapter<City> {
    public CityRecyclerViewAdapter(Context mContext, List<City> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void convert(final ViewHolder holder, final City dataBean, int position) {
        holder.setText(R.id.name,dataBean.name);
        // Both branches set the check and the color, so a recycled row drops the previous city's
        // marking.
        if (dataBean.isCheck){
            holder.setVisible(R.id.check,true);
            holder.setTextColorRes(R.id.name,R.color.colorRed);
        }else {
            holder.setVisible(R.id.check,false);
            holder.setTextColorRes(R.id.name,R.color.colorBlack);
        }
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All cities are cleared before the tapped one is set, so after a tap exactly one
                // city is checked.
                for (City citie : mDatas) {
                    citie.isCheck = false;
                }
                dataBean.isCheck = true;
                // The whole list is redrawn because the position of the previously checked city is
                // not tracked.
                notifyDataSetChanged();
                CityEventBus eventBus = new CityEventBus();
                eventBus.setId(dataBean.id);
                eventBus.setName(dataBean.name);
                // postSticky keeps the last event, so a subscriber that registers later still
                // receives the latest selection.
                EventBus.getDefault().postSticky(eventBus);
            }
        });

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.city_item;
    }
}
