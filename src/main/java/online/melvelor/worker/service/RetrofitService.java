/*
 * Declares the worker app's HTTP API for Retrofit: each method binds one server endpoint, Retrofit
 * builds the implementation, and the caller picks a method and subscribes to the RxJava Observable
 * it returns. Nothing is sent until that Observable is subscribed, and the interface holds no
 * state. Many endpoints are declared twice. One form takes the authorization header and a
 * caller-built RequestBody and returns the raw ResponseBody for the caller to parse. The other
 * returns BaseEntity<T>, decoded by whatever converter the Retrofit instance was built with.
 * Requests carry a @Body, form fields (@Field) or multipart parts (@Part).
 */
package online.melvelor.worker.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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
import online.melvelor.worker.service.bean.AptitudesBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Instances come from Retrofit.create. The annotations of each method are checked when that method
 * is first called, or at creation if the builder validates eagerly, so a bad combination fails at
 * run time with an IllegalArgumentException, not at compile time. A path without a leading slash
 * is resolved under the base URL's path; one with a leading slash replaces it. So
 * "wallet/balanceByOrder" and "/wallet/balance" resolve differently whenever the base URL carries
 * a path segment.
 */
public interface RetrofitService {
    //登录
    @POST("/user/login")
    Observable<ResponseBody> login(@Body RequestBody requestBody);

    //修改登录密码
    @POST("/user/set/password")
    Observable<ResponseBody> setpassword(@Body RequestBody requestBody);

