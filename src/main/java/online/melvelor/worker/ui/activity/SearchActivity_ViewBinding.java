/*
 * Binds SearchActivity's annotated view fields by id and sends clicks on the left title-bar layout
 * and the search view to the activity's onClick through debouncing listeners. Required lookups
 * fail at binding time if an id is missing from the layout. The two clickable views are also kept
 * in private fields, so unbind can detach their listeners after clearing the activity's fields.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The left title-bar layout, kept so its listener can be removed in unbind.
   */
  private View titleBarLeftLayoutView2131297565;

  /**
   * The search view is a click target only, with no field in the activity, so this is its only
   * reference here.
   */
  private View searchView2131297421;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners call target.onClick after the constructor has
   * returned.
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView2131297565 = view;
    // The debouncing listener forwards to onClick, whose switch on the view id tells the two
    // clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_search, "field 'tv_search'", EditText.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.search, "method 'onClick'");
    searchView2131297421 = view;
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
    SearchActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_search = null;
    target.swipe_refresh_layout = null;
    target.recyclerview = null;

    // Detaching the listeners stops later clicks from reaching the unbound activity.
    titleBarLeftLayoutView2131297565.setOnClickListener(null);
    titleBarLeftLayoutView2131297565 = null;
    searchView2131297421.setOnClickListener(null);
    searchView2131297421 = null;
  }
}
