/*
 * Fetches one page of devices through DataManager and hands the listener the device rows, not the
 * whole response. The request runs on the RxJava IO scheduler and calls back on the main thread.
 * setListener must run first, because it creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.EquipmentListContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EquipmentListModel {
    private EquipmentListContract.onGetData listener;
    private DataManager manager;

    public void setListener(EquipmentListContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    //设备列表
    public Subscription deviceList(final Context context, int currentPage,int pageSize,int type, Integer id, String deviceName){
        // The paging, type, id and name filters come from the caller, while the last argument is
        // always -1. id is a boxed Integer, so a caller may pass null.
        return manager.deviceList(currentPage,pageSize, type,id,deviceName,-1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<Device>>(context) {
                    @Override
                    public void onNext(BaseEntity<Device> baseEntity) {
                        // Every response is converted to JSON with a new Gson instance and logged
                        // at error level, whether or not it succeeded.
                        Log.e("设备列表",new Gson().toJson(baseEntity));
                        if (baseEntity.getStatus()==1){
                            // The rows are nested two levels deep, inside the response and then
                            // inside Device. The cast requires that the inner list really is an
                            // ArrayList, otherwise a ClassCastException is raised here.
                            ArrayList<Device.DataBean> data = (ArrayList<Device.DataBean>)baseEntity.getData().getData();
                            listener.onSuccess(data,"deviceList");
                        }else {
                            // A failed status reports only the message String. A thrown error
                            // reports the Throwable instead. The listener therefore receives two
                            // different argument types under the one tag "deviceList".
                            listener.onFail(baseEntity.getMsg(),"deviceList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"deviceList");
                    }
                });
    }
}
