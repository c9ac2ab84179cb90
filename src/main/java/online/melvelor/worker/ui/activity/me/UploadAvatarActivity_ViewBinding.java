/*
 * Connects the take-photo, select-gallery and cancel buttons found under a root view to
 * UploadAvatarActivity.onClick, and keeps each button so that unbind can detach it. Binding
 * happens in the constructor, and unbind may run once afterwards.
 */
package online.melvelor.worker.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class UploadAvatarActivity_ViewBinding implements Unbinder {
    private UploadAvatarActivity target;

    private View view7f0900c4;
    private View view7f0900c5;
    private View view7f090097;

    @UiThread
    public UploadAvatarActivity_ViewBinding(UploadAvatarActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadAvatarActivity_ViewBinding(final UploadAvatarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that names this description when the id is absent,
        // so a layout without the button fails instead of binding partway.
        view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onClick'");
        view7f0900c4 = view;
        // Every button forwards to the same onClick, which tells the buttons apart by view id; the
        // debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_gallery, "method 'onClick'");
        view7f0900c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view7f090097 = view;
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
        // target doubles as the bound flag, so a second call throws instead of touching views that
        // are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f0900c5.setOnClickListener(null);
        view7f0900c5 = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
    }
}
