/*
 * Abstract base Activity that connects an MVP presenter and view through an activity delegate and
 * reacts to app-wide exception events. onCreate sets up logging, blocks screenshots outside debug
 * builds, builds the delegate with this activity as its callback, binds views, subscribes to
 * EventBus and finally calls the subclass's init. The resume, pause, stop and destroy callbacks
 * are forwarded to the same delegate. Exception events are handled on the main thread: code 403
 * opens a single re-login dialog, and other messages may become a toast. Subclasses supply the
 * presenter, the layout id and init.
 */
package online.melvelor.worker.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.ExceptionEvent;
import online.melvelor.worker.mvp.basepresenter.MvpPresenter;
import online.melvelor.worker.mvp.baseview.MvpView;
import online.melvelor.worker.mvp.delegate.activity.ActivityDelegate;
import online.melvelor.worker.mvp.delegate.activity.ActivityDelegateImp;
import online.melvelor.worker.mvp.delegate.activity.ActivityMvpDelegateCallback;
import online.melvelor.worker.ui.activity.login.LoginActivity;
import online.melvelor.worker.utils.LogUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageOneButtonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public abstract class BaseWXMvpActivity<P extends MvpPresenter,V extends MvpView>
        extends Activity
        implements ActivityMvpDelegateCallback<P,V> {
    private ActivityDelegate mActivityDelegate;
    private P mPresenter;
    private Activity mActivity;
    /**
     * Set true in onResume and onPause and false in onStop; exposed through isForegroud().
     */
    private boolean isForegroud = false;
    /**
     * Created lazily on the first 403 event and then reused, so later events re-show it with the
     * first message.
     */
    private MessageOneButtonDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.init(this);
        //全局禁止截屏
        if(LogUtils.APP_DBG ==false){
            // FLAG_SECURE makes the system block screenshots and screen recording of this window.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        mActivity = this;
        Log.e("00000000000000000","当前启动的Activity名称为: "+this.getClass().getSimpleName()+"当前启动的Activity: "+mActivity);
        // Built after mActivity is assigned and before the subclass runs, so the delegate's
        // onCreate sees a ready activity.
        mActivityDelegate = new ActivityDelegateImp<P,V>(this);
        mActivityDelegate.onCreate();
        //注册框架内部控件相关监听
        ButterKnife.bind(this);
        //判断是否EventBus注册
        boolean register = this.getClass().isAnnotationPresent(BindEventBus.class);
        if (register) {
            EventBus.getDefault().register(this);
        }
        // Subscribes even when the annotation check above returned false.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs last, so subclass setup can rely on bound views, the delegate and the event
        // subscription.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForegroud = true;
        mActivityDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForegroud = true;
        mActivityDelegate.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForegroud = false;
        mActivityDelegate.onStop();
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public P createPresenter() {
        // Kept in a field so getPresenter returns this same instance; it is null until this method
        // is called.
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
        // Unchecked cast: a subclass must itself implement V, or callers using the result as V
        // will fail.
        return (V) this;
    }

    protected abstract int getLayoutResId();

    protected abstract void init();
    public boolean isForegroud() {
        return isForegroud;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityDelegate.onDestroy();
        //判断是否EventBus注册
        boolean register = this.getClass().isAnnotationPresent(BindEventBus.class);
        // Unregisters whenever subscribed, matching both registrations in onCreate.
        if (register || EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void  getMessage(ExceptionEvent event){
        if (event.getCode()==403){ //登录失效
            setMessageOneButtonDialog(event.getMsg());
        }else{
            //只提示不含英文字母的消息
            String limitEx = "[a-zA-z]";
            // 编译正则表达式
            Pattern pattern = Pattern.compile(limitEx);
            // find() matches a Latin letter anywhere, so "网络错误" is toasted while "timeout 超时" is
            // silently dropped.
            Matcher matcher = pattern.matcher(event.getMsg());
            if (!matcher.find()) {
                ToastUtils.show(event.getMsg());

            }
        }
    }
    /**
     403返回重新登录弹窗的弹窗
     */
    public void setMessageOneButtonDialog(String message) {
        // An existing dialog is only shown again; its message is not replaced with the new one.
        if (dialog!=null){
            if (!dialog.isShowing()){ //当前视图没有显示
                dialog.show();
            }
            return;
        }
        dialog = new MessageOneButtonDialog(mActivity, message);
        dialog.setYesOnclickListener(new MessageOneButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Logging out clears the stored user rows before any screen is closed.
                UserDao.deleteAll();

                 for (Activity  activity: BaseApplication.activities){ //关闭所有activity
                     // The current activity is skipped so it can still launch LoginActivity before
                     // finishing itself.
                     if (activity!=mActivity){
                         activity.finish();
                     }

                 }
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
            }
        });
        if (!dialog.isShowing()){ //当前视图没有显示
            dialog.show();
        }

    }
}
