/*
 * Fetches the inspection reports of an asset, and the fee list and the report list of an order. It
 * passes each result to one ReportListContract listener under a tag naming the request. Each
 * method runs its request on the IO scheduler, handles the reply on the Android main thread and
 * returns the Subscription. outReportList parses raw JSON by hand into ReportBean objects with
 * nested ReportItemBean and ImageBean lists, while feeList and reportList receive BaseEntity
 * objects that DataManager has already converted. setListener must be called first, since it
 * creates the DataManager.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderFeeListBean;
import online.melvelor.worker.bean.OrderReportReportListBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.bean.PriceBean;
import online.melvelor.worker.service.bean.ReportBean;
import online.melvelor.worker.service.bean.ReportItemBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.ReportListContract;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportListModel {
    private DataManager manager;
    private ReportListContract.onGetData listener;
    /**
     * Creates the DataManager as well as storing the listener; a request made before this runs
     * would dereference a null manager.
     */
    public void setListener(ReportListContract.onGetData listener){
        this.listener = listener;
        manager = new DataManager();
    }
    //获取检测列表内容
    public Subscription outReportList(final Context context, final int assetBarId){
        // assetBarId goes to DataManager.reportQuery. The reply must be a JSON object with an
        // integer status. Status 1 with a data array gives onSuccess with a List<ReportBean> in
        // array order; any other status gives onFail with an empty string as payload.
        return manager.reportQuery(assetBarId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String str = responseBody.string();
                    Log.e("检测列表内容",str);
                    int status = new JSONObject(str).getInt("status");
                    if (status==1){

                        String data = new JSONObject(str).getString("data");
                        // A JSON null "data" comes back from getString as the text "null"; in that
                        // case the listener receives an empty list.
                        if (!data.equals("null")){
                            List<ReportBean> list = new ArrayList<>();
                            // If data is present but not an array, getJSONArray throws and the
                            // catch reports onFail, so a partly built list never reaches
                            // onSuccess.
                            JSONArray arr = new JSONObject(str).getJSONArray("data");
                            for (int i = 0;i<arr.length();i++){
                                JSONObject listdata = arr.getJSONObject(i);
                                ReportBean reportBean = new ReportBean();
                                // images is one comma-separated string. For example, "a.jpg,b.jpg"
                                // gives two ImageBeans of type 1 whose imageUrl and skilUrl hold
                                // the same path, and an empty string gives none. String.split
                                // drops trailing empty pieces, so "a.jpg," still gives one bean,
                                // while ",a.jpg" gives an empty first path.
                                String images = (String) StrUtil.convertObjectFromJson(listdata,"images","");
                                List<ImageBean> imageBeans = new ArrayList<>();
                                if (!images.equals("")){
                                    List<String> imges = Arrays.asList(images.split(","));
                                    for (int j = 0; j< imges.size();j++){
                                        ImageBean imageBean = new ImageBean();
                                        String im = imges.get(j);
                                        imageBean.setType(1);
                                        imageBean.setImageUrl(im);
                                        imageBean.setSkilUrl(im);
                                        imageBeans.add(imageBean);
                                    }
                                }
                                reportBean.setImageBeans(imageBeans);
                                // Every report needs an items array. If one report lacks it,
                                // getJSONArray throws and the whole call ends in onFail instead of
                                // skipping that report.
                                JSONArray items = listdata.getJSONArray("items");
                                List<ReportItemBean> reportItemBeans = new ArrayList<>();
                                for (int j=0;j<items.length();j++){
                                    JSONObject obj = items.getJSONObject(j);
                                    ReportItemBean itemBean = new ReportItemBean();
                                    itemBean.setId((Integer) StrUtil.convertObjectFromJson(obj,"itemId",-1));
                                    // Timestamps are cast to Long before formatting. If
                                    // convertObjectFromJson returns another type for
                                    // itemCreateTime, formReportTime or warrantyTime, the cast
                                    // throws ClassCastException and the whole list falls through
                                    // to the catch.
                                    itemBean.setTime(TimeUtils.dateFormat((Long) StrUtil.convertObjectFromJson(obj,"itemCreateTime",0L)));
                                    // Casting an Object with (int) casts to Integer and then
                                    // unboxes, so repairPrice and devicePrice must come back as
                                    // Integer values. The same holds for totalPrice and formId
                                    // below.
                                    itemBean.setPrice((int)StrUtil.convertObjectFromJson(obj,"repairPrice",0));
                                    itemBean.setDprice((int)StrUtil.convertObjectFromJson(obj,"devicePrice",0));
                                    itemBean.setContent((String) StrUtil.convertObjectFromJson(obj,"itemNote",""));
                                    itemBean.setTitle((String) StrUtil.convertObjectFromJson(obj,"title",""));
                                    reportItemBeans.add(itemBean);
                                }
                                reportBean.setReportItemBeans(reportItemBeans);
                                reportBean.setTitle(TimeUtils.dateFormat((Long) StrUtil.convertObjectFromJson(listdata,"formReportTime",0L)));
                                reportBean.setTotalPrice((int)StrUtil.convertObjectFromJson(listdata,"totalPrice",0));
                                reportBean.setType((Integer) StrUtil.convertObjectFromJson(listdata,"formType",-1));
                                reportBean.setId((int)StrUtil.convertObjectFromJson(listdata,"formId",-1));
                                reportBean.setContent((String) StrUtil.convertObjectFromJson(listdata,"note",""));
                                // warrantyTime goes through TimeUtils.dateFormat2, while the title
                                // and item times use dateFormat.
                                reportBean.setWarrantyTime(TimeUtils.dateFormat2((Long) StrUtil.convertObjectFromJson(listdata,"warrantyTime",0L)));
                                list.add(reportBean);
                            }
                            listener.onSuccess(list,"outReportList");
                        }else {
                            listener.onSuccess(new ArrayList<ReportBean>(),"outReportList");
                        }

                    }else {
                        listener.onFail("","outReportList");
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing, including a failed cast, reports
                    // onFail with an empty string and then shows a long Toast.
                    e.printStackTrace();
                    listener.onFail("","outReportList");
                    Toast.makeText(context, "数据解析异常", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network errors pass the Throwable, so onFail payloads here are either an empty
                // string or a Throwable.
                listener.onFail(e,"outReportList");
            }
        });
    }
    //获取费用列表
    public Subscription feeList(final Context context, int orderId){
        // Copies each OrderFeeListBean into a PriceBean field by field, with payState becoming
        // pay, and sends the PriceBean list to onSuccess in the same order. A status other than 1
        // sends onFail with an empty string.
        return manager.feeList(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<ArrayList<OrderFeeListBean>>>(context) {
            @Override
            public void onNext(BaseEntity<ArrayList<OrderFeeListBean>> entity) {

                ArrayList<OrderFeeListBean> list = entity.getData();
                ArrayList<PriceBean> priceBeans = new ArrayList<>();
                if (entity.getStatus()==1){
                    for (int i = 0;i<list.size();i++){
                        OrderFeeListBean orderFeeListBean = list.get(i);
                        PriceBean priceBean = new PriceBean();
                        priceBean.setId(orderFeeListBean.getId());
                        priceBean.setOrderId(orderFeeListBean.getOrderId());
                        priceBean.setFeeType(orderFeeListBean.getFeeType());
                        priceBean.setFee(orderFeeListBean.getFee());
                        priceBean.setPay(orderFeeListBean.getPayState());
                        priceBean.setName(orderFeeListBean.getName());
                        priceBeans.add(priceBean);
                    }
                    listener.onSuccess(priceBeans,"feeList");
                }else {
                    listener.onFail("","feeList");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail(e,"feeList");
            }
        });
    }
    //获取报告列表
    public Subscription reportList(final Context context, int orderId){
        // Passes the whole BaseEntity, not just its data, to onSuccess when status is 1; otherwise
        // it calls onFail with an empty string.
        return manager.reportList(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseEntity<OrderReportReportListBean>>(context) {
            @Override
            public void onNext(BaseEntity<OrderReportReportListBean> entity) {
                if (entity.getStatus()==1){
                    listener.onSuccess(entity,"reportList");
                }else {
                    listener.onFail("","reportList");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFail(e,"reportList");
            }
        });
    }
}
