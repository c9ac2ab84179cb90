/*
 * Robolectric tests that work maintenance orders through their screens: listing them by state,
 * booking, assigning and departing, writing and submitting a report, viewing a finished report,
 * the evaluation page and the chat-side detail, plus the refusals for empty input. Each test signs
 * in, clicks through the activities and checks the views together with the backend's
 * `maintenanceOrders` records. Robolectric does not pass a finished screen's result back by
 * itself, so `returnTo` hands it to the caller by hand, and `pickPhoto` does the same for the
 * album. Rows are found by the text they show, after laying out the list.
 */
package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.ui.activity.DeviceDetailActivity;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.ParmsAddActivity;
import online.melvelor.worker.ui.activity.QuestionActivity;
import online.melvelor.worker.ui.activity.asset.AssetsListActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceAddReportActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceContentActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceContentReportActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceContentReportDetailActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceEvaluateActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceOrderDetailActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceParterActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceReportItemActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceReportItemDetailActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceReportListActivity;
import online.melvelor.worker.ui.activity.maintenance.OrderMaintenanceActvity;
import online.melvelor.worker.ui.activity.maintenance.RongMaintenanceOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Maintenance order jobs: order lists, working an order, its report, evaluation. */
public class MaintenanceOrderJobsTest extends JobHarness {

    /**
     * The home tile opens the order list, whose tab titles carry counts. A finished order is then
     * deleted from the third tab after a confirm.
     */
    @Test
    public void ordersAreListedByStateFromTheHomeTileAndADoneOneIsDeleted() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        RecyclerView tiles = home.findViewById(R.id.recyclerview_home);
        // Tile index 2 is the maintenance-plan tile in the seeded home grid.
        click(tiles.getChildAt(2).findViewById(R.id.ll)); // 维保计划 (WBJH)
        OrderMaintenanceActvity orders = follow(OrderMaintenanceActvity.class);
        ViewPager pages = orders.findViewById(R.id.order_viewpager_order);
        // Titles are trimmed before comparing, so surrounding whitespace in the labels does not
        // matter.
        assertEquals("待办(1)", pages.getAdapter().getPageTitle(0).toString().trim());
        assertEquals("进行中(2)", pages.getAdapter().getPageTitle(1).toString().trim());
        // `list` reads the fragment of the tab shown now, so this is the to-do tab.
        assertEquals(1, list(pages).getAdapter().getItemCount());
        row(list(pages), R.id.repair_name, "华东商业广场季度维保(常规)");

