/*
 * Shows a list of orders in a RecyclerView and reports whether it is empty through the personal
 * flag of a sticky HomeOrderEventBus event. init caches and initializes the presenter, then
 * initView builds the adapter over orderBeans and requests orders with the last argument false.
 * showData refills orderBeans in place, substituting one page-type-1 placeholder when the result
 * is empty. Any HomeGetOrderEventBus event repeats the same request.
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
import online.melvelor.worker.eventbus.HomeGetOrderEventBus;
import online.melvelor.worker.eventbus.HomeOrderEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.HomeFragmentPresenter;
import online.melvelor.worker.ui.adapter.HomeOrderListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.HomeFragmentContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HomeNewsFragment extends BaseMvpFragment<HomeFragmentPresenter, HomeFragmentContract.IHomeFragmentView> implements HomeFragmentContract.IHomeFragmentView {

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
        // Sets the inherited isPrepared flag whenever the layout id is requested.
        isPrepared = true;
        return R.layout.fragment_home_news;
    }

    @Override
    protected void init() {

        // Kept in a field so getMessage can skip refreshing until init has run.
        presenter = getPresenter();
        presenter.init();
        // Must follow the presenter assignment, because initView calls presenter.getOrder.
        initView();
    }

    /**
     * Created in initView and reused: each load overwrites its personal flag and posts the same
     * object again.
     */
    private HomeOrderEventBus homeOrderEventBus;
    @Override
    protected HomeFragmentPresenter CreatePresenter() {
        return new HomeFragmentPresenter();
    }

    /**
     * Failures are ignored, so the list keeps its previous contents.
     */
    @Override
    public void onFail(Object o) {

    }

    @Override
    public void showData(Object o, String type) {
        // Results of any other type are ignored.
        if (TextUtils.equals(type, "getOrder")) {
            // The adapter shares this list, so it is cleared and refilled rather than replaced.
            orderBeans.clear();
            // The raw cast requires o to be an ArrayList; any other type throws
            // ClassCastException.
            ArrayList<OrderBean.DataBean> dataBeans = (ArrayList) o;
            orderBeans.addAll(dataBeans);
            // With zero orders the list ends up holding one placeholder bean of page type 1, and
            // the personal flag is false.
            if (orderBeans.size() == 0){
                OrderBean.DataBean dataBean = new OrderBean.DataBean();
                dataBean.setPageType(1);
                orderBeans.add(dataBean);
                adapter.notifyDataSetChanged();

                homeOrderEventBus.setPersonal(false);
                EventBus.getDefault().postSticky(homeOrderEventBus);
            }else{
                homeOrderEventBus.setPersonal(true);
                // Sticky posting lets subscribers that register later still receive the latest
                // flag.
                EventBus.getDefault().postSticky(homeOrderEventBus);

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
        // Longitude and latitude come from BaseApplication.newInstance, converted to strings by
        // concatenation.
        presenter.getOrder(getActivity(), BaseApplication.newInstance.currentLongitude + "", BaseApplication.newInstance.currentLatitude + "", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(HomeGetOrderEventBus homeGetOrderEventBus) {
        // Every HomeGetOrderEventBus event triggers a refresh, delivered on the main thread,
        // regardless of its contents.
        if (presenter != null){
            presenter.getOrder(getActivity(), BaseApplication.newInstance.currentLongitude + "", BaseApplication.newInstance.currentLatitude + "", false);
        }
    }
}
