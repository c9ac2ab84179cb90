/*
 * Binds the views of WorkerCompanyContactChildFragment. The constructor finds each required view
 * by id under the source view and stores it in the fragment. It also installs debouncing click
 * listeners on the add-friends and new-friends rows that call the fragment's onClick. unbind
 * clears those fields and listeners and throws if called a second time.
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

public class WorkerCompanyContactChildFragment_ViewBinding implements Unbinder {
  private WorkerCompanyContactChildFragment target;

  /**
   * These views are kept separately so that unbind can still detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View addfriendsView;
  private View newfriendsView;

  @UiThread
  public WorkerCompanyContactChildFragment_ViewBinding(
      final WorkerCompanyContactChildFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type. The quoted field name
    // is used in that message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addfriends, "field 'addfriends' and method 'onClick'");
    target.addfriends = Utils.castView(view, R.id.addfriends, "field 'addfriends'", RelativeLayout.class);
    addfriendsView = view;
    // Clicks that arrive too close together are dropped before the call reaches onClick, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tjhy = Utils.findRequiredViewAsType(source, R.id.tv_tjhy, "field 'tv_tjhy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newfriends, "field 'newfriends' and method 'onClick'");
    target.newfriends = Utils.castView(view, R.id.newfriends, "field 'newfriends'", RelativeLayout.class);
    newfriendsView = view;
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
    WorkerCompanyContactChildFragment target = this.target;
    // target serves as the marker that bindings are live. Once it is null, another unbind is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so that it no longer holds the old view tree. It must
    // be bound again before using them.
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.sideBar = null;
    target.dialog = null;
    target.addfriends = null;
    target.tv_tjhy = null;
    target.newfriends = null;

    // Detaching the listeners removes their references to the fragment.
    addfriendsView.setOnClickListener(null);
    addfriendsView = null;
    newfriendsView.setOnClickListener(null);
    newfriendsView = null;
  }
}
