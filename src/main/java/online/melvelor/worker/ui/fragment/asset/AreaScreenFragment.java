/*
 * Hosts the asset module's area filter screen: init fetches the presenter from the MVP base class
 * and calls its init, getLayoutResId supplies fragment_area_screen, and the presenter's showData
 * and onFail callbacks have empty bodies, so results are not shown here.
 */
package online.melvelor.worker.ui.fragment.asset;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.AreaScreenPresenter;
import online.melvelor.worker.ui.contract.AreaScreenContract;

/**
 * 功能：资产模块区域筛选
 */

public class AreaScreenFragment extends BaseMvpFragment<AreaScreenPresenter, AreaScreenContract.IAreaScreenView> implements AreaScreenContract.IAreaScreenView {

    private AreaScreenPresenter presenter;

    @Override
    protected void init() {
        // The presenter is kept in a field so later calls need not go back to the base class.
        presenter = getPresenter();
        presenter.init();
    }

    @Override
    protected AreaScreenPresenter CreatePresenter() {
        return new AreaScreenPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_area_screen;
    }

    @Override
    public void showData(Object homeBean, String tag) {

    }


    @Override
    public void onFail(Object o, String tag) {

    }


}
