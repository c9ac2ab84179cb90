/*
 * Binds WXSetPasswordActivity's title, back area, two password fields and submit button, and
 * routes clicks on the back area and submit to the activity's onClick. The views are found under a
 * source view, by default the window's decor view. The two clickable views are kept here as well
 * so unbind can remove their listeners. unbind nulls the activity's fields and works only once per
 * binding.
 */
package online.melvelor.worker.ui.activity.login;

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

public class WXSetPasswordActivity_ViewBinding implements Unbinder {
  private WXSetPasswordActivity target;

  private View titleBarLeftLayoutView;

  private View submitView;

  @UiThread
  public WXSetPasswordActivity_ViewBinding(WXSetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXSetPasswordActivity_ViewBinding(final WXSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The tv_title id belongs to the chat kit's R imported in this file, while the other ids use
    // the app's R written fully qualified.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.password, "field 'password'", EditText.class);
    target.password_confirm = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.password_confirm, "field 'password_confirm'", EditText.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, online.melvelor.worker.R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Both listeners forward to one onClick that switches on view id. The debouncing base class
    // ignores rapid repeat clicks.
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
    WXSetPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a second unbind throws at the null check above.
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.password = null;
    target.password_confirm = null;
    target.submit = null;

    // Detached through the binding's own references, since the target's fields are already null at
    // this point.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
