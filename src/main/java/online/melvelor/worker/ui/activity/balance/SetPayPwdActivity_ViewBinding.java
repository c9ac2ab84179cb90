/*
 * Binds a SetPayPwdActivity's four view fields to views found under a root view by resource id,
 * and sends clicks on the cancel text view to the activity's onClick through a debouncing
 * listener. unbind undoes this by clearing the fields and the listener. Because the first unbind
 * call nulls target, a second call throws.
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
import online.melvelor.worker.view.CustomerKeyboard;
import online.melvelor.worker.view.PayPasswordEditText;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  private View tv_set_pwd_cancle_view;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tv_set_pwd_hint = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd_hint, "field 'tv_set_pwd_hint'", TextView.class);
    target.tv_set_pwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd, "field 'tv_set_pwd'", TextView.class);
    target.ckb_main_pwd = Utils.findRequiredViewAsType(source, R.id.ckb_main_pwd, "field 'ckb_main_pwd'", CustomerKeyboard.class);
    target.et_set_pay_first_two = Utils.findRequiredViewAsType(source, R.id.et_set_pay_first_two, "field 'et_set_pay_first_two'", PayPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_set_pwd_cancle, "method 'onClick'");
    // The cancel view has no field in the activity; it is kept here only so unbind can detach its
    // listener.
    tv_set_pwd_cancle_view = view;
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
    SetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_set_pwd_hint = null;
    target.tv_set_pwd = null;
    target.ckb_main_pwd = null;
    target.et_set_pay_first_two = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tv_set_pwd_cancle_view.setOnClickListener(null);
    tv_set_pwd_cancle_view = null;
  }
}
