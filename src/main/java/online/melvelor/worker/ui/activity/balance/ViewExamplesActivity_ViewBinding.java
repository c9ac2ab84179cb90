/*
 * Binds ViewExamplesActivity's view fields to views found under a source view, and routes clicks
 * on the title bar's left layout to the activity's onClick through a debouncing listener. The
 * constructor fills the fields and keeps the clicked view. unbind reverses both steps. It can run
 * once per binding, because the first call nulls target and a second call throws.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class ViewExamplesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks this binding as already released.
   */
  private ViewExamplesActivity target;

  /**
   * Holds the title bar's left view so unbind can detach its click listener after the activity's
   * field is cleared.
   */
  private View view2131297565;

  @UiThread
  public ViewExamplesActivity_ViewBinding(ViewExamplesActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewExamplesActivity_ViewBinding(final ViewExamplesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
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
    target.ll_viewexamples_shouchi = Utils.findRequiredViewAsType(source, R.id.ll_viewexamples_shouchi, "field 'll_viewexamples_shouchi'", LinearLayout.class);
    target.ll_viewexamples_zhengmian = Utils.findRequiredViewAsType(source, R.id.ll_viewexamples_zhengmian, "field 'll_viewexamples_zhengmian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewExamplesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.ll_viewexamples_shouchi = null;
    target.ll_viewexamples_zhengmian = null;

    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}
