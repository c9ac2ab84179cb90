/*
 * Binds the views of CertificateAddActivity's layout into its fields and sends clicks on the left
 * and right title-bar layouts to its onClick, and unbind undoes both. Every lookup is required, so
 * the activity's content view must already hold each id when the constructor runs. unbind may be
 * called only once.
 */
package online.melvelor.worker.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class CertificateAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CertificateAddActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View titleBarLeftView;

  private View titleBarRightView;

  @UiThread
  public CertificateAddActivity_ViewBinding(CertificateAddActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateAddActivity_ViewBinding(final CertificateAddActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // This one lookup fills the activity field and also gets the click listener.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // The edt_name field is filled from the view whose id is name, not from an id that matches the
    // field.
    target.edt_name = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.name, "field 'edt_name'", EditText.class);
    target.image_recyclerview = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.image_recyclerview, "field 'image_recyclerview'", RecyclerView.class);
    // The right title-bar layout gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "method 'onClick'");
    titleBarRightView = view;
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
    CertificateAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of touching the
    // views a second time.
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.edt_name = null;
    target.image_recyclerview = null;

    // Removing the listeners drops the references the anonymous listener classes hold to the
    // activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
