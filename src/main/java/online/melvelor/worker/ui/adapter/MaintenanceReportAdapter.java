/*
 * Binds report entries into rows showing title and creation time, hiding the price label on every
 * row and the divider view on the first row only. The arrow on each row opens one of two detail
 * screens depending on the entry's type, and both screens receive the entry id and the
 * repairUserIdType passed to the constructor.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.MaintenanceViewReportBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceContentReportDetailActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceReportItemDetailActivity;
import online.melvelor.worker.utils.TimeUtils;

public class MaintenanceReportAdapter extends CommonAdapter<MaintenanceViewReportBean.ItemesBean> {
/**
 * The 0 default is always overwritten by the constructor's value.
 */
private int repairUserIdType=0;

    public MaintenanceReportAdapter(Context context, List<MaintenanceViewReportBean.ItemesBean> mData,int repairUserIdType) {
        super(context, mData);
        this.repairUserIdType=repairUserIdType;
    }

    @Override
    protected void convert(ViewHolder holder, final MaintenanceViewReportBean.ItemesBean dataBean, int position) {
        // Only row 0 hides view_report; each other row shows it, and both branches run on every
        // bind, so recycled rows stay correct.
        if (position==0){
            holder.setVisible(R.id.view_report,false);
        }else {
            holder.setVisible(R.id.view_report,true);
        }

        holder.setText(R.id.content, dataBean.getTitle());
        holder.setText(R.id.time, TimeUtils.dateFormat(dataBean.getCreateTime()));
        holder.setVisible(R.id.right, true);
        holder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens the content report detail with the id and repairUserIdType. Any
                // other type opens the item detail screen, which also receives the title.
                if (dataBean.getType() == 2) {
                    mContext.startActivity(new Intent(mContext, MaintenanceContentReportDetailActivity.class)
                            .putExtra("itemId", dataBean.getId())
                            .putExtra("repairUserIdType",repairUserIdType));
                } else {
                    mContext.startActivity(new Intent(mContext, MaintenanceReportItemDetailActivity.class)
                            .putExtra("repairUserIdType",repairUserIdType)
                            .putExtra("itemId", dataBean.getId())
                            .putExtra("title", dataBean.getTitle()));
                }

            }
        });
        // Price is never shown in this list.
        holder.setVisible(R.id.tv_price,false);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.reportcheck_item;
    }
}
