/*
 * Binds FreezingDetailsActivity's title, list, refresh layout and empty view from the source view,
 * and wires the back button to the activity's onClick. Only the back button gets a saved view,
 * since it is the only view with a listener for unbind() to remove.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

/**
 * Binds the frozen amounts list and the back click to FreezingDetailsActivity.
 */
public class FreezingDetailsActivity_ViewBinding implements Unbinder {
  private FreezingDetailsActivity target;

  private View titleBarLeftLayoutView;

  @UiThread
  public FreezingDetailsActivity_ViewBinding(FreezingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreezingDetailsActivity_ViewBinding(final FreezingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_freezing_details = Utils.findRequiredViewAsType(source, R.id.rv_freezing_details, "field 'rv_freezing_details'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.ll_empty_freezing = Utils.findRequiredViewAsType(source, R.id.ll_empty_freezing, "field 'll_empty_freezing'", LinearLayout.class);
    // The back button has no field in the activity, only the click handler, so the lookup message
    // names just the method.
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
    FreezingDetailsActivity target = this.target;
    // Guards against a second unbind(): target is cleared right after this check, so a repeat call
    // reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_freezing_details = null;
    target.swipe_refresh_layout = null;
    target.ll_empty_freezing = null;

    // Removing the listener stops the view from holding the anonymous class, which captures the
    // activity.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
  }
}
