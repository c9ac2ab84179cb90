/*
 * Binds market order entries into market_item rows: logo, name, remark, price, modification date
 * and address, plus a red dot when the entry flags new messages. The status line depends on
 * ownership. For orders posted by the current user it shows how many have signed up, and for other
 * users' orders whether this user has already joined. Row taps are forwarded with the entry and
 * its position to a CreateGroupClickListener.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.MarketBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.dbutils.UserDao;

/**
 * Describe:（市场拉取订单适配器）
 */
public class MarketAdapter extends CommonAdapter<MarketBean.DataBean> {
    private Context context;
    /**
     * This is the same list reference passed to CommonAdapter; convert reads rows from it by
     * position rather than using its item argument.
     */
    private List<MarketBean.DataBean> marketBeans;
    CreateGroupClickListener listener = null;

    public MarketAdapter(Context context, List<MarketBean.DataBean> datas) {
        super(context, datas);
        this.context = context;
        this.marketBeans = datas;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.market_item;
    }

    @Override
    protected void convert(ViewHolder holder, MarketBean.DataBean s, final int position) {
        final MarketBean.DataBean finalMarketBean = marketBeans.get(position);
        PicUtil.loadRoundImage(context, ContactApi.MEDIA_URL + finalMarketBean.getLogo(), ((ImageView) holder.getView(R.id.logo)));

        holder.setText(R.id.companyname, finalMarketBean.getName());
        holder.setText(R.id.ordertitle, finalMarketBean.getRemark());
        // The price string is shown after a yuan sign and two spaces; its formatting comes from
        // getTotalPriceStr.
        holder.setText(R.id.titleprice, "￥  " +finalMarketBean.getTotalPriceStr());
        holder.setText(R.id.date, TimeUtils.dateFormat(finalMarketBean.getLatestModificationTime()));
        holder.setText(R.id.address, finalMarketBean.getAddress());
        //判断是否有最新消息小红点
        if (finalMarketBean.isShowRed()){
            holder.setVisible(R.id.msgnum, true);
        }else {
            holder.setVisible(R.id.msgnum, false);
        }

        // Ownership is decided by comparing the order's user id with the last stored user from
        // UserDao. Every branch sets the text, the color and the ren_iv visibility, so a recycled
        // row keeps nothing from a previous order. A signUpNumber of 3, for example, shows 3
        // before the label and shows the person icon.
        if (finalMarketBean.getUserId() == UserDao.getLastUser().getUserId()){
            if (finalMarketBean.getSignUpNumber()>0){
                holder.setText(R.id.getnum, "" + finalMarketBean.getSignUpNumber() + "人正在抢此单");
                holder.setTextColor(R.id.getnum, mContext.getResources().getColor(R.color.colorTextBlack3));
                holder.setVisible(R.id.ren_iv, true);
            }else {
                holder.setText(R.id.getnum, "");
                holder.setTextColor(R.id.getnum, mContext.getResources().getColor(R.color.colorTextBlack3));
                holder.setVisible(R.id.ren_iv, false);
            }

        }else {
            // For other users' orders, only isSingnUp equal to 1 shows the joined label; any other
            // value leaves the line blank.
            if (finalMarketBean.getIsSingnUp()==1){
                holder.setText(R.id.getnum, "已参与抢单");
                holder.setTextColor(R.id.getnum, mContext.getResources().getColor(R.color.colorPrimary));
                holder.setVisible(R.id.ren_iv, false);
            }else {
                holder.setText(R.id.getnum, "");
                holder.setTextColor(R.id.getnum, mContext.getResources().getColor(R.color.colorPrimary));
                holder.setVisible(R.id.ren_iv, false);
            }

        }

        // Without a listener, taps do nothing.
        holder.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(finalMarketBean, position);
                }
            }
        });


    }

    public void setCreateGroupClickListener(CreateGroupClickListener listen) {
        listener = listen;
    }

    public interface CreateGroupClickListener {
        void click(MarketBean.DataBean bean, int position);
    }


}
