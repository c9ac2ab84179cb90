/*
 * Shows the service evaluation page for one order as an H5 page in a WebView. init takes the
 * presenter and starts it, then initView reads the order from the intent, sets up the title bar,
 * configures the WebView and loads a URL. That URL is built from the last user's token, the order
 * id and the API base address. The page can call back into the app through a JavaScript bridge
 * named "android". The presenter's showData and onFail do nothing here.
 */
package online.melvelor.worker.ui.activity.maintenance;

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

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;
import online.melvelor.worker.utils.dbutils.UserDao;

public class MaintenanceEvaluateActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {

    @BindView(R.id.webview)
    WebView webview;
    private Dialog mPgDialog;
    private int orderId = -1;
    private boolean isFinish = false;
    private OtherPersenter persenter;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void init() {
        persenter = getPresenter();
        persenter.init();
        initView();
    }

    private void initView() {
        // The loading dialog is built before any page load and handed to both MyWebViewClient
        // instances; tapping outside it does not close it.
        mPgDialog = new Dialog(MaintenanceEvaluateActivity.this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        // A missing orderId extra leaves -1, which is then sent in the URL as orderId=-1.
        orderId = getIntent().getIntExtra("orderId", -1);
        isFinish = getIntent().getBooleanExtra("isFinish", false);
        tv_title.setText("服务评价");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        title_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Remote debugging of page content is turned on only from KitKat onward and only in
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false); //设置不自动加载图片
        }
        // The stored token must contain a space: only the text after the first space, trimmed,
        // goes into the URL, so a token "X abc" becomes "abc".
        String tokenTrim = UserDao.getLastUser().getToken().substring(UserDao.getLastUser().getToken().indexOf(" ")).trim();
        String url = ContactApi.H5 + "/h5/evaluationDeilMain.html?" + "token=" + tokenTrim + "&orderId=" + orderId + "&baseURL=" + ContactApi.API + "&type=1";
        webview.setWebViewClient(new MyWebViewClient(MaintenanceEvaluateActivity.this, mPgDialog));
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//不显示放大缩小
        webSettings.setJavaScriptEnabled(true); //构造的WebView拥有了 JavaScript接口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        // JavaScript is enabled above, so page scripts can reach this JavaScriptInterface object
        // through the global name android.
        webview.addJavascriptInterface(new JavaScriptInterface(this), "android");
        webSettings.setTextZoom(100);
        webview.setWebViewClient(new MyWebViewClient(MaintenanceEvaluateActivity.this, mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());
        // Loading starts last so that the settings, the bridge and the clients are all in place
        // for the first request.
        webview.loadUrl(url);
    }

    @Override
    public void showData(Object data, String tag) {

    }

    @Override
    public void onFail(String error) {

    }
}
