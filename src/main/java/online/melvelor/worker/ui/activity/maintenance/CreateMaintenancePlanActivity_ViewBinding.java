/*
 * Fills CreateMaintenancePlanActivity's ten view fields by id and sends taps on four of them to
 * its one onClick: tv_title, the two title bar layouts and iv_choose_cmpa. onClick tells them
 * apart by view id. With one argument, the constructor searches the window's decor view. unbind
 * clears every field and listener and drops the target, so the binding no longer refers to the
 * activity; a second call throws.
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

public class CreateMaintenancePlanActivity_ViewBinding implements Unbinder {
  private CreateMaintenancePlanActivity target;

  /**
   * These four fields keep the views that got click listeners, so unbind can take the listeners
   * off.
   */
  private View view2131297565;

  private View view2131297566;

  private View view2131297850;

  private View view2131296667;

  @UiThread
  public CreateMaintenancePlanActivity_ViewBinding(CreateMaintenancePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMaintenancePlanActivity_ViewBinding(final CreateMaintenancePlanActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    // A view that is both a field and a click target is found once with findRequiredView, then
    // castView checks its type before assigning it; the string names the field and method in the
    // error thrown when the view is missing or mistyped.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view2131297850 = view;
    // All four listeners forward to the same onClick, and the debouncing base ignores a tap that
    // comes right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are looked up and type-checked in one call.
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_system_cmpa = Utils.findRequiredViewAsType(source, R.id.et_system_cmpa, "field 'et_system_cmpa'", TextView.class);
    target.et_remarks_cmpa = Utils.findRequiredViewAsType(source, R.id.et_remarks_cmpa, "field 'et_remarks_cmpa'", TextView.class);
    target.et_title_cmpa = Utils.findRequiredViewAsType(source, R.id.et_title_cmpa, "field 'et_title_cmpa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_cmpa, "field 'iv_choose_cmpa' and method 'onClick'");
    target.iv_choose_cmpa = Utils.castView(view, R.id.iv_choose_cmpa, "field 'iv_choose_cmpa'", ImageView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_choose_cmpa is kept as a plain View, so no type check is needed.
    target.view_choose_cmpa = Utils.findRequiredView(source, R.id.view_choose_cmpa, "field 'view_choose_cmpa'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMaintenancePlanActivity target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its views even while it lives on.
    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.et_system_cmpa = null;
    target.et_remarks_cmpa = null;
    target.et_title_cmpa = null;
    target.iv_choose_cmpa = null;
    target.view_choose_cmpa = null;

    // Listeners are removed through the kept views, which stay reachable here after the activity
    // fields have been nulled.
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
