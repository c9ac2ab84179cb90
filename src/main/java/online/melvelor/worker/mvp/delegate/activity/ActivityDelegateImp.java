/*
 * The activity passes itself in as the callback. onCreate asks it for a new presenter and attaches
 * getMvpView to it. onDestroy asks getPresenter for that same presenter and detaches it. The
 * resume, pause and stop calls do nothing.
 */
package online.melvelor.worker.mvp.delegate.activity;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Creates the activity's presenter and binds it to the view on create, and unbinds it on destroy.
 */
public class ActivityDelegateImp<P extends MvpPresenter, V extends MvpView> implements ActivityDelegate {

    private ActivityMvpDelegateCallback<P, V> basemvpDelegateCallback;

    public ActivityDelegateImp(ActivityMvpDelegateCallback<P, V> basemvpDelegateCallback) {
        this.basemvpDelegateCallback = basemvpDelegateCallback;
    }

    @Override
    public void onCreate() {
        P presenter = basemvpDelegateCallback.createPresenter();
        // When the callback returns no presenter, nothing is attached, and onDestroy later finds
        // null and skips the detach.
        if (presenter != null) {
            presenter.attachView(basemvpDelegateCallback.getMvpView());
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        P presenter = basemvpDelegateCallback.getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
