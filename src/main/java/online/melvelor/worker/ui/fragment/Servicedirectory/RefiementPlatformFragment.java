/*
 * Browses a tree of platform catalogue entries one level at a time and lets the user tick entries
 * as selections. pid names the level whose children are requested. next pushes the current level
 * onto the dataBeans stack and loads a child level, and an AptitudesListEventBus event pops it
 * back. searchlist holds every row of the current level and aptitudesBeans the rows on screen, and
 * search filters one into the other by name. Ticked entries build refiementSeletData, which is
 * posted in a SystemPlatformEventBus and used to pre-tick rows of levels loaded later;
 * setTitleSize writes the row count into the host activity's second tab title.
 */
package online.melvelor.worker.ui.fragment.Servicedirectory;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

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
import online.melvelor.worker.eventbus.AptitudesListEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.eventbus.SystemPlatformEventBus;
import online.melvelor.worker.mvp.BaseMvpFragment;
import online.melvelor.worker.presenter.SystemPlatformPresenter;
import online.melvelor.worker.service.bean.AptitudesBean;
import online.melvelor.worker.service.bean.AptitudesListBean;
import online.melvelor.worker.ui.activity.servicedirectory.AptitudesListActivity;
import online.melvelor.worker.ui.adapter.AptitudesListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.SystemPlatformContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class RefiementPlatformFragment extends BaseMvpFragment<SystemPlatformPresenter, SystemPlatformContract.ISystemPlatformView> implements SystemPlatformContract.ISystemPlatformView {
    private SystemPlatformPresenter presenter;
    @BindView(R.id.rv_system_engineer)
    public RecyclerView recyclerview;
    private AptitudesListRecyclerViewAdapter adapter;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.empty_view)
    public RelativeLayout empty;
    private int page = 1;
    private String pageSize = ContactApi.PAGESIZE;
    private int delPosition = -1;
    /**
     * Rows currently on screen; search rebuilds it from searchlist.
     */
    ArrayList<AptitudesBean> aptitudesBeans = new ArrayList<>();
    /**
     * Id of the level whose children are listed; 1 is the root, restored when the stack empties.
     */
    private int pid = 1;
    /**
     * Names from the root to the current level joined with ">>", or null at the root.
     */
    private String title;
    /**
     * Stack of levels left by next, newest last; each entry keeps a path title, the id of the
     * level that was left and that level's rows.
     */
    ArrayList<AptitudesListBean> dataBeans = new ArrayList<>();
    /**
     * Entries ticked at any level, each with its path title and id.
     */
    ArrayList<AptitudesListBean> refiementSeletData = new ArrayList<>();
    /**
     * Every row of the current level, unfiltered.
     */
    ArrayList<AptitudesBean> searchlist = new ArrayList<>();
    /**
     * Search text set through setKeyWork and checked when the tab becomes visible.
     */
    String keyword = "";

    @Override
    protected SystemPlatformPresenter CreatePresenter() {
        return new SystemPlatformPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_system_plat;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restores the full list on becoming visible when no keyword is set but an earlier filter
        // left fewer rows: with 8 rows in searchlist and 3 on screen, search with the empty
        // keyword puts all 8 back.
        if (searchlist != null && searchlist.size() != 0 && isVisibleToUser && searchlist.size() > aptitudesBeans.size() && TextUtils.isEmpty(keyword)) {
            search(keyword);
        }
    }

    protected void initChildView() {
        recyclerview.setLayoutManager(new MyLinearLayoutManager(mActivity));
        adapter = new AptitudesListRecyclerViewAdapter(mActivity, aptitudesBeans);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        // The adapter must exist before initListener registers the item listener on it, so
        // initChildView runs first.
        initChildView();
        initData();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemListener(new AptitudesListRecyclerViewAdapter.OnItemListener() {
            @Override
            public void OnItemListener(AptitudesBean aptitudesBean, String type) {
                // "next" opens the entry's child level, and "add" records or drops it as a
                // selection according to its selected flag; other types are ignored.
                if (aptitudesBean == null) {
                    return;
                }
                if (TextUtils.equals("next", type)) {
                    next(aptitudesBean.getId(), aptitudesBean.getName());
                } else if (TextUtils.equals("add", type)) {
                    selectCurrent(aptitudesBean.getId(), aptitudesBean.getName(), aptitudesBean.isSelected());
                }
            }
        });


        // Load-more is switched off, so a refresh is how this view reloads; the load-more listener
        // below comes into play only if load-more is enabled again.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Both lists are cleared before the request because showData appends the response
                // instead of replacing.
                aptitudesBeans.clear();
                searchlist.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });

        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                initData();
            }
        });
    }

    protected void initData() {
        // Asks for the children of pid; the answer comes back to showData under the
        // platformCatalog tag.
        presenter.platformCatalog(mActivity, pid + "", 0);
    }


    @Override
    public void showData(Object entity, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        if (TextUtils.equals("platformCatalog", tag)) {
            ArrayList<AptitudesBean> data = ((BaseEntity<ArrayList<AptitudesBean>>) entity).getData();

            // Rows already ticked at any level are marked selected again: with selected ids {5}
            // and a response of ids 4, 5 and 6, only row 5 arrives selected.
            if (refiementSeletData.size() > 0) {
                for (int i = 0; i < refiementSeletData.size(); i++) {
                    int id = refiementSeletData.get(i).getId();
                    for (int j = 0; j < data.size(); j++) {
                        if (id == data.get(j).getId()) {
                            data.get(j).setSelected(true);
                        }
                    }
                }

            }

            // The same rows go into both lists, so the unfiltered view and the search source match
            // after each load.
            aptitudesBeans.addAll(data);
            searchlist.addAll(data);
            adapter.notifyDataSetChanged();
            if (aptitudesBeans.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
            // The count comes from searchlist, the full level, not from the filtered rows.
            setTitleSize(searchlist.size());
        } else if (TextUtils.equals("abilityDel", tag)) {

            aptitudesBeans.remove(delPosition);
            searchlist.remove(delPosition);
            adapter.notifyDataSetChanged();
            setTitleSize(searchlist.size());
            if (aptitudesBeans.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setTitleSize(int size) {
        // Only a host AptitudesListActivity is updated: element 1 of its tab titles becomes the
        // label with the count, so 7 rows give "专项服务(7)" after the leading spaces, and its adapter
        // is told to redraw.
        if (mActivity instanceof AptitudesListActivity) {
            ((AptitudesListActivity) mActivity).titleList.set(1, "     专项服务(" + size + ")");
            ((AptitudesListActivity) mActivity).adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onFail(Object entity, String tag) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.finishRefresh();
        }
        if (swipe_refresh_layout.isLoading()) {
            swipe_refresh_layout.finishLoadmore();
        }
        // On page 1 the empty view is matched to the rows already held; for a later page the
        // counter is moved back so the same page is asked for again.
        if (page == 1) {
            if (aptitudesBeans.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        } else {
            page--;
        }
    }

    public void selectCurrent(int id, String titlex, boolean isCheck) {
        // A ticked entry is stored with its full path: at level "A", ticking "B" stores "A>>B",
        // and at the root it stores "B". Unticking drops stored entries with the same id.
        if (isCheck) {
            AptitudesListBean aptitudesListBean = new AptitudesListBean();
            if (TextUtils.isEmpty(title)) {
                aptitudesListBean.setTitle(titlex);
            } else {
                aptitudesListBean.setTitle(title + ">>" + titlex);
            }
            aptitudesListBean.setId(id);
            refiementSeletData.add(aptitudesListBean);
        } else {
            for (int i = 0; i < refiementSeletData.size(); i++) {
                if (id == refiementSeletData.get(i).getId()) {
                    refiementSeletData.remove(i);
                }
            }
        }
        // The post carries the entry name, no stack and the current selection list.
        EventBus.getDefault().post(new SystemPlatformEventBus(titlex, null, refiementSeletData, 0));

    }

    /**
     * Pushes the current level onto dataBeans and then opens the child level. The setters store
     * copies of the lists, so the stacked entry keeps its rows when the live lists are cleared.
     */
    public void next(int id, String title) {
        // From the root, next(10, "X") sets the title to "X" and pushes an entry with title "X"
        // and id 1; next(20, "Y") then sets "X>>Y" and pushes id 10. The pushed title already
        // includes the child name, while the id is that of the level being left.
        if (TextUtils.isEmpty(this.title)) {
            this.title = title;
        } else {
            this.title = this.title + ">>" + title;
        }
        AptitudesListBean aptitudesListBean = new AptitudesListBean();
        aptitudesListBean.setTitle(this.title);
        aptitudesListBean.setId(pid);
        aptitudesListBean.setAptitudesBeans(aptitudesBeans);
        aptitudesListBean.setSearchlist(searchlist);
        dataBeans.add(aptitudesListBean);
        // Switching pid and resetting page before initData makes the request fetch the child
        // level; the lists are cleared because showData appends.
        pid = id;
        page = 1;
        aptitudesBeans.clear();
        searchlist.clear();
        adapter.notifyDataSetChanged();
        // Listeners receive the new path, the whole stack and the selection.
        EventBus.getDefault().post(new SystemPlatformEventBus(this.title, dataBeans, refiementSeletData, 0));
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AptitudesListEventBus rb) {
        // This local list comes from the event and hides the field; its last entry is read and
        // then removed, so it must not be empty.
        ArrayList<AptitudesListBean> dataBeans = rb.getDataBeans();
        aptitudesBeans.clear();
        searchlist.clear();
        List<AptitudesBean> aptitudesBeans1 = dataBeans.get(dataBeans.size() - 1).getAptitudesBeans();
        aptitudesBeans.addAll(aptitudesBeans1);
        adapter.notifyDataSetChanged();
        searchlist.addAll(dataBeans.get(dataBeans.size() - 1).getSearchlist());
        int backId = dataBeans.get(dataBeans.size() - 1).getId();
        dataBeans.remove(dataBeans.size() - 1);
        if (dataBeans.size() > 0) {
            // The popped entry gives the id and the new top of the stack the title of the level
            // being returned to. When the stack becomes empty, the root level and an empty title
            // are restored.
            pid = backId;
            title = dataBeans.get(dataBeans.size() - 1).getTitle();
        } else {
            pid = 1;
            title = null;
        }
        // Visibility follows the rows restored from the popped entry.
        if (aptitudesBeans1.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }

        setTitleSize(searchlist.size());
    }

    public void search(String keyword) {
        aptitudesBeans.clear();
        // An empty keyword restores every row. Otherwise rows whose name contains the keyword are
        // kept, case-sensitively as String.contains works, so "pipe" keeps "water pipe" but not
        // "Pipe". The result reaches the adapter through setSearchList.
        if (TextUtils.isEmpty(keyword)) {
            aptitudesBeans.addAll(searchlist);
        } else {
            for (int i = 0; i < searchlist.size(); i++) {
                if (searchlist.get(i).getName().contains(keyword)) {
                    aptitudesBeans.add(searchlist.get(i));
                }
            }
        }
        adapter.setSearchList(aptitudesBeans);
    }

    public void setKeyWork(String keyWork) {
        // Only stores the keyword for setUserVisibleHint; it does not filter the list itself.
        this.keyword = keyWork;
    }
}
