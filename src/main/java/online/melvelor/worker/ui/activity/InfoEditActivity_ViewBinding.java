/*
 * Binds InfoEditActivity's title, left title-bar layout, right-hand text and edit box, and sends
 * taps on both title-bar layouts to the activity's onClick, where the right one triggers the save.
 * The left layout is stored in a field and also used as a click view, while the right layout only
 * gets a listener. unbind clears the four fields and both listeners, and it throws if called
 * twice.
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

public class InfoEditActivity_ViewBinding implements Unbinder {
  private InfoEditActivity target;

  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View titleBarLeftClickView;
  private View titleBarRightClickView;

  @UiThread
  public InfoEditActivity_ViewBinding(InfoEditActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoEditActivity_ViewBinding(final InfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // The layout id et_edit_content is stored in the field edit_content.
    target.edit_content = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_edit_content, "field 'edit_content'", EditText.class);
    // The right layout has no field, only a listener, yet its id must still exist in the layout or
    // construction throws.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "method 'onClick'");
    titleBarRightClickView = view;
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
    InfoEditActivity target = this.target;
    // A repeated unbind throws here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.edit_content = null;

    titleBarLeftClickView.setOnClickListener(null);
    titleBarLeftClickView = null;
    titleBarRightClickView.setOnClickListener(null);
    titleBarRightClickView = null;
  }
}
