/*
 * Loads company details, uploads a picture and changes the company logo, each on the io scheduler
 * with results on the main thread to the listener from setListener. setListener also creates the
 * DataManager, so it must be called first. companyInfo and changeLogo also copy values into the
 * locally stored user through UserDao, both under id 1, so that record is state they share. Each
 * starts from the last stored user when there is one, sets its own fields and writes it back,
 * leaving the other fields as they were. The listener is told after the local write.
 */
package online.melvelor.worker.model;

import android.content.Context;

import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.CompanyInfoBean;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.service.manager.DataManager;
import online.melvelor.worker.ui.contract.CompanyInfoContract;
import online.melvelor.worker.utils.dbutils.UserDao;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyInfoModel {

    private CompanyInfoContract.onGetData listener;
    private DataManager manager;

    public void setListener(CompanyInfoContract.onGetData listener) {
        this.listener = listener;
        manager = new DataManager();
    }

    public Subscription companyInfo(Context context) {
        return manager.companyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity<CompanyInfoBean>>(context) {
                    @Override
                    public void onNext(BaseEntity<CompanyInfoBean> baseEntity) {
                        // Only status 1 updates local storage; any other status sends the server
                        // message string to onFail and leaves the stored user untouched.
                        if (baseEntity.getStatus() == 1) {
                            //存储本地
                            CompanyInfoBean bean = baseEntity.getData();
                            UserBean ub = new UserBean();
                            // Starting from the last stored user keeps its other fields; with no
                            // stored user a blank UserBean is used, so only the fields set below
                            // are filled.
                            if (UserDao.getLastUser() != null) {
                                ub = UserDao.getLastUser();
                            }
                            // The id is fixed at 1, so the update or insert below always targets
                            // the same single user row.
                            ub.setId(1L);
                            // The company id is stored as text; a numeric 42 becomes "42".
                            ub.setCompanyId(String.valueOf(bean.getCompanyId()));
                            ub.setCertifyState(bean.getCertifyState());
                            // Chooses update for an existing row and insert otherwise, so the
                            // first call with no stored row creates it.
                            if (UserDao.isExits(ub)) {
                                UserDao.updateUser(ub);
                            } else {
                                UserDao.insertUser(ub);
                            }
                            // Called after the local write, so the listener can read the stored
                            // user straight away.
                            listener.onSuccess(baseEntity, "companyInfo");
                        } else {
                            listener.onFail(baseEntity.getMsg(), "companyInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "companyInfo");
                    }
                });
    }

    /**
     * The upload result is forwarded with no status check; only stream errors reach onFail.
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
     * url is this method's parameter, captured by the subscriber and written locally once the
     * server replies.
     */
    public Subscription changeLogo(Context context, String url) {
        return manager.changeLogo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseEntity>(context) {
                    // The new logo url is set on the user bean, which is then written through
                    // UserDao so the stored user keeps the new logo.
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // No status is checked here, so any emitted entity leads to the url being
                        // stored and onSuccess being called.
                        UserBean ub = new UserBean();
                        if (UserDao.getLastUser() != null) {
                            ub = UserDao.getLastUser();
                        }
                        // Same single-row id as companyInfo, so the logo lands on the record that
                        // companyInfo updates.
                        ub.setId(1L);
                        ub.setCompanyUrl(url);
                        if (UserDao.isExits(ub)) {
                            UserDao.updateUser(ub);
                        } else {
                            UserDao.insertUser(ub);
                        }
                        listener.onSuccess(baseEntity, "changeLogo");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e, "changeLogo");
                    }
                });
    }
}
