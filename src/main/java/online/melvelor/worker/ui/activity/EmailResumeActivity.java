/*
 * Lets the user edit a personal email address. The field is prefilled from the "content" extra,
 * and a tap on the right title-bar layout checks the text and sends it through the presenter's
 * updateInfo. When the presenter reports success through showData, the trimmed text goes back to
 * the caller as the "email" extra with RESULT_OK. onFail is empty, so a failed save leaves the
 * screen open.
 */
package online.melvelor.worker.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.UserInformationPresenter;
import online.melvelor.worker.ui.contract.UserInformationContract;
import online.melvelor.worker.utils.StrUtil;
import com.hjq.toast.ToastUtils;

/**
 * 填写个人邮箱
 */
public class EmailResumeActivity extends BaseMvpActivity<UserInformationPresenter, UserInformationContract.IUserInformationView> implements UserInformationContract.IUserInformationView {

    private UserInformationPresenter presenter;
    @BindView(R.id.et_email_resume)
    EditText et_email_resume;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    private String content;

    @Override
    protected UserInformationPresenter CreatePresenter() {
        return new UserInformationPresenter();
    }

    @Override
    protected void init() {
        // The presenter is kept in a field because onClick calls updateInfo on it later.
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        tv_title.setText("个人邮箱");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);

        // When the "content" extra is absent, getStringExtra returns null and the EditText shows
        // an empty field.
        if (getIntent() != null){
            content = getIntent().getStringExtra("content");
            et_email_resume.setText(content);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_email_resume;
    }

    @Override
    public void showData(Object data, String methodName) {
        // The email is read again from the field rather than taken from data, and methodName is
        // not checked, so any success callback returns the current text and closes the screen.
        String text = et_email_resume.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("email", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // The check runs on trimmed text. If it fails, a toast is shown and the method
                // returns before any request is made.
                boolean email = StrUtil.isEmail(et_email_resume.getText().toString().trim());
                if (!email){
                    ToastUtils.show("请填写正确个人邮箱");
                    return;
                }
                // The email goes in the last argument of updateInfo and the other five are passed
                // as null.
                presenter.updateInfo(this, null, null, null, null, null, et_email_resume.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onFail(Object error, String methodName) {

    }
}
