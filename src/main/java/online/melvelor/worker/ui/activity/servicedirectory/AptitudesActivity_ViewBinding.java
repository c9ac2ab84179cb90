/*
 * Wires AptitudesActivity's annotated fields to views found under a root view, and gives the two
 * title-bar layouts debounced click listeners that forward to the activity's onClick. unbind
 * undoes this by nulling every bound field and removing both listeners. Each instance serves one
 * target and can be unbound only once.
 */
package online.melvelor.worker.ui.activity.servicedirectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import online.melvelor.worker.view.TabLayout;

public class AptitudesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private AptitudesActivity target;

  /**
   * The two click targets are kept so unbind can detach their listeners.
   */
  private View titleBarLeftLayoutView;
  private View titleBarRightLayoutView;

  @UiThread
  public AptitudesActivity_ViewBinding(AptitudesActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AptitudesActivity_ViewBinding(final AptitudesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is found once, stored in the field under its type, and kept for later listener
    // removal.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_right_image = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager_service_catalog = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.viewpager_service_catalog, "field 'viewpager_service_catalog'", ViewPager.class);
    target.tab_layout_service_catalog = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tab_layout_service_catalog, "field 'tab_layout_service_catalog'", TabLayout.class);
    target.et_search_aptitudes = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_search_aptitudes, "field 'et_search_aptitudes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AptitudesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any repeat call.
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.iv_right_image = null;
    target.title_bar_right_layout = null;
    target.viewpager_service_catalog = null;
    target.tab_layout_service_catalog = null;
    target.et_search_aptitudes = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer point back to the activity.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    titleBarRightLayoutView.setOnClickListener(null);
    titleBarRightLayoutView = null;
  }
}
