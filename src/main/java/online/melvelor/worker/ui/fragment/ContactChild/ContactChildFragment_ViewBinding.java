/*
 * Each required lookup throws if the id is absent or the view has the wrong type. The two
 * clickable rows are also kept in fields of this binding, so unbind can still detach their
 * listeners after the fragment's own fields are cleared. unbind nulls the fragment's fields first,
 * then removes the listeners, and may be called only once.
 */
package online.melvelor.worker.ui.fragment.ContactChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;
import online.melvelor.worker.sidebar.SideBar;

/**
 * Binds the friends fragment's views and routes clicks on newfriends and addfriends to onClick.
 */
public class ContactChildFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private ContactChildFragment target;

  /**
   * Kept here because unbind nulls target.newfriends and target.addfriends before it removes their
   * listeners.
   */
  private View newfriendsView;
  private View addfriendsView;

  @UiThread
  public ContactChildFragment_ViewBinding(final ContactChildFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // One lookup supplies the view for both the field and the click listener, and the error text
    // names both so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.newfriends, "field 'newfriends' and method 'onClick'");
    target.newfriends = Utils.castView(view, R.id.newfriends, "field 'newfriends'", RelativeLayout.class);
    newfriendsView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // finished handling the current one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addfriends, "field 'addfriends' and method 'onClick'");
    target.addfriends = Utils.castView(view, R.id.addfriends, "field 'addfriends'", RelativeLayout.class);
    addfriendsView = view;
    // The same onClick handles both rows and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mark_contacct = Utils.findRequiredViewAsType(source, R.id.tv_mark_contacct, "field 'tv_mark_contacct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactChildFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.newfriends = null;
    target.sideBar = null;
    target.dialog = null;
    target.addfriends = null;
    target.tv_mark_contacct = null;

    // Listeners are removed so these views no longer hold a reference to the fragment through the
    // anonymous listeners.
    newfriendsView.setOnClickListener(null);
    newfriendsView = null;
    addfriendsView.setOnClickListener(null);
    addfriendsView = null;
  }
}
