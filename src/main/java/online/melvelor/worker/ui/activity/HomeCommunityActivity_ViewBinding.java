/*
 * Binds HomeCommunityActivity's title text, left title-bar layout and WebView, and sends taps on
 * the left layout to the activity's onClick. The left layout is stored in a field and is also kept
 * as the click view, so unbind can remove its listener. unbind clears all three fields and throws
 * if called again.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

/**
 * Its R import is io.rong.imkit.R, so app-only ids are written with the full
 * online.melvelor.worker.R name.
 */
public class HomeCommunityActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HomeCommunityActivity target;

  private View titleBarLeftClickView;

  @UiThread
  public HomeCommunityActivity_ViewBinding(HomeCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCommunityActivity_ViewBinding(final HomeCommunityActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is the only id here taken from the imported R class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    // Throws if the view found under this id is not a LinearLayout.
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing webview id makes construction throw, naming the field in the message.
    target.webview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommunityActivity target = this.target;
    // unbind may run once per binding; the second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.webview = null;

    titleBarLeftClickView.setOnClickListener(null);
    titleBarLeftClickView = null;
  }
}
