/*
 * Sends the worker-authorization requests through DataManager and reports each outcome to the
 * listener installed by setListener. Each public method builds a request, runs it on the RxJava IO
 * scheduler and delivers the result on the Android main thread. A response with status 1 goes to
 * onSuccess, any other status goes to onFail, and a thrown error goes to onFail as well. Every
 * callback carries a fixed string tag naming the method that started it, so a single listener can
 * tell the five requests apart. setListener must be called before any request, because it is also
 * where the DataManager is created.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.EmpowerContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmpowerModel {
    /**
     * Receives every result of this model, and is replaced wholesale on each setListener call. It
     * is read only inside the callbacks, so it must still be set when a response arrives.
     */
    private EmpowerContract.onGetData listener;
    /**
     * This field stays null until setListener runs. Calling a request method before that throws a
     * NullPointerException.
     */
    private DataManager manager;

    /**
     * Storing the listener and creating the DataManager happen together here, so this call is the
     * setup step that every request method depends on.
     */
    public void setListener(EmpowerContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    //判断有一个授权
    public Subscription getWorkerAuth(final Context context, int workerId) {
        // The returned Subscription lets the caller unsubscribe, for example when the screen goes
        // away, so that no callback reaches a listener that is gone.
        return manager.getWorkerAuth(workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<Integer>>(context) {
                    @Override
                    public void onNext(BaseEntity<Integer> baseEntity) {
                        // Only status 1 counts as success. Any other value, including 0 or a
                        // negative number, is passed to onFail together with the whole response,
                        // so the listener can still read its message.
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"getWorkerAuth");
                        }else {
                            listener.onFail(baseEntity,"getWorkerAuth");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base ApiSubscriber handles the error first, and only then is the
                        // listener told. In this case the listener receives the Throwable itself
                        // rather than a response object.
                        super.onError(e);
                        listener.onFail(e,"getWorkerAuth");
                    }
                });
    }

    //设置授权
    public Subscription authsset(final Context context, int workerId, int sourceType){
        // This follows the same flow as getWorkerAuth, with workerId and sourceType passed
        // straight through. The response is read only for its status.
        return manager.authsset(workerId,sourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"authsset");
                        }else {
                            listener.onFail(baseEntity,"authsset");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"authsset");
                    }
                });
    }

    //授权给员工
    public Subscription employee(final Context context, String name,String mobile){
        // name and mobile are passed straight through without any check here. Success and failure
        // are reported under the tag "employee".
        return manager.employee(name,mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"employee");
                        }else {
                            listener.onFail(baseEntity,"employee");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"employee");
                    }
                });
    }

    //授权给好友
    public Subscription firends(final Context context, String mobile){
        // The tag "firends" is spelled exactly as the listener must compare it. Changing it here
        // means changing it on the listener side as well.
        return manager.firends(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"firends");
                        }else {
                            listener.onFail(baseEntity,"firends");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"firends");
                    }
                });
    }

    //授权给好友并抄送给企业
    public Subscription companyfirends(final Context context, String mobile){
        // This differs from firends only in the DataManager call it makes and in its tag.
        return manager.companyfirends(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity,"companyfirends");
                        }else {
                            listener.onFail(baseEntity,"companyfirends");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"companyfirends");
                    }
                });
    }
}
