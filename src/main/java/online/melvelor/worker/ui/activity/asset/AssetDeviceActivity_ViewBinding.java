/*
 * Connects an AssetDeviceActivity to its layout and later disconnects it. The constructor finds
 * each view by id, fills the activity's bound fields, and routes clicks on five views through
 * debouncing listeners to the activity's onClick. unbind undoes both steps. title_bar_left_layout
 * and close get listeners but no activity field, so they exist here only as private View
 * references. Every lookup is required, so the layout must contain all of these ids, and unbind
 * may run only once.
 */
package online.melvelor.worker.ui.activity.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import online.melvelor.worker.R;

public class AssetDeviceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which makes a second unbind call throw.
   */
  private AssetDeviceActivity target;

  /**
   * This and the four View fields below are kept only so unbind can detach their click listeners.
   */
  private View selectEmptyView;

  private View submitView;

  private View rlTitleSearchView;

  private View titleBarLeftLayoutView;

  private View closeView;

  @UiThread
  public AssetDeviceActivity_ViewBinding(AssetDeviceActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetDeviceActivity_ViewBinding(final AssetDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_empty, "field 'select_empty' and method 'onClick'");
    target.select_empty = Utils.castView(view, R.id.select_empty, "field 'select_empty'", RelativeLayout.class);
    selectEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choose_zujian = Utils.findRequiredViewAsType(source, R.id.tv_choose_zujian, "field 'tv_choose_zujian'", TextView.class);
    // This id comes from the io.rong.imkit R class, matching the activity's annotation for
    // tv_title.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_search, "field 'rl_title_search' and method 'onClick'");
    target.rl_title_search = Utils.castView(view, R.id.rl_title_search, "field 'rl_title_search'", LinearLayout.class);
    rlTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click target: there is no activity field to fill, so no cast is done and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which switches on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    AssetDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call hits the check above.
    this.target = null;

    target.content = null;
    target.select_empty = null;
    target.tv_choose_zujian = null;
    target.tv_title = null;
    target.recyclerview = null;
    target.swipe_refresh_layout = null;
    target.edit_content = null;
    target.submit = null;
    target.rl_title_search = null;

    // Detaching the listeners drops the views' references to listeners that capture target.
    selectEmptyView.setOnClickListener(null);
    selectEmptyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    rlTitleSearchView.setOnClickListener(null);
    rlTitleSearchView = null;
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
