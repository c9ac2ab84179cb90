/*
 * Binds SystemPlatformActivity's views: it looks up each annotated view in a source view, assigns
 * it to the matching field, and attaches debounced click listeners that send both title-bar areas
 * to the activity's onClick. unbind clears these fields and listeners again and refuses to run
 * twice.
 */
package online.melvelor.worker.ui.activity.servicedirectory;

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

public class SystemPlatformActivity_ViewBinding implements Unbinder {
  private SystemPlatformActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners later.
   */
  private View view2131297565;

  private View view2131297566;

  @UiThread
  public SystemPlatformActivity_ViewBinding(SystemPlatformActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemPlatformActivity_ViewBinding(final SystemPlatformActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_system_engineer, "field 'recyclerview'", RecyclerView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.colse = Utils.findRequiredViewAsType(source, R.id.close, "field 'colse'", LinearLayout.class);
    target.et_search_aptitudes = Utils.findRequiredViewAsType(source, R.id.et_search_aptitudes, "field 'et_search_aptitudes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    view2131297565 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs, which
    // stops a double tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "method 'onClick'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemPlatformActivity target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tv_right_text = null;
    target.tv_title = null;
    target.swipe_refresh_layout = null;
    target.empty = null;
    target.colse = null;
    target.et_search_aptitudes = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
  }
}
