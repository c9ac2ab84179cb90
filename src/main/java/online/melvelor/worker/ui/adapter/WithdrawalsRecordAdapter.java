/*
 * Lists withdrawal records on CommonAdapter. Each row shows the amount with a yen sign, the order
 * number, the bank account, the creation time and a status text, plus a failure remark for failed
 * withdrawals only.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.WithdrawHistoryBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;

/**
 * @Description: 提现记录
 */

public class WithdrawalsRecordAdapter extends CommonAdapter<WithdrawHistoryBean.DataBean> {


    public WithdrawalsRecordAdapter(Context context, List<WithdrawHistoryBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(ViewHolder holder, WithdrawHistoryBean.DataBean item, int position) {
        // The amount goes through StrUtil.intDivision1 with divisor 100 and is prefixed with "￥ ".
        holder.setText(R.id.tv_withdra_money, "￥ " + StrUtil.intDivision1(item.getWithdrawAmount(), 100));
        holder.setText(R.id.tv_withdra_orderno, item.getOrderNumber());
        holder.setText(R.id.tv_withdra_account, item.getBankAccount());
        holder.setText(R.id.tv_withdra_time, TimeUtils.formatDate(item.getCreateTime(),"yyyy年MM月dd日 HH:mm"));
        // State 0 or 1 reads pending (申请中), 2 reads failed (提现失败) and 4 reads rejected (已驳回). Any
        // other value, 3 for example, reads credited (已到账).
        holder.setText(R.id.tv_withdra_type, item.getState() == 0 || item.getState() == 1 ? "申请中" : item.getState() == 2 ? "提现失败" : item.getState() == 4 ? "已驳回" : "已到账");
        // The remark shows only for state 2 and is hidden otherwise, so a recycled row does not
        // keep another record's remark.
        if (item.getState() == 2) {
            holder.setVisible(R.id.tv_beizhu, true);
            holder.setText(R.id.tv_beizhu, item.getFailReamark());
        } else {
            holder.setVisible(R.id.tv_beizhu, false);
        }
    }

    @Override
    protected int getLayoutResId(int itemType) {
        return R.layout.adapter_withdra_record;
    }


}
