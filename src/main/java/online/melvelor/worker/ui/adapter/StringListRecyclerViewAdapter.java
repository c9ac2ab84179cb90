/*
 * Shows a numbered list of cancellation remarks and lets the user pick one. The selection lives in
 * each CancelRemarkBean's select flag, not in the adapter. A tap clears the other flags, marks the
 * tapped remark and pushes its text to CancelActivity through its static newInstance. It then
 * redraws every row so each colour matches its flag.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.CancelRemarkBean;
import online.melvelor.worker.ui.activity.order.CancelActivity;

public class StringListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CancelRemarkBean> mDatas;
    private LayoutInflater inflater;

    public StringListRecyclerViewAdapter(Context context, List<CancelRemarkBean> list) {
        this.mContext = context;
        this.mDatas = list;

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StringListRecyclerViewAdapter.MyViewHolder(inflater.inflate(R.layout.string_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        StringListRecyclerViewAdapter.MyViewHolder itemHolder = (StringListRecyclerViewAdapter.MyViewHolder) holder;

        final CancelRemarkBean dataBean = mDatas.get(position);

        // Numbering is 1-based and the remark is trimmed, so position 0 with remark " Too far "
        // shows "1.Too far".
        itemHolder.name.setText((position + 1) + "." + dataBean.getRemark().trim());

        // Both branches set a colour, so a recycled row never keeps the highlight of the remark it
        // showed before.
        if (dataBean.isSelect()) {
            itemHolder.name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            itemHolder.name.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }


        itemHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is skipped when the tapped remark is already selected, since it is the
                // one that stays marked.
                if (!dataBean.isSelect()) {
                    for (CancelRemarkBean cancelRemarkBean : mDatas) {
                        cancelRemarkBean.setSelect(false);
                    }
                }
                dataBean.setSelect(true);


                // CancelActivity.newInstance must be set by the time a row is tapped, because the
                // chosen remark's text is sent straight to it.
                CancelActivity.newInstance.updateContent(dataBean.getRemark());

                // A full refresh is needed because clearing may have changed the colour of any
                // row, not just this one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 存放控件的 ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);

            rl = itemView.findViewById(R.id.rl);
            name = itemView.findViewById(R.id.name);
        }
    }

}
