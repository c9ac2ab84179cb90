/*
 * Wires SettingActivity's four view fields and six click targets to views found under a root view.
 * Every click listener forwards to target.onClick, which dispatches on the view id. Each clicked
 * view is also kept in a field of this class so unbind can detach its listener. unbind clears the
 * target's fields and listeners and can run only once.
 */
package online.melvelor.worker.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null doubles as the already-unbound marker.
   */
  private SettingActivity target;

  /**
   * This and the following View fields exist only so unbind can remove their click listeners.
   */
  private View view2131297565;

  private View view2131297748;

  private View view2131297690;

  private View view2131297606;

  private View view2131297683;

  private View view2131297276;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is looked up through the imported io.rong.imkit R, while every other id uses
    // online.melvelor.worker.R. This works only while both resolve to the same value.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description string names the field and method in the error raised when a required view
    // is missing.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before assigning it to the field.
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // banben and dot are plain fields with no click handling.
    target.banben = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.banben, "field 'banben'", TextView.class);
    target.dot = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.dot, "field 'dot'", TextView.class);
    // The remaining targets only receive clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_message_setting, "method 'onClick'");
    view2131297748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_feedback_settint, "method 'onClick'");
    view2131297690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_about_setting, "method 'onClick'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_exit_setting, "method 'onClick'");
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.rl_about_banben, "method 'onClick'");
    view2131297276 = view;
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
    SettingActivity target = this.target;
    // A second unbind call fails fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.banben = null;
    target.dot = null;

    // Removing listeners drops the anonymous classes that hold the target, so the views no longer
    // reach the activity.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297748.setOnClickListener(null);
    view2131297748 = null;
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
  }
}
