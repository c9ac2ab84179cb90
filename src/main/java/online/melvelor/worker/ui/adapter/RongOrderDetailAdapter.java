/*
 * Binds a mixed list of order-detail objects into one RecyclerView. getItemViewType maps each
 * element's class to a code: 1 for order content, 2 for a progress node, 3 for a repairer and 4
 * for an inspector. onCreateViewHolder inflates the layout for that code, and onBindViewHolder
 * casts the element back and fills the holder. Index fields on OrderDetailsAllBean pick the
 * current node row and the rows that carry a group header or connector. Binding also writes shared
 * adapter state: currentUserRole, operationType and the reused image list.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.bean.ListInspectorsBean;
import online.melvelor.worker.bean.ListRepairorsBean;
import online.melvelor.worker.bean.OrderContentBean;
import online.melvelor.worker.bean.OrderDetailBean;
import online.melvelor.worker.bean.OrderDetailsAllBean;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.activity.LocationActivity;
import online.melvelor.worker.utils.OrderDetailUtils;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.ViewUtils;
import online.melvelor.worker.utils.VoiceUtils;
import online.melvelor.worker.view.MyLinearLayoutManager;

public class RongOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * Holds the indexes (node, repairers, inspectors) that onBindViewHolder compares with adapter
     * positions, so they must index into orderDetails; setOrderDetailsAllBean replaces both
     * together.
     */
    private OrderDetailsAllBean orderDetailsAllBean;
    /**
     * Elements may be of several classes and the class alone picks the row type; an element of any
     * other class falls back to the default type and an empty maintenance_item row.
     */
    private ArrayList<Object> orderDetails;
    private LayoutInflater inflater;
    //图片数据
    List<ImageBean> imageBeanArrayList=new ArrayList<>();
    //订单内容实体类
    private OrderContentBean orderContentBean;
    /**
     * Written during binding from the OrderDetailBean at the node position.
     */
    private int currentUserRole, operationType;



    /**
     * Both arguments are kept as given, so later changes to the caller's list are seen by the
     * adapter; the inflater is created once here for all rows.
     */
    public RongOrderDetailAdapter(Context context, OrderDetailsAllBean orderDetailsAllBean, ArrayList<Object> orderDetails) {
        this.mContext = context;
        this.orderDetailsAllBean = orderDetailsAllBean;
        this.orderDetails = orderDetails;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_order_content, parent, false);
            OrderContentViewHolder orderContentViewHolder = new OrderContentViewHolder(view);
            return orderContentViewHolder;
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_orderdetail_node, parent, false);
            OrderDetailViewHolder orderDetailViewHolder = new OrderDetailViewHolder(view);
            return orderDetailViewHolder;
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_orderdetail_worker, parent, false);
            listRepairorsViewHolder listRepairorsViewHolder = new listRepairorsViewHolder(view);
            return listRepairorsViewHolder;
        }else if (viewType == 4) {
            View view = inflater.inflate(R.layout.item_orderdetail_worker, parent, false);
            listRepairorsViewHolder listRepairorsViewHolder = new listRepairorsViewHolder(view);
            return listRepairorsViewHolder;
        } else {
            View view = inflater.inflate(R.layout.maintenance_item, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = holder.getItemViewType();
        if (type == 1) {
            orderContentBean = (OrderContentBean) orderDetails.get(position);
            OrderContentViewHolder orderContentViewHolder = (OrderContentViewHolder) holder;
            orderContentViewHolder.tv_number_order.setText(orderContentBean.getNumber());
            orderContentViewHolder.tv_name_order.setText(orderContentBean.getCatalogName());
            orderContentViewHolder.tv_repairtime_order.setText(TimeUtils.dateFormat(orderContentBean.getCreateTime()));
            // With no demand user the whole contact row is hidden instead of showing an empty
            // name.
            if (!TextUtils.isEmpty(orderContentBean.getDemandUser())){
                orderContentViewHolder.tv_contact_order.setText(orderContentBean.getDemandUser());
            }else {
                orderContentViewHolder.contact.setVisibility(View.GONE);
            }

            // getNodePosition() must be a valid index into orderDetails or get throws; the role is
            // copied only when that element really is a node bean.
            Object object = orderDetails.get(orderDetailsAllBean.getNodePosition());
            if (object instanceof OrderDetailBean){
                currentUserRole = ((OrderDetailBean)object).getCurrentUserRole();
            }

            // isRong comes from setSenderUserId and only toggles the group mark on the content
            // row.
            if (isRong){
                orderContentViewHolder.tv_rong_group_mark.setVisibility(View.VISIBLE);
            }else {
                orderContentViewHolder.tv_rong_group_mark.setVisibility(View.GONE);
            }
            // The message and phone icons on the content row are hidden for every order in this
            // adapter.
            orderContentViewHolder.iv_message_order.setVisibility(View.GONE);
            orderContentViewHolder.iv_phone_order.setVisibility(View.GONE);

            //维修人员
            //名称
            orderContentViewHolder.tv_take_order.setText(orderContentBean.getWorkerName());
            //预约时间
            orderContentViewHolder.tv_atime_order.setText(TimeUtils.formatDate(orderContentBean.getExpectedTime(),"yyyy年MM月dd日 HH:mm"));

            //位置
            orderContentViewHolder.tv_repair_address.setText(orderContentBean.getAddress());

            // A tap opens LocationActivity only when both coordinates are nonzero, so lat 0 with
            // lon 113 does nothing; the device's current position from BaseApplication goes along
            // as mlat and mlon, with the order's address as name.
            orderContentViewHolder.address_rl .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderContentBean.getLat() != 0 && orderContentBean.getLon() != 0) {
                        mContext.startActivity(new Intent(mContext, LocationActivity.class)
                                .putExtra("title", "故障位置")
                                .putExtra("name", orderContentBean.getAddress())
                                .putExtra("mlat", BaseApplication.newInstance.currentLatitude)
                                .putExtra("mlon", BaseApplication.newInstance.currentLongitude)
                                .putExtra("type", 1)
                                .putExtra("lat", orderContentBean.getLat())
                                .putExtra("lon", orderContentBean.getLon()));
                    }
                }
            });




            //内容
            orderContentViewHolder.tv_repair_content.setText(orderContentBean.getTextContent());
            //语音
            if (TextUtils.isEmpty(orderContentBean.getAudioContent())) {
                // With no audio content the voice row is hidden and no playback is set up.
                orderContentViewHolder.voice_layout.setVisibility(View.GONE);
            } else {
                // The bubble width follows the audio length; the BigDecimal step rounds up to two
                // places (3.141 becomes 3.15), but the second setText replaces that text, so the
                // row shows the raw length followed by two apostrophes, e.g. 3.141''.
                ViewUtils.setVoiceWidth(orderContentViewHolder.tv_voice_order,orderContentBean.getAudioLength());
                BigDecimal b = new BigDecimal(orderContentBean.getAudioLength());
                b = b.setScale(2, BigDecimal.ROUND_UP);
                double dd = b.doubleValue();
                orderContentViewHolder.tv_voice_order.setText(dd + "");
                orderContentViewHolder.tv_voice_order.setText(orderContentBean.getAudioLength() + "''");
                // The view, the length as a Double and the audio content are handed to VoiceUtils,
                // which owns the playback behaviour.
                VoiceUtils.startVoice(mContext,orderContentViewHolder.tv_voice_order, Double.valueOf(orderContentBean.getAudioLength()),orderContentBean.getAudioContent());
            }

            //图片和视频
            imageBeanArrayList.clear();
            // The video is added first so it is the first thumbnail; its preview image becomes the
            // image URL and the video content the skil URL, and its type is left at the ImageBean
            // default.
            if (!TextUtils.isEmpty(orderContentBean.getVideoContent())) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImageUrl(orderContentBean.getVideoImg());
                imageBean.setSkilUrl(orderContentBean.getVideoContent());
                imageBeanArrayList.add(imageBean);
            }

            if (!TextUtils.isEmpty(orderContentBean.getImageContent())) {
                // The image content is a comma-separated list; each piece is trimmed and empty
                // pieces skipped, so "a.jpg, ,b.jpg" gives two beans, each with type 0 and the
                // same string as both URLs.
                String imags[] = orderContentBean.getImageContent().split(",");
                List<String> imageLists = Arrays.asList(imags);
                for (int i = 0; i < imageLists.size(); i++) {
                    ImageBean imageBean = new ImageBean();
                    String imagString = imageLists.get(i).trim();
                    if (imagString.length() != 0) {
                        imageBean.setImageUrl(imagString);
                        imageBean.setSkilUrl(imagString);
                        imageBean.setType(0);
                        imageBeanArrayList.add(imageBean);
                    }
                }
            }

            // A new horizontal layout manager and image adapter are attached on every bind, so a
            // recycled holder shows only this order's media.
            LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            orderContentViewHolder.rv_image_order.setLayoutManager(linearLayoutManager);
            OrderDetailImageAdapter orderDetailImageAdapter = new OrderDetailImageAdapter(mContext, imageBeanArrayList);
            orderContentViewHolder.rv_image_order.setAdapter(orderDetailImageAdapter);
        } else if (type == 2) {
            OrderDetailBean orderDetailBean = (OrderDetailBean) orderDetails.get(position);
            // Only the node at the current node position sets the role and operation type; other
            // node rows leave them as they were.
            if (orderDetailsAllBean.getNodePosition() == position) {
                currentUserRole = ((OrderDetailBean) orderDetailBean).getCurrentUserRole();
                operationType = ((OrderDetailBean) orderDetailBean).getOperationType();
            }
            final OrderDetailViewHolder orderDetailViewHolder = (OrderDetailViewHolder) holder;
            // Marks the current node by hiding the connector above it and using the selected icon.
            // Other positions get back the look the layout gave the holder when it was created.
            if(position == orderDetailsAllBean.getNodePosition()){
                // The connector above the current node is made INVISIBLE, not GONE, so it still
                // takes its space in the row.
                orderDetailViewHolder.view_top_node.setVisibility(View.INVISIBLE);
                orderDetailViewHolder.iv_mark_node.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.jiedian_select));
            } else {
                orderDetailViewHolder.view_top_node.setVisibility(orderDetailViewHolder.defaultTopVisibility);
                orderDetailViewHolder.iv_mark_node.setImageDrawable(orderDetailViewHolder.defaultMark);
            }

            // An empty or null state note becomes "" so the concatenations below never print
            // "null".
            String s1 = orderDetailBean.getStateNote();
            if (TextUtils.isEmpty(s1)) {
                s1 = "";
            }
            // For operation type 4010 the note and state note are separated by two spaces, and the
            // deposit is added only on the first row (position 0) when it is above zero, as
            // StrUtil.intDivision of the deposit by 100 between a currency sign and 元; other types
            // join note and state note with no space.
            if (orderDetailBean.getOperationType() == 4010) {
                if (orderDetailBean.getDeposit() > 0 && position == 0) {
                    orderDetailViewHolder.tv_contorl_name_node.setText(orderDetailBean.getNote() + "  " + s1 + "￥ " + StrUtil.intDivision(orderDetailBean.getDeposit(), 100) + "元");
                } else {
                    orderDetailViewHolder.tv_contorl_name_node.setText(orderDetailBean.getNote() + "  " + s1);
                }
            } else {
                orderDetailViewHolder.tv_contorl_name_node.setText(orderDetailBean.getNote() + s1);
            }
            orderDetailViewHolder.tv_contorl_time_node.setText(TimeUtils.dateFormat(orderDetailBean.getCreateTime()));
            // getNodeContent must not return null because the result is trimmed; blank text clears
            // and hides the message, and both visibilities are set because holders are reused.
            String string = OrderDetailUtils.getNodeContent(orderDetailBean, position);
            if(TextUtils.isEmpty(string.trim())){
                orderDetailViewHolder.message.setText("");
                orderDetailViewHolder.message.setVisibility(View.GONE);
            }else {
                orderDetailViewHolder.message.setText(string);
                orderDetailViewHolder.message.setVisibility(View.VISIBLE);
            }
        } else if (type == 3){
            final ListRepairorsBean repairorsBean = (ListRepairorsBean) orderDetails.get(position);
            final listRepairorsViewHolder repairors = (listRepairorsViewHolder) holder;
            // Header and connector are hidden first and then shown only where needed, so a
            // recycled holder does not keep them from a different row.
            repairors.ll_worker_layout.setVisibility(View.GONE);
            repairors.view_orderdetail_worker.setVisibility(View.GONE);
            // The "维修人员" header appears only on the row at getRepairorsPosition().
            if (position == orderDetailsAllBean.getRepairorsPosition()) {
                repairors.ll_worker_layout.setVisibility(View.VISIBLE);
                repairors.tv_name.setText("维修人员");
            }
            // The connector shows on the row just before the current node, e.g. node position 5
            // shows it on row 4, but only when that row is a repairer.
            if (position == orderDetailsAllBean.getNodePosition() - 1) {
                repairors.view_orderdetail_worker.setVisibility(View.VISIBLE);
            }


            // A valid-photo state of 1 picks the validated photo, any other value the worker
            // profile photo; both are paths joined to ContactApi.MEDIA_URL.
            if (repairorsBean.getValidProfilePhotoState() == 1) {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + repairorsBean.getValidProfilePhoto(), repairors.header_icon);
            } else {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + repairorsBean.getWorkerProfilePhoto(), repairors.header_icon);
            }

            // A certify state of 1 shows the full name, any other value the nickname.
            if (repairorsBean.getUserCertifyState() == 1) {
                repairors.tv_name_order_detail.setText(repairorsBean.getFullname());
            } else {
                repairors.tv_name_order_detail.setText(repairorsBean.getNickname());
            }
            // The leader mark and the message, phone and location icons are hidden for every
            // repairer row.
            repairors.fzr.setVisibility(View.GONE);
            repairors.messgae.setVisibility(View.GONE);
            repairors.ivphone.setVisibility(View.GONE);
            repairors.location.setVisibility(View.GONE);

        } else if (type == 4) {
            // Inspector rows bind like repairer rows, but their header uses
            // getInspectorsPosition() and the connector stays hidden on every inspector row.
            final ListInspectorsBean inspectorsBean = (ListInspectorsBean) orderDetails.get(position);
            final listRepairorsViewHolder inspectors = (listRepairorsViewHolder) holder;
            inspectors.ll_worker_layout.setVisibility(View.GONE);
            inspectors.view_orderdetail_worker.setVisibility(View.GONE);
            if (position == orderDetailsAllBean.getInspectorsPosition()) {
                inspectors.ll_worker_layout.setVisibility(View.VISIBLE);
                inspectors.tv_name.setText("检测人员");
            }

            if (inspectorsBean.getValidProfilePhotoState() == 1) {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + inspectorsBean.getValidProfilePhoto(), inspectors.header_icon);
            } else {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + inspectorsBean.getWorkerProfilePhoto(), inspectors.header_icon);
            }

            if (inspectorsBean.getUserCertifyState() == 1) {
                inspectors.tv_name_order_detail.setText(inspectorsBean.getFullname());
            } else {
                inspectors.tv_name_order_detail.setText(inspectorsBean.getNickname());
            }
            inspectors.fzr.setVisibility(View.GONE);
            inspectors.messgae.setVisibility(View.GONE);
            inspectors.ivphone.setVisibility(View.GONE);
            inspectors.location.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return orderDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView.Adapter's default type for unmatched elements is 0, which
        // onCreateViewHolder routes to MyViewHolder.
        if (orderDetails.get(position) instanceof OrderContentBean) {
            return 1;
        }
        if (orderDetails.get(position) instanceof ListRepairorsBean) {
            return 3;
        }
        if (orderDetails.get(position) instanceof OrderDetailBean) {
            return 2;
        }
        if (orderDetails.get(position) instanceof ListInspectorsBean) {
            return 4;
        }
        return super.getItemViewType(position);
    }

    /**
     * Both values are replaced before a full refresh, so the stored indexes always refer to the
     * new list.
     */
    public void setOrderDetailsAllBean(OrderDetailsAllBean orderDetailsAllBean, ArrayList<Object> orderDetails) {
        this.orderDetailsAllBean = orderDetailsAllBean;
        this.orderDetails = orderDetails;
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }


    private boolean isRong=false;
    
    /**
     * Despite its name it takes a flag, stores it in isRong and rebinds every row so the content
     * row's group mark updates.
     */
    public void setSenderUserId(boolean userId) {
        this.isRong = userId;
        notifyDataSetChanged();
    }

    public interface OnLongClickListener {
        void onItemLongClick(Object userId, int type);
    }

    OnLongClickListener onItemlongClick;

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onItemlongClick = onLongClickListener;
    }

    public interface OnClickListener {
        void onItemClick(Object userId);
    }
    OnClickListener onItemClick;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onItemClick = onClickListener;
    }



    /*
 * 订单详情-订单内容
 * */
    private class OrderContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_number_order;//订单编号
        TextView tv_name_order;//设备名称
        TextView tv_repairtime_order;//报修时间
        TextView tv_contact_order;//联系人

        TextView tv_take_order;//接单员
        TextView tv_atime_order;//预约时间
        TextView tv_repair_address;//故障位置
        TextView tv_repair_content;//故障描述
        TextView tv_voice_order;//语音时间
        TextView tv_rong_group_mark;//融时分组标识
        /**
         * The contact row that is hidden when the order has no demand user.
         */
        RelativeLayout contact;
        ImageView iv_message_order, iv_phone_order;
        /**
         * The tap target that opens the fault location map.
         */
        RelativeLayout address_rl;
        RecyclerView rv_image_order;
        RelativeLayout voice_layout;


        public OrderContentViewHolder(View itemView) {
            super(itemView);
            tv_number_order = (TextView) itemView.findViewById(R.id.tv_number_order);
            tv_name_order = (TextView) itemView.findViewById(R.id.tv_name_order);
            tv_repairtime_order = (TextView) itemView.findViewById(R.id.tv_repairtime_order);
            tv_contact_order = (TextView) itemView.findViewById(R.id.tv_contact_order);

            contact = (RelativeLayout) itemView.findViewById(R.id.contact);
            address_rl = (RelativeLayout) itemView.findViewById(R.id.address_rl);
            voice_layout = (RelativeLayout) itemView.findViewById(R.id.voice_layout);

            tv_take_order = (TextView) itemView.findViewById(R.id.tv_take_order);
            tv_atime_order = (TextView) itemView.findViewById(R.id.tv_atime_order);
            tv_repair_address = (TextView) itemView.findViewById(R.id.tv_repair_address);
            tv_repair_content = (TextView) itemView.findViewById(R.id.tv_repair_content);
            tv_voice_order = (TextView) itemView.findViewById(R.id.tv_voice_order);
            tv_rong_group_mark = (TextView) itemView.findViewById(R.id.tv_rong_group_mark);

            iv_message_order = (ImageView) itemView.findViewById(R.id.iv_message_order);
            iv_phone_order = (ImageView) itemView.findViewById(R.id.iv_phone_order);
            rv_image_order = (RecyclerView) itemView.findViewById(R.id.rv_image_order);
        }
    }


    /*
      * 订单状态
      * */
    private class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        TextView tv_contorl_name_node, contorl_content, contorl, tv_contorl_time_node;
        ImageView iv_mark_node;
        View view_top_node;
        TextView message;
        /**
         * Record the node icon and connector visibility the layout had at creation, so rows that
         * are not the current node can be reset after a recycled holder was highlighted.
         */
        Drawable defaultMark;
        int defaultTopVisibility;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            view_top_node = itemView.findViewById(R.id.view_top_node);
            iv_mark_node = (ImageView) itemView.findViewById(R.id.iv_mark_node);
            tv_contorl_name_node = (TextView) itemView.findViewById(R.id.tv_contorl_name_node);
            contorl_content = (TextView) itemView.findViewById(R.id.contorl_content);
            contorl = (TextView) itemView.findViewById(R.id.contorl);
            tv_contorl_time_node = (TextView) itemView.findViewById(R.id.tv_contorl_time_node);
            message = (TextView) itemView.findViewById(R.id.message);
            // Read before any bind changes the views; reading them later could save the selected
            // icon or the hidden state instead.
            defaultMark = iv_mark_node.getDrawable();
            defaultTopVisibility = view_top_node.getVisibility();
        }
    }

    //维修人员，检测人员
    private class listRepairorsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shared by repairer and inspector rows; fzr and the three action icons are hidden on
         * every bind.
         */
        public ImageView fzr, header_icon;
        public View view_orderdetail_worker;
        TextView tv_name, tv_name_order_detail;
        /**
         * Group header shown only on the first row of its group, as picked by the stored index.
         */
        LinearLayout ll_worker_layout;
        RelativeLayout item;
        ImageView ivphone,messgae,location;

        public listRepairorsViewHolder(View itemView) {
            super(itemView);
            ll_worker_layout = (LinearLayout) itemView.findViewById(R.id.ll_worker_layout);
            header_icon = (ImageView) itemView.findViewById(R.id.iv_header_icon_orderdetail);
            tv_name_order_detail = (TextView) itemView.findViewById(R.id.tv_name_order_detail);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            view_orderdetail_worker = itemView.findViewById(R.id.view_orderdetail_worker);
            ivphone=(ImageView) itemView.findViewById(R.id.iv_phone_order_detail);
            messgae=(ImageView) itemView.findViewById(R.id.iv_messgae_order_detail);
            item=(RelativeLayout)itemView.findViewById(R.id.item);
            fzr=(ImageView)itemView.findViewById(R.id.iv_fzr_order_detail);
            location=(ImageView)itemView.findViewById(R.id.iv_location_order_detail);
        }
    }
}
