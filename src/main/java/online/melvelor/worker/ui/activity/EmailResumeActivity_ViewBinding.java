/*
 * Fills EmailResumeActivity's bound fields with views looked up under the activity's decor view.
 * It also sends clicks on the two title-bar layouts to the activity's onClick through debouncing
 * listeners. unbind undoes both, and calling it a second time throws.
 */
package online.melvelor.worker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class EmailResumeActivity_ViewBinding implements Unbinder {
  private EmailResumeActivity target;

  /**
   * Holds the left title-bar layout so unbind can remove its listener. The next field does the
   * same for the right layout.
   */
  private View view2131297565;

  private View view2131297566;

  @UiThread
  public EmailResumeActivity_ViewBinding(EmailResumeActivity target) {
    // Searches the window decor view, so the content view must already be set when this runs. A
    // missing or wrongly typed view makes the findRequired lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailResumeActivity_ViewBinding(final EmailResumeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.et_email_resume = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_email_resume, "field 'et_email_resume'", EditText.class);
    // The right layout is looked up only to attach the click handler, because the activity has no
    // field for it.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_right_layout, "method 'onClick'");
    view2131297566 = view;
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
    EmailResumeActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.et_email_resume = null;

    // Removing the listeners drops the anonymous classes that hold target, and nulling the fields
    // frees the views.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
  }
}
