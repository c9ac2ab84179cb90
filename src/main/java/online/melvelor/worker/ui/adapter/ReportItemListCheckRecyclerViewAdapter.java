/*
 * Binds ReportItemBean rows to the reportcheck_item layout directly on RecyclerView.Adapter, so it
 * holds its own context, list and inflater. The isHide flag decides whether a row is interactive.
 * When it is set, the row is disabled and the right arrow is gone. Otherwise a tap opens
 * ReportItemDetailActivity with the order id, item id, type and isHide, and the combined price is
 * shown. The three-argument constructor leaves orderId at 0 and isHide false, so taps from that
 * form send orderId 0.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.service.bean.ReportItemBean;
import online.melvelor.worker.ui.activity.order.ReportItemDetailActivity;
import online.melvelor.worker.utils.StrUtil;

public class ReportItemListCheckRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    //数据集合
    private List<ReportItemBean> mDatas;
    private LayoutInflater inflater;
    private int orderId;

    private boolean isHide = false;
    private boolean isDelete = true;
    private int type = 0;


    public ReportItemListCheckRecyclerViewAdapter(Context mContext,List<ReportItemBean> datas,int type) {
        this.mContext = mContext;
        this.mDatas = datas;
        this.type = type;

        inflater = LayoutInflater.from(mContext);
    }

    public ReportItemListCheckRecyclerViewAdapter(Context mContext, List<ReportItemBean> datas, boolean isDelete, int type, boolean isHide, int orderId) {
        this.mContext = mContext;
        this.mDatas = datas;
        this.isDelete = isDelete;
        this.type = type;
        this.isHide = isHide;
        this.orderId = orderId;

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the view itself, while the parent
        // still supplies the layout params.
        MyViewHolder myViewHolder = new MyViewHolder(inflater.inflate(R.layout.reportcheck_item, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ReportItemBean data = mDatas.get(position);
        myViewHolder.content.setText(data.getTitle());
        myViewHolder.time.setText(data.getTime());
        // isHide is fixed at construction, so every row of one adapter takes the same branch.
        if (isHide) {
            myViewHolder.rl.setEnabled(false);
            myViewHolder.right.setVisibility(View.GONE);
        } else {
            myViewHolder.rl.setEnabled(true);
            myViewHolder.right.setVisibility(View.VISIBLE);
            myViewHolder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ReportItemDetailActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("itemId", data.getId())
                            .putExtra("type", type)
                            .putExtra("isHide", isHide));
                }
            });

            // Both prices are added before dividing by 100. For example, price 1500 and dprice 250
            // pass 1750 to StrUtil.intDivision, while a total of 0 hides the label instead.
            int priceSum = data.getPrice() + data.getDprice();

            if (priceSum == 0) {
                myViewHolder.tv_price.setVisibility(View.GONE);
            } else {
                // The escaped prefix string is prepended to the divided value.
                myViewHolder.tv_price.setText("\uffe5 "+StrUtil.intDivision(priceSum,100));
                myViewHolder.tv_price.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up each child view once per inflated layout, so binding a recycled row needs no
     * further findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        TextView time, content, description, tv_price;
        ImageView right;

        public MyViewHolder(View view) {
            super(view);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            time = (TextView) view.findViewById(R.id.time);
            content = (TextView) view.findViewById(R.id.content);
            description = (TextView) view.findViewById(R.id.description);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            right = (ImageView) view.findViewById(R.id.right);
        }
    }


}
