/*
 * Connects CashWithdrawalActivity's view fields to views found under a root view. It routes clicks
 * on withdraw-all, bind-card, confirm and both title-bar areas to the activity's onClick through
 * debouncing listeners. The single-argument constructor uses the activity window's decor view as
 * that root. unbind clears the fields, removes each listener and drops the activity reference; it
 * may run once, and a second call throws IllegalStateException.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a null here is what marks the bindings as already cleared.
   */
  private CashWithdrawalActivity target;

  /**
   * Each saved clickable view lets unbind remove its listener, since those listeners reference the
   * activity.
   */
  private View view7f0904de;

  private View view7f0904ed;

  private View view7f090279;

  private View view7f090278;

  private View view7f0904df;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing under source or the view has the wrong
    // type; the quoted string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_cash_withdrawal_money = Utils.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_money, "field 'tv_cash_withdrawal_money'", TextView.class);
    // Views that also have a click handler are found first as a plain View and then cast, so the
    // same object can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_all, "field 'tv_withdrawal_all' and method 'onClick'");
    target.tv_withdrawal_all = Utils.castView(view, R.id.tv_withdrawal_all, "field 'tv_withdrawal_all'", TextView.class);
    view7f0904de = view;
    // The debouncing listener drops a repeated click that arrives before the previous one was
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bank_detail_cash = Utils.findRequiredViewAsType(source, R.id.tv_bank_detail_cash, "field 'tv_bank_detail_cash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_bind, "field 'tv_cash_bind' and method 'onClick'");
    target.tv_cash_bind = Utils.castView(view, R.id.tv_cash_bind, "field 'tv_cash_bind'", TextView.class);
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_drawal, "field 'tv_cash_drawal' and method 'onClick'");
    target.tv_cash_drawal = Utils.castView(view, R.id.tv_cash_drawal, "field 'tv_cash_drawal'", TextView.class);
    view7f0904df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bank_cash = Utils.findRequiredViewAsType(source, R.id.iv_bank_cash, "field 'iv_bank_cash'", ImageView.class);
    target.iv_right_image = Utils.findRequiredViewAsType(source, R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    // The title-bar areas have no field in the activity, only a click binding.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "method 'onClick'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "method 'onClick'");
    view7f090278 = view;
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
    CashWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_cash_withdrawal_money = null;
    target.tv_withdrawal_all = null;
    target.tv_bank_detail_cash = null;
    target.tv_cash_bind = null;
    target.tv_cash_drawal = null;
    target.iv_bank_cash = null;
    target.iv_right_image = null;
    target.et_money = null;

    // Listeners are removed as well as fields cleared, because each anonymous listener keeps the
    // activity reachable through target.
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
  }
}
