/*
 * Searches for points of interest with the AMap POI search API using the typed keywords. When the
 * intent's 'type' is 'market', it instead posts the keywords as a MessageEvent on EventBus and
 * closes. Searches use the intent's 'searchCity', or the application's current city code when that
 * is empty, fetch 25 results per page, and return through onPoiSearched, which fills poiItemList
 * for the adapter. A loading dialog is shown before each request and dismissed in the callback.
 * Clearing the input empties the results.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.SearchPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.adapter.SearchResultRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.SearchContract;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseMvpActivity<SearchPresenter,SearchContract.ISearchView> implements SearchContract.ISearchView, PoiSearch.OnPoiSearchListener{

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;

    @BindView(R.id.tv_search)
    EditText tv_search;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;

    SearchResultRecyclerViewAdapter adapter;
    /**
     * Page sent with the query; each search entry point resets it to 1, and onPoiSearched replaces
     * the results instead of appending only when it is 1.
     */
    int currentPage=1;

    /**
     * Shared with the adapter and changed only in place with clear and addAll, so the adapter
     * always sees the same list.
     */
    List<PoiItem> poiItemList=new ArrayList<>();

    /**
     * 'map' or 'market' from the intent chooses what search() does; any other value makes search()
     * do nothing.
     */
    private String type;
    /**
     * City for the query; when it is empty or missing, the application's current city code is
     * used.
     */
    private String searchCity;

    private Dialog mPgDialog;

    protected void initView() {
        // Built here but shown only by doSearchQuery; taps outside it do not dismiss it.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        tv_title.setText("搜索");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        type=getIntent().getStringExtra("type");
        searchCity=getIntent().getStringExtra("searchCity");

        tv_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 66) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });
    }

    private void search(){
        if(type.equals("map")){
            search(tv_search.getText().toString().trim());
        }else if(type.equals("market")){
            // The keywords leave this screen in the event, and no POI search runs in this branch.
            MessageEvent messageEvent=new MessageEvent(300,0, tv_search.getText().toString().trim());
            EventBus.getDefault().post(messageEvent);
            finish();
        }
    }

    private void search(String content){
        doSearchQuery(content);
    }

    protected void doSearchQuery(String keywords) {
        // Ends any load-more state on the refresh layout before a new request starts.
        swipe_refresh_layout.finishLoadmore();
        mPgDialog.show();
        PoiSearch.Query query;
        // TextUtils.isEmpty treats null and "" alike, so a missing extra also falls back to the
        // current city code.
        if(TextUtils.isEmpty(searchCity)){
            query = new PoiSearch.Query(keywords, "", BaseApplication.newInstance.currentCityCode);
        }else {
            query = new PoiSearch.Query(keywords, "", searchCity);
        }
        // For example, page 1 with a page size of 25 asks for the first 25 matches, limited to the
        // chosen city.
        query.setPageSize(25);
        query.setCityLimit(true);//仅在指定城市内搜索
        query.setPageNum(currentPage);//设置页数
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The activity is the listener, so the result arrives in onPoiSearched.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 开始搜索
    }


    @Override
    public void onFail(Object result, String type) {

    }

    @Override
    protected SearchPresenter CreatePresenter() {
        return  new SearchPresenter();
    }

    @Override
    protected void init() {
        // Order matters: initView reads the intent and builds the dialog, and initData creates the
        // adapter that the text watcher in initListener later notifies.
        getPresenter().init();
        initView();
        initData();
        initListener();
    }

    private void initData(){
        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        adapter=new SearchResultRecyclerViewAdapter(this,poiItemList);
        recyclerview.setAdapter(adapter);
    }

    private void initListener(){
        tv_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event of key code 66 starts a search, so one press gives one
                // search. Returning false leaves the key unconsumed.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    currentPage=1;
                    search();
                }
                return false;
            }
        });

        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content=s.toString();
                // Clearing the input resets paging and empties the list at once; a non-empty edit
                // starts no search by itself.
                if(content.length()==0){
                    currentPage=1;
                    poiItemList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The dialog is dismissed whether or not the search returned anything.
        if(mPgDialog.isShowing()){
            mPgDialog.dismiss();
        }
        // Page 1 replaces earlier results, and later pages append. The result code i is not read,
        // and a null result or item list simply adds nothing before the refresh.
        if(currentPage==1){
            poiItemList.clear();

        }
        if(poiResult!=null && poiResult.getPois()!=null){
            poiItemList.addAll(poiResult.getPois());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }


    @Override
    public void showData(Object result, String type) {

    }

    @OnClick({R.id.title_bar_left_layout,R.id.search})
    void onClick(View view){
        switch (view.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.search:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Unlike the key path, this hides the keyboard using the input's own window token.
                imm.hideSoftInputFromWindow(tv_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                currentPage=1;
                search();
                break;
        }
    }
}
