/*
 * Exercises the home tab and the app's background work through Robolectric against the shared
 * backend state: dashboard figures and tiles, the banner, the notice ticker, news, sharing, QR
 * scanning, the message centre, push taps from several vendors, location upload and the chat
 * connection. Tests sign in, start HomeActivity, feed events in directly (location readings,
 * camera frames, broadcasts, JavaScript bridge calls) and then check the started intents, the
 * views and the backend JSON. Most helpers call idle() after each event, so posted work and
 * backend answers are in place before anything is asserted. Location readings go straight to the
 * listener, and camera frames are built as NV21 images that hold a generated QR code.
 */
package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.scan.NewQrCodeActivity;
import online.melvelor.worker.ui.activity.AllNoticeActivity;
import online.melvelor.worker.ui.activity.DeviceInformationActivity;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.HomeCommunityActivity;
import online.melvelor.worker.ui.activity.InformationActivity;
import online.melvelor.worker.ui.activity.InformationListActivity;
import online.melvelor.worker.ui.activity.MessageActivity;
import online.melvelor.worker.ui.activity.MessageInfoActivity;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.activity.WelcomeActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceListActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceOrderDetailActivity;
import online.melvelor.worker.ui.activity.me.CertificateActivity;
import online.melvelor.worker.ui.activity.order.OrderDetailActivity;
import online.melvelor.worker.utils.LocationMessageUtil;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/** Home tab jobs and the background jobs. */
public class HomeJobsTest extends JobHarness {
    /**
     * Broadcasts are given this package so they reach only the app's own receivers. The JPush
     * intent also needs it as a category.
     */
    private static final String PKG = "online.melvelor.worker";

    // ---- the dashboard ----

    @Test
    public void dashboardShowsBalanceBannersToolsAndWeatherAndRefreshes() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        // The three figures are the balance, the earnings and today's finished count, as the
        // backend's seed gives them.
        assertEquals("￥12680.00", text(home, R.id.grye));
        assertEquals("￥930.00", text(home, R.id.zsy));
        assertEquals("1", text(home, R.id.jrwc));
        RecyclerView tools = home.findViewById(R.id.recyclerview_home);
        // Five tiles come from the backend, and tile 1 is the contract list.
        assertEquals(5, tools.getAdapter().getItemCount());

        // a tile opens the screen its href names
        click(tools.getChildAt(1));
        Intent contracts = nextStarted();
        assertEquals(MaintenanceListActivity.class.getName(), contracts.getComponent().getClassName());

        // the second banner's page, which may be shared
        ViewGroup banner = home.findViewById(R.id.home_convenientBanner);
        // The banner's first child is its ViewPager.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Moving one page on with no animation puts the scroll offset on the next page at once,
        // which shownPage() relies on.
        pages.setCurrentItem(pages.getCurrentItem() + 1, false);
        idle();
        click(shownPage(pages));
        Intent page = nextStarted();
        assertEquals(InformationActivity.class.getName(), page.getComponent().getClassName());
        // The banner's page URL is the API base plus the banner's path. isShare marks it as
        // shareable.
        assertEquals(ContactApi.API + "h5/banner/2.html", page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("isShare", false));

