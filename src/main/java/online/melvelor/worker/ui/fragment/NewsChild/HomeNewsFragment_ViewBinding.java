/*
 * Connects the fragment's RecyclerView field to the view with id home_message_recyclerview in the
 * inflated layout, and clears it on unbind.
 */
package online.melvelor.worker.ui.fragment.NewsChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class HomeNewsFragment_ViewBinding implements Unbinder {
  private HomeNewsFragment target;

  @UiThread
  public HomeNewsFragment_ViewBinding(HomeNewsFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, naming the field in the error.
    target.home_message_recyclerview = Utils.findRequiredViewAsType(source, R.id.home_message_recyclerview, "field 'home_message_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsFragment target = this.target;
    // Calling unbind twice throws, since the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_message_recyclerview = null;
  }
}
