/*
 * Finds the WebView and title views of DeviceReplaceDetailActivity in a root view and assigns them
 * to its fields. Clicks on both title bar layouts are sent to the activity's onClick through
 * debouncing listeners. unbind clears the fields and listeners once and throws on a second call.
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

import online.melvelor.worker.R;

public class DeviceReplaceDetailActivity_ViewBinding implements Unbinder {
  private DeviceReplaceDetailActivity target;

  /**
   * Holds the right layout so unbind can remove its listener.
   */
  private View view2131297566;

  /**
   * Holds the left layout only for its click listener; the activity has no field for it.
   */
  private View view2131297565;

  @UiThread
  public DeviceReplaceDetailActivity_ViewBinding(DeviceReplaceDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceReplaceDetailActivity_ViewBinding(final DeviceReplaceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // tv_title uses io.rong.imkit's id, so the layout must contain a view with that library's id.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    view2131297566 = view;
    // The debouncing listener lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left layout is looked up only to attach the listener; a missing view still throws,
    // naming onClick in the error.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceReplaceDetailActivity target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}
