/*
 * Shows the top level of one company's asset catalogue as a list. The company id comes from the
 * intent. The presenter is asked for the catalogue with parent id -1 on start and on every pull to
 * refresh. The reply comes back to showData under the method name assetCatalogList, where the list
 * is replaced and either the list or the empty view is shown. A failure only closes the refresh
 * spinner, and the old list stays on screen.
 */
package online.melvelor.worker.ui.activity.asset;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.AssetsPersenter;
import online.melvelor.worker.ui.adapter.SystemListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.AssetsContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * 资产管理：公司的系统列表，点开系统显示其目录，点目录进入资产目录（AssetsListActivity）。
 */
public class AssetsActivity extends BaseMvpActivity<AssetsPersenter, AssetsContract.IAssetsView> implements AssetsContract.IAssetsView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty)
    RelativeLayout empty;

    /**
     * 公司id，由目录行（AssetsListRecyclerViewAdapter）带给 AssetsListActivity
     */
    public int companyId;

    private AssetsPersenter presenter;
    private SystemListRecyclerViewAdapter adapter;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place and then
     * notified rather than reassigned.
     */
    private List<Asset> systemList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_assets;
    }

    @Override
    protected AssetsPersenter CreatePresenter() {
        return new AssetsPersenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
    }

    private void initView() {
        // Falls back to -1 when the intent has no companyId; that value is passed to the presenter
        // unchanged.
        companyId = getIntent().getIntExtra("companyId", -1);
        tv_title.setText("资产管理");
        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        // Type 1: a system row opens its catalogs in place; each catalog row opens the asset list.
        adapter = new SystemListRecyclerViewAdapter(this, systemList, 1);
        recyclerview.setAdapter(adapter);
        // The catalogue arrives in one reply and is replaced on refresh, so load more is turned
        // off.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * The top level of the catalogue is asked for with id -1, as AssetsListActivity does.
     */
    private void initData() {
        presenter.getData(this, "-1", companyId);
    }

    @Override
    public void showData(Object object, String method) {
        // The spinner is closed for every reply, including those for other methods, so it never
        // stays open.
        swipe_refresh_layout.finishRefresh();
        if (TextUtils.equals("assetCatalogList", method)) {
            systemList.clear();
            // A null reply is treated as an empty catalogue, which brings up the empty view.
            if (object != null) {
                systemList.addAll((ArrayList<Asset>) object);
            }
            adapter.notifyDataSetChanged();
            if (systemList.size() == 0) {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(Object object, String mothodName) {
        // Only the spinner is closed; the list and the empty view keep their state.
        swipe_refresh_layout.finishRefresh();
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        // Only the back button is bound, through AssetsActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }
}
