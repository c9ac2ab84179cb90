/*
 * Connects a WorkerUserActivity to its layout and later disconnects it. The constructor finds each
 * view by id and stores it in the matching activity field. For five of those views it also
 * installs a debouncing click listener that forwards to the activity's onClick, and unbind
 * reverses all of this. The class keeps its own references to those five clickable views, so
 * unbind can still detach their listeners after the activity's fields are nulled. Every lookup is
 * required, so the layout must hold every id, and unbind may run only once.
 */
package online.melvelor.worker.ui.activity;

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

public class WorkerUserActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private WorkerUserActivity target;

  /**
   * Held only so unbind can clear this view's click listener; the other four View fields below
   * serve the same purpose for their views.
   */
  private View titleBarLeftLayoutView;

  private View titleBarRightLayoutView;

  private View tvSendMessageWuaView;

  private View phoneView;

  private View seteView;

  @UiThread
  public WorkerUserActivity_ViewBinding(WorkerUserActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerUserActivity_ViewBinding(final WorkerUserActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is resolved through the io.rong.imkit R class, while the other ids come from the
    // app's own R class. The quoted description is what appears in the error if the id is missing.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is found untyped first so that the same object can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // The debouncing listener filters rapid repeated taps before calling doClick, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which must tell the sources apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_right_image = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_send_message_wua, "field 'tv_send_message_wua' and method 'onClick'");
    target.tv_send_message_wua = Utils.castView(view, online.melvelor.worker.R.id.tv_send_message_wua, "field 'tv_send_message_wua'", TextView.class);
    tvSendMessageWuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, online.melvelor.worker.R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.age = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.age, "field 'age'", TextView.class);
    target.worknum = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.worknum, "field 'worknum'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.description, "field 'description'", TextView.class);
    // Bound as a plain View with no cast, since the field's type is View.
    target.view = Utils.findRequiredView(source, online.melvelor.worker.R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.sete, "field 'sete' and method 'onClick'");
    target.sete = Utils.castView(view, online.melvelor.worker.R.id.sete, "field 'sete'", RelativeLayout.class);
    seteView = view;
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
    WorkerUserActivity target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the check above.
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.iv_right_image = null;
    target.nickname = null;
    target.tv_send_message_wua = null;
    target.phone = null;
    target.age = null;
    target.worknum = null;
    target.description = null;
    target.view = null;
    target.sete = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which each
    // capture target.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
    tvSendMessageWuaView.setOnClickListener(null);
    tvSendMessageWuaView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    seteView.setOnClickListener(null);
    seteView = null;
  }
}
