/*
 * Lets WebView pages grow their Web SQL database by answering every quota overflow with a fixed
 * limit.
 */
package online.melvelor.worker.other.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

public class MyWebChromeClient extends WebChromeClient {
   @Override
   public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                       long currentQuota, long estimatedSize,
                                       long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
      super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota,
              estimatedSize, totalUsedQuota, quotaUpdater);
      // Grants 1024 * 1024 * 5 = 5,242,880 bytes (5 MB) whatever estimatedSize the page asked for,
      // so a page needing more hits the limit again.
      quotaUpdater.updateQuota(1024 * 1024 * 5);
   }
}
