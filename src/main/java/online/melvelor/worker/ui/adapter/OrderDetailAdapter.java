/*
 * Shows one repair order as a mixed RecyclerView list. Each element of orderDetails is given a
 * view type by its runtime class: order content, status node, repair worker or inspector. Each
 * type is inflated and bound to its own holder. Binding the content and node rows also fills the
 * shared fields orderContentBean, currentUserRole and operationType. Later click and long-click
 * handlers on worker and inspector rows read these fields, so their results depend on which rows
 * were bound before. The host replaces data through setOrderDetailsAllBean, toggles the group mark
 * through setSenderUserId, and receives taps through the two listener setters.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import java.math.RoundingMode;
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
import online.melvelor.worker.ui.activity.UserMapActivity;
import online.melvelor.worker.utils.OrderDetailUtils;
import online.melvelor.worker.utils.PermissionUtils;
import online.melvelor.worker.utils.PhoneUtils;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.ViewUtils;
import online.melvelor.worker.utils.VoiceUtils;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * 维修订单详情适配器
 */
public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used for inflating, starting activities, loading pictures and reading shared
     * preferences.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the index fields (getNodePosition, getRepairorsPosition, getInspectorsPosition) that
     * choose which rows get highlights and section headers.
     */
    private OrderDetailsAllBean orderDetailsAllBean;
    /**
     * Flat list of row objects; each element's class decides its view type in getItemViewType.
     */
    private ArrayList<Object> orderDetails;
    /**
     * Receives the row bean when a message icon is tapped; it may be null, and every caller checks
     * for that before use.
     */
    OnClickListener onItemClick;
    /**
     * Receives the bean and adapter position when a worker or inspector row is long-pressed and
     * the permission check passes.
     */
    OnLongClickListener onItemlongClick;
    /**
     * Set each time a content row is bound. The phone, address and location click handlers read it
     * when clicked, so they use the most recently bound content row.
     */
    private OrderContentBean orderContentBean;
    /**
     * Media entries for the content row's image strip; cleared at the start of each content bind
     * so entries from earlier binds don't pile up.
     */
    List<ImageBean> imageBeanArrayList = new ArrayList<>();
    /**
     * Role value taken from the OrderDetailBean at nodePosition; passed to
     * PermissionUtils.hasAuthority to gate the message icon and the long-press actions.
     */
    private int currentUserRole;
    /**
     * Operation type of the node at nodePosition; the long-press handlers compare it with 4000 to
     * decide whether worker or inspector rows respond.
     */
    private int operationType;
    /**
     * When true, the content row shows tv_rong_group_mark; changed only through setSenderUserId.
     */
    private boolean isRong = false;

    /**
     * Stores the data and builds one LayoutInflater from the given context, reused by
     * onCreateViewHolder for every row.
     */
    public OrderDetailAdapter(Context mContext, OrderDetailsAllBean orderDetailsAllBean, ArrayList<Object> orderDetails) {
        this.mContext = mContext;
        this.orderDetailsAllBean = orderDetailsAllBean;
        this.orderDetails = orderDetails;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_order_content, parent, false);
            return new OrderContentViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_orderdetail_node, parent, false);
            return new OrderDetailViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_orderdetail_worker, parent, false);
            return new listRepairorsViewHolder(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.item_orderdetail_worker, parent, false);
            return new listRepairorsViewHolder(view);

        }
        holder = new MyViewHolder(inflater.inflate(R.layout.maintenance_item, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = holder.getItemViewType();
        if (type == 1) {
            // Kept in the field, not a local, so the click handlers below and the location buttons
            // on worker rows can reach it.
            orderContentBean = (OrderContentBean) orderDetails.get(position);
            final OrderContentViewHolder viewHolder = (OrderContentViewHolder) holder;
            viewHolder.tv_number_order.setText(orderContentBean.getNumber());
            viewHolder.tv_name_order.setText(orderContentBean.getCatalogName());
            viewHolder.tv_repairtime_order.setText(TimeUtils.dateFormat(orderContentBean.getCreateTime()));
            // If no demand user is given, the whole contact row is hidden instead of showing an
            // empty name.
            if (!TextUtils.isEmpty(orderContentBean.getDemandUser())) {
                viewHolder.tv_contact_order.setText(orderContentBean.getDemandUser());
            } else {
                viewHolder.contact.setVisibility(View.GONE);
            }
            // The role shown on the content row comes from the node at nodePosition. It is read
            // only if that element really is an OrderDetailBean, otherwise the previous
            // currentUserRole is kept.
            Object object = orderDetails.get(orderDetailsAllBean.getNodePosition());
            if (object instanceof OrderDetailBean){
                currentUserRole = ((OrderDetailBean)object).getCurrentUserRole();
            }
            if (isRong) {
                viewHolder.tv_rong_group_mark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_rong_group_mark.setVisibility(View.GONE);
            }

            // With authority 1, the message icon appears only when the "chatInfo" preference
            // equals "1". Without it, the contact icons stay hidden.
            if (new PermissionUtils(1).hasAuthority(currentUserRole)){
                viewHolder.iv_phone_order.setVisibility(View.GONE);
                if (TextUtils.equals("1", SharedPreferencesUtils.getString(mContext, "chatInfo"))) {
                    viewHolder.iv_message_order.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_message_order.setVisibility(View.GONE);
                }
            }else {
                viewHolder.iv_message_order.setVisibility(View.GONE);
                viewHolder.iv_phone_order.setVisibility(View.GONE);
            }


            viewHolder.iv_phone_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the orderContentBean field at click time and hands the demand phone
                    // and user name to PhoneUtils.
                    new PhoneUtils().callPhone(mContext,orderContentBean.getDemandPhone(),orderContentBean.getDemandUser());
                }
            });

            viewHolder.iv_message_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        // Passes the whole OrderContentBean so the host can tell this tap apart
                        // from a worker or inspector tap by the object's class.
                        onItemClick.onItemClick(orderContentBean);
                    }
                }
            });
            viewHolder.tv_take_order.setText(orderContentBean.getWorkerName());
            viewHolder.tv_atime_order.setText(TimeUtils.formatDate(orderContentBean.getExpectedTime(), "yyyy年MM月dd日 HH:mm"));
            viewHolder.tv_repair_address.setText(orderContentBean.getAddress());
            viewHolder.tv_repair_content.setText(orderContentBean.getTextContent());
            viewHolder.address_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The map screen opens only when both coordinates are nonzero. A location with
                    // lat 0 or lon 0 is treated as missing and the tap does nothing.
                    if (orderContentBean.getLat()!=0&&orderContentBean.getLon()!=0) {
                        // Sends the device's current position from BaseApplication as mlat/mlon
                        // together with the fault position lat/lon, with type 1.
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
            // An empty audio URL hides the voice block. Otherwise ViewUtils sizes the bubble by
            // audio length and VoiceUtils wires playback to it.
            if (TextUtils.isEmpty(orderContentBean.getAudioContent())){
                viewHolder.voice_layout.setVisibility(View.GONE);
            }else {
                ViewUtils.setVoiceWidth(viewHolder.tv_voice_order,orderContentBean.getAudioLength());
                double x = new BigDecimal(orderContentBean.getAudioLength()).setScale(2,RoundingMode.UP).doubleValue();
                viewHolder.tv_voice_order.setText(""+x);
                // The final label is the raw audio length followed by two apostrophes.
                viewHolder.tv_voice_order.setText(orderContentBean.getAudioLength()+"''");

                VoiceUtils.startVoice(mContext,viewHolder.tv_voice_order,orderContentBean.getAudioLength(),orderContentBean.getAudioContent());
            }
            imageBeanArrayList.clear();
            // A video, when present, is added first, so it always leads the image strip. Its
            // thumbnail is the display URL and the video URL is the skil URL.
            if (!TextUtils.isEmpty(orderContentBean.getVideoContent())){
                ImageBean imageBean = new ImageBean();
                imageBean.setImageUrl(orderContentBean.getVideoImg());
                imageBean.setSkilUrl(orderContentBean.getVideoContent());
                imageBeanArrayList.add(imageBean);
            }
            if (!TextUtils.isEmpty(orderContentBean.getImageContent())) {
                // Splits the comma-separated image list and trims each piece. For example "a.jpg,
                // ,b.jpg" yields three pieces; the blank middle one is skipped, giving two entries
                // of type 0 whose image and skil URLs are the same.
                List<String> pics = Arrays.asList(orderContentBean.getImageContent().split(","));
                for (int i = 0; i < pics.size(); i++) {
                    ImageBean imageBean = new ImageBean();
                    String skilUrl = pics.get(i).trim();
                    if (skilUrl.length() == 0){
                       continue;
                    }
                    imageBean.setImageUrl(skilUrl);
                    imageBean.setSkilUrl(skilUrl);
                    imageBean.setType(0);
                    imageBeanArrayList.add(imageBean);
                }
            }
            // Builds a horizontal MyLinearLayoutManager and a fresh OrderDetailImageAdapter on
            // each bind, so a recycled holder never keeps the previous order's strip.
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.rv_image_order.setLayoutManager(layoutManager);
            OrderDetailImageAdapter orderDetailImageAdapter = new OrderDetailImageAdapter(mContext, imageBeanArrayList);
            viewHolder.rv_image_order.setAdapter(orderDetailImageAdapter);
        } else if (type == 2) {
            OrderDetailBean orderDetailBean = (OrderDetailBean) orderDetails.get(position);
            // Only the node at nodePosition updates currentUserRole and operationType. Other nodes
            // leave these shared fields as they are.
            if (orderDetailsAllBean.getNodePosition()==position) {
                currentUserRole = orderDetailBean.getCurrentUserRole();
                operationType = orderDetailBean.getOperationType();
            }

            OrderDetailViewHolder viewHolder = (OrderDetailViewHolder) holder;
            // The node at nodePosition is drawn as the selected one, with the jiedian_select icon
            // and no connector line above it. Every other node shows the connector and the plain
            // icon.
            if (position == orderDetailsAllBean.getNodePosition()) {
                viewHolder.view_top_node.setVisibility(View.INVISIBLE);
                viewHolder.iv_mark_node.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.jiedian_select));
            } else {
                viewHolder.view_top_node.setVisibility(View.VISIBLE);
                viewHolder.iv_mark_node.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.jiedian));
            }
            String orderupdate = orderDetailBean.getStateNote();
            // A null or empty state note becomes "" so the concatenations below never print
            // "null".
            if (TextUtils.isEmpty(orderupdate)) {
                orderupdate = "";
            }
            // For operation type 4010, the note and state note are joined by two spaces. Only the
            // row at position 0 with a positive deposit also gets the amount, which
            // StrUtil.intDivision computes as deposit over 100. All other operation types join
            // note and state note with no separator.
            if (orderDetailBean.getOperationType() == 4010) {
                if (orderDetailBean.getDeposit() > 0 && position == 0) {

                    viewHolder.tv_contorl_name_node.setText(orderDetailBean.getNote() + "  " + orderupdate + "￥ "
                            + StrUtil.intDivision(orderDetailBean.getDeposit(), 100) + "元");
                } else {
                    viewHolder.tv_contorl_name_node.setText(orderDetailBean.getNote() + "  " + orderupdate);
                }

            } else {
                viewHolder.tv_contorl_name_node.setText(orderDetailBean.getNote() + orderupdate);
            }
            viewHolder.tv_contorl_time_node.setText(TimeUtils.dateFormat(orderDetailBean.getCreateTime()));
            // OrderDetailUtils builds the node's extra text. If the trimmed result is blank, the
            // message view is cleared and removed from the layout so it takes no space.
            String note = OrderDetailUtils.getNodeContent(orderDetailBean, position);
            if (TextUtils.isEmpty(note.trim())) {
                viewHolder.message.setText("");
                viewHolder.message.setVisibility(View.GONE);
            } else {
                viewHolder.message.setText(note);
                viewHolder.message.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            final ListRepairorsBean detailBean = (ListRepairorsBean) orderDetails.get(position);
            listRepairorsViewHolder viewHolder = (listRepairorsViewHolder) holder;
            // The header and the divider start hidden on every bind, so a recycled holder doesn't
            // keep them from another row.
            viewHolder.ll_worker_layout.setVisibility(View.GONE);
            viewHolder.view_orderdetail_worker.setVisibility(View.GONE);

            // Only the row at repairorsPosition shows the section header.
            if (position == orderDetailsAllBean.getRepairorsPosition()) {
                viewHolder.ll_worker_layout.setVisibility(View.VISIBLE);
                viewHolder.tv_name.setText("维修人员");
            }
            // The divider is shown only on the worker row directly before nodePosition, the row
            // just above the first status node.
            if (position == (orderDetailsAllBean.getNodePosition() - 1)) {
                viewHolder.view_orderdetail_worker.setVisibility(View.VISIBLE);
            }
            // A photo state of 1 uses the valid profile photo, otherwise the worker photo; either
            // path is prefixed with ContactApi.MEDIA_URL.
            if (detailBean.getValidProfilePhotoState() == 1) {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + detailBean.getValidProfilePhoto(), viewHolder.header_icon);
            } else {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + detailBean.getWorkerProfilePhoto(), viewHolder.header_icon);

            }
            // Certified users (state 1) are shown by full name, everyone else by nickname. The
            // phone handler below picks the name the same way.
            if (detailBean.getUserCertifyState() == 1) {
                viewHolder.tv_name_order_detail.setText(detailBean.getFullname());
            } else {
                viewHolder.tv_name_order_detail.setText(detailBean.getNickname());
            }
            // The fzr badge is visible only for the main worker (isMain 1) and removed from the
            // layout otherwise.
            if (detailBean.getIsMain() == 1) {
                viewHolder.fzr.setVisibility(View.VISIBLE);
                viewHolder.messgae.setVisibility(View.INVISIBLE);
                viewHolder.ivphone.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.fzr.setVisibility(View.GONE);
                viewHolder.messgae.setVisibility(View.INVISIBLE);
                viewHolder.ivphone.setVisibility(View.INVISIBLE);
            }

            // The message icon stays invisible unless the "chatInfo" preference is exactly "1".
            if (!TextUtils.equals("1", SharedPreferencesUtils.getString(mContext, "chatInfo"))) {
                viewHolder.messgae.setVisibility(View.INVISIBLE);
            }
            if (detailBean.getLocateCount() == 1 && detailBean.getIsMain() != 1) {
                viewHolder.location.setVisibility(View.GONE);
            } else {
                viewHolder.location.setVisibility(View.GONE);
            }

            viewHolder.ivphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = detailBean.getNickname();
                    if (detailBean.getUserCertifyState() == 1) {
                        name = detailBean.getFullname();
                    }
                    new PhoneUtils().callPhone(mContext,detailBean.getPhone(),name);
                }
            });

            viewHolder.messgae.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        // Passes the ListRepairorsBean so the host knows a worker's message icon
                        // was tapped.
                        onItemClick.onItemClick(detailBean);
                    }
                }
            });
            viewHolder.location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens UserMapActivity with the worker id as userId and the fault position
                    // from the last bound content row as endLat/endlng.
                    mContext.startActivity(new Intent(mContext, UserMapActivity.class)
                            .putExtra("userId", detailBean.getId())
                            .putExtra("endLat", orderContentBean.getLat())
                            .putExtra("endlng", orderContentBean.getLon()));
                }
            });
            viewHolder.item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // the main worker can only be changed by users holding permission 4 or 1
                    boolean canOperate = true;
                    // Example: a main worker (isMain 1) and a role with neither authority 4 nor 1
                    // gives canOperate false, so nothing happens. Non-main workers are never
                    // blocked by this check.
                    if (detailBean.getIsMain() == 1&&!new PermissionUtils(4).hasAuthority(currentUserRole)&&!new PermissionUtils(1).hasAuthority(currentUserRole)){
                       canOperate = false;
                    }
                    // Worker rows react only when operationType is above 4000. Inspector rows use
                    // below 4000, so at exactly 4000 neither reacts.
                    if (operationType>4000){
                        if (canOperate&&onItemlongClick != null) {
                            onItemlongClick.onItemLongClick(detailBean,position);
                        }
                    }

                    // Returning false tells Android the long press was not consumed.
                    return false;
                }
            });
        } else if (type == 4) {
            final ListInspectorsBean listInspectorsBean = (ListInspectorsBean) orderDetails.get(position);
            listRepairorsViewHolder viewHolder = (listRepairorsViewHolder) holder;
            // As with worker rows, the header and divider are reset first; only the row at
            // inspectorsPosition then gets the section header.
            viewHolder.ll_worker_layout.setVisibility(View.GONE);
            viewHolder.view_orderdetail_worker.setVisibility(View.GONE);
            if (position == orderDetailsAllBean.getInspectorsPosition()) {
                viewHolder.ll_worker_layout.setVisibility(View.VISIBLE);
                viewHolder.tv_name.setText("检测人员");
            }
            // Same photo and name rules as worker rows: a valid photo when its state is 1, and the
            // full name when certified.
            if (listInspectorsBean.getValidProfilePhotoState() == 1) {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + listInspectorsBean.getValidProfilePhoto(), viewHolder.header_icon);
            } else {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + listInspectorsBean.getWorkerProfilePhoto(), viewHolder.header_icon);

            }
            if (listInspectorsBean.getUserCertifyState() == 1) {
                viewHolder.tv_name_order_detail.setText(listInspectorsBean.getFullname());
            } else {
                viewHolder.tv_name_order_detail.setText(listInspectorsBean.getNickname());
            }
            // The fzr badge marks the main inspector and is removed from the layout for the
            // others.
            if (listInspectorsBean.getIsMain() == 1) {
                viewHolder.fzr.setVisibility(View.VISIBLE);
                viewHolder.messgae.setVisibility(View.INVISIBLE);
                viewHolder.ivphone.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.fzr.setVisibility(View.GONE);
                viewHolder.messgae.setVisibility(View.INVISIBLE);
                viewHolder.ivphone.setVisibility(View.INVISIBLE);
            }

            if (listInspectorsBean.getLocateCount() == 1 && listInspectorsBean.getIsMain() != 1) {
                viewHolder.location.setVisibility(View.GONE);
            } else {
                viewHolder.location.setVisibility(View.GONE);
            }
            viewHolder.ivphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = listInspectorsBean.getNickname();
                    if (listInspectorsBean.getUserCertifyState() == 1) {
                        name = listInspectorsBean.getFullname();
                    }
                    new PhoneUtils().callPhone(mContext,listInspectorsBean.getPhone(),name);
                }
            });

            viewHolder.messgae.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        // Passes the ListInspectorsBean so the host can tell an inspector tap from
                        // a worker tap.
                        onItemClick.onItemClick(listInspectorsBean);
                    }
                }
            });
            viewHolder.location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, UserMapActivity.class)
                            .putExtra("userId", listInspectorsBean.getId())
                            .putExtra("endLat", orderContentBean.getLat())
                            .putExtra("endlng", orderContentBean.getLon()));
                }
            });
            viewHolder.item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // the main inspector can only be changed by users holding permission 2 or 1
                    boolean canOperate = true;
                    // The main inspector is guarded by authority 2 or 1. A role lacking both
                    // blocks the callback for that row.
                    if (listInspectorsBean.getIsMain() == 1&&!new PermissionUtils(2).hasAuthority(currentUserRole)&&!new PermissionUtils(1).hasAuthority(currentUserRole)){
                        canOperate = false;
                    }
                    // Inspector rows react only while operationType is below 4000, the opposite
                    // range from worker rows.
                    if (canOperate&&operationType<4000){
                        if (onItemlongClick != null) {
                            onItemlongClick.onItemLongClick(listInspectorsBean,position);
                        }
                    }

                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the flat list, so every element, of any class, takes one
        // position.
        return orderDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (orderDetails.get(position) instanceof OrderContentBean) {
            return 1;
        } else if (orderDetails.get(position) instanceof ListRepairorsBean) {
            return 3;
        } else if (orderDetails.get(position) instanceof OrderDetailBean) {
            return 2;
        } else if (orderDetails.get(position) instanceof ListInspectorsBean) {
            return 4;
        }

        return super.getItemViewType(position);
    }

    /**
     * Swaps both the index bean and the row list together, then redraws everything. Both must come
     * from the same load, or nodePosition and the other indexes would point at the wrong rows.
     */
    public void setOrderDetailsAllBean(OrderDetailsAllBean orderDetailsAllBean, ArrayList<Object> orderDetails) {
        this.orderDetailsAllBean = orderDetailsAllBean;
        this.orderDetails = orderDetails;
        notifyDataSetChanged();
    }

    /**
     * Despite its name it takes only a flag: the content row's group mark shows when it is true.
     * Every row is rebound afterwards.
     */
    public void setSenderUserId(boolean isRong) {
        this.isRong = isRong;
        notifyDataSetChanged();
    }

    /**
     * Holder shared by view types 3 and 4. It looks up the header, divider, avatar, name and icon
     * views once, when the row is created.
     */
    private class listRepairorsViewHolder extends RecyclerView.ViewHolder {

        public View view_orderdetail_worker;
        public ImageView header_icon;
        public TextView tv_name_order_detail;
        public ImageView messgae;
        public ImageView ivphone;
        public ImageView fzr;
        public ImageView location;
        public LinearLayout ll_worker_layout;
        public TextView tv_name;
        public RelativeLayout item;

        public listRepairorsViewHolder(View view) {
            super(view);
            ll_worker_layout = view.findViewById(R.id.ll_worker_layout);
            header_icon = view.findViewById(R.id.iv_header_icon_orderdetail);
            tv_name = view.findViewById(R.id.tv_name);
            tv_name_order_detail = view.findViewById(R.id.tv_name_order_detail);
            view_orderdetail_worker = view.findViewById(R.id.view_orderdetail_worker);
            ivphone = view.findViewById(R.id.iv_phone_order_detail);
            messgae = view.findViewById(R.id.iv_messgae_order_detail);
            item = view.findViewById(R.id.item);
            fzr = view.findViewById(R.id.iv_fzr_order_detail);
            location = view.findViewById(R.id.iv_location_order_detail);
        }
    }

    /**
     * Holder for the order content card. It caches the text fields, the contact, address and voice
     * containers, and the horizontal image strip.
     */
    private class OrderContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number_order;
        TextView tv_name_order;
        TextView tv_repairtime_order;
        TextView tv_contact_order;
        RelativeLayout contact;
        RelativeLayout address_rl;
        RelativeLayout voice_layout;
        TextView tv_take_order;
        TextView tv_atime_order;
        TextView tv_repair_address;
        TextView tv_repair_content;
        TextView tv_voice_order;
        TextView tv_rong_group_mark;
        RecyclerView rv_image_order;
        ImageView iv_message_order;
        ImageView iv_phone_order;

        public OrderContentViewHolder(View view) {
            super(view);
            tv_number_order = view.findViewById(R.id.tv_number_order);
            tv_name_order = view.findViewById(R.id.tv_name_order);
            tv_repairtime_order = view.findViewById(R.id.tv_repairtime_order);
            tv_contact_order = view.findViewById(R.id.tv_contact_order);
            contact = view.findViewById(R.id.contact);
            address_rl = view.findViewById(R.id.address_rl);
            voice_layout = view.findViewById(R.id.voice_layout);
            tv_take_order = view.findViewById(R.id.tv_take_order);
            tv_atime_order = view.findViewById(R.id.tv_atime_order);
            tv_repair_address = view.findViewById(R.id.tv_repair_address);
            tv_repair_content = view.findViewById(R.id.tv_repair_content);
            tv_voice_order = view.findViewById(R.id.tv_voice_order);
            tv_rong_group_mark = view.findViewById(R.id.tv_rong_group_mark);
            iv_message_order = view.findViewById(R.id.iv_message_order);
            iv_phone_order = view.findViewById(R.id.iv_phone_order);
            rv_image_order = view.findViewById(R.id.rv_image_order);
        }
    }

    /**
     * Holder for a status node row. Binding fills only the connector, icon, title, time and
     * message views.
     */
    private class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        View view_top_node;
        ImageView iv_mark_node;
        TextView tv_contorl_name_node;
        TextView contorl_content;
        TextView contorl;
        TextView tv_contorl_time_node;
        TextView message;

        public OrderDetailViewHolder(View view) {
            super(view);
            view_top_node = view.findViewById(R.id.view_top_node);
            iv_mark_node = view.findViewById(R.id.iv_mark_node);
            tv_contorl_name_node = view.findViewById(R.id.tv_contorl_name_node);
            contorl_content = view.findViewById(R.id.contorl_content);
            contorl = view.findViewById(R.id.contorl);
            tv_contorl_time_node = view.findViewById(R.id.tv_contorl_time_node);
            message = view.findViewById(R.id.message);
        }
    }


    /**
     * Empty holder for rows whose element matches none of the four bean classes; onBindViewHolder
     * binds nothing into it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the bean of the tapped row: an OrderContentBean, a ListRepairorsBean or a
     * ListInspectorsBean.
     */
    public interface OnClickListener {
        void onItemClick(Object object);
    }

    /**
     * Receives the long-pressed worker or inspector bean and its adapter position.
     */
    public interface OnLongClickListener{
        void onItemLongClick(Object object,int i);
    }

    /**
     * Only long presses that pass the permission and operation-type checks in onBindViewHolder
     * reach this listener.
     */
    public void setOnLongClickListener(OnLongClickListener onItemlongClick) {
        this.onItemlongClick = onItemlongClick;
    }

    /**
     * Without a listener, taps on the message icons do nothing.
     */
    public void setOnClickListener(OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

}
