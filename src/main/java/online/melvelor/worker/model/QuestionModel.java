/*
 * Fetches the FAQ list for a platform asset id and hands the listener the list itself rather than
 * its wrapper. The request runs on IO with callbacks on the main thread, and the whole response is
 * logged as JSON before the status is checked.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.AssetsFault;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.QuestionContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionModel {
    private DataManager manager;
    private QuestionContract.onGetData listener;

    /**
     * Call this before platformAssetFAQList, because manager is created only here.
     */
    public void setListener(QuestionContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription platformAssetFAQList(Context context,int id){
        return manager.platformAssetFAQList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<AssetsFault>>>() {
                    @Override
                    public void onNext(BaseEntity<ArrayList<AssetsFault>> result) {
                        Log.e("获取常见问题",new Gson().toJson(result));
                        if(result.getStatus() == 1){
                            listener.onSuccess(result.getData(),"platformAssetFAQList");
                        }else{
                            // Failure uses the one-argument onFail and passes only the server
                            // message.
                            listener.onFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go to the base subscriber and have their stack trace
                        // printed; the listener is not called for them.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

}
