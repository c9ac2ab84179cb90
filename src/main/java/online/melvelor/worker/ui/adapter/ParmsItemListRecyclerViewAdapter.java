/*
 * Shows the ParmsBean options as chips and allows at most one selected chip per list. Tapping a
 * chip toggles it: a selected chip is cleared; otherwise every chip in the list is cleared, the
 * tapped one is selected and a ParmsAddActivity host is given its name. Every tap posts
 * MessageEvent(11, 0, "") on the default EventBus and redraws the list, which restyles the chips.
 * Binding a selected chip also calls submitSetShow on a ParmsAddActivity host.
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
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.ParmsBean;
import online.melvelor.worker.ui.activity.ParmsAddActivity;

import org.greenrobot.eventbus.EventBus;

public class ParmsItemListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private LayoutInflater inflater;
    private Context mContext;
    private List<ParmsBean> mDatas;


    public ParmsItemListRecyclerViewAdapter(Context mContext, List<ParmsBean> mDatas){
        this.mContext=mContext;
        this.mDatas=mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder holder=new MyViewHolder(inflater.inflate(R.layout.parms_select_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Declared final so the click listener can toggle this same bean.
        final ParmsBean dataBean=mDatas.get(position);
        myViewHolder.parms_tv.setText(dataBean.getParmsName());

        // Runs during binding, so submitSetShow is called again whenever a selected chip is bound,
        // including on scroll and after every notifyDataSetChanged.
        if(dataBean.isSelect()){
            // Only a ParmsAddActivity host receives callbacks; any other host gets styling and
            // events only.
            if(mContext instanceof ParmsAddActivity){
                ((ParmsAddActivity)mContext).submitSetShow();
            }
            myViewHolder.parms_tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            myViewHolder.parms_tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_parms_r_line_blue));


        }else{
            myViewHolder.parms_tv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            myViewHolder.parms_tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_parms_r_line));
        }
        myViewHolder.parms_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting does not call setDetail, so the host keeps the last name it was
                // given.
                if(dataBean.isSelect()){
                    dataBean.setSelect(false);

                }else{
                    // Clearing every bean first keeps at most one selection, but only within this
                    // list; beans in other lists are untouched.
                    for(ParmsBean bean: mDatas){
                        bean.setSelect(false);
                    }
                    dataBean.setSelect(true);
                    if(mContext instanceof ParmsAddActivity){
                        ((ParmsAddActivity)mContext).setDetail(dataBean.getParmsName());
                    }
                }
                // Posted for both selecting and deselecting, so listeners must read the current
                // state themselves.
                MessageEvent messageEvent = new MessageEvent(11,0,"");
                EventBus.getDefault().post(messageEvent);
                // The whole list is redrawn because the previously selected chip, which may be in
                // another row, also changes style.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView parms_tv;

        RelativeLayout rl;
        public MyViewHolder(View view){
            super(view);
            rl=(RelativeLayout)view.findViewById(R.id.rl);
            parms_tv=(TextView)view.findViewById(R.id.parms_tv);
        }
    }
}
