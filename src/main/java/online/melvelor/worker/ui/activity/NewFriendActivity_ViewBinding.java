/*
 * Binds a NewFriendActivity to its layout: it writes the title text, both title-bar layouts, the
 * RecyclerView and the empty-state layout into its fields. It routes clicks on the back layout and
 * the add-friends view to the activity's onClick. The add-friends view is bound for its click only
 * and is stored in no activity field. unbind nulls the fields, detaches both listeners and throws
 * IllegalStateException on a second call.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class NewFriendActivity_ViewBinding implements Unbinder {
  private NewFriendActivity target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131297565;

  private View view2131296305;

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendActivity_ViewBinding(final NewFriendActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_empty_mla = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_empty_mla, "field 'll_empty_mla'", LinearLayout.class);
    // The string names only the method, since this view fills no field; the view still must exist
    // or binding fails.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.addfriends, "method 'onClick'");
    view2131296305 = view;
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
    NewFriendActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.recyclerview = null;
    target.ll_empty_mla = null;

    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
