/*
 * Fills EmpowerActivity's ten bound fields with views found under the activity's decor view. It
 * gives the two title-bar layouts and the three permission rows debouncing click listeners that
 * call the activity's onClick. unbind clears the fields and removes those five listeners, and a
 * second call throws.
 */
package online.melvelor.worker.ui.activity;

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

import io.rong.imkit.R;

public class EmpowerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null value is used to detect a second call.
   */
  private EmpowerActivity target;

  /**
   * Each of the five view fields keeps one clickable view so unbind can detach its listener. They
   * hold, in order, the left layout, the right layout, jdqx, glqx and wxqx.
   */
  private View view2131297565;

  private View view2131297566;

  private View view2131296754;

  private View view2131296589;

  private View view2131298000;

  @UiThread
  public EmpowerActivity_ViewBinding(EmpowerActivity target) {
    // The one-argument constructor uses the window decor view as the search root, so the layout
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpowerActivity_ViewBinding(final EmpowerActivity target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup throws when the id is absent from the layout or the view has the wrong
    // type, so a layout change that drops a view fails here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // Clicks go through DebouncingOnClickListener, which filters rapid repeated clicks before
    // calling the shared onClick. That method tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // Unlike the binding for the email screen, this right layout is also stored in a field on the
    // activity.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click on this row toggles the amount 2 in the activity's sum. The glqx and wxqx rows below
    // do the same for 4 and 1.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.jdqx, "field 'jdqx' and method 'onClick'");
    target.jdqx = Utils.castView(view, online.melvelor.worker.R.id.jdqx, "field 'jdqx'", RelativeLayout.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image views get no listener, because only the surrounding rows are clickable.
    target.jdqx_iv = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.jdqx_iv, "field 'jdqx_iv'", ImageView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.glqx, "field 'glqx' and method 'onClick'");
    target.glqx = Utils.castView(view, online.melvelor.worker.R.id.glqx, "field 'glqx'", RelativeLayout.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.glqx_iv = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.glqx_iv, "field 'glqx_iv'", ImageView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.wxqx, "field 'wxqx' and method 'onClick'");
    target.wxqx = Utils.castView(view, online.melvelor.worker.R.id.wxqx, "field 'wxqx'", RelativeLayout.class);
    view2131298000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxqx_iv = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.wxqx_iv, "field 'wxqx_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpowerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.jdqx = null;
    target.jdqx_iv = null;
    target.glqx = null;
    target.glqx_iv = null;
    target.wxqx = null;
    target.wxqx_iv = null;

    // Every listener is removed and its holder nulled, so no view keeps a reference back to the
    // activity.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131298000.setOnClickListener(null);
    view2131298000 = null;
  }
}
