/*
 * Shows a paged list of message notifications with pull-to-refresh and load-more. init wires up
 * the presenter, the list and the listeners, then asks for the first page. Each request goes
 * through presenter.messageNotification with the shared page counter. The answer comes back in
 * showData, which replaces the list on page 1 and appends to it on later pages, or in onFail. The
 * listeners move the page counter before each request, and onFail steps it back after a failed
 * load-more.
 */
package online.melvelor.worker.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MessageNotificationBean;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.MessageFragmentPresenter;
import online.melvelor.worker.ui.adapter.MessageRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.MessageFragmentContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

/**
 * 消息的fragment
 */
public class MessageFragment extends BaseMvpFragment<MessageFragmentPresenter, MessageFragmentContract.MessageFragmentView> implements MessageFragmentContract.MessageFragmentView {
    @BindView(R.id.ll_empty_mla)
    LinearLayout ll_empty_mla;

    @BindView(R.id.rl_recyclerview_message)
    RecyclerView rl_recyclerview_message;

    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;

    private MessageFragmentPresenter presenter;
    /**
     * Starts at 1. While it is 1, showData replaces the list instead of extending it.
     */
    private int page = 1;
    private String pageSize = ContactApi.PAGESIZE;
    MessageRecyclerViewAdapter adapter;
    List<MessageNotificationBean.DataBean> messageBeans = new ArrayList<>();

    @Override
    protected void init() {
        // initView runs before initData so that adapter exists before any answer reaches showData,
        // which calls notifyDataSetChanged on it.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes showData clear the list before adding
                // the answer.
                page = 1;
                initData();
            }
        });

        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request; onFail rolls it back, but an empty
                // load-more still moves past that page.
                page++;
                initData();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        // Side effect: the fragment is marked as prepared whenever its layout id is read.
        isPrepared = true;
        return R.layout.fragment_message;
    }

    @Override
    protected MessageFragmentPresenter CreatePresenter() {
        return new MessageFragmentPresenter();
    }

    private void initView() {
        // With space -20, every item gets offsets of -20 on the left, right and bottom, and the
        // first item also gets -20 on top. Items are therefore pulled outward instead of spaced
        // apart.
        rl_recyclerview_message.addItemDecoration(new SpacesItemDecoration(-20));
        rl_recyclerview_message.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        // The adapter is given messageBeans itself, so showData changes that list in place and
        // only needs to call notifyDataSetChanged.
        adapter = new MessageRecyclerViewAdapter(mActivity, messageBeans);
        rl_recyclerview_message.setAdapter(adapter);
    }

    private void initData() {
        presenter.messageNotification(mActivity, page, pageSize);
    }

    @Override
    public void showData(Object o, String str) {
        // Both indicators are stopped before the tag is checked, so an answer with any tag ends a
        // pending refresh or load-more.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("messageNotification", str)) {
            //消息列表
            BaseEntity<MessageNotificationBean> entity = (BaseEntity<MessageNotificationBean>) o;
            MessageNotificationBean dataBeans = entity.getData();
            // Clearing happens before the null and empty checks, so an empty first page leaves
            // messageBeans empty and shows the empty view. On later pages an empty answer leaves
            // both the list and the views unchanged.
            if (page == 1) {
                messageBeans.clear();
            }
            if (dataBeans == null) {
                if (page == 1) {
                    setDataEmpty(false);
                }
                return;
            }

            List<MessageNotificationBean.DataBean> data = dataBeans.getData();
            if (data == null || data.size() == 0) {
                if (page == 1) {
                    setDataEmpty(false);
                }
                return;
            }
            // Example: on page 2 with 10 items, the page-1 items stay and the 10 new ones are
            // appended after them.
            setDataEmpty(true);
            messageBeans.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示数据空页面
     */
    private void setDataEmpty(boolean isData) {
        if (!isData) {
            rl_recyclerview_message.setVisibility(View.GONE);
            ll_empty_mla.setVisibility(View.VISIBLE);
        } else {
            rl_recyclerview_message.setVisibility(View.VISIBLE);
            ll_empty_mla.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the refresh and load-more indicators; a failed load-more also steps the page number
     * back so the same page is requested again. The list stays as it is.
     */
    @Override
    public void onFail(Object o, String str) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            if (page > 1) {
                page--;
            }
            swipe_refresh_layout.finishLoadmore();
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Top margin only for the first item
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }
}
