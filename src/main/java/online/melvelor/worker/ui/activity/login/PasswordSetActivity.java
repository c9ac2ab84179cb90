/*
 * Screen where the user types a password twice; on submit it checks both entries and then either
 * passes them to the agreement screen or asks the presenter to set the password. The phone number
 * and verification code arrive as intent extras read in initView. Which path runs depends on the
 * last stored user. With no such user, or one whose token is empty, AgreementActivity receives the
 * password, phone and code. With a token, presenter.setpassword runs and its success returns
 * through showData under the key "setpassword".
 */
package online.melvelor.worker.ui.activity.login;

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
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.PasswordSetPresenter;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.contract.PasswordSetContract;
import online.melvelor.worker.utils.KeybordUtils;
import online.melvelor.worker.utils.StrUtil;
import online.melvelor.worker.utils.dbutils.UserDao;

/**
 * 设置登录密码
 */
public class PasswordSetActivity extends BaseMvpActivity<PasswordSetPresenter, PasswordSetContract.IPasswordSetView> implements PasswordSetContract.IPasswordSetView {

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password_confirm)
    EditText password_confirm;
    @BindView(R.id.submit)
    TextView submit;
    private PasswordSetPresenter presenter;
    /**
     * These start empty, but getStringExtra returns null for a missing extra, so after initView
     * they may be null.
     */
    private String phone="";
    private String code="";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_password_set;
    }

    /**
     * Called from init once the presenter exists, so the extras are in place before any click can
     * use them.
     */
    protected void initView() {
        if(getIntent()!=null){
            phone=getIntent().getStringExtra("phone");
            code=getIntent().getStringExtra("yzm");
        }
        tv_title.setText("设置密码");
        title_bar_left_layout.setVisibility(View.VISIBLE);
    }

    protected void initData() {

    }

    @Override
    protected PasswordSetPresenter CreatePresenter() {
        return new PasswordSetPresenter();
    }

    @Override
    protected void init() {
        // The presenter must be assigned before any click, because the submit branch calls
        // presenter.setpassword.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    @Override
    public void showData(Object t, String params) {
        // Only the "setpassword" result is handled; other keys are ignored. If the last user's
        // token is empty, AgreementActivity opens with the trimmed password; otherwise
        // HomeActivity opens. Either way this screen finishes.
        if (TextUtils.equals("setpassword", params)) {
            if(TextUtils.isEmpty(UserDao.getLastUser().getToken())){
                startActivity(new Intent(PasswordSetActivity.this,AgreementActivity.class).putExtra("password",password.getText().toString().trim()));
            }else{
                startActivity(new Intent(PasswordSetActivity.this, HomeActivity.class));
            }
            finish();
        }
    }

    @Override
    public void onFail(Object errorMsg, String params) {

    }

    @OnClick({R.id.submit, R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The keyboard is closed for both fields before any check, so it closes even when
                // validation then fails.
                KeybordUtils.closeKeybord(password, this);
                KeybordUtils.closeKeybord(password_confirm, this);
                // Checks run in order and stop at the first failure: empty password, then empty
                // confirmation, then mismatch. The comparison is exact, so "abc" and "abc " count
                // as different.
                if (StrUtil.isEmpty(password.getText().toString())) {
                    ToastUtils.show("密码不能为空");
                    return;
                }
                if (StrUtil.isEmpty(password_confirm.getText().toString())) {
                    ToastUtils.show("请确认密码");
                    return;
                }
                if(!password.getText().toString().equals(password_confirm.getText().toString())){
                    ToastUtils.show("请确认密码是否一致");
                    return;
                }
                // Example: with no stored user, or a stored user with an empty token,
                // AgreementActivity opens carrying password, phone and yzm. With a stored token,
                // the presenter is called, and its last two arguments are empty strings.
                if(UserDao.getLastUser()!=null) {
                    if (TextUtils.isEmpty(UserDao.getLastUser().getToken())) {
                        startActivity(new Intent(PasswordSetActivity.this, AgreementActivity.class).putExtra("password",password.getText().toString()).putExtra("phone",phone).putExtra("yzm",code));
                        finish();
                    } else {
                        // Nothing navigates here directly; this screen stays open until showData
                        // receives "setpassword".
                        presenter.setpassword(this, phone, password.getText().toString(), code, "", "");
                    }
                }else{
                    // This branch trims the password before sending it, while the empty-token
                    // branch above sends it as typed.
                    startActivity(new Intent(PasswordSetActivity.this,AgreementActivity.class).putExtra("password",password.getText().toString().trim()).putExtra("phone",phone).putExtra("yzm",code));
                    finish();
                }
                break;
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }




}
