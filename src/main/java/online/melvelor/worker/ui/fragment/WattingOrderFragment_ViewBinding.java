/*
 * Binds WattingOrderFragment's seven views by id and attaches a click listener to the
 * certification banner, then clears them all in unbind. The banner view is kept in a field so
 * unbind can detach its listener. The listener extends ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat clicks, and passes each accepted click to the fragment's onClick.
 * unbind works only once: it nulls target first, so a second call throws.
 */
package online.melvelor.worker.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class WattingOrderFragment_ViewBinding implements Unbinder {
  private WattingOrderFragment target;

  private View view2131297361;

  @UiThread
  public WattingOrderFragment_ViewBinding(final WattingOrderFragment target, View source) {
    this.target = target;

    target.rv_mrecyclerview_order = Utils.findRequiredViewAsType(source, R.id.rv_mrecyclerview_order, "field 'rv_mrecyclerview_order'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_bar_left_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    // One lookup serves both the field and the click listener; castView then checks the type
    // separately.
    View view = Utils.findRequiredView(source, R.id.rl_watting_attestation, "field 'rl_watting_attestation' and method 'onClick'");
    target.rl_watting_attestation = Utils.castView(view, R.id.rl_watting_attestation, "field 'rl_watting_attestation'", RelativeLayout.class);
    // Kept only so that unbind can remove the listener from this view.
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_watting_attestation = Utils.findRequiredViewAsType(source, R.id.tv_watting_attestation, "field 'tv_watting_attestation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WattingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_mrecyclerview_order = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.rl_watting_attestation = null;
    target.tv_watting_attestation = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
  }
}
