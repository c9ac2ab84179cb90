/*
 * Drives the maintenance-contract screens through Robolectric and checks both what the views show
 * and what changed in the backend's JSON state. Each test signs in, opens the contract list the
 * way the home tile does, and taps down to a contract's detail and its sub-screens. The helpers
 * lay out lists so that their rows exist and can be tapped. They also hand a finished screen's
 * result back to its parent by hand, and read contracts and plans straight from backend.state().
 * Every interaction is followed by idle(), so that posted work and backend answers have landed
 * before anything is asserted.
 */
package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ldf.calendar.Utils;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.service.download.DownloadUtils;
import online.melvelor.worker.ui.activity.DeviceDetailActivity;
import online.melvelor.worker.ui.activity.asset.AssetsListActivity;
import online.melvelor.worker.ui.activity.maintenance.ContractDeviceListActivity;
import online.melvelor.worker.ui.activity.maintenance.CreateMaintenancePlanActivity;
import online.melvelor.worker.ui.activity.maintenance.EditMaintenanceContractActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceContentActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceListActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenancePlanActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenancePlanAllListActivity;
import online.melvelor.worker.ui.activity.maintenance.ProjectDescriptionActivity;
import online.melvelor.worker.ui.activity.maintenance.UseOtherOpenActivity;
import online.melvelor.worker.ui.activity.maintenance.WordActivity;
import online.melvelor.worker.view.PickFileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Maintenance contract jobs. */
public class ContractJobsTest extends JobHarness {

    /** The contract list as the home tile "HTGL" opens it. */
    private MaintenanceListActivity contracts() {
        // Sign-in has to come first, because the list loads the signed-in user's contracts as it
        // starts.
        signIn();
        // The "from" extra is given as the home tile passes it, so the list opens in the same mode
        // as it does from the home screen.
        return start(MaintenanceListActivity.class, new Intent().putExtra("from", "UserInformationActivity"));
    }

    /** The detail of the first contract in the list, seed contract 201. */
    private MaintenanceActivity firstContract() {
        // Tapping row 0 launches the detail screen. follow() then picks up the started intent and
        // builds that screen, so the returned activity is already running.
        click(row(contracts(), R.id.rl_recyclerview, 0));
        return follow(MaintenanceActivity.class);
    }

    /** Row {@code i} of a list on screen, laid out. */
    private static View row(Activity a, int list, int i) {
        // The list has to be measured and laid out by hand before any row has a view holder.
        // Without that, findViewHolderForAdapterPosition returns null and the final line throws.
        RecyclerView rv = a.findViewById(list);
        // The width is fixed at 1080 and the height may grow up to 20000, so every row of a short
        // list is bound. A row that falls beyond that height would have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int rows(Activity a, int list) {
        // This counts the adapter's items rather than the laid-out children, so it works without a
        // layout pass and includes rows that are off screen.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static void longClick(View v) {
        // idle() runs the deletion request and the list reload that the long press posts, so
        // callers can assert on backend state right away.
        v.performLongClick();
        idle();
    }

