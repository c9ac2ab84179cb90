/*
 * Looks up the views of UserInformationActivity under a root view, assigns them to the activity's
 * fields, and sends clicks on the eight rows in its @OnClick list to onClick; unbind reverses
 * both. Views that have only a click handler are kept in private fields here solely so that unbind
 * can clear their listeners. All lookups happen in the constructor, so the activity's fields can
 * be used only after it returns and until unbind.
 */
package online.melvelor.worker.ui.activity.me;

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

public class UserInformationActivity_ViewBinding implements Unbinder {
    private UserInformationActivity target;

    private View view7f090256;
    private View view7f0902d7;
    private View view7f090307;
    private View view7f090167;
    private View view7f0901c1;
    private View view7f0901f4;
    private View view7f0901fe;
    private View view7f0902a7;

    @UiThread
    public UserInformationActivity_ViewBinding(UserInformationActivity target) {
        // The decor view contains the content view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
        this.target = target;

        View view;
        // The id for tv_title comes from the io.rong.imkit R class, not the app's R, so the title
        // view must carry that library's id.
        target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
        // One lookup serves both the field and the listener; castView checks the type and throws
        // with the field description if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
        target.title_bar_left_layout = Utils.castView(view, R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
        // Kept apart from the activity's field because unbind nulls that field first and still
        // needs the view afterwards to remove its listener.
        view7f0902d7 = view;
        // Every listener forwards to the same onClick, which tells the rows apart by view id; the
        // debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nickname_information, "field 'nickname' and method 'onClick'");
        target.nickname = Utils.castView(view, R.id.rl_nickname_information, "field 'nickname'", RelativeLayout.class);
        view7f090256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one step, and throws if the id is missing
        // or the type differs.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name_information, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone_information, "field 'tv_phone'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age_information, "field 'tv_age'", TextView.class);
        target.tv_workage = Utils.findRequiredViewAsType(source, R.id.tv_workage_information, "field 'tv_workage'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description_information, "field 'tv_description'", TextView.class);
        target.tv_email_information = Utils.findRequiredViewAsType(source, R.id.tv_email_information, "field 'tv_email_information'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_age_information, "field 'rl_age_information' and method 'onClick'");
        target.rl_age_information = Utils.castView(view, R.id.rl_age_information, "field 'rl_age_information'", RelativeLayout.class);
        view7f090167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_sfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz_information, "field 'tv_sfz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sfz_information, "field 'rl_sfz_information' and method 'onClick'");
        target.rl_sfz_information = Utils.castView(view, R.id.rl_sfz_information, "field 'rl_sfz_information'", RelativeLayout.class);
        view7f0901f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_sfz2 = Utils.findRequiredViewAsType(source, R.id.tv_sfz2_information, "field 'tv_sfz2'", TextView.class);
        target.iv_renzheng = Utils.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'iv_renzheng'", ImageView.class);
        target.iv_name_hint = Utils.findRequiredViewAsType(source, R.id.iv_name_hint, "field 'iv_name_hint'", ImageView.class);
        // view and view2 are typed as plain View, so no cast is needed.
        target.view = Utils.findRequiredView(source, R.id.view_information, "field 'view'");
        target.view2 = Utils.findRequiredView(source, R.id.view2_information, "field 'view2'");
        // The phone, work-age, description and email rows have no field in the activity, only a
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_phone_information, "method 'onClick'");
        view7f0901fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_workage_information, "method 'onClick'");
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_description_information, "method 'onClick'");
        view7f0901c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email_information, "method 'onClick'");
        view7f0902a7 = view;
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
        // Copies target into a local before clearing this.target, so the nulling below still
        // reaches the activity while a repeated call throws.
        UserInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field; activity code that touches them after unbind gets a
        // NullPointerException.
        target.tv_title = null;
        target.title_bar_left_layout = null;
        target.nickname = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_age = null;
        target.tv_workage = null;
        target.tv_description = null;
        target.tv_email_information = null;
        target.rl_age_information = null;
        target.tv_sfz = null;
        target.rl_sfz_information = null;
        target.tv_sfz2 = null;
        target.iv_renzheng = null;
        target.iv_name_hint = null;
        target.view = null;
        target.view2 = null;

        // Removing the listeners breaks the reference from each view to the anonymous class that
        // holds the activity.
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f090256.setOnClickListener(null);
        view7f090256 = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
        view7f0901fe.setOnClickListener(null);
        view7f0901fe = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f0901c1.setOnClickListener(null);
        view7f0901c1 = null;
        view7f0902a7.setOnClickListener(null);
        view7f0902a7 = null;
    }
}
