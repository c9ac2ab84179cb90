/*
 * Binds WithdrawalsRecordActivity's views and its back-button click in ButterKnife's style. The
 * constructor looks up each required view by id under a root view and assigns it to the activity's
 * package-private fields. It also wires the title-bar back layout to the activity's onClick
 * through a debouncing listener. unbind reverses this and may run only once.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.R;

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalsRecordActivity target;

  private View titleBarLeftLayoutView;

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(final WithdrawalsRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_withdra_record = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_withdra_record, "field 'rv_withdra_record'", RecyclerView.class);
    target.tv_with_all_money = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_with_all_money, "field 'tv_with_all_money'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.ll_empty_wra = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_empty_wra, "field 'll_empty_wra'", LinearLayout.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    // The debouncing listener forwards the click to the activity's onClick, which checks the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_withdra_record = null;
    target.tv_with_all_money = null;
    target.swipe_refresh_layout = null;
    target.ll_empty_wra = null;

    // The listener is removed so the view no longer holds the activity through the anonymous
    // class.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
  }
}
