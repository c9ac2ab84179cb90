/*
 * Connects RealAameAuthenticationResultActivity's three text views and its back-button click to
 * the activity. A lookup fails with an error naming the field when an id is missing, and tv_title
 * is looked up through the imkit R class. unbind clears the fields, removes the click listener and
 * throws if called twice.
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

public class RealAameAuthenticationResultActivity_ViewBinding implements Unbinder {
  private RealAameAuthenticationResultActivity target;

  /**
   * The back button is the only held view, because it has a listener but no field, and unbind must
   * detach that listener.
   */
  private View titleBarLeftLayoutView;

  @UiThread
  public RealAameAuthenticationResultActivity_ViewBinding(
      RealAameAuthenticationResultActivity target) {
    // Searches the whole decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAameAuthenticationResultActivity_ViewBinding(
      final RealAameAuthenticationResultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name_realname = Utils.findRequiredViewAsType(source, R.id.tv_name_realname, "field 'tv_name_realname'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_crad_realname = Utils.findRequiredViewAsType(source, R.id.tv_crad_realname, "field 'tv_crad_realname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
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
    RealAameAuthenticationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_realname = null;
    target.tv_title = null;
    target.tv_crad_realname = null;

    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
  }
}
