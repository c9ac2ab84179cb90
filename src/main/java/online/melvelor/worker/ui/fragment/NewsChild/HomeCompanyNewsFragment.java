/*
 * Shows a list of orders in a RecyclerView and reports whether that list is empty through a sticky
 * HomeOrderEventBus event. init caches and initializes the presenter, then initView builds the
 * adapter over orderBeans and starts the first getOrder request with its last argument true.
 * Results come back through showData, which refills orderBeans in place and sets the event's
 * company flag. A MessageEvent of type 510 asks the presenter for the orders again, with that
 * argument false.
 */
package online.melvelor.worker.ui.fragment.NewsChild;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.bean.OrderBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.HomeOrderEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.HomeFragmentPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.adapter.HomeOrderListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.HomeFragmentContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HomeCompanyNewsFragment extends BaseMvpFragment<HomeFragmentPresenter, HomeFragmentContract.IHomeFragmentView> implements HomeFragmentContract.IHomeFragmentView {

    @BindView(R.id.home_message_recyclerview)
    RecyclerView home_message_recyclerview;

    MyLinearLayoutManager linearLayoutManager;
    /**
     * 首页待处理工单，进行中工单adapter
     */
    HomeOrderListRecyclerViewAdapter adapter;

    /**
     * 首页待处理工单、进行中工单bean
     */
    List<OrderBean.DataBean> orderBeans = new ArrayList<>();

    private HomeFragmentPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_news;
    }

    @Override
    protected void init() {

        // Kept in a field so getMessage can check it for null if an event arrives before init has
        // run.
        presenter = getPresenter();
        presenter.init();
        // Must follow the presenter assignment, because initView calls presenter.getOrder.
        initView();
    }

    /**
     * Created in initView and reused: each load overwrites its company flag and posts the same
     * object again.
     */
    private HomeOrderEventBus homeOrderEventBus;
    @Override
    protected HomeFragmentPresenter CreatePresenter() {
        return new HomeFragmentPresenter();
    }

    /**
     * Failures are ignored, so the list keeps whatever it last showed.
     */
    @Override
    public void onFail(Object o) {

    }

    @Override
    public void showData(Object o, String type) {
        // Results of any other type are ignored.
        if (TextUtils.equals(type, "getOrder")) {
            // The adapter holds this same list, so it is emptied and refilled in place rather than
            // replaced.
            orderBeans.clear();
            // The raw cast requires o to be an ArrayList; any other type throws ClassCastException
            // here.
            ArrayList<OrderBean.DataBean> dataBeans = (ArrayList) o;
            orderBeans.addAll(dataBeans);
            // An empty result becomes one placeholder bean with page type 1, so the list holds
            // exactly one item, and the company flag is set to false.
            if (orderBeans.size() == 0){
                OrderBean.DataBean dataBean = new OrderBean.DataBean();
                dataBean.setPageType(1);
                orderBeans.add(dataBean);
                adapter.notifyDataSetChanged();

                homeOrderEventBus.setCompany(false);
                // Sticky posting keeps the latest event, so subscribers that register later still
                // receive the current flag.
                EventBus.getDefault().postSticky(homeOrderEventBus);

            }else{
                homeOrderEventBus.setCompany(true);
                EventBus.getDefault().postSticky(homeOrderEventBus);
                // Only the non-empty branch makes the list visible.
                home_message_recyclerview.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initView(){
        homeOrderEventBus = new HomeOrderEventBus();
        linearLayoutManager = new MyLinearLayoutManager(getActivity());
        home_message_recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new HomeOrderListRecyclerViewAdapter(getActivity(), orderBeans);
        home_message_recyclerview.setAdapter(adapter);
        // Coordinates are read from BaseApplication.newInstance and turned into strings by
        // concatenating an empty string.
        presenter.getOrder(getActivity(), BaseApplication.newInstance.currentLongitude + "", BaseApplication.newInstance.currentLatitude + "", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        // Delivered on the main thread; only events of type 510 trigger a refresh.
        if (messageEvent.getType() == 510){
            if (presenter != null){
                presenter.getOrder(getActivity(), BaseApplication.newInstance.currentLongitude + "", BaseApplication.newInstance.currentLatitude + "", false);
            }
        }
    }
}
