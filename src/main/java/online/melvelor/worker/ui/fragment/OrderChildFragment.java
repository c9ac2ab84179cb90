/*
 * Base fragment for order lists. It inflates a shared layout with a recycler view, a refresh
 * layout and an empty view, attaches itself to an OrderPersenter and leaves list handling to
 * subclasses through four abstract hooks. Requests go out through initChildData and delOrder.
 * Answers come back through the OrderView callbacks, which stop the loading dialog and the refresh
 * indicators and then call initListData or initDeleteData. EventBus events arrive on the main
 * thread and are either passed to initEventData or used to start a refresh.
 */
package online.melvelor.worker.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.eventbus.reEvent;
import online.melvelor.worker.service.activityview.OrderView;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.service.bean.EventBean.OrderInfoBean;
import online.melvelor.worker.service.bean.OrderBean;
import online.melvelor.worker.service.bean.ParmsBean;
import online.melvelor.worker.service.bean.WorkerPerson;
import online.melvelor.worker.service.persenter.OrderPersenter;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract  class  OrderChildFragment extends  Fragment implements OrderView{


    public Unbinder unbinder;
    public OrderPersenter orderPersenter = new OrderPersenter(getActivity());

    public Dialog mPgDialog;
    @BindView(R.id.mrecyclerview)
    public RecyclerView mrecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    public RelativeLayout empty;

    /**
     * Static, and set in initView to the most recently created instance.
     */
    public static OrderChildFragment newInstance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_order_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check avoids registering twice when the view is created again for the
        // same fragment, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // autoRefresh runs after initChildView, so whatever the subclass set up there is already
        // in place when the refresh starts.
        swipe_refresh_layout.autoRefresh();

        return view;
    }

    protected  abstract  void initChildView();

    protected  abstract  void initListData(List<OrderBean> list);

    protected  abstract  void initEventData(MessageEvent bean);

    protected  abstract  void initDeleteData();
    public View view;


    private void initView() {
        newInstance=this;
        mPgDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        orderPersenter.onCreate();
        orderPersenter.attachView(this);
        initChildView();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onSuccessParms(List<ParmsBean> beans) {

    }

    @Override
    public void onSuccess(int index) {
// Only index 10 leads to initDeleteData; every other index is ignored here.
if(index==10){
    initDeleteData();
}
    }

    @Override
    public void onSuccessInfo(List<OrderInfoBean> beans) {

    }

    @Override
    public void onSuccessWorkers(List<WorkerPerson> toPartInWorkers, List<WorkerPerson> workers) {

    }


    public OrderBean selectOrderBean;

    public  void   initChildData(String orderTab, String toPart, int pageIndex, boolean pubUuid){

        // When no user is stored, nothing is sent and no callback follows. The coordinates become
        // strings through concatenation, e.g. 116.4 becomes "116.4".
        if (UserDao.getLastUser()!=null) {
            orderPersenter.orderList(UserDao.getLastUser().getToken(), orderTab, toPart, true,
                    "" + BaseApplication.newInstance.currentLongitude, "" + BaseApplication.newInstance.currentLatitude, pageIndex, pubUuid);
        }

    }

    @Override
    public void onSuccess(List<OrderBean> beans) {
        if(mPgDialog.isShowing()){
            mPgDialog.dismiss();
        }
        // After unbind the bound fields are null, so an answer that arrives after onDestroy stops
        // here, before initListData is called.
        if (swipe_refresh_layout == null) {
            return;
        }
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }

        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
            // An empty result shows the end-of-list toast only during load-more. initListData
            // receives the empty list in either case.
            if(beans.size()==0){
                ToastUtils.show("到底了");
            }
        }
        initListData(beans);
    }

    @Override
    public void onSuccess(OrderBean bean) {

    }

    @Override
    public void onError(String msg) {
        if(mPgDialog.isShowing()){
            mPgDialog.dismiss();
        }
        // An error leaves the list as it is; only the dialog and the indicators are stopped.
        if (swipe_refresh_layout != null) {
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.finishRefresh();
            }
            if (swipe_refresh_layout.isLoading()) {
                swipe_refresh_layout.finishLoadmore();
            }
        }
    }






    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent bean){
        initEventData(bean);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(reEvent bean){
       // Only index 1 triggers a refresh; any other reEvent index is ignored.
       if(bean.getIndex()==1){
           swipe_refresh_layout.autoRefresh();

       }
    }
    public void updateSelect() {

        // Does nothing while the view is unbound or a refresh is already running, so repeated
        // calls start at most one refresh.
        if(swipe_refresh_layout!=null&&!swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.autoRefresh();
        }
    }

    public  void delOrder(OrderBean bean){
// The order is stored in a public field before the request, so subclasses can still read it after
// the answer arrives.
this.selectOrderBean=bean;
        Log.e("fasfsafa222",selectOrderBean.getPhone()+"@@@@@@@@@@");
        orderPersenter.orderTrash(UserDao.getLastUser().getToken(),bean.getOrderId());



    }

}
