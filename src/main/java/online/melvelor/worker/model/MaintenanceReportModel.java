/*
 * Issues report-related network calls: a query by asset id, submitting, updating and
 * repair-reporting, picture uploads and item deletion. Every method subscribes on the io
 * scheduler, delivers on the Android main thread and answers through the contract listener with a
 * tag naming the operation. Calls typed as BaseEntity read getStatus directly. submitReport,
 * repairReport and reportUpdate instead receive a raw ResponseBody and parse its status field with
 * org.json. setListener must run before any request, since it creates the DataManager they all
 * use.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.QueryByTypeBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.MaintenanceReportContract;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceReportModel {


    private MaintenanceReportContract.onGetData listener;
    private DataManager manager;

    /**
     * A request made before this call dereferences a null manager; each call creates a new
     * DataManager.
     */
    public void setListener(MaintenanceReportContract.onGetData listener) {
        this.listener = listener;
        this.manager = new DataManager();
    }

    /**
     * Only the first element of the returned list is used. Its comma-separated images string is
     * expanded into ImageBean entries before the bean goes to the listener.
     */
    public Subscription queryByType(Context context, int assetId) {
        return manager.queryByType(assetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<ArrayList<QueryByTypeBean>>>(context) {
                    @Override
                    public void onNext(BaseEntity<ArrayList<QueryByTypeBean>> response) {
                        if (response.getStatus() == 1){
                            ArrayList<QueryByTypeBean> queryByTypeBeans = response.getData();
                            // A null or empty list still counts as success: the listener receives
                            // a newly constructed QueryByTypeBean through onSuccess, not onFail.
                            if (queryByTypeBeans!=null&&queryByTypeBeans.size()!=0){
                                QueryByTypeBean queryByTypeBean = queryByTypeBeans.get(0);
                                String images = queryByTypeBean.getImages();
                                List<ImageBean> imageBeans = new ArrayList<>();
                                if (!TextUtils.isEmpty(images)){
                                    // For example "a.jpg,b.jpg" yields two ImageBeans.
                                    // String.split drops trailing empty pieces, so "a.jpg," gives
                                    // one, but an inner gap such as "a.jpg,,b.jpg" gives an entry
                                    // with an empty URL.
                                    String[] split = images.split(",");
                                    List<String> s = Arrays.asList(split);
                                    for (int i = 0; i < s.size(); i++) {
                                        
                                        ImageBean imageBean = new ImageBean();
                                        String str = s.get(i);
                                        // Each URL is stored both as imageUrl and as skilUrl, with
                                        // type fixed at 1.
                                        imageBean.setType(1);
                                        imageBean.setImageUrl(str);
                                        imageBean.setSkilUrl(str);
                                        imageBeans.add(imageBean);
                                    }
                                }
                                // Set even when images was null or empty, so a bean taken from the
                                // list always carries a list, possibly empty.
                                queryByTypeBean.setImageBeans(imageBeans);
                                listener.onSuccess(queryByTypeBean,"queryByType");
                            }else {
                                QueryByTypeBean queryByTypeBean = new QueryByTypeBean();
                                listener.onSuccess(queryByTypeBean,"queryByType");
                            }
                        }else {
                            // The failure carries an empty string rather than the response, so no
                            // server reply reaches the listener here.
                            listener.onFail("","queryByType");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiSubscriber's onError runs first, then the listener is told.
                        super.onError(e);
                        listener.onFail(e,"queryByType");
                    }
                });
    }

    /**
     * status and type are longs here and are passed unchanged to DataManager.
     */
    public Subscription submitReport(Context context, int workerOrderId, String content, String images, long status, long type) {
        return manager.submitReport(workerOrderId, content,images, status,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read with string() for the status check. The listener
                            // then receives the ResponseBody object itself, not result or the
                            // parsed JSON.
                            String result = responseBody.string();
                            Log.e("提交", result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status")==1){
                                listener.onSuccess(responseBody,"submitReport");
                            }else {
                                // A non-1 status reports an empty string. Unparseable JSON or a
                                // missing status key lands in the catch and reports the exception
                                // instead.
                                listener.onFail("","submitReport");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFail(e,"submitReport");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"submitReport");
                    }
                });

    }

    /**
     * Same reply handling as submitReport, under the "repairReport" tag.
     */
    public Subscription repairReport(Context context, int workerOrderId, String content, String userName, String userMobile) {
        return manager.repairReport(workerOrderId, content,userName, userMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            Log.e("提交", result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status")==1){
                                listener.onSuccess(responseBody,"repairReport");
                            }else {
                                listener.onFail("","repairReport");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFail(e,"repairReport");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"repairReport");
                    }
                });
    }

    /**
     * Uploads one file reference for a work order. Status 1 is success; anything else passes the
     * whole response to onFail.
     */
    public Subscription uploadPic(Context context, int workerOrderId, String file) {
        return manager.uploadPic(workerOrderId,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> response) {
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"uploadPic");
                        }else {
                            listener.onFail(response,"uploadPic");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"uploadPic");
                    }
                });
    }

    /**
     * Uploads a list of ImageBean entries with a type code; the reply is handled like uploadPic
     * under the "uploadImage" tag.
     */
    public Subscription uploadImage(Context context, List<ImageBean> files,int type) {
        return manager.uploadImage(files, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> response) {
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"uploadImage");
                        }else {
                            listener.onFail(response,"uploadImage");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"uploadImage");
                    }
                });
    }

    /**
     * id is a String here, unlike the int work order ids of submitReport and repairReport.
     */
    public Subscription reportUpdate(Context context, String id, String content, String images) {
        return manager.reportUpdate(id, content,images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            Log.e("修改报告", result);
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status")==1){
                                listener.onSuccess(responseBody,"reportUpdate");
                            }else {
                                // Unlike submitReport and repairReport, a non-1 status passes the
                                // ResponseBody itself to onFail rather than an empty string.
                                listener.onFail(responseBody,"reportUpdate");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFail(e,"reportUpdate");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"reportUpdate");
                    }
                });
    }

    public Subscription delItem(Context context, String reportItemId) {
        return manager.delItem(reportItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    @Override
                    public void onNext(BaseEntity response) {
                        if (response.getStatus() == 1){
                            listener.onSuccess(response,"delItem");
                        }else {
                            listener.onFail(response,"delItem");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e,"delItem");
                    }
                });
    }
}
