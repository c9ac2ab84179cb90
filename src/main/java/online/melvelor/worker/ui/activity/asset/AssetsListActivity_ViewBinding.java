/*
 * Connects AssetsListActivity's layout to its fields and click handler: the constructor looks up
 * every required view in the given source, casts it into the activity's fields and attaches
 * listeners, and unbind() reverses all of it. The five clickable views are also kept in this
 * object's own fields, because unbind() must reach each one to remove its listener. Construction
 * must happen on the UI thread after the layout is inflated. A missing id or a view of the wrong
 * type throws at once rather than leaving a null field.
 */
package online.melvelor.worker.ui.activity.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

/**
 * Binds views of AssetsListActivity to its fields and routes clicks on close,
 * title_bar_left_layout, select_empty, search and submit to target.onClick. unbind() may be called
 * only once.
 */
public class AssetsListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as spent.
   */
  private AssetsListActivity target;

  /**
   * Each of these view fields exists only so unbind() can clear the listener set on that view.
   */
  private View closeView;

  private View titleBarLeftLayoutView;

  private View selectEmptyView;

  private View searchView;

  private View submitView;

  @UiThread
  public AssetsListActivity_ViewBinding(AssetsListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsListActivity_ViewBinding(final AssetsListActivity target, View source) {
    // Stored before any lookup, so the listeners below and unbind() reach the same activity.
    this.target = target;

    View view;
    // Kept in closeView so unbind() can detach the listener; the field and click binding share one
    // lookup.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    // castView checks that the view found by id is a LinearLayout, and its message names the
    // field, so a layout mismatch points straight to it.
    target.close = Utils.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive while a prior click from any debounced
    // view is still being handled, so rapid double taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the one onClick, which must tell the views apart by their id.
        target.onClick(p0);
      }
    });
    // tv_title is resolved from the io.rong.imkit R class rather than the app's own, so the layout
    // must use that id.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // Views with no click handler are bound with findRequiredViewAsType, which does the lookup and
    // cast in one call and needs no saved view.
    target.tv_choose_zujian = Utils.findRequiredViewAsType(source, R.id.tv_choose_zujian, "field 'tv_choose_zujian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    // edit_content and content are both EditText bound from separate ids, so the layout must
    // contain two distinct text fields.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.asset_rl = Utils.findRequiredViewAsType(source, R.id.asset_rl, "field 'asset_rl'", RelativeLayout.class);
    target.assetsname = Utils.findRequiredViewAsType(source, R.id.assetsname, "field 'assetsname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_empty, "field 'select_empty' and method 'onClick'");
    // This one is a RelativeLayout, while close and title_bar_left_layout are LinearLayout;
    // changing a container type in the layout requires changing the matching field.
    target.select_empty = Utils.castView(view, R.id.select_empty, "field 'select_empty'", RelativeLayout.class);
    selectEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // search and submit bind only a click handler, no field, so the activity has no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in this order, so when several ids are absent the error names the first missing
    // one in this sequence.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is cleared first; that null check is
   * the only guard against double unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the activity's fields can still be cleared after this.target is
    // nulled.
    AssetsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.close = null;
    target.tv_title = null;
    target.tv_choose_zujian = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.swipe_refresh_layout = null;
    target.edit_content = null;
    target.content = null;
    target.recyclerview = null;
    target.asset_rl = null;
    target.assetsname = null;
    target.select_empty = null;

    // Listeners are removed before dropping references so the view tree no longer holds the
    // anonymous listeners, which capture the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    selectEmptyView.setOnClickListener(null);
    selectEmptyView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
