/*
 * Binds the order detail screen's views into fields of RongOrderDetailActivity and sends taps on
 * four of them to its onClick. The constructor looks up each id in the source view and casts the
 * result to the field's type. For the four clickable views it also keeps the view in a field of
 * this class, so unbind can later remove the listener. unbind may run only once: it nulls every
 * bound field on the activity and clears the four listeners, and a second call throws because
 * target is already null.
 */
package online.melvelor.worker.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class RongOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released and makes any later unbind
   * call fail.
   */
  private RongOrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three view fields below serve
   * the same purpose.
   */
  private View view2131297565;

  private View view2131297831;

  private View view2131297646;

  private View view2131297566;

  @UiThread
  public RongOrderDetailActivity_ViewBinding(RongOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so each id must be found somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RongOrderDetailActivity_ViewBinding(final RongOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is of
    // another type, so the layout must contain every id bound here.
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A clickable view is found once as a plain View, then cast for the field, and that same
    // instance receives the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view, so the activity's single onClick can tell the four
        // sources apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up_order, "field 'tv_sign_up_order' and method 'onClick'");
    target.tv_sign_up_order = Utils.castView(view, R.id.tv_sign_up_order, "field 'tv_sign_up_order'", TextView.class);
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_communication_order, "field 'tv_communication_order' and method 'onClick'");
    target.tv_communication_order = Utils.castView(view, R.id.tv_communication_order, "field 'tv_communication_order'", TextView.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_order_detail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rv_order_detail'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RongOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes a repeated call fail at the check above.
    this.target = null;

    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.tv_sign_up_order = null;
    target.tv_communication_order = null;
    target.title_bar_right_layout = null;
    target.rv_order_detail = null;
    target.swipe_refresh_layout = null;

    // Removing the listeners drops their captured reference to the activity, which would otherwise
    // stay reachable through these views.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
  }
}
