/*
 * Lets the user bind a phone number, or change it when opened from UserInformationActivity, by
 * checking a phone number and a 6-character SMS code and passing them to SetPhonePresenter. The
 * get-code button is driven by the shared CountDownTimerUtils singleton. Its ticks arrive as
 * SetCodeEvenBus events that relabel and lock the button, and the timer is stopped on pause and
 * after a successful update. On the "updatePhone" success callback the screen opens LoginActivity
 * and finishes every activity listed in BaseApplication.activities.
 */
package online.melvelor.worker.ui.activity;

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
public class SetPhoneActivity extends BaseMvpActivity<SetPhonePresenter, SetPhoneContract.ISetPhoneView> implements SetPhoneContract.ISetPhoneView {
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_submit_setphone)
    TextView tv_submit_setphone;
    @BindView(R.id.tv_getvc_setphone)
    TextView getvc;
    @BindView(R.id.et_phone_setphone)
    EditText phone2;
    @BindView(R.id.et_password_setphone)
    EditText password2;

    /**
     * Cached from getPresenter() in init so the click handler can reach it; it stays null until
     * init has run.
     */
    private SetPhonePresenter presenter;

    /**
     * The "from" intent extra. It stays null when the extra is absent or there is no intent, which
     * selects the bind wording below.
     */
    private String from;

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
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
        // TextUtils.equals accepts a null from, so only the exact value "UserInformationActivity"
        // switches title and button to the change-number text.
        if (TextUtils.equals("UserInformationActivity", from)) {
            tv_title.setText("更换手机号");
            tv_submit_setphone.setText("更换手机号");
        } else {
            tv_title.setText("绑定手机号");
            tv_submit_setphone.setText("绑定手机");
        }
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // If the shared countdown is already running when the screen opens, show its current value
        // and disable the button so no second code can be requested before it ends.
        CountDownTimerUtils instance = CountDownTimerUtils.getInstance();
        if (instance != null && instance.isRunning) {
            getvc.setText(instance.millis);
            getvc.setClickable(false);
        }
    }

    /**
     * Failures are ignored here: no message is shown and a countdown started for the code keeps
     * running.
     */
    @Override
    public void onFail(Object data, String interfaceName) {
    }

    @Override
    public void showData(Object data, String interfaceName) {
        if (TextUtils.equals("updatePhone", interfaceName)) {
            // Stop the shared timer before leaving so it sends no more countdown events.
            CountDownTimerUtils.getInstance().stopTimer();
            startActivity(new Intent(this, LoginActivity.class));
            // startActivity returns before LoginActivity is created, so this loop closes the
            // activities already tracked, this one included.
            for (Activity activity : BaseApplication.activities) {
                activity.finish();
            }
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_getvc_setphone, R.id.tv_submit_setphone})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_getvc_setphone:
                // Trimming first means a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(phone2.getText().toString().trim())) {
                    ToastUtils.show("请填写电话号码");
                    return;
                }
                if (!StrUtil.isPhone(phone2.getText().toString())) {
                    ToastUtils.show("手机号格式错误");
                    return;
                }
                // The countdown starts before the request is sent, so the button locks whether or
                // not the code request succeeds.
                CountDownTimerUtils.getInstance().startTimer();
                // The phone is trimmed here, and "4" is passed unchanged as the presenter's
                // code-type argument.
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
                // The code must be exactly 6 characters. "12345" and "1234567" are both rejected
                // with the same message.
                if (password2.getText().toString().length() != 6) {
                    ToastUtils.show("验证码长度不足6位");
                    return;
                }
                // Unlike getCode, this call sends the phone text untrimmed.
                presenter.updatePhone(this, phone2.getText().toString(), password2.getText().toString());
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
        // A finished countdown restores the get-code label and makes the button clickable, but
        // only while this screen is in the foreground. Otherwise the activity finishes itself.
        if (codeSmsEvenBus.isFinish()) {
            if (isForegroud()) {
                getvc.setText("获取验证码");
                getvc.setClickable(true);
            } else {
                finish();
            }
        } else {
            // During the countdown each event carries the remaining time to display, and the
            // button stays unclickable.
            getvc.setText(codeSmsEvenBus.getTime());
            getvc.setClickable(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared countdown whenever this screen pauses, including when it starts another
        // activity.
        CountDownTimerUtils.getInstance().stopTimer();
    }
}
