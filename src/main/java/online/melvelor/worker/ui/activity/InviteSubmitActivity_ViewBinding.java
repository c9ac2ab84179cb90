/*
 * Connects InviteSubmitActivity's annotated fields to the views of its layout and routes their
 * clicks to its onClick. The constructor looks up each id in the source view, casts it to the
 * field's type and stores it on the activity. For the six clickable views it also keeps the view
 * in its own field and attaches a debouncing listener. unbind reverses both steps and may run only
 * once, since a second call finds target null and throws.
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

import online.melvelor.worker.R;

public class InviteSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private InviteSubmitActivity target;

  /**
   * Each of these fields keeps one clicked view so that unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View view2131297565;

  private View view2131296449;

  private View view2131297997;

  private View view2131297973;

  private View view2131297007;

  private View view2131297006;

  /**
   * Uses the window's decor view as the root, so every bound id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public InviteSubmitActivity_ViewBinding(InviteSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteSubmitActivity_ViewBinding(final InviteSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails here at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A clickable view is found once and then cast separately, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two title-bar views are bound but get no listener here.
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.qr_iv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qr_iv'", ImageView.class);
    target.skipurl = Utils.findRequiredViewAsType(source, R.id.skipurl, "field 'skipurl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onClick'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", RelativeLayout.class);
    view2131297997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wb, "field 'wb' and method 'onClick'");
    target.wb = Utils.castView(view, R.id.wb, "field 'wb'", RelativeLayout.class);
    view2131297973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", RelativeLayout.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq, "field 'pyq' and method 'onClick'");
    target.pyq = Utils.castView(view, R.id.pyq, "field 'pyq'", RelativeLayout.class);
    view2131297006 = view;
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
    InviteSubmitActivity target = this.target;
    // A second unbind call stops here instead of working on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.qr_iv = null;
    target.skipurl = null;
    target.copy = null;
    target.wx = null;
    target.wb = null;
    target.qq = null;
    target.pyq = null;

    // Listeners are detached through the kept views, because the activity's own fields were
    // already nulled above.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131297997.setOnClickListener(null);
    view2131297997 = null;
    view2131297973.setOnClickListener(null);
    view2131297973 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
  }
}
