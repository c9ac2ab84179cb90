/*
 * Shows the worker announcement list in a RecyclerView with pull-to-refresh and load-more. init
 * readies the presenter first, then builds the list and adapter, then sends the first request, and
 * only then attaches the gesture listeners. Every request goes through
 * presenter.announcementWorker, and the answer comes back to showData or onFail, both of which end
 * the refresh and load-more animations. The adapter and communityList share one ArrayList
 * instance, so the data is changed in place and the adapter is notified afterwards.
 */
package online.melvelor.worker.ui.activity;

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

import online.melvelor.worker.R;
import online.melvelor.worker.bean.AnnouncementWorkerBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.AllNoticePresenter;
import online.melvelor.worker.ui.adapter.HomeCommunityAdapter;
import online.melvelor.worker.ui.contract.AllNoticeContract;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.SpacesItemDecoration;

public class AllNoticeActivity  extends BaseMvpActivity<AllNoticePresenter, AllNoticeContract.IAllNoticeView> implements AllNoticeContract.IAllNoticeView {

    private AllNoticePresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_notice_list)
    RecyclerView rv_notice_list;

    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;

    /**
     * Page counter: refresh resets it to 1 and load-more adds 1, but announcementWorker receives
     * only this activity as its argument.
     */
    private int page = 1;

    /**
     * Created in initView and handed to the adapter; showData only clears and refills it and never
     * reassigns it.
     */
    private ArrayList<AnnouncementWorkerBean> communityList;

    private HomeCommunityAdapter communityAdapter;

    @Override
    protected AllNoticePresenter CreatePresenter() {
        return new AllNoticePresenter();
    }

    @Override
    protected void init() {
        // presenter.init runs before initView and initData, so the presenter is ready when
        // initData sends the first request.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initView(){
        tv_title.setText("公告");

        // The list has to exist before the adapter is constructed with it two lines below.
        communityList = new ArrayList<>();
        MyLinearLayoutManager manager=new MyLinearLayoutManager(this);
        rv_notice_list.setLayoutManager(manager);
        rv_notice_list.addItemDecoration(new SpacesItemDecoration(12));
        communityAdapter = new HomeCommunityAdapter(this, communityList);
        // Stable ids let RecyclerView match rows across notifyDataSetChanged calls, which requires
        // the adapter to return a distinct id for each item.
        communityAdapter.setHasStableIds(true);
        rv_notice_list.setAdapter(communityAdapter);

    }

    private void initData(){
        presenter.announcementWorker(this);
    }

    private void initListener(){

        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;

                initData();
            }
        });
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载
                page =page+1;
                initData();
            }
        });

    }

    @Override
    public void showData(Object data, String method) {
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left spinning.
        swipe_refresh_layout.finishLoadmore();
        swipe_refresh_layout.finishRefresh();
        // method names the request that answered; only "announcementWorker" is handled and any
        // other value is ignored.
        if (TextUtils.equals("announcementWorker",method)){
            ArrayList<AnnouncementWorkerBean> entity = (ArrayList<AnnouncementWorkerBean>) data;
            // Each response replaces the whole list: it is cleared and notified first, so a null
            // or empty result leaves the list empty instead of showing old rows. For example, a
            // load-more answer of 3 items shows exactly those 3.
            communityList.clear();
            communityAdapter.notifyDataSetChanged();
            if (entity!=null&&entity.size()>0){
                communityList.addAll(entity);
                communityAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFail(Object data, String method) {
        // On failure only the indicators stop, and the rows already shown stay in place.
        swipe_refresh_layout.finishLoadmore();
        swipe_refresh_layout.finishRefresh();
    }


    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view){
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_allnotice;
    }
}
