/*
 * Binds ContactActivity's title, search box and title-bar layouts, and sends clicks on three views
 * to a single onClick handler. The back button is both a field and a click source, so it is found
 * once and then cast; the other two click views are click-only. unbind clears the fields, detaches
 * all three listeners and may run only once.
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

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  /**
   * This and the next two fields keep each click view so unbind can remove its listener.
   */
  private View view2131297565;

  private View view2131297855;

  private View view2131297358;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The lookup message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    // castView type-checks the view already found as a LinearLayout, so the back button is not
    // looked up a second time.
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // Every listener calls the same onClick, which switches on the view id; debouncing filters
    // rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.search, "field 'search'", EditText.class);
    // Only bound as a field; it gets no click listener here.
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_toAdd_contact, "method 'onClick'");
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.rl_txl_contact, "method 'onClick'");
    view2131297358 = view;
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
    ContactActivity target = this.target;
    // The first unbind clears target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.search = null;
    target.title_bar_right_layout = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
  }
}
