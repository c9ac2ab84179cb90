/*
 * Binds a PersonCardActivity's views to its fields and sends clicks on six views to its onClick
 * method. The constructor finds each view by id under a root view and casts it to the field's
 * type. It also keeps every clickable view in a field of its own, so that unbind can later detach
 * those listeners and clear the activity's references. The activity's layout must already be set
 * when this is built, and unbind may run only once.
 */
package online.melvelor.worker.ui.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class PersonCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private PersonCardActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. The last two have no matching
   * field on the activity.
   */
  private View titleBarLeftLayoutView;
  private View zmCardView;
  private View tvCardSummitView;
  private View fmCardView;
  private View tvChakanZmView;
  private View tvChakanScView;

  @UiThread
  public PersonCardActivity_ViewBinding(PersonCardActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCardActivity_ViewBinding(final PersonCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error. tv_title is looked up through the imkit R class,
    // while every other id comes from the app's R class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout' and method 'onClick'");
    target.title_bar_left_layout = Utils.castView(view, online.melvelor.worker.R.id.title_bar_left_layout, "field 'title_bar_left_layout'", LinearLayout.class);
    titleBarLeftLayoutView = view;
    // The debouncing listener ignores further clicks until the first has been dispatched. Every
    // bound view forwards to the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right_text = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.rl_person_card = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.rl_person_card, "field 'rl_person_card'", RelativeLayout.class);
    target.sv_person_card = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.sv_person_card, "field 'sv_person_card'", ScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_name_personcard, "field 'name'", EditText.class);
    target.card = Utils.findRequiredViewAsType(source, online.melvelor.worker.R.id.et_card_personcard, "field 'card'", EditText.class);
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.iv_card_front, "field 'zm' and method 'onClick'");
    target.zm = Utils.castView(view, online.melvelor.worker.R.id.iv_card_front, "field 'zm'", ImageView.class);
    zmCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_card_summit, "field 'tv_card_summit' and method 'onClick'");
    target.tv_card_summit = Utils.castView(view, online.melvelor.worker.R.id.tv_card_summit, "field 'tv_card_summit'", TextView.class);
    tvCardSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.iv_card_opposite, "field 'fm' and method 'onClick'");
    target.fm = Utils.castView(view, online.melvelor.worker.R.id.iv_card_opposite, "field 'fm'", ImageView.class);
    fmCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_chakan_zm and tv_chakan_sc get only a click handler and no field, so a missing view still
    // fails here but nothing on the activity is set.
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_chakan_zm, "method 'onClick'");
    tvChakanZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, online.melvelor.worker.R.id.tv_chakan_sc, "method 'onClick'");
    tvChakanScView = view;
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
    PersonCardActivity target = this.target;
    // Clearing target first makes a second call fail at once instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_bar_left_layout = null;
    target.tv_right_text = null;
    target.rl_person_card = null;
    target.sv_person_card = null;
    target.name = null;
    target.card = null;
    target.zm = null;
    target.tv_card_summit = null;
    target.fm = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so a view that
    // outlives the binding does not keep the activity reachable.
    titleBarLeftLayoutView.setOnClickListener(null);
    titleBarLeftLayoutView = null;
    zmCardView.setOnClickListener(null);
    zmCardView = null;
    tvCardSummitView.setOnClickListener(null);
    tvCardSummitView = null;
    fmCardView.setOnClickListener(null);
    fmCardView = null;
    tvChakanZmView.setOnClickListener(null);
    tvChakanZmView = null;
    tvChakanScView.setOnClickListener(null);
    tvChakanScView = null;
  }
}
