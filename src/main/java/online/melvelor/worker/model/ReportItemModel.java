/*
 * Sends report-item submissions, image uploads and lookups to the server through a DataManager,
 * and hands each outcome to one ReportItemContract listener. Every request method builds an Rx
 * chain that runs the call on the IO scheduler and delivers the result on the Android main thread.
 * Each method then returns the Subscription so the caller can unsubscribe. Results reach the
 * listener through onSuccess or onFail together with a tag string naming the request, which is how
 * one shared listener tells the answers apart. setListener has to run before any request, because
 * it is also where the DataManager is created.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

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
import online.melvelor.worker.ui.contract.ReportItemContract;
import online.melvelor.worker.utils.StrUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportItemModel {
    /**
     * Created only in setListener; until then it is null, and every request method would throw a
     * NullPointerException at its first call.
     */
    private DataManager manager;
    private ReportItemContract.onGetData listener;
    /**
     * Stores the listener and creates a new DataManager on every call, so calling it twice also
     * replaces the manager.
     */
    public void setListener(ReportItemContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }
    //提交报告项目
    public Subscription addItem(final Context context,String assetBarCode,String title,String parameters,String remark,String
    images,String laborPrice,String spareCost,String couponCode,String maintenanceContent,String repairContent,int maintenanceType,int repairType,int reportType,int damageType,int supplementaryType,String supplementaryNote,String latitude,String longitude){
        // Field-by-field version of the submission. The JSON body must carry an integer status: 1
        // calls onSuccess and any other value calls onFail, both with the ResponseBody. A body
        // that is not JSON or has no status is caught, logged and shown as a long Toast, and in
        // that case the listener hears nothing.
        return manager.addItem(assetBarCode,title,parameters,remark,images,laborPrice,spareCost,couponCode,maintenanceContent,repairContent,maintenanceType,repairType,reportType,damageType,supplementaryType,supplementaryNote,latitude,longitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String str = responseBody.string();
                    Log.e("报告项提交返回",str);
                    JSONObject jb=new JSONObject(str);
                    if (jb.getInt("status")==1){
                        listener.onSuccess(responseBody,"addItem");
                    }else {
                        listener.onFail(responseBody,"addItem");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据解析异常", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Transport errors pass the Throwable itself, so onFail payloads in this class can
                // be a ResponseBody, a Throwable or a BaseEntity, and the listener has to check
                // the type.
                listener.onFail(e,"addItem");
            }
        });
    }
    //返回资产参数列表
    public Subscription assetParameters(int categoryId,int maintenancetype){
        // The category id is sent as text, so 12 becomes "12". This uses the ApiSubscriber
        // constructor without a Context. On a status other than 1, a parse failure or a network
        // error, the listener is not called at all and only a stack trace is printed.
        return manager.assetParameters(categoryId+"",maintenancetype).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String str = responseBody.string();
                    Log.e("设备参数列表",str);
                    JSONObject jb=new JSONObject(str);
                    if (jb.getInt("status")==1){
                        // Builds one ParmsMainBean per entry of data, each holding the ParmsBean
                        // list parsed from that entry's values array.
                        List<ParmsMainBean> parmsMainBeans = new ArrayList<>();
                        if (jb.get("data")!=null){
                            JSONArray jsonArray = jb.getJSONArray("data");
                            for (int i = 0;i<jsonArray.length();i++){
                                ParmsMainBean parmsMainBean = new ParmsMainBean();
                                JSONObject job = jsonArray.getJSONObject(i);
                                // If convertObjectFromJson returns something other than an
                                // Integer, this cast throws ClassCastException. The catch below
                                // takes it, so the whole result is dropped, not just this entry.
                                parmsMainBean.setId((Integer) StrUtil.convertObjectFromJson(job,"parameterId",-1));
                                parmsMainBean.setTitle((String) StrUtil.convertObjectFromJson(job,"parameterName",""));
                                List<ParmsBean> parmsBeans = new ArrayList<>();
                                if (job.get("values")!=null){
                                    JSONArray parmsArray = job.getJSONArray("values");
                                    // parameterValueId, parameterValue and selected feed the id,
                                    // name and select of each ParmsBean, kept in the array's
                                    // order.
                                    for (int j =0;j<parmsArray.length();j++){
                                        ParmsBean parmsBean = new ParmsBean();
                                        JSONObject child = parmsArray.getJSONObject(j);
                                        parmsBean.setId((Integer) StrUtil.convertObjectFromJson(child,"parameterValueId",-1));
                                        parmsBean.setParmsName((String) StrUtil.convertObjectFromJson(child,"parameterValue",""));
                                        parmsBean.setSelect((Boolean) StrUtil.convertObjectFromJson(child,"selected",false));
                                        parmsBeans.add(parmsBean);
                                    }
                                }
                                parmsMainBean.setParmsBeans(parmsBeans);
                                parmsMainBeans.add(parmsMainBean);
                            }
                        }
                        // Reached even when data is an empty array, in which case the listener
                        // gets an empty list.
                        listener.onSuccess(parmsMainBeans,"assetParameters");
                    }
                } catch (Exception e) {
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
    //提交报告项目
    public Subscription addItem(final Context context, HashMap<String,Object> map){
        // Map-based version of addItem. The HashMap goes to DataManager unchanged, and the reply
        // is handled exactly like the field-by-field overload under the same "addItem" tag, so the
        // listener cannot tell which overload produced a result.
        return manager.addItem(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String str = responseBody.string();
                    Log.e("报告项提交返回",str);
                    JSONObject jb=new JSONObject(str);
                    if (jb.getInt("status")==1){
                        listener.onSuccess(responseBody,"addItem");
                    }else {
                        listener.onFail(responseBody,"addItem");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据解析异常", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail(e,"addItem");
            }
        });
    }

    //获取设备报告项
    public Subscription deviceItem(final Context context,String assetBarCode){
        // The reply arrives already converted into BaseEntity<DeviceItemBean>, so no JSON is
        // parsed here. Status 1 passes the whole entity to onSuccess; anything else passes it to
        // onFail.
        return manager.deviceItem(assetBarCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<DeviceItemBean>>(context) {
            @Override
            public void onNext(BaseEntity<DeviceItemBean> listBaseEntity) {
                if (listBaseEntity.getStatus()==1){
                    listener.onSuccess(listBaseEntity,"deviceItem");
                }else {
                    listener.onFail(listBaseEntity,"deviceItem");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail(e,"deviceItem");
            }
        });
    }
    //多张照片上传
    public Subscription addReportItemImage(final Context context,String[] filePaths){
        // Uploads several files by path in one request and shares the "addReportItemImage" tag
        // with the single-file overload below. Unlike the other methods, onError notifies the
        // listener before calling the ApiSubscriber's own onError.
        return manager.addReportItemImage(filePaths).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity.getStatus()==1){
                    listener.onSuccess(stringBaseEntity,"addReportItemImage");
                }else {
                    listener.onFail(stringBaseEntity,"addReportItemImage");
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onFail(e,"addReportItemImage");
                super.onError(e);
            }
        });
    }
    //单张照片上传
    public Subscription addReportItemImage(final Context context,String filePaths){
        // Single-path overload whose callbacks match the array version, so a listener sees the
        // same tag and payload types from both.
        return manager.addReportItemImage(filePaths).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity.getStatus()==1){
                    listener.onSuccess(stringBaseEntity,"addReportItemImage");
                }else {
                    listener.onFail(stringBaseEntity,"addReportItemImage");
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onFail(e,"addReportItemImage");
                super.onError(e);
            }
        });
    }
}
