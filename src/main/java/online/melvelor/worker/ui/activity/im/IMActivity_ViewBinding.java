/*
 * Binding is done once, in the constructor: each required view is looked up under the given root
 * and stored into a field of IMActivity. Three of them also get a debounced listener that passes
 * the click to IMActivity.onClick(). Each of those three views is also kept here, because unbind()
 * needs them to remove the listeners. unbind() then nulls the activity's fields and this object's
 * own references, and it works only once.
 */
package online.melvelor.worker.ui.activity.im;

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

/**
 * Binds the group chat screen's title bar and order card, and routes three clicks to
 * IMActivity.onClick().
 */
public class IMActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). When it is null, the bindings are already gone
   * and a second unbind() throws.
   */
  private IMActivity target;

  /**
   * Kept only so that unbind() can remove its listener. The same holds for the two fields below.
   */
  private View tvRightTextClick;

  private View titleBarLeftLayoutClick;

  private View llOrderImClick;

  @UiThread
  public IMActivity_ViewBinding(IMActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMActivity_ViewBinding(final IMActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field, stored for
    // unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextClick = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast double
    // tap reaches onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order_im, "field 'll_order_im' and method 'onClick'");
    target.ll_order_im = Utils.castView(view, R.id.ll_order_im, "field 'll_order_im'", LinearLayout.class);
    llOrderImClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order card's views use the ids time, title, address and number, and land in the *_order
    // fields.
    target.time_order = Utils.findRequiredViewAsType(source, R.id.time, "field 'time_order'", TextView.class);
    target.title_order = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_order'", TextView.class);
    target.address_order = Utils.findRequiredViewAsType(source, R.id.address, "field 'address_order'", TextView.class);
    target.number_order = Utils.findRequiredViewAsType(source, R.id.number, "field 'number_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMActivity target = this.target;
    // Calling unbind() twice fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.title_bar_left_layout = null;
    target.title_bar_right_layout = null;
    target.title_bar_root_layout = null;
    target.ll_order_im = null;
    target.time_order = null;
    target.title_order = null;
    target.address_order = null;
    target.number_order = null;

    // The listeners are removed after the fields are nulled, so the views no longer hold anonymous
    // classes that point at the activity.
    tvRightTextClick.setOnClickListener(null);
    tvRightTextClick = null;
    titleBarLeftLayoutClick.setOnClickListener(null);
    titleBarLeftLayoutClick = null;
    llOrderImClick.setOnClickListener(null);
    llOrderImClick = null;
  }
}
