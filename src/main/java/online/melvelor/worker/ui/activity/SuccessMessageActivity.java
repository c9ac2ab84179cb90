/*
 * Loads the page from the intent into a WebView with JavaScript enabled, a JavaScriptInterface
 * exposed as "android" and MyWebViewClient given a loading dialog. refresh() asks the presenter
 * for a new token. Either reply, showData or onFail, opens HomeActivity and closes this screen, so
 * the user always reaches the main screen.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.other.webview.MyWebViewClient;
import online.melvelor.worker.presenter.SuccessMessagePresenter;
import online.melvelor.worker.ui.contract.SuccessMessageContract;

/**
 * A result page ("url", titled "title") with the app's script bridge. The page's closeMessage
 * closes every other screen and calls refresh(), which renews the login token, so a changed role
 * or company takes effect, and opens the main screen again.
 */
public class SuccessMessageActivity extends BaseMvpActivity<SuccessMessagePresenter, SuccessMessageContract.ISuccessMessageView> implements SuccessMessageContract.ISuccessMessageView {

    private SuccessMessagePresenter presenter;

    @Override
    protected SuccessMessagePresenter CreatePresenter() {
        return new SuccessMessagePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_success_message;
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.title_bar_left_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The loading dialog is handed to MyWebViewClient; touches outside it do not close it.
        Dialog mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        WebView webview = findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The page reaches this bridge as window.android; only the JavaScriptInterface methods
        // marked for scripts are callable from it.
        webview.addJavascriptInterface(new JavaScriptInterface(this), "android");
        webview.setWebViewClient(new MyWebViewClient(this, mPgDialog));
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Public because it is called from outside this class; the presenter's reply arrives in
     * showData or onFail.
     */
    public void refresh() {
        presenter.refreshToken(this);
    }

    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish keeps this page off the back stack once the main screen is open.
        finish();
    }

    /**
     * Any successful reply leads home; its contents are not read here.
     */
    @Override
    public void showData(Object data, String mes) {
        goHome();
    }

    /**
     * The old token stays; the main screen opens all the same.
     */
    @Override
    public void onFail(Object data, String mes) {
        goHome();
    }
}
