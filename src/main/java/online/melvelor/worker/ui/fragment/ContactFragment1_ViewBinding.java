package online.melvelor.worker.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

/**
 * Binds the fragment's views and click handlers; unbind detaches them.
 */
public class ContactFragment1_ViewBinding implements Unbinder {
    private ContactFragment1 target;

    /**
     * These three fields keep the clickable views so unbind can remove their listeners.
     */
    private View view2131297350;

    private View view2131297656;

    private View view2131297488;

    @UiThread
    public ContactFragment1_ViewBinding(final ContactFragment1 target, View source) {
        this.target = target;

        View view;
        // Each required view must exist in the layout with the expected type, otherwise binding
        // fails with the quoted field name.
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.rl_switch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rl_switch'", RelativeLayout.class);
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'title_layout'", TabLayout.class);
        target.iv_right_image = Utils.findRequiredViewAsType(source, R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
        target.fragment_viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'fragment_viewpager'", ViewPager.class);
        target.tv_mark_addfriend = Utils.findRequiredViewAsType(source, R.id.tv_mark_addfriend, "field 'tv_mark_addfriend'", TextView.class);
        target.tv_mark_contact_group = Utils.findRequiredViewAsType(source, R.id.tv_mark_contact_group, "field 'tv_mark_contact_group'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_group, "field 'tv_order_group' and method 'onClick'");
        target.tv_order_group = Utils.castView(view, R.id.tv_order_group, "field 'tv_order_group'", TextView.class);
        view2131297656 = view;
        // Clicks go through a debouncing listener so rapid repeat taps are dropped before reaching
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
        // This view is bound for its click only and is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        view2131297350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_right_layout, "method 'onClick'");
        view2131297488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactFragment1 target = this.target;
        // unbind may run once; a second call throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_title = null;
        target.rl_switch = null;
        target.title_layout = null;
        target.iv_right_image = null;
        target.fragment_viewpager = null;
        target.tv_mark_addfriend = null;
        target.tv_mark_contact_group = null;
        target.tv_order_group = null;
        target.tv_search = null;

        // Listeners are removed so the views no longer reference the fragment after unbinding.
        view2131297656.setOnClickListener(null);
        view2131297656 = null;
        view2131297350.setOnClickListener(null);
        view2131297350 = null;
        view2131297488.setOnClickListener(null);
        view2131297488 = null;
    }
}
