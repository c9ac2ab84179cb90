/*
 * Wraps DataManager calls for adding report items, uploading their images, loading device details
 * and fetching asset parameters. Each request runs on the RxJava io scheduler and delivers its
 * result on the Android main thread. setListener must run first, because it both stores the
 * contract listener and creates the DataManager that every request method dereferences. Replies
 * reach listener.onSuccess or listener.onFail with a string tag naming the operation, so one
 * listener can tell them apart. Each method returns its Subscription so the caller can
 * unsubscribe.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.DeviceItemBean;
import online.melvelor.worker.bean.ParmsMainBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.ParmsBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceReportItemActivityContract;
import online.melvelor.worker.utils.StrUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceReportItemActivityModel {

    /**
     * Receives every result from all request methods; replaced on each setListener call.
     */
    private MaintenanceReportItemActivityContract.onGetData listener;
    private DataManager manager;

    /**
     * Calling a request method before this leaves manager null, so the first manager call throws
     * NullPointerException. Calling it again swaps the listener and builds a new DataManager, so
     * later requests use the new pair.
     */
    public void setListener(MaintenanceReportItemActivityContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

    /**
     * Array form of the image upload. Both overloads report under the same "addReportItemImage"
     * tag, so the listener cannot tell which one answered.
     */
    public Subscription addReportItemImage(Context context, String[] images) {
        return manager.addReportItemImage(images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> response) {
                        // Status 1 is the only success code. Any other status goes to onFail
                        // together with the whole response, so the listener can read the server's
                        // reply.
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"addReportItemImage");
                        }else {
                            listener.onFail(response,"addReportItemImage");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener hears of the transport error before ApiSubscriber's own
                        // onError handling runs.
                        listener.onFail(e,"addReportItemImage");
                        super.onError(e);
                    }
                });
    }

    /**
     * Single-string form; it uses the same callbacks and tag as the array form above.
     */
    public Subscription addReportItemImage(Context context,String image) {
        return manager.addReportItemImage(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> response) {
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"addReportItemImage");
                        }else {
                            listener.onFail(response,"addReportItemImage");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"addReportItemImage");
                        super.onError(e);
                    }
                });
    }

    /**
     * Positional form that forwards all twenty field values to DataManager in the same order. Keep
     * the order in step with DataManager.addReportItem: neighbouring parameters such as width and
     * height, or worderId and userId, share a type, so a swap would still compile.
     */
    public Subscription addReportItem(Context context,int type,int itemId, String itemName, int reportId, int number,double width,double height, String unit, String description,String images,String videoUrl, double price, String serialNumber, int state, String location, String latitude, int worderId, int userId, int lifecycle,String skillUrl) {
        return manager.addReportItem(type,itemId, itemName, reportId, number,width,height, unit, description,images,videoUrl,price, serialNumber, state, location, latitude, worderId, userId, lifecycle,skillUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> response) {
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"addReportItem");
                        }else {
                            listener.onFail(response,"addReportItem");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"addReportItem");
                        super.onError(e);
                    }
                });
    }

    /**
     * Map form: the field values travel in param instead of as positional arguments. The reply
     * carries the same "addReportItem" tag as the positional form.
     */
    public Subscription addReportItem(Context context,int type,HashMap<String,Object> param) {
        return manager.addReportItem(type,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> response) {
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"addReportItem");
                        }else {
                            listener.onFail(response,"addReportItem");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e,"addReportItem");
                        super.onError(e);
                    }
                });
    }

    public Subscription deviceItem(Context context, String assetId) {
        return manager.deviceItem(assetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<DeviceItemBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<DeviceItemBean> response) {
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"deviceItem");
                        }else {
                            listener.onFail(response,"deviceItem");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the add and upload methods, here ApiSubscriber's onError runs
                        // before the listener is told.
                        super.onError(e);
                        listener.onFail(e,"deviceItem");
                    }
                });
    }

    /**
     * Builds ParmsMainBean groups, each holding its ParmsBean options, by parsing the raw JSON
     * body by hand. The subscriber is built without a Context. The listener is called only on
     * success: a status other than 1, a parse exception or a transport error produces no listener
     * call.
     */
    public Subscription assetParameters(int assertId, int workOrderId) {
        // The asset id travels as a string, so 12 becomes "12".
        return manager.assetParameters(assertId + "",workOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body once; all later parsing works from
                            // result.
                            String result = responseBody.string();
                            Log.e("设备参数列表", result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status")==1){
                                List<ParmsMainBean> parmsMainBeans = new ArrayList<>();
                                // org.json's get throws JSONException for a missing key rather
                                // than returning null. An absent data key therefore ends in the
                                // catch below, and nothing reaches the listener.
                                if (jsonObject.get("data")!=null){
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < data.length(); i++) {
                                        ParmsMainBean parmsMainBean = new ParmsMainBean();

                                        JSONObject obj = data.getJSONObject(i);
                                        // Each value is cast to the type of its default argument.
                                        // A value of another type makes the cast throw
                                        // ClassCastException, which the catch below swallows,
                                        // dropping the whole list.
                                        parmsMainBean.setId((Integer) StrUtil.convertObjectFromJson(obj, "parameterId", -1));
                                        parmsMainBean.setTitle((String) StrUtil.convertObjectFromJson(obj, "parameterName", ""));
                                        List<ParmsBean> parmsBeans = new ArrayList<>();
                                        // Same rule as for data: a missing values key throws and
                                        // abandons the whole parse. Only an empty values array
                                        // gives this group an empty option list.
                                        if (obj.get("values")!=null){
                                            JSONArray values = obj.getJSONArray("values");
                                            for (int j = 0; j < values.length(); j++) {
                                                ParmsBean parmsBean = new ParmsBean();
                                                JSONObject values2Object = values.getJSONObject(j);
                                                // For example
                                                // {"parameterValueId":5,"parameterValue":"A","selected":true}
                                                // becomes a ParmsBean with id 5, name A and select
                                                // true.
                                                parmsBean.setId((Integer) StrUtil.convertObjectFromJson(values2Object, "parameterValueId", -1));
                                                parmsBean.setParmsName((String)StrUtil.convertObjectFromJson(values2Object, "parameterValue", ""));
                                                parmsBean.setSelect((Boolean)StrUtil.convertObjectFromJson(values2Object, "selected", false));
                                                parmsBeans.add(parmsBean);
                                            }
                                        }
                                        parmsMainBean.setParmsBeans(parmsBeans);
                                        parmsMainBeans.add(parmsMainBean);
                                    }
                                }
                                // Delivered even when data is an empty array, in which case the
                                // listener gets an empty list.
                                listener.onSuccess(parmsMainBeans,"assetParameters");
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed; the listener is not notified.
                            e.printStackTrace();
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
