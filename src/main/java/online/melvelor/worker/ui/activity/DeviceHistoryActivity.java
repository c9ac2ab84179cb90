/*
 * Shows a device's fault history as a web page in a WebView. initView shows a loading dialog at
 * once and configures the WebView with JavaScript, a JavaScript bridge named "android" and a
 * private database directory. It then loads a URL built from the device name and id in the intent
 * plus the stored user's token. The inner MyDWebViewClient closes that dialog when the page
 * finishes and, on older systems, turns image loading back on.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;
import online.melvelor.worker.utils.dbutils.UserDao;

/**
 *
 * 设备故障历史
 */

public class DeviceHistoryActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView{


    @BindView(R.id.webview)
    WebView webview;

    private OtherPersenter persenter;
    private Dialog mPgDialog;

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        persenter = getPresenter();
        persenter.init();

        initView();
    }


    private void initView() {
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        // Shown before loading starts; MyDWebViewClient.onPageFinished is the only place in this
        // class that dismisses it.
        mPgDialog.show();

        String deviceName = getIntent().getStringExtra("deviceName");
        // Both extras are read as strings and percent-encoded into the URL below.
        String deviceId = getIntent().getStringExtra("deviceId");



        //网页在加载过程中，等待允许加载，等网页加载完全，开启
        if (Build.VERSION.SDK_INT >= 19) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }

        String  base = UserDao.getLastUser().getToken();
        // Example: deviceId "A 1" and deviceName "Pump" give
        // "…/h5/deviceErrorList.html?device=A%201&form=5&deviceName=Pump&token=<encoded>&color=5a9cff&ip="
        // followed by ContactApi.API, which is unencoded.
        String url = ContactApi.H5+"/h5/deviceErrorList.html"+"?"+"device="+Uri.encode(deviceId)+"&form="+5+"&deviceName="+Uri.encode(deviceName)+"&token="+Uri.encode(base)+"&color=5a9cff"+"&ip="+ContactApi.API;

        // Before loading, this client is replaced by MyDWebViewClient, so it never handles the
        // page.
        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));

        WebSettings webSettings = webview.getSettings();
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the methods JavaScriptInterface exposes through the global name
        // android; this needs JavaScript enabled on the line above.
        webview.addJavascriptInterface(new JavaScriptInterface(this), "android");
        //启用数据库存储
        webSettings.setDatabaseEnabled(true);
        //设置字体 设置WebView字体大小，应用内设置为正常，不随系统字体的大小设置的改变而改变
        webSettings.setTextZoom(100);
        // getDir creates the app-private "database" directory if it is missing, and its path
        // becomes the WebView's database location.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webview.setWebViewClient(new MyDWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(url);

    }

    @Override
    public void showData(Object data, String method) {

    }

    @Override
    public void onFail(String msg) {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_history;
    }

    /**
     * Overrides only the page-finished callback; every other callback keeps the WebViewClient
     * default.
     */
    private class MyDWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Below API 19, images start off disabled and are switched on once the page has
            // finished, so the text appears before the images.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            // The null and isShowing checks make a repeated onPageFinished harmless once the
            // dialog is already gone.
            if (mPgDialog != null && mPgDialog.isShowing()) {
                mPgDialog.dismiss();
            }

        }
    }
}
