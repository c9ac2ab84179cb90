/*
 * Password settings menu that only sets its title and routes taps. It sends the user either to
 * change the payment password (SetPayPwdActivity with forgetType 0) or to reset a forgotten one
 * (ForgetPayPwdActivity). The presenter is created and initialised, but no request is sent from
 * this class, so showData and onFail do nothing.
 */
package online.melvelor.worker.ui.activity.balance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.PasswordSecuritySetPresenter;
import online.melvelor.worker.ui.contract.PasswordSecuritySetContract;

/**
 * 密码安全设置：修改支付密码、忘记支付密码
 */
public class PasswordSecuritySetActivity extends BaseMvpActivity<PasswordSecuritySetPresenter, PasswordSecuritySetContract.IPasswordSecuritySetView> implements PasswordSecuritySetContract.IPasswordSecuritySetView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    private PasswordSecuritySetPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_password_security_set;
    }

    @Override
    protected PasswordSecuritySetPresenter CreatePresenter() {
        return new PasswordSecuritySetPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        tv_title.setText("密码设置");
    }

    /**
     * Left empty because no presenter call in this class produces an answer to handle.
     */
    @Override
    public void showData(Object data, String mes) {
    }

    @Override
    public void onFail(Object data, String mes) {
    }

    @OnClick({R.id.title_bar_left_layout, R.id.rl_update_pay_pwd, R.id.rl_forget_pay_pwd})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                // No result is set, so a caller waiting for one gets RESULT_CANCELED.
                finish();
                break;
            //修改支付密码（forgetType 0：先验证旧密码）
            case R.id.rl_update_pay_pwd:
                startActivity(new Intent(this, SetPayPwdActivity.class).putExtra("forgetType", 0));
                break;
            //忘记支付密码
            case R.id.rl_forget_pay_pwd:
                // The forgotten-password screen is started with no extras.
                startActivity(new Intent(this, ForgetPayPwdActivity.class));
                break;
        }
    }
}
