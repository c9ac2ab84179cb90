/*
 * Lists the engineer's service abilities, each with a round icon, a name and an Hname, on top of
 * CommonAdapter, which supplies mContext, mDatas and the row ViewHolder. A long press on a row
 * asks for confirmation in a MessageDialog. On yes, it hands the row's position and bean to the
 * OnDelItemClick listener set through setDelOnItemClick. The adapter removes nothing itself, so
 * the caller must change the list, for example through setSearchList.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.AbilityListBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.view.MessageDialog;

public class SystemEngineerAdapter extends CommonAdapter<AbilityListBean.DataBean> {
    List<Integer> colors = new ArrayList<>();
    /**
     * Stays null until setDelOnItemClick is called; until then a confirmed delete only closes the
     * dialog.
     */
    OnDelItemClick onDelItemClick=null;
    public SystemEngineerAdapter(Context context, List<AbilityListBean.DataBean> list) {
        super(context, list);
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
    protected void convert(ViewHolder holder, final AbilityListBean.DataBean item, final int postion) {
        // The icon URL is ContactApi.MEDIA_URL followed by the bean's relative icon path;
        // system_default_icon is the fallback image.
        PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + item.getIconUrl(), holder.getView(R.id.system_icon), R.mipmap.system_default_icon);
        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.systemname, item.getHname());

        holder.getView(R.id.item).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
               // A new dialog is built for each long press; both buttons dismiss it, and only yes
               // reports the row.
               final MessageDialog messageDialog = new MessageDialog(mContext,"是否删除服务内容？");
               messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                   @Override
                   public void onYesClick() {
                        messageDialog.dismiss();
                        if(onDelItemClick!=null){
                            // postion and item are the values captured when the row was last
                            // bound.
                            onDelItemClick.setOnItemClick(postion,item);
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
              return false;
            }
        });
    }

    /**
     * Swaps in the given list reference rather than copying it, then redraws all rows.
     */
    public void setSearchList(List<AbilityListBean.DataBean> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }
    public void setDelOnItemClick(OnDelItemClick onDelItemClick) {
        this.onDelItemClick = onDelItemClick;
    }
    /**
     * Despite its name, setOnItemClick fires only after the user confirms the delete in the
     * dialog.
     */
    public interface OnDelItemClick {
        void setOnItemClick(int postion, AbilityListBean.DataBean dataBean);
    }

    @Override
    protected int getLayoutResId(int itemType) {
        // The same layout is used for every item type.
        return R.layout.aptitudes_item_listview_layout;
    }
}
