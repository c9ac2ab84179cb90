/*
 * Shows a tree of service categories one level at a time, lets the user drill down, tick entries
 * across levels, filter the current level, and save the ticked ids. initData asks the presenter
 * for the children of pid, and the reply comes back through showData or onFail. showData marks
 * rows that are already ticked and appends them to aptitudesBeans (the rows shown) and searchlist
 * (the full unfiltered level). next pushes a snapshot of the current level onto dataBeans and
 * loads the child level; onBack pops it and rebuilds the selection. A successful save posts
 * AbilityAddEventBus, returns RESULT_OK and finishes.
 */
package online.melvelor.worker.ui.activity.servicedirectory;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.eventbus.AbilityAddEventBus;
import online.melvelor.worker.eventbus.BindEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.SystemPlatformPresenter;
import online.melvelor.worker.service.bean.AptitudesBean;
import online.melvelor.worker.service.bean.AptitudesListBean;
import online.melvelor.worker.ui.adapter.AptitudesListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.SystemPlatformContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

@BindEventBus
public class RefiementPlatformActivity extends BaseMvpActivity<SystemPlatformPresenter, SystemPlatformContract.ISystemPlatformView> implements SystemPlatformContract.ISystemPlatformView{

    @BindView(R.id.rv_system_engineer)
    public RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    public TextView tv_right_text;
    @BindView(R.id.empty)
    public RelativeLayout empty;
    @BindView(R.id.et_search_aptitudes)
    EditText et_search_aptitudes;

    /**
     * Built once in initChildView over aptitudesBeans; the code then clears and refills that list
     * in place and calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    private AptitudesListRecyclerViewAdapter adapter;
    private SystemPlatformPresenter presenter;
    /**
     * Not sent with the catalog request; it is reset on refresh and drill-down, and onFail uses
     * page == 1 to decide whether to update the empty view.
     */
    private int page = 1;

    private String pageSize = ContactApi.PAGESIZE;
    private int delPosition = -1;
    /**
     * Stack of saved levels, one per drill-down, with the top at the end; its size decides whether
     * back pops a level or closes the screen.
     */
    ArrayList<AptitudesListBean> dataBeans = new ArrayList<>();
    /**
     * Parent id of the level being shown, sent as a string to platformCatalog; the root level is
     * 1.
     */
    private int pid = 1;

    /**
     * Names joined with ">>" from the root down to the current level; it is null at the root.
     */
    private String title;

