/*
 * Change-phone screen: it requests an SMS code for a new number and then submits the number with
 * that code. The get-code button checks the number, starts the shared CountDownTimerUtils timer,
 * and asks the presenter for a code of type "4". Timer ticks arrive as SetCodeEvenBus events on
 * the main thread and rewrite the button text until a finish event re-enables it. On an
 * "updatePhone" success the timer stops, LoginActivity opens, and every tracked activity is
 * finished. onPause stops the timer, so leaving the screen ends the countdown.
 */
package online.melvelor.worker.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.SetCodeEvenBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.SetPhonePresenter;
import online.melvelor.worker.ui.activity.login.LoginActivity;
import online.melvelor.worker.ui.contract.SetPhoneContract;
import online.melvelor.worker.utils.CountDownTimerUtils;
import online.melvelor.worker.utils.StrUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class UpdatePhoneActivity extends BaseMvpActivity<SetPhonePresenter, SetPhoneContract.ISetPhoneView> implements SetPhoneContract.ISetPhoneView {

    private SetPhonePresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_submit_setphone)
    TextView tv_submit_setphone;
    /**
     * Get-code button, whose text shows the countdown while a timer runs.
     */
    @BindView(R.id.tv_getvc_setphone)
    TextView getvc;
    @BindView(R.id.et_phone_setphone)
    EditText phone2;
    /**
     * Despite its name, this field is validated as a six-character verification code and sent as
     * the second argument of updatePhone.
     */
    @BindView(R.id.et_password_setphone)
    EditText password2;

    private String from;

    @Override
    protected SetPhonePresenter CreatePresenter() {
        return new SetPhonePresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    private void initView() {

        if (getIntent() != null) {
            // Read only when an intent is present. The value is null if the "from" extra is
            // absent.
            from = getIntent().getStringExtra("from");
        }
        tv_title.setText("更换手机号");
        tv_submit_setphone.setText("更换手机号");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // If a countdown is already running when the screen opens, it shows the remaining text and
        // disables the button so a second request cannot start.
        CountDownTimerUtils instance = CountDownTimerUtils.getInstance();
        if (instance != null) {
            if (instance.isRunning == true) {
                getvc.setText(instance.millis);
                getvc.setClickable(false);
            }
        }

    }

    @Override
    public void onFail(Object data, String tag) {

    }

    @Override
    public void showData(Object data, String tag) {
        if (TextUtils.equals("updatePhone", tag)) {//更换手机号成功
            CountDownTimerUtils.getInstance().stopTimer();
            // LoginActivity is started before the loop. The loop then finishes every tracked
            // activity, this one included.
            startActivity(new Intent(this, LoginActivity.class));
            for (Activity activity : BaseApplication.activities) {
                activity.finish();
            }

        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_getvc_setphone, R.id.tv_submit_setphone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://返回
                finish();
                break;
            case R.id.tv_getvc_setphone:
                if (TextUtils.isEmpty(phone2.getText().toString().trim())) {
                    ToastUtils.show("请填写电话号码");
                    return;
                }
                // The emptiness check uses trimmed text, but the format check receives the raw
                // text.
                if (!StrUtil.isPhone(phone2.getText().toString())) {
                    ToastUtils.show("手机号格式错误");
                    return;
                }
                //倒计时
                CountDownTimerUtils.getInstance().startTimer();

                // The timer starts before the request is sent, so the button is disabled even if
                // the request then fails.
                presenter.getCode(this, phone2.getText().toString().trim(), "4");

                break;
            case R.id.tv_submit_setphone:
                if (TextUtils.isEmpty(phone2.getText().toString().trim())) {
                    ToastUtils.show("请填写电话号码");
                    return;
                }
                if (TextUtils.isEmpty(password2.getText().toString().trim())) {
                    ToastUtils.show("请填写用户密码");
                    return;
                }
                if (!StrUtil.isPhone(phone2.getText().toString())) {
                    ToastUtils.show("手机号格式错误");
                    return;
                }
                // Exactly six characters are required. For example, "12345" and "1234567" are both
                // rejected.
                if (password2.getText().toString().length() != 6) {
                    ToastUtils.show("验证码长度不足6位");
                    return;
                }
                // The untrimmed phone and code are sent.
                presenter.updatePhone(this, phone2.getText().toString(), password2.getText().toString());
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SetCodeEvenBus setCodeEvenBus) {
        // A finish event re-enables the button when the screen is in the foreground and closes the
        // screen otherwise. Any other event carries the remaining time text.
        if (setCodeEvenBus.isFinish()) {
            if (isForegroud()) {
                getvc.setText("获取验证码");
                getvc.setClickable(true);
            } else {
                finish();
            }

        } else {
            getvc.setText(setCodeEvenBus.getTime());
            getvc.setClickable(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_phone;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so switching away mid-countdown stops the shared timer.
        CountDownTimerUtils.getInstance().stopTimer();
    }
}
