/*
 * Edits the user's personal introduction text and submits it through
 * UserInformationPresenter.updateInfo. Only this text is passed; every other data argument is
 * null. The starting text comes from the intent extra 'content', and a counter shows its length
 * against 140. When the presenter reports through showData, the trimmed text goes back to the
 * caller as the 'feedback' extra with RESULT_OK, and the screen closes.
 */
package online.melvelor.worker.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class ResumeActivity extends BaseMvpActivity<UserInformationPresenter,UserInformationContract.IUserInformationView> implements UserInformationContract.IUserInformationView{
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.et_feedback_resume)
    EditText feedback;

    @BindView(R.id.tv_word_num_resume)
    TextView word_num;

    private UserInformationPresenter presenter;
    /**
     * Text from the intent; it is null when the extra is absent, and setText then leaves the box
     * empty.
     */
    private String content;

    @Override
    public void onFail(Object result, String type) {

    }

    @Override
    public void showData(Object result, String type) {
        // Any showData call counts as a successful save; result and type are not inspected. The
        // text is read again at this point, so the caller receives whatever the box holds when the
        // response arrives.
        String content = feedback.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("feedback",content);
        setResult(RESULT_OK,intent);
        ResumeActivity.this.finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resume;
    }

    @Override
    protected UserInformationPresenter CreatePresenter() {
        return new UserInformationPresenter();
    }

    @Override
    protected void init() {
        // The cached presenter is later used by the click handler to submit the text.
        presenter = getPresenter();
        presenter.init();
        initView();
    }


    private void initView() {
        tv_title.setText("个人简介");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setText("提交");
        tv_right_text.setVisibility(View.VISIBLE);
        //获取交给activity的内容
        Intent intent = getIntent();
        if(intent!=null){
            content = intent.getStringExtra("content");
            //设置内容
            feedback.setText(content);
        }
        //显示编辑内容的长度
        word_num.setText(String.valueOf(feedback.getText().length())+"/"+"140");
        //监听editText
        feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged",s.toString());
                int length = s.length();
                // Uses the same 140 display as the initial count set before the watcher was
                // attached, because the watcher fires only on later edits.
                word_num.setText(String.valueOf(length) + "/" + "140");
            }
        });
    }

    @OnClick({R.id.title_bar_left_layout,R.id.title_bar_right_layout})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // The trimmed introduction is the third argument, and the other data arguments are
                // null. The outcome is handled in showData, which returns the text and finishes.
                presenter.updateInfo( ResumeActivity.this,null,
                        null,
                        feedback.getText().toString().trim(),
                        null,
                        null,
                        null);
                break;
        }
    }
}
