/*
 * Binds the views of the aptitudes list screen into an AptitudesListActivity's fields and sends
 * clicks on three of them to its onClick. The constructor looks up each view by id in a source
 * view tree, casts it to its field type and stores it on the target. unbind later reverses all of
 * this. The three clickable views are also kept in this object's own fields, so unbind can still
 * remove their listeners after the target's fields are cleared.
 */
package online.melvelor.worker.ui.activity.servicedirectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import online.melvelor.worker.view.TabLayout;

/**
 * Implements Unbinder so the activity can release its view references through one unbind call.
 */
public class AptitudesListActivity_ViewBinding implements Unbinder {
  private AptitudesListActivity target;

  /**
   * Held only so unbind can detach this view's click listener; view19dc and view18e1 play the same
   * role for the right title-bar layout and close.
   */
  private View view1565;

  private View view19dc;

  private View view18e1;

  @UiThread
  public AptitudesListActivity_ViewBinding(AptitudesListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AptitudesListActivity_ViewBinding(final AptitudesListActivity target, View source) {
    // Kept so unbind can later clear the fields of this same object.
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has the wrong type, so a layout lacking any of these ids
    // fails here rather than later with a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_title above resolves through the imported io.rong.imkit.R, while this id and the later
    // ones use the app's own R class.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view1565 = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one onClick, which tells them apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    view19dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, online.melvelor.worker.R.id.close, "field 'close'", LinearLayout.class);
    view18e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.viewpager_service_add = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.viewpager_service_add, "field 'viewpager_service_add'", ViewPager.class);
    target.tab_layout_service_add = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tab_layout_service_add, "field 'tab_layout_service_add'", TabLayout.class);
    target.tv_cart_num_ala = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_cart_num_ala, "field 'tv_cart_num_ala'", TextView.class);
    target.et_search_aptitudes = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_search_aptitudes, "field 'et_search_aptitudes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AptitudesListActivity target = this.target;
    // Target is cleared before anything else, so a second unbind call hits this check and throws
    // instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.close = null;
    target.title_bar_root_layout = null;
    target.viewpager_service_add = null;
    target.tab_layout_service_add = null;
    target.tv_cart_num_ala = null;
    target.et_search_aptitudes = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the activity reachable through these views.
    view1565.setOnClickListener(null);
    view1565 = null;
    view19dc.setOnClickListener(null);
    view19dc = null;
    view18e1.setOnClickListener(null);
    view18e1 = null;
  }
}
