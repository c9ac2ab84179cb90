/*
 * Collects free-text feedback and submits it through the presenter together with the OS release
 * and the device brand. init gets the presenter and sets up the title bar and a live character
 * counter. The right title-bar button submits, and the presenter's reply arrives in showData or
 * onFail. A successful reply closes the screen.
 */
package online.melvelor.worker.ui.activity.me;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.FeedbackPresenter;
import online.melvelor.worker.ui.contract.FeedbackContract;

public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter,FeedbackContract.IFeedbackView> implements FeedbackContract.IFeedbackView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;

    @BindView(R.id.feedback)
    EditText feedback;
    @BindView(R.id.word_num)
    TextView word_num;

    /**
     * Set in init and used by the submit click, so init must have run before any click reaches
     * onClick.
     */
    private FeedbackPresenter presenter;

    protected void initView() {
        tv_title.setText("问题反馈");
        title_bar_left_layout.setVisibility(View.VISIBLE);

        tv_right_text.setText("提交");
        tv_right_text.setVisibility(View.VISIBLE);

        feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs the whole current text on every edit.
                Log.i("afterTextChanged",s.toString());
                int num = s.length();
                // Shows the current length over a fixed 140; for example, 12 typed characters show
                // 12/140. This line only displays the count.
                word_num.setText(String.valueOf(num)+"/"+"140");
            }
        });
    }

    protected void initData() {

    }

    @Override
    protected FeedbackPresenter CreatePresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();

        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    /**
     * Only the "feedback" code is acted on. A failure keeps the screen open with the text.
     */
    @Override
    public void showData(Object data, String code) {
        if (TextUtils.equals("feedback",code)){
            ToastUtils.show("您的反馈提交成功");
            finish();
        }
    }

    @Override
    public void onFail(String code) {
        // Only a toast is shown here. The screen and its text stay, so the user can submit again.
        ToastUtils.show("提交失败");
    }

    @OnClick({R.id.title_bar_left_layout,R.id.title_bar_right_layout})
    void onClick(View view){
        switch (view.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // The text is sent exactly as typed, without trimming, so input made only of
                // spaces passes the empty check.
                String content = feedback.getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUtils.show("请输入反馈内容");
                    return;
                }
                // The content is sent with the fixed "7" and with the build's release and brand
                // values.
                presenter.feedback(this,content,"7", Build.VERSION.RELEASE,Build.BRAND);
                break;
        }
    }
}
