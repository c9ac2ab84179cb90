/*
 * Binds MaintenanceAddReportActivity's five views into its fields and gives three clickable views
 * a debounced listener that calls its onClick(). Those three are the back area, the add-item row
 * and the submit button. Only these views are kept here, so that unbind() can remove their
 * listeners after nulling the activity's fields. The object is single-use: after unbind(), target
 * is null and a second call throws.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

/**
 * Binds the report items, images and note of MaintenanceAddReportActivity and its three clicks.
 */
public class MaintenanceAddReportActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeat call is detected.
   */
  private MaintenanceAddReportActivity target;

  /**
   * This field and the two below are held only so their listeners can be removed in unbind().
   */
  private View titleBarLeftLayoutView;

  private View rlAddReportItemView;

  private View tvSubmitView;

  @UiThread
  public MaintenanceAddReportActivity_ViewBinding(MaintenanceAddReportActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceAddReportActivity_ViewBinding(final MaintenanceAddReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type. It
    // does not leave a null field to fail later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_report_item = Utils.findRequiredViewAsType(source, R.id.rv_report_item, "field 'rv_report_item'", RecyclerView.class);
    target.image_recyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.tv_word_num = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tv_word_num'", TextView.class);
    // No field is bound to the back area; it exists here only for its click.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-item row leads to startActivityForResult in the activity's onClick().
    view = Utils.findRequiredView(source, R.id.rl_add_report_item, "method 'onClick'");
    rlAddReportItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button's click opens the activity's confirmation dialog; it does not send
    // anything at once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    MaintenanceAddReportActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled before the listeners are removed. After this, the
    // activity must not touch these views.
    target.tv_title = null;
    target.rv_report_item = null;
    target.image_recyclerview = null;
    target.et_note = null;
    target.tv_word_num = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    rlAddReportItemView.setOnClickListener(null);
    rlAddReportItemView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
