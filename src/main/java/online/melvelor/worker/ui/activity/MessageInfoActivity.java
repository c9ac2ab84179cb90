/*
 * Shows a web page in a WebView under a title bar, with the title and URL taken from the launching
 * Intent's "title" and "url" extras. init initialises the presenter, then configures and loads the
 * page. A loading dialog is built first and handed to MyWebViewClient. Script is enabled and a
 * JavaScriptInterface is exposed to the page under the name "android". Presenter results are
 * ignored, and the back layout finishes the activity.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Context;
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
import online.melvelor.worker.presenter.MessageInfoPresenter;
import online.melvelor.worker.ui.contract.MessageInfoContract;

public class MessageInfoActivity extends BaseMvpActivity<MessageInfoPresenter, MessageInfoContract.IMessageInfoView> implements MessageInfoContract.IMessageInfoView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.webview)
    WebView webview;


    /**
     * These start as empty strings but are overwritten by getStringExtra, which yields null when
     * the extra is absent.
     */
    private String url = "";
    private String title = "";
    /**
     * Loading dialog built in initView and passed to each MyWebViewClient created there.
     */
    private Dialog mPgDialog;

    @Override
    protected MessageInfoPresenter CreatePresenter() {
        return new MessageInfoPresenter();
    }

    @Override
    protected void init() {
        getPresenter().init();
        initView();
    }

    private void initView() {
        if(getIntent() != null){
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
            tv_title.setText(title);
        }
        title_bar_left_layout.setVisibility(View.VISIBLE);

        //生成dialog
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);//loading的xml文件
        mPgDialog.setCanceledOnTouchOutside(false);

        // Image auto-loading is on for API 19 and above and off below it.
        if (Build.VERSION.SDK_INT >= 19) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }

        MyWebViewClient client = new MyWebViewClient(this, mPgDialog);
        webview.setWebViewClient(client);
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setBuiltInZoomControls(false); // 不显示缩放按钮
        webSettings.setJavaScriptEnabled(true); // 启用JS脚本
        JavaScriptInterface javascriptInterface = new JavaScriptInterface(this);
        // Page script reaches the interface's exposed methods through a global object named
        // android.
        webview.addJavascriptInterface(javascriptInterface, "android");
        // 允许使用数据库存储
        webSettings.setDatabaseEnabled(true);
        // Database files go in the app's private "database" directory, which getDir creates if it
        // is absent.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);//设置数据库文件路径
        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());
        // Loading starts only after all settings and clients are in place, so the first request
        // already uses them.
        webview.loadUrl(url);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void showData(Object data, String kind) {

    }

    @Override
    public void onFail(Object data, String kind) {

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
}
