/*
 * Presenter for the home screen, issuing several independent model requests: orders in a date
 * range, general data, user info, whether a pay password exists, announcements, the service
 * catalog, weather at a location, and images. Each method registers its Subscription with the base
 * class. Whatever the model sends to its listener arrives through the same onSuccess or onFail and
 * is passed to the view with its second argument. init must run first, since it sets view and
 * registers this presenter as the model's listener.
 */
package online.melvelor.worker.presenter;

import android.content.Context;

import online.melvelor.worker.model.HomeFragmentModel;
import online.melvelor.worker.mvp.basepresenter.BasePresenter;
import online.melvelor.worker.ui.contract.HomeFragmentContract;
import rx.Subscription;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.IHomeFragmentView> implements HomeFragmentContract.IHomeFragmentPresenter, HomeFragmentContract.onGetData {
    private HomeFragmentContract.IHomeFragmentView view;
    private HomeFragmentModel model = new HomeFragmentModel();


    @Override
    public void init() {
        view = getMvpView();
        model.setListener(this);
    }

    public void getOrder(Context context, String begin, String end, boolean self) {
        Subscription subscription = model.getOrder(context, begin, end, self);
        addSubscription(subscription);
    }

    public void getData(Context context) {
        Subscription subscription = model.getData(context);
        addSubscription(subscription);
    }

    /**
     * Same request as getData(Context) but with a null context, for callers that have none; what
     * happens with a null context is decided by the model.
     */
    public void getData() {
        Subscription subscription = model.getData(null);
        addSubscription(subscription);
    }

    @Override
    public void onSuccess(Object info, String msg) {
        view.showData(info, msg);
    }

    @Override
    public void onFail(Object info, String msg) {
        view.onFail(info, msg);
    }

    public void getUser(Context context) {
        Subscription subscription = model.getUser(context);
        addSubscription(subscription);
    }

    public void checkHasPayPassword(Context context) {
        Subscription subscription = model.checkHasPayPassword(context);
        addSubscription(subscription);
    }

    public void announcementWorker(Context context) {
        Subscription subscription = model.announcementWorker(context);
        addSubscription(subscription);
    }

    public void haveServiceCatalog(Context context) {
        Subscription subscription = model.haveServiceCatalog(context);
        addSubscription(subscription);
    }

    /**
     * latitude and longitude go to the model as given, with no range check here.
     */
    public void todayTheWeather(Context context, double latitude, double longitude) {
        Subscription subscription = model.todayTheWeather(context, latitude, longitude);
        addSubscription(subscription);
    }

    public void getImageBeans(Context context) {
        Subscription subscription = model.getImageBeans(context);
        addSubscription(subscription);
    }
}
