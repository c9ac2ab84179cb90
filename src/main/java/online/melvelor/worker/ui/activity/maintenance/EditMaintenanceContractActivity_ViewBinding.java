/*
 * Connects the activity's fields to the views of its layout by id and sends clicks on both title
 * bar side layouts to the activity's onClick. The constructor fills every field and sets the two
 * click listeners. unbind later clears the same fields and listeners, and it works only once,
 * since a second call throws.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import online.melvelor.worker.R;

public class EditMaintenanceContractActivity_ViewBinding implements Unbinder {
  private EditMaintenanceContractActivity target;

  /**
   * Both title bar views are kept so unbind can detach their listeners.
   */
  private View view2131297565;

  private View view2131297566;

  @UiThread
  public EditMaintenanceContractActivity_ViewBinding(EditMaintenanceContractActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMaintenanceContractActivity_ViewBinding(final EditMaintenanceContractActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is not found or the view
    // has another type.
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // Clicks pass through a debouncing listener, which ignores a click that arrives while an
    // earlier one is still being released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.et_edit_content_emca, "field 'edit_content'", TextView.class);
    target.tv_choose_address_emca = Utils.findRequiredViewAsType(source, R.id.tv_choose_address_emca, "field 'tv_choose_address_emca'", TextView.class);
    target.rl_choose_address_emca = Utils.findRequiredViewAsType(source, R.id.rl_choose_address_emca, "field 'rl_choose_address_emca'", RelativeLayout.class);
    target.rv_edit_content_emca = Utils.findRequiredViewAsType(source, R.id.rv_edit_content_emca, "field 'rv_edit_content_emca'", RecyclerView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMaintenanceContractActivity target = this.target;
    // Clearing target first makes any later call fail at this check instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity no longer holds these views.
    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.tv_right_text = null;
    target.edit_content = null;
    target.tv_choose_address_emca = null;
    target.rl_choose_address_emca = null;
    target.rv_edit_content_emca = null;
    target.mapview = null;

    // The listeners are removed so the views no longer refer back to the activity.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
  }
}
