// Stand-in for ShareSDK's one-key share panel (not served here): no platform's client app is on this device.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** show() offers no platform to share to, as a panel the user closes; nobody is told. */
public class OnekeyShare {

    private final Map<String, String> params = new HashMap<>();

    /**
     * This is empty. Real OnekeyShare makes authorization go through the web rather than the
     * platform's client app.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    /**
     * Only logs the collected parameters, and no panel opens.
     */
    public void show(Context context) {
        Log.i("OnekeyShare", "no client app to share to: " + params);
    }
}
