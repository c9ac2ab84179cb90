/*
 * Drives the order home page: it shows per-state order counts as badges on four entries and opens
 * the matching screen when an entry is tapped. Counts are requested through the presenter's
 * workerListCount. That request is reached from pull-to-refresh, from autoRefresh when the page
 * becomes visible, or from the two EventBus subscribers. The answer returns through showData,
 * which ends the refresh and updates each badge; onFail only ends the refresh.
 */
package online.melvelor.worker.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerListCountBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.OrderDetailEventBus;
import online.melvelor.worker.eventbus.OrderEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.OrderMainFragmentPresenter;
import online.melvelor.worker.ui.activity.maintenance.OrderMaintenanceActvity;
import online.melvelor.worker.ui.activity.order.UnFinishAndFinishAndCancelOrderActivity;
import online.melvelor.worker.ui.activity.order.WaitingOrderActivity;
import online.melvelor.worker.ui.contract.OrderMainFragmentContract;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OrderMainFragment1 extends BaseMvpFragment<OrderMainFragmentPresenter, OrderMainFragmentContract.OrderMainFragmentView> implements OrderMainFragmentContract.OrderMainFragmentView {
    @BindView(R.id.tv_title_ordermain)
    TextView tv_title;
    @BindView(R.id.tv_mark_waiting_order)
    TextView tv_mark_waiting_order;
    @BindView(R.id.tv_mark_received_order)
    TextView tv_mark_received_order;
    @BindView(R.id.tv_mark_complete_order)
    TextView tv_mark_complete_order;
    @BindView(R.id.tv_mark_canceled_order)
    TextView tv_mark_canceled_order;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout swipe_refresh_layout;


    private OrderMainFragmentPresenter presenter;

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initLinstener();
    }

    private void initLinstener() {
        // Load-more is turned off, so the layout only offers pull-down refresh, and its listener
        // reloads the counts.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a reload. The null check covers calls made before the
        // views are bound; in that case no refresh happens.
        if (isVisibleToUser) {
            if (swipe_refresh_layout != null) {
                // Starts the refresh, which runs the OnRefreshListener set in initLinstener and so
                // calls initData.
                swipe_refresh_layout.autoRefresh();
            }
        }
    }

    private void initData() {
        // The count request is only sent while a last user is stored; with none, the badges keep
        // whatever they showed before.
        if (UserDao.getLastUser() != null) {
            presenter.workerListCount(mActivity);
        }
    }

    private void initView() {
        tv_title.setText("订单");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_order1;
    }

    @Override
    protected OrderMainFragmentPresenter CreatePresenter() {
        return new OrderMainFragmentPresenter();
    }

    /**
     * Any OrderEventBus message reloads the counts on the main thread, whatever the message
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(OrderEventBus orderEventBus) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(OrderDetailEventBus message) {
        // Only operation type 1001 reloads the counts; other types are ignored.
        if (message.getOperationType() == 1001) {
            initData();
        }
    }

    @Override
    public void showData(Object response, String type) {
        // The refresh spinner is stopped for every response type, before the type is checked.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }

        if (TextUtils.equals("workerListCount", type)) {
            // The response is cast to BaseEntity<WorkerListCountBean>. The four counts map DB to
            // waiting, YB to received, YWC to complete and YQX to canceled.
            WorkerListCountBean workerListCountBean = ((BaseEntity<WorkerListCountBean>) response).getData();
            // Every badge follows the same rule: a count above 0 is shown, a count above 99 is
            // replaced by 99+, and 0 or less hides the badge. For example, DB 7 shows 7, DB 150 is
            // first set to 150 and then overwritten with 99+, and DB 0 hides the waiting badge.
            if (workerListCountBean.getDB() > 0) {
                tv_mark_waiting_order.setVisibility(View.VISIBLE);
                tv_mark_waiting_order.setText("" + workerListCountBean.getDB());
                if (workerListCountBean.getDB() > 99) {
                    tv_mark_waiting_order.setText("99+");
                }
            } else {
                tv_mark_waiting_order.setVisibility(View.GONE);
            }

            if (workerListCountBean.getYB() > 0) {
                tv_mark_received_order.setVisibility(View.VISIBLE);
                tv_mark_received_order.setText("" + workerListCountBean.getYB());
                if (workerListCountBean.getYB() > 99) {
                    tv_mark_received_order.setText("99+");
                }
            } else {
                tv_mark_received_order.setVisibility(View.GONE);
            }

            if (workerListCountBean.getYWC() > 0) {
                tv_mark_complete_order.setVisibility(View.VISIBLE);
                tv_mark_complete_order.setText("" + workerListCountBean.getYWC());
                if (workerListCountBean.getYWC() > 99) {
                    tv_mark_complete_order.setText("99+");
                }
            } else {
                tv_mark_complete_order.setVisibility(View.GONE);
            }

            if (workerListCountBean.getYQX() > 0) {
                tv_mark_canceled_order.setVisibility(View.VISIBLE);
                tv_mark_canceled_order.setText("" + workerListCountBean.getYQX());
                if (workerListCountBean.getYQX() > 99) {
                    tv_mark_canceled_order.setText("99+");
                }
            } else {
                tv_mark_canceled_order.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(Object response, String type) {
        // Failures only stop the refresh; the badges keep the last counts shown.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.rl_finish_order, R.id.rl_cancel_order, R.id.rl_waiting_order, R.id.rl_received_order, R.id.rl_maintenance_order})
    void onClick(View view) {
        // The three list states reuse one activity with a state extra: received sends 1, finished
        // sends 2 and canceled sends 3. The waiting and maintenance entries open their own
        // activities.
        switch (view.getId()) {
            case R.id.rl_finish_order://完成
                toUnFinishAndFinishAndCancelOrderActivity("2");
                break;
            case R.id.rl_cancel_order://取消
                toUnFinishAndFinishAndCancelOrderActivity("3");
                break;
            case R.id.rl_waiting_order://待办
                startActivity(new Intent(mActivity, WaitingOrderActivity.class));
                break;
            case R.id.rl_received_order://已办
                toUnFinishAndFinishAndCancelOrderActivity("1");
                break;
            case R.id.rl_maintenance_order://保养
                startActivity(new Intent(mActivity, OrderMaintenanceActvity.class));
                break;
        }
    }

    /**
     * 跳转已办、完成、取消 界面
     *
     * @param state
     */
    private void toUnFinishAndFinishAndCancelOrderActivity(String state) {
        // The state is passed as a String extra under the key state, not as an int.
        startActivity(new Intent(mActivity, UnFinishAndFinishAndCancelOrderActivity.class).putExtra("state", state));
    }
}