    ArrayList<AptitudesBean> aptitudesBeans = new ArrayList<>();
    /**
     * Ticked entries from every level, matched by id; showData uses it to re-tick rows and the
     * save button sends its ids.
     */
    ArrayList<AptitudesListBean> refiementSeletData = new ArrayList<>();
    /**
     * Full rows of the current level; search filters from this list into aptitudesBeans.
     */
    ArrayList<AptitudesBean> searchlist = new ArrayList<>();
    String keyword="";
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_system_plat;
    }

    protected void initChildView() {
        tv_title.setText("添加专项服务");
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new AptitudesListRecyclerViewAdapter(this, aptitudesBeans);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void init() {
        // The presenter must be set before initData runs, and the adapter must exist
        // (initChildView) before initListener registers on it.
        presenter = getPresenter();
        presenter.init();
        initChildView();
        initData();
        initListener();
    }

    private void initListener() {
        // "next" drills into the tapped entry; "add" passes the bean's selected flag as it is at
        // callback time, so true records the entry and false drops it.
        adapter.setOnItemListener(new AptitudesListRecyclerViewAdapter.OnItemListener() {
            @Override
            public void OnItemListener(AptitudesBean bean, String type) {
                if (bean == null) return;
                if (TextUtils.equals("next", type)){
                    next(bean.getId(),bean.getName());
                } else if (TextUtils.equals("add", type)){
                    selectCurrent(bean.getId(),bean.getName(),bean.isSelected());
                }
            }
        });

        // Load more is switched off, so in practice only pull-to-refresh reloads here.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the same pid and keeps the stack and title; both lists are
                // cleared first because showData appends to them.
                page = 1;
                aptitudesBeans.clear();
                searchlist.clear();
                adapter.notifyDataSetChanged();;
                initData();
            }
        });

        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                initData();
            }
        });

        et_search_aptitudes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the field drops focus and hides the keyboard; afterTextChanged then
                // runs search with "" and restores the full level.
                if (charSequence.length() == 0) {
                    et_search_aptitudes.clearFocus();
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit filters again, so typing filters live without pressing search.
                search(et_search_aptitudes.getText().toString().trim());
            }
        });

        et_search_aptitudes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A null keyEvent means an IME action without a key event; it runs the search
                // here, as does the key-down of a key event. Returning false lets the default
                // editor handling continue.
                if ((i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_SEARCH) && (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    search(et_search_aptitudes.getText().toString().trim());
                    et_search_aptitudes.clearFocus();
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
    }

    protected void initData() {
        // The result arrives in showData with the tag "platformCatalog", or in onFail.
        presenter.platformCatalog(this, pid+"", 0);
    }


    @Override
    protected SystemPlatformPresenter CreatePresenter() {
        return new SystemPlatformPresenter();
    }


    @Override
    public void showData(Object result, String fromTag) {
        // Both refresh indicators are stopped for every tag before the tag is checked.
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();
        if (TextUtils.equals("platformCatalog", fromTag)){
            // Re-ticks loaded rows whose id is already selected; e.g. ticked ids {5, 9} and loaded
            // ids [3, 5, 7] leave only row 5 selected.
            ArrayList<AptitudesBean> aptitudesBeanlist = (ArrayList<AptitudesBean>) ((BaseEntity) result).getData();
            if (refiementSeletData.size() > 0){
                for (int i = 0;i < refiementSeletData.size();i++){
                    int id = refiementSeletData.get(i).getId();
                    for (int j = 0;j < aptitudesBeanlist.size() ;j++){
                        if (id == aptitudesBeanlist.get(j).getId()){
                            aptitudesBeanlist.get(j).setSelected(true);
                        }
                    }
                }
            }
            // The rows are appended, not replaced, so callers clear both lists before asking for a
            // fresh level.
            aptitudesBeans.addAll(aptitudesBeanlist);
            searchlist.addAll(aptitudesBeanlist);
            adapter.notifyDataSetChanged();
            if (aptitudesBeans.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("abilityDel", fromTag)){
            // Removes the entry at delPosition from both the shown and the unfiltered list, then
            // updates the empty view.
            aptitudesBeans.remove(delPosition);
            searchlist.remove(delPosition);
            adapter.notifyDataSetChanged();
            if (aptitudesBeans.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("abilityAdd", fromTag)){
            // Tells listeners on the default bus that abilities changed, reports success to the
            // caller and closes.
            EventBus.getDefault().post(new AbilityAddEventBus());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFail(Object error, String fromTag) {
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();
        // On the first page the list or the empty view is shown according to what is already
        // loaded; on later pages page is rolled back so the next load asks for the same page
        // again.
        if (page == 1) {
            if (aptitudesBeans.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        } else {
            page -= 1;
        }
    }

    public void selectCurrent(int id,String name,boolean is){
        // The record's title is the path plus the name; e.g. title "A>>B" and name "C" give
        // "A>>B>>C", and at the root it is just "C". Duplicate ids are not checked before adding.
        if (is){
            AptitudesListBean aptitudesListBean = new AptitudesListBean();
            if (TextUtils.isEmpty(title)){
                aptitudesListBean.setTitle(name);
            } else {
                aptitudesListBean.setTitle(title + ">>" +name);
            }
            aptitudesListBean.setId(id);
            refiementSeletData.add(aptitudesListBean);
        } else {
            // Removes records whose id matches the unticked entry.
            for (int i = 0;i < refiementSeletData.size();i++){
                if (id == refiementSeletData.get(i).getId()){
                    refiementSeletData.remove(i);
                }
            }
        }
    }

    /**
     * Pushes the current level. The saved entry holds the parent id and the path so far, and it
     * keeps copies of the lists.
     */
    public void next(int id,String name){
        // e.g. title "Cleaning" and name "Windows" give "Cleaning>>Windows".
        if (TextUtils.isEmpty(title)){
            title = name;
        } else {
            title += ">>" + name;
        }
        AptitudesListBean aptitudesListBean = new AptitudesListBean();
        aptitudesListBean.setTitle(title);
        aptitudesListBean.setId(pid);
        // The setters copy the lists, so the snapshot keeps its rows when the live instances are
        // cleared a few lines below and later refilled with the child level.
        aptitudesListBean.setAptitudesBeans(aptitudesBeans);
        aptitudesListBean.setSearchlist(searchlist);
        dataBeans.add(aptitudesListBean);
        // The tapped id becomes the new parent, so initData loads its children into the cleared
        // lists.
        pid = id;
        page = 1;
        aptitudesBeans.clear();
        searchlist.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    /**
     * Matching uses String.contains, so it is case-sensitive; e.g. names ["Pipe repair",
     * "Painting"] with keyword "Pai" keep only "Painting", and an empty keyword restores every
     * row.
     */
    public void search(String keyword){
        aptitudesBeans.clear();
        if (TextUtils.isEmpty(keyword)){
            aptitudesBeans.addAll(searchlist);
        } else {
            for (int i = 0;i < searchlist.size() ; i++){
                if (searchlist.get(i).getName().contains(keyword)){
                    aptitudesBeans.add(searchlist.get(i));
                }
            }
        }
        // The filtered list goes to the adapter through setSearchList, not through
        // notifyDataSetChanged.
        adapter.setSearchList(aptitudesBeans);
    }


    public void setKeyWork(String keyword){
        this.keyword = keyword;
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout, R.id.close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                // The title bar's left button pops a level while the stack has one, otherwise it
                // closes; close always finishes whatever the depth.
                if (dataBeans.size() > 0){
                    onBack();
                } else {
                    finish();
                }
                break;
            case R.id.title_bar_right_layout:
                // abilityids is passed empty; every ticked record's id goes into capabilityids as
                // a string, and the reply arrives in showData as "abilityAdd".
                ArrayList<String> abilityids = new ArrayList<>();
                ArrayList<String> capabilityids = new ArrayList<>();
                for (int i = 0;i < refiementSeletData.size(); i++){
                    capabilityids.add(refiementSeletData.get(i).getId()+"");
                }
                presenter.abilityAdd(this,abilityids,capabilityids);
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Hardware back acts like the left title button, and returning true keeps the default back
        // handling from also finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dataBeans.size() > 0){
                onBack();
            } else {
                finish();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restores the previous level from the top of the stack and pops it. pid comes from the popped
     * entry; title comes from the new top, or resets to the root value when the stack is empty.
     */
    private void onBack(){
        aptitudesBeans.clear();
        searchlist.clear();
        // The list is copied into aptitudesBeans before searchlist is touched again; the snapshot
        // holds its own copies, so the clear above leaves it intact.
        List<AptitudesBean> list = dataBeans.get((dataBeans.size() - 1)).getAptitudesBeans();
        aptitudesBeans.addAll(list);
        adapter.notifyDataSetChanged();
        searchlist.addAll(dataBeans.get((dataBeans.size() - 1)).getSearchlist());
        // pid comes from the popped entry, which stored the parent id that was current before the
        // drill-down.
        pid = dataBeans.get((dataBeans.size() - 1)).getId();
        dataBeans.remove((dataBeans.size() - 1));
        if (dataBeans.size() > 0){
            title = dataBeans.get((dataBeans.size() - 1)).getTitle();
        } else {
            pid = 1;
            title = null;
        }
        // Selection is rebuilt from the selected flags of the remaining stacked levels and the
        // restored level, then entries ticked in levels that were left are kept. The rebuilt
        // records carry ids but no titles.
        ArrayList<AptitudesListBean> previous = new ArrayList<>(refiementSeletData);
        refiementSeletData.clear();
        for (int i = 0;i < dataBeans.size();i++){
            List<AptitudesBean> aptitudesBeans = dataBeans.get(i).getAptitudesBeans();
            for (int j = 0;j < aptitudesBeans.size();j++){
                if (aptitudesBeans.get(j).isSelected()) {
                    AptitudesListBean  aptitudesListBean = new AptitudesListBean();
                    aptitudesListBean.setId(aptitudesBeans.get(j).getId());
                    refiementSeletData.add(aptitudesListBean);
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                AptitudesListBean  aptitudesListBean = new AptitudesListBean();
                aptitudesListBean.setId(list.get(i).getId());
                refiementSeletData.add(aptitudesListBean);
            }
        }
        // Records from the earlier selection whose id was not rebuilt, such as ones ticked at
        // deeper levels, are added back with their titles.
        for (int i = 0; i < previous.size(); i++) {
            if (!containsSelectedId(previous.get(i).getId())) {
                refiementSeletData.add(previous.get(i));
            }
        }
        // The empty view follows the restored list's size.
        if (list.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear scan of the selection being rebuilt; it returns true on the first matching id.
     */
    private boolean containsSelectedId(int id){
        for (int i = 0; i < refiementSeletData.size(); i++) {
            if (refiementSeletData.get(i).getId() == id) {
                return true;
            }
        }
        return false;
    }
}
