/*
 * Connects ReportListActivity's view fields to its layout and sends taps on the title bar's back
 * area to the activity's onClick. The constructor fills each field from the root view, throwing if
 * an id is missing or holds another view class. unbind nulls the fields and removes the listener.
 * The fields stay valid only between these two calls, and unbind may run once.
 */
package online.melvelor.worker.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class ReportListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, so a second unbind call throws.
   */
  private ReportListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back area.
   */
  private View titleBarLeftLayoutView;

  /**
   * Searches from the window's decor view, so the content layout must already be set when this
   * runs.
   */
  @UiThread
  public ReportListActivity_ViewBinding(ReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    // The title id is taken from io.rong.imkit's R class, so the layout must use that library id.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // Ignores further taps until the current one has been handled on the main thread, so a double
    // tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", RelativeLayout.class);
    target.price_recyclerview = Utils.findRequiredViewAsType(source, R.id.price_recyclerview, "field 'price_recyclerview'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.ll_totalPrice = Utils.findRequiredViewAsType(source, R.id.ll_totalPrice, "field 'll_totalPrice'", LinearLayout.class);
    target.totalPrice2 = Utils.findRequiredViewAsType(source, R.id.totalPrice2, "field 'totalPrice2'", TextView.class);
    // Must be a NestedScrollView: the activity sets its scroll listener, and a different class
    // makes this lookup throw.
    target.showView = Utils.findRequiredViewAsType(source, R.id.showView, "field 'showView'", NestedScrollView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is set to null.
    ReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. This list must match those assignments.
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.tv_right_text = null;
    target.title = null;
    target.title2 = null;
    target.price_recyclerview = null;
    target.totalPrice = null;
    target.ll_totalPrice = null;
    target.totalPrice2 = null;
    target.showView = null;
    target.swipe_refresh_layout = null;
    target.recyclerview = null;

    // Detaches the listener, which captured the activity, so the view stops pointing at it.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
  }
}
