/*
 * Wires UpdatePhoneActivity's seven view fields to views found under a root view. Three of them,
 * the back layout, the submit button and the get-code button, also forward clicks to
 * target.onClick. Those three views are kept here so unbind can detach their listeners. unbind
 * clears every field and listener and refuses a second call.
 */
package online.melvelor.worker.ui.activity.me;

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

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * This and the next two View fields are held only so unbind can remove the click listeners.
   */
  private View view2131297565;

  private View view2131297840;

  private View view2131297709;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Searches the activity window's decor view, so all bound ids must be in this screen's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right_text is bound as a field only and gets no click listener.
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_submit_setphone, "field 'tv_submit_setphone' and method 'onClick'");
    target.tv_submit_setphone = Utils.castView(view, online.melvelor.worker.R.id.tv_submit_setphone, "field 'tv_submit_setphone'", TextView.class);
    view2131297840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // getvc is both a field on the activity and a click target whose taps go to onClick.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_getvc_setphone, "field 'getvc' and method 'onClick'");
    target.getvc = Utils.castView(view, online.melvelor.worker.R.id.tv_getvc_setphone, "field 'getvc'", TextView.class);
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditTexts are bound without listeners. onClick reads their text when a button is
    // tapped.
    target.phone2 = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_phone_setphone, "field 'phone2'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_password_setphone, "field 'password2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A null target means unbind already ran, so the call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.tv_submit_setphone = null;
    target.getvc = null;
    target.phone2 = null;
    target.password2 = null;

    // Each stored view drops its listener, so none keeps a reference to the finished activity.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
  }
}
