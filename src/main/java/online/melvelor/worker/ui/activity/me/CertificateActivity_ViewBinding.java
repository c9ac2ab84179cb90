/*
 * Wires CertificateActivity to its layout. The constructor finds each annotated view under the
 * source view, casts it to the field's type and stores it in the activity. It also gives the back
 * and right title-bar areas click listeners that forward to CertificateActivity.onClick. The two
 * clickable views and the target are kept so unbind can null all seven fields and detach both
 * listeners. A second unbind throws IllegalStateException.
 */
package online.melvelor.worker.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  private View titleBarLeftLayoutView;

  private View titleBarRightLayoutView;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    // Plain R is imported from io.rong.imkit in this file, so only tv_title resolves there; every
    // other id is spelled out with the app's own R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    // Kept so unbind can clear the listener on this exact view.
    titleBarLeftLayoutView = view;
    // Debounced, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_right_image = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.iv_right_image = null;
    target.swipe_refresh_layout = null;
    target.recyclerview = null;
    target.empty = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
  }
}
