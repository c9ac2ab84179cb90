/*
 * Shows one device's detail page as a web page inside a WebView. init readies the presenter, and
 * then initView reads the asset and system ids from the intent and configures the WebView. It
 * registers a JavaScript bridge named "android" and loads a URL built from ContactApi settings and
 * the stored user's token. showData and onFail are empty, so nothing here reacts to presenter
 * results.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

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
 * 设备详情
 */

public class DeviceDetailActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView{


    @BindView(R.id.webview)
    WebView webview;

    private OtherPersenter persenter;
    private Dialog mPgDialog;

    private int assetId = -1; //设备Id
    private int systemId = -1; //系统Id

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
        // The loading dialog is built but not shown here; it is handed to MyWebViewClient and
        // cannot be dismissed by touching outside it.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);

        // A missing extra gives -1, which then goes into the URL as id=-1 or systemId=-1.
        assetId = Integer.valueOf(getIntent().getIntExtra("assetId",-1)).intValue();
        systemId = Integer.valueOf(getIntent().getIntExtra("systemId",-1)).intValue();


        //网页在加载过程中，等待允许加载，等网页加载完全，开启
        if (Build.VERSION.SDK_INT >= 19) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        //开启WebView远程调试
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Remote debugging turns on only when the device runs API 19 or later and the app is
            // built debuggable.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The token is trimmed here and percent-encoded in the URL, so reserved characters cannot
        // split the query.
        String base = UserDao.getLastUser().getToken().trim();

                // Example: assetId 7 and systemId 3 give
                // "…/h5/detailEquipment.html?id=7&form=4&systemId=3&token=<encoded>&color=5a9cff&ip="
                // followed by ContactApi.API, which is appended unencoded.
                String url = ContactApi.H5+"/h5/detailEquipment.html"+"?"+"id="+assetId+"&form="+4+"&systemId="+systemId+"&token="+Uri.encode(base)+"&color=5a9cff"+"&ip="+ContactApi.API;

        // The identical call below replaces this client; the one set later is in force when the
        // page loads.
        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));

        WebSettings webSettings = webview.getSettings();
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        // The settings below are applied before loadUrl, so they are in place when the page starts
        // running scripts.
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the methods JavaScriptInterface exposes through the global name
        // android, which works only because JavaScript is enabled just above.
        webview.addJavascriptInterface(new JavaScriptInterface(this), "android");
        //设置字体 设置WebView字体大小，应用内设置为正常，不随系统字体的大小设置的改变而改变
        webSettings.setTextZoom(100);

        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());
        // loadUrl comes last, so every setting and client is in place before the first request.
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
        return R.layout.activity_device_detail;
    }
}
