/*
 * Presenter for the order screens: each request goes through DataManager on the io scheduler, and
 * its reply is parsed on the Android main thread and handed to an OrderView. Most requests return
 * a raw ResponseBody whose JSON holds an integer "status" (1 means success), a "msg" shown on
 * failure and a "data" payload. onNext parses the reply into a field and onCompleted reads that
 * field, so the two callbacks share results only through fields such as state, orderBean and the
 * list fields. onCreate must run before any request, and attachView before any reply arrives.
 * onStop cancels every pending request together.
 */
package online.melvelor.worker.service.persenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.OrderMaintenanceListBean;
import online.melvelor.worker.service.activityview.BaseView;
import online.melvelor.worker.service.activityview.OrderView;
import online.melvelor.worker.service.bean.EventBean.OrderInfoBean;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.bean.OrderBean;
import online.melvelor.worker.service.bean.ParmsBean;
import online.melvelor.worker.service.bean.WorkerPerson;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.TimeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Results live in fields rather than locals because each Observer splits one reply across two
 * callbacks: onNext parses the body and onCompleted reports to the view. Replies are delivered on
 * the main thread, so these fields are read and written from that thread only.
 */
public class OrderPersenter implements BasePersenterIf {
    /**
     * Used to build the DataManager, to show Toasts and to write SharedPreferences in
     * uploadLocation.
     */
    private Context mContext;
    /**
     * Null until attachView runs. Success paths reach it from onCompleted and error-status paths
     * from onNext, so a reply arriving before attachView throws a NullPointerException.
     */
    private OrderView orderView;
    /**
     * Created in onCreate, so calling any request method before onCreate fails with a
     * NullPointerException.
     */
    private DataManager manager;
    /**
     * Shared result code for the action requests; -1 means none has succeeded yet. A success sets
     * 1 (accept/refuse or copy workers), 2 (delete helper or location stop), 3 (detection or
     * helper departure), 4 (repair departure) or 10 (order deleted). Each action response resets it
     * to -1 first, so onCompleted reports only a success of that same response.
     */
    private int state = -1;
    /**
     * Filter entries built by stateList. The first entry is always the synthetic "全部" item with id
     * -1, followed by one entry per server item.
     */
    private List<ParmsBean> parmsBeans;
    /**
     * Replaced, not appended, on each successful list response, so every page arrives at the view
     * as a fresh list. It is cleared when each response arrives, so a failed response does not
     * deliver an earlier page.
     */
    private List<OrderBean> orderBeans;
    /**
     * Progress records built by orderDetail. orderDetail clears the old list in place before
     * sending and replaces it with a new list only on a status-1 reply.
     */
    private List<OrderInfoBean> orderInfoBeans;
    /**
     * Inspectors parsed from "listInspectors" by selectedWorkers. orderList and selectedWorkers
     * both clear it in place before sending their requests.
     */
    private List<WorkerPerson> workerPeople;
    /**
     * Repairers parsed from "listRepairors" by selectedWorkers. orderList also clears it in place,
     * so the lists handed to the view earlier can be emptied later.
     */
    private List<WorkerPerson> repairPeople;
    /**
     * Holds the detail parsed from the latest response. It is cleared when each response arrives,
     * so a failed response does not deliver an earlier order.
     */
    private OrderBean orderBean;
    /**
     * Collects every request's Subscription so onStop can cancel them together. It is created in
     * onCreate and never re-created elsewhere in this class.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Only stores the context. The DataManager and the subscription holder are not ready until
     * onCreate runs.
     */
    public OrderPersenter(Context context){
        this.mContext = context;
    }
    /**
     * First lifecycle step, and it must come before any request method is called.
     */
    @Override
    public void onCreate() {
        // The DataManager is built from the stored context, so this call cannot happen before the
        // constructor has run.
        manager = new DataManager(mContext);
        // A fresh holder replaces any earlier one. Running onCreate again after onStop is what
        // lets new requests be tracked and run.
        mCompositeSubscription = new CompositeSubscription();

    }

    /**
     * Nothing to start here, because requests are issued only by the explicit calls below.
     */
    @Override
    public void onStart() {

    }

    /**
     * Intent data is not read. Callers pass ids and tokens directly to the request methods.
     */
    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Pausing does not cancel requests. Only onStop does.
     */
    @Override
    public void pause() {

    }

