/*
 * Connects PersonSelectActivity's view fields to the views under a given root and routes clicks on
 * both title-bar layouts to target.onClick; unbind reverses all of it. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 * Each lookup is required, so a missing id or a wrong view type throws at bind time rather than
 * leaving a null field.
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

import io.rong.imkit.R;

import online.melvelor.worker.sidebar.SideBar;

public class PersonSelectActivity_ViewBinding implements Unbinder {
  private PersonSelectActivity target;

  /**
   * Held so that unbind can detach the click listener from the left title-bar layout.
   */
  private View view2131297565;

  /**
   * Held so that unbind can detach the click listener from the right (confirm) title-bar layout.
   */
  private View view2131297566;

  @UiThread
  public PersonSelectActivity_ViewBinding(PersonSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSelectActivity_ViewBinding(final PersonSelectActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is looked up through io.rong.imkit.R, while every other view uses
    // online.melvelor.worker.R. The ids must match the inflated layout, or findRequiredView throws.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on confirm does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sideBar = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.dialog, "field 'dialog'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.search, "field 'et_search'", EditText.class);
    target.worker_recyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.worker_recyclerview, "field 'worker_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSelectActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.sideBar = null;
    target.dialog = null;
    target.et_search = null;
    target.worker_recyclerview = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
  }
}
