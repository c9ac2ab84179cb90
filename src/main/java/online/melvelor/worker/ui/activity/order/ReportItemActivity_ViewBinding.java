/*
 * Looks up every view the report item screen needs, stores each one in a field of the activity,
 * and sends clicks on fifteen of those views to the activity's single onClick(View) method. The
 * constructor does all lookups and listener wiring in one pass over the given root view, so the
 * layout must already be inflated before it runs. unbind() undoes both halves: it nulls the
 * activity's view fields and detaches every click listener. The two halves share the target
 * reference and the fifteen saved click views. unbind() may run only once per binding.
 */
package online.melvelor.worker.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;
import online.melvelor.worker.view.BamAutoLineList;

/**
 * Holds the activity and each view that got a listener, so that unbind() can later reach exactly
 * those objects without looking anything up again.
 */
public class ReportItemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null; unbind() treats null as the
   * sign that the bindings were already cleared.
   */
  private ReportItemActivity target;

  /**
   * Each of these fields keeps the view that received a click listener, so unbind() can call
   * setOnClickListener(null) on it even when the activity has no field for that view.
   */
  private View titleBarLeftLayoutClickView;
  private View titleBarRightLayoutClickView;
  private View selectClickView;
  private View tvSystemnameClickView;
  private View updateClickView;
  private View wxClickView;
  private View llOtherMriaClickView;
  private View byClickView;
  private View ghfClickView;
  private View assetsLlClickView;
  private View reportItemClickView;
  private View tvShebeiXinxiClickView;
  private View llReplaceClickView;
  private View ivEquimentDeleteClickView;
  /**
   * Together with ivEquimentDeleteClickView, this is the only reference the binding keeps to its
   * view, because the activity has no field for either one.
   */
  private View tvReportHistoryClickView;

  /**
   * Binds against the whole window, so every id is searched under the decor view; call it on the
   * UI thread after setContentView, or the lookups fail.
   */
  @UiThread
  public ReportItemActivity_ViewBinding(ReportItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are searched under source, in the order written; the first missing id or wrong type
   * throws, and the views bound up to that point stay set on the target.
   */
  @UiThread
  public ReportItemActivity_ViewBinding(final ReportItemActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the result of findRequiredView until the view is
    // cast, saved and given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException that includes the quoted description
    // when the id is absent or the view is not of the given class.
    target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
    // The id comes from a different resource class than the app's own R, so the layout must
    // contain a view with that library id rather than an app-defined one.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, because the untyped view is
    // also needed to save it and attach the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    // Saved before the listener is attached, so unbind() has this same view object to detach from.
    titleBarLeftLayoutClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on only on the next main-thread post, so two fast taps on any of these views run onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the activity must tell the source apart by the
        // view passed in, usually by its id.
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
    target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
    titleBarRightLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same five-step pattern repeats for each clickable view: find, cast into the field, save,
    // attach a listener, forward to onClick.
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_systemname, "field 'tv_systemname' and method 'onClick'");
    target.tv_systemname = Utils.castView(view, R.id.tv_systemname, "field 'tv_systemname'", TextView.class);
    tvSystemnameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", LinearLayout.class);
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are bound in one call and never saved in the binding, so
    // unbind() only nulls their fields on the activity.
    target.iv_gh = Utils.findRequiredViewAsType(source, R.id.iv_gh, "field 'iv_gh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onClick'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", LinearLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_mria, "field 'll_other_mria' and method 'onClick'");
    target.ll_other_mria = Utils.castView(view, R.id.ll_other_mria, "field 'll_other_mria'", LinearLayout.class);
    llOtherMriaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.by, "field 'by' and method 'onClick'");
    target.by = Utils.castView(view, R.id.by, "field 'by'", LinearLayout.class);
    byClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_by = Utils.findRequiredViewAsType(source, R.id.iv_by, "field 'iv_by'", ImageView.class);
    // These ids are cast to EditText even though their names begin with tv_, so the layout must
    // declare them as EditText or a subclass, or the cast throws.
    target.tv_assetsname = Utils.findRequiredViewAsType(source, R.id.tv_assetsname, "field 'tv_assetsname'", EditText.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_pp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tv_pp'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ghf, "field 'ghf' and method 'onClick'");
    target.ghf = Utils.castView(view, R.id.ghf, "field 'ghf'", RelativeLayout.class);
    ghfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ghf = Utils.findRequiredViewAsType(source, R.id.tv_ghf, "field 'tv_ghf'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", RelativeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", EditText.class);
    // Also left as an uncast View; the activity can use only View methods on it unless it casts
    // the field itself.
    target.pview = Utils.findRequiredView(source, R.id.pview, "field 'pview'");
    target.tv_rgf = Utils.findRequiredViewAsType(source, R.id.tv_rgf, "field 'tv_rgf'", EditText.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", EditText.class);
    target.bz_num = Utils.findRequiredViewAsType(source, R.id.bz_num, "field 'bz_num'", TextView.class);
    target.update_view = Utils.findRequiredViewAsType(source, R.id.update_view, "field 'update_view'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.unitview = Utils.findRequiredViewAsType(source, R.id.unitview, "field 'unitview'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rgf = Utils.findRequiredViewAsType(source, R.id.rgf, "field 'rgf'", RelativeLayout.class);
    target.rl_tv = Utils.findRequiredViewAsType(source, R.id.rl_tv, "field 'rl_tv'", RelativeLayout.class);
    target.bz_tv = Utils.findRequiredViewAsType(source, R.id.bz_tv, "field 'bz_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.assets_ll, "field 'assets_ll' and method 'onClick'");
    target.assets_ll = Utils.castView(view, R.id.assets_ll, "field 'assets_ll'", LinearLayout.class);
    assetsLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.assets_name = Utils.findRequiredViewAsType(source, R.id.assets_name, "field 'assets_name'", TextView.class);
    target.tv_assets_type = Utils.findRequiredViewAsType(source, R.id.tv_assets_type, "field 'tv_assets_type'", TextView.class);
    target.searchname = Utils.findRequiredViewAsType(source, R.id.searchname, "field 'searchname'", TextView.class);
    target.tv_number_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_number_bianhao, "field 'tv_number_bianhao'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.report_item, "field 'report_item' and method 'onClick'");
    target.report_item = Utils.castView(view, R.id.report_item, "field 'report_item'", RelativeLayout.class);
    reportItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_replace_or_install = Utils.findRequiredViewAsType(source, R.id.tv_replace_or_install, "field 'tv_replace_or_install'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.question_details = Utils.findRequiredViewAsType(source, R.id.question_details, "field 'question_details'", TextView.class);
    // The RecyclerView is only found here; setting its adapter and layout manager is left to the
    // activity.
    target.image_recyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
    target.parms_view = Utils.findRequiredView(source, R.id.parms_view, "field 'parms_view'");
    // A custom view class from the app; the layout entry for this id must be that class or a
    // subclass, or the cast fails.
    target.parms = Utils.findRequiredViewAsType(source, R.id.parms, "field 'parms'", BamAutoLineList.class);
    view = Utils.findRequiredView(source, R.id.tv_shebei_xinxi, "field 'tv_shebei_xinxi' and method 'onClick'");
    target.tv_shebei_xinxi = Utils.castView(view, R.id.tv_shebei_xinxi, "field 'tv_shebei_xinxi'", LinearLayout.class);
    tvShebeiXinxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replace, "field 'll_replace' and method 'onClick'");
    target.ll_replace = Utils.castView(view, R.id.ll_replace, "field 'll_replace'", LinearLayout.class);
    llReplaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.assets_name_replace = Utils.findRequiredViewAsType(source, R.id.assets_name_replace, "field 'assets_name_replace'", TextView.class);
    target.searchname_replace = Utils.findRequiredViewAsType(source, R.id.searchname_replace, "field 'searchname_replace'", TextView.class);
    target.tv_number_replace = Utils.findRequiredViewAsType(source, R.id.tv_number_replace, "field 'tv_number_replace'", TextView.class);
    target.tv_area_replace = Utils.findRequiredViewAsType(source, R.id.tv_area_replace, "field 'tv_area_replace'", TextView.class);
    target.tv_address_replace = Utils.findRequiredViewAsType(source, R.id.tv_address_replace, "field 'tv_address_replace'", TextView.class);
    target.icon_replace = Utils.findRequiredViewAsType(source, R.id.icon_replace, "field 'icon_replace'", ImageView.class);
    // This view is only a click source with no field on the activity, so the description names
    // just the method, and the saved view is the only reference left to clear it later.
    view = Utils.findRequiredView(source, R.id.iv_equiment_delete, "method 'onClick'");
    ivEquimentDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, so if an earlier required view is missing this listener is never attached and
    // the constructor throws before reaching it.
    view = Utils.findRequiredView(source, R.id.tv_report_history, "method 'onClick'");
    tvReportHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind() must call this implementation, because only it nulls the
   * target's fields and removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so it can be cleared at once, while the rest of the method keeps
    // working on the local.
    ReportItemActivity target = this.target;
    // A second unbind() call finds null here and throws, instead of failing later on the click
    // view fields, which were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding no longer holds the activity.
    this.target = null;

    // Nulling the fields lets the activity's views be collected once it drops them; any use of
    // these fields after unbind() throws NullPointerException.
    target.title_bar_root_layout = null;
    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.title_bar_right_layout = null;
    target.select = null;
    target.tv_systemname = null;
    target.update = null;
    target.iv_gh = null;
    target.wx = null;
    target.ll_other_mria = null;
    target.iv_wx = null;
    target.by = null;
    target.iv_by = null;
    target.tv_assetsname = null;
    target.view = null;
    target.tv_pp = null;
    target.tv_type = null;
    target.ghf = null;
    target.tv_ghf = null;
    target.price = null;
    target.tv_price = null;
    target.pview = null;
    target.tv_rgf = null;
    target.bz = null;
    target.bz_num = null;
    target.update_view = null;
    target.submit = null;
    target.unitview = null;
    target.tv_number = null;
    target.rl = null;
    target.rgf = null;
    target.rl_tv = null;
    target.bz_tv = null;
    target.assets_ll = null;
    target.assets_name = null;
    target.tv_assets_type = null;
    target.searchname = null;
    target.tv_number_bianhao = null;
    target.tv_area = null;
    target.tv_address = null;
    target.icon = null;
    target.report_item = null;
    target.tv_replace_or_install = null;
    target.iv_right = null;
    target.question_details = null;
    target.image_recyclerview = null;
    target.parms_view = null;
    target.parms = null;
    target.tv_shebei_xinxi = null;
    target.ll_replace = null;
    target.assets_name_replace = null;
    target.searchname_replace = null;
    target.tv_number_replace = null;
    target.tv_area_replace = null;
    target.tv_address_replace = null;
    target.icon_replace = null;

    // Each listener holds the final target, so removing the listener is what stops a view that
    // outlives the activity from keeping the activity alive.
    titleBarLeftLayoutClickView.setOnClickListener(null);
    titleBarLeftLayoutClickView = null;
    titleBarRightLayoutClickView.setOnClickListener(null);
    titleBarRightLayoutClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
    tvSystemnameClickView.setOnClickListener(null);
    tvSystemnameClickView = null;
    updateClickView.setOnClickListener(null);
    updateClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    llOtherMriaClickView.setOnClickListener(null);
    llOtherMriaClickView = null;
    byClickView.setOnClickListener(null);
    byClickView = null;
    ghfClickView.setOnClickListener(null);
    ghfClickView = null;
    assetsLlClickView.setOnClickListener(null);
    assetsLlClickView = null;
    reportItemClickView.setOnClickListener(null);
    reportItemClickView = null;
    tvShebeiXinxiClickView.setOnClickListener(null);
    tvShebeiXinxiClickView = null;
    llReplaceClickView.setOnClickListener(null);
    llReplaceClickView = null;
    // Cleared like the others even though the activity never had a field for this view, because
    // its listener still refers to the activity.
    ivEquimentDeleteClickView.setOnClickListener(null);
    ivEquimentDeleteClickView = null;
    // Last of the fifteen; nulling the saved view lets the binding itself let go of the view once
    // the listener is gone.
    tvReportHistoryClickView.setOnClickListener(null);
    tvReportHistoryClickView = null;
  }
}