    /**
     * In RxJava 1, once a CompositeSubscription is unsubscribed, every Subscription added to it
     * later is unsubscribed at once. After onStop, new requests are cancelled immediately until
     * onCreate replaces the holder.
     */
    @Override
    public void onStop() {
        // If nothing has been added since creation, the holder is left alone, so later requests
        // still run normally.
        if(mCompositeSubscription.hasSubscriptions()){
            // Cancels the pending requests, so their onNext and onCompleted will not reach the
            // view after this point.
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Must run before any reply arrives, because the callbacks report to orderView without a null
     * check.
     */
    @Override
    public void attachView(BaseView view) {
        // The cast requires an OrderView. Passing any other BaseView throws a ClassCastException
        // here.
        this.orderView = (OrderView) view;
    }

    /**
     * 订单详情
     */
    public void orderContent(String token,int id, String manyContentDto, String deleteWorkerId) {
        // The arguments are forwarded unchanged to DataManager. The parsed order reaches the view
        // only through onCompleted, which reads the orderBean field that onNext fills.
        mCompositeSubscription.add(
                manager.orderContent(token,id, manyContentDto, deleteWorkerId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // A response that is not status 1, or that fails to parse before
                                // the order is built, leaves orderBean null. The view is called
                                // only when some order has been parsed.
                                if (orderBean != null)
                                    orderView.onSuccess(orderBean);
                            }

                            // A transport failure only prints the trace. onCompleted is not called
                            // after onError, so the view hears nothing and keeps what it already
                            // shows.
                            @Override
                            public void onError(Throwable e) {
                                // No user-facing message is shown for network errors on this
                                // request.
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    orderBean = null;
                                    // The body can be read as a string only once, so the text is
                                    // kept in content for both logging and parsing.
                                    String content = responseBody.string();
                                    Log.e("订单详情",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    // Only status 1 builds an order. Any other status reports
                                    // "msg" through onError, and a missing "status" key throws
                                    // into the catch below.
                                    if(jsonObject.getInt("status") == 1){
                                        JSONObject object = jsonObject.getJSONObject("data");
                                        // The bean is assigned before its fields are filled. A
                                        // cast or parse failure in any later line still leaves
                                        // this partly filled bean in place, and onCompleted
                                        // delivers it.
                                        orderBean = new OrderBean();
                                        // The third argument is the fallback value, and each cast
                                        // fixes the Java type the field must have. If the value
                                        // has a different runtime type, the cast throws into the
                                        // catch.
                                        orderBean.setId((Integer) StrUtil.convertObjectFromJson(object, "id",-1));
                                        orderBean.setOrderId((Integer) StrUtil.convertObjectFromJson(object, "orderId",-1));
                                        orderBean.setOrderType((Integer) StrUtil.convertObjectFromJson(object, "orderType",-1));
                                        orderBean.setUserId((Integer) StrUtil.convertObjectFromJson(object, "userId",-1));
                                        orderBean.setAssetDeviceId((Integer) StrUtil.convertObjectFromJson(object, "assetDeviceId",-1));
                                        orderBean.setCatalogId((Integer) StrUtil.convertObjectFromJson(object, "catalogId",-1));
                                        orderBean.setSystemId((Integer) StrUtil.convertObjectFromJson(object, "systemId",-1));
                                        orderBean.setCatalogName((String) StrUtil.convertObjectFromJson(object, "catalogName",""));

                                        // The detail reply's "textContent" goes into content,
                                        // while the list parser puts the same key into
                                        // repairTitle.
                                        orderBean.setContent((String) StrUtil.convertObjectFromJson(object, "textContent",""));
                                        // imageContent holds image URLs separated by commas. The
                                        // empty-string fallback produces no images.
                                        String ss = (String) StrUtil.convertObjectFromJson(object, "imageContent","");
                                        ArrayList<ImageBean> imageBeans = new ArrayList<ImageBean>();
                                        // Without a comma the whole string is one URL, kept
                                        // untrimmed. For example, "a.jpg" yields one image and ""
                                        // yields none.
                                        if(!ss.contains(",")){
                                            if(!ss.equals("")){
                                                ImageBean bean = new ImageBean();
                                                bean.setImageUrl(ss);
                                                // The same string is stored as both the image URL
                                                // and the skil URL, with type 0.
                                                bean.setSkilUrl(ss);
                                                bean.setType(0);
                                                imageBeans.add(bean);
                                            }

                                        }else{
                                            // With commas, each piece is trimmed and blank pieces
                                            // are dropped. For example, "a.jpg, ,b.jpg" yields two
                                            // images, a.jpg and b.jpg.
                                            List<String> imgList = Arrays.asList(ss.split(","));
                                            for(int i=0;i<imgList.size();i++){
                                                ImageBean bean = new ImageBean();
                                                String str = imgList.get(i).trim();
                                                if(str.length() != 0){
                                                    bean.setImageUrl(str);
                                                    bean.setSkilUrl(str);
                                                    bean.setType(0);
                                                    imageBeans.add(bean);
                                                }
                                            }
                                        }
                                        orderBean.setImageList(imageBeans);
                                        orderBean.setAudioPath((String) StrUtil.convertObjectFromJson(object, "audioContent",""));
                                        orderBean.setVideoPath((String) StrUtil.convertObjectFromJson(object, "videoContent",""));
                                        orderBean.setNumber((String) StrUtil.convertObjectFromJson(object, "number",""));
                                        // Both lengths must come back as Double values. The
                                        // fallback is 0.0 when the key yields nothing.
                                        orderBean.setVideoLength((Double) StrUtil.convertObjectFromJson(object, "videoLength",0.0));
                                        orderBean.setAudioLength((Double) StrUtil.convertObjectFromJson(object, "audioLength",0.0));
                                        orderBean.setVideoPicPath((String) StrUtil.convertObjectFromJson(object, "videoImg",""));
                                        orderBean.setAddress((String) StrUtil.convertObjectFromJson(object, "address",""));
                                        // Casting an Object to the primitive double first casts to
                                        // Double and then unboxes. Any other boxed type throws a
                                        // ClassCastException, which the catch absorbs.
                                        orderBean.setLat((double) StrUtil.convertObjectFromJson(object, "lat",0.0));
                                        orderBean.setLon((double) StrUtil.convertObjectFromJson(object, "lon",0.0));
                                        // createTime is read twice: once here to format it as
                                        // display text with TimeUtils, and once below to keep the
                                        // raw millisecond value.
                                        orderBean.setCreateDate(TimeUtils.dateFormat((long) StrUtil.convertObjectFromJson(object, "createTime",0L)));
                                        orderBean.setCreateDateValue((long) StrUtil.convertObjectFromJson(object, "createTime",0L));

                                        orderBean.setWorkerName((String) StrUtil.convertObjectFromJson(object, "workerName",""));
                                        orderBean.setWorkerPhone((String) StrUtil.convertObjectFromJson(object, "workerPhone",""));

                                        orderBean.setDemandUser((String) StrUtil.convertObjectFromJson(object, "demandUser",""));
                                        orderBean.setDemandPhone((String) StrUtil.convertObjectFromJson(object, "demandPhone",""));
                                        orderBean.setDemandCompany((String) StrUtil.convertObjectFromJson(object, "demandCompany",""));
                                        orderBean.setDemandUserId((int) StrUtil.convertObjectFromJson(object, "demandUserId",0));
                                        orderBean.setDistance((double) StrUtil.convertObjectFromJson(object, "distance",0.0));
                                        // In the detail reply, total_price is filled from
                                        // "travelExpense". The list parser fills it from
                                        // "totalPrice" instead.
                                        orderBean.setTotal_price((int) StrUtil.convertObjectFromJson(object, "travelExpense",0));
                                        orderBean.setWarrantyTime(TimeUtils.dateFormat((long) StrUtil.convertObjectFromJson(object, "warrantyTime",0L)));
                                        // The pattern uses the device's default time zone and
                                        // includes a trailing space. For example, an expectedTime
                                        // of 0 formats as "1970年01月01日 08:00 " on a device set to
                                        // UTC+8.
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm ");
                                        orderBean.setExpectedTime(format.format((long) StrUtil.convertObjectFromJson(object, "expectedTime",0L)));
                                        // Keeps the raw millisecond value as decimal text. For
                                        // example, 1500000000000 becomes "1500000000000".
                                        orderBean.setExpectedTimeStr(""+(long) StrUtil.convertObjectFromJson(object, "expectedTime",0L));
                                        orderBean.setCompany((boolean) StrUtil.convertObjectFromJson(object, "isCompanyWorker",false));
                                        // "workerUserId" is stored as the worker id, with 0 when
                                        // the key yields nothing.
                                        orderBean.setWorkerId((int) StrUtil.convertObjectFromJson(object, "workerUserId",0));
                                        // The fallback here is -1, unlike demandUserId, which
                                        // falls back to 0.
                                        orderBean.setDemandCompanyId((int) StrUtil.convertObjectFromJson(object, "demandCompanyId",-1));
                                    }else{
                                        // orderBean is still null at this point, so onCompleted
                                        // skips the view. If "msg" itself is missing, getString
                                        // throws and the catch shows the Toast instead.
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    // The Toast can be shown directly because observeOn delivers
                                    // this callback on the main thread.
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     * 接受、拒绝约单子
     * @param token
     * @param orderId
     * @param workerUserId
     * @param isAgree
     */
    public void workerApply(String token, int orderId, String workerUserId, boolean isAgree) {
        // isAgree is passed to DataManager to choose accept or refuse. Both outcomes succeed with
        // the same state value of 1, so the result code alone does not tell them apart.
        mCompositeSubscription.add(
                manager.workerApply(token, orderId, workerUserId,isAgree).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // Fires only when this request's response set state.
                                if (state != -1)
                                    orderView.onSuccess(state);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Clearing state first stops a success code left by an earlier
                                    // action request from being reported for this reply.
                                    state = -1;
                                    String content = responseBody.string();
                                    Log.e("拒绝、接受约单子",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // 1 is the same code that copyWorker uses on success.
                                        state = 1;
                                    }else{
                                        // On a failed status, state stays -1, so onCompleted makes
                                        // no onSuccess call after this error.
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     * 删除协助者
     * @param token
     * @param orderId
     * @param workerUserId
     */
    public void delCorWorker(String token, int orderId, int workerUserId) {
        // Sends the order id and helper id through DataManager. A status-1 reply is reported as
        // state 2.
        mCompositeSubscription.add(
                manager.delCorWorker(token, orderId, workerUserId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (state != -1)
                                    orderView.onSuccess(state);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Reset so that a failed or unparsable reply never reports an
                                    // earlier action's success code.
                                    state = -1;
                                    String content = responseBody.string();
                                    Log.e("删除协助者",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // 2 is shared with uploadLocation, whose false "data" flag
                                        // also sets it.
                                        state = 2;
                                    }else{
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     *  维修人检测人开始出发接口
     * @param token
     * @param orderId
     */
    public void detectBegin(String token, int orderId) {
        // Reports the start of travel for detection. A status-1 reply yields state 3, the same
        // code that corWorkerBegin uses.
        mCompositeSubscription.add(
                manager.detectBegin(token, orderId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (state != -1)
                                    orderView.onSuccess(state);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Reset for the same reason as in the other action requests:
                                    // onCompleted trusts only a value set by this reply.
                                    state = -1;
                                    String content = responseBody.string();
                                    Log.e("出发检测",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // The view cannot tell this success from a helper's
                                        // departure by the code alone.
                                        state = 3;
                                    }else{
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     *  上传当前位置
     * @param token
     * @param lat
     * @param lon
     */
    public void uploadLocation(String token,double lat,double lon) {
        // Sends the current coordinates. Unlike the other action requests, a successful status
        // alone does not produce a view callback, because state is set only in one branch of
        // "data".
        mCompositeSubscription.add(
                manager.uploadLocation(token,lat,lon).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (state != -1)
                                    orderView.onSuccess(state);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Reset, so a status-1 reply whose "data" is true or missing
                                    // leaves state at -1 and onCompleted stays silent.
                                    state = -1;
                                    String content = responseBody.string();
                                    Log.e("上传当前位置",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // The location flag follows "data": true stores "1", false
                                        // stores "0" and sets state to 2.
                                        if(jsonObject.has("data")){
                                            // The key is known to exist here, so the false
                                            // fallback is used only if the helper returns nothing.
                                            // A non-boolean "data" throws into the catch and a
                                            // Toast appears.
                                            boolean aBoolean = (boolean) StrUtil.convertObjectFromJson(jsonObject,"data",false);
                                            if(aBoolean){
                                                // The flag is stored as the string "1" or "0", not
                                                // as a boolean, under "isStartLocation" in the
                                                // datastore preferences.
                                                SharedPreferencesUtils.put(mContext,"isStartLocation","1",SharedPreferencesUtils.datastore);
                                            }else{
                                                SharedPreferencesUtils.put(mContext,"isStartLocation","0",SharedPreferencesUtils.datastore);
                                                state = 2;
                                            }


                                        }
                                    }else{
                                        // On a failed status the stored flag is left unchanged.
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     * 订单列表
     * @param token
     * @param tabType
     * @param staffNumber
     * @param UserId
     * @param keyWord
     * @param leixingId
     * @param page
     * @param isRefresh
     */
    public void orderList(String token ,String tabType,String staffNumber,boolean UserId, String keyWord, String leixingId, int page, boolean isRefresh) {
        // Clears the worker lists in place. If the view kept the list references it received from
        // onSuccessWorkers, it sees them emptied.
        if(workerPeople != null)
            workerPeople.clear();
        if(repairPeople != null)
            repairPeople.clear();
        // Logs the tab, staff number and refresh flag before sending, so the request's inputs can
        // be matched with the reply logged in onNext.
        Log.e("凡时",tabType+"@@@@" + staffNumber+"####"+isRefresh);
        // All eight arguments are forwarded to DataManager. Paging and the refresh flag take
        // effect only there; this class never merges pages.
        mCompositeSubscription.add(
                manager.orderList(token,tabType, staffNumber,UserId, keyWord, leixingId, page,isRefresh).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            // onCompleted hands the view whatever onNext built. A non-success or
                            // unparsable reply has left orderBeans null, so nothing is delivered.
                            @Override
                            public void onCompleted() {
                                    if (orderBeans != null)
                                        orderView.onSuccess(orderBeans);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    orderBeans = null;
                                    String content = responseBody.string();
                                    Log.e("报修列表",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // The list is created before the array is read. An empty
                                        // "data" array therefore still delivers an empty list.
                                        orderBeans = new ArrayList<>();
                                        // The items sit two levels down, at data.data. If either
                                        // level is missing, the code throws and the Toast path
                                        // runs.
                                        JSONObject object = jsonObject.getJSONObject("data");
                                        JSONArray array = object.getJSONArray("data");
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject object1 =  (JSONObject) array.getJSONObject(i);
                                            // This local variable shadows the orderBean field. The
                                            // detail result held in the field is not touched by
                                            // list parsing.
                                            OrderBean orderBean = new OrderBean();
                                            orderBean.setRepairName((String) StrUtil.convertObjectFromJson(object1, "name",""));
                                            orderBean.setAddress((String) StrUtil.convertObjectFromJson(object1, "address",""));
                                            orderBean.setCatalogName((String) StrUtil.convertObjectFromJson(object1,"catalogName",""));
                                            orderBean.setCreateDate(TimeUtils.dateFormat((long) StrUtil.convertObjectFromJson(object1, "createTime",0L)));
                                            orderBean.setOperationTime(TimeUtils.dateFormat((long) StrUtil.convertObjectFromJson(object1, "operationTime",0L)));
                                            // Both id and orderId are taken from the same "id"
                                            // key, with -1 when it yields nothing.
                                            orderBean.setId((int) StrUtil.convertObjectFromJson(object1, "id",-1));
                                            orderBean.setOrderId((int) StrUtil.convertObjectFromJson(object1, "id",-1));
                                            // Two separate keys are used here: "travelExpense"
                                            // fills travel_expense and "totalPrice" fills
                                            // total_price.
                                            orderBean.setTravel_expense((int) StrUtil.convertObjectFromJson(object1, "travelExpense",0));
                                            orderBean.setTotal_price((int) StrUtil.convertObjectFromJson(object1, "totalPrice",0));

                                            String url = (String) StrUtil.convertObjectFromJson(object1, "imageContent","");

                                            ArrayList<ImageBean> list = new ArrayList<>();
                                            // Unlike the detail parser, the string is always
                                            // split. For example, "" splits to one empty piece,
                                            // which is then skipped, giving no images, and "
                                            // a.jpg" is trimmed to "a.jpg".
                                            List<String> imgList = Arrays.asList(url.split(","));
                                            for(int j=0;j<imgList.size();j++){
                                                ImageBean bean = new ImageBean();
                                                String s = imgList.get(j).trim();
                                                if(s.length() != 0){
                                                    bean.setImageUrl(s);
                                                    bean.setSkilUrl(s);
                                                    bean.setType(0);
                                                    list.add(bean);
                                                }
                                            }
                                            orderBean.setImageList(list);
                                            // In list items, "textContent" becomes the repair
                                            // title rather than the content field.
                                            orderBean.setRepairTitle((String) StrUtil.convertObjectFromJson(object1, "textContent",""));

                                            orderBean.setAudioPath((String) StrUtil.convertObjectFromJson(object1, "audioContent",""));
                                            orderBean.setVideoPath((String) StrUtil.convertObjectFromJson(object1, "videoContent",""));
                                            orderBean.setNumber((String) StrUtil.convertObjectFromJson(object1, "number",""));
                                            orderBean.setVideoLength((Double) StrUtil.convertObjectFromJson(object1, "videoLength",0.0));
                                            orderBean.setAudioLength((Double) StrUtil.convertObjectFromJson(object1, "audioLength",0.0));
                                            orderBean.setVideoPicPath((String) StrUtil.convertObjectFromJson(object1, "videoImg",""));
                                            // The item's "note" becomes the state text shown for
                                            // the entry.
                                            orderBean.setStateContent((String) StrUtil.convertObjectFromJson(object1, "note",""));
                                            orderBean.setOperationType((int) StrUtil.convertObjectFromJson(object1, "operationType",-1));
                                            // reserveState falls back to -1, which differs from
                                            // the -100 fallback that orderDetail uses for the same
                                            // key.
                                            orderBean.setState((int) StrUtil.convertObjectFromJson(object1, "reserveState",-1));
                                            orderBean.setWorkerId((int) StrUtil.convertObjectFromJson(object1, "workerId",-1));
                                            // The tab type string itself is stored through
                                            // setPhone on every item.
                                            orderBean.setPhone(tabType);
                                            // Items from tab "2" or "3" get the delete option, and
                                            // every other tab hides it. A null tabType throws here
                                            // for the first item, which sends control to the Toast
                                            // path.
                                            if(tabType.equals("2") || tabType.equals("3")){
                                                orderBean.setDeleteShow(true);
                                            }else{
                                                orderBean.setDeleteShow(false);
                                            }
                                            orderBeans.add(orderBean);
                                        }
                                    }else{
                                        // On a failed status, orderBeans stays null, so the view
                                        // gets onError but no list.
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    // A parse failure part-way through the loop leaves orderBeans
                                    // holding the items built so far. onCompleted then delivers
                                    // that partial list.
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     * 维修单类型列表
     */
    public void stateList(String token) {
        // Loads the order-type filter list. Its reply "data" is an array of single-key objects
        // that map a numeric id to a name.
        mCompositeSubscription.add(
                manager.stateList(token).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // A failed status leaves parmsBeans null, so the view is not given
                                // a list.
                                if (parmsBeans != null)
                                    orderView.onSuccessParms(parmsBeans);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Cleared first, so a failed reply cannot hand the view an
                                    // earlier list.
                                    parmsBeans = null;
                                    String content = responseBody.string();
                                    Log.e("维修单类型列表",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // The "全部" entry with id -1 is always placed first. For
                                        // example, data [{"3":"A"},{"5":"B"}] gives (-1, 全部), (3,
                                        // A), (5, B).
                                        parmsBeans = new ArrayList<>();
                                        JSONArray array = jsonObject.getJSONArray("data");
                                        ParmsBean bean = new ParmsBean();
                                        bean.setId(-1);
                                        bean.setParmsName("全部");
                                        parmsBeans.add(bean);
                                        for (int i = 0; i < array.length(); i++) {

                                            JSONObject object =  (JSONObject) array.getJSONObject(i);
                                            ParmsBean parmsBean = new ParmsBean();
                                            // Each key is parsed as the id and its value as the
                                            // name. If an object has several keys, each one
                                            // overwrites the last, so the last key in iteration
                                            // order wins. An empty object adds a bean with no id
                                            // or name set.
                                            Iterator keys = object.keys();
                                            String key , value;
                                            while(keys.hasNext()){
                                                key = (String) keys.next();
                                                value = object.getString(key);
                                                // A key that is not numeric throws a
                                                // NumberFormatException here.
                                                parmsBean.setId(Integer.parseInt(key));
                                                parmsBean.setParmsName(value);
                                            }
                                            parmsBeans.add(parmsBean);
                                        }
                                    }else{
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    // This catch only prints the trace, with no Toast or view
                                    // error. parmsBeans already exists, so onCompleted delivers
                                    // the entries parsed before the failure.
                                    e.printStackTrace();
                                }
                            }
                        }));
    }

    /**
     * 维修单详情
     */
    public void orderDetail(String token ,int orderId) {
        // The old list is cleared in place before the new reply arrives.
        if(orderInfoBeans != null)
            orderInfoBeans.clear();
        mCompositeSubscription.add(
                manager.orderDetail(token, orderId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // Called without a null check. The view receives null if no
                                // status-1 reply has ever been parsed, or the earlier list emptied
                                // by the clear above if this reply failed.
                                orderView.onSuccessInfo(orderInfoBeans);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String content = responseBody.string();
                                    Log.e("维修单详情",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // The array is read before the list is replaced, so a
                                        // missing "data" keeps the cleared old list and goes to
                                        // the catch.
                                        JSONArray array = jsonObject.getJSONArray("data");
                                        orderInfoBeans = new ArrayList<>();
                                        for (int i = 0; i < array.length(); i++) {

                                            JSONObject object =  (JSONObject) array.getJSONObject(i);
                                            OrderInfoBean orderInfoBean = new OrderInfoBean();
                                            orderInfoBean.setContent((String) StrUtil.convertObjectFromJson(object, "note",""));
                                            // Ids fall back to 0 here, while the list parser uses
                                            // -1 for worker ids.
                                            orderInfoBean.setOrderTakerId((int) StrUtil.convertObjectFromJson(object, "orderTakerId",0));
                                            orderInfoBean.setWorkerId((int) StrUtil.convertObjectFromJson(object, "workerId",0));
                                            // personPrice is set again a few lines below from
                                            // "travelExpense", so that later value is the one
                                            // kept.
                                            orderInfoBean.setPersonPrice((int) StrUtil.convertObjectFromJson(object, "totalPrice",0));
                                            orderInfoBean.setStateNote((String) StrUtil.convertObjectFromJson(object, "stateNote",""));
                                            orderInfoBean.setDecline((String) StrUtil.convertObjectFromJson(object, "rejectRemark",""));
                                            // -100 is the fallback when the key yields nothing, so
                                            // it can be told apart from -1.
                                            orderInfoBean.setState((int) StrUtil.convertObjectFromJson(object, "reserveState",-100));
                                            orderInfoBean.setTime(TimeUtils.dateFormat((long) StrUtil.convertObjectFromJson(object,"createTime",0L)));
                                            // This overwrites the value from "totalPrice" set
                                            // above. For example, totalPrice 200 and travelExpense
                                            // 30 leave personPrice at 30.
                                            orderInfoBean.setPersonPrice((int ) StrUtil.convertObjectFromJson(object, "travelExpense",0));
                                            orderInfoBean.setOperationType((int) StrUtil.convertObjectFromJson(object, "operationType",-1));
                                            orderInfoBean.setId((int) StrUtil.convertObjectFromJson(object,"id",0));
                                            orderInfoBean.setCurrentUserRole((int) StrUtil.convertObjectFromJson(object, "currentUserRole",0));
                                            orderInfoBean.setTesterId((int) StrUtil.convertObjectFromJson(object, "testerId",0));
                                            orderInfoBean.setDemandCancelAlert((String) StrUtil.convertObjectFromJson(object, "demandCancelAlert",""));
                                            orderInfoBean.setWorkerCancelAlert((String) StrUtil.convertObjectFromJson(object, "workerCancelAlert",""));
                                            orderInfoBean.setHelperOperation((int) StrUtil.convertObjectFromJson(object, "helperOperation",0));
                                            orderInfoBean.setOrderDeposit((int) StrUtil.convertObjectFromJson(object, "orderDeposit",0));
                                            // "isEvaluate" is stored as the finish flag, with
                                            // false when it yields nothing.
                                            orderInfoBean.setFinish((boolean) StrUtil.convertObjectFromJson(object, "isEvaluate",false));

                                            // Records are kept in server order, one per element of
                                            // "data".
                                            orderInfoBeans.add(orderInfoBean);
                                        }
                                    }else{
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    // Parse failures here go to the view with an empty message
                                    // instead of a Toast, so the screen can react to them.
                                    orderView.onError("");
                                }
                            }
                        }));
    }

    /**
     * 协助者列表
     * @param token
     * @param id
     */
    public void selectedWorkers(String token,int id) {
        // Only the inspector list is cleared here. The repairer list keeps its old contents until
        // this reply replaces it.
        if(workerPeople != null)
            workerPeople.clear();
        mCompositeSubscription.add(
                manager.selectedWorkers(token, id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // Both lists are passed without a null check. Either may be null
                                // before the first status-1 reply, or stale if this reply failed.
                                orderView.onSuccessWorkers(workerPeople,repairPeople);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String content = responseBody.string();
                                    Log.e("协助者列表",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // "data" must hold both "listInspectors" and
                                        // "listRepairors". The inspectors fill workerPeople and
                                        // the repairers fill repairPeople.
                                        JSONObject object = jsonObject.getJSONObject("data");
                                        JSONArray repaiArray = object.getJSONArray("listInspectors");
                                        workerPeople = new ArrayList<>();
                                        for (int i = 0; i < repaiArray.length(); i++) {
                                            JSONObject object1 =  (JSONObject) repaiArray.getJSONObject(i);
                                            WorkerPerson person = new WorkerPerson();
                                            person.setUrl((String) StrUtil.convertObjectFromJson(object1, "profilePhoto",""));
                                            person.setPhone((String) StrUtil.convertObjectFromJson(object1, "phone",""));
                                            person.setName((String) StrUtil.convertObjectFromJson(object1, "nickname",""));
                                            person.setId((int) StrUtil.convertObjectFromJson(object1,"id",-1));
                                            // The integer isMain is passed straight to
                                            // setSelected, with 0 when it yields nothing.
                                            person.setSelected((int) StrUtil.convertObjectFromJson(object1, "isMain",0));
                                            // Location is on only when locateCount is exactly 1.
                                            // For example, 0 or 2 both give false.
                                            person.setLocation((int)StrUtil.convertObjectFromJson(object1, "locateCount",0) == 1);
                                            workerPeople.add(person);
                                        }

                                        // If "listRepairors" is missing, workerPeople has already
                                        // been replaced while repairPeople keeps its old value.
                                        // onError("") runs and onCompleted still delivers that
                                        // mixed pair.
                                        JSONArray array = object.getJSONArray("listRepairors");
                                        repairPeople = new ArrayList<>();
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject object1 =  (JSONObject) array.getJSONObject(i);
                                            WorkerPerson person = new WorkerPerson();
                                            person.setUrl((String) StrUtil.convertObjectFromJson(object1, "profilePhoto",""));
                                            person.setPhone((String) StrUtil.convertObjectFromJson(object1, "phone",""));
                                            person.setName((String) StrUtil.convertObjectFromJson(object1, "nickname",""));
                                            person.setId((int) StrUtil.convertObjectFromJson(object1,"id",-1));
                                            person.setSelected((int) StrUtil.convertObjectFromJson(object1, "isMain",0));
                                            person.setLocation((int)StrUtil.convertObjectFromJson(object1, "locateCount",0) == 1);
                                            repairPeople.add(person);
                                        }
                                    }else{
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    // The empty message signals to the view that the failure came
                                    // from parsing rather than from a server "msg".
                                    orderView.onError("");
                                }
                            }
                        }));
    }

    /**
     * 协助者出发
     * @param token
     * @param orderId
     */
    public void corWorkerBegin(String token,int orderId) {
        // Reports that a helper has set out. A status-1 reply yields state 3, the code that
        // detectBegin also uses.
        mCompositeSubscription.add(
                manager.corWorkerBegin(token, orderId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (state != -1)
                                    orderView.onSuccess(state);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Reset so that only this reply's success can trigger
                                    // onSuccess.
                                    state = -1;
                                    String content = responseBody.string();
                                    Log.e("协助者出发",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // The same code as detectBegin, so the view treats both
                                        // departures alike.
                                        state = 3;
                                    }else{
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     * 维修人出发接口
     * @param token
     * @param orderId
     * @param lat
     * @param lon
     */
    public void departure(String token,int orderId, double lat, double lon) {
        // Sends the repair departure together with the current coordinates. It is the only action
        // whose success is reported as state 4.
        mCompositeSubscription.add(
                manager.departure(token, orderId, lat,lon).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (state != -1)
                                    orderView.onSuccess(state);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Reset so that a failed departure cannot re-report an earlier
                                    // success code.
                                    state = -1;
                                    String content = responseBody.string();
                                    Log.e("维修出发",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // 4 is unique among the action requests in this class.
                                        state = 4;
                                    }else{
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     * 复制检测人员到维修人员
     * @param token
     * @param orderId
     */
    public void copyWorker(String token,int orderId) {
        // Asks the server to copy the order's inspectors into its repairers. Success yields state
        // 1, the same code as workerApply.
        mCompositeSubscription.add(
                manager.copyWorker(token, orderId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (state != -1)
                                    orderView.onSuccess(state);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Reset so that onCompleted fires only for this reply's
                                    // success.
                                    state = -1;
                                    String content = responseBody.string();
                                    Log.e("复制检测人员到维修人员",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // Because the code is shared with workerApply, the view
                                        // must know which request it sent to interpret a 1.
                                        state = 1;
                                    }else{
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     * 删除订单
     * @param token
     * @param orderId
     */
    public void orderTrash(String token, int orderId) {
        // Deletes the order. Success is reported with 10, a code no other request in this class
        // uses.
        mCompositeSubscription.add(
                manager.orderTrash(token, orderId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (state != -1)
                                    orderView.onSuccess(state);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Reset so that only this deletion's success can trigger
                                    // onSuccess.
                                    state = -1;
                                    String content = responseBody.string();
                                    Log.e("删除订单",content);
                                    JSONObject jsonObject = new JSONObject(content);
                                    if(jsonObject.getInt("status") == 1){
                                        // 10 tells the view that the order itself has gone, as
                                        // distinct from the smaller action codes.
                                        state = 10;
                                    }else{
                                        orderView.onError(jsonObject.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(mContext,"数据解析异常",Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
    }

    /**
     * 维修记录单
     * @param context
     * @param staffNumber
     * @param page
     * @param pageSize
     */
    public void orderList(final Context context, final String staffNumber, int page, int pageSize) {
        // This local state shadows the field. It is the staff number parsed as an int, and a
        // non-numeric staffNumber throws a NumberFormatException before any request is sent.
        final int state = Integer.parseInt(staffNumber);
        // This overload of DataManager returns a typed BaseEntity rather than a raw body, so no
        // JSON parsing happens in this class.
        mCompositeSubscription.add(
                manager.orderList(staffNumber, page, pageSize).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity<OrderMaintenanceListBean>>() {
                            @Override
                            public void onCompleted() {
                                // Reports the parsed staff number rather than a result code. For
                                // example, "5" calls onSuccess(5) once the request completes,
                                // while "-1" makes no call.
                                if (state != -1)
                                    orderView.onSuccess(state);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure only prints the trace, and onCompleted does not follow
                                // onError, so the view is not called.
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(BaseEntity<OrderMaintenanceListBean> listBaseEntity) {
                            }
                        }));
    }

}
