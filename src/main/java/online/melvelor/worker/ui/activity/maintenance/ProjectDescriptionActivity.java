/*
 * Shows a contract's project description as read-only text. init copies the "description" string
 * extra of the launching intent into an edit text and then disables that field. The presenter is
 * created and initialised, but its callbacks are left empty, and the title-bar back layout
 * finishes the screen.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;

/**
 * 项目描述：合同详情的项目描述，只读
 */
public class ProjectDescriptionActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_description)
    EditText et_description;

    private OtherPersenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_project_description;
    }

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        tv_title.setText("项目描述");
        // A missing extra gives null, which TextView treats as empty text, so the field is simply
        // blank.
        et_description.setText(getIntent().getStringExtra("description"));
        // Disabled after the text is set, so the user can read the description but cannot type
        // into it.
        et_description.setEnabled(false);
    }

    @Override
    public void showData(Object data, String mes) {
    }

    @Override
    public void onFail(String mes) {
    }

    @OnClick(R.id.title_bar_left_layout)
    void onClick(View view) {
        finish();
    }
}
