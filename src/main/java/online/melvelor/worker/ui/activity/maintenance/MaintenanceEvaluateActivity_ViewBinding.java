/*
 * Binds the activity's WebView, title text and left title-bar layout from a root view to its
 * fields, and clears them again on unbind. No click listeners are attached, so unbind only nulls
 * these three fields. The one-argument constructor uses the window's decor view as the root.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class MaintenanceEvaluateActivity_ViewBinding implements Unbinder {
  private MaintenanceEvaluateActivity target;

  @UiThread
  public MaintenanceEvaluateActivity_ViewBinding(MaintenanceEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceEvaluateActivity_ViewBinding(MaintenanceEvaluateActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_bar_left_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceEvaluateActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
  }
}
