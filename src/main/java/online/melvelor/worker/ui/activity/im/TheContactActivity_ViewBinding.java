package online.melvelor.worker.ui.activity.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

/**
 * Binds the search field, the tabs and the pager of TheContactActivity and its back click.
 */
public class TheContactActivity_ViewBinding implements Unbinder {
  private TheContactActivity target;

  private View titleBarLeftLayoutView;

  @UiThread
  public TheContactActivity_ViewBinding(TheContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheContactActivity_ViewBinding(final TheContactActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search_contact = Utils.findRequiredViewAsType(source, R.id.et_search_contact, "field 'et_search_contact'", EditText.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    titleBarLeftLayoutView = view;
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
    TheContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_search_contact = null;
    target.tab_layout = null;
    target.viewpager = null;

    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
  }
}
