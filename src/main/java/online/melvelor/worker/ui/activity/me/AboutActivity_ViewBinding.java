/*
 * Wires AboutActivity to its layout. The constructor finds each annotated view under the source
 * view, casts it to the field's type and stores it in the activity. It also gives the back area
 * and the phone label click listeners that forward to AboutActivity.onClick. The target and those
 * two views are kept so unbind can null every field and detach both listeners. unbind works only
 * once; a second call throws IllegalStateException.
 */
package online.melvelor.worker.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View titleBarLeftLayoutView;

  private View tvAboutPhoneView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here, and the quoted text names the field in
    // that error.
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    // Kept only so unbind can remove this listener.
    titleBarLeftLayoutView = view;
    // Butter Knife's debouncing listener drops further clicks until it re-enables itself on a
    // later main-thread pass, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.current_v = Utils.findRequiredViewAsType(source, R.id.current_v, "field 'current_v'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about_phone, "field 'tv_about_phone' and method 'onClick'");
    target.tv_about_phone = Utils.castView(view, R.id.tv_about_phone, "field 'tv_about_phone'", TextView.class);
    tvAboutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v_content = Utils.findRequiredViewAsType(source, R.id.v_content, "field 'v_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.current_v = null;
    target.tv_about_phone = null;
    target.v_content = null;

    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    tvAboutPhoneView.setOnClickListener(null);
    tvAboutPhoneView = null;
  }
}
