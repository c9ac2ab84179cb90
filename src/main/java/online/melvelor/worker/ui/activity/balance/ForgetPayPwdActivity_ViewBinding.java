/*
 * Binds ForgetPayPwdActivity's title, back layout and the two input fields to views found by id,
 * and sends taps on the back layout and on tv_forget_next_pay to the activity's onClick. The
 * tv_title id comes from the imported io.rong.imkit.R class, while the other ids are qualified
 * with online.melvelor.worker.R. unbind nulls the four fields and removes both listeners, and it
 * can succeed only once.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ForgetPayPwdActivity_ViewBinding implements Unbinder {
  private ForgetPayPwdActivity target;

  /**
   * The view references are kept only so unbind can remove their listeners.
   */
  private View titleBarLeftView;

  private View nextPayView;

  @UiThread
  public ForgetPayPwdActivity_ViewBinding(ForgetPayPwdActivity target) {
    // Binds against the window's root view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPwdActivity_ViewBinding(final ForgetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field assignment and the listener, because this view is both a
    // bound field and a click source.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or a wrong view type makes these lookups throw while binding.
    target.et_forget_name = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_forget_name, "field 'et_forget_name'", EditText.class);
    target.et_forget_card = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_forget_card, "field 'et_forget_card'", EditText.class);
    // tv_forget_next_pay has no field in the activity, so only its listener is set and the view is
    // kept.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_forget_next_pay, "method 'onClick'");
    nextPayView = view;
    // Each debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled.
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
    ForgetPayPwdActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.et_forget_name = null;
    target.et_forget_card = null;

    // Removing the listeners keeps the views from holding on to the activity through the anonymous
    // listeners.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    nextPayView.setOnClickListener(null);
    nextPayView = null;
  }
}
