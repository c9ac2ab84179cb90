/*
 * Fetches the data behind the home screen through DataManager and hands each piece to the listener
 * set by setListener. The listener tells the pieces apart by a string tag. getData merges three
 * requests into one stream and sorts each response by the runtime type of its data, while the
 * other methods each send one request. All requests run on the RxJava IO scheduler and call back
 * on the main thread. Some methods check the status field and some do not, and several leave out
 * some outcomes without any callback. setListener must run first, because it creates the
 * DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.AnnouncementWorkerBean;
import online.melvelor.worker.bean.IndexBalanceBean;
import online.melvelor.worker.bean.IndexBannerBean;
import online.melvelor.worker.bean.IndexIconBean;
import online.melvelor.worker.bean.IndexNews;
import online.melvelor.worker.bean.OrderBean;
import online.melvelor.worker.bean.TodayTheWeatherBean;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.HomeFragmentContract;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页model层
 */
public class HomeFragmentModel {
    private HomeFragmentContract.onGetData listener;
    private DataManager manager;
    private UserBean userBean;

    public void setListener(HomeFragmentContract.onGetData listener){
        this.listener=listener;
        // Every request method uses this manager, so it is null until this call has run.
        manager = new DataManager();
    }

    //获取首页信息
    public Subscription getData(final Context context){
        // The three requests are only built here. None of them runs until the merged stream below
        // is subscribed.
        Observable<BaseEntity<ArrayList<IndexIconBean>>> tools = manager.getTools();
        Observable<BaseEntity<IndexBalanceBean>>balance = manager.getBalance();
        Observable<BaseEntity<IndexNews>> homeNews= manager.getNews();
        // merge emits each response as soon as it arrives, so onNext runs once per source in
        // whatever order they finish. If any one source fails, the merged stream ends with
        // onError, and responses not yet delivered are lost.
        return Observable.merge(tools,balance,homeNews)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // The status is not checked in this method. A response with null data
                        // produces no callback at all.
                        if (baseEntity.getData()==null){
                            return;
                        }
                        // Responses are told apart by the runtime class of their data. For
                        // example, a list of IndexIconBean is reported as "IndexIconBean", and an
                        // IndexBalanceBean is reported as "IndexBalanceBean".
                        if (baseEntity.getData() instanceof ArrayList){
                            // An empty list is skipped; the element
                            // type is read from the first element only.
                            if (((ArrayList) baseEntity.getData()).isEmpty()){
                                return;
                            }
                            Object o = ((ArrayList) baseEntity.getData()).get(0);
                            // A list whose first element matches neither bean class is dropped
                            // without any callback.
                            if (o instanceof IndexIconBean){
                                ArrayList<IndexIconBean> data = (ArrayList<IndexIconBean>)baseEntity.getData();
                                listener.onSuccess(data,"IndexIconBean");
                            }else if (o instanceof AnnouncementWorkerBean){
                                ArrayList<AnnouncementWorkerBean> data = (ArrayList<AnnouncementWorkerBean>)baseEntity.getData();
                                listener.onSuccess(data,"announcementWorker");
                            }

                        }else if (baseEntity.getData() instanceof IndexBalanceBean){
                            IndexBalanceBean data = (IndexBalanceBean)baseEntity.getData();
                            listener.onSuccess(data,"IndexBalanceBean");
                        }else if (baseEntity.getData() instanceof IndexNews){
                            // Unlike the other branches, this one passes the whole response rather
                            // than the unwrapped data.
                            listener.onSuccess(baseEntity,"IndexNews");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error from any of the three merged sources is reported under the
                        // single tag "getData".
                        listener.onFail(e,"getData");
                    }

                });
    }

    //获取待办事宜
    public Subscription getOrder(final Context context,String key,String role,boolean isTurnStatus){
        // This subscriber is built without a Context, unlike the other requests in this model.
        return manager.getOrder(key, role, isTurnStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<OrderBean>>() {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Nothing is reported when the data is missing or the status is rejected.
                        // The listener hears back only if the data is an OrderBean whose inner
                        // data is an ArrayList.
                        if (baseEntity.getData()==null){
                            return;
                        }
                        if (baseEntity.getData() instanceof OrderBean){
                            if (((OrderBean)baseEntity.getData()).getData() instanceof ArrayList){
                                ArrayList<OrderBean.DataBean> data = (ArrayList<OrderBean.DataBean>) ((OrderBean)baseEntity.getData()).getData();
                                listener.onSuccess(data,"getOrder");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"getOrder");
                    }
                });
    }

    //获取用户信息
    public Subscription getUser(final Context context){
        return manager.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<UserInfoBean> baseEntity) {
                    // A status other than 1 produces no callback, so the listener hears nothing
                    // for a rejected response.
                    if (baseEntity.getStatus()==1){
                        listener.onSuccess(baseEntity,"getUser");
                    }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"getUser");
                    }
                });
    }

    //判断是否含有支付密码
    public Subscription checkHasPayPassword(final Context context){
        return manager.checkHasPayPassword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<Boolean>>(context) {
                    @Override
                    public void onNext(BaseEntity<Boolean> baseEntity) {
                        // As with getUser, a status other than 1 produces no callback. On success
                        // the whole response, with its Boolean data, is passed on.
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"checkHasPayPassword");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"checkHasPayPassword");
                    }
                });
    }

    //服务端获取公告
    public Subscription announcementWorker(final Context context){
        return manager.announcementWorker()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<AnnouncementWorkerBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<AnnouncementWorkerBean>> baseEntity) {
                        if (baseEntity.getStatus()==1){
                            // On success the listener receives the bare list of announcements.
                            // This uses the same tag, "announcementWorker", as the list branch in
                            // getData.
                            listener.onSuccess(baseEntity.getData(),"announcementWorker");
                        }else {
                            listener.onFail("","announcementWorker");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"announcementWorker");
                    }
                });
    }

    //判断进入添加目录还是更新目录
    public Subscription haveServiceCatalog(final Context context){
        return manager.haveServiceCatalog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<Boolean>>(context) {
                    @Override
                    public void onNext(BaseEntity<Boolean> baseEntity) {
                        if (baseEntity.getStatus()==1){
                            // On success only the Boolean data is passed on. The tag comment above
                            // this method says this value decides between adding a catalog and
                            // updating one.
                            listener.onSuccess(baseEntity.getData(),"haveServiceCatalog");
                        }else {
                            listener.onFail("","haveServiceCatalog");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"haveServiceCatalog");
                    }
                });
    }

    //获取天气预报
    public Subscription todayTheWeather(final Context context,double city ,double code){
        // city and code are forwarded unchanged to DataManager as doubles.
        return manager.todayTheWeather(city,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<TodayTheWeatherBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<TodayTheWeatherBean> baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"todayTheWeather");
                        }else{
                            listener.onFail("","todayTheWeather");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"todayTheWeather");
                    }
                });
    }

    //获取banner
    public Subscription getImageBeans(final Context context){
        return manager.getImageBeans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<IndexBannerBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<IndexBannerBean>> baseEntity) {
                        // The status is not checked. Any response with non-null data reaches
                        // onSuccess, and that includes an empty list.
                        if (baseEntity.getData()==null){
                            return;
                        }
                        ArrayList<IndexBannerBean> data = baseEntity.getData();
                        listener.onSuccess(data,"IndexBannerBean");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"IndexBannerBean");
                    }
                });
    }
}
