/*
 * Each view of the fragment gets its own presenter. onCreateView builds a FragmentDelegateImp
 * around this fragment, which calls createPresenter and attaches getMvpView to the result.
 * onDestroyView has that delegate detach the presenter again and ends any EventBus registration.
 * getPresenter therefore returns the current view's presenter only between those two calls. The
 * visibility callbacks can only clear isFirst, never set it.
 */
package online.melvelor.worker.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;
import online.melvelor.worker.mvp.delegate.fragment.FragmentDelegate;
import online.melvelor.worker.mvp.delegate.fragment.FragmentDelegateImp;
import online.melvelor.worker.mvp.delegate.fragment.FragmentMvpDelegateCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutResId() (subclasses set isPrepared
 * there), binds the views, creates the presenter and attaches this fragment to it, registers with
 * EventBus when the class carries BindEventBus; onViewCreated then calls init(), which does the first load.
 * isFirst stays true until the fragment has been shown and then left once (a pager page swiped
 * away or a hidden tab), so the subclasses reload on a later show but not on the first one.
 */
public abstract class BaseMvpFragment<P extends MvpPresenter, V extends MvpView> extends Fragment
        implements FragmentMvpDelegateCallback<P, V> {
    /**
     * Set on attach, so it is null before onAttach runs.
     */
    protected FragmentActivity mActivity;
    /** Set by the subclasses when their layout is asked for. */
    protected boolean isPrepared;
    /**
     * Only setUserVisibleHint and onHiddenChanged change it, and only to false; nothing here sets
     * it back to true.
     */
    protected boolean isFirst = true;
    /**
     * Created anew in each onCreateView, which the fragment lifecycle runs before onResume,
     * onPause, onStop and onDestroyView use it.
     */
    private FragmentDelegate mFragmentDelegate;
    private P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // A new delegate per view means a fragment returning from the back stack gets a fresh
        // presenter; the old one was detached in onDestroyView.
        mFragmentDelegate = new FragmentDelegateImp<P, V>(this);
        mFragmentDelegate.onCreateView();
        // The isRegistered check keeps a second onCreateView from registering twice, which
        // EventBus rejects with an exception.
        if (this.getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After onCreateView has returned, so init() may use getView() too.
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a hide after the layout was prepared counts. A false hint that a pager sends before
        // the page was ever created leaves isFirst true.
        if (!isVisibleToUser && isPrepared) {
            isFirst = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && isPrepared) {
            isFirst = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mFragmentDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mFragmentDelegate.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mFragmentDelegate.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFragmentDelegate.onDestroyView();
        // This runs for every class, but the check makes it a no-op for classes that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public P createPresenter() {
        // Kept so that getPresenter hands out the same instance later. A null result makes the
        // delegate attach nothing.
        mPresenter = CreatePresenter();
        return mPresenter;
    }

    protected abstract P CreatePresenter();

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public V getMvpView() {
        // Each subclass implements its own V.
        return (V) this;
    }

    protected abstract int getLayoutResId();

    protected abstract void init();

    /** For views whose contract reports failures with the data only. */
    public void onFail(Object data) {
    }

    public void onFail(Object data, String msg) {
        // The message is dropped here; a subclass that needs it overrides this two-argument form.
        onFail(data);
    }
}
