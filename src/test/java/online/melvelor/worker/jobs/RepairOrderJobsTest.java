/*
 * Drives the repair order screens end to end under Robolectric against the seeded backend: the
 * home tabs (market, board, my orders), the pending list, an order's detail with its node buttons,
 * the worker picker, the cancel screen and the evaluation web page. Most tests open a screen with
 * an order id, answer dialogs with yes(), and check both what is shown and the order's fields in
 * backend state through order, op and lastNode. Tests that change a user edit that user's backend
 * record before the screen reads it. List rows are read through row, which forces a layout so that
 * view holders exist.
 */
package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.other.webview.JavaScriptInterface;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.PartnerActivity;
import online.melvelor.worker.ui.activity.balance.PersonCardActivity;
import online.melvelor.worker.ui.activity.order.CancelActivity;
import online.melvelor.worker.ui.activity.order.EvaluateActivity;
import online.melvelor.worker.ui.activity.order.OrderDetailActivity;
import online.melvelor.worker.ui.activity.order.RongOrderDetailActivity;
import online.melvelor.worker.ui.activity.order.UnFinishAndFinishAndCancelOrderActivity;
import online.melvelor.worker.ui.activity.order.WaitingOrderActivity;
import online.melvelor.worker.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Repair order jobs: the order market and sign-up, the board and pending
 * orders, my orders by state, an order's actions, helpers, cancelling and the evaluation page.
 * Seed orders: 101/102 wait for the worker, 103 needs inspectors (company order), 104 waits for
 * the worker to depart, 106 needs repairers, 109 has the worker as a helper, 110 is finished,
 * 121/122 are in the market (122 already signed up).
 */
public class RepairOrderJobsTest extends JobHarness {

    // ---- order market ----

