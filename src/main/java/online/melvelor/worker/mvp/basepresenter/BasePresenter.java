/*
 * Requests are collected through addSubscription, whose CompositeSubscription is made on first use
 * and dropped on detach.
 */
package online.melvelor.worker.mvp.basepresenter;

import online.melvelor.worker.mvp.baseview.MvpView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens' presenters: holds the attached view and the requests started for it, and
 * ends those requests when the view detaches.
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private V mvpView;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V view) {
        this.mvpView = view;
    }

    @Override
    public void detachView() {
        // getMvpView returns null after this, so code that runs after a request ends must check it
        // before use.
        this.mvpView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Cleared because an unsubscribed CompositeSubscription unsubscribes anything added
            // later at once; the next addSubscription starts a new one.
            mCompositeSubscription = null;
        }
    }

    protected V getMvpView() {
        return mvpView;
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }
}
