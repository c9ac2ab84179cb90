/*
 * Connects BankCardActivity's view fields to views found under a root view, and routes clicks on
 * the right text, the back layout and the bind button to the activity's onClick. The constructor
 * looks up every view as required and casts it to its field type. Clickable views are also kept
 * here so unbind can detach their listeners. unbind nulls the fields, clears the listeners and may
 * run only once.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import online.melvelor.worker.view.BankCardNumEditText;

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity is held until unbind; null means the bindings were already cleared.
   */
  private BankCardActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their click listeners.
   */
  private View rightTextView;

  private View titleBarLeftLayoutView;

  private View bankCardBindingView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // The window's decor view is the search root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    // The title id comes from io.rong.imkit.R, matching the activity's BindView. All other ids use
    // the app's own R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    rightTextView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bank_detail = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.ll_bank_detail, "field 'll_bank_detail'", LinearLayout.class);
    target.tv_bank_detail = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_bank_detail, "field 'tv_bank_detail'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_bank_card_binding, "field 'tv_bank_card_binding' and method 'onClick'");
    target.tv_bank_card_binding = Utils.castView(view, online.melvelor.worker.R.id.tv_bank_card_binding, "field 'tv_bank_card_binding'", TextView.class);
    bankCardBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bank_image = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_bank_image, "field 'iv_bank_image'", ImageView.class);
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.et_bank_username = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_bank_username, "field 'et_bank_username'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_bank_card = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_bank_card, "field 'et_bank_card'", BankCardNumEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.title_bar_left_layout = null;
    target.ll_bank_detail = null;
    target.tv_bank_detail = null;
    target.tv_bank_card_binding = null;
    target.iv_bank_image = null;
    target.title_bar_right_layout = null;
    target.et_bank_username = null;
    target.et_phone = null;
    target.et_bank_card = null;

    // Listeners are removed so the views stop referencing the activity through the click
    // callbacks.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    bankCardBindingView.setOnClickListener(null);
    bankCardBindingView = null;
  }
}
