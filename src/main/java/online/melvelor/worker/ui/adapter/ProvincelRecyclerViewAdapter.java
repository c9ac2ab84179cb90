/*
 * Renders Province rows with single-choice selection: the checked row shows its name in the red
 * color resource with the check view visible, and every other row is black with the check hidden.
 * Tapping a row moves the selection to it, redraws the list and posts a sticky event carrying its
 * id and name on the default EventBus, so a subscriber that registers later still receives the
 * last choice.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.Province;
import online.melvelor.worker.eventbus.ProvincelEventBus;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

public class ProvincelRecyclerViewAdapter extends CommonAdapter<Province> {
    public ProvincelRecyclerViewAdapter(Context context, List<Province> dataList) {
        super(context, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, final Province dataBean, final int position) {
        holder.setText(R.id.name,dataBean.name);

        if(dataBean.isCheck){
            holder.setTextColorRes(R.id.name,R.color.colorRed);
        }else{
            holder.setTextColorRes(R.id.name,R.color.colorBlack);
        }
        holder.setVisible(R.id.check,dataBean.isCheck);
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All flags are cleared before the tapped one is set, which keeps at most one item
                // checked; notifyDataSetChanged then rebinds every row so colors and check marks
                // follow the new state.
                for (Province bean:mDatas
                     ) {
                  bean.isCheck = false;
                }
                dataBean.isCheck = true;
                notifyDataSetChanged();
                ProvincelEventBus provincelEventBus  = new ProvincelEventBus();
                provincelEventBus.setId(dataBean.id);
                provincelEventBus.setName(dataBean.name);
                EventBus.getDefault().postSticky(provincelEventBus);
            }
        });
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.city_item;
    }
}
