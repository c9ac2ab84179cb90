/*
 * Groups a pid, a title, an accumulated list of untyped items, a current device and asset, and a
 * boolean flag, all set and read through plain accessors.
 */
package online.melvelor.worker.bean;

import java.util.ArrayList;

public class AssetListHistoryBean {

    private int pid;
    private String title;
    /**
     * Created empty at construction and never reassigned, so getAssetsList never returns null and
     * always hands back this same live list.
     */
    private ArrayList<Object> assetsList=new ArrayList<> ();
    private Device.DataBean currentDevice;
    private Asset currentAsset;
    private boolean isShowChooseZj=false;

    public ArrayList<Object> getAssetsList() {
        return assetsList;
    }

    // Appends to the existing list rather than replacing it
    public void setAssetsList(ArrayList<Object> assetsList) {
        // Calling it with [a] and then [b] leaves [a, b]; passing null makes addAll throw
        // NullPointerException.
        this.assetsList.addAll ( assetsList );
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public boolean isShowChooseZj() {
        return isShowChooseZj;
    }

    public void setShowChooseZj(boolean showChooseZj) {
        isShowChooseZj = showChooseZj;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Device.DataBean getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(Device.DataBean currentDevice) {
        this.currentDevice = currentDevice;
    }

    public Asset getCurrentAsset() {
        return currentAsset;
    }

    public void setCurrentAsset(Asset currentAsset) {
        this.currentAsset = currentAsset;
    }
}
