/*
 * Connects WalletWebActivity's WebView, title text and title bar left layout to views under a
 * source view, and forwards clicks on that layout to the activity's onClick through a debouncing
 * listener. unbind nulls the three fields and removes the listener, and it throws if called a
 * second time.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class WalletWebActivity_ViewBinding implements Unbinder {
  private WalletWebActivity target;

  /**
   * Kept so unbind can detach the back-click listener.
   */
  private View view2131297565;

  @UiThread
  public WalletWebActivity_ViewBinding(WalletWebActivity target) {
    // Uses the decor view as the root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWebActivity_ViewBinding(final WalletWebActivity target, View source) {
    this.target = target;

    View view;
    // Throws if wv_webview is absent or is not a WebView, naming the field in the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWebActivity target = this.target;
    // A null target means unbind already ran; the second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;

    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}