    @Test
    public void marketRowOpensTheRewardOrderWhereTheWorkerSignsUpAndTalksInItsGroup() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.market);
        RecyclerView market = home.findViewById(R.id.recyclerview_market);
        // Two seed orders, 121 and 122, are in the market; the sign-up checks on order 121 show
        // that row 0 is 121.
        assertEquals(2, market.getAdapter().getItemCount());
        View row = row(market, 0);
        assertEquals("需持电梯作业证", label(row, R.id.ordertitle));
        click(row.findViewById(R.id.item));

        RongOrderDetailActivity detail = follow(RongOrderDetailActivity.class);
        assertEquals("直接报名", text(detail, R.id.tv_sign_up_order));
        click(detail, R.id.tv_sign_up_order);
        // Sign-up asks for confirmation first; the button changes to the signed-up label and is
        // disabled only after yes.
        yes();
        assertEquals("已报名", text(detail, R.id.tv_sign_up_order));
        assertFalse(detail.findViewById(R.id.tv_sign_up_order).isEnabled());
        // Order 121's signUps ends with exactly one entry.
        assertEquals(1, order(121).getAsJsonArray("signUps").size());

        click(detail, R.id.tv_communication_order);
        // Only the started intent is checked: its data path must be /conversation/group, with
        // targetId equal to the order's chatGroupId.
        Intent chat = nextStarted();
        assertNotNull(chat);
        assertEquals("/conversation/group", chat.getData().getPath());
        assertEquals(order(121).get("chatGroupId").getAsString(), chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void marketSendsAnUncertifiedWorkerToCertifyAndALockedWorkerCannotSignUp() {
        signIn();
        // currState -1 on user 1 is set in backend state after sign-in, and the tap that follows
        // sees it, so opening an order first asks for real-name certification.
        user(1).addProperty("currState", -1);
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.market);
        RecyclerView market = home.findViewById(R.id.recyclerview_market);
        click(row(market, 0).findViewById(R.id.item));
        assertEquals("用户尚未实名认证，是否前往认证", dialogText());
        yes();
        // Answering yes sends the worker to PersonCardActivity.
        assertStarted(PersonCardActivity.class);

        // currState 1 gets past the certification check; the lockout object with isLocked true
        // then makes sign-up show the frozen-account dialog.
        user(1).addProperty("currState", 1);
        user(1).add("lockout", JsonParser.parseString("{\"isLocked\":true,\"lockedType\":0,\"lockedRemark\":\"违规\"}"));
        click(row(market, 0).findViewById(R.id.item));
        RongOrderDetailActivity detail = follow(RongOrderDetailActivity.class);
        click(detail, R.id.tv_sign_up_order);
        assertTrue(dialogText().startsWith("该账号处于冻结状态"));
        // No sign-up is recorded for a locked worker.
        assertEquals(0, order(121).getAsJsonArray("signUps").size());
    }

    // ---- board and pending orders ----

    @Test
    public void boardTabAndPendingScreenListTheOrdersWaitingForTheWorker() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.rl_order_waiting);
        // For a certified worker the certification banner is hidden and the board lists the two
        // orders that wait for the worker.
        assertEquals(View.GONE, home.findViewById(R.id.rl_watting_attestation).getVisibility());
        RecyclerView board = home.findViewById(R.id.rv_mrecyclerview_order);
        assertEquals(2, board.getAdapter().getItemCount());
        assertEquals("R2025060101", label(row(board, 0), R.id.repair_number));

        click(home, R.id.rl_home_order);
        click(home, R.id.rl_waiting_order);
        WaitingOrderActivity pending = follow(WaitingOrderActivity.class);
        RecyclerView list = pending.findViewById(R.id.rv_mrecyclerview_order);
        // The pending screen lists the same two orders; row 1 is order 102.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("R2025060102", label(row(list, 1), R.id.repair_number));
    }

    @Test
    public void boardShowsTheCertificationBannerInsteadOfOrdersUntilTheWorkerIsCertified() {
        signIn();
        // userCertifyState 2 makes the board show the banner and an empty list, and tapping the
        // banner opens certification.
        user(1).addProperty("userCertifyState", 2);
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.rl_order_waiting);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_watting_attestation).getVisibility());
        assertEquals("去完成", text(home, R.id.tv_watting_attestation));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_mrecyclerview_order)).getAdapter().getItemCount());
        click(home, R.id.rl_watting_attestation);
        assertStarted(PersonCardActivity.class);
    }

    // ---- my orders by state ----

    @Test
    public void ordersTabCountsMyOrdersByStateAndAFinishedOrderCanBeTrashed() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.rl_home_order);
        // The badges count my orders by state from the seed: 2 waiting, 8 received, 1 finished and
        // 1 cancelled.
        assertEquals("2", text(home, R.id.tv_mark_waiting_order));
        assertEquals("8", text(home, R.id.tv_mark_received_order));
        assertEquals("1", text(home, R.id.tv_mark_complete_order));
        assertEquals("1", text(home, R.id.tv_mark_canceled_order));

        click(home, R.id.rl_finish_order);
        UnFinishAndFinishAndCancelOrderActivity finished = follow(UnFinishAndFinishAndCancelOrderActivity.class);
        // One activity serves the unfinished, finished and cancelled lists; its title shows which
        // one is open.
        assertEquals("已完成", text(finished, R.id.tv_title));
        RecyclerView list = finished.findViewById(R.id.rv_mrecyclerview_order);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = row(list, 0);
        assertEquals("R2025051510", label(card, R.id.repair_number));
        // Deleting asks first. After yes, the row leaves the list, the empty view shows, and order
        // 110 stays in the backend with user 1 added to trashedBy.
        click(card.findViewById(R.id.delete));
        yes();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.empty).getVisibility());
        assertTrue(order(110).getAsJsonArray("trashedBy").contains(new JsonPrimitive(1)));
    }

    // ---- an order's detail and actions ----

    @Test
    public void acceptingAPendingOrderThenDepartingStartsTheDetection() {
        signIn();
        WaitingOrderActivity pending = start(WaitingOrderActivity.class, new Intent());
        // board_item is the tappable part of a pending row.
        click(row(pending.findViewById(R.id.rv_mrecyclerview_order), 0).findViewById(R.id.board_item));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        // buttons reads the labels in list order, so the string comparison also checks their
        // order.
        assertEquals("[接单, 拒绝]", buttons(detail).toString());

        click(button(detail, "接单"));
        yes();
        // Accepting sets order 101's operationType to 1004 and replaces accept and refuse with
        // depart and add helper.
        assertEquals(1004, op(101));
        assertEquals("[出发, 添加协助者]", buttons(detail).toString());

        click(button(detail, "出发"));
        // Departing sets operationType to 1006; depart gives way to submitting the detection
        // report.
        assertEquals(1006, op(101));
        assertEquals("[添加协助者, 提交检测报告]", buttons(detail).toString());
    }

    @Test
    public void refusingAnOrderNeedsAReason() {
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 102));
        click(button(detail, "拒绝"));
        Dialog reason = ShadowDialog.getLatestDialog();
        // With an empty reason, yes only toasts: the dialog stays open and order 102 stays at
        // 1001.
        click(reason.findViewById(R.id.tv_yes_dialog));
        assertEquals("请填写拒绝理由", lastToast());
        assertTrue(reason.isShowing());
        assertEquals(1001, op(102));

        ((EditText) reason.findViewById(R.id.et_content_dialog)).setText("距离太远");
        click(reason.findViewById(R.id.tv_yes_dialog));
        // With a reason, the order ends at 9003 and the reason is stored as rejectRemark on its
        // last node.
        assertEquals(9003, op(102));
        assertEquals("距离太远", lastNode(102).get("rejectRemark").getAsString());
        // The button list is then hidden or empty, and the control button offers to view the
        // report.
        assertEquals("[]", buttons(detail).toString());
        assertEquals("查看报告", text(detail, R.id.btn_text_order_node));
    }

    @Test
    public void repairReusesTheInspectorsThenTheRepairerDeparts() {
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 106));
        click(button(detail, "分配维修人员"));
        // Assigning repairers on order 106 first offers to reuse the inspectors; yes sets 4003 and
        // makes user 1 the first repairor.
        assertEquals("是否使用原检测人员维修？", dialogText());
        yes();
        assertEquals(4003, op(106));
        assertEquals(1, order(106).getAsJsonArray("repairors").get(0).getAsJsonObject().get("userId").getAsInt());

        click(button(detail, "出发"));
        // The repairer's depart sets 4005, leaving add helper, submit repair report and view
        // report.
        assertEquals(4005, op(106));
        assertEquals("[添加协助者, 提交维修报告, 查看报告]", buttons(detail).toString());
    }

    @Test
    public void aHelperDepartsFromTheControlButton() {
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 109));
        View control = detail.findViewById(R.id.rl_control_btn_orderdetail);
        // On order 109, where the worker is a helper, depart is offered through the single control
        // button.
        assertEquals(View.VISIBLE, control.getVisibility());
        assertEquals("出发", text(detail, R.id.btn_text_order_node));
        click(control);
        // The worker is the second inspector (index 1); after departing, that entry has
        // locateCount 1 and the control button is hidden.
        JsonObject helper = order(109).getAsJsonArray("inspectors").get(1).getAsJsonObject();
        assertEquals(1, helper.get("userId").getAsInt());
        assertEquals(1, helper.get("locateCount").getAsInt());
        assertEquals(View.GONE, control.getVisibility());
    }

    @Test
    public void orderCardOfAChatOpensTheTwinScreenWithTheOrderAndItsCancel() {
        signIn();
        // With chatInfo set to "1", the twin screen shows order 104 as a list row, hides the group
        // chat button and offers cancel in the title bar.
        SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "chatInfo", "1");
        RongOrderDetailActivity twin = start(RongOrderDetailActivity.class, new Intent().putExtra("id", 104));
        assertEquals("R2025060104", label(row(twin.findViewById(R.id.rv_order_detail), 0), R.id.tv_number_order));
        assertEquals(View.GONE, twin.findViewById(R.id.tv_communication_order).getVisibility());
        assertEquals("取消", text(twin, R.id.tv_right_text));
        click(twin, R.id.title_bar_right_layout);
        yes();
        Intent cancel = nextStarted();
        assertEquals(CancelActivity.class.getName(), cancel.getComponent().getClassName());
        // The -1 default makes a missing orderId extra fail the check.
        assertEquals(104, cancel.getIntExtra("orderId", -1));
    }

    // ---- helpers and workers ----

    @Test
    public void assigningInspectorsToACompanyOrderNeedsALead() {
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 103));
        // Order 103 puts inspector assignment on the control button rather than on the node
        // buttons.
        assertEquals("分配检测人员", text(detail, R.id.btn_text_order_node));
        click(detail, R.id.rl_control_btn_orderdetail);
        PartnerActivity partner = follow(PartnerActivity.class);
        assertEquals("分配检测人员", text(partner, R.id.tv_title));
        RecyclerView workers = partner.findViewById(R.id.worker_recyclerview);
        click(rowNamed(workers, "李四").findViewById(R.id.item));
        click(rowNamed(workers, "陈七").findViewById(R.id.item));
        // Saving with two workers chosen opens a dialog to name the lead.
        click(partner, R.id.title_bar_right_layout);

        Dialog leads = ShadowDialog.getLatestDialog();
        // Confirming without a lead only toasts and keeps the dialog.
        click(leads.findViewById(R.id.tv_yes_dialog));
        assertEquals("请指定负责人", lastToast());
        // After a lead is picked, confirm asks one more question; yes closes the picker and moves
        // order 103 to 1004.
        click(rowNamed(leads.findViewById(R.id.rv_dialog), "李师傅"));
        click(leads.findViewById(R.id.tv_yes_dialog));
        assertEquals("是否确定分配检测人员", dialogText());
        yes();

        assertTrue(partner.isFinishing());
        assertEquals(1004, op(103));
        // Inspectors are saved with the lead first and isMain 1, the other with isMain 0, and both
        // with locateCount 0.
        assertEquals("[{\"userId\":2,\"isMain\":1,\"locateCount\":0},{\"userId\":5,\"isMain\":0,\"locateCount\":0}]",
                order(103).get("inspectors").toString());
    }

    @Test
    public void addingAHelperSkipsALockedWorker() {
        signIn();
        // User 2 is locked in backend state before the picker loads.
        user(2).add("lockout", JsonParser.parseString("{\"isLocked\":true,\"lockedType\":0}"));
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 104));
        click(button(detail, "添加协助者"));
        PartnerActivity partner = follow(PartnerActivity.class);
        assertEquals("添加协助者", text(partner, R.id.tv_title));
        click(partner, R.id.title_bar_right_layout);
        // Saving with nobody chosen only toasts.
        assertEquals("请选择人员", lastToast());

        RecyclerView workers = partner.findViewById(R.id.worker_recyclerview);
        click(rowNamed(workers, "李四").findViewById(R.id.item));
        // Tapping the locked worker shows the frozen-account dialog, and the saved list shows that
        // user 2 was never added.
        assertEquals("该账号处于冻结状态", dialogText());
        click(rowNamed(workers, "王五").findViewById(R.id.item));
        click(partner, R.id.title_bar_right_layout);
        assertEquals("是否确定添加协助者", dialogText());
        yes();

        assertTrue(partner.isFinishing());
        // User 1 stays the lead inspector of order 104, and user 3 is appended as a helper with
        // isMain 0.
        assertEquals("[{\"userId\":1,\"isMain\":1,\"locateCount\":0},{\"userId\":3,\"isMain\":0,\"locateCount\":0}]",
                order(104).get("inspectors").toString());
    }

    // ---- cancel ----

    @Test
    public void cancellingAnOrderNeedsAReasonAndEndsIt() {
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 104));
        assertEquals("取消", text(detail, R.id.tv_right_text));
        click(detail, R.id.title_bar_right_layout);
        // Cancelling warns first; yes asks for CancelActivity through an intent instead of
        // cancelling at once.
        assertEquals("取消订单会影响您的信誉，确定要取消吗？", dialogText());
        yes();
        Intent asked = nextStarted();
        // The test starts the cancel screen from the intent the detail asked for, so it gets the
        // same extras, and later returns the result under that same intent.
        CancelActivity cancel = start(CancelActivity.class, asked);

        click(cancel, R.id.title_bar_right_layout);
        // Saving with no reason only toasts and leaves order 104 at 1004.
        assertEquals("请输入取消理由", lastToast());
        assertEquals(1004, op(104));

        // Tapping the first preset reason fills the content field; the test reads that text back
        // and does not name it.
        click(row(cancel.findViewById(R.id.recyclerview), 0));
        String reason = text(cancel, R.id.content);
        assertFalse(reason.isEmpty());
        click(cancel, R.id.title_bar_right_layout);
        // Saving ends the order at 9003, stores the chosen reason as cancelRemark, and finishes
        // with RESULT_OK.
        assertEquals(9003, op(104));
        assertEquals(reason, order(104).get("cancelRemark").getAsString());
        assertTrue(cancel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());

        // The result comes back with no data, as the cancel screen set it; after idle, the cancel
        // action is gone and the control button offers the report.
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, null);
        idle();
        assertEquals(View.GONE, detail.findViewById(R.id.tv_right_text).getVisibility());
        assertEquals("查看报告", text(detail, R.id.btn_text_order_node));
    }

    // ---- evaluation ----

    @Test
    public void evaluatedOrderOpensItsEvaluationPageWhoseBridgeReportsBack() {
        signIn();
        // a finished company order the worker dispatched to a colleague, evaluated by the customer
        JsonObject done = order(110);
        JsonArray colleague = JsonParser.parseString("[{\"userId\":2,\"isMain\":1,\"locateCount\":1}]").getAsJsonArray();
        done.add("inspectors", colleague);
        // deepCopy gives repairors its own array; adding the same JsonArray twice would make both
        // fields share one object.
        done.add("repairors", colleague.deepCopy());
        done.addProperty("evaluate", true);

        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", 110));
        // With evaluate true, the title bar shows the evaluated label and opens the evaluation
        // page.
        assertEquals("已评价", text(detail, R.id.tv_right_text));
        click(detail, R.id.title_bar_right_layout);
        EvaluateActivity evaluate = follow(EvaluateActivity.class);
        WebView page = evaluate.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the page path with its token parameter and orderId 110 are checked, not the whole
        // URL.
        assertTrue(url, url.contains("/h5/evaluationDeil.html?token="));
        assertTrue(url, url.contains("&orderId=110&"));

        ((JavaScriptInterface) shadowOf(page).getJavascriptInterface("android")).evaluateSucess();
        assertTrue(evaluate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());
    }

    // ---- helpers ----

    private JsonObject order(int id) {
        // Each call looks the order up again in backend.state(), so assertions see the state after
        // the last screen action.
        return find(backend.state().getAsJsonArray("orders"), "id", id);
    }

    private JsonObject user(int id) {
        return find(backend.state().getAsJsonArray("users"), "userId", id);
    }

    /**
     * Linear scan on an integer key; every element must be an object that has the key. No match
     * fails as an assertion that names the key and id.
     */
    private static JsonObject find(JsonArray all, String key, int id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("none with " + key + " " + id);
    }

    private int op(int order) {
        // The state code that each action test follows.
        return order(order).get("operationType").getAsInt();
    }

    private JsonObject lastNode(int order) {
        JsonArray nodes = order(order).getAsJsonArray("nodes");
        // The latest node is the last element of nodes; an empty nodes array makes get(-1) throw.
        return nodes.get(nodes.size() - 1).getAsJsonObject();
    }

    private static void yes() {
        // Relies on the latest dialog using the layout that has tv_yes_dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // A dismissed dialog fails here, so text left from an earlier dialog cannot pass.
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(R.id.tv_message_dialog)).getText().toString();
    }

    private static void assertStarted(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        assertNotNull("no screen was started", next);
        // Compares only the component class of the next started intent, not its extras.
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The order detail's node buttons, when their list is shown. */
    private static List<String> buttons(OrderDetailActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_node_buttonRecyclerView);
        List<String> out = new ArrayList<>();
        // A hidden list yields an empty list, so "[]" in a test means the buttons are hidden or
        // empty.
        if (list.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(label(row(list, i), R.id.button_item));
        return out;
    }

    private static View button(OrderDetailActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.rv_node_buttonRecyclerView);
        // A hidden button list fails at once; a missing label fails with the labels that were
        // present.
        assertEquals(View.VISIBLE, list.getVisibility());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View b = row(list, i).findViewById(R.id.button_item);
            if (name.equals(((TextView) b).getText().toString())) return b;
        }
        throw new AssertionError("no button " + name + " in " + buttons(a));
    }

    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Matches the exact text of the row's name view; the first match wins.
            if (name.equals(label(row, R.id.name))) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /** A list row, laid out as the screen would show it. */
    private static View row(RecyclerView list, int position) {
        // Same hand layout as the contract tests: exactly 1080 px wide and at most 20000 px tall,
        // so the rows that fit get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row outside the laid-out range fails with its position instead of a later null
        // dereference.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
