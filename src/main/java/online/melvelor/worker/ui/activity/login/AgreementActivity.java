/*
 * Shows the user agreement from a bundled HTML asset in a WebView and, when the user accepts, asks
 * the presenter to set the password. init caches the presenter, then initView reads the phone,
 * code and unionid extras and loads the page, and initData reads the password extra. Accepting
 * calls setpassword with four or six arguments, depending on whether unionid is empty. The
 * presenter answers through showData, which on "setpassword" posts a sticky true event, stores the
 * last user's phone and opens HomeActivity. Declining or pressing back just finishes.
 */
package online.melvelor.worker.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.PasswordSetPresenter;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.contract.PasswordSetContract;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.greenrobot.eventbus.EventBus;

public class AgreementActivity extends BaseMvpActivity<PasswordSetPresenter, PasswordSetContract.IPasswordSetView> implements PasswordSetContract.IPasswordSetView {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    /**
     * Loading dialog that is handed, with this activity, to the WebView client; touches outside it
     * do not dismiss it.
     */
    private Dialog mPgDialog;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.yes)
    TextView yes;
    /**
     * getStringExtra returns null for a missing extra, so these empty-string defaults can be
     * replaced by null. TextUtils.isEmpty treats null and "" alike for unionid.
     */
    private String password = "", phone = "", code = "", unionid = "";
    private PasswordSetPresenter presenter;

    protected void initView() {
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        tv_title.setText("用户协议");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        if (getIntent()!=null){
            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("yzm");
            unionid = getIntent().getStringExtra("unionid");
        }
        // Images load automatically only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        webview.setWebViewClient(new MyWebViewClient(this,mPgDialog));
        webview.loadUrl("file:///android_asset/yhxy.html");
    }

    protected void initData() {
        Intent intent = getIntent();
        // Read after initView from the same intent, and before any click can use it.
        password = intent.getStringExtra("password");
    }

    @OnClick({R.id.title_bar_left_layout,R.id.no,R.id.yes})
    void onClick(View v){
        switch (v.getId()){
            case R.id.no:
                finish();
                break;
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.yes:
                // With no stored last user the accept click does nothing.
                if(UserDao.getLastUser()!=null){
                    if (TextUtils.isEmpty(unionid)) {
                        presenter.setpassword(this, phone, password, code);
                    } else {
                        // A unionid is present, so the six-argument call passes a fixed "0" before
                        // it.
                        presenter.setpassword(this,phone,password,code,"0",unionid);
                    }
                }
                break;
        }
    }

    @Override
    protected PasswordSetPresenter CreatePresenter() {
        return new PasswordSetPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void init() {
        // Cached before initView so the click handler always has a presenter.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    @Override
    public void onFail(Object result, String method) {

    }

    @Override
    public void showData(Object result, String method) {
        // Only the "setpassword" result is acted on; other methods are ignored.
        if(TextUtils.equals("setpassword",method)){
            // Sticky, so subscribers that register after this post still receive the latest value.
            EventBus.getDefault().postSticky(true);
            SharedPreferencesUtils.put(this, "phone", UserDao.getLastUser().getPhone(),
                    SharedPreferencesUtils.datastore);
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }
    }
}
