/*
 * Connects WalletControlActivity's view fields to the views in its layout and routes clicks from
 * seven of them to the activity's onClick. The constructor looks up every view by id, failing if
 * one is missing, and gives each clickable view a DebouncingOnClickListener. unbind undoes both
 * steps, so the activity's fields hold these views only between construction and unbind.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import online.melvelor.worker.view.ClearEditText;

public class WalletControlActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private WalletControlActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View titleBarLeftLayoutClickView;
  private View zfbidClickView;
  private View bankcardClickView;
  private View bankClickView;
  private View submitClickView;
  private View zfbClickView;
  private View wxClickView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  @UiThread
  public WalletControlActivity_ViewBinding(WalletControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletControlActivity_ViewBinding(final WalletControlActivity target, View source) {
    this.target = target;

    View view;
    // R here is the imported io.rong.imkit.R, so tv_title is looked up by that library's id,
    // matching the @BindView in the activity; every other view uses online.melvelor.worker.R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws with the quoted description if the id is absent, and castView then
    // checks that the view has the expected class.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, which filters very quick repeats but not two taps some time apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.zfbid, "field 'zfbid' and method 'onClick'");
    target.zfbid = Utils.castView(view, online.melvelor.worker.R.id.zfbid, "field 'zfbid'", TextView.class);
    zfbidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.bankcard, "field 'bankcard' and method 'onClick'");
    target.bankcard = Utils.castView(view, online.melvelor.worker.R.id.bankcard, "field 'bankcard'", TextView.class);
    bankcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three check icons are bound without listeners, because the activity only redraws them.
    target.check_zfb = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.check_zfb, "field 'check_zfb'", ImageView.class);
    target.check_bank = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.check_bank, "field 'check_bank'", ImageView.class);
    target.check_wx = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.check_wx, "field 'check_wx'", ImageView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, online.melvelor.worker.R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_price, "field 'tv_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.price, "field 'price'", ClearEditText.class);
    target.tv_zfb = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_zfb, "field 'tv_zfb'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_bank, "field 'tv_bank'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.zfb, "field 'zfb' and method 'onClick'");
    target.zfb = Utils.castView(view, online.melvelor.worker.R.id.zfb, "field 'zfb'", LinearLayout.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.wx, "field 'wx' and method 'onClick'");
    target.wx = Utils.castView(view, online.melvelor.worker.R.id.wx, "field 'wx'", LinearLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.bank, "field 'bank' and method 'onClick'");
    target.bank = Utils.castView(view, online.melvelor.worker.R.id.bank, "field 'bank'", LinearLayout.class);
    bankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. After this, the
   * activity's view fields are null, so nothing in it may touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalletControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.zfbid = null;
    target.bankcard = null;
    target.check_zfb = null;
    target.check_bank = null;
    target.check_wx = null;
    target.submit = null;
    target.tv_price = null;
    target.price = null;
    target.tv_zfb = null;
    target.tv_bank = null;
    target.zfb = null;
    target.wx = null;
    target.bank = null;

    // Removing the listeners drops each view's reference to the activity held by its anonymous
    // listener.
    titleBarLeftLayoutClickView.setOnClickListener(null);
    titleBarLeftLayoutClickView = null;
    zfbidClickView.setOnClickListener(null);
    zfbidClickView = null;
    bankcardClickView.setOnClickListener(null);
    bankcardClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    bankClickView.setOnClickListener(null);
    bankClickView = null;
  }
}
