/*
 * Second step of resetting the payment password: checking an SMS code. init gets the presenter and
 * calls its init, then calls initView, which reads the "forgetName" and "forgetCard" extras and
 * shows the last stored user's phone with its middle digits masked. init then calls initGetCode,
 * which starts a 60-second countdown on the get-code button and asks the presenter to send a code
 * (type "8") to that phone. Confirm sends the entered code to verifyCodeType with type 8. A
 * "verifyCodeType" result opens SetPayPwdActivity with the name, code, card and forgetType 1. The
 * activity finishes on any EventBusSetPwdEvent.
 */
package online.melvelor.worker.ui.activity.balance;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.EventBusSetPwdEvent;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ForgetPayPwdPresenter;
import online.melvelor.worker.ui.contract.ForgetPayPwdContract;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 验证手机验证码
 */
@BindEventBus
public class ForgetPayPwdCodeActivity extends BaseMvpActivity<ForgetPayPwdPresenter, ForgetPayPwdContract.IForgetPayPwdView> implements ForgetPayPwdContract.IForgetPayPwdView {
    private ForgetPayPwdPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_code_get)
    TextView tv_code_get;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.et_forget_code_pay)
    EditText et_forget_code_pay;
    @BindView(R.id.tv_forget_phone_title)
    TextView tv_forget_phone_title;
    /**
     * Filled from the intent extras in initView; initGetCode reads forgetName, so initView has to
     * run first.
     */
    private String forgetName;
    private String forgetCard;
    /**
     * Captured on the confirm tap and forwarded as the "verifyCode" extra once verification
     * succeeds.
     */
    private String forgetCode;

    @Override
    protected ForgetPayPwdPresenter CreatePresenter() {
        return new ForgetPayPwdPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initGetCode();
    }

    private void initGetCode() {
        // The test is on forgetName from the previous screen. When it is empty a toast is shown,
        // and neither the countdown nor the code request starts.
        if (TextUtils.isEmpty(forgetName)) {
            ToastUtils.show("无手机号，无法获取验证码");
        } else {
            // The timer runs 60000 ms with a tick every 1000 ms. The label uses integer division,
            // so 59,400 ms left shows "获取验证码(59)".
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                   tv_code_get.setText("获取验证码" + "(" + millisUntilFinished / 1000 + ")");
                   // Each tick keeps the button unclickable with the disabled background; onFinish
                   // restores the plain label, clickability and the normal background.
                   tv_code_get.setClickable(false);
                   tv_code_get.setBackground(getResources().getDrawable(R.drawable.bg_btn_login_enabled_false));
                }

                @Override
                public void onFinish() {

                tv_code_get.setText("获取验证码");
                tv_code_get.setClickable(true);
                tv_code_get.setBackground(getResources().getDrawable(R.drawable.btn_main_select));
                }
            }.start();
            // The request starts right after the countdown begins and goes to the phone of
            // UserDao's last user.
            presenter.getCode(UserDao.getLastUser().getPhone(), "8",this);
        }
    }

    private void initView() {
        tv_title.setText("忘记支付密码");
        if (getIntent() != null) {
            forgetName = getIntent().getStringExtra("forgetName");
            forgetCard = getIntent().getStringExtra("forgetCard");
            // The masked number is shown only when the stored phone is non-empty; otherwise the
            // title keeps its layout text.
            if (!TextUtils.isEmpty(UserDao.getLastUser().getPhone())) {
                String phone = settingphone(UserDao.getLastUser().getPhone());
                tv_forget_phone_title.setText(phone);
            }
        }
    }

    /**
     * 用星号替换手机中间4位数字
     * @param forPhone 手机号码
     * @return 新手机号码
     */
    public String settingphone(String forPhone){
        // Each run of three, four and four digits keeps the outer groups and replaces the middle
        // four, so "12345678901" becomes "123****8901". A string with no such run is returned
        // unchanged.
        String phone = forPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        return phone;
    }

    /**
     * 获取网络数据返回
     *
     * @param object
     * @param TAG
     */
    @Override
    public void showData(Object object, String TAG) {
        // Only the "verifyCodeType" tag moves on; the entered code and the first screen's name and
        // card travel with it.
        if (TextUtils.equals("verifyCodeType", TAG)) {
            startActivity(new Intent(this, SetPayPwdActivity.class).putExtra("forgetName", forgetName).putExtra("verifyCode", forgetCode).putExtra("forgetType", 1).putExtra("forgetCard", forgetCard));
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_forget_pay,R.id.tv_code_get})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_code_get:
                 // Tapping get-code reruns initGetCode; during a countdown the button is
                 // unclickable, so this runs only before the countdown starts or after onFinish.
                 initGetCode();
                 break;
            case R.id.tv_forget_pay:
                forgetCode = et_forget_code_pay.getText().toString().trim();
                // An empty or all-space code shows a toast and sends no request.
                if (TextUtils.isEmpty(forgetCode)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                presenter.verifyCodeType(this,UserDao.getLastUser().getPhone(),forgetCode, 8);
                break;
            default:
                break;
        }
    }

    /**
     * 网络返回失败
     *
     * @param string
     * @param TAG
     */
    @Override
    public void onFail(Object string, String TAG) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forgetpaypwdcode;
    }

    /**
     * eventBus方法
     *
     * @param event eventBus内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventBusSetPwdEvent event) {
        finish();
    }

}
