/*
 * Follows the same flow as the activity delegate but is tied to the view. onCreateView asks the
 * callback for a new presenter and attaches getMvpView to it. onDestroyView detaches whatever
 * getPresenter returns at that point. The resume, pause and stop calls do nothing.
 */
package online.melvelor.worker.mvp.delegate.fragment;

import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;

/**
 * Creates the fragment's presenter and binds it to the view with the view, and unbinds it when
 * the view is destroyed.
 */
public class FragmentDelegateImp<P extends MvpPresenter, V extends MvpView> implements FragmentDelegate {

    private FragmentMvpDelegateCallback<P, V> basemvpDelegateCallback;

    public FragmentDelegateImp(FragmentMvpDelegateCallback<P, V> basemvpDelegateCallback) {
        this.basemvpDelegateCallback = basemvpDelegateCallback;
    }

    @Override
    public void onCreateView() {
        P presenter = basemvpDelegateCallback.createPresenter();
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
    public void onDestroyView() {
        // Reads the presenter through getPresenter rather than a kept reference, so the callback
        // must still return the one created for this view.
        P presenter = basemvpDelegateCallback.getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
