/*
 * Fills UserAddActivity's view fields by id and sends taps on both title bar layouts to its
 * onClick through debouncing listeners; unbind clears the fields and the listeners. Every lookup
 * is required, so a missing id or a wrong view type throws during binding. A second unbind throws
 * because target is already null.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

/**
 * Binds the title bar and phone field of UserAddActivity; the title bar buttons call onClick.
 */
public class UserAddActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what a repeated unbind is checked against.
   */
  private UserAddActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field is cleared.
   */
  private View titleBarLeftLayoutView;

  private View titleBarRightLayoutView;

  @UiThread
  public UserAddActivity_ViewBinding(UserAddActivity target) {
    // Looks up from the window's decor view, so this must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddActivity_ViewBinding(final UserAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // The debouncing listener ignores further taps until the first is handled, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.iv_right_image = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_left_layout = null;
    target.tv_title = null;
    target.title_bar_right_layout = null;
    target.tv_right_text = null;
    target.iv_right_image = null;
    target.phone = null;

    // Detaching the listeners drops their reference to the activity.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
  }
}
