/*
 * Wraps the bank-card and wallet requests that DataManager exposes, running each on the io
 * scheduler and delivering the result on the Android main thread to one shared listener. Every
 * method subscribes at once and returns the Subscription, so the caller can unsubscribe when the
 * screen goes away. Results go to listener.onSuccess or listener.onFail with a string key equal to
 * the method name, which is how the listener tells the requests apart. Some requests arrive as
 * typed BaseEntity objects checked for status 1. Others arrive as a raw ResponseBody that is
 * parsed here with org.json before the listener sees it. setListener must run before any request,
 * since it also creates the manager.
 */
package online.melvelor.worker.model;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.BankQueryBean;
import online.melvelor.worker.bean.QueryBankInfoBean;
import online.melvelor.worker.bean.UserbankQueryBean;
import online.melvelor.worker.other.jsondata.JsonBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.BankBean;
import online.melvelor.worker.service.bean.WalletBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.BankCardContract;
import online.melvelor.worker.utils.AddressUtils;
import online.melvelor.worker.utils.StrUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardModel {

    /**
     * Receives every outcome of this model; each subscriber reads this field when its response
     * arrives, so replacing it mid-request sends that response to the new listener.
     */
    private BankCardContract.onGetData listener;
    /**
     * Created in setListener rather than in a constructor, so it is null until setListener has
     * been called and any request made before then throws a NullPointerException.
     */
    private DataManager manager;


    /**
     * Each call also replaces the DataManager with a new instance; requests already subscribed
     * keep the Observable they were built from.
     */
    public void setListener(BankCardContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    /**
     * Fetches the user's bank record as a typed entity; status 1 goes to onSuccess with the whole
     * entity, anything else to onFail with an empty string as the error object.
     */
    public Subscription userbankQuery(Context context) {
        return manager.userbankQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<UserbankQueryBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<UserbankQueryBean> baseEntity) {
                        // Status 1 is the only value treated as success; the listener gets the
                        // wrapper, not getData(), so it must unwrap the bean itself.
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "userbankQuery");

                        } else {
                            // No server message is forwarded on this path, so the listener learns
                            // only the request key.
                            listener.onFail("", "userbankQuery");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs ApiSubscriber's own error handling first, then the
                        // listener is told with the Throwable itself.
                        super.onError(e);
                        listener.onFail(e, "userbankQuery");

                    }
                });
    }

    /**
     * Same flow as userbankQuery for a BankQueryBean payload, with "bankQuery" as the key.
     */
    public Subscription bankQuery(Context context) {
        return manager.bankQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<BankQueryBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<BankQueryBean> baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            listener.onSuccess(baseEntity, "bankQuery");

                        } else {
                            listener.onFail("", "bankQuery");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "bankQuery");

                    }
                });
    }

    /**
     * Reads the bank list as raw JSON, turns each element of the "data" array into a BankBean with
     * a code and a display text, then hands the finished ArrayList to onSuccess.
     */
    public Subscription bankList(Context context) {
        return manager.bankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the body, so it is read once here, and the same
                            // String is both logged and parsed.
                            String result = responseBody.string();
                            Log.e("银行列表返回", result);
                            JSONObject jo = new JSONObject(result);
                            // getInt throws if "status" is absent or not numeric; that lands in
                            // the catch below and reaches the listener as onFail with the
                            // exception.
                            if (jo.getInt("status") == 1) {
                                ArrayList<BankBean> list = new ArrayList<>();
                                JSONArray ja = jo.getJSONArray("data");
                                for (int i = 0; i < ja.length(); i++) {
                                    JSONObject jo1 = ja.getJSONObject(i);
                                    BankBean bean = new BankBean();
                                    // The id is turned into a String by concatenation, with -1
                                    // passed as the fallback value; an item {"id":12,"name":"X"}
                                    // gives code "12" and text "X".
                                    bean.setCode(StrUtil.convertObjectFromJson(jo1, "id", -1) + "");
                                    // The cast expects the name value as a String; a
                                    // ClassCastException here also falls into the catch and fails
                                    // the whole list.
                                    bean.setText((String) StrUtil.convertObjectFromJson(jo1, "name", ""));
                                    list.add(bean);
                                }
                                // An empty "data" array still counts as success and delivers an
                                // empty list.
                                listener.onSuccess(list, "bankList");
                            } else {
                                listener.onFail("", "bankList");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse failure reports only the exception, so the listener never
                            // receives a partly built list.
                            listener.onFail(e, "bankList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "bankList");

                    }
                });
    }

    /**
     * Loads the province, city and area tree and flattens it into the three parallel lists that a
     * three-level picker reads, packed into a WalletBean.
     */
    public Subscription bankAddress(Context context) {
        return manager.bankAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            Log.e("银行列表返回", result);
                            JSONObject jo = new JSONObject(result);
                            if (jo.getInt("status") == 1) {
                                WalletBean bean = new WalletBean();
                                // Set so the receiver can tell that this bean carries loaded
                                // address data.
                                bean.setAddressisReady(1);
                                ArrayList<JsonBean> options1Items = new ArrayList<>();
                                ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                                ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
                                // Replaces the empty list above with the parsed provinces; the
                                // loop walks them in order, so index i in all three lists means
                                // the same province.
                                options1Items = AddressUtils.parseData(jo.getString("data"));
                                for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                                    ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                                    // Holds one area list per city of this province, in the same
                                    // order as CityList.
                                    ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                                    for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                                        CityList.add(options1Items.get(i).getCityList().get(j).getName());//添加城市
                                        ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                                        //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                                        if (options1Items.get(i).getCityList().get(j).getArea() == null
                                                || options1Items.get(i).getCityList().get(j).getArea().size() == 0) {
                                            // Gives each city at least one area entry; for a
                                            // province whose cities are A with areas a1,a2 and B
                                            // with none, options2 gets [A,B] and options3 gets
                                            // [[a1,a2],[""]].
                                            City_AreaList.add("");
                                        } else {
                                            City_AreaList.addAll(options1Items.get(i).getCityList().get(j).getArea());
                                        }
                                        Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                                    }
                                    /**
                                     * 添加城市数据
                                     */
                                    options2Items.add(CityList);

                                    /**
                                     * 添加地区数据
                                     */
                                    options3Items.add(Province_AreaList);
                                }
                                // The three lists are set together after the loop, so they hold
                                // the same number of provinces.
                                bean.setOptions1Items(options1Items);
                                bean.setOptions2Items(options2Items);
                                bean.setOptions3Items(options3Items);
                                // Sent under the key "bankAddress" with the WalletBean, not the
                                // raw JSON or an entity.
                                listener.onSuccess(bean, "bankAddress");
                            } else {
                                listener.onFail("", "bankAddress");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFail(e, "bankAddress");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "bankAddress");

                    }
                });
    }

    /**
     * Submits the personal bank verification form; on status 1 the listener receives a new
     * WalletBean whose only set value is bankisCertify = 1, since nothing from the reply is copied
     * into it.
     */
    public Subscription userbankCertify(Context context, String trueName, String idCard, String bankCard, String bankMobile, String bankProv, String bankArea) {
        return manager.userbankCertify(trueName, idCard, bankCard, bankMobile, bankProv, bankArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String result = responseBody.string();
                            Log.e("个人银行认证返回", result);
                            JSONObject jo = new JSONObject(result);
                            if (jo.getInt("status") == 1) {
                                WalletBean bean = new WalletBean();
                                // The receiver reads this flag rather than the response body to
                                // learn that verification went through.
                                bean.setBankisCertify(1);
                                listener.onSuccess(bean, "userbankCertify");
                            } else {
                                listener.onFail("", "userbankCertify");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFail(e, "userbankCertify");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "userbankCertify");

                    }
                });
    }

    /**
     * Same flow as userbankCertify with the same six fields, but sent through manager.bankCertify
     * and reported under "bankCertify".
     */
    public Subscription bankCertify(Context context, String trueName, String idCard, String bankCard, String bankMobile, String bankProv, String bankArea) {
        return manager.bankCertify(trueName, idCard, bankCard, bankMobile, bankProv, bankArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String result = responseBody.string();
                            Log.e("银行认证返回", result);
                            JSONObject jo = new JSONObject(result);
                            if (jo.getInt("status") == 1) {
                                WalletBean bean = new WalletBean();
                                bean.setBankisCertify(1);
                                listener.onSuccess(bean, "bankCertify");
                            } else {
                                listener.onFail("", "bankCertify");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFail(e, "bankCertify");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "bankCertify");

                    }
                });
    }

    /**
     * Uploads a picture of the given type from a local path; every emitted entity is forwarded as
     * success with no status check, so a server-side refusal must be read from the entity by the
     * listener.
     */
    public Subscription uploadPic(Context context, int type, String path) {
        return manager.uploadPic(type, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        listener.onSuccess(baseEntity, "uploadPic");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "uploadPic");

                    }
                });
    }

    /**
     * Looks up details for a card number; like uploadPic it forwards each entity without checking
     * status, and only stream errors reach onFail.
     */
    public Subscription queryBankInfo(Context context, String bankCard) {
        return manager.queryBankInfo(bankCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<QueryBankInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<QueryBankInfoBean> baseEntity) {
                        listener.onSuccess(baseEntity, "queryBankInfo");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "queryBankInfo");

                    }
                });
    }
}
