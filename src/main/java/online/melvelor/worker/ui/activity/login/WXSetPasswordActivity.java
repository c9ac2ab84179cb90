/*
 * Password entry screen for a sign-up that carries a unionid. It checks the two password fields,
 * then forwards the password with the phone, code and unionid extras to AgreementActivity. It
 * reuses the ordinary password screen's layout and PasswordSetPresenter but never calls the
 * presenter, and showData and onFail are empty. The extras are read in initView, which init calls
 * after fetching the presenter.
 */
package online.melvelor.worker.ui.activity.login;

import android.content.Intent;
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
import online.melvelor.worker.ui.contract.PasswordSetContract;
import online.melvelor.worker.utils.StrUtil;

public class WXSetPasswordActivity extends BaseMvpActivity<PasswordSetPresenter, PasswordSetContract.IPasswordSetView> implements PasswordSetContract.IPasswordSetView {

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
    private String phone="";
    private String code="";
    /**
     * Unlike phone and code, this starts as null. Any of the three may be null when the intent
     * lacks that extra.
     */
    private String unionid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_password_set;
    }

    protected void initView() {
        if(getIntent()!=null){
            phone=getIntent().getStringExtra("phone");
            code=getIntent().getStringExtra("yzm");
            unionid=getIntent().getStringExtra("unionid");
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
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    @Override
    public void showData(Object t, String params) {

    }

    @Override
    public void onFail(Object errorMsg, String params) {

    }

    @OnClick({R.id.submit, R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // These are the same checks, in the same order, as on the other password screen:
                // empty password, then empty confirmation, then an exact match. The first failure
                // shows a toast and stops. The keyboard is not closed here.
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
                // No stored-user check is made: every valid submit goes to AgreementActivity with
                // the untrimmed password. This screen then finishes, so pressing back does not
                // return to it.
                startActivity(new Intent(WXSetPasswordActivity.this,AgreementActivity.class).putExtra("password",password.getText().toString()).putExtra("unionid", unionid).putExtra("yzm", code).putExtra("phone", phone));
                finish();
                break;
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }

}
