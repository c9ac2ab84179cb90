/*
 * Shows a destination, and optionally a start point, on an AMap map and offers to hand the
 * destination to an installed navigation app. initView reads the coordinates, title and type from
 * the intent, places markers, moves the camera, then builds the navigation list once. The right
 * title-bar button later opens a popup over that list and records the destination in
 * customoLocation, which Navigation uses when an entry is chosen. The map view receives the
 * activity's lifecycle calls so it can create, resume, pause and release its resources.
 */
package online.melvelor.worker.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.LocationPresenter;
import online.melvelor.worker.service.bean.CustomoLocation;
import online.melvelor.worker.service.bean.Nav;
import online.melvelor.worker.ui.adapter.NavListViewAdapter;
import online.melvelor.worker.ui.contract.LocationContract;
import online.melvelor.worker.utils.NavigationUtil;
import online.melvelor.worker.utils.NoScrollListView;
import online.melvelor.worker.utils.PicUtil;

public class LocationActivity extends BaseMvpActivity<LocationPresenter, LocationContract.ILocationView> implements LocationContract.ILocationView {
    @BindView(R.id.mapview)
    MapView mapview;

    @BindView(R.id.title_bar_left_layout)//标题左布局
            LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_title)//标题
            TextView tv_title;
    @BindView(R.id.tv_right_text)//标题右文字
            TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)//标题右布局
            LinearLayout title_bar_right_layout;
    /**
     * The value 1 allows a start point to be drawn and framed together with the destination; it is
     * -1 when the extra is absent.
     */
    private int type = -1;
    AMap aMap;
    public static LocationActivity newIntance;
        private Double startLat; //起点坐标纬度
        private Double startLng; //起点坐标经度
    private Double endLat; //终点坐标纬度
    private Double endLng; //终点坐标经度
    LatLng startlatLng;
    List<LatLng>list=new ArrayList<>();
    private LatLng endlatLng;
        private String endName = "";//自定义标签名称
    /**
     * Filled once by initPopupWindow and always ending with the cancel entry.
     */
    List<Nav> navs=new ArrayList<>();
    private PopupWindow nav_popupWindow;
    private View nav_view;
        NoScrollListView nav_list;
        /**
         * Built only when the popup is opened; Navigation passes it to the chosen map app.
         */
        CustomoLocation customoLocation;
    @Override
    protected LocationPresenter CreatePresenter() {
        return new LocationPresenter();
    }

    @Override
    protected void init() {
        LocationPresenter presenter = getPresenter();
        presenter.init();
        // savedInstanceState comes from the base activity and is passed on to the map view's
        // onCreate.
        initView(savedInstanceState);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_location;
    }

    @Override
    public void showData(Object data, String model) {

    }

    @Override
    public void onFail(Object error, String model) {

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

    /**
     * The map view is destroyed before the activity's own teardown runs.
     */
    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        super.onDestroy();
    }

    private void initView(Bundle savedInstanceState) {
        newIntance=LocationActivity.this;
        String title = getIntent().getStringExtra("title");
        if (title != null && !title.equals("")) {
            tv_title.setText(title);
        } else {
            tv_title.setText("负责人已出发");
        }
        type = getIntent().getIntExtra("type", -1);
        // A missing extra reads as 0, and a zero start coordinate later suppresses both the start
        // marker and the framed camera.
        startLat = getIntent().getDoubleExtra("mlat", 0d);
        startLng = getIntent().getDoubleExtra("mlon", 0d);
        startlatLng=new LatLng(startLat,startLng);

        endLat = getIntent().getDoubleExtra("lat", 0d);
        endLng = getIntent().getDoubleExtra("lon", 0d);
        endName= getIntent().getStringExtra("name");
        endlatLng=new LatLng(endLat,endLng);

        title_bar_left_layout.setVisibility(View.VISIBLE);
        // The map view gets onCreate before its map is fetched and used below.
        mapview.onCreate(savedInstanceState);
        title_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        tv_right_text.setText("导航");
        tv_right_text.setVisibility(View.VISIBLE);

        Log.e("返回的名字和坐标",endName+"@@lat="+endLat+"@@lng="+endLng);

        title_bar_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navs always holds the cancel entry, so a size of 1 means neither map app was
                // found and only a notice is shown.
                if (navs.size()==1) {
                    ToastUtils.show(
                            "请下载导航地图");
                } else {
                    NavListViewAdapter adapter=new NavListViewAdapter(LocationActivity
                            .this, navs);
                    nav_list.setAdapter(adapter);
                    // Each tap makes a new popup around the view inflated once in initPopupWindow,
                    // with a fresh adapter over the same navs list.
                    nav_popupWindow=new PopupWindow(nav_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    nav_popupWindow.setFocusable(true);
                    nav_popupWindow.setOutsideTouchable(true);
                    nav_popupWindow.setAnimationStyle(R.style.popupwindow_anim_style_bottom);
                    // A background drawable is set so that touches outside the popup can dismiss
                    // it.
                    nav_popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    //构造自定义地标类
                     customoLocation=new CustomoLocation(endName, endLat, endLng);
                    if (nav_popupWindow.isShowing()) {
                        nav_popupWindow.dismiss();
                    }
                    nav_popupWindow.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0);
                }
            }
        });


        if (aMap == null) {
            aMap = mapview.getMap();
        }
        aMap.setTrafficEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //隐藏放大缩小按钮
        UiSettings mapSettings = aMap.getUiSettings();
        mapSettings.setZoomControlsEnabled(false);
        mapSettings.setRotateGesturesEnabled(false);
        // Icon sizes scale with BaseApplication.textSize: if it were 15, the start icon would be
        // 40 by 40 and the end icon 45 by 50.
        Bitmap resizeblue = PicUtil.resizeBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.blue_icon), (BaseApplication.textSize +5)*2, (BaseApplication.textSize +5)*2);
        // Both start coordinates must be non-zero, so a start extra that was missing or exactly
        // zero draws no start marker.
        if (type == 1 && startLat !=0d&&startLng != 0d) {
            //画起点
            MarkerOptions startmMarkerOption = new MarkerOptions().position(startlatLng).icon(BitmapDescriptorFactory
                    .fromBitmap(resizeblue)).draggable(true);
            aMap.addMarker(startmMarkerOption);
        }

        // If building the destination marker fails, the error is printed and the camera step below
        // still runs.
        try {
            Bitmap resizeblue1 = PicUtil.resizeBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.red_icon), BaseApplication.textSize *3, (BaseApplication.textSize +10)*2);
            MarkerOptions endMarkerOption = new MarkerOptions().position(endlatLng).icon(BitmapDescriptorFactory
                    .fromBitmap(resizeblue1)).draggable(true);
            aMap.addMarker(endMarkerOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type == 1 && startLat !=0d&&startLng != 0d) {
            LatLngBounds bounds ;
            // createBounds orders latitude and longitude so the first corner is the southwest one.
            if (startLat>endLat) {
                bounds  = createBounds(endLat, endLng, startLat, startLng);
            }else {
                bounds  = createBounds(startLat, startLng, endLat, endLng);
            }
            // Frames both points with 400 pixels of padding; otherwise the camera jumps to the
            // destination at zoom 16 with no tilt or bearing.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,400));
        }else {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(endlatLng, 16f, 0f, 0f)));
        }
        getPopupWindowInstance();
    }

    /**
     * Sorts each axis on its own so the larger latitude and longitude form the north-east corner;
     * e.g. (30, 120) and (31, 119) give south-west (30, 119) and north-east (31, 120), whatever
     * order the arguments come in.
     */
    public static LatLngBounds createBounds(Double lat1, Double lon1, Double lat2, Double lon2) {
        if (lat1 < lat2) {
            Double temp = lat1;
            lat1 = lat2;
            lat2 = temp;
        }
        if (lon1 < lon2) {
            Double temp = lon1;
            lon1 = lon2;
            lon2 = temp;
        }

        LatLng northEast = new LatLng(lat1, lon1);//东北
        LatLng southWest = new LatLng(lat2, lon2);//西南
        return new LatLngBounds(southWest, northEast);
    }


    /**
     * On the call from initView nav_popupWindow is still null, so this builds the list; a later
     * call only dismisses an existing popup.
     */
    private void getPopupWindowInstance() {
        if (null != nav_popupWindow) {
            nav_popupWindow.dismiss();
            return;
        } else {
            initPopupWindow();
        }
    }
    private void initPopupWindow() {
        nav_view= LayoutInflater.from(LocationActivity.this).inflate(R.layout.nav_pup_layout, null, false);// 显示的布局
        nav_list=nav_view.findViewById(R.id.nav_list);
        //查看是否安装了高德，百度等地图，如果安装了添加到Nav数组中，用于列表显示
        if (getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap") != null){
            navs.add(new Nav(0, "高德地图"));
        }
        if (getPackageManager().getLaunchIntentForPackage("com.baidu.BaiduMap") != null){
            navs.add(new Nav(1, "百度地图"));
        }
        // Code 3 matches neither navigation branch, so choosing it dismisses the popup.
        navs.add(new Nav(3, "取消"));
    }

    //导航
    public void Navigation(int type){
        // customoLocation is set when the popup opens, which happens before any entry can be
        // picked.
        if (type==0) {
            //调起高德地图
            NavigationUtil.startNative_Gaode(this,customoLocation);
        }else if (type==1) {
            NavigationUtil.startNative_Baidu(this,customoLocation);
        }else {
            nav_popupWindow.dismiss();
        }
    }
}
