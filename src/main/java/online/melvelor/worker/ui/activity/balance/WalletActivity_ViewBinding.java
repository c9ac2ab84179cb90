/*
 * Connects WalletActivity's annotated view fields and its nine click targets to views found under
 * a source view. For each one, the constructor looks up the required view, casts it into the
 * activity field where one exists, and attaches a debouncing listener that forwards to the
 * activity's onClick. The clickable views are also kept in this object's own fields. unbind clears
 * the activity's fields, then removes each listener and drops each kept view. It may run once,
 * since the first call nulls target and a second call throws IllegalStateException.
 */
package online.melvelor.worker.ui.activity.balance;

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

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind and used as the already-cleared marker.
   */
  private WalletActivity target;

  /**
   * The kept clickable views exist so unbind can detach their listeners. For the bill, recharge,
   * withdraw, password, record, freezing and credit rows, these fields are the only references,
   * since the activity has no field for them.
   */
  private View view2131297565;

  private View view2131298006;

  private View view2131297281;

  private View view2131296412;

  private View view2131297576;

  private View view2131297317;

  private View view2131297332;

  private View view2131297293;

  private View view2131297287;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches from the window's decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from another package's R class rather than the app's own, so the layout
    // must contain a view with that id.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    // The debouncing listener suppresses taps fired back to back, so a quick double tap does not
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_right_image = Utils.findRequiredViewAsType(source, R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    target.zhye = Utils.findRequiredViewAsType(source, R.id.zhye, "field 'zhye'", TextView.class);
    target.tv_withdrawable_cash = Utils.findRequiredViewAsType(source, R.id.tv_withdrawable_cash, "field 'tv_withdrawable_cash'", TextView.class);
    target.tv_freezing_amount = Utils.findRequiredViewAsType(source, R.id.tv_freezing_amount, "field 'tv_freezing_amount'", TextView.class);
    target.tv_credit_fund = Utils.findRequiredViewAsType(source, R.id.tv_credit_fund, "field 'tv_credit_fund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yhxxrz, "field 'yhxxrz' and method 'onClick'");
    target.yhxxrz = Utils.castView(view, R.id.yhxxrz, "field 'yhxxrz'", RelativeLayout.class);
    view2131298006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    // Views bound only for clicks use the plain lookup with no cast, and no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_bill_details, "method 'onClick'");
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onClick'");
    view2131297576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password_set, "method 'onClick'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_received_record, "method 'onClick'");
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freezing_details, "method 'onClick'");
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_credit_fund, "method 'onClick'");
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of these fields by the activity would throw a
    // NullPointerException.
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.iv_right_image = null;
    target.zhye = null;
    target.tv_withdrawable_cash = null;
    target.tv_freezing_amount = null;
    target.tv_credit_fund = null;
    target.yhxxrz = null;
    target.state = null;
    target.iv_state = null;

    // Removing each listener drops the anonymous listener's reference to the old activity held by
    // the view.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131298006.setOnClickListener(null);
    view2131298006 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131297576.setOnClickListener(null);
    view2131297576 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
  }
}
