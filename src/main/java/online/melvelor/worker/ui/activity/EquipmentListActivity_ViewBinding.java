/*
 * Binds EquipmentListActivity's views into its fields and sends taps on the title bar's left and
 * right layouts to the activity's onClick. The constructor looks up each view under the given root
 * and throws if one is missing. unbind reverses this by nulling the fields and removing the two
 * listeners, and it may run only once per binding.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class EquipmentListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private EquipmentListActivity target;

  /**
   * The two title-bar views are kept only so unbind can remove their click listeners.
   */
  private View titleBarLeftClickView;
  private View titleBarRightClickView;

  @UiThread
  public EquipmentListActivity_ViewBinding(EquipmentListActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentListActivity_ViewBinding(final EquipmentListActivity target, View source) {
    this.target = target;

    View view;
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.rl_recyclerview_qla = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_qla, "field 'rl_recyclerview_qla'", RecyclerView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // tv_title's id comes from the io.rong.imkit R class, not from the app's own R.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftClickView = view;
    // The debouncing listener drops further taps until the main thread's next loop pass, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "method 'onClick'");
    titleBarRightClickView = view;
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
    EquipmentListActivity target = this.target;
    // A second unbind call throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh_layout = null;
    target.rl_recyclerview_qla = null;
    target.tv_right_text = null;
    target.tv_title = null;

    titleBarLeftClickView.setOnClickListener(null);
    titleBarLeftClickView = null;
    titleBarRightClickView.setOnClickListener(null);
    titleBarRightClickView = null;
  }
}
