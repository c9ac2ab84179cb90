/*
 * Binds PasswordSetActivity's title, back area, two password fields and submit button, and routes
 * clicks on the back area and submit to the activity's onClick. Lookups start from a source view,
 * which defaults to the window's decor view. The two clickable views are also held here so unbind
 * can drop their listeners. unbind nulls the activity's fields and may run only once; a later call
 * throws IllegalStateException.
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

public class PasswordSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private PasswordSetActivity target;

  private View titleBarLeftLayoutView;

  private View submitView;

  @UiThread
  public PasswordSetActivity_ViewBinding(PasswordSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSetActivity_ViewBinding(final PasswordSetActivity target, View source) {
    this.target = target;

    View view;
    // tv_title comes from the chat kit's R, imported here as R; the app's own ids therefore use
    // the fully qualified online.melvelor.worker.R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // Both listeners call the same onClick, which chooses its action by view id. Butter Knife's
    // debouncing base class drops rapid repeat clicks.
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
    PasswordSetActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind fails at the check rather than clearing fields twice.
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.password = null;
    target.password_confirm = null;
    target.submit = null;

    // Listeners are detached through the stored views because the target's fields were nulled just
    // above.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
