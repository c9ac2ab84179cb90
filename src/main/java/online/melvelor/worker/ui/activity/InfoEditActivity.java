/*
 * Edits one text field of a profile and saves it. The starting intent's type picks the title, and
 * for the Alipay account also a one-line e-mail style input; its content prefills the box. Tapping
 * the right-hand save runs a check for that type and calls the presenter. When the presenter
 * reports success through showData, the Alipay case posts a sticky event with the new account, and
 * the other cases return the text to the caller; both then close the screen.
 */
package online.melvelor.worker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.AlipayEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.UserInformationPresenter;
import online.melvelor.worker.ui.contract.UserInformationContract;

import org.greenrobot.eventbus.EventBus;

public class InfoEditActivity extends BaseMvpActivity<UserInformationPresenter, UserInformationContract.IUserInformationView> implements UserInformationContract.IUserInformationView {

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_edit_content)
    EditText edit_content;

    /**
     * Cached from getPresenter in init so the click handler can reach it.
     */
    private UserInformationPresenter presenter;
    /**
     * Taken from the intent; type and id fall back to -1 when the extras are absent.
     */
    private int type;
    private int id;
    private String content;
    @Override
    protected UserInformationPresenter CreatePresenter() {
        return new UserInformationPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    private void initView(){
        // Without an intent, type keeps its field default of 0, so the title reads as the company
        // name.
        if(getIntent()!=null){
            type = getIntent().getIntExtra("type",-1);
            id = getIntent().getIntExtra("id", -1);
            content = getIntent().getStringExtra("content");
        }

        // Types 8 and 9, -1 and any other unlisted value fall to default and leave the title
        // unset.
        switch (type){
            case 0://公司名称
                tv_title.setText("公司名称");
                break;
            case 1://统一社会信用代码
                tv_title.setText("统一社会信用代码");
                break;
            case 2://法定代表人
                tv_title.setText("法定代表人");
                break;
            case 3://地址
                tv_title.setText("地址");
                break;
            case 4://公司简介
                tv_title.setText("公司简介");
                break;
            case 5://营业期限
                tv_title.setText("营业期限");
                break;
            case 6://经营范围
                tv_title.setText("经营范围");
                break;
            case 7://昵称
                tv_title.setText("昵称");
                break;
            case 10://个人简介
                tv_title.setText("个人简介");
                break;
            case 11://支付宝账号
                // The Alipay account field is one line and takes a phone number or an e-mail
                // address.
                edit_content.setMaxLines(1);
                edit_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);//手机号或邮箱
                tv_title.setText("支付宝账号");
                break;
            default:
                break;
        }

        //填充数据
        if(!TextUtils.isEmpty(content)){
            edit_content.setText(content);
        }

        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);
    }





    @OnClick({R.id.title_bar_left_layout,R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout: //左侧
                finish();
                break;
            case R.id.title_bar_right_layout://右侧
                // Only types 7, 10 and 11 save; for any other type the save tap does nothing.
                switch (type){
                    case 7://昵称
                        // The nickname is checked after trim: "  " is rejected as empty and "a" as
                        // too short, while a two-character value such as "ab" passes.
                        if(edit_content.getText().toString().trim().length()==0){
                            ToastUtils.show("请填写昵称！");
                            return;
                        }
                        if(edit_content.getText().toString().trim().length()<2){
                            ToastUtils.show("请确认昵称大于两个字符！");
                            return;
                        }
                        // The nickname goes in the third argument of updateInfo and the intro in
                        // the fourth; all other slots stay null.
                        presenter.updateInfo(this,null,edit_content.getText().toString().trim(),
                                null,null,
                                null,null);

                        break;
                    case 10://个人简介
                        // The intro is sent without checks, so an empty intro is saved as well.
                        presenter.updateInfo(this,null,null,
                                edit_content.getText().toString().trim(),null,
                                null,null);

                        break;
                    case 11://支付宝账号
                        String alipayAccount = edit_content.getText().toString().trim();
                        if(TextUtils.isEmpty(alipayAccount)){
                            ToastUtils.show("支付宝账号不能为空");
                            return;
                        }
                        // The Alipay update uses the id from the intent, which is -1 if none was
                        // passed.
                        presenter.updateAlipay(this,id,alipayAccount);
                        break;
                }

                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_info_edit;
    }


    @Override
    public void showData(Object o, String tag) {
        // The box is read again here when the save succeeds, so the trimmed text at that moment is
        // what gets sent on.
        if(TextUtils.equals("updateAlipay",tag)){
            // The event is sticky, so a subscriber that registers later still receives the new
            // account.
            EventBus.getDefault().postSticky(new AlipayEventBus(edit_content.getText().toString().trim()));
            finish();
        }else {
            String content = edit_content.getText().toString().trim();

            Intent intent = new Intent();
            intent.putExtra("content",content);

            // The caller receives RESULT_OK with the saved text under the content extra.
            setResult(Activity.RESULT_OK,intent);
            finish();
        }

    }

    /**
     * A failed save leaves the screen open with the text still in place.
     */
    @Override
    public void onFail(Object o, String tag) {

    }

}
