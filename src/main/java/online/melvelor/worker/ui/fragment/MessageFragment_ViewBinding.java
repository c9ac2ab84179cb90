/*
 * Binds MessageFragment's three view fields from its layout root with Butter Knife. A lookup fails
 * at binding time if its id is missing or the view has the wrong type. unbind nulls the fields
 * again and throws if it is called a second time.
 */
package online.melvelor.worker.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind tests it to reject a second call.
   */
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.ll_empty_mla = Utils.findRequiredViewAsType(source, R.id.ll_empty_mla, "field 'll_empty_mla'", LinearLayout.class);
    target.rl_recyclerview_message = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_message, "field 'rl_recyclerview_message'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh_layout = null;
    target.ll_empty_mla = null;
    target.rl_recyclerview_message = null;
  }
}
