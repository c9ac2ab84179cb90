/*
 * Shows maintenance content as one flat list that mixes section titles (ContractPreventTitleBean)
 * with their entries (ContractPreventBean.ContentsBean). getItemViewType tags each item,
 * getLayoutResId picks the matching layout for that tag, and convert fills the single text field
 * of that layout.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.ContractPreventBean;
import online.melvelor.worker.bean.ContractPreventTitleBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;

/**
 * Describe:（保养信息明细adapter）
 */
public class MiantenanceContentAdapter extends CommonAdapter<Object> {

    private OnRecyclerViewItemClickListener listener;

    public MiantenanceContentAdapter(Context context, List<Object> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        if (viewType ==0){
            return R.layout.adapter_miantenance_content_title;
        }else {
            return R.layout.adapter_miantenance_content_sub;
        }
    }

    @Override
    protected void convert(ViewHolder holder, Object object,int position) {

        // Anything that is not a title is cast to ContentsBean, so the list must hold only these
        // two types.
        if (object instanceof ContractPreventTitleBean){
            ContractPreventTitleBean bean = (ContractPreventTitleBean) object;
            holder.setText(R.id.tv_maintenance_content_name,bean.getName());
        }else {
            ContractPreventBean.ContentsBean contentsBean = (ContractPreventBean.ContentsBean) object;
            holder.setText(R.id.tv_maintenance_content_sub, contentsBean.getPreventContent());
        }

    }

    @Override
    public int getItemViewType(int position) {

        // 0 selects the title layout and 1 the entry layout in getLayoutResId, so the two methods
        // must stay in step.
        if (mDatas.get(position) instanceof ContractPreventTitleBean) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setOnItemRvClickListener(OnRecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemRvClick(Object object);
    }



}
