/*
 * Shows a single instructions page titled "说明" in a WebView. init gets the presenter from the base
 * class, calls its init, then calls initView. initView builds a loading dialog, sets up the
 * WebView and a JavaScript bridge, gives the dialog to MyWebViewClient, and loads the page at the
 * ContactApi.H5 base followed by "/h5/instructions.html". The title-bar back layout finishes the
 * activity. The presenter callbacks showData and onFail do nothing on this screen.
 */
package online.melvelor.worker.ui.activity.balance;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;

/**
 * @desc webview
 */
public class CreditFundWebActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {
    /**
     * Filled in by CreditFundWebActivity_ViewBinding; it is null again after unbind.
     */
    @BindView(R.id.wv_webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    private OtherPersenter persenter;
    /**
     * Created once in initView and passed with the activity to each MyWebViewClient.
     */
    private Dialog mPgDialog;

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        // The presenter is initialized before initView runs, so it is ready before the page starts
        // loading.
        persenter = getPresenter();
        persenter.init();
        initView();
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            default:
                break;
        }

    }

    private void initView() {
        tv_title.setText("说明");
        // Uses the splash_loading layout as its content; setCanceledOnTouchOutside(false) keeps
        // taps outside the dialog from closing it.
        mPgDialog = new Dialog(CreditFundWebActivity.this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        // From API 19 up, scripts in file URLs may not reach other origins and images load
        // automatically; below 19, automatic image loading is turned off.
        if (Build.VERSION.SDK_INT >= 19) {
            webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webview.getSettings().setAllowFileAccessFromFileURLs(false);
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote WebView debugging is on only when the app's FLAG_DEBUGGABLE bit is set,
            // tested with a bitwise AND.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        String url = ContactApi.H5 + "/h5/instructions.html";
        webview.setWebViewClient(new MyWebViewClient(CreditFundWebActivity.this, mPgDialog));
        //获取WebSettings
        WebSettings webSettings = webview.getSettings();
        //启用js交互
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // JavaScript must be enabled for page scripts to call the interface added next.
        webSettings.setJavaScriptEnabled(true);
        //添加js交互接口类，并起别名 android
        webview.addJavascriptInterface(new JavaScriptInterface(this), "android");
        // A text zoom of 100 fixes page text at 100%, whatever the system font scale.
        webSettings.setTextZoom(100);
        // This replaces the client set a few lines earlier, so this second MyWebViewClient
        // instance is the one the WebView uses.
        webview.setWebViewClient(new MyWebViewClient(CreditFundWebActivity.this, mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(url);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet_web;
    }

    /**
     * Presenter results are not used on this screen.
     */
    @Override
    public void showData(Object object, String TAG) {

    }

    @Override
    public void onFail(String string) {

    }
}
