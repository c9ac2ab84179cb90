/*
 * Shows a paged list of devices for the id passed in the starting intent. The presenter fetches
 * each page, and the rows are appended to one list that backs the RecyclerView adapter. init
 * starts the presenter, builds the views, requests page 1 and then wires the pull gestures.
 * initView must run before initData because it reads the id and creates both mDatas and the
 * adapter. Pull-to-refresh resets to page 1 and empties the list before reloading, while load-more
 * asks for the next page. Replies come back through showData and onFail, and both stop any pending
 * refresh or load-more animation.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractDeviceListBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.ContractDeviceListPresenter;
import online.melvelor.worker.ui.adapter.ContractDeviceListAdapter;
import online.melvelor.worker.ui.contract.ContractDeviceListContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

public class ContractDeviceListActivity extends BaseMvpActivity<ContractDeviceListPresenter, ContractDeviceListContract.IContractDeviceListView> implements ContractDeviceListContract.IContractDeviceListView {
    @BindView(R.id.rv_contract_device_list)
    RecyclerView rv_contract_device_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    private ContractDeviceListPresenter presenter;
    /**
     * Read from the "id" intent extra in initView, where a missing extra gives -1, and sent with
     * every page request.
     */
    private int id;
    private ContractDeviceListAdapter adapter;
    /**
     * Created in initView and handed to the adapter, so a change here shows only after
     * notifyDataSetChanged; it is null until initView runs.
     */
    private List<ContractDeviceListBean.DataBean> mDatas = null;
    /**
     * 1-based page number for the next request.
     */
    private int pageIndex = 1;

    @Override
    protected ContractDeviceListPresenter CreatePresenter() {
        return new ContractDeviceListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contractdevicelist;
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // 初始化刷新
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override //刷新
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and the adapter told at once, so the reply to this request
                // replaces the old rows instead of being appended after them.
                pageIndex = 1;
                mDatas.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            //加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; a failed load gives it back in onFail, so
                // the next load-more asks for the same page again.
                pageIndex += 1;
                initData();
            }
        });
    }

    private void initData() {
        // Asks for page pageIndex of ContactApi.PAGESIZE rows; showData acts only on replies
        // tagged "contractDeviceList".
        presenter.contractDeviceList(this, id, pageIndex, ContactApi.PAGESIZE);
    }

    private void initView() {
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", -1);
        }
        tv_title.setText("设备列表");
        mDatas = new ArrayList<>();
        rv_contract_device_list.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new ContractDeviceListAdapter(this, mDatas);
        rv_contract_device_list.setAdapter(adapter);
    }

    @Override
    public void showData(Object obj, String tag) {
        if (TextUtils.equals("contractDeviceList", tag)) {
            // Raw cast: for this tag obj must be a BaseEntity wrapping a ContractDeviceListBean,
            // or the cast throws ClassCastException.
            BaseEntity<ContractDeviceListBean> entity = (BaseEntity) obj;
            ContractDeviceListBean bean = entity.getData();
            if (bean != null) {
                List<ContractDeviceListBean.DataBean> data = bean.getData();
                // Each page is appended, so rows only build up until refresh clears the list; a
                // page without data adds nothing.
                if (data != null) {
                    mDatas.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
            // Both finish calls run even when bean or its data is null, so the animation stops for
            // every reply with this tag; replies with another tag leave it running.
            swipe_refresh_layout.finishRefresh();
            swipe_refresh_layout.finishLoadmore();
        }
    }

    @Override
    public void onFail(Object msg, String tag) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (swipe_refresh_layout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        // Both animations stop whatever the tag; the toast shows only when msg is a BaseEntity, so
        // other failure objects pass silently.
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();
        if (msg instanceof BaseEntity) {
            Toast.makeText(this, ((BaseEntity) msg).getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the title bar back area is bound here, and tapping it closes the screen.
     */
    @OnClick({R.id.title_bar_left_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }
}
