/*
 * Shows one order's details as a list and drives the actions a worker can take on it. Each action
 * goes through OrderDetailPresenter, whose success and failure both come back to showData or
 * onFail tagged with the request name. Most successful actions end by calling initData, so the
 * list, the title-bar button and the cached order fields are always rebuilt from a fresh server
 * response. Chat with the order's participants is opened through RongIM. EventBus messages from
 * other screens, including a sticky message naming a chat sender, also trigger a reload or update
 * the adapter.
 */
package online.melvelor.worker.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.ImGroupBean;
import online.melvelor.worker.bean.ListInspectorsBean;
import online.melvelor.worker.bean.ListRepairorsBean;
import online.melvelor.worker.bean.MarketBean;
import online.melvelor.worker.bean.OrderContentBean;
import online.melvelor.worker.bean.OrderDetailBean;
import online.melvelor.worker.bean.OrderDetailsAllBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.eventbus.AddWorkersOfOrderEvEntBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.OrderDetailEventBus;
import online.melvelor.worker.eventbus.OrderEventBus;
import online.melvelor.worker.eventbus.RongSenderUserIdEvenBus;
import online.melvelor.worker.eventbus.SubmitReportEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.OrderDetailPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.activity.PartnerActivity;
import online.melvelor.worker.ui.activity.PayActivity;
import online.melvelor.worker.ui.adapter.RongOrderDetailAdapter;
import online.melvelor.worker.ui.contract.OrderDetailContract;
import online.melvelor.worker.utils.LocationMessageUtil;
import online.melvelor.worker.utils.MessageLockOutUtil;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MessageEditTextDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields fall into two groups: those read from the launching intent in initView, and those copied
 * from the latest "getData" response in showData and used later by click handlers.
 */
@BindEventBus
public class RongOrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter, OrderDetailContract.IOrderDetailView> implements OrderDetailContract.IOrderDetailView {

    /**
     * The same list instance is handed to the adapter at construction and refilled in place on
     * every load, so the adapter always sees the current rows.
     */
    private ArrayList<Object> orderDetails;
    private RongOrderDetailAdapter adapter;
    private OrderDetailsAllBean detailsAllBean;
    /**
     * Stays -1 when the intent has no "id" extra; clickButton cases 6, 11 and 12 check for that
     * value before opening another screen.
     */
    private int orderId;
    /**
     * Set only when the screen is opened from a market row; the sign-up label, the communication
     * button and the group-chat extras all read it.
     */
    private MarketBean.DataBean selectMarketBean;
    private ImGroupBean imGroupBean;
    /**
     * workerId and workerName are written by the adapter's click and long-click listeners, and the
     * delete-helper dialog reads them.
     */
    private int workerId;

