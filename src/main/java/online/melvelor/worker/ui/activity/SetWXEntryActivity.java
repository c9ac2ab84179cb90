/*
 * Links a phone number to a WeChat login identified by the "wxToken" intent extra, using the same
 * layout, presenter, countdown singleton and SetCodeEvenBus handling as the phone-setting screen.
 * After the phone and 6-character code pass the checks, the presenter's bindingWxauth is called.
 * On the "bindingWxauth" success callback, an empty token in the response sends the user to
 * WXSetPasswordActivity with the WeChat token, code and phone. A non-empty token posts a sticky
 * WxauthLoginEvenBus and opens HomeActivity. Either way the timer is stopped and the screen
 * closes, and any failure also closes it.
 */
package online.melvelor.worker.ui.activity;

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
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.BindingWxauthBean;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.SetCodeEvenBus;
import online.melvelor.worker.eventbus.WxauthLoginEvenBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.SetPhonePresenter;
import online.melvelor.worker.ui.activity.login.WXSetPasswordActivity;
import online.melvelor.worker.ui.contract.SetPhoneContract;
import online.melvelor.worker.utils.CountDownTimerUtils;
import online.melvelor.worker.utils.StrUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SetWXEntryActivity extends BaseMvpActivity<SetPhonePresenter, SetPhoneContract.ISetPhoneView> implements SetPhoneContract.ISetPhoneView {
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_getvc_setphone)
    TextView getvc;
    @BindView(R.id.et_phone_setphone)
    EditText phone2;
    @BindView(R.id.et_password_setphone)
    EditText password2;

    private SetPhonePresenter presenter;

    /**
     * Read from the "wxToken" extra in initView and null without it. It is sent to bindingWxauth
     * and forwarded as the "unionid" extra.
     */
    private String wxToken;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_phone;
    }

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
        // The title is fixed here because this screen has no change-number mode.
        tv_title.setText("绑定手机");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        CountDownTimerUtils instance = CountDownTimerUtils.getInstance();
        // Shows a countdown already in progress and locks the button so no new code is requested
        // before it ends.
        if (instance != null && instance.isRunning) {
            getvc.setText(instance.millis);
            getvc.setClickable(false);
        }
        if (getIntent() != null) {
            wxToken = getIntent().getStringExtra("wxToken");
        }
    }

    @Override
    public void onFail(Object data, String interfaceName) {
        // Any failed request, including a failed code request, closes this screen.
        finish();
    }

    @Override
    public void showData(Object data, String interfaceName) {
        if (TextUtils.equals("bindingWxauth", interfaceName)) {
            // The cast assumes the presenter delivers BaseEntity<BindingWxauthBean> for this
            // interface name. A null data object inside it would throw on getToken.
            BaseEntity<BindingWxauthBean> bindingPhoneBaseEntity = (BaseEntity<BindingWxauthBean>) data;
            // A null or empty token takes the set-password path. The code and phone typed here are
            // forwarded so that screen can finish the binding.
            if (TextUtils.isEmpty(bindingPhoneBaseEntity.getData().getToken())) {
                startActivity(new Intent(this, WXSetPasswordActivity.class)
                        .putExtra("unionid", wxToken)
                        .putExtra("yzm", password2.getText().toString())
                        .putExtra("phone", phone2.getText().toString().trim()));
            } else {
                // Posted sticky so a subscriber that registers after HomeActivity starts still
                // receives the event.
                EventBus.getDefault().postSticky(new WxauthLoginEvenBus(4));
                startActivity(new Intent(this, HomeActivity.class));
            }
            // Both branches reach this point, so the countdown stops and the screen closes
            // whichever activity was opened.
            CountDownTimerUtils.getInstance().stopTimer();
            finish();
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_getvc_setphone, R.id.tv_submit_setphone})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_getvc_setphone:
                // Trimming first makes a whitespace-only phone count as empty.
                if (TextUtils.isEmpty(phone2.getText().toString().trim())) {
                    ToastUtils.show("请填写电话号码");
                    return;
                }
                if (!StrUtil.isPhone(phone2.getText().toString())) {
                    ToastUtils.show("手机号格式错误");
                    return;
                }
                // The countdown starts before the request, so the button locks even if sending the
                // code fails.
                CountDownTimerUtils.getInstance().startTimer();
                // "6" is passed unchanged as the code-type argument, unlike the "4" used on the
                // phone-setting screen.
                presenter.getCode(this, phone2.getText().toString().trim(), "6");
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
                // Exactly 6 characters are required, so both shorter and longer codes are
                // rejected.
                if (password2.getText().toString().length() != 6) {
                    ToastUtils.show("验证码长度不足6位");
                    return;
                }
                // The phone goes untrimmed here, with wxToken and the literal arguments "0" and
                // "1" passed through unchanged.
                presenter.bindingWxauth(this, phone2.getText().toString(), password2.getText().toString(), wxToken, "0", "1");
                break;
            default:
                break;
        }
    }

    /**
     * 用来记录验证码事件，并处理
     *
     * @param codeSmsEvenBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SetCodeEvenBus codeSmsEvenBus) {
        // When the countdown ends the button is reset only in the foreground. A background
        // instance finishes itself instead.
        if (codeSmsEvenBus.isFinish()) {
            if (isForegroud()) {
                getvc.setText("获取验证码");
                getvc.setClickable(true);
            } else {
                finish();
            }
        } else {
            // A tick shows the remaining time from the event and keeps the button unclickable.
            getvc.setText(codeSmsEvenBus.getTime());
            getvc.setClickable(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the shared countdown, including when this screen opens the next activity.
        CountDownTimerUtils.getInstance().stopTimer();
    }
}
