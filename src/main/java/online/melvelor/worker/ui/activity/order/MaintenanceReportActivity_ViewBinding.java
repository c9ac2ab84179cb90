/*
 * Finds each view of the report screen under a root view, casts it to the widget type that the
 * activity field declares, and stores it there. Five of those views get a debounced listener that
 * forwards to the activity's single onClick. The one-argument constructor searches the window's
 * decor view, so the layout must already be set on the activity. Views that get a listener are
 * also kept in fields of this binder, because unbind() removes the listeners after it has already
 * nulled the activity's fields. The binder is single use: unbind() works once and throws on any
 * later call.
 */
package online.melvelor.worker.ui.activity.order;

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

/**
 * Binds the report screen's views and its five clicks to MaintenanceReportActivity; unbind()
 * reverses every assignment made here.
 */
public class MaintenanceReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null here means the bindings have already been
   * cleared.
   */
  private MaintenanceReportActivity target;

  /**
   * Held here rather than read back from the activity, so unbind() can still reach the view to
   * remove its listener.
   */
  private View titleBarLeftLayoutView;

  private View tvRightTextView;

  private View clickView;

  private View submitView;

  private View tpriceView;

  @UiThread
  public MaintenanceReportActivity_ViewBinding(MaintenanceReportActivity target) {
    // Passes the decor view as the search root, so every id below must be inside the activity's
    // current window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceReportActivity_ViewBinding(final MaintenanceReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the string only names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    // castView throws if the view is not a LinearLayout, so changing the layout to another widget
    // type fails here at bind time.
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // Debounced, so a rapid second tap is dropped instead of running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which has to tell the views apart by the id of
        // the view passed in.
        target.onClick(p0);
      }
    });
    // Does the lookup and the cast in one call, for views that only need a field and no listener.
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.click_tv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'click_tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.click, "field 'click' and method 'onClick'");
    target.click = Utils.castView(view, R.id.click, "field 'click'", RelativeLayout.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.report_recyclerview = Utils.findRequiredViewAsType(source, R.id.report_recyclerview, "field 'report_recyclerview'", RecyclerView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.sbf = Utils.findRequiredViewAsType(source, R.id.sbf, "field 'sbf'", TextView.class);
    target.rgf = Utils.findRequiredViewAsType(source, R.id.rgf, "field 'rgf'", TextView.class);
    target.cmf = Utils.findRequiredViewAsType(source, R.id.cmf, "field 'cmf'", TextView.class);
    target.wordnum = Utils.findRequiredViewAsType(source, R.id.wordnum, "field 'wordnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tprice, "field 'tprice' and method 'onClick'");
    target.tprice = Utils.castView(view, R.id.tprice, "field 'tprice'", RelativeLayout.class);
    tpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.image_recyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the activity's fields can still be nulled
    // below.
    MaintenanceReportActivity target = this.target;
    // A second unbind() ends here, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.click_tv = null;
    target.iv = null;
    target.click = null;
    target.submit = null;
    target.report_recyclerview = null;
    target.total_price = null;
    target.sbf = null;
    target.rgf = null;
    target.cmf = null;
    target.wordnum = null;
    target.tprice = null;
    target.price = null;
    target.message = null;
    target.image_recyclerview = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity through this binder.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    tpriceView.setOnClickListener(null);
    tpriceView = null;
  }
}
