/*
 * Binds credit-fund records into adapter_creditfund rows through the CommonAdapter base, which
 * uses getLayoutResId to pick the row layout and calls convert for each item. Each row shows the
 * record title, its creation time formatted as year/month/day hours:minutes, and a signed amount
 * whose colour depends on the amount's sign.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.CreditFundBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;

public class CreditFundAdapter extends CommonAdapter<CreditFundBean.DataBean> {

    private OnRecyclerViewItemClickListener listener;

    public CreditFundAdapter(Context context, List<CreditFundBean.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CreditFundBean.DataBean item, int position) {
        holder.setText(R.id.tv_credit_name, item.getTitle());
        holder.setText(R.id.tv_credit_time,  TimeUtils.formatDate(item.getCreateTime(),"yyyy/MM/dd HH:mm"));
        // Only amounts above zero take the "+" prefix and colorPrimary. Zero falls to the else
        // branch, so a zero amount shows with "-" in color_FF5A5A. In both branches the amount and
        // the divisor 100 are passed to StrUtil.intDivision to get the text.
        if (item.getAmount()>0){
            holder.setText(R.id.tv_credit_money, "+" + StrUtil.intDivision(item.getAmount(),100));
            holder.setTextColor(R.id.tv_credit_money,mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            // intDivision gives the amount without its sign, so the "-" shows once.
            holder.setText(R.id.tv_credit_money, "-" + StrUtil.intDivision(item.getAmount(),100));
            holder.setTextColor(R.id.tv_credit_money,mContext.getResources().getColor(R.color.color_FF5A5A));

        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_creditfund;
    }

    public void setOnItemRvClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback type that receives the bean of one credit-fund row.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemRvClick(CreditFundBean.DataBean item);
    }
}
