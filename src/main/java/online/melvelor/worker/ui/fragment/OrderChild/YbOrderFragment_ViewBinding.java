/*
 * Connects YbOrderFragment to its layout: the constructor finds the list, the refresh layout and
 * the empty view in the given root view by id and stores them in the fragment's fields, and unbind
 * sets those fields back to null.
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

public class YbOrderFragment_ViewBinding implements Unbinder {
  private YbOrderFragment target;

  @UiThread
  public YbOrderFragment_ViewBinding(YbOrderFragment target, View source) {
    this.target = target;

    // Each lookup stops binding with an error naming the quoted field if the id is missing from
    // the layout or the view has another type.
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YbOrderFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
  }
}
