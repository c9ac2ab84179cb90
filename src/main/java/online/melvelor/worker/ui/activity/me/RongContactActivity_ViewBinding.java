/*
 * Attaches RongContactActivity's title text view and back click to the layout, and detaches both
 * in unbind.
 */
package online.melvelor.worker.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

/**
 * Binds the title and the back click of RongContactActivity.
 */
public class RongContactActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats a null value as already unbound and
   * throws.
   */
  private RongContactActivity target;

  private View titleBarLeftLayoutView;

  @UiThread
  public RongContactActivity_ViewBinding(RongContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RongContactActivity_ViewBinding(final RongContactActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming field 'tv_title' if the layout lacks the id or the view there
    // is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    // Clicks go to the activity's onClick, whose switch only handles the back layout, so this is
    // the only route in.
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
    RongContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
  }
}