        // The third tab is selected directly; `idle` lets its list load before it is read.
        pages.setCurrentItem(2); // the 已完成 tab, tapped from the first
        idle();
        assertEquals(1, list(pages).getAdapter().getItemCount());
        click(row(list(pages), R.id.repair_name, "华东商业广场五月维保(常规)").findViewById(R.id.delete));
        yes(); // 是否删除订单?
        assertEquals(0, list(pages).getAdapter().getItemCount());
        // Deleting marks user 1 in `deletedBy`, checked here against the array's JSON text.
        assertTrue(order(304).getAsJsonArray("deletedBy").toString().contains("1"));
    }

    @Test
    public void anOrderIsBookedAssignedDepartedItsHelpersChangedAndItsPartyCalledOrChatted() {
        signIn();
        start(HomeActivity.class, new Intent()); // connects the chat: the order screens then offer it
        MaintenanceOrderDetailActivity detail = start(MaintenanceOrderDetailActivity.class,
                new Intent().putExtra("id", 301).putExtra("pageType", 0));
        assertEquals("M2025060101", text(detail, R.id.tv_number_order_detail));
        assertEquals("预约", text(detail, R.id.btn_text));
        // The single action button changes label with each step; here it starts as booking.
        click(detail, R.id.control_btn);
        yes(); // 是否更改预约时间? 是: a time is picked
        // The time picker's confirm button is found by its text anywhere in the window.
        click(withText(detail.getWindow().getDecorView(), "确认"));
        yes(); // 确定预约时间?
        assertEquals("分配匠", text(detail, R.id.btn_text));
        // Only a lower bound on the stored milliseconds is checked, not an exact time.
        assertTrue(order(301).get("scheduleTime").getAsLong() > 1749168000000L);

        click(detail, R.id.control_btn);
        MaintenanceParterActivity parter = follow(MaintenanceParterActivity.class);
        click(row(parter.findViewById(R.id.rv_worker_recyclerview_mpa), R.id.name, "张三"));
        click(parter, R.id.title_bar_right_layout);
        // The picker's result is handed back by hand before the stored step is read.
        returnTo(detail, parter);
        assertEquals(40, order(301).get("operateType").getAsInt());

        // Later actions appear as labelled buttons in a list and are found by their label.
        click(row(detail.findViewById(R.id.rv_buttonRecyclerView_detail), R.id.button_item, "出发").findViewById(R.id.button_item));
        assertEquals(60, order(301).get("operateType").getAsInt());

        click(row(detail.findViewById(R.id.rv_buttonRecyclerView_detail), R.id.button_item, "添加协助者").findViewById(R.id.button_item));
        parter = follow(MaintenanceParterActivity.class);
        click(row(parter.findViewById(R.id.rv_worker_recyclerview_mpa), R.id.name, "李四"));
        click(parter, R.id.title_bar_right_layout);
        yes(); // 是否添加协助者
        returnTo(detail, parter);
        RecyclerView workers = detail.findViewById(R.id.worker_recyclerview_repair);
        assertEquals(2, workers.getAdapter().getItemCount());
        // A long press on an assistant's row offers to remove them.
        row(workers, R.id.name, "李四").performLongClick();
        yes(); // 是否删除协助人李四?
        assertEquals(1, workers.getAdapter().getItemCount());
        // Removal shows in both the assistant list and the backend's workers array: 2 down to 1.
        assertEquals(1, order(301).getAsJsonArray("workers").size());

        click(detail, R.id.iv_phone_detail);
        yes(); // 是否电话联系
        assertEquals("tel:13900000021", nextStarted().getDataString());
        click(detail, R.id.iv_message_order_detail);
        // The chat is opened by a URI whose `targetId` parameter is the order's group id.
        assertEquals("M2025060101_21_301", nextStarted().getData().getQueryParameter("targetId"));
        click(detail, R.id.tv_maintenance_content);
        Intent content = nextStarted();
        assertEquals(MaintenanceContentActivity.class.getName(), content.getComponent().getClassName());
        // The content link carries the order's contract id, 201, under "contractId".
        assertEquals(201, content.getIntExtra("contractId", 0));
    }

    @Test
    public void aReportIsWrittenWithItsChecklistANewItemAPhotoAndADeletedItemThenSubmitted() throws IOException {
        signIn();
        MaintenanceOrderDetailActivity detail = start(MaintenanceOrderDetailActivity.class, new Intent().putExtra("id", 303));
        click(row(detail.findViewById(R.id.rv_buttonRecyclerView_detail), R.id.button_item, "提交维修报告").findViewById(R.id.button_item));
        MaintenanceAddReportActivity report = follow(MaintenanceAddReportActivity.class);
        RecyclerView items = report.findViewById(R.id.rv_report_item);
        // A report row's `time` view shows whether the item has been handled.
        assertEquals("未处理", text(row(items, R.id.content, "消火栓巡检"), R.id.time));

        click(row(items, R.id.content, "消火栓巡检"));
        MaintenanceContentReportActivity checklist = follow(MaintenanceContentReportActivity.class);
        click(checklist, R.id.ll_device_select_all);
        type(checklist, R.id.bz, "水压正常");
        click(checklist, R.id.tv_choose_maintained_sure);
        assertTrue(checklist.isFinishing());
        // No result is handed back here, yet the row already reads handled.
        assertEquals("已处理", text(row(items, R.id.content, "消火栓巡检"), R.id.time));

        click(report, R.id.rl_add_report_item);
        MaintenanceReportItemActivity item = follow(MaintenanceReportItemActivity.class);
        click(item, R.id.tv_systemname);
        AssetsListActivity assets = follow(AssetsListActivity.class);
        click(row(assets.findViewById(R.id.recyclerview), "消火栓系统"));
        click(assets, R.id.submit);
        click(row(item.findViewById(R.id.parms), "详细参数"));
        ParmsAddActivity parms = follow(ParmsAddActivity.class);
        click(row(parms.findViewById(R.id.recyclerview), "DN20"));
        click(row(parms.findViewById(R.id.recyclerview), "不锈钢"));
        layOut(parms.findViewById(R.id.recyclerview)); // the chosen chip enables the confirm
        click(parms, R.id.title_bar_right_layout);
        click(row(item.findViewById(R.id.parms), "材质:不锈钢")); // taken off again
        click(item, R.id.report_item);
        QuestionActivity question = follow(QuestionActivity.class);
        type(question, R.id.repair_content, "喷头堵塞");
        click(question, R.id.title_bar_right_layout);
        type(item, R.id.tv_labor_cost, "120");
        click(item, R.id.tv_submit_mria);
        // After the item is saved the report holds 3 items: the 2 it came with plus the new one.
        returnTo(report, item);
        assertEquals(3, items.getAdapter().getItemCount());
        row(items, R.id.content, "消火栓系统-维修");
        // The stored fault note is the question text, a newline, then the remaining parameters.
        // With the material chip removed, only the DN20 size is left.
        assertEquals("喷头堵塞\n详细参数:DN20", order(303).getAsJsonObject("report").getAsJsonArray("items").get(2).getAsJsonObject().get("problemNote").getAsString());

        // Long-pressing an item and confirming deletes it, bringing the count from 3 back to 2.
        row(items, R.id.content, "更换压力表").performLongClick();
        yes(); // 是否删除报告项
        assertEquals(2, items.getAdapter().getItemCount());

        pickPhoto(report, report.findViewById(R.id.image_recyclerview));
        type(report, R.id.et_note, "全部保养完成");
        click(report, R.id.tv_submit);
        yes(); // 报告提交后将不能更改！
        returnTo(detail, report);
        JsonObject done = order(303);
        assertEquals(0, done.get("operateType").getAsInt());
        assertEquals("全部保养完成", done.getAsJsonObject("report").get("note").getAsString());
        // The saved image path starts with `media/upload/`, which shows the picked photo was sent
        // to the backend rather than kept as a local path.
        assertTrue(done.getAsJsonObject("report").get("images").getAsString().startsWith("media/upload/"));
        // Once submitted, the detail shows the icon for viewing the report.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_checkReport_order_detail).getVisibility());
    }

    @Test
    public void aDoneOrdersReportIsViewedDownToItsItemsAndDevice() {
        signIn();
        MaintenanceOrderDetailActivity detail = start(MaintenanceOrderDetailActivity.class, new Intent().putExtra("id", 304));
        click(detail, R.id.iv_checkReport_order_detail);
        MaintenanceReportListActivity report = follow(MaintenanceReportListActivity.class);
        assertEquals("华东商业广场五月维保　提交了报告", text(report, R.id.tv_title_port));
        assertEquals("处理结果：维保完成，设备运行正常", text(report, R.id.tv_note_report));
        // Amounts show the currency sign, two spaces and two decimals.
        assertEquals("￥  130.00", text(report, R.id.tv_fee_all));

        RecyclerView items = report.findViewById(R.id.rv_report_list);
        // Each report row opens its detail from its `right` view; a repair item and a checklist
        // item open different screens.
        click(row(items, R.id.content, "喷淋系统-更换").findViewById(R.id.right));
        MaintenanceReportItemDetailActivity item = follow(MaintenanceReportItemDetailActivity.class);
        assertEquals("更换", text(item, R.id.tv_processing_method));
        assertEquals("压力表表盘破损", text(item, R.id.tv_question));
        assertEquals("￥  130.00", text(item, R.id.tv_price_total));

        click(row(items, R.id.content, "消火栓巡检").findViewById(R.id.right));
        MaintenanceContentReportDetailActivity checklist = follow(MaintenanceContentReportDetailActivity.class);
        RecyclerView contents = checklist.findViewById(R.id.rv_choose_maintained);
        assertEquals(3, contents.getAdapter().getItemCount()); // 保养内容 and its two checks
        row(contents, R.id.tv_sub_item_title, "检查阀门是否锈蚀");
        click(checklist, R.id.ll_device);
        Intent device = nextStarted();
        assertEquals(DeviceDetailActivity.class.getName(), device.getComponent().getClassName());
        // The checklist's device link carries the asset id 1002 under "assetId".
        assertEquals(1002, device.getIntExtra("assetId", 0));
    }

    @Test
    public void anEvaluatedOrderOpensItsEvaluationPage() {
        signIn();
        MaintenanceOrderDetailActivity detail = start(MaintenanceOrderDetailActivity.class, new Intent().putExtra("id", 304));
        assertEquals("已评价", text(detail, R.id.tv_right_text));
        click(detail, R.id.title_bar_right_layout);
        MaintenanceEvaluateActivity evaluation = follow(MaintenanceEvaluateActivity.class);
        // The evaluation is a web page; the shadow's last loaded URL shows which one was asked
        // for.
        String page = shadowOf((WebView) evaluation.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL is also the assertion message, so a failure prints it.
        assertTrue(page, page.contains("/h5/evaluationDeilMain.html?token=") && page.contains("&orderId=304&"));
    }

    @Test
    public void theImTwinShowsTheOrderWithoutActionsAndOpensItsReport() {
        signIn();
        RongMaintenanceOrderDetailActivity twin = start(RongMaintenanceOrderDetailActivity.class, new Intent().putExtra("id", 304));
        assertEquals("M2025060104", text(twin, R.id.tv_number_order_detail));
        assertEquals("消防系统", text(twin, R.id.tv_name_equipment));
        assertEquals("已评价", text(twin, R.id.tv_right_text));
        assertEquals(View.GONE, twin.findViewById(R.id.control_btn).getVisibility());
        click(twin, R.id.iv_checkReport_order_detail);
        MaintenanceReportListActivity report = follow(MaintenanceReportListActivity.class);
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.rv_report_list)).getAdapter().getItemCount());
    }

    @Test
    public void emptyPicksChecklistsAndFaultTextsAreRefused() {
        signIn();
        // `orderId` is passed as a String here, while other screens take an int "id".
        MaintenanceParterActivity parter = start(MaintenanceParterActivity.class, new Intent()
                .putExtra("orderId", "302").putExtra("title", "添加协助者").putExtra("currWorkflowId", 3020));
        click(parter, R.id.title_bar_right_layout);
        assertEquals("请选择人员", lastToast());
        assertEquals(1, order(302).getAsJsonArray("workers").size());

        // Item 3031 is the first item of order 303's report, whose `finishedState` must stay 0
        // after the refusal.
        MaintenanceContentReportActivity checklist = start(MaintenanceContentReportActivity.class, new Intent().putExtra("itemId", 3031));
        click(checklist, R.id.tv_choose_maintained_sure);
        assertEquals("请勾选保养内容", lastToast());
        assertEquals(0, order(303).getAsJsonObject("report").getAsJsonArray("items").get(0).getAsJsonObject().get("finishedState").getAsInt());

        MaintenanceOrderDetailActivity detail = start(MaintenanceOrderDetailActivity.class, new Intent().putExtra("id", 303));
        click(row(detail.findViewById(R.id.rv_buttonRecyclerView_detail), R.id.button_item, "提交维修报告").findViewById(R.id.button_item));
        MaintenanceAddReportActivity report = follow(MaintenanceAddReportActivity.class);
        click(report, R.id.rl_add_report_item);
        MaintenanceReportItemActivity item = follow(MaintenanceReportItemActivity.class);
        click(item, R.id.tv_submit_mria);
        assertEquals("请填写故障描述", lastToast());
        // The report keeps its 2 items, so nothing was added.
        assertEquals(2, order(303).getAsJsonObject("report").getAsJsonArray("items").size());
    }

    // ---- helpers ----

    private JsonObject order(int id) {
        // Searches `maintenanceOrders`, not `orders`, and fails on an unknown id instead of
        // returning null.
        for (JsonElement e : backend.state().getAsJsonArray("maintenanceOrders"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError("no order " + id);
    }

    /** The order list of the tab shown. */
    private static RecyclerView list(ViewPager pages) {
        // Depends on `getItem` returning the fragment already attached for that tab; otherwise
        // `getView` would be null.
        Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        return page.getView().findViewById(R.id.rv_mrecyclerview_order);
    }

    /** The row of a list whose view with this id shows this text. */
    private static View row(RecyclerView rv, int id, String text) {
        // An unspecified measure and a 1080x5000 layout make the rows inside that height into
        // children. Only those are searched, and the first whose view shows exactly this text is
        // returned.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row showing " + text);
    }

    private static View withText(View v, String text) {
        // Depth-first search that checks the view before its children and needs an exact text
        // match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void returnTo(Activity caller, Activity done) {
        // Only a finishing screen has a result to hand back. Passing `done.getIntent()` lets the
        // shadow match the request the caller started it with.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    private static String text(View row, int id) {
        // Throws if the id is missing or is not a TextView, so a wrong id fails loudly.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a photo list's add tile, picks from the album, and hands the screen a small real image. */
    private static void pickPhoto(Activity screen, RecyclerView images) throws IOException {
        // The list is laid out so that child 0, the add tile, exists before it is clicked.
        images.measure(0, 0);
        images.layout(0, 0, 1080, 400);
        click(images.getChildAt(0).findViewById(R.id.tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog));
        // This is the album request, kept so `receiveResult` can match its request code.
        Intent asked = nextStarted();
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 PNG is written to the cache dir, so the screen has an actual file to
            // read and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
        // The screen reads the picked paths from the "result" string-list extra.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        idle();
    }

    /** Clicks yes on the question dialog shown last. */
    private static void yes() {
        // `getLatestDialog` takes the dialog shown last, so this must follow straight after the
        // action that asked the question.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
    }
}
