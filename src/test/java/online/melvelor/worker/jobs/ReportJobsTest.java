/*
 * Robolectric tests that drive the worker app's repair-order screens end to end, through the
 * harness's start, follow, click and type helpers, the way a worker taps through them. They cover
 * detection and repair reports with their items, devices, photos and fees, reading finished
 * reports, paying a deposit, the map screens and the playback of an order's photos, video and
 * voice. Each test checks two things: the text the screens show, and the JSON state the test
 * backend holds afterwards, where money is stored in hundredths (50.00 is 5000). Several tests
 * open screens through the private helpers at the end. newItem also leaves the report screen in
 * the reportScreen field for a later test step to use.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.imageload.ImagePreviewDelActivity;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.DeviceDetailActivity;
import online.melvelor.worker.ui.activity.DeviceHistoryActivity;
import online.melvelor.worker.ui.activity.DeviceInformationActivity;
import online.melvelor.worker.ui.activity.DeviceReplaceDetailActivity;
import online.melvelor.worker.ui.activity.EquipmentListActivity;
import online.melvelor.worker.ui.activity.LocationActivity;
import online.melvelor.worker.ui.activity.MapActivity;
import online.melvelor.worker.ui.activity.ParmsAddActivity;
import online.melvelor.worker.ui.activity.PayActivity;
import online.melvelor.worker.ui.activity.PlayerActivity;
import online.melvelor.worker.ui.activity.QuestionActivity;
import online.melvelor.worker.ui.activity.UserMapActivity;
import online.melvelor.worker.ui.activity.VoiceActivity;
import online.melvelor.worker.ui.activity.asset.AssetsListActivity;
import online.melvelor.worker.ui.activity.order.MaintenanceReportActivity;
import online.melvelor.worker.ui.activity.order.OrderDetailActivity;
import online.melvelor.worker.ui.activity.order.OrderReportListActivity;
import online.melvelor.worker.ui.activity.order.ReportItemActivity;
import online.melvelor.worker.ui.activity.order.ReportItemDetailActivity;
import online.melvelor.worker.ui.activity.order.ReportListActivity;
import online.melvelor.worker.ui.activity.order.UnFinishAndFinishAndCancelOrderActivity;
import online.melvelor.worker.utils.LocationMessageUtil;
import online.melvelor.worker.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Repair order jobs: reports, devices and assets, fees, deposit, map and media. */
public class ReportJobsTest extends JobHarness {

