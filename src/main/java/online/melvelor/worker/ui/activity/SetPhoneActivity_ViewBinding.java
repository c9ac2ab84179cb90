/*
 * Binds SetPhoneActivity's annotated fields to views looked up by resource id, and routes clicks
 * on the back layout, submit button and get-code button to the activity's onClick through
 * debouncing listeners. Every lookup is required, so construction fails when an id is missing from
 * the inflated layout. unbind reverses the work by clearing the fields and detaching the
 * listeners, and it may run only once.
 */
package online.melvelor.worker.ui.activity;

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

public class SetPhoneActivity_ViewBinding implements Unbinder {
  private SetPhoneActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View titleBarLeftLayoutView;

  private View submitPhoneView;

  private View getvcView;

  @UiThread
  public SetPhoneActivity_ViewBinding(SetPhoneActivity target) {
    // With only the activity given, views are searched in its whole window decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPhoneActivity_ViewBinding(final SetPhoneActivity target, View source) {
    this.target = target;

    View view;
    // tv_title resolves through io.rong.imkit.R, matching the activity's annotation. The other ids
    // use the app's own R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right_text is bound but gets no click listener.
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_submit_setphone, "field 'tv_submit_setphone' and method 'onClick'");
    target.tv_submit_setphone = Utils.castView(view, online.melvelor.worker.R.id.tv_submit_setphone, "field 'tv_submit_setphone'", TextView.class);
    submitPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_getvc_setphone, "field 'getvc' and method 'onClick'");
    target.getvc = Utils.castView(view, online.melvelor.worker.R.id.tv_getvc_setphone, "field 'getvc'", TextView.class);
    getvcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone2 = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_phone_setphone, "field 'phone2'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_password_setphone, "field 'password2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPhoneActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.tv_submit_setphone = null;
    target.getvc = null;
    target.phone2 = null;
    target.password2 = null;

    // Listeners are removed through the saved views because the target's fields were just cleared.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    submitPhoneView.setOnClickListener(null);
    submitPhoneView = null;
    getvcView.setOnClickListener(null);
    getvcView = null;
  }
}
