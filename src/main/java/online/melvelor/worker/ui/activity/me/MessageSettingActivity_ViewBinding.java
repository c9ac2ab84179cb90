/*
 * Binds MessageSettingActivity's title, its two clickable rows and their switch images, and sends
 * clicks on the back layout and both rows to its onClick. Lookups use required ids and fail at
 * construction if one is missing. unbind clears every field and listener and throws if it is
 * called again.
 */
package online.melvelor.worker.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  private View titleBarLeftView;

  /**
   * The row views are kept here so that unbind can remove their listeners.
   */
  private View xxtxView;

  private View ddyyView;

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The click listener is on the row itself, not the image inside it, so a tap anywhere on the
    // row toggles it.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.xxtx, "field 'xxtx' and method 'onClick'");
    target.xxtx = Utils.castView(view, online.melvelor.worker.R.id.xxtx, "field 'xxtx'", RelativeLayout.class);
    xxtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch image gets no listener; only the activity changes it.
    target.iv_switch = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.ddyy, "field 'ddyy' and method 'onClick'");
    target.ddyy = Utils.castView(view, online.melvelor.worker.R.id.ddyy, "field 'ddyy'", RelativeLayout.class);
    ddyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_switch2 = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_switch2, "field 'iv_switch2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw.
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.xxtx = null;
    target.iv_switch = null;
    target.ddyy = null;
    target.iv_switch2 = null;

    // Removing all three listeners drops their references to the activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    xxtxView.setOnClickListener(null);
    xxtxView = null;
    ddyyView.setOnClickListener(null);
    ddyyView = null;
  }
}
