package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.AreaAllAddress;
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.AssetsListContract;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the data for the asset list screen: asset catalogs, paged device lists and area lists.
 * setListener must run first, because it creates the DataManager. Each request runs on the IO
 * scheduler and calls back on the main thread. Success calls onSuccess with the unwrapped data and
 * a tag. Failure uses the one-argument onFail, with an empty string or the server message. Some
 * outcomes call the listener with nothing at all, as noted on each method.
 */
public class AssetsListModel {
    private DataManager manager;
    private AssetsListContract.onGetData listener;

    public void setListener(AssetsListContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * workerId is passed as the second argument of assetCatalogList.
     */
    public Subscription getData(Context context, String name, int workerId) {
        return manager.assetCatalogList(name, workerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<Asset>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<Asset>> assetBaseEntity) {
                        // Logs the whole response as JSON on every reply, before the status is
                        // checked.
                        Log.e("系统列表", new Gson().toJson(assetBaseEntity));
                        if (assetBaseEntity.getStatus() == 1) {
                            // With status 1 and null data, neither onSuccess nor onFail is called,
                            // so the screen gets no callback.
                            if (assetBaseEntity.getData() != null) {
                                ArrayList<Asset> assets = assetBaseEntity.getData();
                                listener.onSuccess(assets, "assetCatalogList");
                            }
                        } else {
                            listener.onFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("");
                    }
                });
    }

    /**
     * Passes null as the fourth DataManager argument, so that filter is never sent from this
     * method.
     */
    public Subscription deviceList(Context context, int pageNum, int pageSize, int areaId, String deviceCode, int workerId) {
        return manager.deviceList(pageNum, pageSize, areaId, null, deviceCode, workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<Device>>(context) {
                    @Override
                    public void onNext(BaseEntity<Device> deviceBaseEntity) {
                        Log.e("设备列表", new Gson().toJson(deviceBaseEntity));
                        if (deviceBaseEntity.getStatus() == 1) {
                            Device data = deviceBaseEntity.getData();
                            // The list is read without a null check, so this branch expects the
                            // server to return a list, possibly empty.
                            if (data.getData().size()>0) {
                                // The instanceof check on the first element decides whether the
                                // list is cast and delivered. If the first element is not a
                                // Device.DataBean, no callback is made at all.
                                if (data.getData().get(0) instanceof Device.DataBean) {
                                    ArrayList<Device.DataBean> dataBeans = (ArrayList<Device.DataBean>) data.getData();
                                    listener.onSuccess(dataBeans, "deviceList");
                                }
                            }else{
                                // An empty page still calls onSuccess, with a new empty list, so
                                // the listener can clear or stop paging.
                                ArrayList<Device.DataBean> dataBeans = new ArrayList<>();
                                listener.onSuccess(dataBeans, "deviceList");
                            }

                        } else {
                            // Forwards the server's message, where getData's failure branch sends
                            // an empty string.
                            listener.onFail(deviceBaseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("");
                    }
                });
    }

    /**
     * Fetches every area available to the worker and reports under the tag "allAreaList".
     */
    public Subscription allAreaList(Context context, int workerId) {
        return manager.allAreaList(workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<AreaAllAddress>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<AreaAllAddress>> arrayListBaseEntity) {
                        if (arrayListBaseEntity.getStatus() == 1) {
                            listener.onSuccess(arrayListBaseEntity.getData(), "allAreaList");

                        } else {
                            listener.onFail(arrayListBaseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error only prints the stack trace and never reaches the
                        // listener, so the screen is not told that the request failed.
                        e.printStackTrace();
                    }
                });
    }
    /**
     * Fetches areas that have devices, filtered by code and workerId. It reports under the tag
     * "hasDeviceAreaList" and handles errors the same way as allAreaList.
     */
    public Subscription hasDeviceAreaList(Context context, int code, int workerId) {
        return manager.hasDeviceAreaList(code,workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<AreaAllAddress>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<AreaAllAddress>> arrayListBaseEntity) {
                        if (arrayListBaseEntity.getStatus() == 1) {
                            listener.onSuccess(arrayListBaseEntity.getData(), "hasDeviceAreaList");

                        } else {
                            listener.onFail(arrayListBaseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }
}
