/*
 * Binds ResumeActivity's annotated view fields by id and routes clicks on the two title-bar
 * layouts to its onClick method through debouncing listeners. The left layout is both a field and
 * a click target. The right layout is only a click target, so it is referenced only from this
 * class. unbind clears the activity's fields and also removes both click listeners.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ResumeActivity_ViewBinding implements Unbinder {
  private ResumeActivity target;

  /**
   * Kept so unbind can detach the click listener from the left title-bar layout.
   */
  private View titleBarLeftLayoutView2131297565;

  /**
   * The right title-bar layout has no field in the activity; this reference exists only to detach
   * its listener in unbind.
   */
  private View titleBarRightLayoutView2131297566;

  @UiThread
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView2131297565 = view;
    // The debouncing listener drops a click that comes too soon after another. It passes the
    // clicked view to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_feedback_resume, "field 'feedback'", EditText.class);
    target.word_num = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_word_num_resume, "field 'word_num'", TextView.class);
    // The message names only the method, since this view is not stored on the activity.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "method 'onClick'");
    titleBarRightLayoutView2131297566 = view;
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
    ResumeActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.feedback = null;
    target.word_num = null;

    // Besides nulling the fields, the listeners are removed, so these views no longer call back
    // into the activity.
    titleBarLeftLayoutView2131297565.setOnClickListener(null);
    titleBarLeftLayoutView2131297565 = null;
    titleBarRightLayoutView2131297566.setOnClickListener(null);
    titleBarRightLayoutView2131297566 = null;
  }
}
