/*
 * Binds CreditFundWebActivity's WebView, title text and back layout to views found by id, and
 * sends taps on the back layout to the activity's onClick. unbind nulls those fields and removes
 * the listener, and it can succeed only once per binding.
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

public class CreditFundWebActivity_ViewBinding implements Unbinder {
  private CreditFundWebActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View titleBarLeftView;

  @UiThread
  public CreditFundWebActivity_ViewBinding(CreditFundWebActivity target) {
    // The decor view is the window's root view, so every view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditFundWebActivity_ViewBinding(final CreditFundWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change shows up at bind time.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftView = view;
    // The debouncing listener drops taps that arrive while a previous tap is still being handled.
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
    CreditFundWebActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
