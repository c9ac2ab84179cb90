/*
 * Example screen that shows one of two sample layouts, chosen by the integer "type" extra on its
 * launching intent. Its back button finishes the activity, and the presenter callbacks leave the
 * screen unchanged.
 */
package online.melvelor.worker.ui.activity.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ViewExamplesPresenter;
import online.melvelor.worker.ui.contract.ViewExamplesContract;

public class ViewExamplesActivity extends BaseMvpActivity<ViewExamplesPresenter, ViewExamplesContract.IViewExamplesView> implements ViewExamplesContract.IViewExamplesView {

    private ViewExamplesPresenter presenter;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout; // 返回键
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title; // 标题
    @BindView(R.id.ll_viewexamples_zhengmian)
    LinearLayout ll_viewexamples_zhengmian; // 正面
    @BindView(R.id.ll_viewexamples_shouchi)
    LinearLayout ll_viewexamples_shouchi; // 正面手持
    private int type;

    @Override
    protected ViewExamplesPresenter CreatePresenter() {
        return new ViewExamplesPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_viewexamples;
    }

    @Override
    public void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            // Defaults to -1 when the extra is absent.
            type = getIntent().getIntExtra("type", -1);
        }
        // Type 0 shows the front sample and 1 shows the handheld one. Any other value, including
        // the -1 default, leaves both layouts at their layout-file visibility.
        if (type == 0) {
            ll_viewexamples_zhengmian.setVisibility(View.VISIBLE);
            ll_viewexamples_shouchi.setVisibility(View.GONE);
        } else if (type == 1) {
            ll_viewexamples_zhengmian.setVisibility(View.GONE);
            ll_viewexamples_shouchi.setVisibility(View.VISIBLE);
        }
        tv_title.setText("查看示例");
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://返回键点击
                finish();
                break;
        }
    }

    /**
     * The screen is static, so presenter replies and failures change nothing.
     */
    @Override
    public void showData(Object data, String hand) {

    }

    @Override
    public void onFail(Object data, String hand) {

    }
}
