/*
 * Wires the views of LoginActivity's layout into its fields and routes clicks on seven of them to
 * the activity's single onClick handler. The constructor looks each id up under a source view and
 * assigns the typed result to the activity's package-visible fields. Every clickable view is also
 * kept in a private field of this binding. unbind reverses this: it nulls the activity's fields
 * and detaches each stored click listener. It may run only once per binding, since a second call
 * finds the target already cleared.
 */
package online.melvelor.worker.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private LoginActivity target;

  /**
   * Each of the seven View fields below holds one clickable view so unbind can detach its
   * listener. Four of them (login_qq, rl_rong_group, rl_rong_private, tv_login_user_protocol) have
   * no activity field, so these fields are the only references kept to them.
   */
  private View btnLoginView;

  private View loginWxView;

  private View getvcView;

  private View loginQqView;

  private View rlRongGroupView;

  private View rlRongPrivateView;

  private View tvLoginUserProtocolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. The window must already hold the inflated layout when this runs, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw IllegalStateException when the id is absent or the
    // view has another type. The quoted text names the field or method and ends up in that
    // message.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // For views that also take a click, lookup and cast are split so the untyped view can be
    // stored in btnLoginView and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    btnLoginView = view;
    // Every listener in this constructor forwards to the same target.onClick, so that method must
    // tell the seven sources apart by view id. The debouncing base class swallows rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logo_rl = Utils.findRequiredViewAsType(source, R.id.logo_rl, "field 'logo_rl'", RelativeLayout.class);
    target.rl_login = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    target.tv_wx_login = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'tv_wx_login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'login_wx' and method 'onClick'");
    target.login_wx = Utils.castView(view, R.id.login_wx, "field 'login_wx'", ImageView.class);
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout ids and field names differ here: phone and password feed the password-login fields,
    // while phone2 and password2 feed the code-login fields.
    target.tv_passwordlogin_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tv_passwordlogin_phone'", EditText.class);
    target.tv_passwordlogin_password = Utils.findRequiredViewAsType(source, R.id.password, "field 'tv_passwordlogin_password'", EditText.class);
    target.tv_codelogin_phone = Utils.findRequiredViewAsType(source, R.id.phone2, "field 'tv_codelogin_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getvc, "field 'getvc' and method 'onClick'");
    target.getvc = Utils.castView(view, R.id.getvc, "field 'getvc'", TextView.class);
    getvcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_codelogin_code = Utils.findRequiredViewAsType(source, R.id.password2, "field 'tv_codelogin_code'", EditText.class);
    target.login_type_1 = Utils.findRequiredViewAsType(source, R.id.login_type_1, "field 'login_type_1'", RelativeLayout.class);
    target.login_type_2 = Utils.findRequiredViewAsType(source, R.id.login_type_2, "field 'login_type_2'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted; the same holds
    // for view_rong_private.
    target.view_rong_group = Utils.findRequiredView(source, R.id.view_rong_group, "field 'view_rong_group'");
    target.tv_rong_group = Utils.findRequiredViewAsType(source, R.id.tv_rong_group, "field 'tv_rong_group'", TextView.class);
    target.view_rong_private = Utils.findRequiredView(source, R.id.view_rong_private, "field 'view_rong_private'");
    target.tv_rong_private = Utils.findRequiredViewAsType(source, R.id.tv_rong_private, "field 'tv_rong_private'", TextView.class);
    target.main_view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main_view'", RelativeLayout.class);
    // From here on, views are bound only for their clicks. The description names just the method,
    // and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rong_group, "method 'onClick'");
    rlRongGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rong_private, "method 'onClick'");
    rlRongPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_user_protocol, "method 'onClick'");
    tvLoginUserProtocolView = view;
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
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else means a second unbind fails fast at the check above
    // instead of touching stale fields.
    this.target = null;

    target.rl = null;
    target.btn_login = null;
    target.logo_rl = null;
    target.rl_login = null;
    target.tv_wx_login = null;
    target.login_wx = null;
    target.tv_passwordlogin_phone = null;
    target.tv_passwordlogin_password = null;
    target.tv_codelogin_phone = null;
    target.getvc = null;
    target.tv_codelogin_code = null;
    target.login_type_1 = null;
    target.login_type_2 = null;
    target.view_rong_group = null;
    target.tv_rong_group = null;
    target.view_rong_private = null;
    target.tv_rong_private = null;
    target.main_view = null;

    // Listeners are removed through the stored views, not the target's fields. Those fields were
    // just nulled, and four of the clickable views never had a target field.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    getvcView.setOnClickListener(null);
    getvcView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    rlRongGroupView.setOnClickListener(null);
    rlRongGroupView = null;
    rlRongPrivateView.setOnClickListener(null);
    rlRongPrivateView = null;
    tvLoginUserProtocolView.setOnClickListener(null);
    tvLoginUserProtocolView = null;
  }
}
