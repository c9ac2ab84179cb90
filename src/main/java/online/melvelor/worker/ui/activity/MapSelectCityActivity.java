/*
 * Shows a city picker anchored to the bottom of the screen, with a province tab and, once a
 * province with an id is chosen, a city tab, and turns the chosen city into a map centre.
 * Fragments report picks through EventBus: a province event retitles tab 0 and adds or updates the
 * city page, and a city event retitles tab 1 and starts an AMap district search for that name.
 * onDistrictSearched then posts a sticky CitySelectEventBus with the combined name, the first
 * district's centre and its city code, and closes the picker. An empty result closes it without
 * posting.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.eventbus.CityEventBus;
import online.melvelor.worker.eventbus.CitySelectEventBus;
import online.melvelor.worker.eventbus.CityUpdateEventBus;
import online.melvelor.worker.eventbus.ProvincelEventBus;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.fragment.CitySelectFragment;
import online.melvelor.worker.ui.fragment.ProvinceSelectFragment;
import online.melvelor.worker.view.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapSelectCityActivity extends AppCompatActivity implements DistrictSearch.OnDistrictSearchListener {

    TabLayout tab_layout;
    ViewPager viewpager;
    MyPagerAdapter adapter;
    List<String> titleList = new ArrayList<>();
    List<Fragment> viewList = new ArrayList<>();
    private Dialog mPgDialog;
    /**
     * Province name followed by city name: it is reset to the province on each province pick and
     * extended by the city pick, so province A then city B gives AB.
     */
    private String resaultName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_select_city);
        // Full width and wrap-content height; onAttachedToWindow then anchors the window to the
        // bottom.
        getWindow().setLayout(-1, -2);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Loading dialog for the district search; it cannot be dismissed by touching outside it.
        mPgDialog = new Dialog(this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);

        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        titleList.add("请选择");
        viewList.add(new ProvinceSelectFragment());
        adapter = new MyPagerAdapter(getSupportFragmentManager(), viewList, titleList);
        tab_layout.setTabsFromPagerAdapter(adapter);
        viewpager.setAdapter(adapter);
        tab_layout.setupWithViewPager(viewpager);
        tab_layout.setSelectedTabIndicatorWidth(60);
        viewpager.setOffscreenPageLimit(viewList.size());
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        //把 dialog内容部分 设置到底部
        super.onAttachedToWindow();
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        WindowManager windowManager = getWindowManager();
        windowManager.updateViewLayout(decorView, layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ProvincelEventBus event) {
        // Events with an empty name are ignored entirely.
        if(!TextUtils.isEmpty(event.getName())){
            //删除第一个
            titleList.remove(0);
            //将新的插入
            titleList.add(0, event.getName());
            resaultName = event.getName();
            // Without an id only the first title changes, and no city tab or page is added.
            if(!TextUtils.isEmpty(event.getId())) {
                if (titleList.size() < 2) {
                    titleList.add("请选择");
                }
                // The first province with an id adds a city page that carries the id as an
                // argument. Later picks reuse that page and send the new id as a sticky
                // CityUpdateEventBus, which also reaches a subscriber that registers afterwards.
                if (viewList.size() < 3) {
                    if (viewList.size() > 1) {
                        CityUpdateEventBus cityUpdateEventBus = new CityUpdateEventBus();
                        cityUpdateEventBus.setId(event.getId());
                        EventBus.getDefault().postSticky(cityUpdateEventBus);
                    } else {
                        CitySelectFragment citySelectFragment = new CitySelectFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("id", event.getId());
                        citySelectFragment.setArguments(bundle);
                        viewList.add(citySelectFragment);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            Log.e("返回的数量",titleList.size()+"@@@@@@"+viewList.size());
            // Moves to the last page and tab, which is the city page whenever one exists.
            viewpager.setCurrentItem(viewList.size() - 1);
            tab_layout.getTabAt(titleList.size()- 1).select();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CityEventBus event) {
        if (!TextUtils.isEmpty(event.getName())) {
            //删除第二个
            titleList.remove(1);
            //将新的插入
            titleList.add(1, event.getName());
            adapter.notifyDataSetChanged();
            // Appends the city to the province name already stored.
            resaultName = resaultName + event.getName();
            doSearchQuery(event.getName());
        }
    }

    /**
     * 开始进行行政区搜索
     */
    protected void doSearchQuery(String city) {
        DistrictSearch districtSearch = new DistrictSearch(this);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(city);
        districtSearchQuery.setShowBoundary(true);
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(this);
        // Shown before the asynchronous search starts; onDistrictSearched dismisses it whatever
        // the result.
        mPgDialog.show();
        districtSearch.searchDistrictAnsy();// 异步搜索
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        if(mPgDialog.isShowing()){
            mPgDialog.dismiss();
        }
        // A missing or empty district list closes the picker without posting, so MapActivity keeps
        // its current centre.
        if (districtResult == null || districtResult.getDistrict() == null || districtResult.getDistrict().isEmpty()) {
            finish();
            return;
        }
        CitySelectEventBus citySelectEventBus = new CitySelectEventBus();
        citySelectEventBus.setName(resaultName);
        // Only the first matching district is used, for both the centre point and the city code.
        citySelectEventBus.setLatLonPoint(((DistrictItem) districtResult.getDistrict().get(0)).getCenter());
        citySelectEventBus.setCityCode(((DistrictItem) districtResult.getDistrict().get(0)).getCitycode());
        // Posted sticky; MapActivity, which stays registered while this picker is on top, receives
        // it in its city handler.
        EventBus.getDefault().postSticky(citySelectEventBus);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
