/*
 * Shows the replacement-detail H5 page in a WebView and, once it loads, passes it one JSON object.
 * The object holds the asset id, device type, hidden name, API address and session token, all from
 * intent extras and the stored user. The loading dialog shown before loading is dismissed when the
 * page finishes. The right title button only returns RESULT_OK and closes, and the presenter
 * callbacks do nothing.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.ReplaceDetailBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.json.JSONObject;

/**
 * 设备更换详情
 */
public class DeviceReplaceDetailActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    private OtherPersenter persenter;
    private Dialog mPgDialog;

    /**
     * Stays -1 when the intent has no "assetId" extra, and that value is then sent to the page as
     * deviceId.
     */
    private int assetId = -1;
    private String deviceType;
    private String hname;

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    public void showData(Object o, String method) {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    protected void init() {
        persenter = getPresenter();
        persenter.init();
        initView();
    }

    /**
     * Defaults to true, so without an "isShow" extra the save button is visible.
     */
    private boolean isShow = true;

    private void initView() {
       if (getIntent()!=null){
           isShow = getIntent().getBooleanExtra("isShow",true);
       }

        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        // Shown before the page starts loading; MyDWebViewClient.onPageFinished dismisses it.
        mPgDialog.show();
        tv_title.setText("详情");
        if (isShow){
          tv_right_text.setVisibility(View.VISIBLE);
            title_bar_right_layout.setVisibility(View.VISIBLE);
        }else {
            tv_right_text.setVisibility(View.GONE);
            title_bar_right_layout.setVisibility(View.GONE);
        }
        tv_right_text.setText("保存");
        // getIntent() is used here without the null check above.
        assetId = getIntent().getIntExtra("assetId", -1);
        deviceType = getIntent().getStringExtra("deviceType");
        hname = getIntent().getStringExtra("hname");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //适配安卓4.4
            // From KitKat on, scripts in file URLs may read content from any origin; below KitKat,
            // image loading is deferred until onPageFinished.
            webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        String url = ContactApi.H5 + "/h5/replaceDetail.html";
        Log.e("网络地址", url);
        webview.setWebViewClient(new MyWebViewClient(DeviceReplaceDetailActivity.this, mPgDialog));
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // Page scripts reach JavaScriptInterface as "android"; it is registered before loadUrl so
        // the first load already sees it.
        webview.addJavascriptInterface(new JavaScriptInterface(DeviceReplaceDetailActivity.this), "android");

        settings.setDatabaseEnabled(true);
        settings.setTextZoom(100);

        // Web databases go in the app-private "database" directory.
        settings.setDatabasePath(getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath());

        webview.setWebViewClient(new MyDWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(url);

    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://返回

                finish();
                break;
            case R.id.title_bar_right_layout://关闭

                // Nothing is read from the page; the caller only learns that the button was
                // pressed.
                setResult(RESULT_OK);
                finish();

                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_replace_detail;
    }

    private class MyDWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {            // 页面加载完成
            // Turns image loading back on where initView deferred it below KitKat.
            if (!webView.getSettings().getLoadsImagesAutomatically()) { //如果不加载图片
                webView.getSettings().setLoadsImagesAutomatically(true); //那么设置为自动加载图片
            }
            if (null != mPgDialog && mPgDialog.isShowing())
                mPgDialog.dismiss();

            // Keeps the text after the first space of the stored token, e.g. "ab cd" gives "cd"; a
            // token with no space makes substring(-1) throw.
            String token = UserDao.getLastUser().getToken().substring(UserDao.getLastUser().getToken().indexOf(" ")).trim();
            ReplaceDetailBean bean = new ReplaceDetailBean();
            bean.setDeviceId(assetId);
            bean.setToken(token);
            bean.setHideName(hname);
            bean.setIp(ContactApi.API);
            // An empty or missing deviceType leaves the bean's type at its default.
            if (!TextUtils.isEmpty(deviceType)) {
                bean.setType(deviceType);
            }

            Gson gson = new Gson();
            String json = gson.toJson(bean);
            // The JSON is quoted into a single JS string argument; the call repeats whenever
            // onPageFinished fires again.
            webview.loadUrl("javascript:replaceDetail(" + JSONObject.quote(json) + ")");
        }
    }
}
