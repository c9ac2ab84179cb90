/*
 * Connects the fragment's RecyclerView field to the view with id home_message_recyclerview in the
 * inflated layout, and clears that field again on unbind.
 */
package online.melvelor.worker.ui.fragment.NewsChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class HomeCompanyNewsFragment_ViewBinding implements Unbinder {
  private HomeCompanyNewsFragment target;

  @UiThread
  public HomeCompanyNewsFragment_ViewBinding(HomeCompanyNewsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView; the quoted
    // field name appears in that error.
    target.home_message_recyclerview = Utils.findRequiredViewAsType(source, R.id.home_message_recyclerview, "field 'home_message_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCompanyNewsFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_message_recyclerview = null;
  }
}