    @BindView(R.id.rv_order_detail)
    RecyclerView rv_order_detail;
    private String workerName;
    private OrderDetailPresenter presenter;
    boolean isClick = false;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_sign_up_order)
    TextView tv_sign_up_order;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private OrderContentBean contentBean;
    /**
     * Copied from the first OrderDetailBean of the last load; setEvaluateAddCancelOrderType uses
     * it to decide whether the title bar offers cancelling.
     */
    private boolean canCancelOrder;
    private boolean isEvaluate;
    private ArrayList<OrderDetailBean> orderDetail;
    /**
     * operationType and currentUserRole together decide whether the title bar shows the evaluation
     * state instead of the cancel action.
     */
    private int operationType;
    private int currentUserRole;
    /**
     * Text from the server, shown as the confirmation message before the cancel screen opens.
     */
    private String demandCancelAlert;
    /**
     * True only once the order is evaluated; passed to EvaluateActivity so it knows the evaluation
     * already exists.
     */
    private boolean isFinish = false;
    /**
     * Taken from the last load and forwarded to PartnerActivity and PayActivity.
     */
    public boolean isCompany = false;


    @BindView(R.id.tv_communication_order)
    TextView tv_communication_order;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;


    @Override
    protected OrderDetailPresenter CreatePresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Order matters: the presenter must exist before any request, initView must read orderId and
     * build the adapter before initData sends it, and the listeners are attached to that adapter
     * afterwards.
     */
    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initLIstener();
    }

    /**
     * Pull-to-refresh only reloads; load-more is turned off because the whole order comes back in
     * one response.
     */
    private void initLIstener() {
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // A click on an inspector or repairer row only records who was chosen; a click on the
        // order content row also opens the order's group chat.
        adapter.setOnClickListener(new RongOrderDetailAdapter.OnClickListener() {
            @Override
            public void onItemClick(Object bean) {
                if (bean instanceof ListInspectorsBean) {
                    ListInspectorsBean listInspectorsBean = (ListInspectorsBean) bean;
                    workerId = listInspectorsBean.getId();
                    workerName = listInspectorsBean.getNickname();
                } else if (bean instanceof ListRepairorsBean) {
                    ListRepairorsBean listRepairorsBean = (ListRepairorsBean) bean;
                    workerId = listRepairorsBean.getId();
                    workerName = listRepairorsBean.getNickname();
                } else if (bean instanceof OrderContentBean) {
                    OrderContentBean listRepairorsBean = (OrderContentBean) bean;
                    workerId = listRepairorsBean.getDemandUserId();
                    // The group chat opens only when both the group id and the group name are
                    // non-empty.
                    if (!TextUtils.isEmpty(((OrderContentBean) bean).getChatGroupId()) && !TextUtils.isEmpty(((OrderContentBean) bean).getChatGroupName())) {
                        // Clears the adapter's sender marker before the chat opens;
                        // getMessage(RongSenderUserIdEvenBus) is what sets it to true.
                        adapter.setSenderUserId(false);
                        RongIM.getInstance().startGroupChat(RongOrderDetailActivity.this, ((OrderContentBean) bean).getChatGroupId(), ((OrderContentBean) bean).getChatGroupName());
                    }
                }
            }
        });
        // A long press on a helper row records that worker and asks whether to remove them from
        // the order.
        adapter.setOnLongClickListener(new RongOrderDetailAdapter.OnLongClickListener() {
            @Override
            public void onItemLongClick(Object bean, int operationType) {
                if (bean instanceof ListInspectorsBean) {
                    ListInspectorsBean listInspectorsBean = (ListInspectorsBean) bean;
                    workerId = listInspectorsBean.getId();
                    workerName = listInspectorsBean.getNickname();
                }
                if (bean instanceof ListRepairorsBean) {
                    ListRepairorsBean listRepairorsBean = (ListRepairorsBean) bean;
                    workerId = listRepairorsBean.getId();
                    workerName = listRepairorsBean.getNickname();
                }
                MessageDialog dialog = new MessageDialog(RongOrderDetailActivity.this, "是否删除协助人:" + workerName);
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // Success comes back as "delCorWorker" and reloads the list; a failure
                        // reloads through onFail.
                        presenter.delCorWorker(RongOrderDetailActivity.this, orderId, workerId);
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


    }

    /**
     * Used for the first load and every refresh; passes the application's current longitude before
     * latitude, and the reply arrives tagged "getData".
     */
    private void initData() {
        presenter.getData(this, orderId, BaseApplication.newInstance.currentLongitude, BaseApplication.newInstance.currentLatitude);
    }

    /**
     * Sets the sign-up label from the market row: a row with getIsSingnUp() equal to 1 shows the
     * signed-up text and a disabled button, any other value an enabled sign-up button.
     */
    private void initView() {
        orderDetails = new ArrayList<>();
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("id", -1);
            selectMarketBean = (MarketBean.DataBean) getIntent().getSerializableExtra("selectMarketBean");
            if (selectMarketBean != null) {
                if (selectMarketBean.getIsSingnUp() == 1) {
                    tv_sign_up_order.setText("已报名");
                    tv_sign_up_order.setEnabled(false);
                } else {
                    tv_sign_up_order.setText("直接报名");
                    tv_sign_up_order.setEnabled(true);
                }
            }
        }

        tv_title.setText("订单详情");
        rv_order_detail.addItemDecoration(new SpacesItemDecoration(-20));
        rv_order_detail.setLayoutManager(new MyLinearLayoutManager(this));
        detailsAllBean = new OrderDetailsAllBean();
        // The adapter starts with an empty OrderDetailsAllBean and an empty list; showData
        // replaces the bean and refills the list when the first response arrives.
        adapter = new RongOrderDetailAdapter(this, detailsAllBean, orderDetails);
        rv_order_detail.setAdapter(adapter);
        // The communication button shows only when the stored "chatInfo" value is exactly "1" and
        // the screen was opened from a market row, whose bean the group request reads (from an
        // order chat card there is none). The click handler checks chatInfo again.
        if (TextUtils.equals("1", SharedPreferencesUtils.getString(this, "chatInfo")) && selectMarketBean != null) {
            tv_communication_order.setVisibility(View.VISIBLE);
        } else {
            tv_communication_order.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the request tag; any tag not matched here is ignored apart from stopping the
     * refresh spinner.
     */
    @Override
    public void showData(Object body, String TAG) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (TextUtils.equals("getData", TAG)) {
            OrderDetailsAllBean orderDetailsAllBean = (OrderDetailsAllBean) body;
            orderDetails.clear();
            // orderDetails is cleared before the add, so repeated loads never duplicate rows.
            orderDetails.addAll(orderDetailsAllBean.getOrderDetails());
            adapter.setOrderDetailsAllBean(orderDetailsAllBean, orderDetails);
            isCompany = orderDetailsAllBean.isCompanyWorker();
            contentBean = orderDetailsAllBean.getContentBean();
            // A sticky sender message that arrived before contentBean was loaded is still held by
            // EventBus, because getMessage returns early without removing it; now that contentBean
            // is set it is applied here.
            RongSenderUserIdEvenBus pendingSender = EventBus.getDefault().getStickyEvent(RongSenderUserIdEvenBus.class);
            if (pendingSender != null) {
                getMessage(pendingSender);
            }
            orderDetail = orderDetailsAllBean.getOrderDetail();
            // Only the first OrderDetailBean feeds the cached fields. A null list becomes an empty
            // one, and the cached fields then keep their previous values.
            if (orderDetail != null) {
                OrderDetailBean orderDetailBean = orderDetailsAllBean.getOrderDetail().get(0);
                operationType = orderDetailBean.getOperationType();
                currentUserRole = orderDetailBean.getCurrentUserRole();
                canCancelOrder = orderDetailBean.isCanCancelOrder();
                isEvaluate = orderDetailBean.isEvaluate();
                demandCancelAlert = orderDetailBean.getDemandCancelAlert();
            } else {
                orderDetail = new ArrayList<>();
            }
            // The right-hand title button starts disabled on each load;
            // setEvaluateAddCancelOrderType enables it again only for the evaluated or cancellable
            // states.
            title_bar_right_layout.setEnabled(false);
            setEvaluateAddCancelOrderType();
        } else if (TextUtils.equals("chatTarget", TAG)) {
            BaseEntity<ChatTargetBean> entity = (BaseEntity) body;
            ChatTargetBean chatTargetBean = entity.getData();
            // The user type from the response is passed as the private chat's target id and the
            // nickname as its title.
            RongIM.getInstance().startPrivateChat(RongOrderDetailActivity.this, chatTargetBean.getUserType(), chatTargetBean.getNickname());
        } else if (TextUtils.equals("delCorWorker", TAG)) {
            initData();
        } else if (TextUtils.equals("createGroup", TAG)) {
            // The group created for the market row is opened through startGroupChat, which also
            // attaches the row's id and owner.
            imGroupBean = (ImGroupBean) body;
            startGroupChat(RongOrderDetailActivity.this, imGroupBean.getGroupId(), imGroupBean.getGroupName());
        } else if (TextUtils.equals("detectBegin", TAG) || TextUtils.equals("departure", TAG) || TextUtils.equals("corWorkerBegin", TAG)) {
            // After starting detection, departing, or starting as a helper, a "1" is stored under
            // "isStartLocation" and a location fetch begins before the reload.
            SharedPreferencesUtils.put(this, "isStartLocation", "1", SharedPreferencesUtils.datastore);
            LocationMessageUtil locationMessageUtil = new LocationMessageUtil();
            locationMessageUtil.getLocation(RongOrderDetailActivity.this);
            initData();
        } else if (TextUtils.equals("copyWorker", TAG)) {
            initData();
        } else if (TextUtils.equals("workerApply", TAG)) {
            // Posts code 1001 so subscribers to order events can react to the accept or reject
            // before this screen reloads.
            EventBus.getDefault().post(new OrderEventBus(1001));
            initData();
        } else if (TextUtils.equals("isLockout", TAG)) {
            BaseEntity<UserLockout> entity = (BaseEntity<UserLockout>) body;
            UserLockout lockout = entity.getData();
            // A locked account gets the lockout message and no sign-up dialog; a null lockout
            // counts as not locked.
            if (lockout != null && lockout.isLocked()) {
                MessageLockOutUtil.initMessageLockOut(this, lockout);
                return;
            }
            MessageDialog dialog = new MessageDialog(this, "确定报名此悬赏单？", "确定", "取消");
            dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog.dismiss();
                    // Signs up the user stored last in UserDao for this order; the
                    // "rewardChatSignUp" reply then switches the button to its signed-up state.
                    presenter.rewardChatSignUp(RongOrderDetailActivity.this, String.valueOf(orderId), UserDao.getLastUser().getUserId());
                }
            });
            dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (TextUtils.equals("rewardChatSignUp", TAG)) {
            // Matches the state initView sets when the market row already reports a sign-up.
            tv_sign_up_order.setText("已报名");
            tv_sign_up_order.setEnabled(false);
        }
    }

    private void startGroupChat(Context context,
                                String targetId,
                                String title) {
        // Lowercasing with Locale.US keeps the path segment the same on devices whose default
        // locale changes how letters are lowercased.
        Uri uri =
                Uri.parse("rong://" + context.getApplicationInfo().packageName)
                        .buildUpon()
                        .appendPath("conversation")
                        .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US))
                        .appendQueryParameter("targetId", targetId)
                        .appendQueryParameter("orderType", "1")
                        .appendQueryParameter("title", title)
                        .build();
        // The extras come from selectMarketBean, the market row this screen was opened from.
        final Intent intent =
                new Intent(Intent.ACTION_VIEW, uri)
                        .putExtra("orderId", String.valueOf(selectMarketBean.getId()))
                        .putExtra("chatUserId", selectMarketBean.getUserId());
        // Both extras read selectMarketBean, so this runs only after a "createGroup" reply to the
        // communication button.
        context.startActivity(intent);
    }

    /**
     * Adding helpers, submitting a report and an order-detail event each only trigger a full
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AddWorkersOfOrderEvEntBus eventBus) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SubmitReportEventBus eventBus) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(OrderDetailEventBus eventBus) {
        initData();
    }


    /**
     * Chooses what the right-hand title button shows: the evaluation state for matching roles once
     * operationType is past 9000, otherwise the cancel action if the order allows it.
     */
    private void setEvaluateAddCancelOrderType() {
        // The role is matched by digit substring, not equality: role 15 becomes "15", which
        // contains "1", so it matches; role 2 matches none of the listed strings.
        if (String.valueOf(currentUserRole).contains("1") || String.valueOf(currentUserRole).contains("5") || String.valueOf(currentUserRole).contains("9") || String.valueOf(currentUserRole).contains("8") || String.valueOf(currentUserRole).contains("16") || String.valueOf(currentUserRole).contains("17")) {
            // For example operationType 9001 enters this branch, while 9000 and 9003 fall through
            // to the cancel check below.
            if (operationType > 9000 && operationType != 9003) {
                // Not yet evaluated means the button is hidden and disabled here; the evaluation
                // screen is reached only after evaluation, with isFinish true.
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
        // When cancelling is not allowed the text is hidden, and the button stays disabled from
        // showData.
        if (canCancelOrder) {
            tv_right_text.setText("取消");
            tv_right_text.setVisibility(View.VISIBLE);
            title_bar_right_layout.setEnabled(true);
        } else {
            tv_right_text.setVisibility(View.GONE);
        }
    }


    /**
     * A failed "getData" only stops the spinner, so a failing load does not retry itself; any
     * other failed action reloads the order to show its real state.
     */
    @Override
    public void onFail(Object body, String TAG) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (!TextUtils.equals("getData", TAG)) {
            initData();
        }
    }


    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout, R.id.tv_communication_order, R.id.tv_sign_up_order})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                // Posts code 510 before closing so its subscribers learn the detail screen is
                // gone.
                MessageEvent event = new MessageEvent(510, 0, "");
                EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.title_bar_right_layout:
                // The button's current label decides the action, so it must match the text set in
                // setEvaluateAddCancelOrderType exactly.
                if (TextUtils.equals("取消", tv_right_text.getText().toString())) {
                    MessageDialog dialog = new MessageDialog(this, demandCancelAlert);
                    dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                            // Result 10018 comes back to onActivityResult, which reloads when the
                            // cancel screen returns RESULT_OK.
                            startActivityForResult(new Intent(RongOrderDetailActivity.this, CancelActivity.class).putExtra("orderId", orderId), 10018);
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
                    // Any other label opens evaluation for result 10017; isFinish tells that
                    // screen whether an evaluation already exists.
                    startActivityForResult(new Intent(this, EvaluateActivity.class).putExtra("orderId", orderId).putExtra("isFinish", isFinish), 10017);
                }
                break;
            case R.id.tv_communication_order:
                // The stored flag is checked again at click time; the group request uses the
                // market row's owner, the current user, the row id and its company id.
                if (TextUtils.equals(SharedPreferencesUtils.getString(this, "chatInfo"), "1")) {
                    presenter.createGroup(this, selectMarketBean.getUserId(), UserDao.getLastUser().getUserId(), String.valueOf(selectMarketBean.getId()), selectMarketBean.getCompanyId(), "1");
                }
                break;
            case R.id.tv_sign_up_order:
                // Sign-up starts with a lockout check; the dialog and the real sign-up follow only
                // in the "isLockout" reply.
                presenter.isLockout(-1);
                break;
        }

    }

    /**
     * 点击事件
     *
     * @param operationType
     */
    public void clickButton(int operationType) {
        // Maps an operation code to an action; most server calls end in showData with a tag that
        // reloads the order, and screens opened for a result reload through onActivityResult.
        switch (operationType) {

            case -7://侦测人员协助
                // Yes copies the original detection worker through copyWorker, whose reply
                // reloads; No opens the helper picker with hasMaster false.
                MessageDialog messageDialog = new MessageDialog(RongOrderDetailActivity.this, "是否使用原检测人员维修？", "是", "否");
                messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        messageDialog.dismiss();
                        startActivity(new Intent(RongOrderDetailActivity.this, PartnerActivity.class).putExtra("orderId", orderId).putExtra("isCompany", isCompany).putExtra("hasMaster", false));
                    }
                });
                messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        messageDialog.dismiss();
                        presenter.copyWorker(RongOrderDetailActivity.this, orderId);
                    }
                });
                messageDialog.show();

                break;
            case 0:
                // Same screen and extras as case 7, both with hasMaster true.
                startActivity(new Intent(this, PartnerActivity.class).putExtra("orderId", orderId).putExtra("isCompany", isCompany).putExtra("hasMaster", true));
                break;
            case 1://付费侦测
                presenter.detectBegin(RongOrderDetailActivity.this, orderId);
                break;
            case 3://查看报告
                startActivity(new Intent(this, MaintenanceReportActivity.class).putExtra("orderId", orderId).putExtra("currentBoardBean", contentBean).putExtra("type", 0));
                break;
            case 4://出发前往
                // Unlike initData, departure takes latitude before longitude.
                presenter.departure(RongOrderDetailActivity.this, orderId, BaseApplication.newInstance.currentLatitude, BaseApplication.newInstance.currentLongitude);
                break;
            case 5://提交侦测报告
                startActivity(new Intent(this, MaintenanceReportActivity.class).putExtra("orderId", orderId).putExtra("type", 1).putExtra("currentBoardBean", contentBean));
                break;
            case 6://选配件型号后提交
                if (orderId != -1) {
                    startActivity(new Intent(this, ReportListActivity.class).putExtra("orderId", orderId));
                }
                break;
            case 7://添加协助
                startActivity(new Intent(this, PartnerActivity.class).putExtra("orderId", orderId).putExtra("isCompany", isCompany).putExtra("hasMaster", true));
                break;
            case 8://接单
                // The expected time is in epoch milliseconds, formatted with two-digit year,
                // month, day and a 24-hour clock for the prompt.
                String time = TimeUtils.dateToStr(new Date(contentBean.getExpectedTime()), "yy年MM月dd日 HH:mm ");
                String str = "请在" + time + "赶到" + contentBean.getAddress();
                // If the expected time is still ahead the prompt gives the time and address; once
                // it has passed, the prompt asks whether to accept anyway.
                if (System.currentTimeMillis() < contentBean.getExpectedTime()) {
                    str = "请在" + time + "赶到" + contentBean.getAddress();
                } else {
                    str = "当前时间已经超过维修预约时间，您是否继续接单？";
                }

                MessageDialog dialog = new MessageDialog(RongOrderDetailActivity.this, str);
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // Accepting sends an empty reason with true; the "workerApply" reply posts
                        // the order event and reloads.
                        presenter.workerApply(RongOrderDetailActivity.this, orderId, "", true);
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
            case 9://拒绝接单
                MessageEditTextDialog messageEditTextDialog = new MessageEditTextDialog(this, "提示", "请输入拒绝理由");
                messageEditTextDialog.setNoOnclickListener(new MessageEditTextDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        messageEditTextDialog.dismiss();
                    }
                });
                messageEditTextDialog.setYesOnclickListener(new MessageEditTextDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String str) {
                        // An empty reason keeps the dialog open with a toast, so a rejection is
                        // always sent with some text.
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.show("请填写拒绝理由");
                        } else {
                            messageEditTextDialog.dismiss();
                            presenter.workerApply(RongOrderDetailActivity.this, orderId, str, false);
                        }
                    }
                });
                messageEditTextDialog.show();
                break;
            case 10://协助人员出发
                presenter.corWorkerBegin(RongOrderDetailActivity.this, orderId);
                break;
            case 11://手动加载报告
                if (orderId != -1) {
                    startActivity(new Intent(this, ReportListActivity.class).putExtra("orderId", orderId).putExtra("ishide", true));
                }
                break;
            case 12://去支付
                if (orderId != -1) {
                    // intValue drops any fraction, so a deposit of 0.5 becomes 0 and no payment
                    // screen opens; a positive amount opens PayActivity for result 10019.
                    if (orderDetail.get(0).getDeposit().intValue() > 0) {
                        startActivityForResult(new Intent(this, PayActivity.class).putExtra("typeName", "保证金").putExtra("orderId", orderId).putExtra("isCompany", isCompany).putExtra("price", orderDetail.get(0).getDeposit()), 10019);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sticky, so a sender posted before this screen existed is still delivered; it is applied only
     * when both the sender and the trimmed order number match the loaded order.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(RongSenderUserIdEvenBus eventBus) {
        // Returning before removal keeps the sticky event, so showData can apply it once the first
        // load sets contentBean.
        if (contentBean == null) {
            return;
        }
        // The sender id is compared with the order's demand user id as text, and the order numbers
        // must match exactly after the event's number is trimmed.
        if (TextUtils.equals(eventBus.getSenderUserId(), String.valueOf(contentBean.getDemandUserId())) && TextUtils.equals(contentBean.getNumber(), eventBus.getOrderNumber().trim())) {
            adapter.setSenderUserId(true);
        }
        // Removing the event after one check stops it from being applied again on a later load or
        // to another order's screen.
        EventBus.getDefault().removeStickyEvent(eventBus);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail_rong;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Evaluation, cancellation and payment results each reload the order, but only when the
        // screen returns RESULT_OK.
        if (requestCode == 10017 || requestCode == 10018 || requestCode == 10019) {
            if (resultCode == RESULT_OK) {
                initData();
            }
        }
    }

}
