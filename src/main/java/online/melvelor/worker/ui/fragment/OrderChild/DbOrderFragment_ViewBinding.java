/*
 * Binds and unbinds the three views that DbOrderFragment marks with @BindView, as a ButterKnife
 * Unbinder.
 */
package online.melvelor.worker.ui.fragment.OrderChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class DbOrderFragment_ViewBinding implements Unbinder {
  private DbOrderFragment target;

  /**
   * Looks up each view by id in source and casts it to the field's type. ButterKnife's Utils
   * throws if an id is missing or has another type, and names the field in its message.
   */
  @UiThread
  public DbOrderFragment_ViewBinding(DbOrderFragment target, View source) {
    this.target = target;

    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DbOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
  }
}
