/*
 * Shows one order's detail screen and the action buttons its current stage allows. init reads the
 * order id from the launching intent, wires the two lists to their adapters and asks the presenter
 * for data; every presenter reply comes back through showData or onFail, keyed by a tag string. A
 * "getData" reply refills the shared detail list and derives operationType, role and flags, which
 * then decide the title-bar action, the floating button menu and the single control button. Button
 * taps, item clicks, dialogs and EventBus events mostly end in presenter calls or other screens,
 * and most of them reload the order through initData afterwards.
 */
package online.melvelor.worker.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.ListInspectorsBean;
import online.melvelor.worker.bean.ListRepairorsBean;
import online.melvelor.worker.bean.OrderContentBean;
import online.melvelor.worker.bean.OrderDetailBean;
import online.melvelor.worker.bean.OrderDetailsAllBean;
import online.melvelor.worker.eventbus.AddWorkersOfOrderEvEntBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.OrderDetailEventBus;
import online.melvelor.worker.eventbus.OrderEventBus;
import online.melvelor.worker.eventbus.RongSenderUserIdEvenBus;
import online.melvelor.worker.eventbus.SubmitReportEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.OrderDetailPresenter;
import online.melvelor.worker.service.bean.ButtonBean;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.activity.PartnerActivity;
import online.melvelor.worker.ui.activity.PayActivity;
import online.melvelor.worker.ui.adapter.ButtonListOrderDetailNodeAdapter;
import online.melvelor.worker.ui.adapter.OrderDetailAdapter;
import online.melvelor.worker.ui.contract.OrderDetailContract;
import online.melvelor.worker.utils.ClickUtils;
import online.melvelor.worker.utils.LocationMessageUtil;
import online.melvelor.worker.utils.PermissionUtils;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MessageEditTextDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.MyToast;
import online.melvelor.worker.view.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单信息详情
 */

