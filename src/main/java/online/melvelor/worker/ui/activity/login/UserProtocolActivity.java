/*
 * Shows the user agreement page from the app's bundled assets in a WebView, under a title bar
 * whose back area closes the screen. init fetches the presenter and then builds the view. The
 * presenter's callbacks are empty, so the page takes no data from it. A loading dialog is created
 * and handed, with the activity, to the WebView client.
 */
package online.melvelor.worker.ui.activity.login;

import android.app.Dialog;
import android.os.Build;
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
import online.melvelor.worker.ui.contract.PasswordSetContract;

public class UserProtocolActivity extends BaseMvpActivity<PasswordSetPresenter, PasswordSetContract.IPasswordSetView> implements PasswordSetContract.IPasswordSetView {

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;
    private PasswordSetPresenter presenter;
    private Dialog mPgDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_protocol;
    }

    protected void initView() {
        // The dialog cannot be dismissed by touching outside it. It is not shown here; it is
        // passed to MyWebViewClient.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        tv_title.setText("用户协议");
        title_bar_left_layout.setVisibility(View.VISIBLE);

        // Image auto-loading is turned on for API 19 and later, and off below it.
        if (Build.VERSION.SDK_INT >= 19) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));
        webview.loadUrl("file:///android_asset/yhxy.html");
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
    }

    @Override
    public void showData(Object t, String params) {

    }

    @Override
    public void onFail(Object errorMsg, String params) {

    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }
}
