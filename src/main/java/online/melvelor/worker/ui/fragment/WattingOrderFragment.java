/*
 * Shows a paged order board that stays locked until the worker's certification state allows it.
 * init asks the presenter for worker information. Replies tagged "getUserInfo" either show a
 * certification banner and turn off refresh and load-more, or reset to page 1 and load the list.
 * Replies tagged "endingList" fill boardBeans, which the adapter shares. EventBus messages reload
 * the list or query worker info again, and tapping the banner queries the user info and may open
 * the card activity.
 */
package online.melvelor.worker.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderDataBean;
import online.melvelor.worker.bean.OrderListBean;
import online.melvelor.worker.bean.WorkerIndex;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.OrderDetailEventBus;
import online.melvelor.worker.eventbus.reEvent;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.order.WattingOrderFragmentPresenter;
import online.melvelor.worker.ui.activity.balance.PersonCardActivity;
import online.melvelor.worker.ui.adapter.OrderListAdapter;
import online.melvelor.worker.ui.contract.order.WattingOrderFragmentContract;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class WattingOrderFragment extends BaseMvpFragment<WattingOrderFragmentPresenter, WattingOrderFragmentContract.IWattingOrderFragmentView> implements WattingOrderFragmentContract.IWattingOrderFragmentView {


    @BindView(R.id.rv_mrecyclerview_order)
    RecyclerView rv_mrecyclerview_order;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;

    @BindView(R.id.empty)
    RelativeLayout empty;

    private WattingOrderFragmentPresenter presenter;

    @BindView(R.id.rl_watting_attestation)
    RelativeLayout rl_watting_attestation;

    @BindView(R.id.tv_watting_attestation)
    TextView tv_watting_attestation;


    /**
     * Rows shown by the adapter; cleared only when a page-1 reply arrives, otherwise appended to.
     */
    private List<Object> boardBeans = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * 1-based page sent with each list request: refresh resets it, load-more increments it, and a
     * failure rolls it back.
     */
    private int page = 1;
    /**
     * Marks that the next user-info reply answers a banner tap, so only that reply may toast or
     * navigate.
     */
    private boolean isClick = false;
    private MessageDialog messageFailDialog;

    @Override
    protected int getLayoutResId() {
        isPrepared = true;
        return R.layout.activity_watting_order;

    }

    @Override
    protected void init() {

        // The presenter is cached and initialised before any listener or request can use it.
        presenter = getPresenter();
        presenter.init();
        initView();
        initListener();
        presenter.workerInformation();
    }

    private void initView() {
        tv_title.setText("看板");
        title_bar_left_layout.setVisibility(View.GONE);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mActivity);
        rv_mrecyclerview_order.setLayoutManager(manager);
        adapter = new OrderListAdapter(mActivity, boardBeans, "0");
        // With stable ids on, RecyclerView expects the adapter's getItemId to give each row a
        // fixed id.
        adapter.setHasStableIds(true);
        rv_mrecyclerview_order.setAdapter(adapter);
    }

    private void initListener(){

        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Restarting at page 1 makes showData clear the old rows before adding the new
                // ones.
                page = 1;

                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // If this page fails, onFail steps page back so the next load-more asks for it
                // again.
                page ++;

                initData();
            }
        });
    }


    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(OrderDetailEventBus event) {

        // Only operation type 1001 reloads from the first page; other types are ignored.
        if(event.getOperationType() == 1001){
            page = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(reEvent event) {

        if(event.getIndex() == 1){
            // isFirst comes from the base fragment; while it is true, the query is skipped.
            if(!isFirst) {
                presenter.workerInformation();
            }
        }
    }

    @Override
    protected WattingOrderFragmentPresenter CreatePresenter() {

        return new WattingOrderFragmentPresenter();
    }


    @Override
    public void showData(Object object, String tag) {
        // Both indicators are stopped before the tag is checked, so the spinner ends for any
        // reply.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if(TextUtils.equals("endingList",tag)){

            // Unchecked cast: for this tag the object must be a BaseEntity holding an
            // OrderListBean, or a ClassCastException follows.
            OrderListBean endingListEntity = ((BaseEntity<OrderListBean>) object).getData();
            List<OrderDataBean> termList = endingListEntity.getData();

            // Example: a refresh sets page to 1, so the list is cleared and then filled. A
            // load-more with page 2 keeps the rows and appends to them.
            if(page == 1){
                boardBeans.clear();
            }

            boardBeans.addAll(termList);

            adapter.notifyDataSetChanged();

            setEmpty();

        }else if(TextUtils.equals("getUserInfo",tag)){
            WorkerIndex workerIndex = ((BaseEntity<WorkerIndex>) object).getData();
            if(workerIndex != null){
                int userCertify = workerIndex.getUserCertifyState();
                // States -1, 0 and 2 lock the board and show the banner; state 0 gets one label,
                // and -1 and 2 get the other.
                if(userCertify == -1 || userCertify == 0 || userCertify == 2){
                    rl_watting_attestation.setVisibility(View.VISIBLE);

                    swipe_refresh_layout.setEnableRefresh(false);
                    swipe_refresh_layout.setEnableLoadmore(false);

                    if(userCertify == 0){
                        tv_watting_attestation.setText("进行中");
                    }else {
                        tv_watting_attestation.setText("去完成");
                    }
                }else {
                    // Any other state unlocks the board: the list is reloaded from page 1 and
                    // gesture paging is turned back on.
                    page = 1;
                    initData();

                    rl_watting_attestation.setVisibility(View.GONE);

                    swipe_refresh_layout.setEnableRefresh(true);
                    swipe_refresh_layout.setEnableLoadmore(true);
                }
                // Only after a tap: state 0 shows a toast, and -1 or 2 opens PersonCardActivity
                // with request code 10002. onActivityResult handles that result. Other states do
                // nothing more here.
                if(isClick){

                    if(userCertify == 0){
                        ToastUtils.show("实名认证正在审核中...");

                    }
                    if(userCertify == -1 || userCertify == 2){
                        Intent intent = new Intent(mActivity, PersonCardActivity.class);
                        startActivityForResult(intent,10002);
                    }
                }
                // Cleared so that later replies not caused by a tap stay silent.
                isClick = false;
            }
        }
    }


    /**
     * Shows the list when it has rows and the empty view when it has none.
     */
    private void setEmpty(){
        if(boardBeans.size() > 0){
            rv_mrecyclerview_order.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }else{
            rv_mrecyclerview_order.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(Object object, String tag) {

        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        // Example: a load-more with page 3 fails, page returns to 2, and the next load-more asks
        // for 3 again. Page never drops below 1.
        if(page >1){
            page --;
        }

        // Called on failure too, so a failed first load with no rows still shows the empty view.
        setEmpty();
    }

    @OnClick({R.id.rl_watting_attestation})
    void onClick(View v){
        int vId = v.getId();
        if(vId == R.id.rl_watting_attestation){
            isClick = true;
            // The reply reaches showData with isClick set, which decides between the toast and the
            // card activity.
            presenter.getUserInfo();
        }
    }


    protected void initData() {
        // Sends the current page, so the callers set page before calling this.
        presenter.endingList(mActivity,page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the card activity (request 10002) queries the user info
        // again, which may unlock the board.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 10002){
                presenter.getUserInfo();
            }
        }
    }
}
