/*
 * Binds the views of the order list screen into UnFinishAndFinishAndCancelOrderActivity and sends
 * taps on the title bar's left layout to its onClick, which finishes the activity. The constructor
 * looks up five ids in the source view and throws, naming the field, if one is missing or of
 * another type. It also keeps the clickable view so unbind can remove its listener. unbind may run
 * only once: it nulls the five fields on the activity and the listener, and it throws if target
 * has already been cleared.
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

public class UnFinishAndFinishAndCancelOrderActivity_ViewBinding implements Unbinder {
  private UnFinishAndFinishAndCancelOrderActivity target;

  private View view2131297565;

  @UiThread
  public UnFinishAndFinishAndCancelOrderActivity_ViewBinding(UnFinishAndFinishAndCancelOrderActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnFinishAndFinishAndCancelOrderActivity_ViewBinding(final UnFinishAndFinishAndCancelOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_mrecyclerview_order = Utils.findRequiredViewAsType(source, R.id.rv_mrecyclerview_order, "field 'rv_mrecyclerview_order'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found as a plain View, so the same instance can be cast for the field and given the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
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
    UnFinishAndFinishAndCancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes a second call fail at the check above.
    this.target = null;

    target.rv_mrecyclerview_order = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;

    // Removing the listener drops its captured reference to the activity.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}
