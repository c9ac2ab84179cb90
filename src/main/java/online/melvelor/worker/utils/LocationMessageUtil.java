/*
 * Wraps an AMap location client so that each successful fix is copied into BaseApplication fields,
 * into SharedPreferences and into this object's latitude, longitude and altitude, and then an
 * optional success callback runs. A failed fix runs an optional failure callback instead.
 * getLocation starts repeated fixes and getLocationOne starts a single fix. Both build a fresh
 * client, store the context that the listener needs, and record this instance in the static
 * locationMessageUtil. closeLocation stops the current client. Separately, downLocation starts a
 * daemon Timer that repeatedly asks UserMapActivity.newIntance to upload its location, and
 * finishdownLocation stops that timer.
 */
package online.melvelor.worker.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.Timer;
import java.util.TimerTask;

import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.ui.activity.UserMapActivity;

/**
 * 地址地图信息献上报告
 */
public class LocationMessageUtil {
    public Timer timer;
    public TimerTask task;
    /**
     * Built by downLocation and cleared by finishdownLocation; while both are null, no periodic
     * upload is running.
     */
    public Timer timerLocation;
    public TimerTask taskLocation;

    /**
     * Points to whichever instance last called getLocation or getLocationOne.
     */
    public static LocationMessageUtil locationMessageUtil;

    /**
     * Copies of the most recent successful fix, written by mLocationListener.
     */
    public double latitude, longitude, altitude;

    /**
     * Set before the client starts, because the listener passes it to SharedPreferencesUtils on
     * every fix.
     */
    private Context context;


    /**
     * Replaced on each getLocation or getLocationOne call and set to null by closeLocation.
     */
    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Null results are ignored. Only error code 0 counts as a fix; any other code goes to the
        // failure branch.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    BaseApplication.newInstance.currentLatitude=location.getLatitude();
                    BaseApplication.newInstance.currentLongitude=location.getLongitude();
                    BaseApplication.newInstance.currentAltitude=location.getAltitude();
                    // Province and city are joined with no separator between them.
                    BaseApplication.newInstance.currentCity=location.getProvince() + location.getCity();
                    BaseApplication.newInstance.currentAddress=location.getAddress();
                    // Appending "" turns a null city code into the text "null" rather than storing
                    // a null.
                    BaseApplication.newInstance.currentCityCode=location.getCityCode()+"";
                    // The +"" conversions store the text "null" for absent city or address values.
                    SharedPreferencesUtils.put(context, "city", location.getCity()+"", SharedPreferencesUtils.datastore);
                    SharedPreferencesUtils.put(context, "address", location.getAddress()+"", SharedPreferencesUtils.datastore);
                    SharedPreferencesUtils.put(context, "mLatitude", location.getLatitude()+"", SharedPreferencesUtils.datastore);
                    SharedPreferencesUtils.put(context, "mLongitude", location.getLongitude()+"", SharedPreferencesUtils.datastore);
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    altitude = location.getAltitude();
                    Log.e("222222222222222222222", "location , Latitude:" + location.getLatitude() + ", Longitude:" + location.getLongitude() + ", altitude:" + location.getAltitude());

                    //上报位置
                    if (uploadLocation != null) {
                        uploadLocation.OnUploadLocationListener();
                    }
                } else {
                    //定位失败
                    if (failLocation != null) {
                        // The failure callback runs before the error code and info are logged.
                        failLocation.OnUploadLocationListener();
                    }
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * 开始持续定位
     */
    public void getLocation(Context mContext) {
        // The context is stored first so that the listener registered below has it for its first
        // callback.
        this.context = mContext;
        locationMessageUtil = LocationMessageUtil.this;
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setSensorEnable(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2 * 60 * 1000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // The options must be applied before startLocation for them to take effect on this run.
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 开始定位一次
     */
    public void getLocationOne(Context mContext) {
        // Same setup as getLocation, except that the option below limits the client to one result.
        this.context = mContext;
        locationMessageUtil = LocationMessageUtil.this;
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setSensorEnable(true);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    //关闭定位
    public void closeLocation() {
        // The null check makes a repeated call a no-op, and clearing the field lets a later
        // getLocation build a new client.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            // Unregistering means this client no longer delivers results to mLocationListener.
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient = null;
        }
    }

    public void finishdownLocation() {
        // A cancelled TimerTask cannot be scheduled again, so both references are nulled and the
        // next downLocation builds new ones.
        if (taskLocation != null) {
            taskLocation.cancel();
            taskLocation = null;
        }
        if (timerLocation != null) {
            timerLocation.cancel();
            // purge drops cancelled tasks from the timer's queue before the timer is released.
            timerLocation.purge();
            timerLocation = null;
        }
    }

    /**
     * The Timer(true) thread is a daemon. The task runs at once (delay 0) and then every
     * ContactApi.MAP_UPDATE ms. A TimerTask can be scheduled only once, so call finishdownLocation
     * before calling this again.
     */
    public void downLocation() {
        if (timerLocation == null) {
            timerLocation = new Timer(true);
        }
        //上报位置信息
        if (taskLocation == null) {
            taskLocation = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread; a tick is skipped while no UserMapActivity
                    // instance is set.
                    if (UserMapActivity.newIntance != null) {
                        UserMapActivity.newIntance.uploadLocation();
                    }
                }
            };
        }
        if (taskLocation != null) {
            if (timerLocation != null) {
                timerLocation.schedule(taskLocation, 0, ContactApi.MAP_UPDATE);
            }

        }
    }


    public interface OnUploadLocationListener {
        /**
         * 定位成功回调
         *
         */
        void OnUploadLocationListener();

    }

    OnUploadLocationListener uploadLocation = null;

    /**
     * Sets the callback that runs after each stored successful fix; passing null stops it.
     */
    public void setOnItemDeleteListener(OnUploadLocationListener uploadLocation) {
        this.uploadLocation = uploadLocation;
    }

    public interface OnFailLocationListener {
        /**
         * 定位失败回调
         *
         */
        void OnUploadLocationListener();

    }

    OnFailLocationListener failLocation = null;

    /**
     * Sets the callback that runs when a fix returns a nonzero error code; passing null stops it.
     */
    public void setOnOnFailLocationListener(OnFailLocationListener fail) {
        this.failLocation = fail;
    }
}
