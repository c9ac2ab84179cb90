/*
 * Runs an asset search screen with four parts: a keyword box, a stored history of past keywords, a
 * list of recently used assets fetched through the presenter, and four tabbed fragments that
 * receive each search as a sticky event. Searching from the keyboard, the search button or a
 * history chip rewrites the comma-joined history in shared preferences, hides the recent-assets
 * panel and posts the keyword to the fragments. Tapping a recent item posts an asset selection
 * event and closes the screen. Type 5 items first fetch the device, and the event is built in
 * showData when the reply arrives.
 */
package online.melvelor.worker.ui.activity.asset;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.DemandAssetRecentlyBean;
import online.melvelor.worker.bean.Device;
import online.melvelor.worker.bean.DeviceGetByIdBean;
import online.melvelor.worker.eventbus.AssetCloseEventBus;
import online.melvelor.worker.eventbus.AssetSearchQueryEventBus;
import online.melvelor.worker.eventbus.AssetsEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.AssetSearchQueryPersenter;
import online.melvelor.worker.ui.adapter.AssetSearchQueryAdapter;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.AssetSearchQueryContract;
import online.melvelor.worker.ui.fragment.asset.AssetCatalogSearchFragment;
import online.melvelor.worker.ui.fragment.asset.AssetComponentSearchFragment;
import online.melvelor.worker.ui.fragment.asset.AssetDeviceFragment;
import online.melvelor.worker.ui.fragment.asset.AssetSystemSearchFragment;
import online.melvelor.worker.utils.LKCommonUtil;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.view.BamAutoLineList;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class AssetSearchQueryActivity extends BaseMvpActivity<AssetSearchQueryPersenter, AssetSearchQueryContract.IAssetSearchQueryView> implements AssetSearchQueryContract.IAssetSearchQueryView {

    @BindView(R.id.searchText)
    EditText searchText;
    @BindView(R.id.histroy)
    BamAutoLineList histroy;
    @BindView(R.id.search_histroy)
    RelativeLayout search_histroy;
    @BindView(R.id.ll_search_result)
    LinearLayout ll_search_result;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_asset_search)
    RecyclerView rv_asset_search;
    @BindView(R.id.ll_empty_mla)
    LinearLayout ll_empty_mla;
    @BindView(R.id.ll_search_asset)
    LinearLayout ll_search_asset;

    /**
     * Keyword of the latest search, set each time startSearchQueryActivity runs.
     */
    private String searchName = "";
    private int pageIndex = 1, pageSize = 20;
    /**
     * Read from the launching intent and passed both to every tab fragment and to the
     * recent-assets request.
     */
    private String systemId;
    private List<DemandAssetRecentlyBean> assetList;
    private AssetSearchQueryAdapter adapter;
    private AssetSearchQueryPersenter persenter;
    private int typeId = -1, repositoryId = -1;
    /**
     * 分类搜索
     */
    private AssetCatalogSearchFragment assetSearchFragment;
    private AssetDeviceFragment assetDeviceFragment;
    /**
     * Parallel to viewList: title i labels fragment i, and both lists go to MyPagerAdapter
     * together.
     */
    public List<String> titleList = new ArrayList<>();
    public List<Fragment> viewList = new ArrayList<>();
    private MyPagerAdapter pageAdapter;
    @BindView(R.id.tab_layout_asset_add)
    TabLayout tab_layout_asset_add;
    @BindView(R.id.viewpager_asset_add)
    ViewPager viewpager_asset_add;
    /**
     * 组件
     */
    private AssetComponentSearchFragment zujianFragment;
    /**
     * 系统
     */
    private AssetSystemSearchFragment xitongFragment;
    /**
     * Text captured when a search is triggered; upDateSharedPreferences reads it rather than
     * taking a parameter.
     */
    private String keyword;
    /**
     * Preference key for the history string: comma-joined keywords, newest first, at most ten.
     */
    private String SharedPreferencesKey = "asset_search_query";
    /**
     * Becomes -1 when the intent carries no companyId.
     */
    private int companyId;

    @Override
    protected void init() {
        // initListener attaches to the adapter built in initView, so initView must run first or
        // adapter is still null.
        persenter = getPresenter();
        persenter.init();
        initView();
        initListener();
    }

    private void initListener() {
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so default
                // handling still applies. An empty box is consumed but starts no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    keyword = searchText.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        upDateSharedPreferences();
                    }
                    return true;
                }
                return false;
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing does not search live; only clearing the box reshows the recent panel and
                // reloads history and recent items. The setText in startSearchQueryActivity passes
                // non-empty text, so it does not trigger this reload.
                if (charSequence.length() == 0) {
                    ll_search_asset.setVisibility(View.VISIBLE);
                    initData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        adapter.setOnClickListener(new AssetSearchQueryAdapter.OnClickListener() {
            @Override
            public void onItemClick(DemandAssetRecentlyBean bean) {
                EventBus.getDefault().post(new AssetCloseEventBus());
                // Type 5 items need the full device record first; closing and posting happen in
                // the deviceGetById branch of showData.
                if (bean.getRecentlyType() == 5) {
                    persenter.deviceGetById(AssetSearchQueryActivity.this, bean.getMainKeyId());
                } else {
                    EventBus.getDefault().post(new AssetCloseEventBus());
                    AssetsEventBus eventBus = new AssetsEventBus();
                    eventBus.setId(bean.getMainKeyId());
                    eventBus.setCatalogName(bean.getRecentlyName());
                    // Negative types carry catalogId -1; any other type uses the item's main key
                    // id.
                    if (bean.getRecentlyType() < 0) {
                        eventBus.setCatalogId(-1);
                    } else {
                        eventBus.setCatalogId(bean.getMainKeyId());
                    }
                    eventBus.setType(bean.getRecentlyType());
                    eventBus.setAssetType(bean.getRecentlyType());
                    eventBus.setUnit("");
                    // For type 0 the item's own id doubles as systemId; other types take the
                    // systemId stored on the item.
                    if (bean.getRecentlyType() == 0) {
                        eventBus.setSystemId(bean.getMainKeyId());
                    } else {
                        eventBus.setSystemId(bean.getSystemId());
                    }
                    EventBus.getDefault().post(eventBus);
                    finish();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history chips and recent assets each time the screen returns to the foreground.
        initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_asset_srearch_query;
    }

    @Override
    protected AssetSearchQueryPersenter CreatePresenter() {
        return new AssetSearchQueryPersenter();
    }

    /**
     * Rebuilds history chips from the stored string, clearing old chips first so repeated calls
     * don't duplicate them, then requests recent assets. The reply arrives in showData under the
     * tag demandAssetRecently.
     */
    private void initData() {
        histroy.removeAllViews();
        String searchKeyWord = SharedPreferencesUtils.getString(AssetSearchQueryActivity.this, SharedPreferencesKey);
        if (!TextUtils.isEmpty(searchKeyWord)) {
            String[] results = searchKeyWord.split(",");
            for (int i = 0; i < results.length; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.histroy_item, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_item);
                tv.setText(results[i]);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chip reruns a search with its own text, without reordering the
                        // stored history.
                        startSearchQueryActivity(tv.getText().toString());

                    }
                });
                histroy.addView(view);
            }
        }
        persenter.demandAssetRecently(this, systemId, companyId);
    }

    /**
     * Searches in place: hides the recent panel, posts the keyword to the fragments and shows it
     * in the box.
     */
    private void startSearchQueryActivity(String searchName) {
        this.searchName = searchName;
        ll_search_asset.setVisibility(View.GONE);
        filterData(this.searchName);
        searchText.setText(this.searchName);
    }

    private void initView() {
        if (getIntent() != null) {
            systemId = getIntent().getStringExtra("systemId");
            // -1 is the fallback when the extra is absent.
            companyId = getIntent().getIntExtra("companyId", -1);
        }
        assetList = new ArrayList<>();
        tv_title.setText("搜索查询");
        rv_asset_search.setNestedScrollingEnabled(false);
        rv_asset_search.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new AssetSearchQueryAdapter(this, assetList);
        rv_asset_search.setAdapter(adapter);
        //加载设备相关的fragment
        Bundle bundle = new Bundle();
        // One Bundle instance is shared as arguments by all four fragments.
        bundle.putString("systemId", systemId);
        bundle.putInt("companyId", companyId);
        titleList.add("设备");
        assetDeviceFragment = new AssetDeviceFragment();
        assetDeviceFragment.setArguments(bundle);
        viewList.add(assetDeviceFragment);
        titleList.add("品名");
        assetSearchFragment = new AssetCatalogSearchFragment();
        assetSearchFragment.setArguments(bundle);
        viewList.add(assetSearchFragment);
        titleList.add("组件");
        zujianFragment = new AssetComponentSearchFragment();
        zujianFragment.setArguments(bundle);
        viewList.add(zujianFragment);
        titleList.add("系统");
        xitongFragment = new AssetSystemSearchFragment();
        xitongFragment.setArguments(bundle);
        viewList.add(xitongFragment);


        // More than four titles select mode 0, otherwise mode 1; with the four tabs added above,
        // mode 1 is used.
        if (titleList.size() > 4) {
            //设置tabLayout标签的显示方式
            tab_layout_asset_add.setTabMode(0);
        } else {
            tab_layout_asset_add.setTabMode(1);
        }
        pageAdapter = new MyPagerAdapter(this.getSupportFragmentManager(), viewList, titleList);
        tab_layout_asset_add.setTabsFromPagerAdapter(pageAdapter);
        viewpager_asset_add.setAdapter(pageAdapter);
        tab_layout_asset_add.setupWithViewPager(viewpager_asset_add);
        tab_layout_asset_add.setSelectedTabIndicatorWidth(LKCommonUtil.dip2px(54.0F));
        // A limit of 4 covers every page of a four-page pager, so no tab fragment is torn down
        // while switching tabs.
        viewpager_asset_add.setOffscreenPageLimit(4);
    }

    private void filterData(String result) {
        // Empty text posts nothing. postSticky lets a fragment that subscribes after the post
        // still receive the latest keyword.
        if (!TextUtils.isEmpty(result))
            EventBus.getDefault().postSticky(new AssetSearchQueryEventBus(result));
    }

    @Override
    public void onFail(Object o, String tag) {

    }

    @Override
    public void showData(Object o, String tag) {
        // Results are told apart by tag; each cast relies on the presenter passing the matching
        // type for that tag.
        if (TextUtils.equals("demandAssetRecently", tag)) {
            ArrayList<DemandAssetRecentlyBean> beans = (ArrayList<DemandAssetRecentlyBean>) o;
            assetList.clear();
            adapter.notifyDataSetChanged();
            assetList.addAll(beans);
            adapter.notifyDataSetChanged();
            // The empty view is shown only when the presenter returns zero recent items.
            if (assetList.size() == 0) {
                ll_empty_mla.setVisibility(View.VISIBLE);
            } else {
                ll_empty_mla.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("deviceGetById", tag)) {
            // Turns a fetched device into a type 1 asset selection. The name is searchName
            // followed by name in brackets: searchName "Pump" and name "P-01" give "Pump[P-01]".
            Device.DataBean bean;
            BaseEntity<DeviceGetByIdBean> baseEntity = (BaseEntity<DeviceGetByIdBean>) o;
            DeviceGetByIdBean entity = baseEntity.getData();
            // With no data nothing is posted and the screen stays open.
            if (entity != null) {
                EventBus.getDefault().post(new AssetCloseEventBus());
                AssetsEventBus eventBus = new AssetsEventBus();
                eventBus.setId(entity.getParentCatalogId());
                eventBus.setCatalogName(entity.getSearchName() + "[" + entity.getName() + "]");
                eventBus.setCatalogId(entity.getParentCatalogId());
                eventBus.setType(1);
                eventBus.setAssetType(1);
                eventBus.setSystemId(entity.getSystemId());
                eventBus.setUnit(entity.getUnit());
                // Copies the device fields into a Device.DataBean carried on the event; the
                // numeric id is stored as a String.
                bean = new Device.DataBean();
                bean.setAddress(entity.getAddress());
                bean.setAreaId(entity.getAreaId());
                bean.setAreaName(entity.getAreaName());
                bean.setBackupsAcount(entity.getBackupsAcount());
                bean.setCompanyId(entity.getCompanyId());
                bean.setCreateBy(entity.getCreateBy());
                bean.setDeptId(entity.getDeptId());
                bean.setHasChild(entity.getHasChild());
                bean.setHid(entity.getHid());
                bean.setHierarchicName(entity.getHierarchicName());
                bean.setHideName(entity.getHierarchicName());
                bean.setId(String.valueOf(entity.getId()));
                bean.setIconUrl(entity.getIconUrl());
                bean.setLat(entity.getLat());
                bean.setLng(entity.getLng());
                bean.setMediaUrl(entity.getMediaUrl());
                bean.setWorkingStatus(entity.getWorkingStatus());
                bean.setUnit(entity.getUnit());
                bean.setSystemId(entity.getSystemId());
                bean.setSequenceNum(entity.getSequenceNum());
                bean.setSearchName(entity.getSearchName());
                bean.setQrcodeId(entity.getQrcodeId());
                bean.setParentCatalogId(entity.getParentCatalogId());
                bean.setName(entity.getName());
                eventBus.setDataBean(bean);
                EventBus.getDefault().post(eventBus);
                finish();
            }

        }
    }

    @OnClick({R.id.title_bar_left_layout, R.id.delete, R.id.search_btn, R.id.ll_search_asset})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout://标题栏返回
                finish();
                break;
            // Empties the stored history and removes the chips; the recent-assets list is left as
            // it is.
            case R.id.delete:

                SharedPreferencesUtils.putString(AssetSearchQueryActivity.this, SharedPreferencesKey, "");
                histroy.removeAllViews();
                break;
            // Same path as the keyboard search action.
            case R.id.search_btn:
                keyword = searchText.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    upDateSharedPreferences();
                }
                break;

        }
    }

    /**
     * Writes the new keyword first, then up to nine earlier entries, leaving out any equal to the
     * keyword, and runs the search. Stored "a,b,c" with keyword "b" becomes "b,a,c". With ten
     * stored, the tenth is dropped before the duplicate check, so the result never exceeds ten. A
     * keyword containing a comma is later split into separate chips.
     */
    private void upDateSharedPreferences() {
        String searchKeyWord = SharedPreferencesUtils.getString(AssetSearchQueryActivity.this, SharedPreferencesKey);
        String newKeyword = keyword;
        if (!TextUtils.isEmpty(searchKeyWord)) {
            String[] results = searchKeyWord.split(",");
            int length = results.length;
            if (length == 10) {
                length = 9;
            }
            for (int i = 0; i < length; i++) {
                if (!TextUtils.equals(keyword, results[i])) {
                    newKeyword += "," + results[i];
                }
            }
        }
        SharedPreferencesUtils.putString(AssetSearchQueryActivity.this, SharedPreferencesKey, newKeyword);
        startSearchQueryActivity(keyword);
    }
}
