/*
 * Drives the contract screens end to end under Robolectric: each test signs in, opens the contract
 * list, taps its first row into the detail of seed contract 201, then walks into the term, contact
 * or number editor. Child screens are returned by hand: returnTo checks that the child finished,
 * then feeds its result to the parent and idles, so the parent's result handling runs before the
 * next check. Assertions cover both the visible text and the backend state read through
 * contract201, so a save must reach the backend and not only the screen.
 */
package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.ui.activity.maintenance.ContactUserActivity;
import online.melvelor.worker.ui.activity.maintenance.EditMaintenanceContractActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceDateActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Older or unopened screens joined where the program has a place for them: the contract term and contact, and the contract number. */
public class OlderVersionJobsTest extends JobHarness {

    /** The contract list as the home tile "HTGL" opens it. */
    private MaintenanceListActivity contracts() {
        signIn();
        // The "from" extra names the caller; the list screen gets the same value the home tile
        // passes.
        return start(MaintenanceListActivity.class, new Intent().putExtra("from", "UserInformationActivity"));
    }

    /** Row {@code i} of the contract list, laid out. */
    private static View row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rl_recyclerview);
        // A RecyclerView in a test has no parent to size it, so it is measured and laid out by
        // hand: exactly 1080 px wide and at most 20000 px tall. Only rows laid out this way get a
        // view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // If row i was not laid out, findViewHolderForAdapterPosition returns null and this line
        // throws.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The detail of seed contract 201, opened from the first row of the list. */
    private MaintenanceActivity firstContract(MaintenanceListActivity list) {
        click(row(list, 0));
        return follow(MaintenanceActivity.class);
    }

    private static void returnTo(Activity parent, Activity child) {
        // A child that has not called finish has not returned, so there is no final result to
        // deliver.
        assertTrue(child.isFinishing());
        // Robolectric does not pass results between activities by itself. This hands the child's
        // result code and data to the parent under the child's own intent, which the parent's
        // shadow matches to its earlier startActivityForResult call; idle then lets
        // onActivityResult's follow-up work run.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Turns the year wheel of the date picker shown over {@code a} one year on and confirms. */
    private static void nextYear(Activity a) {
        // With null text, the first NumberPicker found depth-first is taken as the year wheel, so
        // the dialog's wheel order decides which field changes.
        NumberPicker year = find(a.getWindow().getDecorView(), NumberPicker.class, null);
        // NumberPicker.setValue does not notify listeners, so the wheel's own listener is called
        // with the old and new value as a scroll would, e.g. 2025 to 2026.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        click(find(a.getWindow().getDecorView(), TextView.class, "确认"));
    }

    /**
     * Depth-first search for the first view of the given type, also matching the exact text when
     * text is non-null. A non-null text casts to TextView, so it only works for TextView types.
     * NumberPickers are not entered, so their inner text field cannot match before the dialog's
     * buttons. Returns null when nothing matches.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) return type.cast(v);
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private JsonObject contract201() {
        // Re-reads backend.state() on every call, so values checked after a save show what the
        // screens sent.
        for (JsonElement e : backend.state().getAsJsonArray("contracts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 201) return e.getAsJsonObject();
        }
        // A missing seed contract fails as an assertion instead of a null dereference later.
        throw new AssertionError("no contract 201");
    }

    @Test
    public void contractTermIsSavedAndShownOnTheDetailAndTheListRow() {
        MaintenanceListActivity list = contracts();
        MaintenanceActivity detail = firstContract(list);
        assertEquals("2025-01-01至2025-12-31", text(detail, R.id.tv_date_duration));

        click(detail, R.id.rl_project_duration_ma);
        MaintenanceDateActivity term = follow(MaintenanceDateActivity.class);
        // The seed term runs 2025-01-01 to 2025-12-31; the detail joins start and end with its own
        // separator.
        assertEquals("2025-12-31", text(term, R.id.end_date));
        click(term, R.id.ll_end_date);
        // Moving the end year on by one turns 2025-12-31 into 2026-12-31, keeping month and day.
        nextYear(term);
        assertEquals("2026-12-31", text(term, R.id.end_date));
        click(term, R.id.title_bar_right_layout);
        returnTo(detail, term);
        // The detail shows the new term only after returnTo has delivered the editor's result.
        assertEquals("2025-01-01至2026-12-31", text(detail, R.id.tv_date_duration));

        // Going back through the title bar must make the list redraw row 0 with the new end year;
        // the row uses its own prefix and separator.
        click(detail, R.id.title_bar_left_layout);
        returnTo(list, detail);
        assertEquals("合同期：2025-01-01－2026-12-31", ((TextView) row(list, 0).findViewById(R.id.main_date)).getText().toString());
    }

    @Test
    public void contractTermRefusesAStartAfterTheEnd() {
        MaintenanceActivity detail = firstContract(contracts());
        // The end time is captured before any edit, to prove that a refused save leaves the
        // backend unchanged.
        long end = contract201().get("endTime").getAsLong();
        click(detail, R.id.rl_project_duration_ma);
        MaintenanceDateActivity term = follow(MaintenanceDateActivity.class);
        click(term, R.id.ll_start_date);
        // Moving the start year on by one gives 2026-01-01, after the 2025-12-31 end, so the save
        // must be refused.
        nextYear(term);
        click(term, R.id.title_bar_right_layout);
        assertEquals("结束时间不能小于开始时间", lastToast());
        // A refused save keeps the editor open.
        assertFalse(term.isFinishing());
        assertEquals(end, contract201().get("endTime").getAsLong());
    }

    @Test
    public void contractContactIsFoundByPhoneAndSaved() {
        MaintenanceActivity detail = firstContract(contracts());
        click(detail, R.id.rl_bcompany_ma);
        ContactUserActivity contact = follow(ContactUserActivity.class);
        type(contact, R.id.et_search_cua, "13800000002");
        // idle runs the work queued by typing the number, so the content panel shows the lookup
        // result.
        idle();
        assertEquals(View.VISIBLE, contact.findViewById(R.id.nsv_content_cua).getVisibility());
        assertEquals("李师傅", text(contact, R.id.tv_name_cua));
        assertEquals("安达机电工程有限公司", text(contact, R.id.tv_company_name_cua));
        click(contact, R.id.tv_submit_cua);
        // Submitting stores the found person as firstManId (2) and that person's company as
        // workerCompany (1), before the screen is returned.
        assertEquals(2, contract201().get("firstManId").getAsInt());
        assertEquals(1, contract201().get("workerCompany").getAsInt());
        returnTo(detail, contact);

        // an unknown number finds no one
        click(detail, R.id.rl_bcompany_ma);
        // A fresh contact screen is opened, so nothing from the first search carries over.
        ContactUserActivity again = follow(ContactUserActivity.class);
        type(again, R.id.et_search_cua, "13700000000");
        idle();
        assertEquals("未找到管理方联系人", lastToast());
        assertEquals(View.GONE, again.findViewById(R.id.nsv_content_cua).getVisibility());
        // The toast from the failed search is cleared, so the next check proves that submit raises
        // its own toast.
        ShadowToast.reset();
        click(again, R.id.tv_submit_cua); // nobody found: nothing to save
        assertEquals("未找到管理方联系人", lastToast());
        // firstManId is still 2 from the earlier save.
        assertEquals(2, contract201().get("firstManId").getAsInt());
    }

    @Test
    public void contractNumberIsEditedFromTheDetail() {
        MaintenanceActivity detail = firstContract(contracts());
        click(detail, R.id.rl_number_ma);
        EditMaintenanceContractActivity edit = follow(EditMaintenanceContractActivity.class);
        // The editor is prefilled with the contract's current number.
        assertEquals("HT2025001", text(edit, R.id.et_edit_content_emca));
        type(edit, R.id.et_edit_content_emca, "HT2025009");
        click(edit, R.id.title_bar_right_layout);
        // The backend holds the new number as soon as save is tapped, before the detail gets the
        // result.
        assertEquals("HT2025009", contract201().get("number").getAsString());
        returnTo(detail, edit);
        // The detail shows the new number only after the result is delivered.
        assertEquals("HT2025009", text(detail, R.id.tv_number_ma));
    }
}
