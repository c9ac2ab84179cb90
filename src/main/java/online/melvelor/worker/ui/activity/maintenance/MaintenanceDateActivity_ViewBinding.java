/*
 * Binds the views of a MaintenanceDateActivity to its fields and sends clicks on four views to its
 * onClick, following ButterKnife's Unbinder contract. The constructor looks each view up under the
 * given root and casts it where a field takes it. For each clickable view it keeps the view in a
 * private field and attaches a listener. unbind undoes this later: it nulls the activity's fields
 * and detaches the same four listeners, and it may run only once.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class MaintenanceDateActivity_ViewBinding implements Unbinder {
  private MaintenanceDateActivity target;

  private View view2131297565;

  private View view2131297566;

  private View view2131296837;

  private View view2131296797;

  @UiThread
  public MaintenanceDateActivity_ViewBinding(MaintenanceDateActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set; a required view that is absent makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceDateActivity_ViewBinding(final MaintenanceDateActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click listener; keeping the view in view2131297565
    // lets unbind detach that listener later.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the view to the activity's onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.start_date = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'start_date'", TextView.class);
    target.end_date = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'end_date'", TextView.class);
    // The two date rows have no field on the activity; only their listeners are bound, so unbind
    // has nothing to clear on the target for them.
    view = Utils.findRequiredView(source, R.id.ll_start_date, "method 'onClick'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "method 'onClick'");
    view2131296797 = view;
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
    MaintenanceDateActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.start_date = null;
    target.end_date = null;

    // Removing each listener drops the anonymous listener's hold on the activity once the bindings
    // are released.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