@BindEventBus
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter, OrderDetailContract.IOrderDetailView>
        implements OrderDetailContract.IOrderDetailView {

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.rv_order_detail)
    RecyclerView rv_order_detail;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_text_order_node)
    TextView btn_text_order_node;
    @BindView(R.id.iv_hint_order_node)
    ImageView iv_hint_order_node;
    @BindView(R.id.iv_fab_order_node)
    ImageView iv_fab_order_node;
    @BindView(R.id.rv_node_buttonRecyclerView)
    RecyclerView rv_node_buttonRecyclerView;
    @BindView(R.id.rl_control_btn_orderdetail)
    ConstraintLayout rl_control_btn_orderdetail;
    @BindView(R.id.iv_checkReport_order_detail)
    ImageView iv_checkReport_order_detail;

    /**
     * Same list instance handed to OrderDetailAdapter in initView; showData clears and refills it
     * in place, so reassigning the field would leave the adapter reading an old list.
     */
    private ArrayList<Object> orderDetails;
    /**
     * orderId stays -1 when the intent lacks an "id" extra; clickButton checks for -1 before some
     * navigation. The other three are copied from the first OrderDetailBean on each successful
     * load.
     */
    private int orderId, operationType, currentUserRole, reserveState;
    private OrderDetailPresenter presenter;
    private OrderDetailAdapter adapter;
    private OrderDetailsAllBean detailsAllBean;
    private ButtonListOrderDetailNodeAdapter buttonAdapter;
    private boolean canCancelOrder;
    private OrderContentBean contentBean;
    private ArrayList<OrderDetailBean> orderDetail;
    /**
     * Backing list of buttonAdapter, shared by reference; both button builders clear and refill it
     * and then call notifyDataSetChanged, so it must never be replaced by a new list.
     */
    List<ButtonBean> buttonBeans = new ArrayList<>();
    public boolean isCompany = false;
    /**
     * isFinish is only set inside the completed-order branch of setEvaluateAddCancelOrderType and
     * is passed to EvaluateActivity.
     */
    private boolean isEvaluate, isFinish = false;
    /**
     * workerId is overwritten by item clicks, long clicks and the order content click, so its
     * meaning depends on the last item touched; delPosition is stored on long click.
     */
    private int delPosition, workerId, workerUserId, helperOperation;
    private String workerName;
    /**
     * Text for the cancel confirmation dialog, taken from the first detail bean on each load.
     */
    private String demandCancelAlert;

    @Override
    protected OrderDetailPresenter CreatePresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        // The presenter must exist before initView and initData, since initData calls it straight
        // away and the listeners created afterwards call it too.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        // Must run after initView, because it attaches listeners to adapter and buttonAdapter,
        // which initView creates.
        initLIstener();
    }

    private void initLIstener() {
        // Only pull-to-refresh is used; a refresh calls initData, and showData or onFail stops the
        // spinner.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        adapter.setOnClickListener(new OrderDetailAdapter.OnClickListener() {
            @Override
            public void onItemClick(Object item) {
                // Inspector and repairer items only record who was tapped; a later call that reads
                // workerId or workerName uses these values.
                if (item instanceof ListInspectorsBean) {
                    ListInspectorsBean bean = (ListInspectorsBean) item;
                    workerId = bean.getId();
                    workerName = bean.getNickname();
                } else if (item instanceof ListRepairorsBean) {
                    ListRepairorsBean bean = (ListRepairorsBean) item;
                    workerId = bean.getId();
                    workerName = bean.getNickname();
                } else if (item instanceof OrderContentBean) {
                    OrderContentBean bean = (OrderContentBean) item;
                    // For the order content item workerId holds the demand user id, not a worker
                    // id, and workerUserId is kept as well.
                    workerId = bean.getDemandUserId();
                    workerUserId = bean.getWorkerUserId();
                    // The group chat opens only when both id and name are non-empty; the adapter's
                    // sender flag, which getMessage can set to true, is cleared first.
                    if (!TextUtils.isEmpty(bean.getChatGroupId()) && !TextUtils.isEmpty(bean.getChatGroupName())) {
                        adapter.setSenderUserId(false);
                        RongIM.getInstance().startGroupChat(OrderDetailActivity.this, bean.getChatGroupId(), bean.getChatGroupName());
                    }

                }
            }
        });
        adapter.setOnLongClickListener(new OrderDetailAdapter.OnLongClickListener() {
            @Override
            public void onItemLongClick(Object item, int position) {
                // The long click sets the target, then asks for confirmation; if the item is
                // neither bean type, workerName keeps whatever an earlier click left in it.
                delPosition = position;
                if (item instanceof ListInspectorsBean) {
                    ListInspectorsBean bean = (ListInspectorsBean) item;
                    workerId = bean.getId();
                    workerName = bean.getNickname();
                }
                if (item instanceof ListRepairorsBean) {
                    ListRepairorsBean bean = (ListRepairorsBean) item;
                    workerId = bean.getId();
                    workerName = bean.getNickname();
                }
                MessageDialog dialog = new MessageDialog(OrderDetailActivity.this, "是否删除协助人:" + workerName);
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // A successful delete comes back with tag "delCorWorker" and reloads the
                        // order; a failure reloads it too through onFail.
                        presenter.delCorWorker(OrderDetailActivity.this, orderId, workerId);
                    }
                });
                dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Buttons in the node menu act on long click, not on a plain click; the record id of the
        // pressed ButtonBean selects the branch in clickButton.
        buttonAdapter.setOnLongClickListener(new ButtonListOrderDetailNodeAdapter.OnLongClickListener() {
            @Override
            public void onItemLongClick(int record) {
                clickButton(record);
            }
        });
    }

    private void initData() {
        // Longitude is passed before latitude here, both taken from the application object at call
        // time.
        presenter.getData(this, orderId, BaseApplication.newInstance.currentLongitude, BaseApplication.newInstance.currentLatitude);
    }

    private void initView() {
        orderDetails = new ArrayList<>();
        if (getIntent() != null) {
            // -1 is the fallback when no "id" extra was supplied.
            orderId = getIntent().getIntExtra("id", -1);
        }
        tv_title.setText("订单详情");
        // A negative spacing value given to the decoration; the detail cards are laid out with
        // MyLinearLayoutManager while the button menu uses the stock LinearLayoutManager.
        rv_order_detail.addItemDecoration(new SpacesItemDecoration(-20));
        rv_order_detail.setLayoutManager(new MyLinearLayoutManager(this));
        detailsAllBean = new OrderDetailsAllBean();
        // The adapter starts with an empty OrderDetailsAllBean and the empty shared list; showData
        // replaces both through setOrderDetailsAllBean.
        adapter = new OrderDetailAdapter(this, detailsAllBean, orderDetails);
        rv_order_detail.setAdapter(adapter);

        rv_node_buttonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        buttonAdapter = new ButtonListOrderDetailNodeAdapter(this, buttonBeans);
        rv_node_buttonRecyclerView.setAdapter(buttonAdapter);
    }

    @Override
    public void showData(Object object, String tag) {
        // Every reply first ends a pending pull-to-refresh, whatever its tag.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (TextUtils.equals("getData", tag)) {
            // This local detailsAllBean hides the field of the same name; the field keeps the
            // empty instance from initView.
            OrderDetailsAllBean detailsAllBean = (OrderDetailsAllBean) object;
            orderDetails.clear();
            orderDetails.addAll(detailsAllBean.getOrderDetails());
            adapter.setOrderDetailsAllBean(detailsAllBean, orderDetails);
            isCompany = detailsAllBean.isCompanyWorker();
            contentBean = detailsAllBean.getContentBean();
            // A chat event that arrived before contentBean was set is still sticky, so it is
            // applied here once contentBean exists; getMessage itself removes it.
            RongSenderUserIdEvenBus pendingSender = EventBus.getDefault().getStickyEvent(RongSenderUserIdEvenBus.class);
            if (pendingSender != null) {
                getMessage(pendingSender);
            }
            orderDetail = detailsAllBean.getOrderDetail();
            if (orderDetail != null) {
                // An empty detail list returns here, before the title bar and buttons are rebuilt,
                // so they keep their previous state; a null list takes the else branch and still
                // rebuilds them with the old field values.
                if (detailsAllBean.getOrderDetail() == null || detailsAllBean.getOrderDetail().size() == 0) {
                    return;
                }
                OrderDetailBean bean = detailsAllBean.getOrderDetail().get(0);
                reserveState = bean.getReserveState();
                operationType = bean.getOperationType();
                currentUserRole = bean.getCurrentUserRole();
                canCancelOrder = bean.isCanCancelOrder();
                isEvaluate = bean.isEvaluate();
                helperOperation = bean.getHelperOperation();
                demandCancelAlert = bean.getDemandCancelAlert();
            } else {
                orderDetail = new ArrayList<>();
            }

            // Order matters: setEvaluateAddCancelOrderType may enable the right title button
            // again, setButtonTypeAddList builds the role-based menu, and setButtonType_Worker can
            // then clear and replace it for the roles it accepts.
            title_bar_right_layout.setEnabled(false);
            setEvaluateAddCancelOrderType();
            setButtonTypeAddList();
            setButtonType_Worker();
        } else if (TextUtils.equals("chatTarget", tag)) {
            BaseEntity<ChatTargetBean> baseEntity = (BaseEntity<ChatTargetBean>) object;
            ChatTargetBean chatTargetBean = baseEntity.getData();
            // Opens a one-to-one chat, passing the returned bean's userType as the target id and
            // its nickname as the title.
            RongIM.getInstance().startPrivateChat(this, chatTargetBean.getUserType(), chatTargetBean.getNickname());

        } else if (TextUtils.equals("delCorWorker", tag)) {
            initData();
        } else if (TextUtils.equals("createGroup", tag)) {
            // Passes workerId both as an int and as its decimal text.
            presenter.chatTarget(this, workerId, String.valueOf(workerId));
        } else if (TextUtils.equals("detectBegin", tag) || TextUtils.equals("departure", tag) || TextUtils.equals("corWorkerBegin", tag)) {
            // Any start-of-work reply stores "isStartLocation" = "1", asks LocationMessageUtil for
            // a location and reloads the order.
            SharedPreferencesUtils.put(OrderDetailActivity.this, "isStartLocation", "1", SharedPreferencesUtils.datastore);
            new LocationMessageUtil().getLocation(OrderDetailActivity.this);
            initData();
        } else if (TextUtils.equals("copyWorker", tag)) {
            initData();
        } else if (TextUtils.equals("workerApply", tag)) {
            // Posts OrderEventBus with code 1001 so other subscribers can react to the accept or
            // refuse reply, then reloads this order.
            EventBus.getDefault().post(new OrderEventBus(1001));
            initData();
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        // A null context or empty target id throws IllegalArgumentException; an uninitialised
        // RongContext throws ExceptionInInitializerError instead of returning.
        if (context != null && !TextUtils.isEmpty(targetId)) {
            if (RongContext.getInstance() == null) {
                throw new ExceptionInInitializerError("RongCloud SDK not init");
            } else {
                String uri = context.getApplicationInfo().packageName;
                Uri uri1 = Uri.parse("rong://" + uri).buildUpon().appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetId).appendQueryParameter("orderType", "2").appendQueryParameter("title", title).build();
                Intent intent = (new Intent("android.intent.action.VIEW", uri1)).putExtra("orderId", String.valueOf(orderId)).putExtra("OrderType", 0);
                context.startActivity(intent);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }


    /**
     * Chooses between two button styles: several ButtonBeans shown behind the floating button, or
     * one control button through setControlBtn. Both are hidden first, so a stage not listed below
     * shows neither.
     */
    private void setButtonTypeAddList() {
        buttonBeans.clear();
        iv_fab_order_node.setVisibility(View.GONE);
        rl_control_btn_orderdetail.setVisibility(View.GONE);
        switch (operationType) {
            case 1001:
                // Stage 1001 offers accept (record 8) and refuse (record 9) only when
                // PermissionUtils(1) accepts the role and reserveState is 2.
                if (new PermissionUtils(1).hasAuthority(currentUserRole)) {
                    if (reserveState == 2) {
                        iv_fab_order_node.setVisibility(View.VISIBLE);
                        buttonBeans.add(new ButtonBean(8, "接单"));
                        buttonBeans.add(new ButtonBean(9, "拒绝"));
                    }
                }
                break;
            case 1003:
                // Stage 1003 shows the control button without a permission check; its click is
                // handled in onClick by operationType.
                setControlBtn("分配检测人员", R.mipmap.xuanren);
                break;
            case 1004:
                // Stages 1004 to 1006 require PermissionUtils(2); 1005 uses the single control
                // button, the others the menu.
                if (new PermissionUtils(2).hasAuthority(currentUserRole)) {
                    iv_fab_order_node.setVisibility(View.VISIBLE);
                    buttonBeans.add(new ButtonBean(1, "出发"));
                    buttonBeans.add(new ButtonBean(0, "添加协助者"));
                }
                break;
            case 1005:
                if (new PermissionUtils(2).hasAuthority(currentUserRole)) {
                    setControlBtn("添加协助者", R.mipmap.xuanren);
                }
                break;
            case 1006:
                if (new PermissionUtils(2).hasAuthority(currentUserRole)) {
                    iv_fab_order_node.setVisibility(View.VISIBLE);
                    buttonBeans.add(new ButtonBean(0, "添加协助者"));
                    buttonBeans.add(new ButtonBean(3, "提交检测报告"));
                }
                break;
            case 1007:
                setControlBtn("查看检测报告", R.mipmap.checkreport);
                break;
            case 4001:
                setControlBtn("查看报告", R.mipmap.checkreport);
                break;
            case 4002:
                if (new PermissionUtils(1).hasAuthority(currentUserRole)) {
                    iv_fab_order_node.setVisibility(View.VISIBLE);
                    // Record -7 opens the reuse-or-choose dialog in clickButton before assigning
                    // repair staff.
                    buttonBeans.add(new ButtonBean(-7, "分配维修人员"));
                    buttonBeans.add(new ButtonBean(6, "查看报告"));
                }
                break;
            case 4003:
                // Stages 4003 to 4005 require PermissionUtils(4); all three offer record 0 and
                // record 6, and 4003 adds departure (record 4), 4005 repair report submission
                // (record 5).
                if (new PermissionUtils(4).hasAuthority(currentUserRole)) {
                    iv_fab_order_node.setVisibility(View.VISIBLE);
                    buttonBeans.add(new ButtonBean(4, "出发"));

                    buttonBeans.add(new ButtonBean(0, "添加协助者"));

                    buttonBeans.add(new ButtonBean(6, "查看报告"));
                }
                break;
            case 4004:
                if (new PermissionUtils(4).hasAuthority(currentUserRole)) {
                    iv_fab_order_node.setVisibility(View.VISIBLE);
                    buttonBeans.add(new ButtonBean(0, "添加协助者"));
                    buttonBeans.add(new ButtonBean(6, "查看报告"));
                }
                break;
            case 4005:
                if (new PermissionUtils(4).hasAuthority(currentUserRole)) {
                    iv_fab_order_node.setVisibility(View.VISIBLE);
                    buttonBeans.add(new ButtonBean(0, "添加协助者"));
                    buttonBeans.add(new ButtonBean(5, "提交维修报告"));
                    buttonBeans.add(new ButtonBean(6, "查看报告"));
                }
                break;
            case 4006:
                setControlBtn("查看报告", R.mipmap.checkreport);
                break;
            case 4007:
                setControlBtn("查看报告", R.mipmap.checkreport);
                break;
            case 4008:
                setControlBtn("查看报告", R.mipmap.checkreport);
                break;
            case 4009:
            case 4010:
                // 待支付保证金
                iv_fab_order_node.setVisibility(View.VISIBLE);
                // Stages 4009 and 4010 show the deposit payment button (record 12) with no
                // permission check.
                buttonBeans.add(new ButtonBean(12, "支付保证金"));
                buttonBeans.add(new ButtonBean(6, "查看报告"));
                break;
            case 9002:
                setControlBtn("查看报告", R.mipmap.checkreport);
                break;
            case 9003:
                setControlBtn("查看报告", R.mipmap.checkreport);
                break;
            case 9004:
                setControlBtn("查看报告", R.mipmap.checkreport);
                break;
            case 9005:
                setControlBtn("查看报告", R.mipmap.checkreport);
                break;

        }
        // The menu is opened each time it is rebuilt; buttonAnimation also flips isClick, so the
        // floating button's next tap state follows from this call.
        buttonAdapter.notifyDataSetChanged();
        buttonAnimation(true);
    }

    private void setButtonType_Worker() {
        // Runs only when PermissionUtils(8) or PermissionUtils(16) accepts the role; in that case
        // it discards the menu built by setButtonTypeAddList.
        if (!new PermissionUtils(8).hasAuthority(currentUserRole) && !new PermissionUtils(16).hasAuthority(currentUserRole)) {
            return;
        }
        buttonBeans.clear();
        iv_fab_order_node.setVisibility(View.GONE);
        rv_node_buttonRecyclerView.setVisibility(View.GONE);
        // Adds departure (record 10) only when helperOperation is 0 and the stage passes one of
        // two ranges; for example 4004 fails operationType < 1007 but passes 4002 < 4004 < 4006.
        if (helperOperation == 0 && (operationType < 1007 || operationType < 4006 && operationType > 4002)) {
            buttonBeans.add(new ButtonBean(10, "出发"));
        } else if ((operationType > 1007 || operationType > 4006) && operationType != 9003) {
            buttonBeans.add(new ButtonBean(11, "查看报告"));
        }
        if (buttonBeans.size() > 1) {
            iv_fab_order_node.setVisibility(View.VISIBLE);
            buttonAnimation(true);
        } else if (buttonBeans.size() == 1) {
            // A single bean is shown as the control button with the report icon and its text, but
            // the control button's click is still dispatched by operationType in onClick, not by
            // this bean's record.
            buttonAnimation(false);
            setControlBtn(buttonBeans.get(0).getText(), R.mipmap.checkreport);
        }
        buttonAdapter.notifyDataSetChanged();
    }

    /**
     * Adding workers, submitting a report or an order detail event all just reload the order on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AddWorkersOfOrderEvEntBus addWorkersOfOrderEvEntBus) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SubmitReportEventBus submitReportEventBus) {
        initData();
    }

    /***
     * 收到订单详情事件后刷新数据
     * @param orderDetailEventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(OrderDetailEventBus orderDetailEventBus) {
        initData();
    }

    /**
     * Shows the single control button and sets its icon and label; it does not hide the floating
     * menu, so callers hide that first.
     */
    private void setControlBtn(String btn_text, int icon) {
        rl_control_btn_orderdetail.setVisibility(View.VISIBLE);
        iv_hint_order_node.setImageDrawable(getResources().getDrawable(icon));
        btn_text_order_node.setText(btn_text);
    }

    private void setEvaluateAddCancelOrderType() {
        // The role is tested as decimal text for these digits, so any role whose digits include 1,
        // 3, 5, 8 or 9 passes; role 16 passes through its digit 1, and 17 through its 1.
        if (String.valueOf(currentUserRole).contains("1") || String.valueOf(currentUserRole).contains("5")
                || String.valueOf(currentUserRole).contains("9") || String.valueOf(currentUserRole).contains("8") || String.valueOf(currentUserRole).contains("3")
                || String.valueOf(currentUserRole).contains("16") || String.valueOf(currentUserRole).contains("17")
        ) {
            // Stages above 9000 except 9003 only show the evaluation state: already evaluated
            // shows "已评价" and enables the title button, otherwise the text is hidden and the
            // button disabled; returning skips the cancel check.
            if (operationType > 9000 && operationType != 9003) {
                if (isEvaluate) {
                    isFinish = true;
                    title_bar_right_layout.setEnabled(true);
                    tv_right_text.setText("已评价");
                    tv_right_text.setVisibility(View.VISIBLE);
                } else {
                    title_bar_right_layout.setEnabled(false);
                    tv_right_text.setText("评价");
                    isFinish = false;
                    tv_right_text.setVisibility(View.GONE);
                }
                return;
            }
        }

        // For other stages or roles the right title button becomes the cancel action when the
        // server allows it; when it does not, the text is hidden but the enabled state is left as
        // showData set it.
        if (canCancelOrder) {
            tv_right_text.setText("取消");
            tv_right_text.setVisibility(View.VISIBLE);
            title_bar_right_layout.setEnabled(true);
        } else {
            tv_right_text.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(Object object, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        // A failed load only stops the spinner; any other failed action reloads the order, so it
        // shows the server state again instead of a half-applied change.
        if (!TextUtils.equals("getData", tag)) {
            initData();
        }
    }

    @OnClick({R.id.iv_checkReport_order_detail, R.id.iv_fab_order_node, R.id.rl_control_btn_orderdetail, R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_checkReport_order_detail:
                // Roles 16 and 8 open the report list with ishide true; every other role opens it
                // with ishide false.
                if (16 == currentUserRole || 8 == currentUserRole) {
                    startActivityReportListActivity(orderId, true);
                    return;
                }
                startActivityReportListActivity(orderId, false);
                break;
            case R.id.iv_fab_order_node:
                // ClickUtils.isFastClick gates the toggle; passing !isClick opens the menu when
                // the last call closed it and the reverse.
                if (ClickUtils.isFastClick()) {
                    buttonAnimation(!isClick);
                }
                break;
            case R.id.rl_control_btn_orderdetail:
                switch (operationType) {
                    case 1003:
                        startActivity(new Intent(OrderDetailActivity.this, PartnerActivity.class)
                                .putExtra("orderId", orderId)
                                .putExtra("isCompany", isCompany)
                                .putExtra("operationType", operationType)
                                .putExtra("hasMaster", false)
                        );
                        break;
                    case 1004:
                        // At stage 1004 only roles 8 and 9 start work here; other roles get no
                        // action from this button.
                        if (8 == currentUserRole || 9 == currentUserRole) {
                            presenter.corWorkerBegin(this, orderId);
                        }
                        break;
                    case 1005:
                        if (8 == currentUserRole) {
                            presenter.corWorkerBegin(this, orderId);
                        } else {
                            startActivity(new Intent(OrderDetailActivity.this, PartnerActivity.class)
                                    .putExtra("orderId", orderId)
                                    .putExtra("isCompany", isCompany)
                                    .putExtra("operationType", operationType)
                                    .putExtra("hasMaster", true));
                        }
                        break;
                    case 1006:
                        if (8 == currentUserRole) {
                            presenter.corWorkerBegin(this, orderId);
                        }
                        break;
                    case 1007:
                    case 4001:
                    case 4006:
                    case 4007:
                    case 4008:
                    case 9004:
                    case 9005:
                        // For roles 16 and 8, a helperOperation of 0 starts work, except at 9005,
                        // which always opens the report list; other roles just view reports.
                        if (16 == currentUserRole || 8 == currentUserRole) {
                            if (helperOperation == 0 && 9005 != operationType) {
                                presenter.corWorkerBegin(this, orderId);
                            } else {
                                startActivityReportListActivity(orderId, true);
                            }

                        } else {
                            //查看报告
                            startActivityReportListActivity(orderId, false);
                        }
                        break;
                    case 4003:
                    case 4004:
                    case 4005:
                        // Stages 4003 to 4005 act only for roles 16 and 17: helperOperation 0
                        // starts work, otherwise the report list opens when orderId is known.
                        if (16 == currentUserRole || 17 == currentUserRole) {
                            if (helperOperation == 0) {
                                presenter.corWorkerBegin(this, orderId);
                            } else if (orderId != -1) {
                                startActivityReportListActivity(orderId, true);
                            }
                        }
                        break;
                    case 9002:
                    case 9003:
                        if (16 == currentUserRole || 8 == currentUserRole) {
                            startActivityReportListActivity(orderId, true);
                        } else {
                            //查看报告
                            startActivityReportListActivity(orderId, false);
                        }
                        break;
                }
                break;
            case R.id.title_bar_left_layout:
                // Posts MessageEvent(510, 0, "") before closing so subscribers elsewhere can react
                // to leaving this screen.
                MessageEvent event = new MessageEvent(510, 0, "");
                EventBus.getDefault().post(event);
                OrderDetailActivity.this.finish();
                break;
            case R.id.title_bar_right_layout:
                // The action depends on the label set by setEvaluateAddCancelOrderType: "取消"
                // confirms with demandCancelAlert and then opens CancelActivity for result 10018;
                // any other label opens EvaluateActivity for result 10017.
                if (TextUtils.equals("取消", tv_right_text.getText().toString())) {
                    MessageDialog dialog = new MessageDialog(this, demandCancelAlert);
                    dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                            startActivityForResult(new Intent(OrderDetailActivity.this, CancelActivity.class)
                                    .putExtra("orderId", orderId), 10018);
                        }
                    });
                    dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    startActivityForResult(new Intent(OrderDetailActivity.this, EvaluateActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("isFinish", isFinish), 10017);
                }
                break;
            default:
                break;
        }
    }

    private void startActivityReportListActivity(int orderId, boolean ishide) {
        startActivity(new Intent(this, OrderReportListActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("ishide", ishide));
    }

    /**
     * Tracks the menu state for the floating button; buttonAnimation flips it on every call,
     * whatever it is asked to show.
     */
    boolean isClick = false;

    public void buttonAnimation(boolean isShow) {
        if (isShow) {
            // Rotating the floating icon 45 degrees marks the menu as open; 0 degrees marks it
            // closed.
            iv_fab_order_node.animate().rotation(45);
            rv_node_buttonRecyclerView.setVisibility(View.VISIBLE);
        } else {
            iv_fab_order_node.animate().rotation(0);
            rv_node_buttonRecyclerView.setVisibility(View.GONE);
        }
        isClick = !isClick;
    }

    /**
     * Dispatches a ButtonBean record id to its action; the ids come from setButtonTypeAddList and
     * setButtonType_Worker, and an unknown id does nothing.
     */
    public void clickButton(int record) {
        switch (record) {
            case 12:        //去支付
                if (orderId != -1) {
                    // Payment opens only when the first detail's deposit, cut to an int, is
                    // positive; a deposit of 0.5 becomes 0 and opens nothing. The PayActivity
                    // result with code 10019 reloads the order.
                    if (orderDetail.get(0).getDeposit().intValue() > 0) {
                        startActivityForResult(new Intent(this, PayActivity.class)
                                .putExtra("typeName", "保证金")
                                .putExtra("orderId", orderId)
                                .putExtra("isCompany", isCompany)
                                .putExtra("price", orderDetail.get(0).getDeposit()), 10019);
                    }
                }
                break;

            case 4://出发
                // Latitude is passed before longitude here, the reverse of the order used in
                // initData.
                presenter.departure(this, orderId
                        , BaseApplication.newInstance.currentLatitude,
                        BaseApplication.newInstance.currentLongitude);
                break;
            case 3:     //提交检测报告
                // Type 0 opens the report screen for the inspection report and type 1, under
                // record 5, for the repair report; both pass the current contentBean.
                startActivity(new Intent(OrderDetailActivity.this, MaintenanceReportActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("currentBoardBean", contentBean)
                        .putExtra("type", 0));

                break;
            case 0:       //添加协助者
                startActivity(new Intent(OrderDetailActivity.this, PartnerActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("isCompany", isCompany)
                        .putExtra("operationType", operationType)
                        .putExtra("hasMaster", true));
                break;
            case 7:
                startActivity(new Intent(OrderDetailActivity.this, PartnerActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("isCompany", isCompany)
                        .putExtra("operationType", operationType)
                        .putExtra("hasMaster", true));
                break;
            case 1://出发（检测）
                // The "detectBegin" reply stores the location flag, requests a location and
                // reloads.
                presenter.detectBegin(this, orderId);
                break;

            case -7://分配维修人员
                // "Yes" keeps the original inspection staff through copyWorker; "no" opens
                // PartnerActivity to choose staff, with hasMaster false.
                MessageDialog messageDialog = new MessageDialog(this, "是否使用原检测人员维修？", "是", "否");
                messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        messageDialog.dismiss();
                        startActivity(new Intent(OrderDetailActivity.this, PartnerActivity.class)
                                .putExtra("orderId", orderId)
                                .putExtra("isCompany", isCompany)
                                .putExtra("operationType", operationType)
                                .putExtra("hasMaster", false)
                        );
                    }
                });
                messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        messageDialog.dismiss();
                        presenter.copyWorker(OrderDetailActivity.this, orderId);
                    }
                });
                messageDialog.show();
                break;

            // Record 6 opens the report list with ishide false and record 11 with ishide true;
            // both do nothing while orderId is -1.
            case 6:   //查看报告
                if (orderId != -1) {
                    startActivityReportListActivity(orderId, false);
                }
                break;
            case 11:   //查看报告
                if (orderId != -1) {
                    startActivityReportListActivity(orderId, true);
                }
                break;

            case 5://维修报告
                startActivity(new Intent(OrderDetailActivity.this, MaintenanceReportActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("type", 1)
                        .putExtra("currentBoardBean", contentBean)
                );
                break;

            case 10:
                presenter.corWorkerBegin(this, orderId);
                break;
            case 8://接单
                // The expected time is formatted as "yy年MM月dd日 HH:mm "; before that time the
                // dialog asks the worker to arrive at the address by then, after it asks whether
                // to accept an overdue booking.
                String currentTime = TimeUtils.dateToStr(new Date(contentBean.getExpectedTime()), "yy年MM月dd日 HH:mm ");
                String message = ((System.currentTimeMillis() < contentBean.getExpectedTime()) ?
                        "请在" + currentTime + "赶到" + contentBean.getAddress() : "当前时间已经超过维修预约时间，您是否继续接单？");

                MessageDialog dialog = new MessageDialog(this, message);
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // Accepting sends an empty reason with true; the "workerApply" reply posts
                        // OrderEventBus(1001) and reloads.
                        presenter.workerApply(OrderDetailActivity.this, orderId, "", true);
                    }
                });
                dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case 9:
                //拒绝理由书写
                MessageEditTextDialog messageEditTextDialog = new MessageEditTextDialog(OrderDetailActivity.this,
                        "提示", "请输入拒绝理由");
                messageEditTextDialog.setNoOnclickListener(new MessageEditTextDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        messageEditTextDialog.dismiss();
                    }
                });
                messageEditTextDialog.setYesOnclickListener(new MessageEditTextDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String content) {
                        // An empty reason shows a toast and keeps the dialog open; only a
                        // non-empty reason is sent, with false.
                        if (TextUtils.isEmpty(content)) {
                            MyToast.makeTosht(OrderDetailActivity.this, "请填写拒绝理由");
                        } else {
                            messageEditTextDialog.dismiss();
                            presenter.workerApply(OrderDetailActivity.this, orderId, content, false);
                        }
                    }
                });
                messageEditTextDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Evaluation (10017), cancellation (10018) and payment (10019) reload the order only when
        // the screen returns RESULT_OK.
        if ((requestCode == 10017 || requestCode == 10018 || requestCode == 10019) && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * The event is sticky, so a chat message posted before this screen registered is still
     * delivered. Before the order has loaded it is kept and applied once showData has set
     * contentBean. It is removed after handling so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(RongSenderUserIdEvenBus userIdEvenBus) {
        // Returning without removal keeps the event sticky, so showData can apply it after the
        // first load.
        if (contentBean == null) {
            return;
        }
        // Matches when the sender id equals the demand user id as decimal text, for example sender
        // "57" and demandUserId 57, and the order number equals the event's number after trimming.
        if (TextUtils.equals(userIdEvenBus.getSenderUserId(), String.valueOf(contentBean.getDemandUserId())) && TextUtils.equals(contentBean.getNumber(), userIdEvenBus.getOrderNumber().trim())) {
            adapter.setSenderUserId(true);
        }
        // Removed whether or not it matched, so a non-matching event is not applied again on the
        // next load.
        EventBus.getDefault().removeStickyEvent(userIdEvenBus);
    }
}
