/*
 * Shows a list of platform catalog entries that the user can select, then submits the ids of the
 * chosen entries. init gets the presenter, builds the views, requests the catalog and wires the
 * listeners, in that order. Presenter results return through showData, dispatched by a tag string,
 * and failures return through onFail. Chosen entries are kept in systemSeletData apart from the
 * displayed list, so a refresh can mark reloaded rows as selected again. Search only filters rows
 * already loaded in memory. A successful save posts an AbilityAddEventBus event, returns RESULT_OK
 * and closes the screen.
 */
package online.melvelor.worker.ui.activity.servicedirectory;

import android.content.Context;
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
import android.widget.LinearLayout;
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

/**
 * @ClassName SystemPlatformActivity
 * @Description 添加系统维保
 */
@BindEventBus
public class SystemPlatformActivity extends BaseMvpActivity<SystemPlatformPresenter, SystemPlatformContract.ISystemPlatformView> implements SystemPlatformContract.ISystemPlatformView{

    /**
     * Fields marked with BindView are assigned by the companion binding class, so they must not be
     * private.
     */
    @BindView(R.id.rv_system_engineer)
    public RecyclerView recyclerview;
    //资质列表适配器
    private AptitudesListRecyclerViewAdapter adapter;
    //下拉加载及刷新布局
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipe_refresh_layout;
    //保存按钮
    @BindView(R.id.tv_right_text)
    public TextView tv_right_text;
    //空布局
    @BindView(R.id.empty)
    public RelativeLayout empty;
    //关闭布局
    @BindView(R.id.close)
    public LinearLayout colse;
    //标题
    @BindView(R.id.tv_title)
    TextView tv_title;
    //搜索框
    @BindView(R.id.et_search_aptitudes)
    EditText et_search_aptitudes;
    /**
     * Cached from getPresenter in init; it is null until init runs.
     */
    private SystemPlatformPresenter presenter;
    //页码
    private int page =1;
    //删除的位置
    private int delPosition=-1;
    //资质列表
    ArrayList<AptitudesBean> aptitudesBeans = new ArrayList<>();
    //平台目录标识
    private int pid = 1;
    //已选中的项
    ArrayList<AptitudesListBean> systemSeletData = new ArrayList<>();
    //搜索关键词
    String keyword = "";

