/*
 * Binds a MessageInfoActivity's title text, back layout and WebView from a root view into its
 * fields, and sends back-layout clicks to its onClick. unbind nulls those fields, detaches the
 * click listener and throws IllegalStateException if the bindings were already cleared.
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

public class MessageInfoActivity_ViewBinding implements Unbinder {
  private MessageInfoActivity target;

  /**
   * Kept only so unbind can clear the listener set on the back layout.
   */
  private View view2131297565;

  @UiThread
  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    // Defaults the search root to the window's decor view, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageInfoActivity_ViewBinding(final MessageInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up untyped first, because the same view is needed both for the cast field and for the
    // click listener.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoActivity target = this.target;
    // A null target means unbind already ran, so the fields and listener are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.webview = null;

    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}
