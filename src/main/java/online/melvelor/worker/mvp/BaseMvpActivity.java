/*
 * Subclasses supply the layout id, the presenter through CreatePresenter and their setup in init;
 * getMvpView returns the screen itself as V, so each subclass must implement its own view
 * interface. Every lifecycle step, after the framework's own, is forwarded to an
 * ActivityDelegateImp that holds this screen as its callback. The screen keeps a foreground flag
 * and at most one re-login dialog; the flag is cleared in onStop, and the dialog is dismissed in
 * onDestroy.
 */
package online.melvelor.worker.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.eventbus.ExceptionEvent;
import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;
import online.melvelor.worker.mvp.delegate.activity.ActivityDelegate;
import online.melvelor.worker.mvp.delegate.activity.ActivityDelegateImp;
import online.melvelor.worker.mvp.delegate.activity.ActivityMvpDelegateCallback;
import online.melvelor.worker.ui.activity.login.LoginActivity;
import online.melvelor.worker.utils.LogUtils;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageOneButtonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens. It sets the layout from getLayoutResId(), binds the views, creates
 * the presenter and attaches this screen to it, registers with EventBus, then calls init(). An
 * ExceptionEvent with code 403 (login expired or signed in elsewhere) shows the re-login dialog.
 */
public abstract class BaseMvpActivity<P extends MvpPresenter, V extends MvpView>
        extends AppCompatActivity
        implements ActivityMvpDelegateCallback<P, V> {
    /**
     * Set in onCreate before init runs; the other lifecycle methods use it without a null check.
     */
    private ActivityDelegate mActivityDelegate;
    /**
     * Filled only when createPresenter is called, so getPresenter returns null before that.
     */
    private P mPresenter;
    /**
     * This same screen, kept for building the dialog and for its click handler.
     */
    private Activity mActivity;
    private boolean isForegroud = false;
    /**
     * Created on the first 403 and reused afterwards, so repeated 403 events never stack dialogs
     * on one screen.
     */
    private MessageOneButtonDialog dialog;
    /** The state this screen was created with; read in init() by the map screens. */
    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before setContentView and init, so subclasses can read it during init.
        this.savedInstanceState = savedInstanceState;
        LogUtils.init(this);
        //全局禁止截屏
        if (!LogUtils.APP_DBG) {
            // Skipped while APP_DBG is true, so screenshots stay allowed then.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        mActivity = this;
        // The layout comes first and ButterKnife second, because binding needs the inflated views,
        // and init below relies on both.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Built with this screen as its callback; its onCreate runs before EventBus registration
        // and init.
        mActivityDelegate = new ActivityDelegateImp<P, V>(this);
        mActivityDelegate.onCreate();
        // Every screen has the ExceptionEvent handler below, so every screen registers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs last, once the views, the delegate and the EventBus registration are ready, so a
        // subclass can post or receive events from init.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared in onStop rather than onPause, so a screen that is partly covered but not
        // stopped still counts as foreground.
        isForegroud = true;
        mActivityDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityDelegate.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForegroud = false;
        mActivityDelegate.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityDelegate.onDestroy();
        // Unregistered here, not in onStop, so screens in the back stack still receive events such
        // as the 403.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses a dialog that is still showing, so its window does not leak when the screen
        // goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to XPermissionUtils after the framework's own handling.
        XPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Left empty; the presenter is obtained only through createPresenter.
     */
    @Override
    public void setPresenter() {
    }

    @Override
    public P createPresenter() {
        // Calling this twice replaces the stored presenter with a second CreatePresenter result.
        mPresenter = CreatePresenter();
        return mPresenter;
    }

    protected abstract P CreatePresenter();

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    /**
     * The cast is unchecked, so if a subclass does not implement V, the ClassCastException appears
     * where the result is used as V, not here.
     */
    @Override
    public V getMvpView() {
        // Each subclass implements its own V.
        return (V) this;
    }

    /**
     * Must name a layout that contains every view the subclass binds with ButterKnife.
     */
    protected abstract int getLayoutResId();

    /**
     * Called once, at the end of onCreate, and not again on resume.
     */
    protected abstract void init();

    /**
     * True from onResume until onStop.
     */
    public boolean isForegroud() {
        return isForegroud;
    }

    /** Turns the push service back on (message settings). */
    public void initStartPush() {
        JPushInterface.resumePush(getApplicationContext());
    }

    /** Turns the push service off (message settings, and the login screen for a signed-out user). */
    public void initStopPush() {
        JPushInterface.stopPush(getApplicationContext());
    }

    /**
     * Runs on the main thread whatever thread posted the event, since it touches dialogs and
     * toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ExceptionEvent event) {
        if (event.getCode() == 403) { //登录失效
            // A 403 always goes to the dialog, even with a null message.
            setMessageOneButtonDialog(event.getMsg());
        } else if (event.getMsg() != null) {
            //只提示不含英文字母的消息
            Pattern pattern = Pattern.compile("[a-zA-Z]");
            Matcher matcher = pattern.matcher(event.getMsg());
            if (!matcher.find()) {
                ToastUtils.show(event.getMsg());
            }
        }
    }

    /**
     * 403返回重新登录弹窗: one dialog per screen; on confirm the stored user is deleted, every
     * other screen is closed and the login screen opens.
     */
    public void setMessageOneButtonDialog(String message) {
        // No dialog is shown on a closing screen, since showing one then would fail or leak its
        // window.
        if (isFinishing()) {
            return;
        }
        // A later 403 reshows the existing dialog with its first message; the new message is
        // dropped.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        // Built on this screen's context; since every registered screen that is not finishing gets
        // the 403, each builds its own dialog.
        dialog = new MessageOneButtonDialog(mActivity, message);
        dialog.setYesOnclickListener(new MessageOneButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The stored user is deleted before the login screen opens, so that screen starts
                // signed out.
                dialog.dismiss();
                UserDao.deleteAll();
                for (Activity activity : BaseApplication.activities) { //关闭所有activity
                    // Skips this screen so it can still start LoginActivity; it finishes itself
                    // only after that.
                    if (activity != mActivity) {
                        activity.finish();
                    }
                }
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
            }
        });
        dialog.show();
    }
}
