/*
 * Connects the activity's annotated fields to views found under a root view. It routes clicks on
 * the back layout, no and yes views to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. unbind nulls the fields and detaches the listeners, and a
 * second call throws.
 */
package online.melvelor.worker.ui.activity.login;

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

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131297565;

  private View view2131296911;

  private View view2131298005;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from the imported io.rong.imkit.R, and the other ids from the app's fully
    // qualified R, matching the activity's own annotations.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A missing id throws, and this description names both the field and the method in the error.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // Debounced, so rapid repeat taps are dropped instead of each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.no, "field 'no' and method 'onClick'");
    target.no = Utils.castView(view, online.melvelor.worker.R.id.no, "field 'no'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, online.melvelor.worker.R.id.yes, "field 'yes'", TextView.class);
    view2131298005 = view;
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
    AgreementActivity target = this.target;
    // Clearing target first is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.webview = null;
    target.no = null;
    target.yes = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
  }
}
