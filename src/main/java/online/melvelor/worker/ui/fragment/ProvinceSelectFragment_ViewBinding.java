/*
 * Looks up the single RecyclerView of a ProvinceSelectFragment by id when constructed and nulls it
 * on unbind. A second unbind throws because the target reference is cleared on the first.
 */
package online.melvelor.worker.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class ProvinceSelectFragment_ViewBinding implements Unbinder {
  private ProvinceSelectFragment target;

  @UiThread
  public ProvinceSelectFragment_ViewBinding(ProvinceSelectFragment target, View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
  }
}
