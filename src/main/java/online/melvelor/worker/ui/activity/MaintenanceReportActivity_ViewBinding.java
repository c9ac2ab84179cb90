/*
 * Wires the views of MaintenanceReportActivity's layout into the activity's fields and routes
 * clicks on five of them to the activity's single onClick method, which tells them apart by view
 * id. The two-argument constructor does every lookup against a root view, and the one-argument
 * form passes the window's decor view, so the layout must already be set. Views that carry a
 * listener are also kept in this object's own fields so that unbind can detach the listeners after
 * clearing the activity's fields. unbind may run only once per binding.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class MaintenanceReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null value afterwards marks the binding as cleared and makes a second
   * unbind throw.
   */
  private MaintenanceReportActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove this view's listener after
   * that field is nulled; the other four view fields below serve the same purpose.
   */
  private View titleBarLeftLayoutView;

  private View titleBarRightLayoutView;

  private View tpriceView;

  private View clickView;

  private View submitView;

  @UiThread
  public MaintenanceReportActivity_ViewBinding(MaintenanceReportActivity target) {
    // Uses the decor view as root, so ids are searched across the whole window; if the content
    // view is not set yet, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceReportActivity_ViewBinding(final MaintenanceReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    // This id comes from the imkit library's R class, so the layout must use that same id for its
    // title text.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // For clickable views the view is found once, cast into the activity's field, and kept in a
    // local so the listener goes onto the same instance.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // its re-enable runs on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; the activity distinguishes them by p0's id.
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.click_tv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'click_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tprice, "field 'tprice' and method 'onClick'");
    target.tprice = Utils.castView(view, R.id.tprice, "field 'tprice'", RelativeLayout.class);
    tpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // Only a field binding: price gets no listener here, unlike tprice.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", LinearLayout.class);
    target.cmf = Utils.findRequiredViewAsType(source, R.id.cmf, "field 'cmf'", TextView.class);
    target.sbf = Utils.findRequiredViewAsType(source, R.id.sbf, "field 'sbf'", TextView.class);
    target.rgf = Utils.findRequiredViewAsType(source, R.id.rgf, "field 'rgf'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.wordnum = Utils.findRequiredViewAsType(source, R.id.wordnum, "field 'wordnum'", TextView.class);
    target.image_recyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click, "field 'click' and method 'onClick'");
    target.click = Utils.castView(view, R.id.click, "field 'click'", RelativeLayout.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.report_recyclerview = Utils.findRequiredViewAsType(source, R.id.report_recyclerview, "field 'report_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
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
    MaintenanceReportActivity target = this.target;
    // Calling unbind again after it has run throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree; code that touches them
    // after unbind sees null.
    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.click_tv = null;
    target.tprice = null;
    target.total_price = null;
    target.iv_icon = null;
    target.price = null;
    target.cmf = null;
    target.sbf = null;
    target.rgf = null;
    target.message = null;
    target.wordnum = null;
    target.image_recyclerview = null;
    target.click = null;
    target.iv = null;
    target.report_recyclerview = null;
    target.submit = null;

    // Each listener's closure holds the activity, so removing the listeners is what releases it
    // from the views.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
    tpriceView.setOnClickListener(null);
    tpriceView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
