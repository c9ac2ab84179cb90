/*
 * Lists contract maintenance plans in adapter_item_mpa rows, where position 0 is drawn as a grey
 * header row without hints that ignores clicks. Tapping any other row opens
 * CreateMaintenancePlanActivity for a result with request code 10010. It passes that row's bean,
 * the contract detail given to the constructor, and isCreate set to false. A long press on a
 * non-header row is passed by position to the OnLongClickListener set through
 * setOnPlayClickListener.
 */
package online.melvelor.worker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.bean.ContractListBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.maintenance.CreateMaintenancePlanActivity;

public class ExampleAdapter extends CommonAdapter<ContractListBean.DataBean> {
    OnLongClickListener onItemlongClick;

    /**
     * Contract detail that is passed unchanged to every edit screen opened from a row.
     */
    private ContractDetailBean detailBean;

    public ExampleAdapter(Context context, List<ContractListBean.DataBean> datas, ContractDetailBean detailBean) {
        super(context, datas);
        this.detailBean = detailBean;
    }

    @Override
    protected void convert(ViewHolder holder, ContractListBean.DataBean item, int position) {
        holder.setText(R.id.text_view, item.getTitle());
        // Both branches set the background and both hint views, so a recycled view that moves to
        // or from position 0 is redrawn for its new role.
        if(position==0){
            holder.setVisible(R.id.tv_hint_mpa,false);
            holder.setVisible(R.id.iv,false);
            holder.getView(R.id.cv_item).setBackgroundColor(mContext.getResources().getColor(R.color.colorGray));

        }else {
            holder.getView(R.id.cv_item).setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            holder.setVisible(R.id.tv_hint_mpa, true);
            holder.setVisible(R.id.iv, true);
        }

        // The finish hint is shown only for items whose isIsExecute returns true, and is hidden
        // again for the others on reuse.
        if(item.isIsExecute()){
            holder.setVisible(R.id.tv_finish_hint,true);
        }else {
            holder.setVisible(R.id.tv_finish_hint,false);
        }
        holder.getView(R.id.cv_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity here, because it is cast to one so that the result
                // comes back to that Activity under request code 10010.
                if(position!=0){
                    ((Activity)mContext).startActivityForResult(new Intent(mContext, CreateMaintenancePlanActivity.class)
                            .putExtra("ContractListBean",item)
                            .putExtra("detailBean",detailBean)
                            .putExtra("isCreate",false),10010);
                }
            }
        });
        // Returning true only for rows other than 0 marks the long press as consumed there. For
        // the header row it returns false, so the press is left unhandled.
        holder.getView(R.id.cv_item).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(position!=0){
                    onItemlongClick.onItemClick(position);
                }
                return position!=0;
            }
        });

    }





    /**
     * Called with a plan row's position (never the header row 0) on a long press.
     */
    public void setOnPlayClickListener(OnLongClickListener onItemlongClick) {

        this.onItemlongClick = onItemlongClick;

    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_item_mpa;
    }

    public interface OnLongClickListener {
        void onItemClick(int position);
    }
}
