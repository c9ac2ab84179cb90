package online.melvelor.worker.ui.activity.maintenance;

import android.content.Intent;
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
 * 项目描述：type 1（创建维保）可编辑，保存后以 "content" 返回；type 2（合同详情）只读
 */
public class ProjectDescriptionActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_description)
    EditText et_description;

    private OtherPersenter presenter;
    private int type;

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
        type = getIntent().getIntExtra("type", -1);
        tv_title.setText("项目描述");
        et_description.setText(getIntent().getStringExtra("description"));
        if (1 == type) {
            tv_right_text.setText("保存");
        } else {
            et_description.setEnabled(false);
        }
    }

    @Override
    public void showData(Object data, String mes) {
    }

    @Override
    public void onFail(String mes) {
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                if (1 == type) {
                    setResult(RESULT_OK, new Intent().putExtra("content", et_description.getText().toString().trim()));
                    finish();
                }
                break;
        }
    }
}
