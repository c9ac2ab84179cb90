/*
 * Binds each OrderBean to an order_item card and shows its name, title, number, address, state
 * text and creation date. Per order it shows or hides the audio, video, picture, delete and action
 * controls. Tapping a control opens another screen: the voice player, the video player (only after
 * storage permission is granted), the image preview or the order detail. The delete icon asks for
 * confirmation in a MessageDialog, then passes the order to
 * OrderChildFragment.newInstance.delOrder. It also records that order so getSelected can return
 * it. The list is held by reference, so updateItem changes the caller's beans directly.
 */
package online.melvelor.worker.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.imageload.ImagePreviewDelActivity;
import online.melvelor.worker.service.bean.OrderBean;
import online.melvelor.worker.ui.activity.PlayerActivity;
import online.melvelor.worker.ui.activity.VoiceActivity;
import online.melvelor.worker.ui.activity.order.OrderDetailActivity;
import online.melvelor.worker.ui.fragment.OrderChildFragment;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.view.MessageDialog;

public class OrderListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Stored as passed, without a copy. updateItem edits the owner's beans, and items the owner
     * adds show up only after a notify call.
     */
    private List<OrderBean> mDatas;
    private int permissionsId;
    /**
     * Set when a delete icon is tapped, before the user confirms. Cancelling does not clear it,
     * and it is null until the first tap.
     */
    private OrderBean selectBoardBean=null;

    public OrderListRecyclerViewAdapter(Context mContext, List<OrderBean> mDatas,int permissionsId){
        this.mContext=mContext;
        this.mDatas=mDatas;
        this.permissionsId=permissionsId;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, and viewType is ignored.
        MyViewHolder holder=new MyViewHolder(inflater.inflate(R.layout.order_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Declared final so the click listeners below can capture it. Each bind replaces every
        // listener, so a recycled holder acts on the order it now shows.
        final OrderBean boardBean=mDatas.get(position);
        // The repair name takes priority over the catalog name. When both are empty, neither
        // branch runs and repair_name keeps its current text.
        if(!TextUtils.isEmpty(boardBean.getRepairName())){
            myViewHolder.repair_name.setText(boardBean.getRepairName());
        }else if(!TextUtils.isEmpty(boardBean.getCatalogName())){
            myViewHolder.repair_name.setText(boardBean.getCatalogName());
        }

        // These views are hidden when the repair name is empty and shown again otherwise, so a
        // recycled holder always matches the order it binds.
        if (TextUtils.isEmpty(boardBean.getRepairName())){
            myViewHolder.repair_system.setVisibility(View.GONE);
            myViewHolder.system_icon.setVisibility(View.GONE);
        }else{
            myViewHolder.repair_system.setVisibility(View.VISIBLE);
            myViewHolder.system_icon.setVisibility(View.VISIBLE);
        }

        myViewHolder.repair_system.setText(boardBean.getRepairName());

        Log.e("返回数据",boardBean.getRepairTitle()+"");
        myViewHolder.repair_title.setText(boardBean.getRepairTitle());

        myViewHolder.repair_number.setText(boardBean.getNumber());

        // Compared with equals, so the path is expected to be non-null. Only an empty string hides
        // the audio icon.
        if(boardBean.getAudioPath().equals("")){
            myViewHolder.audio.setVisibility(View.GONE);
        }else{
            myViewHolder.audio.setVisibility(View.VISIBLE);
        }

        myViewHolder.audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice screen gets an empty imagePath and the order's audio path as
                // playerPath.
                mContext.startActivity(new Intent(mContext, VoiceActivity.class).putExtra("imagePath","").putExtra("playerPath",boardBean.getAudioPath()));
            }
        });

        if(boardBean.getVideoPath().equals("")){
            myViewHolder.video.setVisibility(View.GONE);
        }else{
            myViewHolder.video.setVisibility(View.VISIBLE);
        }

        myViewHolder.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same request code, 705, is passed to the denial dialog below, so both flows
                // report under one code.
                XPermissionUtils.requestPermissions(mContext, 705, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        mContext.startActivity(new Intent(mContext, PlayerActivity.class).putExtra("playerPath",boardBean.getVideoPath()));
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        List<String> list=new ArrayList<String>();
                        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // The cast requires the adapter to be built with an Activity context,
                        // otherwise this line throws ClassCastException.
                        XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "视频播放", list, 705);
                    }
                });
            }
        });

        // The picture icon shows when the order has at least one image. The list must be non-null
        // for size() to work.
        if(boardBean.getImageList().size()>0){
            myViewHolder.pic.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.pic.setVisibility(View.GONE);
        }

        if(boardBean.isDeleteShow()){
            myViewHolder.delete.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.delete.setVisibility(View.GONE);
        }

        // State 6 is checked first, so it wins even when isCanRollback is also true. With neither
        // condition, the button is both disabled and hidden.
        if(boardBean.getState()==6){
            myViewHolder.btn_receiving.setText("重新发布");
            myViewHolder.btn_receiving.setEnabled(true);
            myViewHolder.btn_receiving.setVisibility(View.VISIBLE);
        }else if(boardBean.isCanRollback()){
            myViewHolder.btn_receiving.setText("撤回");
            myViewHolder.btn_receiving.setEnabled(true);
            myViewHolder.btn_receiving.setVisibility(View.VISIBLE);

        }else {
            myViewHolder.btn_receiving.setEnabled(false);
            myViewHolder.btn_receiving.setVisibility(View.GONE);
        }

        myViewHolder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                // The preview receives the whole image list and opens at the first image, index 0.
                intentPreview.putExtra("extra_image_items", boardBean.getImageList());
                intentPreview.putExtra("selected_image_position", 0);
                intentPreview.putExtra("extra_from_items",true);
                mContext.startActivity(intentPreview);
            }
        });
        myViewHolder.address.setText(boardBean.getAddress());

        // When an operation time exists, it comes before the state content, separated by three
        // spaces, e.g. "10:00" gives "10:00   " followed by the content.
        if(!boardBean.getOperationTime().equals("")){
            myViewHolder.state.setText(boardBean.getOperationTime()+"   "+ boardBean.getStateContent());
        }else{
            myViewHolder.state.setText(boardBean.getStateContent());
        }

        myViewHolder.date.setText("创建时间: "+boardBean.getCreateDate());

        myViewHolder.btn_receiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        myViewHolder.board_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the order id and a fixed pageType of 2.
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("id",boardBean.getOrderId()).putExtra("pageType",2));
            }
        });
        myViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the dialog opens, so getSelected returns this order even if the
                // user then cancels.
                selectBoardBean = boardBean;
                Log.e("fasfsafa", selectBoardBean.getPhone()+"@@@@@@@@@@");
                MessageDialog dialog = new MessageDialog(mContext, "是否删除订单");
                dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();

                        // Deletion goes through the fragment's static newInstance field, which
                        // must be non-null when the user confirms.
                        OrderChildFragment.newInstance.delOrder(boardBean);
                    }
                });

                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Sets the bean at position to state 5 and redraws the whole list. The position must be in
     * range, because the null check only covers null entries and not indexes past the end.
     */
    public void updateItem(int position) {
        if (mDatas.get(position) != null) {
            mDatas.get(position).setState(5);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the order whose delete icon was tapped last, or null if none has been tapped.
     */
    public  OrderBean getSelected(){
        if(selectBoardBean!=null){
            return selectBoardBean;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it follows the slot rather than the order when the list
        // changes.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public CardView board_item;
        public ImageView delete;
        public TextView repair_name;
        public ImageView audio;
        public ImageView video;
        public TextView repair_title;
        public ImageView pic;
        public TextView address;
        public TextView state;
        public TextView btn_receiving;

        public TextView date;
        public TextView repair_number;
        public TextView repair_system;
        public ImageView system_icon;


        public MyViewHolder(View view){
            super(view);
            board_item = (CardView)view.findViewById(R.id.board_item);
            repair_name = (TextView)view.findViewById(R.id.repair_name);
            audio = (ImageView)view.findViewById(R.id.audio);
            video = (ImageView)view.findViewById(R.id.video);
            repair_title = (TextView)view.findViewById(R.id.repair_title);
            pic = (ImageView)view.findViewById(R.id.pic);
            address = (TextView)view.findViewById(R.id.address);
            state = (TextView)view.findViewById(R.id.state);
            btn_receiving=(TextView)view.findViewById(R.id.btn_receiving);
            date = (TextView)view.findViewById(R.id.date);
            delete=(ImageView)view.findViewById(R.id.delete);
            repair_number = (TextView) view.findViewById(R.id.repair_number);
            repair_system = (TextView) view.findViewById(R.id.repair_system);
            system_icon = (ImageView) view.findViewById(R.id.system_icon);
        }
    }
}
