/*
 * Shows the order evaluation as a web page inside a WebView. init gets the presenter and then runs
 * initView. initView reads orderId and isFinish from the intent and builds a URL from
 * ContactApi.H5, the user's token, the order id and ContactApi.API. It then configures the WebView
 * and loads that URL. isFinish chooses a details page instead of the entry page. A loading dialog
 * is handed to MyWebViewClient, and a JavaScriptInterface is exposed to the page under the name
 * "android". showData is empty, so nothing reaches this screen through the presenter's results.
 */
package online.melvelor.worker.ui.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.R;

import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.order.EvaluatePresenter;
import online.melvelor.worker.ui.contract.order.EvaluateContract;
import online.melvelor.worker.utils.dbutils.UserDao;

public class EvaluateActivity extends BaseMvpActivity<EvaluatePresenter, EvaluateContract.IEvaluateView> implements EvaluateContract.IEvaluateView {

    /**
     * initView creates this loading dialog and gives it to both MyWebViewClient instances. A touch
     * outside it does not dismiss it.
     */
    private Dialog mPgDialog;
    @BindView(online.melvelor.worker.R.id.webview)
    WebView webview;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private int orderId = -1; //订单id
    /**
     * false loads evaluation.html, and true loads evaluationDeil.html.
     */
    private boolean isFinish = false;

    @OnClick({online.melvelor.worker.R.id.title_bar_left_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case online.melvelor.worker.R.id.title_bar_left_layout:
                finish();
                break;
        }
    }

    protected void initView() {
        tv_title.setText("服务评价");
        mPgDialog = new Dialog(this, online.melvelor.worker.R.style.AlertDialogStyle);
        mPgDialog.setContentView(online.melvelor.worker.R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);

        if (Build.VERSION.SDK_INT >= 19) {
            //Android版本是否不低于4.4
            webview.getSettings().setLoadsImagesAutomatically(true);//允许加载图片
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }

        // If either extra is missing, orderId stays -1 and isFinish stays false, and both go into
        // the URL as they are.
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", -1);
            isFinish = getIntent().getBooleanExtra("isFinish",false);
        }

        // Keeps the part of the token after the first space, e.g. "Bearer abc" gives "abc". A
        // token with no space is kept whole.
        String substring = UserDao.getLastUser().getToken().substring(UserDao.getLastUser().getToken().indexOf(" ") + 1).trim();

        // For example, with isFinish false and orderId 7, the query is "?token=" + token +
        // "&orderId=7&baseURL=" + ContactApi.API + "&Type=1".
        String url;
        if (isFinish) {
            url = ContactApi.H5 + "/h5/evaluationDeil.html?token=" + substring + "&orderId=" + orderId + "&baseURL=" + ContactApi.API + "&Type=1";
        } else {
            url = ContactApi.H5 + "/h5/evaluation.html?token=" + substring + "&orderId=" + orderId + "&baseURL=" + ContactApi.API + "&Type=1";
        }
        // 日志中隐藏token
        Log.e("评价Url=======", url.replace("token=" + substring, "token=***"));
        // The page load starts after JavaScript and the "android" bridge are configured below,
        // and the client is set a second time in that setup.
        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));

        WebSettings settings = webview.getSettings();
        // Zoom gestures and the built-in zoom controls are both turned off, so the page keeps its
        // own scale.
        settings.setSupportZoom(false);//是否支持手势缩放
        settings.setBuiltInZoomControls(false);//是否使用webView缩放

        // The page and the "android" bridge need JavaScript on, and both are set up before
        // loadUrl.
        settings.setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new JavaScriptInterface(this), "android");

        settings.setDatabaseEnabled(true);
        // Context.getDir creates the private "database" directory if it is missing, and its path
        // becomes the WebView database path.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        // A text zoom of 100 keeps page text at 100% of the page's own font size.
        settings.setTextZoom(100);
        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());
        // Loading runs last, so every setting above applies to the first page.
        webview.loadUrl(url);
    }


    @Override
    protected EvaluatePresenter CreatePresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected void init() {
        // The presenter is initialised before the views, but nothing in this class uses it
        // afterwards.
        EvaluatePresenter mPresenter = getPresenter();
        mPresenter.init();
        initView();
    }

    @Override
    public void showData(Object object, String tag) {

    }

    @Override
    protected int getLayoutResId() {
        return online.melvelor.worker.R.layout.activity_evaluate;
    }
}
