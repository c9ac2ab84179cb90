/*
 * Binds ForgetPayPwdCodeActivity's title, get-code button, back layout, code field and phone title
 * to views found by id. Taps on the get-code button, the back layout and tv_forget_pay all go to
 * the activity's single onClick, which branches on the view id. tv_title uses the id from the
 * imported io.rong.imkit.R class; the other ids are qualified with online.melvelor.worker.R.
 * unbind nulls the five fields and removes all three listeners, and it can succeed only once.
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

public class ForgetPayPwdCodeActivity_ViewBinding implements Unbinder {
  private ForgetPayPwdCodeActivity target;

  /**
   * The three click sources are kept only so unbind can remove their listeners.
   */
  private View codeGetView;

  private View titleBarLeftView;

  private View forgetPayView;

  @UiThread
  public ForgetPayPwdCodeActivity_ViewBinding(ForgetPayPwdCodeActivity target) {
    // The decor view is the root of the activity window, so every id in the layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPwdCodeActivity_ViewBinding(final ForgetPayPwdCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_code_get is both a field and a click source, so one lookup gives the view, which is cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_code_get, "field 'tv_code_get' and method 'onClick'");
    target.tv_code_get = Utils.castView(view, online.melvelor.worker.R.id.tv_code_get, "field 'tv_code_get'", TextView.class);
    codeGetView = view;
    // The debouncing listeners drop taps that arrive while an earlier tap is still being handled,
    // which also guards against double code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups throw if the id is missing from the layout or the view is of another type.
    target.et_forget_code_pay = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_forget_code_pay, "field 'et_forget_code_pay'", EditText.class);
    target.tv_forget_phone_title = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_forget_phone_title, "field 'tv_forget_phone_title'", TextView.class);
    // tv_forget_pay has no field in the activity, so only its click listener is attached and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_forget_pay, "method 'onClick'");
    forgetPayView = view;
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
    ForgetPayPwdCodeActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_code_get = null;
    target.title_bar_left_layout = null;
    target.et_forget_code_pay = null;
    target.tv_forget_phone_title = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    codeGetView.setOnClickListener(null);
    codeGetView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    forgetPayView.setOnClickListener(null);
    forgetPayView = null;
  }
}
