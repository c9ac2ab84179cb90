/*
 * Connects AllNoticeActivity's annotated fields and its click handler to the views in the activity
 * layout for ButterKnife. The constructor looks up each required view, stores it on the activity,
 * and routes back-button clicks to onClick. unbind reverses all of this and may run only once.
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

import io.rong.imkit.R;

public class AllNoticeActivity_ViewBinding implements Unbinder {
  private AllNoticeActivity target;

  /**
   * Keeps the back button so unbind can detach its listener later.
   */
  private View view2131297565;

  @UiThread
  public AllNoticeActivity_ViewBinding(AllNoticeActivity target) {
    // The single-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllNoticeActivity_ViewBinding(final AllNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.rv_notice_list = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_notice_list, "field 'rv_notice_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "method 'onClick'");
    view2131297565 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not call
    // onClick twice.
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
    AllNoticeActivity target = this.target;
    // The first unbind clears target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.swipe_refresh_layout = null;
    target.rv_notice_list = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}
