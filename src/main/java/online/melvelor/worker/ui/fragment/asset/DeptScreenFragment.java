/*
 * Department screen built on AreaScreenPresenter. init initialises the presenter and then reads
 * companyId from the arguments. initData, showData and onFail have empty bodies, so no request is
 * made and presenter callbacks change nothing. The layout is fragment_dept_screen.
 */
package online.melvelor.worker.ui.fragment.asset;

import android.os.Bundle;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.AreaScreenPresenter;
import online.melvelor.worker.ui.contract.AreaScreenContract;

public class DeptScreenFragment extends BaseMvpFragment<AreaScreenPresenter,AreaScreenContract.IAreaScreenView> implements AreaScreenContract.IAreaScreenView{

    private AreaScreenPresenter presenter;

    private int companyId;

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();

    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null){
            // Bundle.getInt returns 0 when "companyId" is absent.
            companyId = bundle.getInt("companyId");
        }
    }

    @Override
    protected AreaScreenPresenter CreatePresenter() {
        return new AreaScreenPresenter();
    }

    private void initData() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dept_screen;
    }

    @Override
    public void showData(Object t, String msg) {

    }

    @Override
    public void onFail(Object m, String msg) {

    }
}
