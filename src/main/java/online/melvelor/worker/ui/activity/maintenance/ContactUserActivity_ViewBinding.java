/*
 * Binds ContactUserActivity's layout views into its fields and routes clicks on the back layout,
 * the send-message view and the submit view to the activity's onClick. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * reverses the work once, clearing the fields first and then the listeners.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class ContactUserActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private ContactUserActivity target;

  private View titleBarLeftLayoutView;

  /**
   * The send and submit views have no activity fields, so these references are the only way unbind
   * can reach them to detach their listeners.
   */
  private View sendMessageView;

  private View submitView;

  @UiThread
  public ContactUserActivity_ViewBinding(ContactUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUserActivity_ViewBinding(final ContactUserActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    // The title id is taken from the imkit library's R class; the layout must carry that id.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // The right title layout is bound as a field only and gets no click listener here.
    target.title_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    // Field names differ from the ids here, as with search for et_search_cua; the quoted name is
    // what the missing-view error reports.
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search_cua, "field 'search'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.nsv_content_cua, "field 'content'", NestedScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name_cua, "field 'name'", TextView.class);
    target.tv_phone_cua = Utils.findRequiredViewAsType(source, R.id.tv_phone_cua, "field 'tv_phone_cua'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name_cua, "field 'company_name'", TextView.class);
    target.company_code = Utils.findRequiredViewAsType(source, R.id.tv_company_code_cua, "field 'company_code'", TextView.class);
    target.company_boss = Utils.findRequiredViewAsType(source, R.id.tv_company_boss_cua, "field 'company_boss'", TextView.class);
    target.company_money = Utils.findRequiredViewAsType(source, R.id.tv_company_money_cua, "field 'company_money'", TextView.class);
    target.company_date = Utils.findRequiredViewAsType(source, R.id.tv_company_date_cua, "field 'company_date'", TextView.class);
    // Looked up without a cast because only the listener is needed; a missing id still throws,
    // naming the method.
    view = Utils.findRequiredView(source, R.id.tv_send_message_cua, "method 'onClick'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_cua, "method 'onClick'");
    submitView = view;
    // Debounced like the others, so a quick double tap on submit reaches onClick once and does not
    // send two contract edits.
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
    ContactUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.search = null;
    target.content = null;
    target.name = null;
    target.tv_phone_cua = null;
    target.company_name = null;
    target.company_code = null;
    target.company_boss = null;
    target.company_money = null;
    target.company_date = null;

    // Listeners are cleared after the fields, through the locally held views, so their closures
    // over the activity are released.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
