/*
 * Binds the bank-card screen's twelve view fields by resource id and routes clicks on the back
 * layout and the Save text to the activity's onClick through debouncing listeners. unbind nulls
 * every field, detaches both listeners and throws if called twice.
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

public class UpdateBankCardActivity_ViewBinding implements Unbinder {
  private UpdateBankCardActivity target;

  private View title_bar_left_layout_view;

  private View tv_bank_card_binding_view;

  @UiThread
  public UpdateBankCardActivity_ViewBinding(UpdateBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBankCardActivity_ViewBinding(final UpdateBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The imported R is the library's, so tv_title resolves from it, while every other id is
    // qualified with the app's own R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // These views serve as both a field and a click target: findRequiredView fetches once,
    // castView checks the type, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    title_bar_left_layout_view = view;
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
    tv_bank_card_binding_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bank_image = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.iv_bank_image, "field 'iv_bank_image'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // Bound as a field only; no listener is set, so clicks on it do nothing here.
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    target.et_bank_username = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_bank_username, "field 'et_bank_username'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_bank_card = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_bank_card, "field 'et_bank_card'", BankCardNumEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.title_bar_left_layout = null;
    target.ll_bank_detail = null;
    target.tv_bank_detail = null;
    target.tv_bank_card_binding = null;
    target.iv_bank_image = null;
    target.tv_hint = null;
    target.title_bar_right_layout = null;
    target.et_bank_username = null;
    target.et_phone = null;
    target.et_bank_card = null;

    // Only the two views that got listeners need them cleared.
    title_bar_left_layout_view.setOnClickListener(null);
    title_bar_left_layout_view = null;
    tv_bank_card_binding_view.setOnClickListener(null);
    tv_bank_card_binding_view = null;
  }
}
