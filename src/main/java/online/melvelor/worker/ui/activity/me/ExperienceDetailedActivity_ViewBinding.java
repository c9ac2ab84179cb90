/*
 * Binds the title, list and refresh layout of ExperienceDetailedActivity and sends clicks on the
 * left title-bar layout to its onClick. Every id must exist under the given root when the
 * constructor runs. unbind clears the fields and the listener and may run only once.
 */
package online.melvelor.worker.ui.activity.me;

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

public class ExperienceDetailedActivity_ViewBinding implements Unbinder {
  private ExperienceDetailedActivity target;

  /**
   * The back layout is held only here, not on the activity, so that unbind can remove its
   * listener.
   */
  private View titleBarLeftView;

  @UiThread
  public ExperienceDetailedActivity_ViewBinding(ExperienceDetailedActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceDetailedActivity_ViewBinding(final ExperienceDetailedActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_experience_detail = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rv_experience_detail, "field 'rv_experience_detail'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    View view;
    // A missing id makes this lookup fail when binding, not at first use.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftView = view;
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
    ExperienceDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw.
    this.target = null;

    target.tv_title = null;
    target.rv_experience_detail = null;
    target.swipe_refresh_layout = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
