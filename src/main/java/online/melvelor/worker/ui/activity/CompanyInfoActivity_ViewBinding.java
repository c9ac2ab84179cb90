/*
 * Binds the views of a CompanyInfoActivity layout into the activity's fields and sends clicks on
 * four of those views to the activity's single onClick(View) handler. Every lookup is required, so
 * the constructor must run after the activity's content view is set. unbind() reverses the work
 * exactly once: it clears the fields and detaches each listener it installed.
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

/**
 * Holds the target and each clicked view, so unbind() can detach exactly the listeners it set
 * without looking the views up again.
 */
public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  /**
   * Kept only so unbind() can remove this view's listener, and the same holds for the other three
   * click fields.
   */
  private View titleBarLeftLayoutClick;

  private View logoClick;

  private View jyfwClick;

  private View affirmClick;

  /**
   * Searches the whole window through its decor view, so it finds views only after the layout has
   * been inflated into the window.
   */
  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws when a view is missing or has the wrong type, so a layout that drops
   * one of these ids fails here instead of leaving a null field.
   */
  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is looked up through io.rong.imkit.R while the other ids come from
    // online.melvelor.worker.R. Both resolve to the same id only if the libraries' resources are
    // merged.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A clickable view is found once, cast for the field and kept in a click field, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutClick = view;
    // The debouncing base drops clicks that arrive while an earlier click is still being
    // dispatched, so a rapid double tap reaches onClick once; the activity tells the four views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.logo, "field 'logo' and method 'onClick'");
    target.logo = Utils.castView(view, online.melvelor.worker.R.id.logo, "field 'logo'", ImageView.class);
    logoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.jyfw, "field 'jyfw' and method 'onClick'");
    target.jyfw = Utils.castView(view, online.melvelor.worker.R.id.jyfw, "field 'jyfw'", RelativeLayout.class);
    jyfwClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_createperson = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_createperson, "field 'tv_createperson'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, online.melvelor.worker.R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    affirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Single use: a second call throws, because the first call has nulled target.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated call fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.logo = null;
    target.tv_name = null;
    target.jyfw = null;
    target.tv_createperson = null;
    target.tv_createtime = null;
    target.tv_affirm = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the activity.
    titleBarLeftLayoutClick.setOnClickListener(null);
    titleBarLeftLayoutClick = null;
    logoClick.setOnClickListener(null);
    logoClick = null;
    jyfwClick.setOnClickListener(null);
    jyfwClick = null;
    affirmClick.setOnClickListener(null);
    affirmClick = null;
  }
}
