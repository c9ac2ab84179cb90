/*
 * Shows the maintenance order screen by adding one OrderMaintenanceFragment into the
 * fl_order_maintenance container and exposing that fragment's tab titles and pager adapter as
 * public fields. init creates the fragment and takes its titleList before the add transaction is
 * committed. onStart later takes its adapter, so both fields point at objects the fragment itself
 * holds. The presenter is created and initialised, but this screen answers none of its callbacks,
 * and the title-bar back layout simply finishes the activity.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.OtherContract;
import online.melvelor.worker.ui.fragment.OrderMaintenanceFragment;

/**
 * 维保订单：承载 OrderMaintenanceFragment（待办、进行中、已完成）
 */
public class OrderMaintenanceActvity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The hosted fragment's tab titles and pager adapter; the order lists write their counts into
     * the titles through these.
     */
    public List<String> titleList;
    /**
     * Assigned only in onStart, so it is null for any code that reads it before the first onStart.
     */
    public MyPagerAdapter adapter;

    /**
     * Kept so onStart can reach the adapter of the same fragment instance that init added.
     */
    private OrderMaintenanceFragment orderMaintenanceFragment;
    private OtherPersenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_maintenance;
    }

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        tv_title.setText("维保订单");
        orderMaintenanceFragment = new OrderMaintenanceFragment();
        // Copies the reference as it stands right after construction; if the fragment later
        // assigns a new list to its field, this one still points at the old list.
        titleList = orderMaintenanceFragment.titleList;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_order_maintenance, orderMaintenanceFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment builds its pager adapter when its view is created, which is done by now.
        adapter = orderMaintenanceFragment.adapter;
    }

    @Override
    public void showData(Object data, String mes) {
    }

    @Override
    public void onFail(String mes) {
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }
}
