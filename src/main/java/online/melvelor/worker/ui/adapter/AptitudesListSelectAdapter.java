/*
 * Shows the qualifications already chosen, each row with the default icon on a background cycled
 * by row position, plus its title. Rows have no listeners, so this list is display only.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.service.bean.AptitudesListBean;

/**
 * des:选中的资质适配器
 */

public class AptitudesListSelectAdapter extends CommonAdapter<AptitudesListBean> {
    /**
     * Eleven backgrounds cycled through by row position.
     */
    List<Integer> colors = new ArrayList<>();

    public AptitudesListSelectAdapter(Context context, List<AptitudesListBean> datas) {

        super(context, datas);
        colors.add(R.drawable.bg_blue);
        colors.add(R.drawable.bg_green);
        colors.add(R.drawable.bg_fh);
        colors.add(R.drawable.bg_ah);
        colors.add(R.drawable.bg_sl);
        colors.add(R.drawable.bg_ahuang);
        colors.add(R.drawable.bg_afh);
        colors.add(R.drawable.bg_dl);
        colors.add(R.drawable.bg_sh);
        colors.add(R.drawable.bg_yellow);
        colors.add(R.drawable.bg_zi);


    }

    @Override
    protected void convert(ViewHolder holder, AptitudesListBean dataBean, int position) {
        //默认图标
        holder.setImageDrawable(R.id.system_icon, mContext.getResources().getDrawable(R.mipmap.system_default_icon));
        // Unlike the other adapters, the color follows the position rather than an id: position 12
        // gives 12 % 11 = 1, which is bg_green. A row's color therefore changes when the list
        // order changes.
        int colorIndex =  position  % colors.size();

        holder.setBackground(R.id.system_icon,mContext.getResources().getDrawable(colors.get(colorIndex)));
        // For a null or empty title, setText is skipped and the view keeps its current text.
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            holder.setText(R.id.select_system_name, dataBean.getTitle());
        }

    }

    @Override
    protected int getLayoutResId(int position) {
        // Every row uses aptitudes_select_item, whatever its position.
        return R.layout.aptitudes_select_item;
    }
}
