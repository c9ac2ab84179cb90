/*
 * Binds frozen-fund records into adapter_freezing_details rows. Each row shows the amount after "￥
 * ", the order number, the creation time in a Chinese year-month-day hours:minutes pattern, and a
 * label for the freeze type.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.FreezingDetailsBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;

public class FreezingDetailsAdapter extends CommonAdapter<FreezingDetailsBean.DataBean> {
    public FreezingDetailsAdapter(Context context, List<FreezingDetailsBean.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FreezingDetailsBean.DataBean item, int position) {
        // The amount and the divisor 100 go to StrUtil.intDivision1 here, not to the intDivision
        // helper used by other adapters.
        holder.setText(R.id.tv_freezing_money,"￥ " + StrUtil.intDivision1(item.getFreezeAmount(),100));
        holder.setText(R.id.tv_freezing_orderno,item.getOrderNumber());
        holder.setText(R.id.tv_freezing_time,TimeUtils.formatDate(item.getCreateTime(),"yyyy年MM月dd日 HH:mm"));
        // Type 3 is labelled "订单保证金". Every other type value, including unexpected ones, is
        // labelled "质保期押金".
        holder.setText(R.id.tv_freezing_type,item.getType() == 3?"订单保证金":"质保期押金");
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_freezing_details;
    }
}
