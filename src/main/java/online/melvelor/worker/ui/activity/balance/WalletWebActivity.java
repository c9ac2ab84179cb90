/*
 * Shows the withdrawal rules page, a bundled HTML asset, in a WebView under a title bar whose left
 * layout closes the screen. init gets the presenter and then configures the WebView. That setup
 * covers image loading by API level, debugging only for debuggable builds, a client that receives
 * the loading dialog, DOM storage, JavaScript and a script bridge named "android". It then loads
 * the asset. The presenter callbacks are empty, so no server data appears on this screen.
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
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;

/**
 * 提现规则
 */

public class WalletWebActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {


    @BindView(R.id.wv_webview)
    WebView webview;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;


    //加载提示
    private Dialog mPgDialog;
    /**
     * Cached from getPresenter in init; nothing else here reads it.
     */
    private OtherPersenter persenter;

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet_web;
    }

    @Override
    protected void init() {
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
        }
    }


    private void initView() {
        tv_title.setText("提现说明");
        // The dialog is created before the WebView client that receives it, and touches outside it
        // do not dismiss it.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        // Below KitKat, images are not loaded automatically. From KitKat on, images load and pages
        // from file URLs may access content from any origin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }

        // Remote WebView debugging is turned on only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Masks the application flags for the debuggable bit, so builds without that flag keep
            // remote debugging off.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        webview.setWebViewClient(new MyWebViewClient(WalletWebActivity.this, mPgDialog));
        // The page load starts after JavaScript and the "android" interface are set below, so the
        // first page can already reach the interface.

        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);//启用dom storage api
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//缩放控件支持
        webSettings.setJavaScriptEnabled(true);//启用JS脚本
        // Page scripts call JavaScriptInterface methods through the global name "android".
        webview.addJavascriptInterface(new JavaScriptInterface(WalletWebActivity.this), "android");//设置js接口回调类名的映射关系
        // Fixed at 100 percent, so the system font size setting does not rescale the page.
        webSettings.setTextZoom(100);//文字大小固定

        // Replaces the client set earlier with a new instance that holds the same dialog.
        webview.setWebViewClient(new MyWebViewClient(WalletWebActivity.this, mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());
        // This URL resolves to txgz.html in the app's assets folder.
        webview.loadUrl("file:///android_asset/txgz.html");
    }

    @Override
    public void onFail(String json) {
    }

    @Override
    public void showData(Object object, String Method) {

    }
}
