/*
 * Loads the industry list used for the worker's service catalog and saves the chosen industry
 * through DataManager. Both requests run on the RxJava IO scheduler and call back on the main
 * thread. On status 1 the listener receives only the response data, with a tag. Otherwise it
 * receives a single message String, which is empty after a thrown error. setListener must be
 * called first, because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.GetSettingBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.GetSettingContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取服务目录model层
 */
public class GetSettingModel {
    private GetSettingContract.onGetData listener;
    private DataManager manager;

    public void setListener(GetSettingContract.onGetData listener){
        this.listener=listener;
        manager=new DataManager();
    }

    //查询工人所属行业与系统内同行业行业
    public Subscription getData(final Context context){
        // This request takes no arguments, so the server decides which industries come back.
        return manager.industrySystem()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<GetSettingBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<GetSettingBean>> baseEntity) {
                        // The full response is serialized with Gson and logged at error level
                        // every time a response arrives.
                        Log.e("服务目录",new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus()==1){
                            listener.onSuccess(baseEntity.getData(),"getData");
                        }else{
                            // The failure callback takes no tag. A failure from getData and one
                            // from updateSetting therefore reach the listener in the same form,
                            // told apart only by their text.
                            listener.onFail(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After a thrown error the listener receives an empty String, and the
                        // stack trace is printed only after that call.
                        listener.onFail("");
                        e.printStackTrace();
                    }
                });
    }
    //更新服务目录
    public Subscription updateSetting(final Context context,int industryId){
        // industryId is sent as given, and it is not checked against the list returned by getData.
        return manager.updateSetting(industryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        Log.e("修改服务目录",new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus()==1){
                            // On success only the String data is passed on, not the whole
                            // response, under the tag "updateSetting".
                            listener.onSuccess(baseEntity.getData(),"updateSetting");
                        }else{
                            listener.onFail(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("");
                        e.printStackTrace();
                    }
                });
    }
}
