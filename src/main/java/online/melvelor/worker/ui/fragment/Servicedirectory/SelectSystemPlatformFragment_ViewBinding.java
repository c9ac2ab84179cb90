/*
 * Binds the list and the empty layout of a SelectSystemPlatformFragment by id into its public
 * fields, and nulls them again in unbind. unbind may run only once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package online.melvelor.worker.ui.fragment.Servicedirectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.melvelor.worker.R;

public class SelectSystemPlatformFragment_ViewBinding implements Unbinder {
    private SelectSystemPlatformFragment target;

    @UiThread
    public SelectSystemPlatformFragment_ViewBinding(SelectSystemPlatformFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail here, with the quoted field
        // name in the error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_system_engineer, "field 'recyclerview'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSystemPlatformFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.empty = null;
    }
}