    @Test
    public void detectionReportWithAnAssetItemAndPhotosIsSubmittedWithItsFees() throws IOException {
        // Order 105 offers the "提交检测报告" node button. Tapping it opens the report form, whose title
        // shows it is a detection report.
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 105));
        click(row(detail.findViewById(R.id.rv_node_buttonRecyclerView), "提交检测报告"));
        MaintenanceReportActivity report = follow(MaintenanceReportActivity.class);
        assertEquals("添加检测报告", text(report, R.id.tv_title));

        // The add-item control is a guarded click, so the one-second pause in slowClick is needed
        // for the tap to count.
        slowClick(report.findViewById(R.id.click));
        ReportItemActivity item = follow(ReportItemActivity.class);
        click(item, R.id.tv_systemname);
        AssetsListActivity assets = follow(AssetsListActivity.class);
        RecyclerView catalog = assets.findViewById(R.id.recyclerview);
        // The devices are added to the backend's state after the asset screen has opened. The
        // copies therefore only show up once the system row below asks for its list.
        JsonArray devices = backend.state().getAsJsonArray("devices");
        for (int i = 1; i <= 10; i++) { // a second page of the system's devices
            // Each copy is a deep copy of device 1 with a new id, 1901 to 1910, and the name
            // "1号灭火器" to "10号灭火器". None of these names contains "消火栓", so the search below filters
            // them all out.
            JsonObject extinguisher = devices.get(1).getAsJsonObject().deepCopy();
            extinguisher.addProperty("id", 1900 + i);
            extinguisher.addProperty("name", i + "号灭火器");
            devices.add(extinguisher);
        }
        click(row(catalog, "消火栓系统"));
        // With the ten extra devices the system holds more than one page. Only 10 rows are shown,
        // so the list shows a first page.
        assertEquals(10, catalog.getAdapter().getItemCount());
        // searched, the list pages on within the search
        type(assets, R.id.edit_content, "消火栓");
        ((EditText) assets.findViewById(R.id.edit_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The search leaves one match.
        assertEquals(1, catalog.getAdapter().getItemCount());
        pullUp(assets.findViewById(R.id.swipe_refresh_layout));
        // Pulling up for the next page keeps the count at 1. The next page is asked for within the
        // search, which matches nothing more, so the extinguishers never join.
        assertEquals(1, catalog.getAdapter().getItemCount());
        click(row(catalog, "1号消火栓"));
        click(assets, R.id.submit);
        // The chosen device fills the item's system path, in the form system, then ">>" subsystem,
        // then the device in brackets.
        assertEquals("消防系统>>消火栓系统[1号消火栓]", text(item, R.id.tv_systemname));
        assertEquals("1号消火栓", text(item, R.id.assets_name));

        click(row(item.findViewById(R.id.parms), "详细参数"));
        ParmsAddActivity parms = follow(ParmsAddActivity.class);
        click(row(parms.findViewById(R.id.recyclerview), "DN20"));
        click(row(parms.findViewById(R.id.recyclerview), "不锈钢"));
        layOut(parms.findViewById(R.id.recyclerview)); // the chosen chip enables the confirm
        click(parms, R.id.title_bar_right_layout);
        // The two chosen chips come back as label:value rows on the item screen.
        assertNotNull(find(item.findViewById(R.id.parms), "规格:DN20"));
        // Tapping a chosen row removes it. This is why the problem note asserted later carries
        // only "DN20".
        click(row(item.findViewById(R.id.parms), "材质:不锈钢")); // taken off again
        assertNull(find(item.findViewById(R.id.parms), "材质:不锈钢"));

        click(item, R.id.report_item);
        QuestionActivity question = follow(QuestionActivity.class);
        click(row(question.findViewById(R.id.recyclerview), "喷头漏水"));
        click(question, R.id.title_bar_right_layout);
        assertEquals("喷头漏水", text(item, R.id.question_details));

        click(item, R.id.update); // the device is replaced: brand, model and price
        type(item, R.id.tv_pp, "霍尼韦尔");
        type(item, R.id.tv_type, "ZSTX-15");
        type(item, R.id.tv_price, "50");
        type(item, R.id.tv_rgf, "0");
        RecyclerView photos = item.findViewById(R.id.image_recyclerview);
        pickPhoto(item, photos, true);
        pickPhoto(item, photos, true);
        layOut(photos);
        // Child 0 is the add tile, the same one pickPhoto taps, so child 1 is the first picked
        // photo. After the delete the item keeps one photo, which the single image path asserted
        // below confirms.
        click(photos.getChildAt(1).findViewById(R.id.delete)); // the first photo is taken off again
        slowClick(item.findViewById(R.id.title_bar_right_layout));
        // Submitting with a labour fee of "0" is refused. The item stays open until the fee is
        // changed to 120.
        assertEquals("人工费不能为0！", lastToast());
        type(item, R.id.tv_rgf, "120");
        slowClick(item.findViewById(R.id.title_bar_right_layout));
        assertTrue(item.isFinishing());

        // the seeded item's 80.00 and this one's 120.00 of labour; the device's 50.00 apart
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.report_recyclerview)).getAdapter().getItemCount());
        // The labour total adds the seeded item's 80.00 to this item's 120.00, giving 200.00. The
        // device price of 50.00 is shown on its own line and not added in.
        assertEquals("￥200.00", text(report, R.id.total_price));
        assertEquals("￥50.00", text(report, R.id.sbf));
        pickPhoto(report, report.findViewById(R.id.image_recyclerview), true);
        // The first pick goes through the camera and the second through the album. The two paths
        // hand back their results in different shapes, as pickPhoto shows.
        pickPhoto(report, report.findViewById(R.id.image_recyclerview), false);
        type(report, R.id.message, "更换消火栓");
        slowClick(report.findViewById(R.id.submit));
        // Submitting first asks for confirmation, and the form is only sent once "yes" is tapped
        // in that dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        assertTrue(report.isFinishing());

        JsonObject order = order(105);
        // The order's operationType after submission is checked against the value this flow should
        // leave.
        assertEquals(1007, order.get("operationType").getAsInt());
        JsonObject form = order.getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("更换消火栓", form.get("note").getAsString());
        // The uploaded photos come back as comma-separated paths under "media/". The path itself
        // is used as the assertion message, so a failure shows it.
        assertTrue(form.get("images").getAsString(), form.get("images").getAsString().startsWith("media/"));
        assertEquals(3, form.get("images").getAsString().split(",").length); // the seeded photo, the camera's and the album's
        // Index 0 holds the seeded item, so the item added in this test is index 1.
        JsonObject added = form.getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals("1002", added.get("assetDeviceId").getAsString());
        // The problem note joins the chosen problem and the remaining parameter with a newline.
        assertEquals("喷头漏水\n详细参数:DN20", added.get("problemNote").getAsString());
        // The amounts are stored in hundredths: the 120 labour fee is stored as 12000, and the
        // device price of 50 as 5000.
        assertEquals(12000, added.get("repairPrice").getAsInt());
        assertEquals(5000, added.get("devicePrice").getAsInt());
        assertTrue(added.get("images").getAsString(), added.get("images").getAsString().startsWith("media/"));
        assertEquals(1, added.get("images").getAsString().split(",").length);
        // the labour total is the repair fee (feeType 1), the devices' the device fee (feeType 0)
        JsonArray fees = order.getAsJsonArray("fees");
        assertEquals(2, fees.size());
        assertEquals("维修费", fees.get(0).getAsJsonObject().get("name").getAsString());
        // The repair fee is the labour total, 80.00 + 120.00 = 200.00, stored as 20000.
        assertEquals(20000, fees.get(0).getAsJsonObject().get("fee").getAsInt());
        assertEquals("设备费", fees.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(5000, fees.get(1).getAsJsonObject().get("fee").getAsInt());
    }

    @Test
    public void anOrdersReportsShowTheirItemsAndFees() {
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 110));
        // Order 110 already has reports, so its single node button reads "查看报告".
        assertEquals("查看报告", text(detail, R.id.btn_text_order_node));
        click(detail, R.id.rl_control_btn_orderdetail);
        OrderReportListActivity reports = follow(OrderReportListActivity.class);
        assertEquals("处理结果：检测完成，需更换喷头", text(reports, R.id.tv_repair_test_remark));
        assertEquals("处理结果：已更换箱门并测试", text(reports, R.id.tv_repair_report_remark));
        // fee types as the screen names them: 1 repair, 2 detection (the call-out fee), 0 devices
        assertEquals("￥180.00(已支付)", text(reports, R.id.tv_report_price_repair));
        assertEquals("￥30.00(已支付)", text(reports, R.id.tv_report_price_test));
        assertEquals("￥200.00(已支付)", text(reports, R.id.tv_report_price_equipment));
        // The overall total adds the three fee lines: 180.00 + 30.00 + 200.00 = 410.00.
        assertEquals("￥410.00", text(reports, R.id.tv_report_price_all));
        // With every fee paid, the pay row for the detection fee stays hidden.
        assertEquals(View.GONE, reports.findViewById(R.id.ll_report_test_pay).getVisibility());

        RecyclerView tested = reports.findViewById(R.id.rv_repair_test);
        // layOut gives the list its children, so getChildAt(0) is not null.
        layOut(tested);
        click(tested.getChildAt(0).findViewById(R.id.right));
        ReportItemDetailActivity item = follow(ReportItemDetailActivity.class);
        assertEquals("更换喷头", text(item, R.id.tv_assetsname));
        assertEquals("漏水", text(item, R.id.tv_question));
        // This screen formats its prices with a space after the currency sign. The repair list's
        // totals have no such space.
        assertEquals("￥ 150.00", text(item, R.id.rgf_price));
        assertEquals("￥ 200.00", text(item, R.id.tv_jiage));
        assertEquals("2个", text(item, R.id.tv_shuliang));

        // the chat's order card opens the other list with the order id alone
        ReportListActivity list = start(ReportListActivity.class, new Intent().putExtra("orderId", 110));
        RecyclerView cards = list.findViewById(R.id.recyclerview);
        assertEquals(2, cards.getAdapter().getItemCount());
        layOut(cards);
        assertNotNull(find(cards.getChildAt(0), "检测报告"));
        assertNotNull(find(cards.getChildAt(1), "维修报告"));
        // Every fee of order 110 is paid, so this list's total row is hidden as well.
        assertEquals(View.GONE, list.findViewById(R.id.ll_totalPrice).getVisibility()); // all paid
    }

    @Test
    public void depositIsPaidFromTheBalanceOnceThePayPasswordIsRight() {
        PayActivity pay = payScreen();
        // The deposit is 50.00 and the available balance is 12680.00. The backend holds these as
        // 5000 and 1268000.
        assertEquals("¥50.00", text(pay, R.id.tv_price_pay));
        assertEquals("可用余额 ¥12680.00", text(pay, R.id.tv_balance_pay));

        click(pay, R.id.tv_submit_pay);
        // A wrong six-digit password is refused, and the deposit stays unpaid with depositState 0.
        keyIn(ShadowDialog.getLatestDialog(), "654321");
        assertEquals("支付密码错误", lastToast());
        assertEquals(0, order(112).get("depositState").getAsInt());

        click(pay, R.id.tv_submit_pay);
        keyIn(ShadowDialog.getLatestDialog(), PAY_PASSWORD);
        assertEquals("支付成功", lastToast());
        assertTrue(pay.isFinishing());
        // On success the pay screen finishes with RESULT_OK, so the screen that opened it can act
        // on the payment.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        JsonObject order = order(112);
        assertEquals(1, order.get("depositState").getAsInt());
        // The order's operationType is checked against the value a paid deposit should leave.
        assertEquals(4003, order.get("operationType").getAsInt());
        // The balance falls by exactly the deposit: 1268000 - 5000 = 1263000, which is 12630.00.
        assertEquals(1268000 - 5000, me().getAsJsonObject("account").get("balance").getAsInt());
    }

    @Test
    public void depositByAlipayOrWeChatPayStaysUnpaid() throws InterruptedException {
        PayActivity pay = payScreen();
        click(pay, R.id.rl_alipay_pay);
        click(pay, R.id.tv_submit_pay); // Alipay's SDK answers on its own thread, with no client app
        // The loop polls up to 100 times at 100 ms, about ten seconds. Each pass runs the main
        // looper so that the answer posted from the payment SDK's thread reaches the screen.
        for (int i = 0; i < 100 && !"支付失败".equals(lastToast()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("支付失败", lastToast());
        click(pay, R.id.rl_wx_pay);
        click(pay, R.id.tv_submit_pay);
        // WeChat Pay is refused before anything is sent, because the test device has no WeChat app
        // installed.
        assertEquals("请先安装微信", lastToast());
        assertFalse(pay.isFinishing());
        assertEquals(0, order(112).get("depositState").getAsInt());
        // The failed attempts leave the order in the operationType checked here, with the deposit
        // unpaid and the balance untouched.
        assertEquals(4009, order(112).get("operationType").getAsInt());
        assertEquals(1268000, me().getAsJsonObject("account").get("balance").getAsInt());
    }

    @Test
    public void aDepositSentToAlipayIsNotTakenAsPaidWhenTheBalanceIsPickedBeforeTheAnswer() throws InterruptedException {
        PayActivity pay = payScreen();
        click(pay, R.id.rl_alipay_pay);
        // performClick is used instead of the harness's click, so that the balance row can be
        // picked right away, before the payment SDK's answer arrives.
        pay.findViewById(R.id.tv_submit_pay).performClick();
        pay.findViewById(R.id.rl_balance_pay).performClick();
        // No toast exists before the answer comes, so the loop waits for the first toast, up to
        // about ten seconds.
        for (int i = 0; i < 100 && lastToast() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        // The late failure answer is still shown. The switch to the balance does not turn the
        // pending payment into a paid deposit, so depositState stays 0.
        assertEquals("支付失败", lastToast());
        assertFalse(pay.isFinishing());
        assertEquals(0, order(112).get("depositState").getAsInt());
    }

    @Test
    public void theSiteIsOnTheMapWithTheWorkersFixAndNavigationNeedsAMapApp() {
        signIn();
        // The fix is stored in the "datastore" preferences as strings. The assertions read it back
        // from there.
        locate(31.2201, 121.4512, "上海市黄浦区人民大道200号");
        // where the navigation to Baidu Map starts from
        assertEquals("31.2201", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "mLatitude", SharedPreferencesUtils.datastore));
        assertEquals("121.4512", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "mLongitude", SharedPreferencesUtils.datastore));

        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 104));
        // The site's address row on the order detail opens the fault-location map.
        click(row(detail.findViewById(R.id.rv_order_detail), "人民大道100号"));
        LocationActivity map = follow(LocationActivity.class);
        assertEquals("故障位置", text(map, R.id.tv_title));
        // the site and the worker's own position
        assertEquals(2, ((MapView) map.findViewById(R.id.mapview)).getMap().getMapScreenMarkers().size());
        click(map, R.id.title_bar_right_layout);
        // The navigation button only shows this toast, because no navigation map app is installed
        // on the test device.
        assertEquals("请下载导航地图", lastToast());
    }

    @Test
    public void aWorkersPositionIsShownOnTheMap() throws InterruptedException {
        signIn();
        // as the order screen's worker row sends it: the worker and the site
        UserMapActivity map = start(UserMapActivity.class, new Intent().putExtra("userId", 2)
                .putExtra("endLat", 31.2304).putExtra("endlng", 121.4737));
        // The name stays empty until the position arrives. The loop polls up to 50 times at 100 ms
        // and runs the looper on each pass.
        for (int i = 0; i < 50 && text(map, R.id.tv_name_user_map).isEmpty(); i++) {
            Thread.sleep(100); // the position is asked for on the location timer's thread
            idle();
        }
        assertEquals("李师傅", text(map, R.id.tv_name_user_map));
        // Two markers are on the map: the worker named in the intent and the site.
        assertEquals(2, ((MapView) map.findViewById(R.id.mapview)).getMap().getMapScreenMarkers().size());
    }

    @Test
    public void anOrdersPhotosVideoAndVoiceOpen() {
        String voice = ContactApi.MEDIA_URL + "media/order/108.amr";
        // ShadowMediaPlayer only plays sources it knows about. This registers the voice URL with a
        // 6000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(6000, 0));
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.rl_home_order);
        click(home, R.id.rl_received_order);
        UnFinishAndFinishAndCancelOrderActivity orders = follow(UnFinishAndFinishAndCancelOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_mrecyclerview_order);
        // "R2025060108" is the card's order number. card finds the card by that text.
        View card = card(list, "R2025060108");

        click(card.findViewById(R.id.pic));
        ImagePreviewDelActivity photos = follow(ImagePreviewDelActivity.class);
        // The preview title counts the current photo out of the order's two photos. Paging to the
        // second photo changes it to "2/2".
        assertEquals("1/2", text(photos, R.id.tv_title));
        ((ViewPager) photos.findViewById(R.id.vp_image_preview)).setCurrentItem(1);
        assertEquals("2/2", text(photos, R.id.tv_title));

        click(card.findViewById(R.id.video));
        PlayerActivity player = follow(PlayerActivity.class);
        // The player view is searched recursively with findVideo, so the test does not depend on
        // where the VideoView sits inside it.
        VideoView video = findVideo(player.findViewById(R.id.player));
        assertEquals(ContactApi.MEDIA_URL + "media/order/108.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());

        click(card.findViewById(R.id.audio));
        VoiceActivity voicePlayer = follow(VoiceActivity.class);
        // The pause lets the media player prepare. After it, the button shows the playing label,
        // and a tap switches it back to the play label.
        wait(Duration.ofSeconds(1)); // preparing
        assertEquals(voicePlayer.getString(R.string.voice_playing), text(voicePlayer, R.id.tv_play_voice));
        click(voicePlayer, R.id.tv_play_voice);
        assertEquals(voicePlayer.getString(R.string.voice_play), text(voicePlayer, R.id.tv_play_voice));

        // the voice on an order's detail plays that order's recording, also once another order's
        // detail has been opened after it
        order(105).addProperty("audioContent", "media/order/105.amr");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ContactApi.MEDIA_URL + "media/order/105.amr"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(card);
        OrderDetailActivity first = follow(OrderDetailActivity.class);
        layOut(first.findViewById(R.id.rv_order_detail));
        // The second detail screen opens while the first one is still alive. The voice check below
        // then shows that each screen plays its own order's recording.
        click(card(list, "R2025060105"));
        OrderDetailActivity second = follow(OrderDetailActivity.class);
        layOut(second.findViewById(R.id.rv_order_detail));
        TextView firstVoice = first.findViewById(R.id.tv_voice_order);
        click(firstVoice);
        // Index 0 of getCompoundDrawables is the left drawable. An animation that is running there
        // marks the screen that is playing its recording.
        assertTrue(((AnimationDrawable) firstVoice.getCompoundDrawables()[0]).isRunning());
        assertFalse(((AnimationDrawable) ((TextView) second.findViewById(R.id.tv_voice_order)).getCompoundDrawables()[0]).isRunning());
    }

    @Test
    public void repairReportWithANewDeviceEnteredOnItsPageIsSubmittedWithTheWarranty() {
        signIn();
        // The fix set here is the address the device page's map picks up later, in the getAdress
        // call.
        locate(31.2201, 121.4512, "上海市黄浦区人民大道200号");
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 108));
        click(row(detail.findViewById(R.id.rv_node_buttonRecyclerView), "提交维修报告"));
        MaintenanceReportActivity report = follow(MaintenanceReportActivity.class);
        assertEquals("添加维修报告", text(report, R.id.tv_title));
        slowClick(report.findViewById(R.id.click));
        ReportItemActivity item = follow(ReportItemActivity.class);
        assertEquals("添加维修项", text(item, R.id.tv_title));

        // no device on the order and no spare ones: the new device is described on its web page
        click(item, R.id.update);
        click(item, R.id.tv_shebei_xinxi);
        DeviceInformationActivity info = follow(DeviceInformationActivity.class);
        WebView page = info.findViewById(R.id.webview);
        // The replacement device is described on a page loaded into the WebView from the H5 base
        // address.
        assertEquals(ContactApi.H5 + "/h5/replaceDevice.html", shadowOf(page).getLastLoadedUrl());
        ((JavaScriptInterface) shadowOf(page).getJavascriptInterface("android")).getLocation("设备地址");
        MapActivity map = follow(MapActivity.class);
        assertEquals("设备地址", text(map, R.id.tv_title));
        click(map, R.id.title_bar_right_layout); // the place found nearby, here the worker's own
        // Confirming on the map hands the address back to the page through a "javascript:" URL
        // that calls getAdress.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("javascript:getAdress(\"上海市黄浦区人民大道200号\""));
        click(info, R.id.title_bar_right_layout);
        // Confirming on the device screen asks the page for its form through evaluateJavascript.
        assertEquals("javascript:editDeviceInfor()", shadowOf(page).getLastEvaluatedJavascript());
        // The callback is given the form's JSON as the page would return it. Once the looper runs,
        // the info screen closes and the device name appears on the item.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"name\":\"新报警阀\",\"searchName\":\"BJF\",\"sequenceNum\":\"BJF-002\",\"address\":\"上海市黄浦区人民大道200号\"}");
        idle();
        assertTrue(info.isFinishing());
        assertEquals("新报警阀", text(item, R.id.assets_name_replace));

        click(item, R.id.report_item);
        QuestionActivity question = follow(QuestionActivity.class);
        type(question, R.id.repair_content, "阀组密封老化");
        click(question, R.id.title_bar_right_layout);
        slowClick(item.findViewById(R.id.title_bar_right_layout));
        assertTrue(item.isFinishing());
        // The report's list now holds two items: the one it held before and the item added here.
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.report_recyclerview)).getAdapter().getItemCount());

        type(report, R.id.message, "已更换报警阀");
        slowClick(report.findViewById(R.id.submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        // After the submit is confirmed, a date picker asks for the warranty's end. Its "确认" is
        // found by text anywhere in the window.
        click(find(report.getWindow().getDecorView(), "确认")); // the warranty's end, a month ahead
        assertTrue(report.isFinishing());

        JsonObject order = order(108);
        assertEquals(4006, order.get("operationType").getAsInt());
        // Order 108 already has one report, so the new one is at index 1.
        JsonObject form = order.getAsJsonArray("reports").get(1).getAsJsonObject();
        assertEquals("已更换报警阀", form.get("note").getAsString());
        // "A month ahead" is checked with a 27-day lower bound. 27 × 24 × 3600 × 1000 =
        // 2,332,800,000 ms, which leaves room for the shortest month and for the time the test
        // takes.
        assertTrue(form.get("warrantyTime").getAsLong() > System.currentTimeMillis() + 27L * 24 * 3600 * 1000);
        JsonObject added = form.getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals("喷淋系统-安装", added.get("title").getAsString());
        assertEquals("新报警阀", added.getAsJsonObject("assetDeviceTmp").get("name").getAsString());
    }

    @Test
    public void theOrdersDeviceOpensItsPagesAndASpareOneReplacesIt() {
        ReportItemActivity item = newItem(105);
        assertEquals("1号喷淋泵", text(item, R.id.assets_name));
        assertEquals("运行中", text(item, R.id.tv_assets_type));
        click(item, R.id.assets_ll);
        DeviceDetailActivity device = follow(DeviceDetailActivity.class);
        assertTrue(shadowOf((WebView) device.findViewById(R.id.webview)).getLastLoadedUrl().contains("/h5/detailEquipment.html?id=1001&"));
        click(item, R.id.tv_report_history);
        DeviceHistoryActivity history = follow(DeviceHistoryActivity.class);
        assertTrue(shadowOf((WebView) history.findViewById(R.id.webview)).getLastLoadedUrl().contains("1001"));

        click(item, R.id.update);
        click(item, R.id.tv_shebei_xinxi); // the order's device has a spare
        EquipmentListActivity spares = follow(EquipmentListActivity.class);
        click(row(spares.findViewById(R.id.rl_recyclerview_qla), "1号喷淋泵"));
        // Robolectric records the activity asked for instead of starting it. The test starts it by
        // hand with that intent, and then hands RESULT_OK back to the list.
        Intent asked = shadowOf(spares).getNextStartedActivityForResult().intent;
        DeviceReplaceDetailActivity spare = start(DeviceReplaceDetailActivity.class, asked);
        click(spare, R.id.title_bar_right_layout);
        assertEquals(Activity.RESULT_OK, shadowOf(spare).getResultCode());
        shadowOf(spares).receiveResult(asked, Activity.RESULT_OK, null);
        // The result is delivered when the looper runs. The spare list then finishes and the item
        // shows the spare.
        idle();
        assertTrue(spares.isFinishing());
        assertEquals("1号喷淋泵", text(item, R.id.assets_name_replace));
        assertEquals("管理方", text(item, R.id.tv_ghf)); // a spare is the manager's

        click(item, R.id.report_item);
        QuestionActivity question = follow(QuestionActivity.class);
        type(question, R.id.repair_content, "泵体锈蚀");
        click(question, R.id.title_bar_right_layout);
        type(item, R.id.tv_rgf, "60");
        slowClick(item.findViewById(R.id.title_bar_right_layout));
        // Submitting the item stores it in the backend right away, as the second item of the
        // report's form.
        JsonObject added = order(105).getAsJsonArray("reports").get(0).getAsJsonObject().getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals("1001", added.getAsJsonObject("assetDeviceTmp").get("backupDeviceId").getAsString());
        // Here no parameters were chosen. The note carries the device's recorded values in the
        // form "规格:DN20,材质:不锈钢".
        assertEquals("泵体锈蚀\n详细参数:规格:DN20,材质:不锈钢", added.get("problemNote").getAsString()); // the device's recorded values
        // A replacement taken from a spare is stored with type "1".
        assertEquals("1", added.get("type").getAsString());
    }

    @Test
    public void itemsAndReportsAreRefusedWithoutWhatTheyNeed() {
        ReportItemActivity item = newItem(105);
        // With nothing filled in, the first check is for the description. Each later toast shows
        // the next rule that still fails, one at a time.
        slowClick(item.findViewById(R.id.title_bar_right_layout));
        assertEquals("请填写服务/故障详细描述！", lastToast());
        click(item, R.id.report_item);
        QuestionActivity question = follow(QuestionActivity.class);
        click(question, R.id.title_bar_right_layout);
        assertEquals("请填写故障描述", lastToast());
        type(question, R.id.repair_content, "泵体锈蚀");
        click(question, R.id.title_bar_right_layout);
        slowClick(item.findViewById(R.id.title_bar_right_layout));
        assertEquals("请填写人工费", lastToast());
        type(item, R.id.tv_rgf, "0");
        slowClick(item.findViewById(R.id.title_bar_right_layout));
        assertEquals("人工费不能为0！", lastToast());
        click(item, R.id.update);
        type(item, R.id.tv_rgf, "60");
        // A replacement was switched on without a device being chosen, so the item is refused for
        // lack of device information.
        slowClick(item.findViewById(R.id.title_bar_right_layout));
        assertEquals("请填写设备信息", lastToast());
        assertFalse(item.isFinishing());

        // a detection report needs an item: the seeded one is deleted first
        MaintenanceReportActivity report = (MaintenanceReportActivity) reportScreen;
        RecyclerView items = report.findViewById(R.id.report_recyclerview);
        layOut(items);
        // A long press on the row opens a delete confirmation. Its "yes" removes the seeded item.
        items.getChildAt(0).findViewById(R.id.rl).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        assertEquals(0, items.getAdapter().getItemCount());
        slowClick(report.findViewById(R.id.submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        assertEquals("请添加至少一条报告项！", lastToast());
        // The empty report is refused before anything is sent, so order 105 keeps the
        // operationType it had before.
        assertEquals(1006, order(105).get("operationType").getAsInt());
    }

    // ---- helpers ----

    private Activity reportScreen;

    /** The item screen of the order's report, opened from the order as the worker does. */
    private ReportItemActivity newItem(int orderId) {
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", orderId));
        click(row(detail.findViewById(R.id.rv_node_buttonRecyclerView), "提交检测报告"));
        reportScreen = follow(MaintenanceReportActivity.class);
        slowClick(reportScreen.findViewById(R.id.click));
        return follow(ReportItemActivity.class);
    }

    /** A location fix as the location service hands it to the app, after the main screen started it. */
    private void locate(double lat, double lng, String address) {
        start(HomeActivity.class, new Intent());
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAddress(address);
        fix.setErrorCode(0);
        // Error code 0 is AMap's success code, so the listener handles the fix as a valid
        // location.
        LocationMessageUtil.locationMessageUtil.mLocationListener.onLocationChanged(fix);
    }

    /** The list card that shows this text. */
    private static View card(RecyclerView list, String label) {
        // The list is laid out first, because its children do not exist until then. Only cards
        // that are laid out, and so visible, can be found.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), label) != null) return list.getChildAt(i);
        // The error fails the test and names the missing label. Returning null here would cause a
        // less clear failure further on.
        throw new AssertionError("no card shows " + label);
    }

    /**
     * Searches the view tree depth first and returns the first VideoView found. It returns null
     * when there is none.
     */
    private static VideoView findVideo(View v) {
        if (v instanceof VideoView) return (VideoView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                VideoView f = findVideo(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The deposit's pay screen, opened from the order's "支付保证金" button. */
    private PayActivity payScreen() {
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 112));
        click(row(detail.findViewById(R.id.rv_node_buttonRecyclerView), "支付保证金"));
        return follow(PayActivity.class);
    }

    /** Pulls the list up past its end, as for the next page. */
    private static void pullUp(View refresh) {
        // Measuring and laying out at a fixed 1080 × 1800 gives the refresh layout a size, so the
        // touch coordinates below fall inside it.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1800);
        // Each step is an action and a y position at x 500. The gesture presses at 1500 and drags
        // up by 100 and then to 900, a pull of 600 px toward the top, then lifts there.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1400}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 500, step[1], 0));
        }
        idle();
    }

    private JsonObject me() {
        // Returns the first user in the backend's state. The balance assertions read that user's
        // account, with amounts in hundredths.
        return backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Types the digits on the pay password dialog's number pad. */
    private static void keyIn(Dialog dialog, String digits) {
        ViewGroup pad = dialog.findViewById(R.id.ckb_pay_dialog);
        // Each digit's key on the pad is found by its text and tapped once, in order.
        for (char d : digits.toCharArray()) click(find(pad, String.valueOf(d)));
    }

    private JsonObject order(int id) {
        // A linear scan of the backend's orders. The object returned is the live state, so changes
        // made through it, like addProperty in the media test, reach the app.
        for (JsonElement e : backend.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError("no order " + id);
    }

    /**
     * Taps a photo list's add tile and picks a photo through the dialog (camera or album), then
     * hands the screen the picker's answer as PickPhotoActivity gives it: a real small image file.
     */
    private static void pickPhoto(Activity screen, RecyclerView images, boolean camera) throws IOException {
        layOut(images);
        // The add tile is child 0. The camera case taps its R.id.tv and the album case its
        // R.id.iv, and each opens the same choice dialog.
        click(images.getChildAt(0).findViewById(camera ? R.id.tv : R.id.iv));
        Dialog pick = ShadowDialog.getLatestDialog();
        click(pick.findViewById(camera ? R.id.tv_camera_dialog : R.id.tv_album_dialog));
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        // System.nanoTime keeps the file names distinct when several photos are picked in one
        // test.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 × 30 PNG gives the upload a real image to read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent result = new Intent();
        // The camera's answer is a single path. The album's is a list of paths, even when only one
        // is picked.
        if (camera) result.putExtra("result", photo.getPath());
        else result.putStringArrayListExtra("result", new ArrayList<>(List.of(photo.getPath())));
        // The answer is delivered against the intent the screen asked with, and running the looper
        // lets the screen add the photo.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, result);
        idle();
    }

    /** A click a second after the last one, as the screens guarded by ClickUtils accept. */
    private static void slowClick(View v) {
        try {
            // The one-second pause makes the click pass the guard against repeated clicks.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed, since a shortened pause
            // could make the click be ignored.
            throw new AssertionError(e);
        }
        click(v);
    }
}
