/*
 * Shows nothing of its own. Each time it resumes, it adds the new-task flag to the intent it was
 * started with and then finishes, so it closes right after opening. The presenter is created and
 * initialised through the base class hooks, and both view callbacks ignore their input.
 */
package online.melvelor.worker.ui.activity;

import android.content.Intent;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;

public class HUAWEINotifyDetailActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView>  implements OtherContract.IOtherView {
    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        getPresenter().init();
    }

    @Override
    public void showData(Object o, String tag) {

    }

    @Override
    public void onFail(String tag) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_huawei_notify;
    }

    @Override
    protected void onResume() {
        super.onResume();
        final Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.toUri(Intent.URI_INTENT_SCHEME);
        finish();
    }
}
