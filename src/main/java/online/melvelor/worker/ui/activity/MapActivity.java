/*
 * Lets the user pick a place from an AMap map and a list of nearby points of interest, then
 * returns the chosen address and coordinates by posting a MessageEvent before finishing. The
 * search centre lp starts at the application's stored position. It is moved by camera drags, the
 * locate button, a picked search result or a chosen city, and each such move resets page to 1,
 * sets isTop and calls doSearchQuery. Results arrive asynchronously in onPoiSearched, which fills
 * the shared poiItems list behind the adapter and, on page 1, rewrites lat, lng and addressResult
 * from the first item. isItemClickAction lets updatePosition move the camera without starting a
 * fresh search.
 */
package online.melvelor.worker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.eventbus.CitySelectEventBus;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.ui.adapter.LocationRecyclerViewAdapter;
import online.melvelor.worker.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on the default EventBus from onCreate until onDestroy, and passed to each PoiSearch
 * as its listener, so onPoiSearched runs for every query that doSearchQuery sends.
 */
public class MapActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener{
    @BindView(R.id.iv_loaction)
    ImageView ivLocation;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    AMap aMap;
    @BindView(R.id.select_city)
    TextView select_city;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    String searchText = "";

    private Marker marker;
    LatLng latLng;
    /**
     * The chosen point as decimal strings; they stay empty until a page-1 result or updatePosition
     * sets them, and the confirm button sends them as they are.
     */
    String lat = "";
    String lng = "";
    //搜索中心点
    LatLonPoint lp;
    List<PoiItem> poiItems = new ArrayList<>();
    LocationRecyclerViewAdapter adapter;
    boolean move = false;
    int mIndex = 0;
    MyLinearLayoutManager llm;
    /**
     * Address sent on confirm: it starts as the application's current address and is replaced by
     * the province, city, district and snippet of the chosen item.
     */
    String addressResult = "";
    private String type = "";
    /**
     * One-based page of the current query: reset to 1 for each new centre and raised by load-more.
     */
    private int page = 1;
    /**
     * Set before a new-centre search so that the next result selects item 0 and scrolls the list
     * to the top; it is cleared once that is done.
     */
    boolean isTop = false;
    private String title = "";
    /**
     * City code from MapSelectCityActivity, passed on to SearchActivity; the locate button empties
     * it.
     */
    private String searchCity = "";
    LatLng oldlatLng;
    GeocodeSearch geocoderSearch;
    /**
     * True from updatePosition until the next onCameraChangeFinish, which then skips the nearby
     * search.
     */
    boolean isItemClickAction;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; both getMessage handlers depend on this
        // registration.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        title_bar_root_layout.setBackgroundColor(getResources().getColor(R.color.colorBlack));
        title_bar_left_layout.setBackground(getResources().getDrawable(R.color.colorBlack));
        title_bar_right_layout.setBackground(getResources().getDrawable(R.color.colorBlack));
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText("位置");
        }

        title_bar_left_layout.setVisibility(View.VISIBLE);
        title_bar_right_layout.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        tv_right_text.setVisibility(View.VISIBLE);
        // The map view receives the creation bundle before getMap is used below; onResume, onPause
        // and onDestroy forward the rest of the lifecycle.
        mapview.onCreate(savedInstanceState);
        title_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_bar_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm posts type 8 at position 0 with the current address and coordinates.
                // This activity's own MessageEvent handler ignores that event, because it reacts
                // only to type 1 at position 5.
                MessageEvent messageEvent = new MessageEvent(8, 0, addressResult, lat, lng);
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });
        if (aMap == null) {
            aMap = mapview.getMap();

        }

        aMap.setTrafficEnabled(false);// 不显示实时交通状况
        //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);// 旋转

        llm = new MyLinearLayoutManager(this);
        //设置布局管理器
        recyclerview.setLayoutManager(llm);
        adapter = new LocationRecyclerViewAdapter(this, poiItems);
        recyclerview.setAdapter(adapter);
        // The starting centre comes from the application's stored location, and latLng keeps it
        // for the locate button.
        addressResult = BaseApplication.newInstance.currentAddress;
        latLng = new LatLng(BaseApplication.newInstance.currentLatitude, BaseApplication.newInstance.currentLongitude);
        oldlatLng = latLng;
        lp = new LatLonPoint(BaseApplication.newInstance.currentLatitude, BaseApplication.newInstance.currentLongitude);
        // Zoom level 16 with no tilt and no rotation, the same camera used for every later move.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16f, 0f, 0f)));
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to the stored position drops any chosen city code, restores the city
                // label and searches around latLng again from page 1.
                searchCity = "";
                String text = "";
                if(!TextUtils.isEmpty(BaseApplication.newInstance.currentCity)){
                    text = "当前城市：<font color = #5a9cff>"+BaseApplication.newInstance.currentCity+"<font>";
                }else{
                    text = "请选择城市";
                }
                select_city.setText(Html.fromHtml(text));
                aMap.clear();
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16f, 0f, 0f)));
                lp = new LatLonPoint(latLng.latitude, latLng.longitude);
                page = 1;
                isTop = true;
                doSearchQuery();
            }
        });
        // The first search runs right after the camera is placed, around the lp set above.
        doSearchQuery();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                LatLng target = cameraPosition.target;

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng target = cameraPosition.target;
                // lp is updated before doSearchQuery is called, so that search uses the new centre.
                lp = new LatLonPoint(target.latitude, target.longitude);
                // A camera move made by updatePosition only shows the picked item; searching again
                // here would replace the list the user is choosing from.
                if(!isItemClickAction){
                    //地图移动后重新搜索周边
                    page = 1;
                    isTop = true;
                    doSearchQuery();
                }
                // Reset after every finished move, so only the one move that follows an item tap
                // is skipped.
                isItemClickAction = false;
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MapActivity.this, SearchActivity.class).putExtra("type", "map").putExtra("searchCity", searchCity));
            }
        });
        String text = "";
        if(!TextUtils.isEmpty(BaseApplication.newInstance.currentCity)){
            text = "当前城市：<font color = #5a9cff>"+BaseApplication.newInstance.currentCity+"<font>";
        }else{
            text = "请选择城市";
        }
        select_city.setText(Html.fromHtml(text));
        select_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MapActivity.this, MapSelectCityActivity.class));
            }
        });
        // Only load-more is enabled; each load asks for the next page around the same lp.
        swipe_refresh_layout.setEnableRefresh(false);
        swipe_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                doSearchQuery();
            }
        });
    }

    /**
     * Scrolls the list so that item n sits at its top, using the layout manager's visible range.
     * Example: with items 4 to 9 visible and n = 6, child 2 is measured and the list scrolls by
     * its top offset.
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取首页和末尾项的位置
        int firstItem = llm.findFirstVisibleItemPosition();
        int lastItem = llm.findLastVisibleItemPosition();
        //然后给区别移动到指定行
        if (n <= firstItem) {
            recyclerview.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerview.getChildAt(n - firstItem).getTop();
            recyclerview.scrollBy(0, top);
        } else {
            // scrollToPosition only brings a lower item into view, so move asks the scroll
            // listener for a second scroll.
            recyclerview.scrollToPosition(n);
            //当要置顶的项在当前显示的最后一项的后面时，设置滑动一个item的距离
            move = true;
        }
    }

    /**
     * On the first scroll after move is set, it scrolls again by the top offset of item mIndex so
     * that item ends up at the top. Example: mIndex 10 with item 7 first visible measures child 3.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            //在第二个if里进行第二次滑动，因为第一次执行完movetoposition（）后会将置顶项（mindex）放在recyclerview的仅次于最上面的一项，这个方法也只是让mIndex项至于RecyclerView刚显示出来。故要对这一项进行再滚动一次，让目标项至于RecyclerView最上面一项。
            if (move) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，从0开始
                int n = mIndex - llm.findFirstVisibleItemPosition();
                // Guards the child lookup; if the item is still not laid out, no second scroll
                // happens.
                if (0 <= n && n < rv.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = rv.getChildAt(n).getTop();
                    //最后的移动
                    rv.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * 搜索poi
     */
    protected void doSearchQuery() {
        // With an empty keyword and an empty city, the query searches by category only, and the
        // bound set below limits the results.
        PoiSearch.Query query = new PoiSearch.Query("", "医疗保健服务,住宿服务,风景名胜,商务住宅,政府机构及社会团体,交通设施服务,公司企业,道路附属设施,地名地址信息,公共设施,通行设施", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(25);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);// 设置查询的页码

        // No query is sent while lp is null.
        if (lp != null) {

            PoiSearch poiSearch = new PoiSearch(MapActivity.this, query);
            poiSearch.setOnPoiSearchListener(MapActivity.this);
            // The radius is 500 metres around lp; the true flag asks for results sorted by
            // distance.
            poiSearch.setBound(new PoiSearch.SearchBound(lp,500,true));// 设置搜索区域为以lp为中心点，500米周边
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Runs first on every outcome, so the load-more footer stops even when nothing is added.
        swipe_refresh_layout.finishLoadmore();
        if(poiResult == null || poiResult.getPois() == null){
            // A failed load-more gives its page back, so the next load asks for it again.
            if(page > 1){
                page--;
            }
            return;
        }
        // Page 1 replaces the list, and later pages append to it.
        if(page == 1){
            poiItems.clear();
        }
        // Note that lat/lng/addressResult are rewritten from item 0 only on page 1, not on
        // load-more pages.
        poiItems.addAll(poiResult.getPois());// 取得当前页的poiitem数据
        if(page == 1 && poiItems.size()>0){
            lat = poiItems.get(0).getLatLonPoint().getLatitude()+"";
            lng = poiItems.get(0).getLatLonPoint().getLongitude()+"";
            oldlatLng = new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude());
            LatLng latLng = new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude());
            // Each null part becomes empty, so a missing province or snippet shortens the address
            // instead of inserting the text null.
            addressResult = (poiItems.get(0).getProvinceName() == null ? "" : poiItems.get(0).getProvinceName()) + (poiItems.get(0).getCityName() == null ? "" : poiItems.get(0).getCityName()) + (poiItems.get(0).getAdName() == null ? "" : poiItems.get(0).getAdName()) + (poiItems.get(0).getSnippet() == null ? "" : poiItems.get(0).getSnippet());

            if(isTop){
                adapter.selectPosition = 0;
            }
        }
        // Redraws the rows after every successful page, including appended ones.
        adapter.notifyDataSetChanged();

        // The scroll to the top happens only after the adapter has been notified, so row 0 is the
        // new first result.
        if(isTop){
            moveToPosition(0);
            isTop = false;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Public entry point for choosing a listed item: it sets the result fields from that item and
     * moves the camera to it. Setting isItemClickAction first makes the camera callback that
     * follows skip the nearby search.
     */
    public void updatePosition(PoiItem poiItem){
        isItemClickAction = true;
        lat = poiItem.getLatLonPoint().getLatitude()+"";
        lng = poiItem.getLatLonPoint().getLongitude()+"";
        addressResult = (poiItem.getProvinceName() == null ? "" : poiItem.getProvinceName()) + (poiItem.getCityName() == null ? "" : poiItem.getCityName()) + (poiItem.getAdName() == null ? "" : poiItem.getAdName()) + (poiItem.getSnippet() == null ? "" : poiItem.getSnippet());
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), 16f, 0f, 0f)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity, and the EventBus registration is dropped
        // last.
        mapview.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //收到选中的地点后重新搜索周边
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        // Only type 1 at position 5 carries a new centre. The event's point replaces lp, and the
        // list restarts from page 1 scrolled to the top.
        if(event.getType() == 1 && event.getPosition() == 5){
            lp = event.getLatLonPoint();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lp.getLatitude(), lp.getLongitude()), 16f, 0f, 0f)));
            page = 1;
            isTop = true;
            doSearchQuery();
        }

    }

    //选择城市
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CitySelectEventBus event) {
        // A named city moves the centre to the city's point and keeps its code for SearchActivity;
        // an empty name only resets the label.
        if(!TextUtils.isEmpty(event.getName())){
            String text = "当前城市：<font color = #5a9cff>"+event.getName()+"<font>";
            select_city.setText(Html.fromHtml(text));
            searchCity = event.getCityCode();
            lp = event.getLatLonPoint();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lp.getLatitude(), lp.getLongitude()), 16f, 0f, 0f)));
            page = 1;
            isTop = true;
            doSearchQuery();
        }else{
            select_city.setText("请选择城市");
        }
    }

}
