/*
 * The web view calls the three overrides. Links other than tel: load in the same view, and the
 * dialog is tied to page start and finish.
 */
package online.melvelor.worker.other.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the app's H5 pages inside the web view, shows the screen's loading dialog while a page
 * loads, and hands tel: links to the dialer.
 */
public class MyWebViewClient extends WebViewClient {
    private Activity activity;
    private Dialog dialog;

    public MyWebViewClient(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            // Returning true stops the web view from trying to load the tel: link itself.
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Showing a dialog over a finishing activity fails on its window token. The isShowing
        // check stops a page that restarts from showing the dialog twice.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
