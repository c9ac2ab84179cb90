/*
 * Binds each ReportBean to a report_item card. Type 0 appears as a detection report with a
 * total-price row that isHide can suppress; any other type appears as a repair report with a
 * warranty-time row. Each bind builds two nested lists: a ReportItemListCheckRecyclerViewAdapter
 * over the report's items and a horizontal ImageRecyclerViewAdapter over its images. isHide and
 * orderId are fixed at construction and passed on to the item adapter.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.service.bean.ReportBean;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.view.MyLinearLayoutManager;

public class OrderReportInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private LayoutInflater inflater;
    private Context mContext;
    private List<ReportBean> mDatas;
    /**
     * For type 0, hides the price row. It is also passed on to every nested item adapter.
     */
    private boolean isHide=false;
    /**
     * Only forwarded to the nested item adapter.
     */
    private int orderId;

    public OrderReportInfoRecyclerViewAdapter(Context mContext, List<ReportBean> mDatas,boolean isHide,int orderId){
        this.mContext=mContext;
        this.mDatas=mDatas;
        this.isHide=isHide;
        this.orderId=orderId;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder holder=new MyViewHolder(inflater.inflate(R.layout.report_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder=(MyViewHolder)holder;
        ReportBean reportBean=mDatas.get(position);
        // Only 0 selects the detection layout; every other type value gets the repair layout.
        if(reportBean.getType()==0){
            myViewHolder.title.setText("检测报告");
            if(isHide){
                myViewHolder.rl_price.setVisibility(View.GONE);
            }else{
                myViewHolder.rl_price.setVisibility(View.VISIBLE);
            }
            // The time row is hidden explicitly, because a recycled holder may have shown it for a
            // repair report.
            myViewHolder.rl_time.setVisibility(View.GONE);
            reportBean.getDevicePrice();
            reportBean.getRepairPrice();
            // A zero total is written as a fixed 0.00 string. Any other total is divided by 100
            // through StrUtil.intDivision before display.
            if(reportBean.getTotalPrice()==0){
                myViewHolder.total_price.setText("￥  0.00");
            }else{
                myViewHolder.total_price.setText("￥  "+ StrUtil.intDivision(reportBean.getTotalPrice(),100));
            }

        }else{
            myViewHolder.title.setText("维修报告");
            myViewHolder.rl_price.setVisibility(View.GONE);
            myViewHolder.rl_time.setVisibility(View.VISIBLE);
            // Only repair reports set zbsj, from the warranty time; detection reports keep the row
            // hidden instead.
            myViewHolder.zbsj.setText(reportBean.getWarrantyTime());
        }

        // A new layout manager and adapter are created on every bind, so a recycled card never
        // keeps the previous report's items.
        myViewHolder.report_recyclerview.setLayoutManager(new MyLinearLayoutManager(mContext));
        ReportItemListCheckRecyclerViewAdapter reportItemListRecyclerViewAdapter=new ReportItemListCheckRecyclerViewAdapter(mContext,reportBean.getReportItemBeans(),false,reportBean.getType(),isHide,orderId);

        myViewHolder.report_recyclerview.setAdapter(reportItemListRecyclerViewAdapter);

        // An empty item list hides the nested list. The list must be non-null, because both size()
        // and the nested adapter use it.
        if( reportBean.getReportItemBeans().size()==0){
            myViewHolder.report_recyclerview.setVisibility(View.GONE);
        }else{
            myViewHolder.report_recyclerview.setVisibility(View.VISIBLE);
        }

        // Made visible on every bind. Empty content shows a placeholder; otherwise the label is
        // joined to the content with no separator.
        myViewHolder.content.setVisibility(View.VISIBLE);
        if(reportBean.getContent().equals("")){
            myViewHolder.content.setText("未添加处理备注");
        }else{
            myViewHolder.content.setText("处理备注"+reportBean.getContent());
        }

        // The images scroll in a single horizontal strip.
        MyLinearLayoutManager linearLayoutManager=new MyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myViewHolder.image_recyclerview.setLayoutManager(linearLayoutManager);
        ImageRecyclerViewAdapter imageListRecyclerViewAdapter=new ImageRecyclerViewAdapter(mContext,reportBean.getImageBeans(),false,false);
        myViewHolder.image_recyclerview.setAdapter(imageListRecyclerViewAdapter);

        // Same rule as the item list: no images hides the strip.
        if(reportBean.getImageBeans().size()==0){
            myViewHolder.image_recyclerview.setVisibility(View.GONE);
        }else{
            myViewHolder.image_recyclerview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout report_item;
        public TextView title;
        public RecyclerView report_recyclerview;
        public TextView content;
        public RecyclerView image_recyclerview;
        public TextView total_price;
        public RelativeLayout rl_price,rl_time;
        public TextView zbsj;

        public MyViewHolder(View view){
            super(view);
            report_item = (LinearLayout)view.findViewById(R.id.report_item);
            title = (TextView)view.findViewById(R.id.title);
            report_recyclerview = (RecyclerView)view.findViewById(R.id.report_recyclerview);
            content = (TextView)view.findViewById(R.id.content);
            image_recyclerview = (RecyclerView)view.findViewById(R.id.image_recyclerview);
            total_price = (TextView)view.findViewById(R.id.total_price);
            rl_price=(RelativeLayout)view.findViewById(R.id.rl_price);
            rl_time=(RelativeLayout)view.findViewById(R.id.rl_time);
            zbsj=(TextView)view.findViewById(R.id.zbsj);
        }
    }
}
