/*
 * Hosts the message screen. init sets the title and adds a new ContactFragment1 to the
 * fl_rong_contact container, and the title-bar back layout finishes the activity. The presenter is
 * created and initialised, yet showData and onFail ignore every result it delivers.
 */
package online.melvelor.worker.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;
import online.melvelor.worker.ui.fragment.ContactFragment1;

/**
 * 消息：承载 ContactFragment1（好友会话列表，通讯录和群组入口）
 */
public class RongContactActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    private OtherPersenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rong_contact;
    }

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        tv_title.setText("消息");
        // The fragment is added without a tag and without keeping a reference, so the activity
        // cannot reach it afterwards except through the fragment manager.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_rong_contact, new ContactFragment1()).commit();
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
