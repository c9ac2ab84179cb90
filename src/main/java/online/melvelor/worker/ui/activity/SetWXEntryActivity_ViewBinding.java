/*
 * Binds SetWXEntryActivity's annotated fields by resource id and sends clicks on the back layout,
 * get-code button and submit button to the activity's onClick through debouncing listeners. The
 * submit button has no field in the activity, so it is looked up only to attach its listener.
 * Required lookups fail construction on a missing id. unbind clears fields and listeners and may
 * be called only once.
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

public class SetWXEntryActivity_ViewBinding implements Unbinder {
  private SetWXEntryActivity target;

  /**
   * These views are kept so unbind can remove their click listeners after the target's fields are
   * nulled.
   */
  private View titleBarLeftLayoutView;

  private View getvcView;

  private View submitPhoneView;

  @UiThread
  public SetWXEntryActivity_ViewBinding(SetWXEntryActivity target) {
    // The whole window decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWXEntryActivity_ViewBinding(final SetWXEntryActivity target, View source) {
    this.target = target;

    View view;
    // tv_title's id comes from io.rong.imkit.R, as in the activity's annotation, while the other
    // ids use the app's R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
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
    // Only the listener is attached here, because the activity declares no field for the submit
    // button.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_submit_setphone, "method 'onClick'");
    submitPhoneView = view;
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
    SetWXEntryActivity target = this.target;
    // Throws IllegalStateException if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.getvc = null;
    target.phone2 = null;
    target.password2 = null;

    // Detaches listeners through the saved views, since the target's fields are now null.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    getvcView.setOnClickListener(null);
    getvcView = null;
    submitPhoneView.setOnClickListener(null);
    submitPhoneView = null;
  }
}
