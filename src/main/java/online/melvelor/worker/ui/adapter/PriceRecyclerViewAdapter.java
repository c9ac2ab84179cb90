/*
 * Shows each PriceBean as a row with the fee name and its amount divided by 100, followed by a
 * payment-status label chosen by isPay.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.service.bean.PriceBean;
import online.melvelor.worker.utils.StrUtil;

public class PriceRecyclerViewAdapter extends CommonAdapter<PriceBean> {

    public PriceRecyclerViewAdapter(Context context, List<PriceBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PriceBean priceBean, int position) {

        // isPay returns an int. A value of 1 or 2 swaps in its own label; any other value, 0
        // included, keeps this default.
        String pay=" (未支付)";
        if(priceBean.isPay()==1){
            pay=" (已支付)";
        }else if(priceBean.isPay()==2){
            pay=" (已到账)";
        }

        holder.setText(R.id.fee_name,priceBean.getName());
        // The fee is divided by 100 through StrUtil.intDivision, and the status label is appended
        // after the amount.
        holder.setText(R.id.fee_price,"￥  "+ StrUtil.intDivision(priceBean.getFee(),100)+pay);

    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.price_item;
    }

}
