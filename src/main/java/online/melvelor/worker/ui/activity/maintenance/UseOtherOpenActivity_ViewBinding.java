/*
 * Ties UseOtherOpenActivity's annotated view fields and its onClick method to the inflated layout
 * through Butter Knife, and undoes that on unbind. The constructor looks up each required id in
 * the source view and assigns it to the activity's field; Utils throws if an id is missing or has
 * the wrong type. For the back area and the open button it installs a debouncing listener that
 * forwards to target.onClick. Those two views are kept in fields so that unbind can detach their
 * listeners, and unbind works only once.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class UseOtherOpenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is what marks the bindings as released.
   */
  private UseOtherOpenActivity target;

  private View view2131297565;

  private View view2131297856;

  @UiThread
  public UseOtherOpenActivity_ViewBinding(UseOtherOpenActivity target) {
    // With no source view given, ids are looked up across the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseOtherOpenActivity_ViewBinding(final UseOtherOpenActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_file_name_uooa = Utils.findRequiredViewAsType(source, R.id.tv_file_name_uooa, "field 'tv_file_name_uooa'", TextView.class);
    // The view is found once as a plain View so it can get a listener, and is then cast for the
    // typed field.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // Butter Knife's debouncing listener drops a click that follows another in quick succession,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.iv_file_image_uooa = Utils.findRequiredViewAsType(source, R.id.iv_file_image_uooa, "field 'iv_file_image_uooa'", ImageView.class);
    // The open button has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_tv_file_open_uooa, "method 'onClick'");
    view2131297856 = view;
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
    UseOtherOpenActivity target = this.target;
    // A second unbind throws rather than acting on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.tv_file_name_uooa = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.iv_file_image_uooa = null;

    // Detaching the listeners stops the views from holding a reference back to the activity after
    // unbind.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
  }
}
