/*
 * Shows ability entries as rows. Each row has a colored badge picked from the entry's id, the
 * first character of its name, the full name and its hname. A long press opens a delete
 * confirmation; confirming passes the row position and the entry to the OnDelItemClick listener,
 * which must do the actual removal. setSearchList swaps the whole list and redraws.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.AbilityListBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.view.MessageDialog;

/**
 * des:服务内容适配器
 */

public class AptitudesItemRecyclerViewAdapter extends CommonAdapter<AbilityListBean.DataBean> {
    /**
     * Eleven badge backgrounds; their order matters because the index is computed from the entry
     * id.
     */
    List<Integer> colors = new ArrayList<>();
    /**
     * Null until setDelOnItemClick is called; while null, confirming a deletion only closes the
     * dialog.
     */
    OnDelItemClick onDelItemClick = null;

    public AptitudesItemRecyclerViewAdapter(Context context, List<AbilityListBean.DataBean> datas) {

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
    protected void convert(ViewHolder holder, AbilityListBean.DataBean data, int position) {

        // The color follows the id, not the row, so an entry keeps its color when the list is
        // reordered: id 25 gives 25 % 11 = 3, which is bg_ah.
        int colorIndex =  data.getId()  % colors.size();

        holder.setBackground(R.id.system_icon,mContext.getResources().getDrawable(colors.get(colorIndex)));
        //将名称第一个字作为显示
        holder.setText(R.id.tv_bg, data.getName().substring(0,1));
        holder.setText(R.id.name, data.getName());

        // hname fills the systemname view below the name.
        holder.setText(R.id.systemname, data.getHname());

        //实现onLongClick点击
        holder.getView(R.id.item).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // A dialog is created per long press and captures this row's position and data.
                MessageDialog messageDialog = new MessageDialog(mContext, "是否删除服务内容？");

                messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        messageDialog.dismiss();
                        if (onDelItemClick != null) {
                            // Gives both position and entry so the listener can remove by either;
                            // the adapter does not refresh itself.
                            onDelItemClick.setOnItemClick(position,data);
                        }


                    }
                });
                messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        messageDialog.dismiss();
                    }
                });
                messageDialog.show();
                // Returns false, so this handler does not mark the long press as consumed.
                return false;
            }
        });
    }

    //刷新
    public void setSearchList(List<AbilityListBean.DataBean> mDatas) {
        // Keeps the given list object itself without copying it, then redraws every row.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    //设置点击事件
    public void setDelOnItemClick(OnDelItemClick onDelItemClick) {
        // Replaces any earlier listener; null disables the delete callback.
        this.onDelItemClick = onDelItemClick;
    }

    public interface OnDelItemClick {
        void setOnItemClick(int position, AbilityListBean.DataBean data);
    }


    @Override
    protected int getLayoutResId(int position) {
        return R.layout.aptitudes_item_listview_layout;
    }
}
