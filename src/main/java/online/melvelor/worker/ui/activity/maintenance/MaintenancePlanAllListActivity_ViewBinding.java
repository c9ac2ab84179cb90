/*
 * Connects MaintenancePlanAllListActivity to its layout: each view is found by id under a source
 * view and stored in the activity's package-private fields. Both title-bar layouts get click
 * listeners that call the activity's onClick. unbind undoes this by clearing those fields,
 * detaching the two listeners and dropping the target, and it may be called only once.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class MaintenancePlanAllListActivity_ViewBinding implements Unbinder {
  private MaintenancePlanAllListActivity target;

  /**
   * These two views are kept only so that unbind can remove their listeners.
   */
  private View titleBarLeftLayoutView;
  private View titleBarRightLayoutView;

  @UiThread
  public MaintenancePlanAllListActivity_ViewBinding(MaintenancePlanAllListActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenancePlanAllListActivity_ViewBinding(final MaintenancePlanAllListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent or the view has another type,
    // naming the field in the message.
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view is fetched and cast in two steps because the raw view also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // DebouncingOnClickListener drops a click that comes right after one already handled, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_right_image = Utils.findRequiredViewAsType(source, R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id rv_list_mpala fills the field rv_list_mpa, and ll_empty_mpala fills
    // ll_empty_mla below.
    target.rv_list_mpa = Utils.findRequiredViewAsType(source, R.id.rv_list_mpala, "field 'rv_list_mpa'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.ll_empty_mla = Utils.findRequiredViewAsType(source, R.id.ll_empty_mpala, "field 'll_empty_mla'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenancePlanAllListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.iv_right_image = null;
    target.title_bar_right_layout = null;
    target.rv_list_mpa = null;
    target.swipe_refresh_layout = null;
    target.ll_empty_mla = null;

    // Removing the listeners drops their reference to the activity, which otherwise the views
    // would keep after unbinding.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
  }
}