        // the location fix brings the weather
        locate(LocationMessageUtil.locationMessageUtil, 31.23, 121.47);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_weather_temperature).getVisibility());
        assertEquals("26℃", text(home, R.id.tv_weather_temperature));
        assertEquals("上海市", text(home, R.id.tv_weather_address));

        // pull to refresh: the balance and the weather as they are now
        JsonObject me = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // The balance is stored in cents: 50000 shows as "￥500.00".
        me.getAsJsonObject("account").addProperty("balance", 50000);
        // The weather endpoint's stored answer is changed, so the refreshed temperature must come
        // from a new request.
        backend.state().getAsJsonObject("reads").getAsJsonObject("app/demand/index/todayTheWeather").addProperty("temperature", "28℃");
        ((SmartRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).autoRefresh();
        idle();
        // The refresh restarts location. A new reading has to be fed in again before the weather
        // request runs.
        locate(LocationMessageUtil.locationMessageUtil, 31.23, 121.47);
        assertEquals("￥500.00", text(home, R.id.grye));
        assertEquals("28℃", text(home, R.id.tv_weather_temperature));
    }

    @Test
    public void anEmptyHomeShowsThePlaceholderAndHidesNoticesAndNews() {
        JsonObject reads = backend.state().getAsJsonObject("reads");
        // Empty banner, notice and news lists make the home screen fall back to its placeholder
        // and hide the notice and news sections.
        reads.add("worker/index/banner", new JsonArray());
        reads.add("announcement/worker", new JsonArray());
        reads.getAsJsonObject("worker/index/news").add("data", new JsonArray());
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_convenientBanner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_convenientBanner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_notice_hone).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_information_title).getVisibility());

        // a fix shows the weather; a failed one hides it
        locate(LocationMessageUtil.locationMessageUtil, 31.23, 121.47);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_weather_temperature).getVisibility());
        AMapLocation failed = new AMapLocation("lbs");
        // A reading with an error code hides the weather block that the earlier good reading had
        // shown.
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        // The reading goes straight to the listener: no idle() is needed because the hide happens
        // in the same call.
        LocationMessageUtil.locationMessageUtil.mLocationListener.onLocationChanged(failed);
        assertEquals(View.GONE, home.findViewById(R.id.ll_weather_temperature).getVisibility());
    }

    // ---- notices ----

    @Test
    public void noticesFromTheTickerAndFromAllNoticesOpenTheNoticePage() {
        signIn();
        // The H5 URLs carry the token without its "Bearer " prefix, so the prefix is cut here to
        // compare them.
        String token = UserDao.getLastUser().getToken().substring("Bearer ".length());
        HomeActivity home = start(HomeActivity.class, new Intent());
        ViewFlipper ticker = home.findViewById(R.id.message_content);
        assertEquals(2, ticker.getChildCount());
        // Child 1 is the second seeded notice, the one the ticker tap below opens.
        assertEquals("平台提现规则调整", ((TextView) ticker.getChildAt(1).findViewById(R.id.tv_viewflipper)).getText().toString());

        click(ticker.getChildAt(1));
        HomeCommunityActivity notice = follow(HomeCommunityActivity.class);
        assertEquals("公告", text(notice, R.id.tv_title));
        // The notice page URL joins the H5 base, the token, the notice id and the API base as
        // "ip".
        assertEquals(ContactApi.H5 + "/h5/information/announcement.html?token=" + token + "&id=32&ip=" + ContactApi.API,
                loadedUrl(notice));

        JsonArray notices = backend.state().getAsJsonObject("reads").getAsJsonArray("announcement/worker");
        // Eight copies of the first notice, with ids 33 to 40, are appended to the stored answer.
        // All Notices then loads ten, two seeded plus eight.
        for (int id = 33; id <= 40; id++) {
            JsonObject n = notices.get(0).getAsJsonObject().deepCopy();
            n.addProperty("announcementId", String.valueOf(id));
            n.addProperty("title", "公告" + id);
            notices.add(n);
        }
        click(home, R.id.tv_viewflipper_all);
        AllNoticeActivity all = follow(AllNoticeActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_notice_list);
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 0 is the first seeded notice, which shows that the list keeps the server's order.
        assertEquals("端午节期间接单安排", ((TextView) list.getChildAt(0).findViewById(R.id.tv_community_title)).getText().toString());
        // a row scrolled into view shows and opens its own notice
        list.scrollToPosition(9);
        idle();
        View last = list.getLayoutManager().findViewByPosition(9);
        assertEquals("公告40", ((TextView) last.findViewById(R.id.tv_community_title)).getText().toString());
        click(last.findViewById(R.id.ll_item_community));
        notice = follow(HomeCommunityActivity.class);
        assertTrue(loadedUrl(notice).contains("&id=40&"));
    }

    // ---- news and sharing ----

    @Test
    public void newsListAndANewsPageAndSharingTheArticle() {
        signIn();
        String token = UserDao.getLastUser().getToken().substring("Bearer ".length());
        HomeActivity home = start(HomeActivity.class, new Intent());
        RecyclerView news = home.findViewById(R.id.recyclerview_home_information);
        // News child 1 is the seeded article with id 42.
        assertEquals("电梯安全检查要点", ((TextView) news.getChildAt(1).findViewById(R.id.title_one)).getText().toString());
        click(news.getChildAt(1).findViewById(R.id.rl_one));
        InformationActivity article = follow(InformationActivity.class);
        assertEquals("资讯", text(article, R.id.tv_title));
        assertEquals(ContactApi.H5 + "/h5/information/news-page.html?token=" + token + "&id=42&ip=" + ContactApi.API,
                loadedUrl(article));

        click(home, R.id.ll_information_title);
        InformationListActivity list = follow(InformationListActivity.class);
        assertEquals("易资讯", text(list, R.id.tv_title));
        // Only the prefix is checked, because the list page's URL has further parameters after the
        // token.
        assertTrue(loadedUrl(list).startsWith(ContactApi.H5 + "/h5/information/index.html?token=" + token + "&"));
        View share = list.findViewById(R.id.title_bar_right_layout);
        // The share button stays hidden until the page reports an article as shareable.
        assertEquals(View.GONE, share.getVisibility());

        // the page says its article may be shared; WeChat is not on this device
        JavaScriptInterface.newInstance.isShareNews(true, "电梯安全检查要点", "维保人员必读", "media/news/42.png",
                ContactApi.H5 + "/h5/information/news-page.html?id=42");
        idle();
        // The bridge call switches the button on via the UI thread, hence idle() before checking.
        assertEquals(View.VISIBLE, share.getVisibility());
        click(share);
        Dialog targets = ShadowDialog.getLatestDialog();
        click(targets.findViewById(R.id.tv_wechat_dialog));
        assertFalse(targets.isShowing());
        // With no WeChat client, the dialog closes and the only trace is the log line under tag
        // "1234".
        assertTrue(ShadowLog.getLogsForTag("1234").stream().anyMatch(l -> l.msg.contains("Wechat client is not installed")));
    }

    // ---- scan ----

    @Test
    public void scanFromTheHomeTitleBarReturnsTheCodesText() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.title_bar_home_left);
        NewQrCodeActivity scan = follow(NewQrCodeActivity.class);
        // openPreview() starts the camera through the surface callbacks, which is what hooks up
        // the preview callback.
        Camera camera = openPreview(scan);

        shadowOf(camera).invokePreviewCallback(frame(null)); // nothing in view yet
        assertFalse(scan.isFinishing());
        // A frame holding a QR code ends the scan with RESULT_OK and the decoded text under
        // "result".
        shadowOf(camera).invokePreviewCallback(frame("DEV-1001"));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("DEV-1001", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void theDevicePagesScanHandsTheTextToThePage() throws Exception {
        signIn();
        DeviceInformationActivity device = start(DeviceInformationActivity.class, new Intent());
        // The page's JavaScript bridge is called directly, as the device page would call it. It
        // asks for a scan with request code 1.
        JavaScriptInterface.newInstance.getQr();
        ShadowActivity.IntentForResult asked = shadowOf(device).getNextStartedActivityForResult();
        assertEquals(1, asked.requestCode);
        // The scan screen is started with the very intent that was requested, so receiveResult can
        // match the result to that request.
        NewQrCodeActivity scan = start(NewQrCodeActivity.class, asked.intent);
        shadowOf(openPreview(scan)).invokePreviewCallback(frame("DEV-1002"));

        shadowOf(device).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        idle();
        assertEquals("扫描成功", lastToast());
        // The scanned text is passed back into the page by loading a javascript: URL that calls
        // the page's function with it.
        assertEquals("javascript:isAndroidFuncData(\"DEV-1002\")", loadedUrl(device));
    }

    // ---- the message centre ----

    @Test
    public void messageCentreListsTheNotificationsAndOpensOne() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.title_bar_home_right);
        MessageActivity centre = follow(MessageActivity.class);
        assertEquals("消息中心", text(centre, R.id.tv_title));
        RecyclerView list = centre.findViewById(R.id.rl_recyclerview_message);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("系统升级通知", ((TextView) first.findViewById(R.id.title)).getText().toString());

        click(first.findViewById(R.id.rl));
        MessageInfoActivity info = follow(MessageInfoActivity.class);
        assertEquals("系统升级通知", text(info, R.id.tv_title));
        assertEquals(ContactApi.API + "h5/message/1.html", loadedUrl(info));
    }

    // ---- pushes ----

    @Test
    public void pushTapsOpenTheScreenTheirTypeNames() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        Context app = RuntimeEnvironment.getApplication();

        // A JPush tap carries its data as a JSON string. Type 9 opens an order with the given
        // order id.
        app.sendBroadcast(jpushOpened("{\"notifyType\":9,\"orderId\":101}"));
        assertOpened(OrderDetailActivity.class, 101);

        // A Xiaomi tap carries its data in a Bundle of strings. Type "10" opens a maintenance
        // order.
        Bundle extra = new Bundle();
        extra.putString("notifyType", "10");
        extra.putString("orderId", "301");
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(PKG)
                .putExtra("notification_clicked", true).putExtra("extra", extra));
        assertOpened(MaintenanceOrderDetailActivity.class, 301);

        // A Huawei tap carries a JSON array. Type 17 opens a notice by its noticeId.
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.CLICK").setPackage(PKG)
                .putExtra("pushMsg", "[{\"notifyType\":17,\"noticeId\":31}]"));
        idle();
        Intent notice = nextStarted();
        assertEquals(HomeCommunityActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(31, notice.getIntExtra("id", -1));

        // A Meizu message counts as a tap only when "method" is "notification_clicked".
        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE").setPackage(PKG)
                .putExtra("method", "notification_clicked").putExtra("content", "{\"notifyType\":23}"));
        assertOpened(CertificateActivity.class, null);

        app.sendBroadcast(jpushOpened("{\"notifyType\":4}"));
        assertOpened(NewFriendActivity.class, null);

        // the Me tab, from a screen over the main one
        start(AllNoticeActivity.class, new Intent());
        app.sendBroadcast(jpushOpened("{\"notifyType\":22}"));
        idle();
        HomeActivity again = follow(HomeActivity.class);
        // Type 22 brings the main screen forward, even from a screen on top of it, and switches
        // its pager to page 4.
        assertEquals(4, ((ViewPager) again.findViewById(R.id.vp_viewpager_home)).getCurrentItem());
    }

    @Test
    public void aPushTapWhileTheAppIsGoneRelaunchesItOntoTheScreen() throws InterruptedException {
        signIn();
        // The stored "isFirst" flag is set before the relaunch, so the welcome screen takes the
        // path this test expects.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "isFirst", "1", SharedPreferencesUtils.datastore);
        BaseApplication.activities.clear(); // the process ended: no screens, the user stays stored
        Context app = RuntimeEnvironment.getApplication();

        app.sendBroadcast(jpushOpened("{\"notifyType\":17,\"noticeId\":32}"));
        idle();
        Intent relaunch = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("17", relaunch.getStringExtra("type"));
        // With no screens left, the push tap restarts the app at the welcome screen, passing the
        // type as a string, and kills the current process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        Robolectric.buildActivity(WelcomeActivity.class, relaunch).setup().windowFocusChanged(true); // its window shows
        Intent next = null;
        // The welcome screen's timer runs on its own thread, so this polls every 100 ms, up to 6 s
        // in total, for the intent it starts.
        for (int i = 0; i < 60 && next == null; i++) { // the launcher's 3 s tick, on its own thread
            Thread.sleep(100);
            next = nextStarted();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Starting home with the welcome screen's intent forwards the pending notice, and its id
        // 32 reaches the notice screen.
        start(HomeActivity.class, next);
        Intent notice = nextStarted();
        assertEquals(HomeCommunityActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(32, notice.getIntExtra("id", -1));

        // a chat notification tapped while the app is gone starts it afresh
        BaseApplication.activities.clear();
        // A chat notification tap with no screens open also goes through the welcome screen.
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(PKG));
        idle();
        Intent rong = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), rong.getComponent().getClassName());
    }

    @Test
    public void aVendorPushRegistrationStoresTheAliasTheServerGives() {
        signIn();
        start(HomeActivity.class, new Intent());
        // A Meizu registration sends its push id to the server. The alias in the answer is then
        // saved on the stored user.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK")
                .setPackage(PKG).putExtra("push_id", "mz-push-1"));
        idle();
        assertEquals("worker1", UserDao.getLastUser().getPushAlias());
    }

    // ---- location upload, IM connection and caches ----

    @Test
    public void theMainScreenUploadsItsLocation() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        // The home screen keeps its own location helper in a private field, separate from the
        // static one used for the weather, and reads it by reflection.
        LocationMessageUtil location = ReflectionHelpers.getField(home, "locationMessageUtil");
        locate(location, 31.2401, 121.4902);
        JsonObject me = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // The 1e-9 tolerance checks that the coordinates were uploaded exactly as read, with no
        // rounding.
        assertEquals(31.2401, me.get("lat").getAsDouble(), 1e-9);
        assertEquals(121.4902, me.get("lon").getAsDouble(), 1e-9);
    }

    @Test
    public void theMainScreenConnectsTheChatAndFillsNamesOnDemand() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        // Connecting the chat stores "1" under "chatInfo". The chat user id is the user's id
        // followed by "+worker".
        assertEquals("1", SharedPreferencesUtils.getString(home, "chatInfo"));
        assertEquals("1+worker", RongIMClient.getInstance().getCurrentUserId());

        // The first lookup returns null and asks the server. After idle() the name and avatar from
        // the answer are cached.
        assertNull(RongIM.getInstance().getUserInfo("2+worker")); // asked for: the server answers
        idle();
        UserInfo colleague = RongIM.getInstance().getUserInfo("2+worker");
        assertEquals("李师傅", colleague.getName());
        // The avatar URL is the media base plus the stored path.
        assertEquals(ContactApi.MEDIA_URL + "media/avatar/2.png", colleague.getPortraitUri().toString());
    }

    // ---- helpers ----

    private static Intent jpushOpened(String extras) {
        // The category and the package together let the app's JPush receiver pick this intent up.
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(PKG).setPackage(PKG)
                .putExtra("cn.jpush.android.EXTRA", extras);
    }

    private static void assertOpened(Class<? extends Activity> screen, Integer id) {
        // idle() first, so that receivers and anything they post have run before the next started
        // intent is read.
        idle();
        Intent next = nextStarted();
        assertNotNull("nothing opened for " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A null id skips the id check, for screens that open without one.
        if (id != null) {
            assertEquals((int) id, next.getIntExtra("id", -1));
        }
    }

    /**
     * What the location service hands the app for a fix at this place. The real service finds no
     * cell or Wi-Fi here and would answer with an error: it is stopped first.
     */
    private static void locate(LocationMessageUtil location, double lat, double lon) {
        // Stopping the real service first means its error answer cannot arrive later and override
        // this reading.
        location.closeLocation();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The listener is called directly. idle() then runs the weather or upload requests it
        // posts.
        location.mLocationListener.onLocationChanged(fix);
        idle();
    }

    private static String loadedUrl(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static View shownPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page that is shown is the child whose left edge equals the pager's scroll
            // offset. This works only once the scroll has settled.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The scan screen's preview surface comes up, which starts the camera. */
    private static Camera openPreview(NewQrCodeActivity scan) {
        SurfaceView preview = scan.findViewById(R.id.sv_qr_code);
        SurfaceHolder holder = preview.getHolder();
        // Surface creation is simulated by calling every registered callback. The screen opens the
        // camera and starts its preview from there.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera lives in a private field, so it is read by reflection to check the preview
        // and to push frames.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        return camera;
    }

    /** A 640x480 NV21 preview frame of a white surface, with this text's QR code in the middle. */
    private static byte[] frame(String text) throws Exception {
        int width = 640, height = 480;
        // NV21 holds a full-size luma plane followed by interleaved chroma at half resolution, so
        // 640 × 480 × 3 / 2 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // A luma of 0xFF makes the whole frame white.
        Arrays.fill(nv21, (byte) 0xFF);
        // From byte 307200 on, the chroma bytes are set to 0x80, so the frame has no color.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        if (text != null) {
            // A 300 by 300 matrix fits inside the 480-pixel height, with room around it.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (code.get(x, y)) {
                        // The code is centred: (640 − 300) / 2 = 170 across and (480 − 300) / 2 =
                        // 90 down. Dark modules set luma 0 and leave chroma alone.
                        nv21[(90 + y) * width + 170 + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }
}
