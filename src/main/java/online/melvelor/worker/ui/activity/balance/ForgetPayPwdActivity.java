/*
 * First step of resetting the payment password, titled "忘记支付密码". Next is accepted only when the
 * trimmed real-name and ID-number fields are both non-empty; the pair then goes to
 * presenter.certifyRealName. When the presenter reports back through showData with the tag
 * "certifyRealName", the activity opens ForgetPayPwdCodeActivity and passes the same values as the
 * "forgetName" and "forgetCard" extras. The class is marked @BindEventBus and finishes whenever an
 * EventBusSetPwdEvent arrives on the main thread. onFail does nothing.
 */
package online.melvelor.worker.ui.activity.balance;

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
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.EventBusSetPwdEvent;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ForgetPayPwdPresenter;
import online.melvelor.worker.ui.contract.ForgetPayPwdContract;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 验证真实姓名
 */
@BindEventBus
public class ForgetPayPwdActivity extends BaseMvpActivity<ForgetPayPwdPresenter, ForgetPayPwdContract.IForgetPayPwdView> implements ForgetPayPwdContract.IForgetPayPwdView {
    private ForgetPayPwdPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.et_forget_name)
    EditText et_forget_name;
    @BindView(R.id.et_forget_card)
    EditText et_forget_card;
    /**
     * These hold the trimmed inputs captured on the last Next tap, and showData forwards them, so
     * the values sent on are the ones submitted for certification.
     */
    private String forgetName;
    private String forgetCard;

    @Override
    protected ForgetPayPwdPresenter CreatePresenter() {
        return new ForgetPayPwdPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    private void initView() {
        tv_title.setText("忘记支付密码");
    }

    /**
     * 获取网络数据返回
     *
     * @param object
     * @param TAG
     */
    @Override
    public void showData(Object object, String TAG) {
        // Only the "certifyRealName" tag opens the next screen; results with any other tag are
        // ignored.
        if (TextUtils.equals("certifyRealName", TAG)) {
            startActivity(new Intent(this, ForgetPayPwdCodeActivity.class).putExtra("forgetName", forgetName).putExtra("forgetCard", forgetCard));
        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.tv_forget_next_pay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_forget_next_pay:
                // The name is checked before the card field is read, so an empty name shows only
                // the name toast. Input made only of spaces trims to "" and is rejected in the
                // same way, and no request is sent.
                forgetName = et_forget_name.getText().toString().trim();
                if (TextUtils.isEmpty(forgetName)) {
                    ToastUtils.show("请输入实名认证姓名");
                    return;
                }
                forgetCard = et_forget_card.getText().toString().trim();
                if (TextUtils.isEmpty(forgetCard)) {
                    ToastUtils.show("请输入实名认证证件号");
                    return;
                }
                // No request is sent unless both fields passed their checks.
                presenter.certifyRealName(this,forgetName,forgetCard);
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
        return R.layout.activity_forgetpaypwd;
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
