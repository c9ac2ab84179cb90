/*
 * Binds MeFragment's views from a layout root and sends their clicks to the fragment, using Butter
 * Knife. The constructor looks up each id under source, writes 22 view fields on the target and
 * puts click listeners on eleven views, all of which call the single target.onClick. unbind undoes
 * both steps and may run only once. Four of the clickable views have no field on the target, so
 * they are kept here only so that their listeners can be removed later.
 */
package online.melvelor.worker.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Once it is null the binding has been released,
   * which is how a second unbind is detected.
   */
  private MeFragment target;

  /**
   * Clickable views kept only so that unbind can detach their listeners. Where a target field
   * exists, each is the same object as that field; walletView, zsView, workerLevView and
   * qiandaoView have no target field at all.
   */
  private View zxztView;
  private View lianxiView;
  private View settingView;
  private View headerIconView;
  private View rlHeaderView;
  private View rlFriendView;
  private View rlMessageView;
  private View walletView;
  private View zsView;
  private View workerLevView;
  private View qiandaoView;

  /**
   * Must run on the main thread. Each quoted description is used only in the exception Butter
   * Knife raises when the id is missing under source or the view has the wrong type. A layout
   * change that drops any of these ids therefore fails here, at binding time, rather than later
   * through a null field.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup so that one object can be cast into the target
    // field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_zxzt_me, "field 'zxzt' and method 'onClick'");
    target.zxzt = Utils.castView(view, R.id.rl_zxzt_me, "field 'zxzt'", RelativeLayout.class);
    zxztView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a double tap does not act twice. The check is shared by
    // all such listeners, so it also spans different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in this one handler along with the clicked view, so
        // target.onClick has to tell the eleven views apart by that argument.
        target.onClick(p0);
      }
    });
    target.tv_zxzt = Utils.findRequiredViewAsType(source, R.id.tv_zxzt_me, "field 'tv_zxzt'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.iv_select_me, "field 'select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_lianxi_me, "field 'lianxi' and method 'onClick'");
    target.lianxi = Utils.castView(view, R.id.iv_lianxi_me, "field 'lianxi'", ImageView.class);
    lianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_me, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.iv_setting_me, "field 'setting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_icon_me, "field 'header_icon' and method 'onClick'");
    target.header_icon = Utils.castView(view, R.id.iv_header_icon_me, "field 'header_icon'", ImageView.class);
    headerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yue = Utils.findRequiredViewAsType(source, R.id.tv_yue_me, "field 'yue'", TextView.class);
    target.tv_valid_state = Utils.findRequiredViewAsType(source, R.id.tv_valid_state, "field 'tv_valid_state'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view_valid_state = Utils.findRequiredView(source, R.id.view_valid_state, "field 'view_valid_state'");
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name_me, "field 'name'", TextView.class);
    target.tv_renzheng_state = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_state, "field 'tv_renzheng_state'", TextView.class);
    target.userpark = Utils.findRequiredViewAsType(source, R.id.tv_userpark_me, "field 'userpark'", TextView.class);
    target.exp = Utils.findRequiredViewAsType(source, R.id.tv_exp_me, "field 'exp'", TextView.class);
    target.next_exp = Utils.findRequiredViewAsType(source, R.id.tv_next_exp_me, "field 'next_exp'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar_me, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_header_me, "field 'rl_header_me' and method 'onClick'");
    target.rl_header_me = Utils.castView(view, R.id.rl_header_me, "field 'rl_header_me'", RelativeLayout.class);
    rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mark_me = Utils.findRequiredViewAsType(source, R.id.tv_mark_me, "field 'tv_mark_me'", TextView.class);
    target.iv_qiandao_me = Utils.findRequiredViewAsType(source, R.id.iv_qiandao_me, "field 'iv_qiandao_me'", ImageView.class);
    target.tv_qiandao_me = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_me, "field 'tv_qiandao_me'", TextView.class);
    target.tv_worker_lev = Utils.findRequiredViewAsType(source, R.id.tv_worker_lev, "field 'tv_worker_lev'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_friend_me, "field 'rl_friend_me' and method 'onClick'");
    target.rl_friend_me = Utils.castView(view, R.id.rl_friend_me, "field 'rl_friend_me'", RelativeLayout.class);
    rlFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_me, "field 'rl_message_me' and method 'onClick'");
    target.rl_message_me = Utils.castView(view, R.id.rl_message_me, "field 'rl_message_me'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only clickable. The description names just the method, no target
    // field is written, and the saved reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.rl_wallet_me, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zs_me, "method 'onClick'");
    zsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_worker_lev_me, "method 'onClick'");
    workerLevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao_me, "method 'onClick'");
    qiandaoView = view;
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
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 22 fields releases the target's hold on its views. Any fragment code that runs
    // after this sees null in them.
    target.zxzt = null;
    target.tv_zxzt = null;
    target.select = null;
    target.lianxi = null;
    target.setting = null;
    target.header_icon = null;
    target.yue = null;
    target.tv_valid_state = null;
    target.view_valid_state = null;
    target.name = null;
    target.tv_renzheng_state = null;
    target.userpark = null;
    target.exp = null;
    target.next_exp = null;
    target.progressbar = null;
    target.rl_header_me = null;
    target.tv_mark_me = null;
    target.iv_qiandao_me = null;
    target.tv_qiandao_me = null;
    target.tv_worker_lev = null;
    target.rl_friend_me = null;
    target.rl_message_me = null;

    // Each listener holds a reference to target, so it is removed before the saved view is
    // dropped. Otherwise a view that is still attached somewhere would keep the fragment reachable
    // and could still call onClick on it.
    zxztView.setOnClickListener(null);
    zxztView = null;
    lianxiView.setOnClickListener(null);
    lianxiView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    headerIconView.setOnClickListener(null);
    headerIconView = null;
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    rlFriendView.setOnClickListener(null);
    rlFriendView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    zsView.setOnClickListener(null);
    zsView = null;
    workerLevView.setOnClickListener(null);
    workerLevView = null;
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
  }
}
