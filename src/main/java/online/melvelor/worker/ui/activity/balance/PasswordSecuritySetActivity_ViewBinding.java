/*
 * Binds PasswordSecuritySetActivity's title and attaches one listener each to the back bar and the
 * two password rows, all routed to the activity's onClick. Only tv_title becomes an activity
 * field; the three clickable views live in this object so unbind() can remove their listeners.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

/**
 * Binds the title and the three clicks of PasswordSecuritySetActivity.
 */
public class PasswordSecuritySetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeat unbind() is detected.
   */
  private PasswordSecuritySetActivity target;

  private View titleBarLeftLayoutView;

  private View rlUpdatePayPwdView;

  private View rlForgetPayPwdView;

  @UiThread
  public PasswordSecuritySetActivity_ViewBinding(PasswordSecuritySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSecuritySetActivity_ViewBinding(final PasswordSecuritySetActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up without a cast, because the activity keeps no field for this view and any View
    // type works for a click.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each clickable view gets its own listener instance, but they all call the same onClick,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_update_pay_pwd, "method 'onClick'");
    rlUpdatePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_pay_pwd, "method 'onClick'");
    rlForgetPayPwdView = view;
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
    PasswordSecuritySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tv_title is the only activity field to clear, since the clickable views were never assigned
    // to the activity.
    target.tv_title = null;

    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    rlUpdatePayPwdView.setOnClickListener(null);
    rlUpdatePayPwdView = null;
    rlForgetPayPwdView.setOnClickListener(null);
    rlForgetPayPwdView = null;
  }
}
