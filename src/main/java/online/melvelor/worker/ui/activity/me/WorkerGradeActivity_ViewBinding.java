/*
 * Connects WorkerGradeActivity to its layout. The constructor fills eight view fields: the title,
 * level icon and name, the experience and order-count texts with their progress bars, and the task
 * list. It also sends clicks on the back layout and the experience-detail row to the activity's
 * onClick through debounced listeners. unbind nulls the fields and removes both listeners, and it
 * may run only once.
 */
package online.melvelor.worker.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

/**
 * Binds the level header, the task list and the two clicks of WorkerGradeActivity.
 */
public class WorkerGradeActivity_ViewBinding implements Unbinder {
  private WorkerGradeActivity target;

  /**
   * This and the next field are kept only so unbind can detach the listeners; the activity has no
   * fields for these two views.
   */
  private View titleBarLeftLayoutView;

  private View rlExperienceDetailView;

  @UiThread
  public WorkerGradeActivity_ViewBinding(WorkerGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerGradeActivity_ViewBinding(final WorkerGradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view has a different type, so the activity never sees a half-bound screen.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_level_icon = Utils.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'iv_level_icon'", ImageView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    target.pb_experience = Utils.findRequiredViewAsType(source, R.id.pb_experience, "field 'pb_experience'", ProgressBar.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.pb_order_count = Utils.findRequiredViewAsType(source, R.id.pb_order_count, "field 'pb_order_count'", ProgressBar.class);
    target.rv_worker_grade = Utils.findRequiredViewAsType(source, R.id.rv_worker_grade, "field 'rv_worker_grade'", RecyclerView.class);
    // Bound only as a click target; the activity's onClick tells it apart from
    // rl_experience_detail by id.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_experience_detail, "method 'onClick'");
    rlExperienceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkerGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_level_icon = null;
    target.tv_level_name = null;
    target.tv_experience = null;
    target.pb_experience = null;
    target.tv_order_count = null;
    target.pb_order_count = null;
    target.rv_worker_grade = null;

    // Listeners are removed after the fields are nulled. Each anonymous listener holds the final
    // target, so leaving one attached would keep the activity reachable from its view.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    rlExperienceDetailView.setOnClickListener(null);
    rlExperienceDetailView = null;
  }
}