    /** Hands what {@code child} set as its result back to the screen that started it for one. */
    private static void returnTo(Activity parent, Activity child) {
        // The child's own starting intent is the key Robolectric uses to match the result to the
        // parent's pending request. Results are not delivered on their own, so without this call
        // the parent never refreshes.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private JsonObject contract(int id) {
        // This scans the live backend array on every call. It returns null once the contract has
        // been deleted, which is what the list test asserts for 202.
        for (JsonElement e : backend.state().getAsJsonArray("contracts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Unlike contract(), a missing plan throws at once. A plan that was never saved then fails
     * with its title instead of a NullPointerException later on.
     */
    private JsonObject plan(String title) {
        for (JsonElement e : backend.state().getAsJsonArray("plans")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no plan " + title);
    }

    private static CalendarDate date(long ms) {
        // getInstance() uses the default time zone, so the day picked for a given millisecond
        // value follows the JVM's zone.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(ms);
        // Calendar months are zero-based while CalendarDate months run from 1, hence the +1. tap()
        // undoes this with day.month - 1.
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Turns the plan calendar to the month of {@code day} and taps that day's cell. */
    private static void tap(MaintenancePlanActivity a, CalendarDate day) {
        // The pager's index counts whole months away from CURRENT_DAY_INDEX. Seen from today in
        // 2025-03, a day in 2025-06 sits at +3, and a day in 2024-12 at -12 + 9 = -3.
        MonthPager pager = a.findViewById(R.id.calendar_view);
        CalendarDate today = new CalendarDate();
        pager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX + (day.year - today.year) * 12 + day.month - today.month);
        idle();
        // Only the pager's child whose seed date matches the target month is tapped. If the page
        // at the new index is not among the created children, page stays null and layout() throws.
        com.ldf.calendar.view.Calendar page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            com.ldf.calendar.view.Calendar c = (com.ldf.calendar.view.Calendar) pager.getChildAt(i);
            if (c.getSeedDate().year == day.year && c.getSeedDate().month == day.month) page = c;
        }
        // Laying the page out at 700 by 600 makes each cell of the 7-column, 6-row grid 100 by
        // 100. The touch coordinates below rely on that.
        page.layout(0, 0, 700, 600);
        // clear() before set() drops the time fields, so DAY_OF_WEEK reflects midnight of the
        // first of the month.
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(day.year, day.month - 1, 1);
        // The grid starts on Sunday, so the first of the month is offset by its weekday. If the
        // first is a Wednesday (DAY_OF_WEEK 4), day 10 lands in cell 3 + 9 = 12.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day.day - 1;
        // Cell 12 becomes column 12 % 7 = 5 and row 12 / 7 = 1, giving x = 550 and y = 150, the
        // middle of that cell.
        float x = (cell % 7) * 100 + 50, y = (cell / 7) * 100 + 50;
        // A down event followed by an up event at the same point is what the calendar takes as a
        // tap. Sending only one of them selects nothing.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void contractListFiltersByYearAndDeletesOnLongPress() {
        MaintenanceListActivity list = contracts();
        // the latest year is picked first: both seed contracts run in 2025
        assertEquals("2025年", text(list, R.id.tv_title));
        assertEquals(2, rows(list, R.id.rl_recyclerview));

        // Tapping the title opens the year dialog. getLatestDialog() then picks it up, because it
        // is the most recent dialog shown.
        click(list, R.id.tv_title);
        Dialog years = ShadowDialog.getLatestDialog();
        assertTrue(years.isShowing());
        ((NumberPicker) years.findViewById(R.id.np_year_dialog)).setValue(0);
        click(years.findViewById(R.id.tv_yes_dialog));
        assertFalse(years.isShowing());
        assertEquals("2024年", text(list, R.id.tv_title));
        assertEquals(1, rows(list, R.id.rl_recyclerview));
        assertEquals("写字楼电梯维保合同", text(list, R.id.main_title));

        // No confirmation dialog appears: the long press alone removes contract 202 from the
        // backend, and the list empties and shows its empty view.
        longClick(row(list, R.id.rl_recyclerview, 0));
        assertNull(contract(202));
        assertEquals(0, rows(list, R.id.rl_recyclerview));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty_mla).getVisibility());
    }

    @Test
    public void contractDetailSavesANewNameAndAddress() {
        MaintenanceListActivity list = contracts();
        click(row(list, R.id.rl_recyclerview, 0));
        MaintenanceActivity detail = follow(MaintenanceActivity.class);
        assertEquals("华东商业广场消防维保合同", text(detail, R.id.tv_name_ma));

        click(detail, R.id.rl_name_ma);
        EditMaintenanceContractActivity edit = follow(EditMaintenanceContractActivity.class);
        assertEquals("华东商业广场消防维保合同", text(edit, R.id.et_edit_content_emca));
        // type() replaces the whole field, so the new name is exactly this text.
        type(edit, R.id.et_edit_content_emca, "华东商业广场消防年度合同");
        click(edit, R.id.title_bar_right_layout);
        // The backend already holds the new name before the result is handed back, so the save
        // request runs while the edit screen finishes.
        assertEquals("华东商业广场消防年度合同", contract(201).get("name").getAsString());
        assertTrue(edit.isFinishing());
        returnTo(detail, edit);
        assertEquals("华东商业广场消防年度合同", text(detail, R.id.tv_name_ma));

        click(detail, R.id.rl_address_ma);
        EditMaintenanceContractActivity address = follow(EditMaintenanceContractActivity.class);
        // The empty business area and direction are set explicitly so the result row has no null
        // fields to render.
        PoiItem found = new PoiItem("p1", new LatLonPoint(31.2397, 121.4998), "南京东路1号", "");
        found.setBusinessArea("");
        found.setDirection("");
        // what AMap's search answers for the typed text
        address.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 1, 1, new ArrayList<>(Arrays.asList(found))), 1000);
        // The tap goes to the row's inner "rl" view, which is where the click listener sits;
        // tapping the row's root selects nothing.
        click(row(address, R.id.rv_edit_content_emca, 0).findViewById(R.id.rl));
        click(address, R.id.title_bar_right_layout);
        // Only the place's own title is stored as the address.
        assertEquals("南京东路1号", contract(201).get("address").getAsString());
        returnTo(detail, address);
        // The detail screen shows a longer form than the stored address, with province, city and
        // district in front of it.
        assertEquals("上海市上海市黄浦区南京东路1号", text(detail, R.id.tv_address_ma));
        click(detail, R.id.title_bar_left_layout);
        // Going back from the detail returns a result that makes the list reload, so the renamed
        // contract shows there.
        returnTo(list, detail);
        assertEquals("华东商业广场消防年度合同", text(list, R.id.main_title));
    }

    @Test
    public void contractEditRefusesAnEmptyNameAndAnAddressNoSearchConfirmed() {
        MaintenanceActivity detail = firstContract();
        click(detail, R.id.rl_name_ma);
        EditMaintenanceContractActivity edit = follow(EditMaintenanceContractActivity.class);
        // An empty string makes the save check fail, so the toast appears and the screen stays
        // open.
        type(edit, R.id.et_edit_content_emca, "");
        click(edit, R.id.title_bar_right_layout);
        assertEquals("请输入项目名称", lastToast());
        assertFalse(edit.isFinishing());

        click(detail, R.id.rl_address_ma);
        EditMaintenanceContractActivity address = follow(EditMaintenanceContractActivity.class);
        // The save is pressed without any search result having been chosen, which is refused.
        click(address, R.id.title_bar_right_layout);
        assertEquals("请填写正确详细地址", lastToast());
        // Both refusals leave contract 201 exactly as seeded.
        assertEquals("华东商业广场消防维保合同", contract(201).get("name").getAsString());
        assertEquals("上海市黄浦区人民大道100号", contract(201).get("address").getAsString());
    }

    @Test
    public void contractDetailOpensDevicesContentAndPartyA() {
        MaintenanceActivity detail = firstContract();
        // The summary line shows the contract's first device by name.
        assertEquals("1号喷淋泵", text(detail, R.id.tv_zcfw_ma));

        click(detail, R.id.rl_zcfw_ma);
        ContractDeviceListActivity devices = follow(ContractDeviceListActivity.class);
        assertEquals(2, rows(devices, R.id.rv_contract_device_list));
        // Tapping a device opens its detail page as a web page. The URL carries the device id as a
        // query parameter, which "id=1001&" matches.
        click(row(devices, R.id.rv_contract_device_list, 0).findViewById(R.id.assets_ll));
        DeviceDetailActivity device = follow(DeviceDetailActivity.class);
        assertTrue(shadowOf((WebView) device.findViewById(R.id.webview)).getLastLoadedUrl().contains("id=1001&"));

        // The detail activity is still live, so it can launch further screens after the device
        // screen has been followed.
        click(detail, R.id.rl_wbnr_ma);
        MaintenanceContentActivity content = follow(MaintenanceContentActivity.class);
        // two systems, each a title row and its two checks
        assertEquals(6, rows(content, R.id.rv_miantenance_content));

        click(detail, R.id.iv_phone_order);
        // The phone icon asks for confirmation first, and only the dialog's yes button starts the
        // dial intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        Intent call = nextStarted();
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and nothing is
        // called.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000021", call.getDataString());

        click(detail, R.id.iv_message_order);
        Intent chat = nextStarted();
        // The chat screen is opened through a URI whose query holds the contact's id and display
        // title.
        assertEquals("21", chat.getData().getQueryParameter("targetId"));
        assertEquals("周主管", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void projectDescriptionShowsTheContractContentReadOnly() {
        MaintenanceActivity detail = firstContract();
        click(detail, R.id.rl_description_ma);
        ProjectDescriptionActivity description = follow(ProjectDescriptionActivity.class);
        assertEquals("消防系统全年维保，每月一次巡检", text(description, R.id.et_description));
        // The description field is shown but disabled, so it cannot be edited from here.
        assertFalse(description.findViewById(R.id.et_description).isEnabled());
    }

    @Test
    public void plansShowOnTheirCalendarDayAndInTheListAndOpenAndDelete() {
        MaintenanceActivity detail = firstContract();
        click(detail, R.id.rl_maintenance_ma);
        MaintenancePlanActivity calendar = follow(MaintenancePlanActivity.class);
        // The millisecond value is turned into a local calendar day, and the plan seeded for that
        // day has already put a mark on it.
        CalendarDate june = date(1749513600000L);
        // loadMarkData() is keyed by the day's formatted string, so a plan's day can be checked
        // without touching the views.
        assertTrue(Utils.loadMarkData().containsKey(june.formatDateToString()));
        tap(calendar, june);
        // the day's header row, then its plan
        assertEquals(2, rows(calendar, R.id.rv_list_mpa));
        assertEquals("六月消防巡检", ((TextView) row(calendar, R.id.rv_list_mpa, 1).findViewById(R.id.text_view)).getText().toString());
        // A long press on the plan row, not the header row, deletes it. Only the header is left,
        // and the day's mark goes because no plan remains on it.
        longClick(row(calendar, R.id.rv_list_mpa, 1));
        assertEquals(1, rows(calendar, R.id.rv_list_mpa));
        assertFalse(Utils.loadMarkData().containsKey(june.formatDateToString()));

        click(calendar, R.id.title_bar_right_layout);
        MaintenancePlanAllListActivity list = follow(MaintenancePlanAllListActivity.class);
        // Three plans were seeded and one was just deleted, which leaves two in the full list.
        assertEquals(2, rows(list, R.id.rv_list_mpala));
        // Tapping a row opens the plan form filled from that plan, here the July one.
        click(row(list, R.id.rv_list_mpala, 0));
        CreateMaintenancePlanActivity plan = follow(CreateMaintenancePlanActivity.class);
        assertEquals("七月消防巡检", text(plan, R.id.et_system_cmpa));
        assertEquals("喷淋、消火栓系统巡检", text(plan, R.id.et_remarks_cmpa));

        // The list screen stays live under the form, so its row can still be long-pressed. The
        // backend then holds one plan.
        longClick(row(list, R.id.rv_list_mpala, 0));
        assertEquals(1, backend.state().getAsJsonArray("plans").size());
        assertEquals(1, rows(list, R.id.rv_list_mpala));
    }

    @Test
    public void createPlanSendsThePickedSystemAndShowsInTheList() {
        MaintenanceActivity detail = firstContract();
        click(detail, R.id.rl_maintenance_ma);
        MaintenancePlanActivity calendar = follow(MaintenancePlanActivity.class);
        click(calendar, R.id.title_bar_right_layout);
        MaintenancePlanAllListActivity list = follow(MaintenancePlanAllListActivity.class);
        // The add icon in the title bar is visible, which shows that this list allows creating
        // plans.
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_right_image).getVisibility());
        click(list, R.id.title_bar_right_layout);
        CreateMaintenancePlanActivity create = follow(CreateMaintenancePlanActivity.class);
        // The form starts with the contract's system name as its title, before any sub-system is
        // picked.
        assertEquals("消防系统", text(create, R.id.et_title_cmpa));

        click(create, R.id.iv_choose_cmpa);
        AssetsListActivity picker = follow(AssetsListActivity.class);
        // The picker's click listener sits on the row's inner "rl" view. Submitting returns the
        // chosen system straight to the form.
        click(row(picker, R.id.recyclerview, 0).findViewById(R.id.rl));
        click(picker, R.id.submit);
        // The picked system is shown as its path, parent and child joined by ">>".
        assertEquals("消防系统>>喷淋系统", text(create, R.id.et_title_cmpa));

        type(create, R.id.et_system_cmpa, "八月消防巡检");
        type(create, R.id.et_remarks_cmpa, "喷淋泵保养");
        click(create, R.id.title_bar_right_layout);
        // The plan is found by its typed title, so a save that failed throws with that title.
        JsonObject made = plan("八月消防巡检");
        assertEquals(201, made.get("contractId").getAsInt());
        // The catalog id comes from the picked asset row, not from the typed text.
        assertEquals(11, made.get("catalogId").getAsInt());
        assertEquals("消防系统>>喷淋系统", made.get("catalogName").getAsString());
        assertEquals("喷淋泵保养", made.get("content").getAsString());
        assertTrue(create.isFinishing());
        returnTo(list, create);
        // Three seeded plans plus the new one make four rows once the result reaches the list.
        assertEquals(4, rows(list, R.id.rv_list_mpala));
    }

    @Test
    public void documentsDownloadOpenDeleteAndAdd() throws Exception {
        MaintenanceActivity detail = firstContract();
        click(detail, R.id.rl_word_file_ma);
        WordActivity docs = follow(WordActivity.class);
        assertEquals(1, rows(docs, R.id.rv_recyclerview_wa));
        View doc = row(docs, R.id.rv_recyclerview_wa, 0);
        assertEquals("维保合同.pdf", ((TextView) doc.findViewById(R.id.tv)).getText().toString());

        // the first tap downloads the file, the next opens it
        click(doc);
        // The file is written to the app's disk cache dir under the document's display name, and
        // holds exactly the body the backend served for it.
        assertEquals("stand-in file media/contract/201.pdf",
                new String(Files.readAllBytes(new File(DownloadUtils.getDiskCacheDir(docs), "维保合同.pdf").toPath()), StandardCharsets.UTF_8));
        // The second tap finds the cached file and opens the "open with" screen instead of
        // downloading again.
        click(doc);
        UseOtherOpenActivity open = follow(UseOtherOpenActivity.class);
        assertEquals("维保合同.pdf", text(open, R.id.tv_file_name_uooa));
        click(open, R.id.tv_tv_file_open_uooa);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The MIME type comes from the ".pdf" extension, so the system chooser is offered viewers
        // for PDFs.
        assertEquals("application/pdf", view.getType());

        // The same row view is long-pressed, and the document leaves both the contract's docs
        // array and the list.
        longClick(doc);
        assertEquals(0, contract(201).getAsJsonArray("docs").size());
        assertEquals(0, rows(docs, R.id.rv_recyclerview_wa));

        click(docs, R.id.title_bar_right_layout);
        Intent pick = nextStarted();
        // Adding a document launches the file picker for a result, so its answer has to be
        // injected by hand.
        assertEquals(PickFileActivity.class.getName(), pick.getComponent().getClassName());
        File picked = new File(docs.getCacheDir(), "report.docx");
        Files.write(picked.toPath(), "word".getBytes(StandardCharsets.UTF_8));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        // The picker's answer is a list of paths under "paths". Once the file exists, the screen
        // uploads it and adds it to the contract.
        shadowOf(docs).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        idle();
        assertEquals("report.docx", contract(201).getAsJsonArray("docs").get(0).getAsJsonObject().get("fileName").getAsString());
        assertEquals(1, rows(docs, R.id.rv_recyclerview_wa));
    }
}
