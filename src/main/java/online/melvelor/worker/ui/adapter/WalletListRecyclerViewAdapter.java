/*
 * Lists wallet transactions on CommonAdapter. Each row shows a signed amount, the entry's title
 * and its creation time.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.WalletDetailsBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;

public class WalletListRecyclerViewAdapter extends CommonAdapter<WalletDetailsBean.DataBean> {

    public WalletListRecyclerViewAdapter(Context context, List<WalletDetailsBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(ViewHolder holder, WalletDetailsBean.DataBean item, int position) {
        if (item!=null){
            // Negative amounts get "-" and color_FF5D5D; zero and positive amounts get "+" and
            // color_5D9DFF. For example, 0 shows "+" followed by StrUtil.intDivision(0, 100).
            if (item.getAmount()<0) {
                // intDivision gives the amount without its sign, so the "-" shows once.
                holder.setText(R.id.jine, "-" + StrUtil.intDivision(item.getAmount(), 100));
                holder.setTextColorRes(R.id.jine, R.color.color_FF5D5D);
            } else {
                holder.setText(R.id.jine, "+" + StrUtil.intDivision(item.getAmount(), 100));
                holder.setTextColorRes(R.id.jine, R.color.color_5D9DFF);
            }
        }
        holder.setText(R.id.moneytype, item.getTitle());
        // The date uses the Chinese year, month and day pattern with 24-hour hours and minutes.
        holder.setText(R.id.createtime, TimeUtils.formatDate(item.getCreateTime(),"yyyy年MM月dd日 HH:mm"));
    }




    @Override
    protected int getLayoutResId(int itemType) {
        return R.layout.wallet_item;
    }
}
