/*
 * Gathers the client's remote calls behind one object: each public method turns plain arguments
 * into the shape a call on the shared RetrofitService expects and returns that call's rx
 * Observable unchanged. Arguments travel as OkHttp form bodies, as JSON bodies built with org.json
 * or Gson, as multipart image parts read from local file paths, or as direct parameters. Many
 * operations have two overloads: one takes an explicit token and returns a raw ResponseBody, the
 * other returns a parsed BaseEntity. The service handle fetched from the RetrofitHelper singleton
 * at construction is the only instance state the methods read, so calls need no set order. Token
 * refresh reads the last stored user through UserDao instead of taking the token as an argument.
 */
package online.melvelor.worker.service.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.api.RequestCode;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.AbilityListBean;
import online.melvelor.worker.bean.AnnouncementWorkerBean;
import online.melvelor.worker.bean.AreaAllAddress;
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.bean.AssetTag;
import online.melvelor.worker.bean.AssetsFault;
import online.melvelor.worker.bean.BalanceByOrderBean;
import online.melvelor.worker.bean.BankQueryBean;
import online.melvelor.worker.bean.BindingWxauthBean;
import online.melvelor.worker.bean.CancelRemarkBean;
import online.melvelor.worker.bean.CertificateBean;
import online.melvelor.worker.bean.ChatGroupMembersBean;
import online.melvelor.worker.bean.ChatInfoBean;
import online.melvelor.worker.bean.ChatTargetBean;
import online.melvelor.worker.bean.CompanyInfoBean;
import online.melvelor.worker.bean.ContactUserBean;
import online.melvelor.worker.bean.ContractDetailBean;
import online.melvelor.worker.bean.ContractDeviceListBean;
import online.melvelor.worker.bean.ContractDocListBean;
import online.melvelor.worker.bean.ContractListBean;
import online.melvelor.worker.bean.ContractPreventBean;
import online.melvelor.worker.bean.CreditFundBean;
import online.melvelor.worker.bean.DemandAssetRecentlyBean;
import online.melvelor.worker.bean.DemandDeviceSearchBean;
import online.melvelor.worker.bean.Dept;
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.bean.DeviceGetByIdBean;
import online.melvelor.worker.bean.DeviceItemBean;
import online.melvelor.worker.bean.EmployeedetailBean;
import online.melvelor.worker.bean.FreezingDetailsBean;
import online.melvelor.worker.bean.GetSettingBean;
import online.melvelor.worker.bean.ImGroupBean;
import online.melvelor.worker.bean.ImSignUpBean;
import online.melvelor.worker.bean.InBalanceWXPayBean;
import online.melvelor.worker.bean.IndexBalanceBean;
import online.melvelor.worker.bean.IndexBannerBean;
import online.melvelor.worker.bean.IndexIconBean;
import online.melvelor.worker.bean.IndexJobsBean;
import online.melvelor.worker.bean.IndexMarketBean;
import online.melvelor.worker.bean.IndexNews;
import online.melvelor.worker.bean.InviteListBean;
import online.melvelor.worker.bean.LevelRuleBean;
import online.melvelor.worker.bean.MaintenanceBean;
import online.melvelor.worker.bean.MaintenanceOrderDetailBean;
import online.melvelor.worker.bean.MaintenanceParterListBean;
import online.melvelor.worker.bean.MaintenanceViewReportBean;
import online.melvelor.worker.bean.MarketBean;
import online.melvelor.worker.bean.MessageNotificationBean;
import online.melvelor.worker.bean.OrderBean;
import online.melvelor.worker.bean.OrderContentBean;
import online.melvelor.worker.bean.OrderDetailBean;
import online.melvelor.worker.bean.OrderFeeListBean;
import online.melvelor.worker.bean.OrderImMessageBean;
import online.melvelor.worker.bean.OrderListBean;
import online.melvelor.worker.bean.OrderMaintenanceListBean;
import online.melvelor.worker.bean.OrderReportReportListBean;
import online.melvelor.worker.bean.OrderWorkerIndexBean;
import online.melvelor.worker.bean.OutItemDetailBean;
import online.melvelor.worker.bean.PushInfoBean;
import online.melvelor.worker.bean.QueryBankInfoBean;
import online.melvelor.worker.bean.QueryByTypeBean;
import online.melvelor.worker.bean.RecruitLinkGenerationBean;
import online.melvelor.worker.bean.ReportItemPrevenBean;
import online.melvelor.worker.bean.SearchCatalogBean;
import online.melvelor.worker.bean.SearchSystemBean;
import online.melvelor.worker.bean.SelectedWorkersBean;
import online.melvelor.worker.bean.TodayTheWeatherBean;
import online.melvelor.worker.bean.UserGetRegionesBean;
import online.melvelor.worker.bean.UserInfoBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.bean.UserMapBean;
import online.melvelor.worker.bean.UserbankQueryBean;
import online.melvelor.worker.bean.VerifyPayPasswordBean;
import online.melvelor.worker.bean.Version;
import online.melvelor.worker.bean.ViewReportItemBean;
import online.melvelor.worker.bean.WXEntryBean;
import online.melvelor.worker.bean.WXEntryUserInfoBean;
import online.melvelor.worker.bean.WalletAccountInfoBean;
import online.melvelor.worker.bean.WalletDetailsBean;
import online.melvelor.worker.bean.WalletNewIndexBean;
import online.melvelor.worker.bean.WithdrawHistoryBean;
import online.melvelor.worker.bean.WorkerExperienceDetailBean;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.bean.WorkerIndex;
import online.melvelor.worker.bean.WorkerLevelDetailBean;
import online.melvelor.worker.bean.WorkerListCountBean;
import online.melvelor.worker.bean.WxauthLoginBean;
import online.melvelor.worker.bean.contractYearListBean;
import online.melvelor.worker.service.RetrofitHelper;
import online.melvelor.worker.service.RetrofitService;
import online.melvelor.worker.service.bean.AptitudesBean;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class DataManager {

    private String TOKEN;
    /**
     * Set once by either constructor and read by every method. Nothing in the class reassigns it,
     * so every call on one instance goes through the handle fetched at construction.
     */
    private RetrofitService mRetrofitService;



    /**
     * Fetches the service from the RetrofitHelper singleton exactly as the no-argument constructor
     * does; the Context is not kept in any field.
     */
    public DataManager(Context context){
        mRetrofitService = RetrofitHelper.getInstance().getServer();

    }


    public DataManager(){

        mRetrofitService = RetrofitHelper.getInstance().getServer();

    }

    public Observable<BaseEntity<ArrayList<Asset>>> assetCatalogList(String token, int pid) {
        return mRetrofitService.assetCatalogList(token, pid);
    }

    public Observable<BaseEntity<ArrayList<Dept>>> deptPage() {
        return mRetrofitService.deptPage();
    }

    public Observable<BaseEntity<ArrayList<AssetTag>>> systemTag() {
        return mRetrofitService.systemTag();
    }

    /**
     * Page size is not a parameter: ContactApi.PAGESIZE is inserted between catalogId and deptId,
     * so callers choose only the page index. orderBy is a boxed Integer and is handed to the
     * service as it is.
     */
    public Observable<BaseEntity<Device>> deviceList(int catalogLevelId, int catalogId, int deptId, Integer orderBy, String keyword, int pageIndex) {
        return mRetrofitService.deviceList(catalogLevelId,catalogId, ContactApi.PAGESIZE, deptId, orderBy, keyword,pageIndex);
    }


    /************* 登陆注册 **********/
    public Observable<ResponseBody> refreshToken(){
        // The token comes from the last stored user, not from the caller; with no stored user it
        // starts out as an empty string. UserDao.getLastUser is called twice, once for the null
        // check and once to read the token.
        String token;
        if (UserDao.getLastUser()!=null){
            token=UserDao.getLastUser().getToken();
        }else {
            token="";
        }
        // TextUtils.isEmpty is true for both null and empty, so a stored user whose token is null
        // also ends up sending an empty string. This matters because FormBody.Builder.add throws
        // NullPointerException on a null value.
        if (TextUtils.isEmpty(token)){
            token="";
        }
        // Example: a stored token "abc" gives the form field oldToken=abc, and no stored user
        // gives oldToken with an empty value.
        RequestBody body = new FormBody.Builder()
                .add("oldToken",token)
                .build();
        return mRetrofitService.refreshToken(body);
    }



    public Observable<BaseEntity<String>> refreshToken1(){
        // Uses the same lookup as refreshToken, but the token goes to the service as a plain
        // argument without the empty check. A stored user whose token is null therefore passes
        // null on.
        String token;
        if (UserDao.getLastUser()!=null){
            token=UserDao.getLastUser().getToken();
        }else {
            token="";
        }
        return mRetrofitService.refreshToken(token);
    }



    public Observable<ResponseBody> login(String username, String password){
        // Builds an application/x-www-form-urlencoded body. The caller does not choose loginType:
        // ContactApi.LOGINTYPE is turned into a String by concatenating it with an empty string. A
        // null username or password makes FormBody.Builder.add throw NullPointerException here,
        // before any Observable is returned.
        RequestBody body = new FormBody.Builder()
                .add("username",username)
                .add("password",password)
                .add("loginType",""+ ContactApi.LOGINTYPE)
                .build();
        return mRetrofitService.login(body);
    }



    public Observable<BaseEntity<String>> login1(String username, String password){

        // Sends the same three values as login, but as separate service arguments instead of one
        // encoded form.
        return mRetrofitService.login1(username,password,""+ ContactApi.LOGINTYPE);
    }

    public Observable<ResponseBody> code(String phone, String code){
        // Verification-code counterpart of login: phone and code replace username and password,
        // with the same loginType taken from ContactApi.
        RequestBody body = new FormBody.Builder()
                .add("phone",phone)
                .add("code",code)
                .add("loginType",""+ ContactApi.LOGINTYPE)
                .build();
        return mRetrofitService.code(body);
    }


    public Observable<BaseEntity<String>> codeLogin(String phone, String code){

        return mRetrofitService.codeLogin(phone,code,""+ ContactApi.LOGINTYPE);
    }


    public Observable<ResponseBody> setpassword(String username, String password, String code, String thirdType, String thirdToken){
        // Sends six fields: username, password, code, loginType, thirdType and thirdToken.
        // thirdType and thirdToken must be non-null because the builder rejects null values, so a
        // caller without third-party data needs the three-argument overload.
        RequestBody body = new FormBody.Builder()
                .add("username",username)
                .add("password",password)
                .add("code",code)
                .add("loginType",""+ ContactApi.LOGINTYPE)
                .add("thirdType",thirdType)
                .add("thirdToken",thirdToken)
                .build();
        return mRetrofitService.setpassword(body);
    }



    public Observable<ResponseBody> setpassword(String username, String password, String code){
        // Builds the same form without thirdType and thirdToken. Both overloads hand their body to
        // the same service method, so on the wire they differ only by the two missing fields.
        RequestBody body = new FormBody.Builder()
                .add("username",username)
                .add("password",password)
                .add("code",code)
                .add("loginType",""+ ContactApi.LOGINTYPE)
                .build();
        return mRetrofitService.setpassword(body);
    }


    public Observable<BaseEntity> setpassword1(String username, String password, String code, String thirdType, String thirdToken){
        // Builds the same six-field form as the five-argument setpassword but returns a parsed
        // BaseEntity instead of the raw body.
        RequestBody body = new FormBody.Builder()
                .add("username",username)
                .add("password",password)
                .add("code",code)
                .add("loginType",""+ ContactApi.LOGINTYPE)
                .add("thirdType",thirdType)
                .add("thirdToken",thirdToken)
                .build();
        return mRetrofitService.setpassword1(body);
    }


    public Observable<ResponseBody> getCode(String phone, String type){
        // Neither phone nor type is checked here; a null in either throws from the form builder
        // before any request exists.
        RequestBody body = new FormBody.Builder()
                .add("phone",phone)
                .add("type",type)
                .build();
        return mRetrofitService.getCode(body);
    }



    public Observable<BaseEntity<String>> getCode1(String phone,String type){

        return mRetrofitService.getCode1(phone,type);
    }


    /********** 登陆注册 **********/


    /********** 推送 Start **********/
    public Observable<BaseEntity<PushInfoBean>> pushInfo(String userName, String deviceToken, String phoneModel, int osId) {
        // Two of the six service arguments are the fixed string "1", placed around phoneModel.
        // Callers supply only the user name, device token, phone model and osId.
        return mRetrofitService.pushInfo(userName,deviceToken,"1",phoneModel,"1",osId);
    }

    public Observable<BaseEntity<PushInfoBean>> pushInfo(HashMap<String,Object> hashMap){
        // Map variant: the caller builds every entry, including any the first overload fixes, and
        // the map goes to the service as it is.
        return mRetrofitService.pushInfo(hashMap);
    }
    /********** 推送 End **********/


    public Observable<ResponseBody> chatInfo(String token){

        // Builds an empty form body and passes it with the token, so the service receives a body
        // with no fields.
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.chatInfo(token, body);
    }

    public Observable<ResponseBody> getAuth(String token){

        // The token overloads of the home-screen queries (getAuth, getImageBeans, getTools,
        // getBalance, getMarket, getJobs, getUserInfo, getUser) each send an empty form body with
        // the token and return the raw ResponseBody. Their no-argument twins pass nothing and
        // return a BaseEntity.
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.getAuth(token,body);
    }

    public Observable<BaseEntity> getAuth(){

        return mRetrofitService.getAuth();
    }



    public Observable<ResponseBody> getImageBeans(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.getImageBeans(token,body);
    }

    public Observable<BaseEntity<ArrayList<IndexBannerBean>>> getImageBeans(){

        return mRetrofitService.getImageBeans();
    }

    public Observable<ResponseBody> getTools(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.getTools(token,body);
    }

    public Observable<BaseEntity<ArrayList<IndexIconBean>>> getTools(){
        return mRetrofitService.getTools();
    }



    public Observable<ResponseBody> getBalance(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.getBalance(token,body);
    }


    public Observable<BaseEntity<IndexBalanceBean>> getBalance(){
        return mRetrofitService.getBalance();
    }



    public Observable<ResponseBody> getMarket(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.getMarket(token,body);
    }

    public Observable<BaseEntity<IndexMarketBean>> getMarket(){
        return mRetrofitService.getMarket();
    }


    public Observable<ResponseBody> getJobs(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.getJobs(token,body);
    }

    /**
     * Coordinates are Strings here and pass through untouched, so the caller decides their
     * formatting; isCompany goes as a boolean.
     */
    public Observable<BaseEntity<OrderBean>> getOrder(String longitude,String latitude,boolean isCompany){
        return mRetrofitService.getOrder(longitude,latitude,isCompany);
    }

    public Observable<BaseEntity<IndexJobsBean>> getJobs(){
        return mRetrofitService.getJobs();
    }


    public Observable<ResponseBody> getUserInfo(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.getUserInfo(token,body);
    }

    public Observable<BaseEntity<WorkerIndex>> getUserInfo(){

        return mRetrofitService.getUserInfo();
    }

    public Observable<ResponseBody> getUser(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.getUser(token,body);
    }

    public Observable<BaseEntity<UserInfoBean>> getUser(){

        // Calls getUser1 on the service, a different service method from the getUser used by the
        // token overload above.
        return mRetrofitService.getUser1();
    }



    public Observable<BaseEntity<ChatInfoBean>> chatInfo(){
        // Passes the fixed value -9999 as the service's only argument; the caller cannot vary it.
        return mRetrofitService.chatInfo(-9999);
    }

    public Observable<ResponseBody> getRule(String token){

        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.getRule(token,body);
    }


    public Observable<BaseEntity<ArrayList<LevelRuleBean>>> getRule1(){

        return mRetrofitService.getRule();
    }


    public Observable<ResponseBody> updateBusy(String token, boolean isBusy){
        // String.valueOf turns the flag into "true" or "false" for the form field isBusy.
        RequestBody body = new FormBody.Builder()
                .add("isBusy",String.valueOf(isBusy))
                .build();
        return mRetrofitService.updateBusy(token, body);
    }


    public Observable<BaseEntity> updateBusy(boolean isBusy){

        // Here the flag goes to the service as a boolean, not as form text.
        return mRetrofitService.updateBusy(isBusy);
    }



    public Observable<BaseEntity> updateInfo(String token,String url,String nickName,
                                             String gender,String post,String facePic
                                             ){
        // Forwards six arguments in the order token, url, nickName, gender, post, facePic. No body
        // is built, so how these strings are encoded depends on the service method's declaration.
        return mRetrofitService.updateInfo(token,url,nickName,gender,post,facePic);
    }


    public Observable<ResponseBody> updatePhone(String token, String phone, String code){

        // loginType is the literal "1" here, not ContactApi.LOGINTYPE as in login and code.
        RequestBody body = new FormBody.Builder()
                .add("phone",phone)
                .add("code",code)
                .add("loginType","1")
                .build();
        return mRetrofitService.updatePhone(token, body);
    }

    public Observable<BaseEntity> updatePhone(String token, String phone){

        // Sends only the phone and the same literal "1"; this overload sends no verification code.
        return mRetrofitService.updatePhone(token,phone,"1");
    }



    public Observable<ResponseBody> certify(String token, String fullname, String IDNum, String imageUrls){

        // imageUrls is one String, so the caller must already have joined any list of image
        // addresses into it. All three fields must be non-null.
        RequestBody body = new FormBody.Builder()
                .add("fullname",fullname)
                .add("IDNum",IDNum)
                .add("imageUrls",imageUrls)
                .build();
        return mRetrofitService.certify(token, body);
    }



    public Observable<BaseEntity> certify(String token, String fullname, String IDNum){

        // Sends the same identity fields without imageUrls, as separate service arguments rather
        // than a form.
        return mRetrofitService.certify(token, fullname, IDNum);
    }




    public Observable<ResponseBody> market(String token,String keyword,String sortType,String sortDesc,String lng,String lat,String pageIndex,String pageSize){
        // Every filter, including page index and page size, arrives as a String and is added
        // unchanged, so numeric formats such as coordinate precision are the caller's choice. A
        // null in any of the seven fields throws from the builder.
        RequestBody body = new FormBody.Builder()
                .add("keyword",keyword)
                .add("sortType",sortType)
                .add("sortDesc",sortDesc)
                .add("lng",lng)
                .add("lat",lat)
                .add("pageIndex",pageIndex)
                .add("pageSize",pageSize)
                .build();
        return mRetrofitService.market(token, body);
    }



    //上传头像图片
    public Observable<ResponseBody> uploadPic(String token,int type,String imageUrl){
        // Wraps the local file at imageUrl as a multipart part named "file" and labels it
        // image/png whatever its real format; the part's filename is the last path segment from
        // File.getName. OkHttp reads the file only when the body is written, so a missing path is
        // not detected here but when the request is sent.
        File file = new File(imageUrl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part
                .createFormData("file", file.getName(), requestFile);
        return mRetrofitService.uploadPic(token,type,part);
    }


    //上传头像图片
    public Observable<BaseEntity<String>> uploadPic(int type,String imageUrl){
        // Builds the same single part as the token overload and returns the parsed
        // BaseEntity<String> instead of the raw body.
        File file = new File(imageUrl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part
                .createFormData("file", file.getName(), requestFile);
        return mRetrofitService.uploadPic(type,part);
    }


    //上传图片
    public Observable<ResponseBody> uploadImage(String token, List<ImageBean> imageList,int type){
        // Builds one part per ImageBean, all under the same field name "fileName", so the server
        // receives a repeated field in list order. An empty list yields an empty part list, and a
        // null list throws before any request. Example: beans with paths /a/1.png and /a/2.png
        // give two parts with filenames 1.png and 2.png.
        List<MultipartBody.Part> uploadImages = new ArrayList<>(imageList.size());
        for (ImageBean image:imageList){
            File file = new File(image.getImageUrl());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part
                    .createFormData("fileName", file.getName(), requestFile);
            uploadImages.add(part);
        }
        return mRetrofitService.uploadImage(token,uploadImages,type);
    }


    //上传图片
    public Observable<BaseEntity<String>> uploadImage(List<ImageBean> imageList,int type){
        List<MultipartBody.Part> uploadImages = new ArrayList<>(imageList.size());
        for (ImageBean image:imageList){
            File file = new File(image.getImageUrl());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part
                    .createFormData("fileName", file.getName(), requestFile);
            uploadImages.add(part);
        }
        return mRetrofitService.uploadImage(uploadImages,type);
    }


    public Observable<ResponseBody> upgrate(String token, String companyId, String address, String bossName, String companyName,
                                            String licenseUrl, String number){
        // Builds a flat JSON object from the six Strings. On Android, JSONObject.put with a null
        // value removes the key, so a null argument leaves that field out instead of sending JSON
        // null. The catch only prints the stack trace, and the object as built so far is still
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId",companyId);
            jsonObject.put("address",address);
            jsonObject.put("bossName",bossName);
            jsonObject.put("companyName",companyName);
            jsonObject.put("licenseUrl",licenseUrl);
            jsonObject.put("number",number);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Serializes the object to compact text and sends it as application/json. Every argument
        // is a String, so a companyId of "12" appears as "companyId":"12", a JSON string rather
        // than a number.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.upgrate(token, body);
    }


    public Observable<BaseEntity> upgrate(String companyId, String address, String bossName, String companyName,
                                          String licenseUrl, String number){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId",companyId);
            jsonObject.put("address",address);
            jsonObject.put("bossName",bossName);
            jsonObject.put("companyName",companyName);
            jsonObject.put("licenseUrl",licenseUrl);
            jsonObject.put("number",number);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.upgrate(body);
    }


    public Observable<ResponseBody> firends(String token, String phones){
        // phones is a single form field, so several numbers must already be joined into one String
        // by the caller.
        RequestBody body = new FormBody.Builder()
                .add("phones",phones)
                .build();
        return mRetrofitService.firends(token, body);
    }



    public Observable<BaseEntity> firends(String phones){
        RequestBody body = new FormBody.Builder()
                .add("phones",phones)
                .build();
        return mRetrofitService.firends(body);
    }



    public Observable<ResponseBody> companyfirends(String token, String phones){
        // Builds the same single-field form as firends and sends it to the company-side service
        // method.
        RequestBody body = new FormBody.Builder()
                .add("phones",phones)
                .build();
        return mRetrofitService.companyfirends(token, body);
    }

    public Observable<BaseEntity> companyfirends(String phones){
        RequestBody body = new FormBody.Builder()
                .add("phones",phones)
                .build();
        return mRetrofitService.companyfirends(body);
    }



    public Observable<ResponseBody> employeelist(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.employeelist(token, body);
    }

    public Observable<BaseEntity<ArrayList<WorkerFriendsBean>>> employeelist(){
        // Even this untokened overload builds an empty form body, unlike the home-screen queries
        // above, whose no-argument versions pass no body.
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.employeelist(body);
    }


    public Observable<ResponseBody> employee(String token, String phones, String auth){
        // Sends the phones String together with an auth value as two form fields; both must be
        // non-null.
        RequestBody body = new FormBody.Builder()
                .add("phones",phones)
                .add("auth",auth)
                .build();
        return mRetrofitService.employee(token, body);
    }



    public Observable<BaseEntity> employee(String phones, String auth){
        RequestBody body = new FormBody.Builder()
                .add("phones",phones)
                .add("auth",auth)
                .build();
        return mRetrofitService.employee(body);
    }



    public Observable<ResponseBody> employeedetail(String token,int userId){
        // userId+"" turns the int into decimal text, so 42 becomes "42". The class uses this
        // concatenation for numeric form fields throughout.
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .build();
        return mRetrofitService.employeedetail(token, body);
    }


    public Observable<BaseEntity<EmployeedetailBean>> employeedetail(int userId){
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .build();
        return mRetrofitService.employeedetail(body);
    }


    public Observable<ResponseBody> getWorkerAuth(String token,int userId){
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .build();
        return mRetrofitService.getWorkerAuth(token, body);
    }


    public Observable<BaseEntity<Integer>> getWorkerAuth(int userId){
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .build();
        return mRetrofitService.getWorkerAuth(body);
    }


    public Observable<ResponseBody> disable(String token, int userId){
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .build();
        return mRetrofitService.disable(token, body);
    }


    public Observable<ResponseBody> disable(int userId){
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .build();
        return mRetrofitService.disable(body);
    }


    public Observable<ResponseBody> authsset(String token, int userId, int auth){
        // Both ints are converted with +"": userId 42 and auth 2 give the form userId=42&auth=2.
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .add("auth",auth+"")
                .build();
        return mRetrofitService.authsset(token, body);
    }



    public Observable<BaseEntity> authsset(int userId, int auth){
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .add("auth",auth+"")
                .build();
        return mRetrofitService.authsset(body);
    }




    public Observable<ResponseBody> balance(String token, int type){
        // type is sent in the form here. The untokened overload below sends an empty form with no
        // type field at all.
        RequestBody body = new FormBody.Builder()
                .add("type",type+"")
                .build();
        return mRetrofitService.balance(token, body);
    }



    public Observable<BaseEntity<WalletNewIndexBean>> balance(){
        // Builds an empty form, so only the token overload can send a type value.
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.balance(body);
    }


    public Observable<ResponseBody> companyInfo(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyInfo(token, body);
    }


    public Observable<BaseEntity<CompanyInfoBean>> companyInfo(){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyInfo(body);
    }



    public Observable<ResponseBody> changeLogo(String token, String logoUrl){
        // Only the URL String is sent; no file is read or uploaded by this method.
        RequestBody body = new FormBody.Builder()
                .add("logoUrl",logoUrl)
                .build();
        return mRetrofitService.changeLogo(token, body);
    }

    public Observable<BaseEntity> changeLogo(String logoUrl){
        RequestBody body = new FormBody.Builder()
                .add("logoUrl",logoUrl)
                .build();
        return mRetrofitService.changeLogo(body);
    }


    public Observable<ResponseBody> companyCertifyInfo(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyCertifyInfo(token, body);
    }


    public Observable<ResponseBody> companyCertifyInfo(){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyCertifyInfo(body);
    }




    public Observable<ResponseBody> shareLink(String token, String auth, String type){
        RequestBody body = new FormBody.Builder()
                .add("auth",auth)
                .add("type",type)
                .build();
        return mRetrofitService.shareLink(token, body);
    }



    public Observable<BaseEntity<String>> shareLink(String auth, String type){
        RequestBody body = new FormBody.Builder()
                .add("auth",auth)
                .add("type",type)
                .build();
        return mRetrofitService.shareLink(body);
    }


    public Observable<ResponseBody> inviteList(String token, String type){
        RequestBody body = new FormBody.Builder()
                .add("type",type)
                .build();
        return mRetrofitService.inviteList(token, body);
    }


    public Observable<BaseEntity<ArrayList<InviteListBean>>> inviteList(String type){
        RequestBody body = new FormBody.Builder()
                .add("type",type)
                .build();
        return mRetrofitService.inviteList(body);
    }


    public Observable<ResponseBody> workerFriends(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.workerFriends(token, body);
    }


    public Observable<BaseEntity<ArrayList<WorkerFriendsBean>>> workerFriends(){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.workerFriends(body);
    }


    public Observable<ResponseBody> companyFriends(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyFriends(token, body);
    }


    public Observable<BaseEntity<ArrayList<WorkerFriendsBean>>> companyFriends(){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyFriends(body);
    }



    public Observable<ResponseBody> accept(String token, String inviteId){
        // inviteId is a String, so a caller holding a numeric id must convert it first.
        RequestBody body = new FormBody.Builder()
                .add("inviteId",inviteId)
                .build();
        return mRetrofitService.accept(token, body);
    }


    public Observable<BaseEntity> accept(String inviteId){
        RequestBody body = new FormBody.Builder()
                .add("inviteId",inviteId)
                .build();
        return mRetrofitService.accept(body);
    }



    public Observable<ResponseBody> deleteCompany(String token, String friendId){
        // Sends friendId as the only form field. Both overloads of this delete return the raw
        // ResponseBody, so callers parse the reply themselves.
        RequestBody body = new FormBody.Builder()
                .add("friendId",friendId)
                .build();
        return mRetrofitService.deleteCompany(token, body);
    }


    public Observable<ResponseBody> deleteCompany(String friendId){
        RequestBody body = new FormBody.Builder()
                .add("friendId",friendId)
                .build();
        return mRetrofitService.deleteCompany(body);
    }

    public Observable<ResponseBody> deleteWorker(String token, String friendId){
        RequestBody body = new FormBody.Builder()
                .add("friendId",friendId)
                .build();
        return mRetrofitService.deleteWorker(token, body);
    }

    public Observable<ResponseBody> deleteWorker(String friendId){
        RequestBody body = new FormBody.Builder()
                .add("friendId",friendId)
                .build();
        return mRetrofitService.deleteWorker(body);
    }


    public Observable<ResponseBody> companyJoin(String token, String companyId, String auth){
        // companyId and auth go in the form here. The two-argument overload below sends no auth
        // and passes the token and companyId to the service as direct arguments.
        RequestBody body = new FormBody.Builder()
                .add("companyId",companyId)
                .add("auth",auth)
                .build();
        return mRetrofitService.companyJoin(token, body);
    }


    public Observable<BaseEntity<String>> companyJoin(String token, String companyId){

        return mRetrofitService.companyJoin(token, companyId);
    }


    public Observable<ResponseBody> companyDisband(String token, String code){
        // code is the only field, and both overloads send it as form text.
        RequestBody body = new FormBody.Builder()
                .add("code",code)
                .build();
        return mRetrofitService.companyDisband(token, body);
    }



    public Observable<BaseEntity> companyDisband(String code){
        RequestBody body = new FormBody.Builder()
                .add("code",code)
                .build();
        return mRetrofitService.companyDisband(body);
    }


    public Observable<ResponseBody> companyExit(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyExit(token, body);
    }


    public Observable<BaseEntity<String>> companyExit(){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyExit(body);
    }



    public Observable<ResponseBody> companyCheckDisband(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyCheckDisband(token, body);
    }


    public Observable<BaseEntity> companyCheckDisband(){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.companyCheckDisband(body);
    }


    public Observable<ResponseBody> inBalance(String token, String amount, int rechargeType, int type){
        // amount stays a String, so the caller controls its decimal format, for example "10.50".
        // rechargeType and type are ints converted with +"".
        RequestBody body = new FormBody.Builder()
                .add("amount",amount)
                .add("rechargeType",rechargeType+"")
                .add("type",type+"")
                .build();
        return mRetrofitService.inBalance(token, body);
    }


    public Observable<BaseEntity<String>> inBalance( String amount, int rechargeType, int type){
        RequestBody body = new FormBody.Builder()
                .add("amount",amount)
                .add("rechargeType",rechargeType+"")
                .add("type",type+"")
                .build();
        return mRetrofitService.inBalance(body);
    }




    public Observable<BaseEntity<InBalanceWXPayBean>> inBalanceWXPay(String amount, int rechargeType, int type){
        // Builds the same three-field form as inBalance but calls a separate service method whose
        // reply is parsed as InBalanceWXPayBean.
        RequestBody body = new FormBody.Builder()
                .add("amount",amount)
                .add("rechargeType",rechargeType+"")
                .add("type",type+"")
                .build();
        return mRetrofitService.inBalanceWXPay(body);
    }

    public Observable<ResponseBody> outBalance(String token, String amount, int withdrawType, int type){
        // Mirrors inBalance with withdrawType in place of rechargeType; amount again passes as
        // text in the caller's format.
        RequestBody body = new FormBody.Builder()
                .add("amount",amount)
                .add("withdrawType",withdrawType+"")
                .add("type",type+"")
                .build();
        return mRetrofitService.outBalance(token, body);
    }


    public Observable<BaseEntity> outBalance( String amount, int withdrawType, int type){
        RequestBody body = new FormBody.Builder()
                .add("amount",amount)
                .add("withdrawType",withdrawType+"")
                .add("type",type+"")
                .build();
        return mRetrofitService.outBalance(body);
    }
    public Observable<ResponseBody> bankList(String token){

        return mRetrofitService.bankList();
    }

    public Observable<ResponseBody> bankList(){

        return mRetrofitService.bankList();
    }


    public Observable<ResponseBody> bankQuery(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.bankQuery(token, body);
    }


    public Observable<BaseEntity<BankQueryBean>> bankQuery(){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.bankQuery(body);
    }


    public Observable<ResponseBody> userbankQuery(String token){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.userbankQuery(token, body);
    }


    public Observable<BaseEntity<UserbankQueryBean>> userbankQuery(){
        RequestBody body = new FormBody.Builder()
                .build();
        return mRetrofitService.userbankQuery(body);
    }




    public Observable<ResponseBody> bankAddress(){

        // Passes RequestCode.REQUEST_TYPE as the service's only argument, so the caller supplies
        // nothing.
        return mRetrofitService.bankAddress(RequestCode.REQUEST_TYPE);
    }



    public Observable<ResponseBody> bankCertify(String token, String account, String accountName, String bankDetail,
                                                String bankName, String bankZone, String imageUrl){

        // Follows the same JSON pattern as upgrate: six String fields, a null argument drops its
        // key, and a JSONException only prints a stack trace before the partially built object is
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account",account);
            jsonObject.put("accountName",accountName);
            jsonObject.put("bankDetail",bankDetail);
            jsonObject.put("bankName",bankName);
            jsonObject.put("bankZone",bankZone);
            jsonObject.put("imageUrl",imageUrl);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.bankCertify(token, body);
    }



    public Observable<ResponseBody> bankCertify( String account, String accountName, String bankDetail,
                                                 String bankName, String bankZone, String imageUrl){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account",account);
            jsonObject.put("accountName",accountName);
            jsonObject.put("bankDetail",bankDetail);
            jsonObject.put("bankName",bankName);
            jsonObject.put("bankZone",bankZone);
            jsonObject.put("imageUrl",imageUrl);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.bankCertify(body);
    }


    public Observable<ResponseBody> userbankCertify(String token, String account, String accountName, String bankDetail,
                                                    String bankName, String bankZone, String imageUrl){

        // Uses the same keys as bankCertify (account, accountName, bankDetail, bankName, bankZone,
        // imageUrl), unlike the untokened overload below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account",account);
            jsonObject.put("accountName",accountName);
            jsonObject.put("bankDetail",bankDetail);
            jsonObject.put("bankName",bankName);
            jsonObject.put("bankZone",bankZone);
            jsonObject.put("imageUrl",imageUrl);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.userbankCertify(token, body);
    }



    public Observable<ResponseBody> userbankCertify(String bankAccount, String accountName, String phoneNumber,
                                                    String bankName, String bankCardType, String bankLogo){

        // Sends a different field set from the token overload: bankAccount, phoneNumber,
        // bankCardType and bankLogo replace account, bankDetail, bankZone and imageUrl, while
        // accountName and bankName are shared. The two overloads differ only in argument count,
        // seven Strings against six, so leaving out the token selects this field set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankAccount",bankAccount);
            jsonObject.put("accountName",accountName);
            jsonObject.put("phoneNumber",phoneNumber);
            jsonObject.put("bankName",bankName);
            jsonObject.put("bankCardType",bankCardType);
            jsonObject.put("bankLogo",bankLogo);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.userbankCertify(body);
    }


    public Observable<ResponseBody> showMode(String token, String mode){
        RequestBody body = new FormBody.Builder()
                .add("mode",mode)
                .build();
        return mRetrofitService.showMode(token, body);
    }



    public Observable<ResponseBody> showMode(String mode){
        RequestBody body = new FormBody.Builder()
                .add("mode",mode)
                .build();
        return mRetrofitService.showMode(body);
    }

    public Observable<ResponseBody> abilityList(String token, String pageIndex){
        // pageSize is ContactApi.PAGESIZE added directly, which compiles only because that
        // constant is a String. Elsewhere the class appends "" to it anyway.
        RequestBody body = new FormBody.Builder()
                .add("pageIndex",pageIndex)
                .add("pageSize",ContactApi.PAGESIZE)
                .build();
        return mRetrofitService.abilityList(token, body);
    }


    public Observable<ResponseBody> platformCatalog(String token, String pid){
        RequestBody body = new FormBody.Builder()
                .add("pid",pid)
                .build();
        return mRetrofitService.platformCatalog(token, body);
    }

    public Observable<ResponseBody> abilityAdd(String token,String id){
        // Writes the id to the Android error log before building the form. A null id makes Log.e
        // throw before the builder is reached.
        Log.e("请求的PID",id);
        RequestBody body = new FormBody.Builder()
                .add("id",id)
                .build();
        return mRetrofitService.abilityAdd(token, body);
    }


    public Observable<ResponseBody> abilityDel(String token,String id){
        RequestBody body = new FormBody.Builder()
                .add("id",id)
                .build();
        return mRetrofitService.abilityDel(token, body);
    }


    /**
     * 聊天
     */
    public Observable<ResponseBody>chatTarget(String token,int userId){
        // userId is sent as form text here, while the untokened overload passes the int to the
        // service directly without building a body.
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .build();
        return mRetrofitService.chatTarget(token,body);
    }

    public Observable<BaseEntity<ChatTargetBean>> chatTarget(int userId){
        return mRetrofitService.chatTarget(userId);
    }

    /********** 订单 start **********/

    public Observable<ResponseBody> reserveWait(String token,boolean reserveState, int order, boolean isCompanyWorker,String lon,String lat){
        // The page number arrives in a parameter named order and is sent as pageIndex. lon and lat
        // are concatenated with "", so a null coordinate is sent as the text "null" rather than
        // throwing as a direct add would.
        Log.e("fsfafsaf",reserveState+"\n"+"isCompanyWorker=="+isCompanyWorker);
        RequestBody body = new FormBody.Builder()
                .add("reserveState",reserveState+"")
                .add("pageIndex",order+"")
                .add("pageSize",ContactApi.PAGESIZE+"")
                .add("isCompanyWorker",isCompanyWorker+"")
                .add("lon",lon+"")
                .add("lat",lat+"")
                .build();
        return mRetrofitService.reserveWait(token, body);
    }


    //订单详情
    public Observable<ResponseBody> orderContent(String token,int orderId,String lon,String lat){
        // lon and lat get the same null-to-"null" conversion as in reserveWait, and orderId is
        // stringified.
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("lon",lon+"")
                .add("lat",lat+"")
                .build();
        return mRetrofitService.orderContent(token, body);
    }


    //订单详情
    public Observable<BaseEntity> orderContent(int orderId,String lon,String lat){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("lon",lon+"")
                .add("lat",lat+"")
                .build();
        return mRetrofitService.orderContent(body);
    }


    //订单详情
    public Observable<BaseEntity<OrderContentBean>> orderContent1(int orderId, double lon, double lat){
        // The coordinates are doubles here, so they cannot be null and are formatted by Java's
        // double-to-string rules: 121.47 becomes "121.47" and 30.0 becomes "30.0".
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("lon",lon+"")
                .add("lat",lat+"")
                .build();
        return mRetrofitService.orderContent1(body);
    }

    //工单列表
    public Observable<ResponseBody> orderList(String token,String isreserve,String orderType,boolean sortDesc,String lon,String lat,int page,boolean isCompany){
        // An orderType of "-1" means no order-state filter: it is replaced by an empty string, so
        // the orderState field is present but empty. Any other value, such as "3", is sent as it
        // is. orderType must not be null, since equals is called on it.
        String currentOrderType=orderType;
        if (orderType.equals("-1")) {
            currentOrderType = "";
        }
        // Unlike reserveWait, lon and lat are added directly, so a null coordinate throws
        // NullPointerException from the builder here. The caller's isreserve value is sent under
        // the name state.
        RequestBody body = new FormBody.Builder()
                .add("state",isreserve)
                .add("orderState",currentOrderType)
                .add("sortDesc",sortDesc+"")
                .add("lon",lon)
                .add("lat",lat)
                .add("pageIndex",page+"")
                .add("pageSize", ContactApi.PAGESIZE+"")
                .add("isCompany",isCompany+"")
                .build();
        return mRetrofitService.orderList(token, body);
    }


    //工单列表
    public Observable<BaseEntity<OrderListBean>> orderList(String isreserve, String orderType, boolean sortDesc, String lon, String lat, int page, boolean isCompany){
        // Applies the same "-1" rule and builds an identical body; only the service method and its
        // parsed result differ from the token overload.
        String currentOrderType=orderType;
        if (orderType.equals("-1")) {
            currentOrderType = "";
        }
        RequestBody body = new FormBody.Builder()
                .add("state",isreserve)
                .add("orderState",currentOrderType)
                .add("sortDesc",sortDesc+"")
                .add("lon",lon)
                .add("lat",lat)
                .add("pageIndex",page+"")
                .add("pageSize", ContactApi.PAGESIZE+"")
                .add("isCompany",isCompany+"")
                .build();
        return mRetrofitService.orderList(body);
    }

    //申请工单
    public Observable<ResponseBody> workerApply(String token, int orderId, String rejectRemark, boolean isAccept){
        // rejectRemark is added whatever isAccept is, so an accepting caller must still pass a
        // non-null String, for example an empty one.
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("rejectRemark",rejectRemark)
                .add("isAccept",isAccept+"")//false拒单
                .build();
        return mRetrofitService.workerApply(token, body);
    }



    public Observable<BaseEntity> workerApply(int orderId, String rejectRemark, boolean isAccept){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("rejectRemark",rejectRemark)
                .add("isAccept",isAccept+"")//false拒单
                .build();
        return mRetrofitService.workerApply(body);
    }


    //订单分类
    public Observable<ResponseBody> stateList(String token){
        // This state list has only a token overload, and its body is an empty form.
        RequestBody body = new FormBody.Builder().build();
        return mRetrofitService.stateList(token, body);
    }


    //选择工单角色详情
    public Observable<ResponseBody> orderDetail(String Token,int orderId){
        // orderType is fixed to "1" in both overloads, so the caller chooses only the order.
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("orderType","1")
                .build();
        return mRetrofitService.orderDetail(Token, body);
    }


    //选择工单角色详情
    public Observable<BaseEntity<ArrayList<OrderDetailBean>>> orderDetail(int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("orderType","1")
                .build();
        return mRetrofitService.orderDetail(body);
    }


    //获取可选的合作公司
    public Observable<ResponseBody> selectableListOfWorkerCompany(String Token,int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.selectableListOfWorkerCompany(Token, body);
    }



    public Observable<ResponseBody> corWorkerSelectableList(String Token,int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.corWorkerSelectableList(Token, body);
    }


    public Observable<ResponseBody> corWorkerSelectableList(int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.corWorkerSelectableList(body);
    }


    public Observable<ResponseBody> selectedWorkers(String Token,int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.selectedWorkers(Token, body);
    }



    //获取已经选中工人
    public Observable<BaseEntity<SelectedWorkersBean>> selectedWorkers(int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.selectedWorkers(body);
    }



    //订单分配
    public Observable<ResponseBody> addWorkersOfOrder(String Token,int orderId,String mainUserId,String secondUserIds){
        // mainUserId and secondUserIds are Strings, so several secondary ids must already be
        // combined into one value by the caller. Both must be non-null, even when there are no
        // secondary workers.
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("mainUserId",mainUserId)
                .add("secondUserIds",secondUserIds)
                .build();
        return mRetrofitService.addWorkersOfOrder(Token, body);
    }


    //订单分配
    public Observable<BaseEntity> addWorkersOfOrder(int orderId, String mainUserId, String secondUserIds){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("mainUserId",mainUserId)
                .add("secondUserIds",secondUserIds)
                .build();
        return mRetrofitService.addWorkersOfOrder(body);
    }


    public Observable<ResponseBody> delCorWorker(String Token,int orderId,int userId){
        // Sends the order and the user to remove as two form fields. The two-int overload below
        // builds the same form without the token, while delCorWorker(String, int) further down
        // takes a plan id and builds no form.
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("userId",userId+"")
                .build();
        return mRetrofitService.delCorWorker(Token, body);
    }


    public Observable<BaseEntity> delCorWorker(int orderId, int userId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("userId",userId+"")
                .build();
        return mRetrofitService.delCorWorker(body);
    }



    public Observable<ResponseBody> detectBegin(String Token,int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.detectBegin(Token, body);
    }


    public Observable<BaseEntity> detectBegin(int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.detectBegin(body);
    }



    //上传位置坐标
    public Observable<ResponseBody> uploadLocation(String Token,double lat ,double lon ){
        // The parameters come as lat then lon, and the form keeps that order.
        RequestBody body = new FormBody.Builder()
                .add("lat",lat+"")
                .add("lon",lon+"")
                .build();
        return mRetrofitService.uploadLocation(Token, body);
    }


    public Observable<BaseEntity> uploadLocation(double lat ,double lon ){
        RequestBody body = new FormBody.Builder()
                .add("lat",lat+"")
                .add("lon",lon+"")
                .build();
        // The coordinates reach the service as two doubles, lat first.
        return mRetrofitService.uploadLocation(lat ,lon );
    }

    //获取同事坐标
    public Observable<ResponseBody> workerInfo(String Token,int userId){
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .build();
        return mRetrofitService.workerInfo(Token, body);
    }


    //获取同事坐标
    public Observable<BaseEntity<UserMapBean>> workerInfo(int userId){
        RequestBody body = new FormBody.Builder()
                .add("userId",userId+"")
                .build();
        return mRetrofitService.workerInfo(body);
    }


    //获取检测项目
    public Observable<ResponseBody> reportQuery(String Token,int items){
        // The parameter named items is sent as the form field orderId.
        RequestBody body = new FormBody.Builder()
                .add("orderId",items+"")
                .build();
        return mRetrofitService.reportQuery(Token, body);
    }


    public Observable<ResponseBody> reportQuery(int items){
        RequestBody body = new FormBody.Builder()
                .add("orderId",items+"")
                .build();
        return mRetrofitService.reportQuery(body);
    }


    public Observable<ResponseBody> queryByType(String Token,int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.queryByType(Token, body);
    }


    public Observable<BaseEntity<ArrayList<QueryByTypeBean>>> queryByType(int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.queryByType(body);
    }

    //上传项目系统
    public Observable<ResponseBody> reportUpdate(String Token,String orderId,String note,String images){
        // orderId is already a String here, and images is one String in whatever list format the
        // caller built.
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId)
                .add("note",note)
                .add("images",images)
                .build();
        return mRetrofitService.reportUpdate(Token, body);
    }


    public Observable<ResponseBody> reportUpdate(String orderId,String note,String images){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId)
                .add("note",note)
                .add("images",images)
                .build();
        return mRetrofitService.reportUpdate(body);
    }


    //删除项目
    public Observable<ResponseBody> delItem(String Token,String itemId){
        RequestBody body = new FormBody.Builder()
                .add("itemId",itemId)
                .build();
        return mRetrofitService.delItem(Token, body);
    }


    //删除项目
    public Observable<BaseEntity> delItem(String itemId){
        RequestBody body = new FormBody.Builder()
                .add("itemId",itemId)
                .build();
        return mRetrofitService.delItem(body);
    }



    //添加检测系统项目
    public Observable<ResponseBody> addItem(String Token,String assetDeviceId,String catalogId,String catalogName,String deviceBoard,
                                            String deviceModel,String deviceName,String note,String orderId,
                                            String title,String type,int repairPrice,int devicePrice,int preparationRole,int systemId){

        // Every value goes into the JSON as a string: the ten String parameters directly, and the
        // four int parameters after conversion with +"". So devicePrice 250 appears as
        // "devicePrice":"250", not as a number. A null String argument drops its key, as with
        // every org.json put in this class.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("assetDeviceId",assetDeviceId);//设备id
            jsonObject.put("catalogId",catalogId);
            jsonObject.put("catalogName",catalogName);
            jsonObject.put("deviceBoard",deviceBoard);
            jsonObject.put("deviceModel",deviceModel);
            jsonObject.put("deviceName",deviceName);
            jsonObject.put("note",note);
            jsonObject.put("orderId",orderId);
            jsonObject.put("title",title);
            jsonObject.put("type",type);
            jsonObject.put("devicePrice",devicePrice+"");
            jsonObject.put("repairPrice",repairPrice+"");
            jsonObject.put("preparationRole",preparationRole+"");
            jsonObject.put("systemId",systemId+"");
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The object is serialized once and sent as application/json together with the token.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.addItem(Token, body);
    }



    //添加检测系统项目
    public Observable<ResponseBody> addItem(String assetDeviceId,String catalogId,String catalogName,String deviceBoard,
                                            String deviceModel,String deviceName,String note,String orderId,
                                            String title,String type,int repairPrice,int devicePrice,int preparationRole,int systemId,
                                            int deviceCount,String deviceUnit,String problemNote , String demandAssetDeviceTmp
    ){

        // Extends the token overload's fields with deviceCount (stringified like the other ints),
        // deviceUnit, problemNote and the demandAssetDeviceTmp entry handled below. The body is
        // sent without a token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("assetDeviceId",assetDeviceId);//设备id
            jsonObject.put("catalogId",catalogId);
            jsonObject.put("catalogName",catalogName);
            jsonObject.put("deviceBoard",deviceBoard);
            jsonObject.put("deviceModel",deviceModel);
            jsonObject.put("deviceName",deviceName);
            jsonObject.put("note",note);
            jsonObject.put("orderId",orderId);
            jsonObject.put("title",title);
            jsonObject.put("type",type);
            jsonObject.put("devicePrice",devicePrice+"");
            jsonObject.put("repairPrice",repairPrice+"");
            jsonObject.put("preparationRole",preparationRole+"");
            jsonObject.put("systemId",systemId+"");
            jsonObject.put("deviceCount",deviceCount+"");
            jsonObject.put("deviceUnit",deviceUnit);
            jsonObject.put("problemNote",problemNote);
            // demandAssetDeviceTmp must be a JSON object string. Gson's parser throws on malformed
            // text, and getAsJsonObject throws on arrays or primitives. Neither is a
            // JSONException, so the catch below does not stop them and they reach the caller
            // before any Observable exists. The parsed object is converted to an org.json
            // JSONObject, so it is serialized as a nested object.
            jsonObject.put("demandAssetDeviceTmp",new JSONObject(new JsonParser().parse(demandAssetDeviceTmp).getAsJsonObject().toString()));
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Writes the complete JSON text to the Android error log before the call is returned.
        Log.e("jsonObject.toString()",jsonObject.toString()) ;
        return mRetrofitService.addItem( body);
    }

    // 添加检测系统项目 获取参数
    public Observable<ResponseBody> assetParameters(String assetId,int modelId){
        // A modelId of -1 leaves deviceId out of the form entirely; any other value is sent. For
        // example, assetId "8" with modelId 5 gives assetId=8&deviceId=5, while modelId -1 gives
        // only assetId=8.
        RequestBody body ;
        if (modelId!=-1){
            body = new FormBody.Builder()
                    .add("assetId",assetId)
                    .add("deviceId",modelId+"")
                    .build();
        }else{
            body = new FormBody.Builder()
                    .add("assetId",assetId)
                    .build();
        }
        return mRetrofitService.assetParameters(body);
    }


    //项目详情
    public Observable<ResponseBody> itemDetail(String Token,String items){
        // The parameter items holds one item id and is sent as itemId.
        RequestBody body = new FormBody.Builder()
                .add("itemId",items)
                .build();
        return mRetrofitService.itemDetail(Token, body);
    }


    //二维码查询设备
    public Observable<ResponseBody> qrcodeQuery(String Token,String qrcode,int companyId){
        // The scanned text goes as qrcode, together with the company id as decimal text.
        RequestBody body = new FormBody.Builder()
                .add("qrcode",qrcode)
                .add("companyId",companyId+"")
                .build();
        return mRetrofitService.qrcodeQuery(Token, body);
    }


    //二维码查询设备详情
    public Observable<ResponseBody> qrcodeDetail(String Token,String deviceId,int companyId){
        RequestBody body = new FormBody.Builder()
                .add("deviceId",deviceId)
                .add("companyId",companyId+"")
                .build();
        return mRetrofitService.qrcodeDetail(Token, body);
    }


    //提交检测报告
    public Observable<ResponseBody> submitReport(String token, int orderId, String note, String images,int repairFee,int deviceFee){
        // Logs every parameter, one per line, to the Android error log before the form is built.
        Log.e("请求参数","orderId="+orderId+"\n"+"note="+note+"\n"+"images="+images+"\n"+"repairFee="+repairFee+"\n"+"deviceFee="+deviceFee);
        // The fees are ints in this overload and are sent as decimal text. A null note or images
        // throws from the builder.
        RequestBody body = new FormBody.Builder()
                .add("orderId",""+orderId)
                .add("note",note)
                .add("images",images)
                .add("repairFee",""+repairFee)
                .add("deviceFee",""+deviceFee)
                .build();
        return mRetrofitService.submitReport(token, body);
    }



    //提交检测报告
    public Observable<ResponseBody> submitReport( int orderId, String note, String images, long repairFee, long deviceFee){
        // This overload takes the fees as long, so values above Integer.MAX_VALUE (2147483647) can
        // be sent; for example, 3000000000 is sent as "3000000000".
        Log.e("请求参数","orderId="+orderId+"\n"+"note="+note+"\n"+"images="+images+"\n"+"repairFee="+repairFee+"\n"+"deviceFee="+deviceFee);
        RequestBody body = new FormBody.Builder()
                .add("orderId",""+orderId)
                .add("note",note)
                .add("images",images)
                .add("repairFee",""+repairFee)
                .add("deviceFee",""+deviceFee)
                .build();
        return mRetrofitService.submitReport(body);
    }
    //查询配件详情
    public Observable<ResponseBody> outItemDetail(String Token,String items){
        RequestBody body = new FormBody.Builder()
                .add("itemId",items)
                .build();
        return mRetrofitService.outItemDetail(Token, body);
    }

    public Observable<ResponseBody> outItemDetail(String items){
        RequestBody body = new FormBody.Builder()
                .add("itemId",items)
                .build();
        return mRetrofitService.outItemDetail(body);
    }


    public Observable<BaseEntity<OutItemDetailBean>> outItemDetail1(String items){
        RequestBody body = new FormBody.Builder()
                .add("itemId",items)
                .build();
        return mRetrofitService.outItemDetail1(body);
    }

    //协助开始
    public Observable<ResponseBody> corWorkerBegin(String Token, int id){
        // The parameter id is sent as orderId.
        RequestBody body = new FormBody.Builder()
                .add("orderId",id+"")
                .build();
        return mRetrofitService.corWorkerBegin(Token, body);
    }


    public Observable<BaseEntity> corWorkerBegin(int id){
        RequestBody body = new FormBody.Builder()
                .add("orderId",id+"")
                .build();
        return mRetrofitService.corWorkerBegin(body);
    }


    //出发
    public Observable<ResponseBody> departure(String Token,int orderId ,double lat ,double lon ){
        // Sends the order id and the current position, with lat before lon as in uploadLocation.
        // The coordinates are doubles, so they cannot be null.
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("lat",lat+"")
                .add("lon",lon+"")
                .build();
        return mRetrofitService.departure(Token, body);
    }



    //出发
    public Observable<BaseEntity> departure(int orderId ,double lat ,double lon ){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("lat",lat+"")
                .add("lon",lon+"")
                .build();
        return mRetrofitService.departure(body);
    }

    //上传维修报告
    public Observable<ResponseBody> repairReport(String token, int orderId, String note, String images,String warranty){
        // warranty is a String field sent beside note and the images String; all four fields must
        // be non-null.
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("note",note)
                .add("images",images)
                .add("warranty",warranty)
                .build();
        return mRetrofitService.repairReport(token, body);
    }



    //上传维修报告
    public Observable<ResponseBody> repairReport( int orderId, String note, String images,String warranty){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("note",note)
                .add("images",images)
                .add("warranty",warranty)
                .build();
        return mRetrofitService.repairReport(body);
    }


    public Observable<ResponseBody> copyWorker(String Token,int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.copyWorker(Token, body);
    }


    public Observable<BaseEntity> copyWorker(int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.copyWorker(body);
    }


    //支付保证金
    public Observable<ResponseBody> payDeposit(String Token,int bodyId,int amount,int payType){

        // Builds a payment request with a single entry in items: bodyId sits at the top level, and
        // amount, an empty couponIds and payType sit inside the item. payTerminal, totalAmount and
        // userId are sent as empty strings, and transactionType is a fixed text label. Example:
        // bodyId 7, amount 100 and payType 2 give bodyId 7 as a JSON number and one item holding
        // amount 100 and payType 2 as numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bodyId",bodyId);
            JSONArray jsonArray=new JSONArray ();
            JSONObject object= new JSONObject();
            // amount is an int here, so it is written as a JSON number. The untokened overloads
            // take it as a String and write a JSON string, for example "100" instead of 100.
            object.put("amount",amount);
            object.put("couponIds", "");
            object.put("payType", payType);
            jsonArray.put(object);
            jsonObject.put("items", jsonArray);

            jsonObject.put("payTerminal", "");
            jsonObject.put("totalAmount", "");
            jsonObject.put("transactionType", "保证金");
            jsonObject.put("userId", "");
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.payDeposit(Token, body);
    }


    //支付保证金
    public Observable<BaseEntity<String>> payDeposit( int bodyId,String amount,int payType,int payTerminal){

        // Uses the same structure as the token overload, except that payTerminal carries the
        // caller's int instead of an empty string and amount is a String.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bodyId",bodyId);
            JSONArray jsonArray=new JSONArray ();
            JSONObject object= new JSONObject();
            object.put("amount",amount);
            object.put("couponIds", "");
            object.put("payType", payType);
            jsonArray.put(object);
            jsonObject.put("items", jsonArray);

            jsonObject.put("payTerminal", payTerminal);
            jsonObject.put("totalAmount", "");
            jsonObject.put("transactionType", "保证金");
            jsonObject.put("userId", "");
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.payDeposit(body);
    }


    //微信支付保证金
    public Observable<BaseEntity<InBalanceWXPayBean>> payDepositWX( int bodyId,String amount,int payType,int payTerminal){

        // Builds the body exactly as the untokened payDeposit does; only the service method and
        // the parsed InBalanceWXPayBean result differ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bodyId",bodyId);
            JSONArray jsonArray=new JSONArray ();
            JSONObject object= new JSONObject();
            object.put("amount",amount);
            object.put("couponIds", "");
            object.put("payType", payType);
            jsonArray.put(object);
            jsonObject.put("items", jsonArray);

            jsonObject.put("payTerminal", payTerminal);
            jsonObject.put("totalAmount", "");
            jsonObject.put("transactionType", "保证金");
            jsonObject.put("userId", "");
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.payDepositWX(body);
    }


    //费用列表
    public Observable<ResponseBody> feeList(String token,int orderId){

        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.feeList(token, body);
    }



    public Observable<BaseEntity<ArrayList<OrderFeeListBean>>> feeList(int orderId){

        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.feeList(body);
    }


    //工单余额
    public Observable<ResponseBody> balanceByOrder(String token,int orderId){

        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.balanceByOrder(token, body);
    }


    public Observable<BaseEntity<BalanceByOrderBean>> balanceByOrder(int orderId){

        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.balanceByOrder(body);
    }


    //取消工单
    public Observable<ResponseBody> orderCancel(String token,String cancelRemark,int orderId){

        // Sends only the reason and the order. The untokened orderCancel further down also adds
        // cancelType "1".
        RequestBody body = new FormBody.Builder()
                .add("cancelRemark",cancelRemark)
                .add("orderId",orderId+"")
                .build();
        return mRetrofitService.orderCancel(token, body);
    }


    //删除工单
    public Observable<ResponseBody> orderTrash(String token,int orderId){
        // orderType is fixed to "1", the same literal that orderDetail uses.
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("orderType","1")
                .build();
        return mRetrofitService.orderTrash(token, body);
    }


    //删除工单
    public Observable<BaseEntity> orderTrash( int orderId){
        RequestBody body = new FormBody.Builder()
                .add("orderId",orderId+"")
                .add("orderType","1")
                .build();
        return mRetrofitService.orderTrash( body);
    }

    /********** 订单 end **********/

    /**
     * 证书
     */
    public Observable<BaseEntity<CertificateBean>> certificateList(int type,int pageIndex) {
        // The page size comes from ContactApi.PAGESIZE, so callers pick only the type and the
        // page.
        return mRetrofitService.certificateList(type,pageIndex, ContactApi.PAGESIZE);
    }

    public Observable<BaseEntity<String>> deleteCertificate(int id) {
        return mRetrofitService.deleteCertificate(id);
    }


    public Observable<BaseEntity<String>> addCertificate(String title,String imageUrl,int type) {
        return mRetrofitService.addCertificate(title,imageUrl,type);
    }


    //上传证书图片
    public Observable<BaseEntity<String>> uploadCertification(List<ImageBean> imageList,int type){
        // Builds parts the same way as uploadImage, with field name "fileName" and the image/png
        // label, but sends them to the certification upload method.
        List<MultipartBody.Part> uploadImages = new ArrayList<>(imageList.size());
        for (ImageBean image:imageList){
            File file = new File(image.getImageUrl());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part
                    .createFormData("fileName", file.getName(), requestFile);
            uploadImages.add(part);
        }
        return mRetrofitService.uploadCertification(uploadImages,type);
    }


    /************智能维保************/
    public Observable<BaseEntity<OrderMaintenanceListBean>> orderList(String token,int isReserve,int pageIndex){

        // Overloads the form-based orderList by parameter types: a token followed by two ints
        // selects this maintenance list, which passes everything straight to the service.
        return mRetrofitService.orderList(token,isReserve,pageIndex);
    }


    //工人端订单详情
    public Observable<BaseEntity<MaintenanceOrderDetailBean>> getOrderDetail(String token,double lon,double lat){
        // Appends a fixed 1 as the fourth service argument; the caller supplies only the token and
        // position.
        return mRetrofitService.getOrderDetail(token,lon,lat,1);
    }


    //预留日程提交
    public Observable<BaseEntity> scheduleYuYue(int contractPlanId,long time){
        // With a time, the plan id and time go to the two-argument service method. The
        // one-argument overload below calls a separate service overload that takes no time.
        return mRetrofitService.scheduleYuYue(contractPlanId,time);
    }


    //预留日程提交

    public Observable<BaseEntity> scheduleYuYue(int contractPlanId){
        return mRetrofitService.scheduleYuYue(contractPlanId);
    }



    //获取公司的维保合作伙伴
    public Observable<BaseEntity<ArrayList<MaintenanceParterListBean>>> selectableListOfWorkerCompany(String token){
        return mRetrofitService.selectableListOfWorkerCompany(token);
    }


    //获取公司的合作伙伴
    public Observable<BaseEntity<ArrayList<MaintenanceParterListBean>>> selectableListOfWorkerCompany1(String token){
        return mRetrofitService.selectableListOfWorkerCompany1(token);
    }


    //请求分配
    public Observable<BaseEntity> fenPeiJiang(int contractPlanId,String token,int userId){
        // The plan id comes before the token here, in the same order the service method takes
        // them.
        return mRetrofitService.fenPeiJiang(contractPlanId,token,userId);
    }

    //工人出发
    public Observable<BaseEntity> workerChuFa(int contractPlanId){
        return mRetrofitService.workerChuFa(contractPlanId);
    }


    public Observable<BaseEntity> delCorWorker(String token,int contractPlanId){
        // Takes a token and a plan id, unlike delCorWorker(int, int), which builds a form from
        // order and user ids. The compiler tells the two apart by the type of the first argument.
        return mRetrofitService.delCorWorker(token,contractPlanId);
    }



    //获取可以分配的工作人员
    public Observable<BaseEntity<ArrayList<MaintenanceParterListBean>>> corWorkerSelectableList(String token){
        return mRetrofitService.corWorkerSelectableList(token);
    }



    //获取可以分配的工作人员
    public Observable<BaseEntity<ArrayList<MaintenanceParterListBean>>> corWorkerSelectableList1(String token){
        return mRetrofitService.corWorkerSelectableList1(token);
    }


    //上传图片，跳过空路径
    public Observable<BaseEntity<String>> addReportImage(String[] imagePath,int id){
        // Null entries are skipped, so the part list can be shorter than the array: {"/a/1.png",
        // null, "/a/3.png"} gives two parts named files, with filenames 1.png and 3.png. An empty
        // array sends an empty part list.
        List<MultipartBody.Part> uploadImages = new ArrayList<>(imagePath.length);
        for (int i=0;i<imagePath.length;i++){
            if (imagePath[i]!=null){
                File file = new File(imagePath[i]);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part part = MultipartBody.Part
                        .createFormData("files", file.getName(), requestFile);
                uploadImages.add(part);
            }

        }
        return mRetrofitService.addReportImage(uploadImages,id);
    }



    //查看报告
    public Observable<BaseEntity<MaintenanceViewReportBean>> viewReport(String token){
        return mRetrofitService.viewReport(token);
    }

    //更新报告图片
    public Observable<BaseEntity> updateReportImage(int orderId,String images){
        // images is one caller-built String and orderId an int; both go to the service directly,
        // without a body.
        return mRetrofitService.updateReportImage(orderId,images);
    }


    //上传图片
    public Observable<BaseEntity<String>> addReportItemImage(String[] imagePath){
        // Unlike addReportImage, this overload does not skip null entries: new File(null) throws
        // NullPointerException, and the whole call fails before any Observable is returned.
        List<MultipartBody.Part> uploadImages = new ArrayList<>(imagePath.length);
        for (int i=0;i<imagePath.length;i++){
            File file = new File(imagePath[i]);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part
                    .createFormData("files", file.getName(), requestFile);
            uploadImages.add(part);
        }
        return mRetrofitService.addReportItemImage(uploadImages);
    }



    //上传图片
    public Observable<BaseEntity<String>> addReportItemImage(String imagePath){
        // Single-path variant: wraps one file as a one-element part list, using the same field
        // name files and the same service method as the array overload.
        List<MultipartBody.Part> uploadImages = new ArrayList<>();

        File file = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part
                .createFormData("files", file.getName(), requestFile);
        uploadImages.add(part);
        return mRetrofitService.addReportItemImage(uploadImages);
    }

    //添加检测项目
    public Observable<BaseEntity<String>> addReportItem(int orderId,int assetId,String assetName ,
                                                        int assetQuantity,
                                                        int demandRepair ,
                                                        double repairPrice,
                                                        double repairQuantity,
                                                        String standardStatus ,
                                                        String checkPicture ,
                                                        String standardName ,
                                                        String pictureOne ,
                                                        double standardValue ,
                                                        String standardUnit ,
                                                        int deviceStatus ,
                                                        String deviceValue,
                                                        String deviceComponent ,
                                                        int frequency,
                                                        int date ,
                                                        int day,
                                                        String remark){
        // Forwards twenty arguments in the same order as the parameter list. Many share a type
        // (several ints, doubles and Strings), so swapping two of the same type still compiles;
        // this order has to stay in step with the service declaration.
        return mRetrofitService.addReportItem( orderId,assetId, assetName,
                 assetQuantity, demandRepair,
                 repairPrice, repairQuantity,standardStatus,
                 checkPicture, standardName,pictureOne,
                standardValue, standardUnit, deviceStatus,
                 deviceValue,deviceComponent ,frequency,
                 date , day,remark);
    }

    //报告页查看检测项目
    public Observable<BaseEntity<ViewReportItemBean>> viewReportItem(int id){
        return mRetrofitService.viewReportItem(id);
    }



    //报告页删除检测项目
    public Observable<BaseEntity> delReportItem(int itemId,int orderId){
        // The service receives orderId before itemId, the reverse of this method's parameter
        // order, so callers pass itemId first.
        return mRetrofitService.delReportItem(orderId,itemId);
    }


    //提交报告
    public Observable<BaseEntity> tiJiaoBaoGao(int contractPlanId,String price){
        // price is passed as a String, so its decimal format is up to the caller.
        return mRetrofitService.tiJiaoBaoGao(contractPlanId,price);
    }


    //删除日程
    public Observable<BaseEntity> scheduleDel(int contractPlanId){
        return mRetrofitService.scheduleDel(contractPlanId);
    }


    //合同列表
    public Observable<BaseEntity<MaintenanceBean>> contractList(int isOver,int pageIndex,String token,int pageSize){
        // Appends a fixed 1 as the fifth service argument; the caller supplies the status, page,
        // token and page size.
        return mRetrofitService.contractList(isOver,pageIndex,token,pageSize,1);
    }


    //创建合同
    public Observable<BaseEntity> contractCreate(String name ,String customer ,int amount ,int billingMode ,
                                                 int resetDayType,String resetDate,String tickDate,
                                                 String startTime,String endTime,String note,double longitude,double latitude){
        // Parameters reach the service unchanged and in the same order, with longitude before
        // latitude.
        return mRetrofitService.contractCreate(name,customer,amount,billingMode,resetDayType,
                resetDate,tickDate,startTime,endTime,note,longitude,latitude);
    }

    //编辑合同
    public Observable<BaseEntity> contractEdit(String name ,String customer, int amount ,int billingMode,
                                               int resetDayType ,String resetDate,
                                               String startTime ,String endTime, String note,int id,String generateStartTime,double latitude,double longitude){
        // The order differs from contractCreate: latitude comes before longitude, the edited
        // contract's id and generateStartTime sit between note and the coordinates, and there is
        // no tickDate.
        return mRetrofitService.contractEdit(name,customer,amount,billingMode,resetDayType,
                resetDate,startTime,endTime,note,id,generateStartTime,latitude,longitude);
    }


    //删除合同
    public Observable<BaseEntity> contracDel(int id){
        return mRetrofitService.contracDel(id);
    }


    //合同年
    public Observable<BaseEntity<ArrayList<contractYearListBean>>> contractYearList(int id){
        return mRetrofitService.contractYearList(id);
    }


    //合同详情
    public Observable<BaseEntity<ContractDetailBean>> contractDetail(int id){
        return mRetrofitService.contractDetail(id);
    }

    //合同省
    public Observable<BaseEntity<ArrayList<UserGetRegionesBean>>> userGetRegiones(String token){
        return mRetrofitService.userGetRegiones(token);
    }


    //判断有没有日程安排
    public Observable<BaseEntity<List<Long>>> ContractCalender(String token){
        return mRetrofitService.ContractCalender(token);
    }


    //日程安排列表，time为0时不按时间筛选
    public Observable<BaseEntity<ContractListBean>> scheduleContractList(String token,long time,int pageIndex,int contractType){
        // A time of 0 selects the three-argument service overload, so no time argument is sent at
        // all. Any other value, such as 86400000, goes to the four-argument overload together with
        // the page and contract type.
        if (0==time){
            return mRetrofitService.scheduleContractList(token,pageIndex,contractType);
        }else {
            return mRetrofitService.scheduleContractList(token,time,pageIndex,contractType);
        }
    }

    //拿到合同中的文件列表
    public Observable<BaseEntity<ArrayList<ContractDocListBean>>> contractDocList(int id){
        return mRetrofitService.contractDocList(id);
    }

    //上传合同中的文件

    public Observable<BaseEntity> contractDocAddDoc(int id, File file){
        // Uploads the given File as a part named file and labels it image/png whatever the
        // document type. OkHttp reads the file when the request body is written, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part
                .createFormData("file", file.getName(), requestFile);
        return mRetrofitService.contractDocAddDoc(id,part);
    }


    //工人删除日程
    public Observable<BaseEntity> contractDelPlan(int id){
        return mRetrofitService.contractDelPlan(id);
    }


    //下载文件
    public Observable downFile(String fileUrl){
        // Returns a raw Observable with no type argument, so subscribers receive items typed as
        // Object and must cast them.
        return mRetrofitService.downFile(fileUrl);
    }

    //删除文件
    public Observable<BaseEntity> docDel(int id){
        return mRetrofitService.docDel(id);
    }


    //工人创建排班
    public Observable<BaseEntity> CreateMaintenancePlan(int contractId,String startTime,String endTime,String place,long generateStartTime,String note,int reserveType){
        // A reserveType of -1 selects the six-argument service overload, which takes no
        // reserveType. Any other value, such as 2, is passed as the seventh argument.
        if (reserveType==-1){
            return mRetrofitService.CreateMaintenancePlan(contractId,startTime,endTime,place,generateStartTime,note);
        }else {
            return mRetrofitService.CreateMaintenancePlan(contractId,startTime,endTime,place,generateStartTime,note,reserveType);
        }
    }

    //维保派工
    public Observable<BaseEntity<ContactUserBean>> contractQueryWorker(String token){
        return mRetrofitService.contractQueryWorker(token);
    }


    /*********能力*********/
    //能力列表
    public Observable<BaseEntity<AbilityListBean>> abilityList(int pageIndex,int type,String token){
        // ContactApi.PAGESIZE is inserted after the page index, so the service receives pageIndex,
        // page size, type and token, while the caller passes only pageIndex, type and token.
        return mRetrofitService.abilityList(pageIndex, ContactApi.PAGESIZE,type, token);
    }


    //删除能力

    public Observable<BaseEntity> abilityDel(int id){
        return mRetrofitService.abilityList(id);
    }

    //证书部分
    public Observable<BaseEntity<ArrayList<AptitudesBean>>> platformCatalog(String token,int id){
        return mRetrofitService.platformCatalog(token,id);
    }

    //添加能力

    public Observable<BaseEntity> abilityAdd(ArrayList<String>ids ){

        // Serializes the ids with Gson into one JSON array String, for example ["12","15"], and
        // sends that text as a single argument. An empty list gives "[]" and a null list gives the
        // text null.
        String reqArrList = new Gson().toJson(ids);
        return mRetrofitService.abilityAdd(reqArrList);
    }

    //添加擅长

    public Observable<BaseEntity> proficientAdd(ArrayList<String>ids ){

        // Uses the same JSON-array encoding as abilityAdd, sent to the proficiency service method.
        String reqArrList = new Gson().toJson(ids);
        return mRetrofitService.proficientAdd(reqArrList);
    }


    //取消订单原因
    public Observable<BaseEntity<ArrayList<CancelRemarkBean>>> cancelRemark(int orderType){
        return mRetrofitService.cancelRemark(orderType);
    }

    //取消订单
    public Observable<BaseEntity> orderCancel(String cancelRemark,int orderId){
        // Adds cancelType "1", a field the token overload does not send, and returns a parsed
        // BaseEntity.
        RequestBody body = new FormBody.Builder()
                .add("cancelRemark",cancelRemark)
                .add("orderId",orderId+"")
                .add("cancelType","1")
                .build();
        return mRetrofitService.orderCancel( body);
    }

    //消息通知
    public Observable<BaseEntity<MessageNotificationBean>> messageNotification(int pageIndex,String token){
        return mRetrofitService.messageNotification(pageIndex,token);
    }



    //反馈
    public Observable<BaseEntity> feedback(String deviceBrand,String deviceModel,String remark,String title){
        return mRetrofitService.feedback(deviceBrand,deviceModel,remark,title);


    }

    //处理用户端邀请个人的信息
    public Observable<BaseEntity> inviteClear(int type,String token) {

        return mRetrofitService.inviteClear(type,token);
    }


    //微信授权登录
    public Observable<WXEntryBean> getAccessToken(String appID,
                                                 String secret,
                                                 String code) {
        // Fixes the fourth argument to the OAuth grant type "authorization_code", so callers pass
        // only the app id, the secret and the authorization code. The result is the WXEntryBean
        // itself, not wrapped in BaseEntity.
        return mRetrofitService.getAccessToken(appID, secret, code,"authorization_code");
    }



    //微信获取用户信息
    public Observable<WXEntryUserInfoBean> getUserinfo(String access_token,
                                                       String openid) {

        // Also unwrapped: the response maps straight to WXEntryUserInfoBean.
        return mRetrofitService.getUserinfo(access_token, openid);
    }

    //微信支付宝查询
    public Observable<BaseEntity<WalletAccountInfoBean>> walletAccountInfo(int type){

        return mRetrofitService.walletAccountInfo(type);
    }


    public Observable<BaseEntity> updateAlipay(int type,String account) {

        return mRetrofitService.updateAlipay(type,account);
    }


    public Observable<BaseEntity<WxauthLoginBean>> wxauthLogin(String openId, String unionId,String token){
        return mRetrofitService.wxauthLogin(openId,unionId,token);
    }

    public Observable<BaseEntity<BindingWxauthBean>> bindingWxauth(String openId, String unionId,String tampToken,String nickName,String headImg){
        return mRetrofitService.bindingWxauth(openId,unionId,tampToken,nickName,headImg);
    }
    //钱包明细
    public Observable<BaseEntity<WalletDetailsBean>> walletDetails(int pageSize,int type,String asset_name){

        return mRetrofitService.walletDetails(pageSize,type,asset_name);
    }


    //平台问题详情查询
    public Observable<BaseEntity<ArrayList<AssetsFault>>> platformAssetFAQList(int deviceId){

        return mRetrofitService.platformAssetFAQList(deviceId);
    }


    public Observable<BaseEntity<OrderImMessageBean>> outOrderContent(int orderId){
        return mRetrofitService.outOrderContent(orderId);
    }


    public Observable<ResponseBody> addItem(HashMap<String,Object> hashMap){
        // Serializes the map with Gson, parses the text back into a JsonObject and serializes it
        // again, which yields equivalent JSON. A HashMap serializes to a JSON object, so
        // getAsJsonObject succeeds. A null map would become the text null and make getAsJsonObject
        // throw IllegalStateException.
        String reqArrList = new Gson().toJson(hashMap);

        JsonObject jsonObject = new JsonParser().parse(reqArrList).getAsJsonObject();
        // Writes the serialized map to the Android error log before the body is built.
        Log.e("addItem==",reqArrList) ;
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.addItem(body);
    }

    public Observable<BaseEntity<String>> addReportItem(int id,HashMap<String,Object> hashMap){
        // Performs the same Gson round trip as addItem(HashMap) and sends the result as
        // application/json to the body-taking addReportItem on the service.
        String reqArrList = new Gson().toJson(hashMap);

        JsonObject jsonObject = new JsonParser().parse(reqArrList).getAsJsonObject();
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.addReportItem( body);
    }


    public Observable<BaseEntity<DeviceItemBean>> deviceItem(String token){

        return mRetrofitService.deviceItem(token);
    }
    /**
     * 已完成列表
     */
    public Observable<BaseEntity<OrderListBean>> endingList(int pageIndex) {

        // Builds a paging form of pageIndex and ContactApi.PAGESIZE, both as text; page 3, for
        // example, gives pageIndex=3 with the shared page size.
        RequestBody body = new FormBody.Builder()
                .add("pageIndex",pageIndex+"")
                .add("pageSize", ContactApi.PAGESIZE+"")
                .build();
        return mRetrofitService.endingList(body);
    }


    /**
     * 工人的首页接口
     */
    public Observable<BaseEntity<OrderWorkerIndexBean>> orderWorkerIndex() {
        return mRetrofitService.orderWorkerIndex();
    }


    /**
     * 获取公司业态和行业
     */
    public Observable<BaseEntity<ArrayList<GetSettingBean>>> industrySystem(){
        return mRetrofitService.industrySystem();
    }


    /**
     * 确定业态
     */
    public Observable<BaseEntity<String>> updateSetting(int id){
        return mRetrofitService.updateSetting(id);
    }


    /**
     * 维保大厅列表
     */
    public Observable<BaseEntity<MarketBean>> orderMarketList(int pageIndex,int minPrice ,int times ,double lon,double lat) {
        // ContactApi.PAGESIZE is inserted after times, so the service receives pageIndex,
        // minPrice, times, page size, lon and lat.
        return mRetrofitService.orderMarketList(pageIndex,minPrice,times, ContactApi.PAGESIZE,lon,lat);
    }


    /**
     * 生成IM群组
     */
    public Observable<BaseEntity<ImGroupBean>> createGroup(int friendId ,int orderId,String orderCode,int imGroupId,String url) {
        // Fills three of the eight service arguments with fixed values ("1", -9999 and "2") placed
        // among the caller's friend id, order id, order code, group id and url; the caller cannot
        // change them.
        return mRetrofitService.createGroup(friendId,"1",orderId,orderCode,-9999,"2",imGroupId,url);
    }


    public Observable<BaseEntity> rewardChatSignUp(String token, int id){
        return mRetrofitService.rewardChatSignUp(token, id);
    }



    public Observable<BaseEntity<ImSignUpBean>> getOrderInfo(String token,String appKey,double longitude,double latitude){
        return mRetrofitService.getOrderInfo(token,appKey,longitude,latitude);
    }


    public Observable<BaseEntity<ChatGroupMembersBean>> chatGroupMembers(String token){
        return mRetrofitService.chatGroupMembers(token);
    }



    public Observable<BaseEntity<WorkerListCountBean>> workerListCount(){
        return mRetrofitService.workerListCount();
    }



    //版本升级
    public Observable<BaseEntity<Version>> versionCheck(){
        // Passes the literal "7" as the service's only argument, so callers supply nothing.
        return mRetrofitService.versionCheck("7");
    }

    /**
     * @return 移动端最新资讯
     */
    public Observable<BaseEntity<IndexNews>> getNews(){
        return mRetrofitService.getNews();
    }

    public Observable<BaseEntity<QueryBankInfoBean>> queryBankInfo(String token) {

        return mRetrofitService.queryBankInfo(token);
    }


    //提现接口
    public Observable<BaseEntity<String>> withdrawDemand(String token, String amount) {
        return mRetrofitService.withdrawDemand(token, amount);
    }


    //实名认证
    public Observable<BaseEntity<String>> certifyRealName(String token, String fullName) {
        return mRetrofitService.certifyRealName(token, fullName);
    }

    //发送验证码接口
    public Observable<BaseEntity<String>> verifyCodeType(String token, String type,int loginType) {
        return mRetrofitService.verifyCodeType(token, type,loginType);
    }


    //重置支付密码
    public Observable<BaseEntity<String>> resetPayPassword(String code,String userId,String newPayPassword,String token) {
        // The arguments stay in the order code, userId, new password, token, both here and in the
        // service call.
        return mRetrofitService.resetPayPassword(code,userId,newPayPassword,token);
    }


    //验证支付密码
    public Observable<BaseEntity<VerifyPayPasswordBean>> verifyPayPassword(String token) {
        return mRetrofitService.verifyPayPassword(token);
    }

    //编辑提款密码
    public Observable<BaseEntity<String>> editPayPassword(String payPassword,String token) {
        return mRetrofitService.editPayPassword(payPassword, token);
    }


    //提现记录

    public Observable<BaseEntity<WithdrawHistoryBean>> withdrawHistory(int pageIndex,int pageSize) {
        return mRetrofitService.withdrawHistory(pageIndex,pageSize);
    }

    //冻结明细
    public Observable<BaseEntity<FreezingDetailsBean>> freezeList(int pageIndex,int pageSize) {
        return mRetrofitService.freezeList(pageIndex, pageSize);
    }


    //是否已设置支付密码

    public Observable<BaseEntity<Boolean>> checkHasPayPassword() {
        return mRetrofitService.checkHasPayPassword();
    }

    //添加支付密码

    public Observable<BaseEntity> setPayPassword(String payPassword) {
        return mRetrofitService.setPayPassword(payPassword);
    }


//工人招工信息公告

    public Observable<BaseEntity<ArrayList<AnnouncementWorkerBean>>> announcementWorker() {
        return mRetrofitService.announcementWorker();
    }


//合同配件


    public Observable<BaseEntity<ContractDeviceListBean>> contractDeviceList(int id, int pageIndex,String token) {

        return mRetrofitService.contractDeviceList(id,pageIndex,token);

    }


    //删除擅长

    public Observable<BaseEntity> proficientDel(int id){

        return mRetrofitService.proficientDel(id);

    }

    //分红接口
    public Observable<BaseEntity<CreditFundBean>> walletBonusDetails(int pageSize,int type,String approveState,String asset_name,String year){

        // Forwards five values in the same order. approveState and year are Strings, so any filter
        // encoding is up to the caller.
        return mRetrofitService.walletBonusDetails(pageSize,type,approveState,asset_name,year);
    }


    //工单提交后，报告展示页
    public Observable<BaseEntity<OrderReportReportListBean>> reportList(int id) {
        // The parameter id is sent as orderId in a one-field form.
        RequestBody body = new FormBody.Builder()
                .add("orderId",id+"")
                .build();

        return mRetrofitService.reportList(body);
    }

    //校验有没有头像
    public Observable<BaseEntity<String>> checkProfilePhoto(String token) {

        return mRetrofitService.checkProfilePhoto(token);
    }


    //判断用户是否被平台退出
    public Observable<BaseEntity<UserLockout>> isLockout(int userId) {

        return mRetrofitService.isLockout(userId);
    }


    //判断是否维修和维保
    public Observable<BaseEntity<Boolean>> haveServiceCatalog() {

        return mRetrofitService.haveServiceCatalog();
    }

    //首页的天气
    public Observable<BaseEntity<TodayTheWeatherBean>> todayTheWeather(double lon,double lat) {

        // Longitude is passed before latitude.
        return mRetrofitService.todayTheWeather(lon,lat);
    }


    //工人等级详情页面
    public Observable<BaseEntity<WorkerLevelDetailBean>> workerLevelDetail() {

        return mRetrofitService.workerLevelDetail();
    }


    //设备搜索框
    public Observable<BaseEntity<DemandDeviceSearchBean>> demandDeviceSearch(String token,int pageSize,int type,String result,int typeNew) {

        // This method and the three search methods below share one argument list (token, pageSize,
        // type, result, typeNew) and differ only in the service method called and the result type.
        return mRetrofitService.demandDeviceSearch( token,pageSize,type,result,typeNew);
    }


    //设备目录
    public Observable<BaseEntity<SearchCatalogBean>> searchCatalog(String token,int pageSize,int type,String result,int typeNew) {

        return mRetrofitService.searchCatalog( token,pageSize,type,result,typeNew);
    }

    //设备部件
    public Observable<BaseEntity<SearchCatalogBean>> searchComponent(String token,int pageSize,int type,String result,int typeNew) {

        return mRetrofitService.searchComponent( token,pageSize,type,result,typeNew);
    }
    //系统部分
    public Observable<BaseEntity<SearchSystemBean>> searchSystem(String token,int pageSize,int type,String result,int typeNew) {

        return mRetrofitService.searchSystem( token,pageSize,type,result,typeNew);
    }


    //获取对应设备的问题原因和解决方案

    public Observable<BaseEntity<DeviceGetByIdBean>> deviceGetById(int id) {

        return mRetrofitService.deviceGetById(id);
    }


    public Observable<BaseEntity<String>> userInfoCheckIn() {

        return mRetrofitService.userInfoCheckIn();
    }
    //获取省
    public Observable<BaseEntity<ArrayList<AreaAllAddress>>>  allAreaList(int id) {

        return mRetrofitService.allAreaList(id);
    }

    //工人等级列表

    public Observable<BaseEntity<WorkerExperienceDetailBean>> workerExperienceDetail(int pageIndex,int pageSize){

        return mRetrofitService.workerExperienceDetail(pageIndex,pageSize);
    }

    //最近设备

    public Observable<BaseEntity<ArrayList<DemandAssetRecentlyBean>>> demandAssetRecently(String token,int id){

        return mRetrofitService.demandAssetRecently(token,id);
    }


//  邀请工人二维码连接
    public Observable<BaseEntity<RecruitLinkGenerationBean>> recruitLinkGeneration(){

        return mRetrofitService.recruitLinkGeneration();
    }
//    市级联动接口

    public Observable<BaseEntity<ArrayList<AreaAllAddress>>> hasDeviceAreaList(int pageIndex,int pageSize){

        return mRetrofitService.hasDeviceAreaList(pageIndex,pageSize);
    }


    public Observable<BaseEntity<WorkerIndex>> workerInformation() {
        return mRetrofitService.workerInformation();
    }



    //获取该维保排班下设备巡回名单
    public Observable<BaseEntity<ArrayList<ContractPreventBean>>> contractPrevent(int id,String token) {
        return mRetrofitService.contractPrevent(id,token);
    }

    //获取每一项的巡回名单


    public Observable<BaseEntity<ReportItemPrevenBean>> reportItemPrevent(int reportItemId) {
        return mRetrofitService.reportItemPrevent(reportItemId);
    }


    //上传巡回检查结果

    public Observable<BaseEntity<String>> preventCheck(ReportItemPrevenBean bean) {
        // Serializes the bean with Gson, logs the text, then parses and re-serializes it as a
        // JsonObject for an application/json body. A null bean would serialize to null and make
        // getAsJsonObject throw IllegalStateException.
        String reqArrList = new Gson().toJson(bean);
        Log.e("preventCheck",reqArrList) ;

        JsonObject jsonObject = new JsonParser().parse(reqArrList).getAsJsonObject();
        RequestBody body =  RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mRetrofitService.preventCheck(body);
    }



}
