/*
 * Looks up PartnerActivity's views by id, stores them in the activity's fields and sends taps on
 * both title bar layouts to the activity's onClick. unbind undoes all of this. The constructor
 * must run after the activity's content view is set, because each required lookup throws if its id
 * is missing or the view has the wrong type. unbind may run only once: it nulls target first, so a
 * second call throws. The listener views have their own fields so their listeners can still be
 * cleared after the activity's fields are gone.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import online.melvelor.worker.sidebar.SideBar;

/**
 * Binds the helper picker's title bar, search box, side index and list; the title bar buttons call
 * onClick.
 */
public class PartnerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is the check that makes a second unbind fail.
   */
  private PartnerActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity's own field is cleared first.
   */
  private View titleBarLeftLayoutView;

  private View titleBarRightLayoutView;

  @UiThread
  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // The window's decor view is the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.sideBar, "field 'sideBar'", SideBar.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // The debouncing listener ignores further taps until the first has been handled, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dialog = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.dialog, "field 'dialog'", TextView.class);
    target.worker_recyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.worker_recyclerview, "field 'worker_recyclerview'", RecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_search, "field 'tv_search'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerActivity target = this.target;
    // A repeated unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.sideBar = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.dialog = null;
    target.worker_recyclerview = null;
    target.tv_search = null;
    target.search = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
  }
}
