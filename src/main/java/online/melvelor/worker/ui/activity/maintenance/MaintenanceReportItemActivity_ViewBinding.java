/*
 * Looks up every widget the maintenance-report screen's activity uses inside a given view tree,
 * stores each one in a field on that activity, and routes clicks from sixteen of those widgets to
 * the activity's single onClick method. The constructor does all the binding in one pass, and
 * unbind later reverses it by nulling the activity's fields and detaching the listeners. The
 * activity and the sixteen clickable views are the state shared between the two methods, so unbind
 * works only on an instance whose constructor completed. Every clicked view is passed through
 * unchanged, so the activity must tell clicks apart by the view it receives.
 */
package online.melvelor.worker.ui.activity.maintenance;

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
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the bindings through
 * unbind once the views are no longer needed.
 */
public class MaintenanceReportItemActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set in the constructor and cleared in unbind, where a null
     * value marks the bindings as already released.
     */
    private MaintenanceReportItemActivity target;

    /**
     * Each of these sixteen fields keeps one clickable view so unbind can remove its listener,
     * including three views that have no matching field on the activity.
     */
    private View view2131297565;
    private View view2131297566;
    private View view2131296730;
    private View view2131297843;
    private View view2131296825;
    private View view2131296823;
    private View view2131296806;
    private View view2131296814;
    private View view2131296326;
    private View view2131297260;
    private View view2131297828;
    private View view2131296824;
    private View view2131297296;
    private View view2131297838;
    private View view2131296676;
    private View view2131297798;

    /**
     * Binds against the activity's window decor view, so it must run after the activity has set
     * its content; otherwise the lookups fail and throw.
     */
    @UiThread
    public MaintenanceReportItemActivity_ViewBinding(MaintenanceReportItemActivity target) {
        // Delegates to the two-argument constructor with the decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view so the same bindings can be applied to any tree that holds these
     * ids. It must run on the UI thread, as the annotation requires.
     */
    @UiThread
    public MaintenanceReportItemActivity_ViewBinding(final MaintenanceReportItemActivity target, View source) {
        // Stored before any lookup, so unbind can find the activity later; the listeners below
        // capture the final parameter instead of this field.
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the source tree or the view is
        // not of the given class; the quoted text only names the field in that error.
        target.title_bar_root_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_root_layout, "field 'title_bar_root_layout'", RelativeLayout.class);
        // Looked up untyped first so the same view can be both stored with its field type and
        // remembered here for listener removal.
        view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
        target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
        // Remembering the view is what lets unbind detach this listener; without it the listener
        // would keep a reference to the activity after unbinding.
        view2131297565 = view;
        // The debouncing listener drops rapid repeated clicks and forwards only the ones it lets
        // through to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick with the clicked view, so the activity
                // must branch on that view's id.
                target.onClick(v);
            }
        });
        // This id comes from the io.rong.imkit R class rather than the app's own R, so the layout
        // must contain a view carrying that id.
        target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        // Same pattern as the left title-bar layout: store the field, remember the view, attach a
        // click listener.
        view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "field 'title_bar_right_layout' and method 'onClick'");
        target.title_bar_right_layout = Utils.castView(view, R.id.title_bar_right_layout, "field 'title_bar_right_layout'", LinearLayout.class);
        view2131297566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Selector image; clicks on it go to the shared onClick like the others.
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
        target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
        view2131296730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a TextView, but it is also clickable and routed to onClick.
        view = Utils.findRequiredView(source, R.id.tv_systemname, "field 'tv_systemname' and method 'onClick'");
        target.tv_systemname = Utils.castView(view, R.id.tv_systemname, "field 'tv_systemname'", TextView.class);
        view2131297843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four layouts (replace, repair, maintain, other) are each clickable and all end in
        // the same onClick call.
        view = Utils.findRequiredView(source, R.id.ll_replace_mria, "field 'll_replace_mria' and method 'onClick'");
        target.ll_replace_mria = Utils.castView(view, R.id.ll_replace_mria, "field 'll_replace_mria'", LinearLayout.class);
        view2131296825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repair_mria, "field 'll_repair_mria' and method 'onClick'");
        target.ll_repair_mria = Utils.castView(view, R.id.ll_repair_mria, "field 'll_repair_mria'", LinearLayout.class);
        view2131296823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_maintain_mria, "field 'll_maintain_mria' and method 'onClick'");
        target.ll_maintain_mria = Utils.castView(view, R.id.ll_maintain_mria, "field 'll_maintain_mria'", LinearLayout.class);
        view2131296806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other_mria, "field 'll_other_mria' and method 'onClick'");
        target.ll_other_mria = Utils.castView(view, R.id.ll_other_mria, "field 'll_other_mria'", LinearLayout.class);
        view2131296814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Cost and detail rows bound without listeners, so the activity only reads or changes them
        // and never gets their clicks here.
        target.rl_equipment_cost = Utils.findRequiredViewAsType(source, R.id.rl_equipment_cost, "field 'rl_equipment_cost'", LinearLayout.class);
        target.ll_labor_cost = Utils.findRequiredViewAsType(source, R.id.ll_labor_cost, "field 'll_labor_cost'", LinearLayout.class);
        target.ll_pinpai = Utils.findRequiredViewAsType(source, R.id.ll_pinpai, "field 'll_pinpai'", LinearLayout.class);
        target.ll_xinghao = Utils.findRequiredViewAsType(source, R.id.ll_xinghao, "field 'll_xinghao'", LinearLayout.class);
        target.ll_shuliang = Utils.findRequiredViewAsType(source, R.id.ll_shuliang, "field 'll_shuliang'", LinearLayout.class);
        // Image list bound only as a RecyclerView; its adapter and layout manager are not set
        // here.
        target.image_recyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
        target.et_remart_mria = Utils.findRequiredViewAsType(source, R.id.et_remart_mria, "field 'et_remart_mria'", EditText.class);
        target.et_assetsname = Utils.findRequiredViewAsType(source, R.id.et_assetsname, "field 'et_assetsname'", EditText.class);
        // Despite its prefix this field is cast to EditText, so the layout must declare an
        // EditText or a subclass for this id, or castView throws.
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", EditText.class);
        target.tv_labor_cost = Utils.findRequiredViewAsType(source, R.id.tv_labor_cost, "field 'tv_labor_cost'", EditText.class);
        target.tv_equipment_cost = Utils.findRequiredViewAsType(source, R.id.tv_equipment_cost, "field 'tv_equipment_cost'", EditText.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", EditText.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", EditText.class);
        target.bz_num = Utils.findRequiredViewAsType(source, R.id.bz_num, "field 'bz_num'", TextView.class);
        // The rl, rgf and rl_tv layouts are bound as plain RelativeLayouts with no listener.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.rgf = Utils.findRequiredViewAsType(source, R.id.rgf, "field 'rgf'", RelativeLayout.class);
        target.rl_tv = Utils.findRequiredViewAsType(source, R.id.rl_tv, "field 'rl_tv'", RelativeLayout.class);
        target.bz_tv = Utils.findRequiredViewAsType(source, R.id.bz_tv, "field 'bz_tv'", TextView.class);
        // Clickable asset layout; the labels below it are bound separately and are not clickable
        // on their own.
        view = Utils.findRequiredView(source, R.id.assets_ll, "field 'assets_ll' and method 'onClick'");
        target.assets_ll = Utils.castView(view, R.id.assets_ll, "field 'assets_ll'", LinearLayout.class);
        view2131296326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.assets_name = Utils.findRequiredViewAsType(source, R.id.assets_name, "field 'assets_name'", TextView.class);
        target.tv_assets_type = Utils.findRequiredViewAsType(source, R.id.tv_assets_type, "field 'tv_assets_type'", TextView.class);
        target.searchname = Utils.findRequiredViewAsType(source, R.id.searchname, "field 'searchname'", TextView.class);
        target.tv_number_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_number_bianhao, "field 'tv_number_bianhao'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        // Report item row; clicks on the row itself reach onClick, while question_details below is
        // only a label.
        view = Utils.findRequiredView(source, R.id.report_item, "field 'report_item' and method 'onClick'");
        target.report_item = Utils.castView(view, R.id.report_item, "field 'report_item'", RelativeLayout.class);
        view2131297260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.question_details = Utils.findRequiredViewAsType(source, R.id.question_details, "field 'question_details'", TextView.class);
        // Despite its prefix this field is cast to LinearLayout, so the layout must use a
        // LinearLayout for this id.
        view = Utils.findRequiredView(source, R.id.tv_shebei_xinxi, "field 'tv_shebei_xinxi' and method 'onClick'");
        target.tv_shebei_xinxi = Utils.castView(view, R.id.tv_shebei_xinxi, "field 'tv_shebei_xinxi'", LinearLayout.class);
        view2131297828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_replace_or_install = Utils.findRequiredViewAsType(source, R.id.tv_replace_or_install, "field 'tv_replace_or_install'", TextView.class);
        // Cast to the app's BamAutoLineList view type, which the layout must use for this id.
        target.parms = Utils.findRequiredViewAsType(source, R.id.parms, "field 'parms'", BamAutoLineList.class);
        // Bound as a plain View with no cast, so any view class in the layout is accepted.
        target.parms_view = Utils.findRequiredView(source, R.id.parms_view, "field 'parms_view'");
        // Replacement asset layout, clickable; the _replace labels and icon after it are bound
        // without listeners.
        view = Utils.findRequiredView(source, R.id.ll_replace, "field 'll_replace' and method 'onClick'");
        target.ll_replace = Utils.castView(view, R.id.ll_replace, "field 'll_replace'", LinearLayout.class);
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.assets_name_replace = Utils.findRequiredViewAsType(source, R.id.assets_name_replace, "field 'assets_name_replace'", TextView.class);
        target.searchname_replace = Utils.findRequiredViewAsType(source, R.id.searchname_replace, "field 'searchname_replace'", TextView.class);
        target.tv_number_replace = Utils.findRequiredViewAsType(source, R.id.tv_number_replace, "field 'tv_number_replace'", TextView.class);
        target.tv_area_replace = Utils.findRequiredViewAsType(source, R.id.tv_area_replace, "field 'tv_area_replace'", TextView.class);
        target.tv_address_replace = Utils.findRequiredViewAsType(source, R.id.tv_address_replace, "field 'tv_address_replace'", TextView.class);
        target.icon_replace = Utils.findRequiredViewAsType(source, R.id.icon_replace, "field 'icon_replace'", ImageView.class);
        target.tv_ghf = Utils.findRequiredViewAsType(source, R.id.tv_ghf, "field 'tv_ghf'", TextView.class);
        // Clickable cost row whose label is tv_ghf above.
        view = Utils.findRequiredView(source, R.id.rl_ghf_cost, "field 'rl_ghf_cost' and method 'onClick'");
        target.rl_ghf_cost = Utils.castView(view, R.id.rl_ghf_cost, "field 'rl_ghf_cost'", LinearLayout.class);
        view2131297296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for its click: the activity has no field for this view, so this class holds
        // the only reference, used again in unbind.
        view = Utils.findRequiredView(source, R.id.tv_submit_mria, "method 'onClick'");
        view2131297838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same as the submit view: listener only, no field set on the activity.
        view = Utils.findRequiredView(source, R.id.iv_equiment_delete, "method 'onClick'");
        view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last of the three click-only views; it also goes to onClick.
        view = Utils.findRequiredView(source, R.id.tv_report_history, "method 'onClick'");
        view2131297798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it, as the annotation requires, so the activity
     * fields and listeners set here are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled before clearing, leaving the instance
        // marked released even while the clearing runs.
        MaintenanceReportItemActivity target = this.target;
        // A second call finds null and throws, so unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set so the activity no longer holds the view tree
        // through them.
        target.title_bar_root_layout = null;
        target.title_bar_left_layout = null;
        target.tv_title = null;
        target.tv_right_text = null;
        target.title_bar_right_layout = null;
        target.iv_select = null;
        target.tv_systemname = null;
        target.ll_replace_mria = null;
        target.ll_repair_mria = null;
        target.ll_maintain_mria = null;
        target.ll_other_mria = null;
        target.rl_equipment_cost = null;
        target.ll_labor_cost = null;
        target.ll_pinpai = null;
        target.ll_xinghao = null;
        target.ll_shuliang = null;
        target.image_recyclerview = null;
        target.et_remart_mria = null;
        target.et_assetsname = null;
        target.tv_number = null;
        target.tv_labor_cost = null;
        target.tv_equipment_cost = null;
        target.tv_unit = null;
        target.tv_brand = null;
        target.tv_version = null;
        target.bz_num = null;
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
        target.question_details = null;
        target.tv_shebei_xinxi = null;
        target.tv_replace_or_install = null;
        // Custom-typed and untyped views are cleared the same way as the rest.
        target.parms = null;
        target.parms_view = null;
        target.ll_replace = null;
        target.assets_name_replace = null;
        target.searchname_replace = null;
        target.tv_number_replace = null;
        target.tv_area_replace = null;
        target.tv_address_replace = null;
        target.icon_replace = null;
        target.tv_ghf = null;
        target.rl_ghf_cost = null;

        // Each stored view drops its listener before its field is nulled; the listeners capture
        // the activity, so this stops the views from keeping it alive.
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;
        view2131297843.setOnClickListener(null);
        view2131297843 = null;
        view2131296825.setOnClickListener(null);
        view2131296825 = null;
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131297260.setOnClickListener(null);
        view2131297260 = null;
        view2131297828.setOnClickListener(null);
        view2131297828 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131297296.setOnClickListener(null);
        view2131297296 = null;
        view2131297838.setOnClickListener(null);
        view2131297838 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        // The final stored view is cleared; after this the instance holds no view and no activity.
        view2131297798.setOnClickListener(null);
        view2131297798 = null;
    }
}
