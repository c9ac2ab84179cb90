/*
 * Butter Knife binding for SystemEngineerFragment. The constructor finds four views by id and
 * assigns them to the fragment's public fields, then forwards clicks on rl_system_add to
 * target.onClick through a DebouncingOnClickListener. unbind nulls those fields and detaches the
 * click listener, and it may run only once.
 */
package online.melvelor.worker.ui.fragment.Servicedirectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class SystemEngineerFragment_ViewBinding implements Unbinder {
  private SystemEngineerFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View rlSystemAddView;

  @UiThread
  public SystemEngineerFragment_ViewBinding(SystemEngineerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type. The string names the
    // field in that error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_system_engineer, "field 'recyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.tv_system_add = Utils.findRequiredViewAsType(source, R.id.tv_system_add, "field 'tv_system_add'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_system_add, "method 'onClick'");
    rlSystemAddView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double
    // tap opens only one screen.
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
    SystemEngineerFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
    target.tv_system_add = null;

    rlSystemAddView.setOnClickListener(null);
    rlSystemAddView = null;
  }
}
