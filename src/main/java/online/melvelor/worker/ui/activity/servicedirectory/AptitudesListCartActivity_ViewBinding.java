/*
 * Binds the views of the selected-list screen into an AptitudesListCartActivity and sends taps on
 * the submit text and the left title-bar layout to its onClick. Required views are looked up by id
 * in a source tree and cast to each field's type. The two clickable views are also held here, so
 * unbind can remove their listeners after clearing the activity's fields.
 */
package online.melvelor.worker.ui.activity.servicedirectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import online.melvelor.worker.view.TabLayout;

public class AptitudesListCartActivity_ViewBinding implements Unbinder {
  private AptitudesListCartActivity target;

  /**
   * The submit view is held only so unbind can remove its listener; view1565 does the same for the
   * left layout.
   */
  private View view18a7;

  private View view1565;

  @UiThread
  public AptitudesListCartActivity_ViewBinding(AptitudesListCartActivity target) {
    // A decor view root means setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AptitudesListCartActivity_ViewBinding(final AptitudesListCartActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title resolves through io.rong.imkit.R and the rest through the app's R; any missing or
    // wrongly typed view throws IllegalStateException naming the quoted field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_summit, "field 'tv_summit' and method 'onClick'");
    target.tv_summit = Utils.castView(view, online.melvelor.worker.R.id.tv_summit, "field 'tv_summit'", TextView.class);
    view18a7 = view;
    // Debounced: a repeat tap that arrives before the main thread re-enables clicks is dropped, so
    // a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view1565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.viewpager_service_add = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.viewpager_service_add, "field 'viewpager_service_add'", ViewPager.class);
    target.tab_layout_service_add = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tab_layout_service_add, "field 'tab_layout_service_add'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AptitudesListCartActivity target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_summit = null;
    target.title_bar_left_layout = null;
    target.title_bar_root_layout = null;
    target.viewpager_service_add = null;
    target.tab_layout_service_add = null;

    // Removing the listeners drops the reference to the activity that each of them captured.
    view18a7.setOnClickListener(null);
    view18a7 = null;
    view1565.setOnClickListener(null);
    view1565 = null;
  }
}