    //首页接口
    @POST("/userInfo/worker/index")
    Observable<ResponseBody> getUserInfo(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //首页接口
    @POST("/userInfo/worker/index")
    Observable<BaseEntity<WorkerIndex>> getUserInfo();

    //用户通用验证码
    @POST("/user/send/code/worker")
    Observable<ResponseBody> getCode(@Body RequestBody requestBody);

    //用验证码登录
    @POST("/user/verify/code")
    Observable<ResponseBody> code(@Body RequestBody requestBody);

    //刷新token
    @POST("/user/refresh/token")
    Observable<ResponseBody> refreshToken(@Body RequestBody requestBody);

    //个人信息资料接口
    @POST("/userInfo")
    Observable<ResponseBody> getUser(@Header("authorization") String authorization, @Body RequestBody requestBody);
    /**
     * Plain GET with no parameters and no header from this signature. Retrofit hands back the
     * OkHttp ResponseBody undecoded, so the caller must read it, for example with string(), which
     * also closes it, or close it explicitly.
     */
    @GET("/user/banks")
    Observable<ResponseBody> bankList();

    //地址
    @GET("/user/getRegiones")
    Observable<ResponseBody> bankAddress(@Query("platform") String platform);

    //首页图标
    @POST("/worker/index/icon")
    Observable<ResponseBody> getTools(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //首页banner
    @POST("/worker/index/banner")
    Observable<ResponseBody> getImageBeans(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //等级规则
    @POST("/userInfo/worker/level/rule")
    Observable<ResponseBody> getRule(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //我的接单
    @POST("/repair/order/worker/list")
    Observable<ResponseBody> orderList(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //获取订单状态列表
    @POST("/repair/order/query/order/type")
    Observable<ResponseBody> stateList(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //工单内容
    @POST("/repair/order/content")
    Observable<ResponseBody> orderContent(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //工单内容
    @POST("/repair/order/content")
    Observable<BaseEntity> orderContent(@Body RequestBody requestBody);

    //工单详情
    @POST("/repair/order/detail")
    Observable<ResponseBody> orderDetail(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //工单详情
    @POST("/repair/order/detail")
    Observable<BaseEntity<ArrayList<OrderDetailBean>>> orderDetail(@Body RequestBody requestBody);

    //上传图片
    @Multipart
    @POST("/global/media/upload")
    Observable<ResponseBody> uploadPic(@Header("authorization") String authorization, @Part("fileType") int fileType, @Part MultipartBody.Part file);

    //检测开始
    @POST("/repair/order/detect/begin")
    Observable<ResponseBody> detectBegin(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //维修报告
    @POST("/repair/order/repair/report")
    Observable<ResponseBody> repairReport(@Header("authorization") String authorization, @Body RequestBody requestBody);
    /*
    * 抢工
    *
    * */
    @POST("/worker/market/reserve/wait")
    Observable<ResponseBody> reserveWait(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //我的钱包
    @POST("/wallet/balance")
    Observable<ResponseBody> balance(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //抢工大厅
    @POST("/worker/market/reward/list")
    Observable<ResponseBody> market(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //查看报告详情
    @POST("/repair/order/report/query")
    Observable<ResponseBody> reportQuery(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //查看报告详情
    @POST("/repair/order/report/query")
    Observable<ResponseBody> reportQuery(@Body RequestBody requestBody);

    //完成提交报告
    @POST("/repair/order/detect/report")
    Observable<ResponseBody> submitReport(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //接单
    @POST("/repair/order/worker/addWorkersOfOrder")
    Observable<ResponseBody> addWorkersOfOrder(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //出发
    @POST("/repair/order/departure")
    Observable<ResponseBody> departure(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //取消
    @POST("repair/order/cancel/remark")
    Observable<ResponseBody> cancelRemark(@Header("authorization") String authorization, @Body RequestBody requestBody);
    // 提交取消订单
    @POST("repair/order/cancel")
    Observable<ResponseBody> orderCancel(@Header("authorization") String authorization, @Body RequestBody requestBody);
    // 提交取消订单
    @POST("repair/order/cancel")
    Observable<BaseEntity> orderCancel(@Body RequestBody requestBody);
    //接单大厅
    @POST("/worker/index/market")
    Observable<ResponseBody> getMarket(@Header("authorization") String authorization, @Body RequestBody requestBody);
    /**
     * Three methods post to /worker/index/jobs: this header-bearing one, the parameterless getJobs
     * that decodes IndexJobsBean, and the form-based getOrder that sends lon, lat and
     * isCompanyWorker and decodes OrderBean. This one sends whatever the caller packed into
     * requestBody and returns raw bytes.
     */
    @POST("/worker/index/jobs")
    Observable<ResponseBody> getJobs(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //设置显示名字
    @POST("/worker/company/show/mode")
    Observable<ResponseBody> showMode(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //设置显示名字
    @POST("/worker/company/show/mode")
    Observable<ResponseBody> showMode(@Body RequestBody requestBody);
    /**
     * Explicit-token form of /worker/index/balance. The no-argument getBalance posts to the same
     * path with an empty body and decodes IndexBalanceBean. A null authorization argument makes
     * Retrofit omit the header rather than send an empty one.
     */
    @POST("/worker/index/balance")
    Observable<ResponseBody> getBalance(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //认证
    @POST("/userInfo/user/certify")
    Observable<ResponseBody> certify(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //获取认证信息
    @POST("/userInfo/auth")
    Observable<ResponseBody> getAuth(@Header("authorization") String authorization, @Body RequestBody requestBody);
    /**
     * Raw form of the employee permission lookup. The body-only overload decodes the same path as
     * BaseEntity<Integer>, so a caller switching to this version must pull that integer out of the
     * JSON itself.
     */
    @POST("/worker/company/employee/user/auth")
    Observable<ResponseBody> getWorkerAuth(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //authZs设置
    @POST("/worker/company/employee/auths/set")
    Observable<ResponseBody> authsset(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //authZs设置
    @POST("/worker/company/employee/auths/set")
    Observable<BaseEntity> authsset(@Body RequestBody requestBody);
    //设置禁用
    @POST("/worker/company/employee/disable")
    Observable<ResponseBody> disable(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //设置禁用
    @POST("/worker/company/employee/disable")
    Observable<ResponseBody> disable(@Body RequestBody requestBody);
    //员工列表
    @POST("/worker/company/employee/list")
    Observable<ResponseBody> employeelist(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //员工详情
    @POST("/worker/company/employee/detail")
    Observable<ResponseBody> employeedetail(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //企业信息
    @POST("/worker/company/info")
    Observable<ResponseBody> companyInfo(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //邀请员工
    @POST("/invite/worker/employee")
    Observable<ResponseBody> employee(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //邀请员工
    @POST("/invite/worker/employee")
    Observable<BaseEntity> employee(@Body RequestBody requestBody);
    //邀请接口
    @POST("/invite/invite/list")
    Observable<ResponseBody> inviteList(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //邀请接口
    @POST("/invite/invite/list")
    Observable<BaseEntity<ArrayList<InviteListBean>>> inviteList(@Body RequestBody requestBody);
    //accept接口
    @POST("/invite/invite/accept")
    Observable<ResponseBody> accept(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //accept接口
    @POST("/invite/invite/accept")
    Observable<BaseEntity> accept(@Body RequestBody requestBody);
    //邀请好友
    @POST("/invite/worker/firends")
    Observable<ResponseBody> firends(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //邀请好友
    @POST("/invite/worker/firends")
    Observable<BaseEntity> firends(@Body RequestBody requestBody);
    //邀请好友公司
    @POST("/invite/worker/company/firends")
    Observable<ResponseBody> companyfirends(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //邀请好友公司
    @POST("/invite/worker/company/firends")
    Observable<BaseEntity> companyfirends(@Body RequestBody requestBody);
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WXEntryBean> getAccessToken(@Query("appid") String appid, @Query("secret") String secret,
                                           @Query("code") String code, @Query("grant_type") String grant_type);
    /**
     * Also bypasses the base URL, going to the WeChat user-info endpoint. It needs an access token
     * and openid of the kind the OAuth token exchange yields, so it can only be called after a
     * successful getAccessToken, and it decodes the profile into WXEntryUserInfoBean.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WXEntryUserInfoBean> getUserinfo(@Query("access_token") String access_token,
                                                @Query("openid") String openid);

    //联系列表
    @POST("/worker/friends/list/company")
    Observable<ResponseBody> companyFriends(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //联系列表
    @POST("/worker/friends/list/company")
    Observable<BaseEntity<ArrayList<WorkerFriendsBean>>> companyFriends(@Body RequestBody requestBody);
    //删除公司
    @POST("/worker/friends/delete/company")
    Observable<ResponseBody> deleteCompany(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //删除公司
    @POST("/worker/friends/delete/company")
    Observable<ResponseBody> deleteCompany(@Body RequestBody requestBody);
    //联系列表 伙伴工程师
    @POST("/worker/friends/list/worker")
    Observable<ResponseBody> workerFriends(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //联系列表 伙伴工程师
    @POST("/worker/friends/list/worker")
    Observable<BaseEntity<ArrayList<WorkerFriendsBean>>> workerFriends(@Body RequestBody requestBody);
    //删除员工
    @POST("/worker/friends/delete/worker")
    Observable<ResponseBody> deleteWorker(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //删除员工
    @POST("/worker/friends/delete/worker")
    Observable<ResponseBody> deleteWorker(@Body RequestBody requestBody);

    /**
     * Raw QR-code lookup. The caller builds the JSON body and parses the reply, and no decoded
     * overload exists for this path.
     */
    @POST("/qrcode/query")
    Observable<ResponseBody> qrcodeQuery(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Detail lookup on the QR-code path. Like qrcodeQuery it has only the raw, header-bearing
     * form, so any change to the response shape affects every caller's own parsing.
     */
    @POST("/qrcode/query/detail")
    Observable<ResponseBody> qrcodeDetail(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //修改手机号
    @POST("/userInfo/edit/phone")
    Observable<ResponseBody> updatePhone(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //检查头像
    @FormUrlEncoded
    @POST("/userInfo/check/profilePhoto")
    Observable<BaseEntity<String>> checkProfilePhoto(@Field("profilePhoto") String profilePhoto);

    //查询银行卡认证
    @POST("/worker/company/certify/bank/query")
    Observable<ResponseBody> bankQuery(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //查询银行卡认证
    @POST("/worker/company/certify/bank/query")
    Observable<BaseEntity<BankQueryBean>> bankQuery(@Body RequestBody requestBody);
    //创建银行卡认证
    @POST("/worker/company/certify/bank")
    Observable<ResponseBody> bankCertify(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //创建银行卡认证
    @POST("/worker/company/certify/bank")
    Observable<ResponseBody> bankCertify(@Body RequestBody requestBody);
    //重新提交维修报告
    @POST("/repair/order/updateReport")
    Observable<ResponseBody> reportUpdate(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //重新提交维修报告
    @POST("/repair/order/updateReport")
    Observable<ResponseBody> reportUpdate(@Body RequestBody requestBody);

    //按类型查询维修报告
    @POST("/repair/order/report/queryByType")
    Observable<ResponseBody> queryByType(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //按类型查询维修报告
    @POST("/repair/order/report/queryByType")
    Observable<BaseEntity<ArrayList<QueryByTypeBean>>> queryByType(@Body RequestBody requestBody);

    //删除工单
    @POST("repair/order/trash")
    Observable<ResponseBody> orderTrash(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //删除工单
    @POST("repair/order/trash")
    Observable<BaseEntity> orderTrash(@Body RequestBody requestBody);

    //检测组件
    @POST("/repair/order/detect/report/item")
    Observable<ResponseBody> itemDetail(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //添加组件
    @POST("/repair/order/detect/report/add/item")
    Observable<ResponseBody> addItem(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //添加组件
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("/repair/order/detect/report/add/item")
    Observable<ResponseBody> addItem(@FieldMap Map<String, Object> map);

     //删除组件
    @POST("/repair/order/detect/report/del/item")
    Observable<ResponseBody> delItem(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Company certification info with an explicit token. Both overloads on this path return
     * ResponseBody, so the only difference between them is whether this signature adds the
     * authorization header.
     */
    @POST("/worker/company/certify/info")
    Observable<ResponseBody> companyCertifyInfo(@Header("authorization") String authorization, @Body RequestBody requestBody);
    @POST("/worker/company/certify/info")
    Observable<ResponseBody> companyCertifyInfo(@Body RequestBody requestBody);
    //编辑个人信息
    @POST("/userInfo/edit")
    Observable<ResponseBody> updateInfo(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Raw chat-info call with a caller-built body. The form overload further down sends only
     * companyId and decodes ChatInfoBean.
     */
    @POST("/userInfo/chat/info")
    Observable<ResponseBody> chatInfo(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Same path as itemDetail. The detect/report/item endpoint has four declarations here:
     * itemDetail and this method with a header, a body-only raw outItemDetail, and outItemDetail1,
     * which decodes OutItemDetailBean.
     */
    @POST("/repair/order/detect/report/item")
    Observable<ResponseBody> outItemDetail(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Raw form of the company disband check. The body-only overload below posts to the same path
     * but maps the reply onto a raw BaseEntity.
     */
    @POST("/worker/company/check/disband")
    Observable<ResponseBody> companyCheckDisband(@Header("authorization") String authorization, @Body RequestBody requestBody);
    /**
     * Returns a raw BaseEntity, so its payload has no compile-time type and callers must not rely
     * on a particular data class.
     */
    @POST("/worker/company/check/disband")
    Observable<BaseEntity> companyCheckDisband(@Body RequestBody requestBody);
    /**
     * Header-bearing disband call on a different path from the check above. The two are separate
     * requests, and nothing in this interface ties one to the other.
     */
    @POST("/worker/company/disband")
    Observable<ResponseBody> companyDisband(@Header("authorization") String authorization, @Body RequestBody requestBody);
    /**
     * Body-only disband returning a raw BaseEntity, mirroring the pairing used for the check
     * endpoint.
     */
    @POST("/worker/company/disband")
    Observable<BaseEntity> companyDisband(@Body RequestBody requestBody);
    //上传图片
    @Multipart
    @POST("/global/media/uploadImages")
    Observable<ResponseBody> uploadImage(@Header("authorization") String authorization, @Part List<MultipartBody.Part> part, @Part("fileType") int fileType);

    //上传图片
    @Multipart
    @POST("/global/media/uploadImages")
    Observable<BaseEntity<String>> uploadImage(@Part List<MultipartBody.Part> part, @Part("fileType") int fileType);

    //上传位置
    @POST("/userInfo/upload/location")
    Observable<ResponseBody> uploadLocation(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //复制工程师
    @POST("/repair/order/copy/worker")
    Observable<ResponseBody> copyWorker(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Raw, header-bearing call to the upgrate path; the method name and path are spelled as the
     * server expects them.
     */
    @POST("/worker/company/upgrate")
    Observable<ResponseBody> upgrate(@Header("authorization") String authorization, @Body RequestBody requestBody);
    /**
     * Body-only twin of upgrate returning a raw BaseEntity. Same path, so both send an identical
     * body if given the same RequestBody.
     */
    @POST("/worker/company/upgrate")
    Observable<BaseEntity> upgrate(@Body RequestBody requestBody);
    //chatTarget
    @POST("/userInfo/chat/target")
    Observable<ResponseBody> chatTarget(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //changeLogo
    @POST("/worker/company/change/logo")
    Observable<ResponseBody> changeLogo(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //changeLogo
    @POST("/worker/company/change/logo")
    Observable<BaseEntity> changeLogo(@Body RequestBody requestBody);
    //检测开始
    @POST("/repair/order/detect/corWorker/begin")
    Observable<ResponseBody> corWorkerBegin(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //分享链接
    @POST("/userInfo/share/link")
    Observable<ResponseBody> shareLink(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //分享链接
    @POST("/userInfo/share/link")
    Observable<BaseEntity<String>> shareLink(@Body RequestBody requestBody);
    //资金管理
    @POST("wallet/balanceByOrder")
    Observable<ResponseBody> balanceByOrder(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //支付订金
    @POST("repair/order/pay/deposit")
    Observable<ResponseBody> payDeposit(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //支付订金
    @POST("repair/order/pay/deposit")
    Observable<BaseEntity<String>> payDeposit(@Body RequestBody requestBody);
    //支付订金
    @POST("repair/order/pay/deposit")
    Observable<BaseEntity<InBalanceWXPayBean>> payDepositWX(@Body RequestBody requestBody);
    //提现
    @POST("/wallet/withdraw/demand")
    Observable<ResponseBody> outBalance(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //提现
    @POST("/wallet/withdraw/demand")
    Observable<BaseEntity> outBalance(@Body RequestBody requestBody);
    //企业退出
    @POST("/worker/company/exit")
    Observable<ResponseBody> companyExit(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //企业退出
    @POST("/worker/company/exit")
    Observable<BaseEntity<String>> companyExit(@Body RequestBody requestBody);
    //服务类目
    @POST("/worker/ability/platform/catalog")
    Observable<ResponseBody> platformCatalog(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //添加类目
    @POST("/worker/ability/add")
    Observable<ResponseBody> abilityAdd(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //资质列表
    @POST("/worker/ability/list")
    Observable<ResponseBody> abilityList(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //资质列表
    @FormUrlEncoded
    @POST("worker/ability/list")
    Observable<BaseEntity<AbilityListBean>> abilityList(@Field("pageIndex") int pageIndex,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("type") int type,
                                                        @Field("keyword") String keyword);
    //删除资质
    @POST("/worker/ability/del")
    Observable<ResponseBody> abilityDel(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Raw company-selectable list for repair orders. A decoded counterpart exists as
     * selectableListOfWorkerCompany1, which sends orderId as a form field and decodes a list of
     * MaintenanceParterListBean. The GET overload with the same name targets the maintenance path
     * instead.
     */
    @POST("/repair/order/worker/selectableListOfWorkerCompany")
    Observable<ResponseBody> selectableListOfWorkerCompany(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Raw list of workers already selected for an order. The body-only overload below decodes the
     * same endpoint into SelectedWorkersBean.
     */
    @POST("/repair/order/worker/selectedWorkers")
    Observable<ResponseBody> selectedWorkers(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Decoded form of selectedWorkers. The declared type is the whole data payload, not a list, so
     * the converter will fail if the server returns a JSON array there.
     */
    @POST("/repair/order/worker/selectedWorkers")
    Observable<BaseEntity<SelectedWorkersBean>> selectedWorkers(@Body RequestBody requestBody);

    //群成员
    @FormUrlEncoded
    @POST("/userInfo/chat/group/members")
    Observable<BaseEntity<ChatGroupMembersBean>> chatGroupMembers(@Field("groupId") String groupId);

    //parameter
    @POST("/api/asset/parameters")
    Observable<ResponseBody> assetParameters(@Body RequestBody requestBody);

    //充值
    @POST("/wallet/recharge/demand")
    Observable<ResponseBody> inBalance(@Header("authorization") String authorization, @Body RequestBody requestBody);


    /**
     * Decoded balanceByOrder. Like its raw twin it uses the path without a leading slash, so it
     * resolves under the base URL's path.
     */
    @POST("wallet/balanceByOrder")
    Observable<BaseEntity<BalanceByOrderBean>> balanceByOrder(@Body RequestBody requestBody);

    //使用验证码登录
    @FormUrlEncoded
    @POST("/user/verify/code")
    Observable<BaseEntity<String>> codeLogin(@Field("phone") String phone,@Field("code") String code,@Field("loginType") String loginType);

    //使用微信登陆
    @FormUrlEncoded
    @POST("user/wxauth/login")
    Observable<BaseEntity<WxauthLoginBean>> wxauthLogin(@Field("authToken") String authToken,@Field("platformType") String platformType,
                                                        @Field("loginType") String loginType);

    //绑定微信
    @FormUrlEncoded
    @POST("user/binding/wxauth")
    Observable<BaseEntity<BindingWxauthBean>> bindingWxauth(@Field("phone") String phone,@Field("verifyCode") String verifyCode,
                                                        @Field("authToken") String authToken,@Field("platformType") String platformType,
                                                            @Field("loginType") String loginType);

    //首页预约列表详情
    @FormUrlEncoded
    @POST("/worker/index/jobs")
    Observable<BaseEntity<OrderBean>> getOrder(@Field("lon") String lon,@Field("lat") String lat,@Field("isCompanyWorker") boolean isCompanyWorker);

    /**
     * Registers push information from six form fields. osType is an int and so is always sent. Any
     * String argument that is null is omitted from the form, which lets a caller skip fields by
     * passing null.
     */
    @FormUrlEncoded
    @POST("/userInfo/push/info")
    Observable<BaseEntity<PushInfoBean>> pushInfo(@Field("brand") String brand, @Field("osVersion") String osVersion,
                                                  @Field("platform") String platform, @Field("uuid") String uuid,
                                                  @Field("loginType") String loginType, @Field("osType") int osType);

    /**
     * Map-driven form of the same push registration. Only the keys present in the map are sent,
     * each value is converted to its string form, and Retrofit throws IllegalArgumentException if
     * the map holds a null key or a null value, so callers must remove absent entries rather than
     * put null.
     */
    @FormUrlEncoded
    @POST("/userInfo/push/info")
    Observable<BaseEntity<PushInfoBean>> pushInfo(@FieldMap HashMap<String, Object> map);

    //等级规则
    @POST("/userInfo/worker/level/rule")
    Observable<BaseEntity<ArrayList<LevelRuleBean>>> getRule();

    /**
     * Decoded platform catalog. pid is a String and is omitted when null, while type is an int and
     * always sent. The raw overload above takes a prebuilt body instead.
     */
    @FormUrlEncoded
    @POST("/worker/ability/platform/catalog")
    Observable<BaseEntity<ArrayList<AptitudesBean>>> platformCatalog(@Field("pid") String pid, @Field("type") int  type);

    //意见反馈
    @FormUrlEncoded
    @POST("userInfo/feedback")
    Observable<BaseEntity> feedback(@Field("content")String content,@Field("platform") String platform,
                                    @Field("osVersion")String osVersion,@Field("deviceBrand") String deviceBrand);


    //认证
    @FormUrlEncoded
    @POST("/userInfo/certifyRealName")
    Observable<BaseEntity<String>> certifyRealName(@Field("fullname")String fullname,@Field("IDNum") String IDNum);

    //认证
    @FormUrlEncoded
    @POST("worker/qualification/add")
    Observable<BaseEntity<String>> addCertificate(@Field("name")String name,@Field("images") String images,@Field("type") int type);

    /**
     * A POST with no parameters: Retrofit sends an empty request body because POST requires one,
     * and decodes the reply as a list of AnnouncementWorkerBean.
     */
    @POST("/announcement/worker")
    Observable<BaseEntity<ArrayList<AnnouncementWorkerBean>>> announcementWorker();

    //认证
    @FormUrlEncoded
    @POST("worker/qualification/list")
    Observable<BaseEntity<CertificateBean>> certificateList(@Field("roleType")int roleType,
                                                            @Field("pageIndex") int pageIndex,
                                                            @Field("pageSize") String pageSize);

    //删除资格证书
    @FormUrlEncoded
    @POST("worker/qualification/del")
    Observable<BaseEntity<String>> deleteCertificate(@Field("id") int id);

    /**
     * Sends the caller-built body to the prevent-check path and decodes the data as a plain
     * String.
     */
    @POST("/maintenance/schedule/report/item/prevent/check")
    Observable<BaseEntity<String>> preventCheck(@Body RequestBody requestBody);

    //工单详情
    @POST("/repair/order/content")
    Observable<BaseEntity<OrderContentBean>> orderContent1(@Body RequestBody requestBody);

    /**
     * Lockout check for one user. The int userId is always sent as a decimal string (for example
     * 42 becomes userId=42), and the reply decodes into UserLockout.
     */
    @FormUrlEncoded
    @POST("/userInfo/isLockout")
    Observable<BaseEntity<UserLockout>> isLockout(@Field("userId") int userId);

    //创建合同
    @FormUrlEncoded
    @POST("contract/create")
    Observable<BaseEntity> contractCreate(@Field("name")String name,@Field("address") String address,@Field("workerId") int workerId,
                                          @Field("catalogRootId") int catalogRootId,@Field("workerCompany") int workerCompany,@Field("beginTime") String beginTime,
                                          @Field("endTime") String endTime,@Field("addressZone") String addressZone,@Field("content") String content,
                                          @Field("number")String number,@Field("lat")double lat,@Field("lon")double lon
    );

    /**
     * Fetches the prevent data for a single report item by itemId and decodes it into
     * ReportItemPrevenBean.
     */
    @FormUrlEncoded
    @POST("/maintenance/schedule/report/item/prevent")
    Observable<BaseEntity<ReportItemPrevenBean>> reportItemPrevent(@Field("itemId") int itemId);

    //编辑合同
    @FormUrlEncoded
    @POST("contract/edit")
    Observable<BaseEntity> contractEdit(@Field("name")String name,@Field("address") String address,@Field("workerId") int workerId,
                                          @Field("catalogRootId") int catalogRootId,@Field("workerCompany") int workerCompany,@Field("beginTime") String beginTime,
                                          @Field("endTime") String endTime,@Field("addressZone") String addressZone,@Field("content") String content,
                                          @Field("id") int id,@Field("number")String number,@Field("lat")double lat,@Field("lon")double lon);
    //删除合同
    @FormUrlEncoded
    @POST("contract/del")
    Observable<BaseEntity> contracDel(@Field("contractId") int contractId);

    //查看合同详情
    @FormUrlEncoded
    @POST("contract/detail")
    Observable<BaseEntity<ContractDetailBean>> contractDetail(@Field("id") int id);

    //搜索联系人
    @GET("contract/queryWorker")
    Observable<BaseEntity<ContactUserBean>> contractQueryWorker( @Query("phone") String phone);

    //合同文档列表
    @GET("contract/doc/list")
    Observable<BaseEntity<ArrayList<ContractDocListBean>>>  contractDocList(@Query("contractId")int contractId);

    //删除合同文档
    @GET("/contract/doc/del")
    Observable<BaseEntity> docDel(@Query("docId") int docId);
    @GET
    @Streaming
    Observable<ResponseBody> downFile(@Url String url);

    //添加合同记录
    @Multipart
    @POST("/contract/doc/addDoc")
    Observable<BaseEntity> contractDocAddDoc(@Part("contractId") int contractId,
                                             @Part MultipartBody.Part numId);

    //合同年份列表
    @GET("contract/yearList")
    Observable<BaseEntity<ArrayList<contractYearListBean>>>  contractYearList(@Query("workerType") int id);

    //合同列表
    @FormUrlEncoded
    @POST("contract/list")
    Observable<BaseEntity<MaintenanceBean>>  contractList(@Field("pageIndex")int pageIndex,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("year") String year,
                                                          @Field("workerType") int workerType,
                                                          @Field("maintanceType") Integer maintanceType
    );

    //维保工单列表
    @GET("maintenance/schedule/worker/orderList")
    Observable<BaseEntity<OrderMaintenanceListBean>> orderList(@Query("state") String state,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("pageIndex") int pageIndex);


    //维保工单详情
    @GET("maintenance/schedule/detail")
    Observable<BaseEntity<MaintenanceOrderDetailBean>> getOrderDetail(@Query("orderId") String orderId,
                                                       @Query("lat") double lat,
                                                       @Query("lon") double lon,
                                                                      @Query("maintanceType") Integer maintanceType);

    //维保工单分配
    @FormUrlEncoded
    @POST("maintenance/schedule/fenPeiJiang")
    Observable<BaseEntity> fenPeiJiang(@Field("mainUserId") int mainUserId,
                                   @Field("secondUserIds") String secondUserIds,
                                   @Field("currWorkflowId") int currWorkflowId);
    //提交维保报告
    @FormUrlEncoded
    @POST("maintenance/schedule/tiJiaoBaoGao")
    Observable<BaseEntity> tiJiaoBaoGao(@Field("currWorkflowId") int currWorkflowId,
                                        @Field("note") String note);


    //预约
    @FormUrlEncoded
    @POST("maintenance/schedule/yuYue")
    Observable<BaseEntity> scheduleYuYue(@Field("currWorkflowId") int currWorkflowId);

    //预约
    @FormUrlEncoded
    @POST("maintenance/schedule/yuYue")
    Observable<BaseEntity> scheduleYuYue(@Field("currWorkflowId") int currWorkflowId,
                                         @Field("newDate") long newDate);

    //删除维保工单
    @FormUrlEncoded
    @POST("/maintenance/schedule/del")
    Observable<BaseEntity> scheduleDel(@Field("orderId") int orderId);

    //维保出发
    @FormUrlEncoded
    @POST("maintenance/schedule/workerChuFa")
    Observable<BaseEntity> workerChuFa(@Field("currWorkflowId") int currWorkflowId);


    /**
     * Plan creation without an id field. scheduleTime is a long and is sent as its decimal value
     * (for example 1700000000000 stays 1700000000000). contractId is a String and is dropped if
     * null.
     */
    @FormUrlEncoded
    @POST("maintenance/schedule/contract/create")
    Observable<BaseEntity> CreateMaintenancePlan( //添加/编辑  维保计划
                                   @Field("catalogId") int catalogId,
                                   @Field("catalogName") String catalogName,
                                   @Field("title") String  title,
                                   @Field("content") String content,
                                   @Field("scheduleTime") long   scheduleTime,
                                   @Field("contractId") String contractId);

    /**
     * Same path and fields as the overload above plus an int id. Java picks this version whenever
     * seven arguments are passed, so the id field is present only in calls through this signature.
     */
    @FormUrlEncoded
    @POST("maintenance/schedule/contract/create")
    Observable<BaseEntity>  CreateMaintenancePlan( //添加/编辑  维保计划
                                                   @Field("catalogId") int catalogId,
                                                   @Field("catalogName") String catalogName,
                                                   @Field("title") String  title,
                                                   @Field("content") String content,
                                                   @Field("scheduleTime") long   scheduleTime,
                                                   @Field("contractId") String contractId,
                                                   @Field("id") int id);

    //删除维保计划
    @FormUrlEncoded
    @POST("maintenance/schedule/contract/del")
    Observable<BaseEntity> contractDelPlan(@Field("id") int id);

    //维保计划列表
    @GET("maintenance/schedule/contract/list")
    Observable<BaseEntity<ContractListBean>> scheduleContractList(@Query("contractId") String contractId,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    //维保计划列表
    @GET("maintenance/schedule/contract/list")
    Observable<BaseEntity<ContractListBean>> scheduleContractList(@Query("contractId") String contractId,
                                                                  @Query("selectDate") long selectDate,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    //    添加汇报组件
    @FormUrlEncoded
    @POST("maintenance/schedule/addReportItem")
    Observable<BaseEntity<String>> addReportItem(@Field("currWorkflowId") int currWorkflowId,
                                                 @Field("type") int type,
                                                 @Field("title") String title,
                                                 @Field("systemId") int systemId,
                                                 @Field("deviceId") int deviceId,
                                                 @Field("lat") double lat,
                                                 @Field("lon") double lon,
                                                 @Field("deviceName") String deviceName,
                                                 @Field("deviceBoard") String deviceBoard,
                                                 @Field("deviceModel") String deviceModel,
                                                 @Field("images") String images,
                                                 @Field("attitude") double attitude,
                                                 @Field("note") String note,
                                                 @Field("catalogId") int catalogId,
                                                 @Field("catalogName") String catalogName,
                                                 @Field("unit") String unit,
                                                 @Field("fee") int fee,
                                                 @Field("devicePrice") int devicePrice,
                                                 @Field("amount") int amount,
                                                 @Field("problemNote") String problemNote);

    //    添加汇报组件
    @POST("maintenance/schedule/addReportItem")
    Observable<BaseEntity<String>> addReportItem(@Body RequestBody requestBody);

    //    添加汇报组件图片
    @Multipart
    @POST("maintenance/schedule/addReportItemImage")
    Observable<BaseEntity<String>> addReportItemImage(@Part List<MultipartBody.Part> part);

    /**
     * Three delCorWorker overloads reach two different endpoints. This form version posts orderId
     * and userId to the maintenance schedule path, while the two below post to the repair-order
     * path.
     */
    @FormUrlEncoded
    @POST("maintenance/schedule/worker/delCorWorker")
    Observable<BaseEntity> delCorWorker(@Field("orderId") String orderId,
                                        @Field("userId") int userId);

    /**
     * Repair-order co-worker removal with an explicit token and raw reply. It differs from the
     * maintenance form version in both path and payload format.
     */
    @POST("/repair/order/worker/delCorWorker")
    Observable<ResponseBody> delCorWorker(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Body-only repair-order removal returning a raw BaseEntity. Same path as the overload above,
     * but this signature adds no authorization header.
     */
    @POST("/repair/order/worker/delCorWorker")
    Observable<BaseEntity> delCorWorker(@Body RequestBody requestBody);
    //    添加汇报图片
    @Multipart
    @POST("maintenance/schedule/addReportImage")
    Observable<BaseEntity<String>> addReportImage(@Part List<MultipartBody.Part> part,
                                                  @Part("currWorkflowId") int currWorkflowId);
    //    修改汇报图片
    @FormUrlEncoded
    @POST("maintenance/schedule/updateReportImage")
    Observable<BaseEntity> updateReportImage(@Field("currWorkflowId") int currWorkflowId,
                                             @Field("urls") String urls);

    //删除
    @FormUrlEncoded
    @POST("maintenance/schedule/delReportItem")
    Observable<BaseEntity> delReportItem(@Field("currWorkflowId") int currWorkflowId,
                                         @Field("itemId") int itemId);



    //维保报告
    @GET("maintenance/schedule/viewReport")
    Observable<BaseEntity<MaintenanceViewReportBean>> viewReport(@Query("orderId") String orderId);

    //维保报告详情
    @GET("maintenance/schedule/viewReportItem")
    Observable<BaseEntity<ViewReportItemBean>> viewReportItem(@Query("itemId") int itemId);

    /**
     * GET on an absolute-rooted asset path. A null id drops the query parameter entirely, so the
     * request then reaches the endpoint with no id.
     */
    @GET("/api/asset/device/item")
    Observable<BaseEntity<DeviceItemBean>> deviceItem(@Query("id") String id );
    /**
     * Despite sharing its name with the list overloads, this posts an int id to
     * worker/ability/del. Java chooses it purely by the single int argument, so abilityList(5)
     * issues a delete request for id 5.
     */
    @FormUrlEncoded
    @POST("worker/ability/del")
    Observable<BaseEntity> abilityList(@Field("id") int id);

    //添加熟悉的
    @FormUrlEncoded
    @POST("worker/ability/proficientAdd")
    Observable<BaseEntity> proficientAdd(@Field("ids") String ids);

    //删除熟悉的
    @FormUrlEncoded
    @POST("/worker/ability/proficientDel")
    Observable<BaseEntity> proficientDel(@Field("serviceCatalogId") int serviceCatalogId);

    //添加能力
    @FormUrlEncoded
    @POST("worker/ability/add")
    Observable<BaseEntity> abilityAdd(@Field("ids") String ids);

    //获取能修选择的列表
    @GET("maintenance/schedule/worker/selectableListOfWorkerCompany")
    Observable<BaseEntity<ArrayList<MaintenanceParterListBean>>> selectableListOfWorkerCompany(@Query("orderId") String orderId);

    //区域列表
    @FormUrlEncoded
    @POST("/demand/company/area/allAreaList")
    Observable<BaseEntity<ArrayList<AreaAllAddress>>> allAreaList(@Field("companyId") int  companyId);

    //获取能修选择过的列表
    @FormUrlEncoded
    @POST("/repair/order/worker/selectableListOfWorkerCompany")
    Observable<BaseEntity<ArrayList<MaintenanceParterListBean>>> selectableListOfWorkerCompany1(@Field("orderId") String orderId);

    //获取协修选择过的列表
    @FormUrlEncoded
    @POST("/repair/order/worker/corWorkerSelectableList")
    Observable<BaseEntity<ArrayList<MaintenanceParterListBean>>> corWorkerSelectableList1(@Field("orderId") String orderId);

    //获取能修选择的列表
    @GET("maintenance/schedule/worker/corWorkerSelectableList")
    Observable<BaseEntity<ArrayList<MaintenanceParterListBean>>> corWorkerSelectableList(@Query("orderId") String orderId);
    //获取能修选择过的组件列表
    @POST("/repair/order/worker/corWorkerSelectableList")
    Observable<ResponseBody> corWorkerSelectableList(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //获取能修选择过的组件列表
    @POST("/repair/order/worker/corWorkerSelectableList")
    Observable<ResponseBody> corWorkerSelectableList(@Body RequestBody requestBody);

    /**
     * Posts orderId as a form field to /repair/order/content and decodes OrderImMessageBean. The
     * same path is also decoded as OrderContentBean by orderContent1 and as a raw BaseEntity by
     * orderContent, so the bean chosen depends only on which method is called.
     */
    @FormUrlEncoded
    @POST("/repair/order/content")
    Observable<BaseEntity<OrderImMessageBean>> outOrderContent(@Field("orderId") int orderId);
    /**
     * Form post with contractId, always sent, and scheduleId, a String that is omitted when null.
     * It decodes a list of ContractPreventBean.
     */
    @FormUrlEncoded
    @POST("/contract/prevent")
    Observable<BaseEntity<ArrayList<ContractPreventBean>>> contractPrevent(@Field("contractId") int contractId,
                                                                           @Field("scheduleId") String scheduleId);
    //合同日历
    @GET("maintenance/schedule/contract/calender")
    Observable<BaseEntity<List<Long>>> ContractCalender(@Query("contractId") String contractId);

    /**
     * Posts the caller's body to the pending list path and decodes OrderListBean, the same data
     * type as orderList(body), so both lists share one parsing model.
     */
    @POST("/repair/order/worker/pending/list")
    Observable<BaseEntity<OrderListBean>> endingList(@Body RequestBody requestBody);

    //版本检查
    @FormUrlEncoded
    @POST("/user/versionCheck")
    Observable<BaseEntity<Version>> versionCheck(@Field("platform") String paltform);

    //获得系统类型
    @GET("/api/asset/systemTag")
    Observable<BaseEntity<ArrayList<AssetTag>>> systemTag();

    //获得部门类型
    @POST("/api/asset/dept/list")
    Observable<BaseEntity<ArrayList<Dept>>> deptPage();

    //资产类目
    @FormUrlEncoded
    @POST("/api/asset/assetCatalogList")
    Observable<BaseEntity<ArrayList<Asset>>>assetCatalogList(@Field("id") String  id,
                                                                             @Field("companyId") int  companyId);

    //行业系统列表
    @POST("/worker/industry/system/list")
    Observable<BaseEntity<ArrayList<GetSettingBean>>> industrySystem();
    /**
     * Fetches the FAQ list for one asset id; the int is always sent, and the reply decodes as a
     * list of AssetsFault.
     */
    @FormUrlEncoded
    @POST("/api/asset/platformAssetFAQList")
    Observable<BaseEntity<ArrayList<AssetsFault>>> platformAssetFAQList(@Field("id") int  id);

    /**
     * Sign-up call with orderId, a String omitted if null, and workerId, always sent. It returns a
     * raw BaseEntity with an untyped payload.
     */
    @FormUrlEncoded
    @POST("/reward/chat/signUp")
    Observable<BaseEntity> rewardChatSignUp(@Field("orderId") String orderId, @Field("workerId") int workerId);

    //设备列表
    @FormUrlEncoded
    @POST("/api/asset/device/list")
    Observable<BaseEntity<Device>> deviceList(@Field("platformSystemId")int  id,
                                              @Field("pageIndex") int  pageIndex,
                                              @Field("pageSize") String  pageSize,
                                              @Field("companyId") int  companyId,
                                              @Field("workingStatus") Integer workingStatus,
                                              @Field("keyword") String keyword,
                                              @Field("areaId") int  areaId);

    //contractDeviceList
    @FormUrlEncoded
    @POST("/contract/contractDeviceList")
    Observable<BaseEntity<ContractDeviceListBean>> contractDeviceList(@Field("id")int  id,
                                                                      @Field("pageIndex") int pageIndex,
                                                                      @Field("pageSize") String pageSize);

    //获取首页
    @POST("/wallet/new/index")
    Observable<BaseEntity<WalletNewIndexBean>> balance(@Body RequestBody requestBody);


    //搜索设备
    @FormUrlEncoded
    @POST("demand/device/search")
    Observable<BaseEntity<DemandDeviceSearchBean>> demandDeviceSearch(@Field("key")String  key,
                                                                      @Field("pageIndex") int pageIndex,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("systemId") String systemId,
                                                                      @Field("companyId") int companyId);

    //设备详情
    @FormUrlEncoded
    @POST("demand/device/getById")
    Observable<BaseEntity<DeviceGetByIdBean>> deviceGetById(@Field("id") int id);

    //有设备的区域列表
    @FormUrlEncoded
    @POST("/demand/company/area/hasDeviceAreaList")
    Observable<BaseEntity<ArrayList<AreaAllAddress>>> hasDeviceAreaList(@Field("companyId") int companyId,
                                                                        @Field("companyCatalogId") int  companyCatlogId);

    //获得最近使用的
    @FormUrlEncoded
    @POST("demand/asset/recently")
    Observable<BaseEntity<ArrayList<DemandAssetRecentlyBean>>> demandAssetRecently(@Field("systemId") String systemId,
                                                                                   @Field("companyId") int  companyCatlogId);

    //wallet/account/updateAlipay
    @GET("wallet/account/updateAlipay")
    Observable<BaseEntity> updateAlipay(@Query("id")int id,
                                        @Query("aliAccount") String  ali_account);

    /**
     * Parameterless POST: Retrofit sends an empty body and decodes the data as a Boolean. A JSON
     * null in the data would reach the caller as a null Boolean, so unboxing it directly would
     * throw.
     */
    @POST("worker/ability/haveServiceCatalog")
    Observable<BaseEntity<Boolean>> haveServiceCatalog();

    //wallet/account/info
    @GET("wallet/account/info")
    Observable<BaseEntity<WalletAccountInfoBean>> walletAccountInfo(@Query("type")int id);

    @FormUrlEncoded
    @POST("/demand/system/search/system")
    Observable<BaseEntity<SearchSystemBean>> searchSystem(@Field("key")String key,@Field("pageIndex") int id,@Field("pageSize") int pageSize,@Field("systemId") String systemId,@Field("companyId") int companyId);

    //是否已设置支付密码
    @POST("/wallet/new/checkHasPayPassword")
    Observable<BaseEntity<Boolean>> checkHasPayPassword();

    //设置支付密码
    @FormUrlEncoded
    @POST("/wallet/new/setPayPassword")
    Observable<BaseEntity> setPayPassword(@Field("payPassword") String  payPassword);

    //验证支付密码
    @FormUrlEncoded
    @POST("/wallet/new/verifyPayPassword")
    Observable<BaseEntity<VerifyPayPasswordBean>> verifyPayPassword(@Field("payPassword") String  payPassword);

    /**
     * Form overload of chatTarget: sends only userId and decodes ChatTargetBean, while the raw
     * overload above takes a full caller-built body.
     */
    @FormUrlEncoded
    @POST("/userInfo/chat/target")
    Observable<BaseEntity<ChatTargetBean>> chatTarget(@Field("userId") int  userId);

    //提现
    @FormUrlEncoded
    @POST("/wallet/new/withdraw")
    Observable<BaseEntity<String>> withdrawDemand(@Field("amount") String  amount,@Field("payPassword") String payPassword);

    //提现记录
    @FormUrlEncoded
    @POST("/wallet/new/withdrawHistory")
    Observable<BaseEntity<WithdrawHistoryBean>> withdrawHistory(@Field("pageIndex") int  amount,@Field("pageSize") int payPassword);

    //重置密码
    @FormUrlEncoded
    @POST("/wallet/new/resetPayPassword")
    Observable<BaseEntity<String>> resetPayPassword(@Field("realName") String  realName,@Field("IDNum") String IDNum,@Field("verifyCode") String verifyCode,@Field("newPayPassword")
                                                            String  newPayPassword);

    //编辑
    @FormUrlEncoded
    @POST("/wallet/new/editPayPassword")
    Observable<BaseEntity<String>> editPayPassword(@Field("rawPayPassword") String  rawPayPassword,@Field("newPayPassword") String newPayPassword);

    /**
     * Parameterless POST on a path without a leading slash. It sends an empty body and decodes
     * WorkerLevelDetailBean.
     */
    @POST("worker/level/new/workerLevelDetail")
    Observable<BaseEntity<WorkerLevelDetailBean>> workerLevelDetail();

    /**
     * Paged experience history. Both paging values are ints and so are always present; for example
     * page 1 with size 20 posts pageIndex=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("/worker/level/new/workerExperienceDetail")
    Observable<BaseEntity<WorkerExperienceDetailBean>> workerExperienceDetail(@Field("pageIndex") int  pageIndex,@Field("pageSize") int pageSize);

    //修改忙碌状态
    @FormUrlEncoded
    @POST("/userInfo/edit/busyState")
    Observable<BaseEntity> updateBusy(@Field("isBusy") boolean  isBusy);

    //修改忙碌状态
    @POST("/userInfo/edit/busyState")
    Observable<ResponseBody> updateBusy(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //钱包明细
    @FormUrlEncoded
    @POST("wallet/details")
    Observable<BaseEntity<WalletDetailsBean>> walletDetails(@Field("type") int  type,@Field("pageIndex") int  pageIndex,@Field("pageSize") String pageSize);

    //奖金明细
    @FormUrlEncoded
    @POST("/wallet/bonus/details")
    Observable<BaseEntity<CreditFundBean>> walletBonusDetails(@Field("type") int  type,@Field("pageIndex") int  pageIndex,@Field("pageSize") String pageSize,@Field("beginTime") String beginTime, @Field("endTime") String endTime);

    /**
     * Body-less POST for the check-in action; Retrofit supplies an empty body and decodes the data
     * as a String.
     */
    @POST("/userInfo/checkIn")
    Observable<BaseEntity<String>> userInfoCheckIn();

    //冻结明细
    @FormUrlEncoded
    @POST("/wallet/new/freezeList")
    Observable<BaseEntity<FreezingDetailsBean>> freezeList(@Field("pageIndex") int  pageIndex,@Field("pageSize") int pageSize);

    //工程师认证
    @FormUrlEncoded
    @POST("/userInfo/user/certify")
    Observable<BaseEntity> certify(@Field("fullname") String  fullname,@Field("IDNum") String IDNum,@Field("imageUrls") String imageUrls);

    //查询银行卡信息
    @FormUrlEncoded
    @POST("/wallet/new/queryBankInfo")
    Observable<BaseEntity<QueryBankInfoBean>> queryBankInfo(@Field("cardNo") String  cardNo);

    /**
     * Catalog search. The page arguments are ints here, unlike the String pageSize used by several
     * other list calls. A null key or systemId is omitted from the form.
     */
    @FormUrlEncoded
    @POST("demand/catalog/search/catalog")
    Observable<BaseEntity<SearchCatalogBean>> searchCatalog(@Field("key") String key,@Field("pageIndex") int pageIndex,@Field("pageSize") int pageSize,
                                                            @Field("systemId") String systemId,@Field("companyId") int companyId);

    /**
     * Component search with the same fields as searchCatalog, decoded into the same
     * SearchCatalogBean type, so one result model serves both searches.
     */
    @FormUrlEncoded
    @POST("demand/catalog/search/component")
    Observable<BaseEntity<SearchCatalogBean>> searchComponent(@Field("key") String key,@Field("pageIndex") int pageIndex,@Field("pageSize") int pageSize,
                                                              @Field("systemId") String systemId,@Field("companyId") int companyId);
    //上传图片
    @Multipart
    @POST("/global/media/uploadImages")
    Observable<BaseEntity<String>> uploadCertification(@Part List<MultipartBody.Part> part, @Part("fileType") int fileType);


    //list
    @POST("/repair/order/worker/listCount")
    Observable<BaseEntity<WorkerListCountBean>> workerListCount();

    /**
     * Parameterless POST to the repair order worker index, decoded into OrderWorkerIndexBean.
     */
    @POST("/repair/order/worker/index")
    Observable<BaseEntity<OrderWorkerIndexBean>> orderWorkerIndex();

    /**
     * Raw worker-info call with an explicit token. The body-only twin below decodes the same path
     * into UserMapBean.
     */
    @POST("/userInfo/worker/info")
    Observable<ResponseBody> workerInfo(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Decoded worker info. Passing the same RequestBody as to the raw version yields the same
     * request, minus the authorization header this signature does not add.
     */
    @POST("/userInfo/worker/info")
    Observable<BaseEntity<UserMapBean>> workerInfo(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("/userInfo/chat/info")
    Observable<BaseEntity<ChatInfoBean>> chatInfo(@Field("companyId")Integer id);

    /**
     * Creates a chat group from eight form fields. The three int ids are always sent, and each
     * String (role types, orderId, groupType) is dropped when null. The reply decodes into
     * ImGroupBean.
     */
    @FormUrlEncoded
    @POST("/userInfo/chat/createGroup")
    Observable<BaseEntity<ImGroupBean>> createGroup(@Field("originUserId") int originUserId,
                                                    @Field("originAppRoleType") String originAppRoleType,
                                                    @Field("targetUserId") int targetUserId,
                                                    @Field("orderId") String  orderId,
                                                    @Field("targetCompanyId") int targetCompanyId,
                                                    @Field("targetAppRoleType") String targetAppRoleType,
                                                    @Field("originCompanyId") int originCompanyId,
                                                    @Field("groupType") String groupType);

    /**
     * lon and lat are doubles converted to their Java string form, for example 120.0 is sent as
     * 120.0 and 31.25 as 31.25. orderId and orderType are omitted when null.
     */
    @FormUrlEncoded
    @POST("/repair/order/getOrderInfo")
    Observable<BaseEntity<ImSignUpBean>> getOrderInfo(@Field("orderId") String orderId,
                                                      @Field("orderType") String orderType,
                                                      @Field("lon") double lon,
                                                      @Field("lat") double lat);

    /**
     * Parameterless POST on a different path from getUserInfo() but decoded into the same
     * WorkerIndex type, so both must stay compatible with that bean.
     */
    @POST("/userInfo/workerInformation")
    Observable<BaseEntity<WorkerIndex>> workerInformation();

    //今日天气
    @FormUrlEncoded
    @POST("app/demand/index/todayTheWeather")
    Observable<BaseEntity<TodayTheWeatherBean>> todayTheWeather(@Field("lon") double  amount,@Field("lat") double payPassword);

    /**
     * Decoded variant of the detect report item lookup, mapping the reply onto OutItemDetailBean.
     * The other declarations for this path return raw bytes.
     */
    @POST("/repair/order/detect/report/item")
    Observable<BaseEntity<OutItemDetailBean>> outItemDetail1(@Body RequestBody requestBody);

    //公司信息
    @POST("/worker/company/info")
    Observable<BaseEntity<CompanyInfoBean>> companyInfo(@Body RequestBody requestBody);

    //加入企业
    @FormUrlEncoded
    @POST("/worker/company/join")
    Observable<BaseEntity<String>> companyJoin(@Field("companyId") String companyId, @Field("auth") String auth);

    //加入企业
    @POST("/worker/company/join")
    Observable<ResponseBody> companyJoin(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //员工列表
    @POST("/worker/company/employee/list")
    Observable<BaseEntity<ArrayList<WorkerFriendsBean>>> employeelist(@Body RequestBody requestBody);
    //费用列表
    @POST("repair/order/fee/list")
    Observable<BaseEntity<ArrayList<OrderFeeListBean>>> feeList(@Body RequestBody requestBody);
    //费用列表
    @POST("repair/order/fee/list")
    Observable<ResponseBody> feeList(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //员工详情
    @POST("/worker/company/employee/detail")
    Observable<BaseEntity<EmployeedetailBean>> employeedetail(@Body RequestBody requestBody);
    //修改系统
    @FormUrlEncoded
    @POST("/worker/industry/system/set")
    Observable<BaseEntity<String>> updateSetting(@Field("industrySystemId") int industrySystemId);
    //银行
    @POST("/userInfo/certify/bank/query")
    Observable<BaseEntity<UserbankQueryBean>> userbankQuery(@Body RequestBody requestBody);
    //银行
    @POST("/userInfo/certify/bank/query")
    Observable<ResponseBody> userbankQuery(@Header("authorization") String authorization, @Body RequestBody requestBody);
    //银行
    @POST("/userInfo/certify/bank")
    Observable<ResponseBody> userbankCertify(@Body RequestBody requestBody);
    //银行
    @POST("/userInfo/certify/bank")
    Observable<ResponseBody> userbankCertify(@Header("authorization") String authorization, @Body RequestBody requestBody);

    //充值
    @POST("/wallet/recharge/demand")
    Observable<BaseEntity<InBalanceWXPayBean>> inBalanceWXPay(@Body RequestBody requestBody);

    //充值
    @POST("/wallet/recharge/demand")
    Observable<BaseEntity<String>> inBalance(@Body RequestBody requestBody);

    //检测报告
    @POST("/repair/order/detect/report")
    Observable<ResponseBody> submitReport(@Body RequestBody requestBody);

    //添加组件
    @POST("/repair/order/detect/report/add/item")
    Observable<ResponseBody> addItem(@Body RequestBody requestBody);

    /**
     * Body-only raw variant of the report item lookup. It overloads the header-bearing
     * outItemDetail, and Java picks this one when only a RequestBody is passed.
     */
    @POST("/repair/order/detect/report/item")
    Observable<ResponseBody> outItemDetail(@Body RequestBody requestBody);


    //取消
    @FormUrlEncoded
    @POST("repair/order/cancel/remark")
    Observable<BaseEntity<ArrayList<CancelRemarkBean>>> cancelRemark(@Field("cancelType") int   cancelType);


    //出发
    @POST("/repair/order/departure")
    Observable<BaseEntity> departure(@Body RequestBody requestBody);

    //编辑个人信息
    @FormUrlEncoded
    @POST("/userInfo/edit")
    Observable<BaseEntity> updateInfo(@Field("profilePhoto") String profilePhoto, @Field("nickname") String nickname,
                                      @Field("remark") String remark, @Field("age") String age,
                                      @Field("jobAge") String jobAge, @Field("email") String email);
    //修改手机号
    @FormUrlEncoded
    @POST("/userInfo/edit/phone")
    Observable<BaseEntity> updatePhone(@Field("phone") String phone,@Field("code") String code,@Field("loginType") String loginType);

    //删除组件
    @POST("/repair/order/detect/report/del/item")
    Observable<BaseEntity> delItem(@Body RequestBody requestBody);

    //协修
    @POST("/repair/order/copy/worker")
    Observable<BaseEntity> copyWorker(@Body RequestBody requestBody);

    /**
     * Three orderList overloads exist. The raw one takes a header, this body-only one decodes
     * OrderListBean, and the GET version queries the maintenance order list with state and paging
     * parameters.
     */
    @POST("/repair/order/worker/list")
    Observable<BaseEntity<OrderListBean>> orderList(@Body RequestBody requestBody);

    //抢单大厅列表
    @FormUrlEncoded
    @POST("reward/market/list")
    Observable<BaseEntity<MarketBean>> orderMarketList(@Field("isQueryAll") int isQueryAll,
                                                       @Field("companyId") int companyId,
                                                       @Field("pageIndex") int pageIndex,
                                                       @Field("pageSize") String pageSize,
                                                       @Field("lat") double lat,
                                                       @Field("lon") double lon);

    //uploadLocation
    @FormUrlEncoded
    @POST("/userInfo/upload/location")
    Observable<BaseEntity> uploadLocation(@Field("lat") double  lat,@Field("lon") double lon);

    //维修报告
    @POST("/repair/order/repair/report")
    Observable<ResponseBody> repairReport(@Body RequestBody requestBody);

    //检测开始
    @POST("/repair/order/detect/corWorker/begin")
    Observable<BaseEntity> corWorkerBegin(@Body RequestBody requestBody);

    //接单
    @POST("/repair/order/worker/addWorkersOfOrder")
    Observable<BaseEntity> addWorkersOfOrder(@Body RequestBody requestBody);

    /**
     * Parameterless POST to /userInfo: an empty body is sent and the reply decodes into
     * UserInfoBean. The raw getUser instead takes a header and a caller-built body.
     */
    @POST("/userInfo")
    Observable<BaseEntity<UserInfoBean>> getUser1();

    //检测开始
    @POST("/repair/order/detect/begin")
    Observable<BaseEntity> detectBegin(@Body RequestBody requestBody);

    //获取认证信息
    @POST("/userInfo/auth")
    Observable<BaseEntity> getAuth();

    /**
     * Decoded employee permission lookup. The data is a boxed Integer, so a null payload reaches
     * the caller as null rather than zero.
     */
    @POST("/worker/company/employee/user/auth")
    Observable<BaseEntity<Integer>> getWorkerAuth(@Body RequestBody requestBody);

    /**
     * Clears one invite. inviteId is always sent, and inviteType is omitted if null.
     */
    @FormUrlEncoded
    @POST("invite/clear")
    Observable<BaseEntity> inviteClear(@Field("inviteId") int  inviteId,@Field("inviteType") String inviteType);

    //上传图片
    @Multipart
    @POST("/global/media/upload")
    Observable<BaseEntity<String>> uploadPic(@Part("fileType") int  fileType, @Part MultipartBody.Part part);

    //获取收入
    @POST("/worker/index/balance")
    Observable<BaseEntity<IndexBalanceBean>> getBalance();

    //头部图片
    @POST("/worker/index/banner")
    Observable<BaseEntity<ArrayList<IndexBannerBean>>> getImageBeans();

    //工具
    @POST("/worker/index/icon")
    Observable<BaseEntity<ArrayList<IndexIconBean>>> getTools();

    //广告栏
    @POST("/worker/index/news")
    Observable<BaseEntity<IndexNews>> getNews();

    //预约
    @POST("/worker/index/jobs")
    Observable<BaseEntity<IndexJobsBean>> getJobs();
    @POST("/worker/index/market")
    Observable<BaseEntity<IndexMarketBean>> getMarket();

    /**
     * Body-only password change on the same path as setpassword, returning a raw BaseEntity
     * instead of the undecoded body.
     */
    @POST("/user/set/password")
    Observable<BaseEntity> setpassword1(@Body RequestBody requestBody);

    //登陆
    @FormUrlEncoded
    @POST("/user/login")
    Observable<BaseEntity<String>> login1(@Field("username") String  username, @Field("password") String  password,@Field("loginType") String  loginType);


    //获取验证码
    @FormUrlEncoded
    @POST("/user/send/code/worker")
    Observable<BaseEntity<String>> getCode1(@Field("phone") String  phone,@Field("type") String  type);
    //验证码认证
    @FormUrlEncoded
    @POST("/user/verify/code/type")
    Observable<BaseEntity<String>> verifyCodeType(@Field("phone") String  phone,@Field("code") String  code,@Field("type") int type);

    //刷新token
    @FormUrlEncoded
    @POST("/user/refresh/token")
    Observable<BaseEntity<String>> refreshToken(@Field("oldToken") String  oldToken);


    //获取地址
    @GET("user/getRegiones")
    Observable<BaseEntity<ArrayList<UserGetRegionesBean>>> userGetRegiones(@Query("platform") String  platform);

    /**
     * Posts the caller's body to the report list path and decodes OrderReportReportListBean.
     */
    @POST("/repair/order/report/reportList")
    Observable<BaseEntity<OrderReportReportListBean>> reportList(@Body RequestBody requestBody);

    //消息通知
    @FormUrlEncoded
    @POST("message/announcement")
    Observable<BaseEntity<MessageNotificationBean>> messageNotification(@Field("pageIndex") int pageIndex,
                                                                        @Field("pageSize") String pageSize);

    //招募链接
    @POST("/platform/invite/worker/recruitLinkGeneration")
    Observable<BaseEntity<RecruitLinkGenerationBean>> recruitLinkGeneration();

    /**
     * Raw apply call with an explicit token for the worker reserve flow. The body-only overload
     * below targets the same path.
     */
    @POST("/reserve/worker/apply")
    Observable<ResponseBody> workerApply(@Header("authorization") String authorization, @Body RequestBody requestBody);

    /**
     * Body-only apply returning a raw BaseEntity, with no authorization header added by this
     * signature.
     */
    @POST("/reserve/worker/apply")
    Observable<BaseEntity> workerApply(@Body RequestBody requestBody);
}
