/*
 * Connects ProjectDescriptionActivity to its layout. The constructor finds the title and
 * description views and fails if either is absent or of the wrong type. It also hooks the
 * title-bar back layout to the activity's onClick through a debounced listener. unbind nulls those
 * fields and detaches the listener, and it may run only once.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

/**
 * Binds the description field and the back click of ProjectDescriptionActivity.
 */
public class ProjectDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first thing in unbind; a null value here is how a repeated unbind is detected and
   * rejected.
   */
  private ProjectDescriptionActivity target;

  private View titleBarLeftLayoutView;

  @UiThread
  public ProjectDescriptionActivity_ViewBinding(ProjectDescriptionActivity target) {
    // Searches from the window's decor view, so it covers everything the activity has set as its
    // content; call it only after the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDescriptionActivity_ViewBinding(final ProjectDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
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
    ProjectDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_description = null;

    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
  }
}