    /**
     * Creates the adapter, so it must run before initListener, which attaches the item listener to
     * it.
     */
    protected void initChildView() {
        tv_title.setText("添加系统维保");
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);
        colse.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new AptitudesListRecyclerViewAdapter(this,aptitudesBeans);
        recyclerview.setAdapter(adapter);

    }

    @Override
    protected void init() {
        // The presenter is fetched first because initData calls it.
        presenter = getPresenter();
        presenter.init();
        initChildView();
        initData();
        initListener();
    }

    private void initListener() {
      // Forwards each tapped row's id, name and current isSelected flag, so the chosen list
      // follows the row's state.
      adapter.setOnItemListener(new AptitudesListRecyclerViewAdapter.OnItemListener() {
        @Override
        public void OnItemListener(AptitudesBean aptitudesBean, String flag) {
          if(aptitudesBean == null){
            return;
          }
          selectCurrent(aptitudesBean.getId(), aptitudesBean.getName(), aptitudesBean.isSelected());
        }
      });
        // Load-more is switched off here, so the load-more listener below only fires if it is
        // enabled again.
        swipe_refresh_layout.setEnableLoadmore(false);
        swipe_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the rows and notifies the adapter before fetching, because
                // showData appends results rather than replacing them.
                page = 1;
                aptitudesBeans.clear();
                adapter.notifyDataSetChanged();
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied search box also drops focus and hides the soft keyboard; the filter
                // reset itself happens in afterTextChanged.
                if (s.length() == 0){
                    //搜索框置空时，清除焦点并关闭软键盘
                    et_search_aptitudes.clearFocus();
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters the list; trimmed empty text restores the full list.
                search(et_search_aptitudes.getText().toString().trim());
            }
        });
        et_search_aptitudes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search action without a key event (null) or the key-down of a key event
                    // searches and hides the keyboard; returning false leaves the default editor
                    // handling in place.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search(et_search_aptitudes.getText().toString().trim());
                        et_search_aptitudes.clearFocus();
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });
    }

    protected void initData() {
        // The catalog id is sent as a string, for example pid 1 becomes "1".
        presenter.platformCatalog(this, pid + "", 1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_system_plat;
    }

    @Override
    protected SystemPlatformPresenter CreatePresenter() {
        return new SystemPlatformPresenter();
    }

    @Override
    public void showData(Object data, String tag) {
        // Both indicators are stopped for every tag, whichever request finished.
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();
        if(TextUtils.equals("platformCatalog", tag)){
            BaseEntity<ArrayList<AptitudesBean>> entity = (BaseEntity<ArrayList<AptitudesBean>>) data;
            ArrayList<AptitudesBean> tempAptitudesBeans = entity.getData();
            // Marks fetched rows whose id is already chosen; for example, with chosen ids {3, 7}
            // and fetched ids {3, 5}, only the row with id 3 becomes selected.
            if (systemSeletData.size() > 0){
                for (int i = 0; i < systemSeletData.size(); i++) {
                    int id = systemSeletData.get(i).getId();
                    for (int j = 0; j < tempAptitudesBeans.size(); j++) {
                        if (id == tempAptitudesBeans.get(j).getId()){
                            tempAptitudesBeans.get(j).setSelected(true);
                        }
                    }
                }
            }
            // Appends to the existing rows, which is why refresh empties the list first.
            aptitudesBeans.addAll(tempAptitudesBeans);
            adapter.notifyDataSetChanged();
            // The list and the empty placeholder are shown one at a time, depending on whether any
            // rows remain.
            if (aptitudesBeans.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }else if (TextUtils.equals("abilityDel", tag)){
            aptitudesBeans.remove(delPosition);
            adapter.notifyDataSetChanged();
            if (aptitudesBeans.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }else if (TextUtils.equals("abilityAdd", tag)){
            //添加成功后通知刷新并返回
            EventBus.getDefault().post(new AbilityAddEventBus());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFail(Object failMsg, String tag) {
        swipe_refresh_layout.finishRefresh();
        swipe_refresh_layout.finishLoadmore();
        // A failed first page only updates which view is visible; a failed later page steps page
        // back, so for example page 2 failing returns to 1 and the next load-more asks for page 2
        // again.
        if (page == 1) {
            if (aptitudesBeans.size() > 0){
                recyclerview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }else {
                recyclerview.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }else {
            page -= 1;
        }
    }
    /**
     * @param id    id
     * @param title 标题
     * @param state 状态
     * @description 根据选中状态更新已选列表
     */
    public void selectCurrent(int id, String title, boolean state) {
        // A selected row adds a new entry without checking for an existing one with the same id.
        if (state) {
            AptitudesListBean aptitudesListBean = new AptitudesListBean();
            aptitudesListBean.setTitle(title);
            aptitudesListBean.setId(id);
            systemSeletData.add(aptitudesListBean);
        } else {
            // A deselected row removes entries whose id matches.
            for (int j = 0; j < systemSeletData.size(); j++) {
                if (id == systemSeletData.get(j).getId()) {
                    systemSeletData.remove(j);
                }
            }
        }
    }


    /**
     * @Description 搜索
     * @Param [word] 搜索关键词
     */
    public void search(String word) {
        // With an empty word the adapter receives aptitudesBeans itself; otherwise it receives a
        // new list of rows whose name contains the word as a case-sensitive substring.
        List<AptitudesBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(word)) {
            list = aptitudesBeans;
        } else {
            for (int i = 0; i < aptitudesBeans.size(); i++) {
                if (aptitudesBeans.get(i).getName().contains(word)) {
                    list.add(aptitudesBeans.get(i));
                }
            }
        }
        adapter.setSearchList(list);
    }

    /**
     * @param keyWork 搜索关键词
     * @description 设置搜索关键词
     */
    public void setKeyWork(String keyWork) {
        this.keyword = keyWork;
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout
    })
    void onClick(View v) {
        // The left title-bar area closes the screen, and the right one saves.
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;

            case R.id.title_bar_right_layout:
                ArrayList<String> strings = new ArrayList<>();
                // The image list is always sent empty from this screen.
                ArrayList<String> imgs = new ArrayList<>();
                for (int i = 0; i < systemSeletData.size(); i++) {
                    strings.add(String.valueOf(systemSeletData.get(i).getId()));
                }
                // Sends the chosen ids as strings, for example ids 3 and 7 become ["3", "7"];
                // success comes back to showData under the "abilityAdd" tag.
                presenter.abilityAdd(this, strings, imgs);
                break;
            default:
                break;
        }
    }

}
