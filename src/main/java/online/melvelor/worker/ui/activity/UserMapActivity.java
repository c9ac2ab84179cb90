/*
 * Shows one worker's position on an AMap map, with an optional destination marker taken from the
 * intent. init stores this instance in the static newIntance and starts LocationMessageUtil. Each
 * worker reply in showData redraws the markers and centres the map on the worker. onDestroy stops
 * the timer and clears newIntance only if it still points here, so a newer screen keeps its
 * reference.
 */
package online.melvelor.worker.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.UserMapBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.UserMapPresenter;
import online.melvelor.worker.ui.contract.UserMapContract;
import online.melvelor.worker.utils.LocationMessageUtil;

/**
 * A worker's position on the map, with the destination ("endlat"/"endLat", "endlng") marked too.
 * While the screen is open, LocationMessageUtil's timer asks for the position through newIntance,
 * at once and then every ContactApi.MAP_UPDATE ms.
 */
public class UserMapActivity extends BaseMvpActivity<UserMapPresenter, UserMapContract.IUserMapView> implements UserMapContract.IUserMapView {

    /**
     * Static handle to the open screen. It keeps the activity reachable until onDestroy clears it.
     */
    public static UserMapActivity newIntance;

    private MapView mapview;
    private AMap aMap;
    private TextView tv_name_user_map;

    private UserMapPresenter presenter;
    private int userId;
    /**
     * Null when the intent gave no destination; then only the worker marker is drawn.
     */
    private LatLng endLatLng;
    private LocationMessageUtil locationMessageUtil;

    @Override
    protected UserMapPresenter CreatePresenter() {
        return new UserMapPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_map;
    }

    @Override
    protected void init() {
        newIntance = this;
        presenter = getPresenter();
        presenter.init();
        // -1 when the extra is missing; that value is still passed to workerInfo on every tick.
        userId = getIntent().getIntExtra("userId", -1);
        // The order screens send "endLat", the maintenance screens "endlat".
        double endLat = getIntent().getDoubleExtra("endlat", getIntent().getDoubleExtra("endLat", 0));
        // Only "endlng" is read for longitude. For latitude, "endlat" wins over "endLat" when both
        // are sent, and 0 means absent.
        double endLng = getIntent().getDoubleExtra("endlng", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("位置");
        findViewById(R.id.title_bar_left_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_name_user_map = findViewById(R.id.tv_name_user_map);
        mapview = findViewById(R.id.mapview);
        // MapView needs its lifecycle calls forwarded; onCreate must come before getMap is used.
        mapview.onCreate(savedInstanceState);
        aMap = mapview.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // (0, 0) counts as no destination: no marker is drawn and the camera stays where it is
        // until the first worker reply.
        if (endLat != 0 || endLng != 0) {
            endLatLng = new LatLng(endLat, endLng);
            aMap.addMarker(new MarkerOptions().position(endLatLng));
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(endLatLng, 16f, 0f, 0f)));
        }
        // The timer keeps running until onDestroy calls finishdownLocation.
        locationMessageUtil = new LocationMessageUtil();
        locationMessageUtil.downLocation();
    }

    /**
     * Asks for the worker's latest position.
     */
    public void uploadLocation() {
        // The reply arrives in showData under "workerInfo".
        presenter.workerInfo(this, userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarding onDestroy lets the MapView release the map.
        mapview.onDestroy();
        locationMessageUtil.finishdownLocation();
        // Another UserMapActivity may have replaced newIntance since this one started; clearing
        // only this instance's reference leaves the newer one in place.
        if (newIntance == this) {
            newIntance = null;
        }
    }

    @Override
    public void showData(Object data, String mes) {
        if (TextUtils.equals("workerInfo", mes)) {
            UserMapBean bean = ((BaseEntity<UserMapBean>) data).getData();
            if (bean == null) {
                return;
            }
            tv_name_user_map.setText(bean.getNickname());
            LatLng worker = new LatLng(bean.getLat(), bean.getLon());
            // clear removes every marker, the destination included, so the destination is added
            // back on each update; without clear, old worker markers would pile up.
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(worker));
            if (endLatLng != null) {
                aMap.addMarker(new MarkerOptions().position(endLatLng));
            }
            // The map recentres on the worker after each update, at zoom 16 with no tilt or
            // bearing.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(worker, 16f, 0f, 0f)));
        }
    }

    /**
     * Failed requests are ignored; the map keeps the last position until a later tick succeeds.
     */
    @Override
    public void onFail(Object data, String mes) {
    }
}
