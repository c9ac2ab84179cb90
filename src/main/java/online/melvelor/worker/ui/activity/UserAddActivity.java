/*
 * Collects a phone number for inviting an employee. Tapping the title bar's right layout checks
 * that the number is present and passes StrUtil.isPhone, then opens EmpowerActivity with the
 * trimmed phone, "type" 2 and "qr" 1, and closes this screen. The presenter is initialised, but
 * its success and failure callbacks do nothing.
 */
package online.melvelor.worker.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.UserAddPresenter;
import online.melvelor.worker.ui.contract.UserAddContract;
import online.melvelor.worker.utils.StrUtil;

/**
 * @描述 员工手机号录入
 */
public class UserAddActivity extends BaseMvpActivity<UserAddPresenter, UserAddContract.IUserAddView> implements UserAddContract.IUserAddView {
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    @BindView(R.id.phone)
    EditText phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_add;
    }

    @Override
    protected UserAddPresenter CreatePresenter() {
        return new UserAddPresenter();
    }

    @Override
    protected void init() {
        // The presenter is initialised before the views are set up.
        getPresenter().init();
        initView();
    }

    private void initView() {
        tv_title.setText("输入员工手机号邀请");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // The right-hand text acts as the "next" label. Clicks are bound to
        // title_bar_right_layout, not to this TextView.
        tv_right_text.setText("下一步");
        tv_right_text.setVisibility(View.VISIBLE);
    }

    /**
     * No request from this screen reports back, so both callbacks are left empty.
     */
    @Override
    public void onFail(Object data, String interfaceName) {

    }

    @Override
    public void showData(Object data, String interfaceName) {

    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // The empty and format checks run on the untrimmed text.
                if (StrUtil.isEmpty(phone.getText().toString())){
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!StrUtil.isPhone(phone.getText().toString())){
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                // The phone is trimmed only when passed on. The integer extras 2 and 1 are sent as
                // fixed values.
                startActivity(new Intent(this,EmpowerActivity.class)
                        .putExtra("phone",phone.getText().toString().trim())
                        .putExtra("type",2)
                        .putExtra("qr",1));
                // Finishing here means going back from EmpowerActivity does not return to this
                // input screen.
                finish();
                break;
            default:
                break;
        }
    }
}
