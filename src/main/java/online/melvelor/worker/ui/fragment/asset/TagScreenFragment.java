/*
 * Tag screen built on AreaScreenPresenter with the fragment_area_screen layout. init only fetches
 * and initialises the presenter. No arguments are read, no request is sent, and both callbacks are
 * empty.
 */
package online.melvelor.worker.ui.fragment.asset;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.AreaScreenPresenter;
import online.melvelor.worker.ui.contract.AreaScreenContract;

public class TagScreenFragment extends BaseMvpFragment<AreaScreenPresenter,AreaScreenContract.IAreaScreenView> implements AreaScreenContract.IAreaScreenView{

    private AreaScreenPresenter presenter;


    @Override
    protected void init() {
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
    public void showData(Object t, String msg) {

    }

    @Override
    public void onFail(Object m, String msg) {

    }
}
