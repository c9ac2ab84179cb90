/*
 * Shows a paged list of experience detail rows with pull-to-refresh and load-more. init gets the
 * presenter, builds an empty list that the adapter shares, requests the first page and then wires
 * the refresh listeners. Each request goes through the presenter, and its reply comes back in
 * showData or onFail. pageIndex is the only paging state: refresh resets it to 1, load-more raises
 * it before the request, and a failure steps it back.
 */
package online.melvelor.worker.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerExperienceDetailBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ExperienceDetailedPresenter;
import online.melvelor.worker.ui.adapter.ExperienceDetailedAdapter;
import online.melvelor.worker.ui.contract.ExperienceDetailedContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

public class ExperienceDetailedActivity extends BaseMvpActivity<ExperienceDetailedPresenter,ExperienceDetailedContract.IExperienceDetailedView> implements ExperienceDetailedContract.IExperienceDetailedView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_experience_detail)
    RecyclerView rv_experience_detail;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;

    private ExperienceDetailedAdapter adapter;
    /**
     * The adapter renders this same list instance. It is cleared and appended in place and never
     * replaced, so the adapter keeps seeing the current rows.
     */
    private List<WorkerExperienceDetailBean.DataBean> mList;
    /**
     * One-based number of the page being requested. Each request asks for 20 rows.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    private ExperienceDetailedPresenter presenter;

    @Override
    protected ExperienceDetailedPresenter CreatePresenter() {
        return new ExperienceDetailedPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();

        // initView must run before initData because showData writes into mList and the adapter,
        // which are both created in initView.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Sends the current pageIndex, and the reply is handled in showData or onFail.
        presenter.workerExperienceDetail(this,pageIndex,pageSize);
    }

    private void initView() {
        mList = new ArrayList<>();

        tv_title.setText("经验值明细");
        rv_experience_detail.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new ExperienceDetailedAdapter(this,mList);
        rv_experience_detail.setAdapter(adapter);
    }

    private void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so that showData replaces the list instead of
                // appending to it.
                pageIndex = 1;
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the reply handler sees the page
                // that was asked for. For example, after page 1 is loaded, load-more requests page
                // 2.
                pageIndex++;
                initData();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_experience_detailed;
    }

    @Override
    public void showData(Object data, String code) {
        // Both spinners are stopped whatever started the request, because the reply does not say
        // whether it came from refresh or load-more.
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();
        // Replies with any other code only stop the spinners.
        if (TextUtils.equals("workerExperienceDetail",code)){
            BaseEntity<WorkerExperienceDetailBean> baseEntity = (BaseEntity<WorkerExperienceDetailBean>) data;
            WorkerExperienceDetailBean workerExperienceDetailBean = baseEntity.getData();
            // Page 1 means a refresh or the first load, so the old rows are dropped before the new
            // ones are added.
            if (pageIndex == 1){
                mList.clear();
                adapter.notifyDataSetChanged();
            }
            // New rows go after the existing ones. A page with no rows leaves the list unchanged.
            mList.addAll(workerExperienceDetailBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(Object data, String code) {
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();
        // Undoes the load-more increment so the next attempt asks for the same page. If page 2
        // fails, pageIndex returns to 1 and the next load-more requests page 2 again. Page 1 is
        // never decremented, so the index stays at least 1.
        if (pageIndex > 1)pageIndex-=1;
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view){
        switch (view.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }
}
