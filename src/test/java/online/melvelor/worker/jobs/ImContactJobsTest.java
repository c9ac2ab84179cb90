/*
 * Robolectric tests that drive the chat and contact screens by clicks and typing, then check both
 * the views and the JSON records that the harness's `backend.state()` holds for users, orders and
 * invites. Each test signs in, opens a screen, follows the screens each click opens, and reads
 * back what the backend recorded, so these tests depend on the seeded users, friends and orders.
 * The private helpers find fragments, nested views, laid-out RecyclerView rows and backend records
 * by id. `Senders` captures EventBus posts, and `phoneBook` registers a contacts provider for the
 * phone-book picker.
 */
package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.rong.imkit.R.id;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.eventbus.RongSenderUserIdEvenBus;
import online.melvelor.worker.ui.activity.ContactActivity;
import online.melvelor.worker.ui.activity.EmpowerActivity;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.NewFriendActivity;
import online.melvelor.worker.ui.activity.PersonSelectActivity;
import online.melvelor.worker.ui.activity.WorkerUserActivity;
import online.melvelor.worker.ui.activity.im.IMActivity;
import online.melvelor.worker.ui.activity.im.IMListActivity;
import online.melvelor.worker.ui.activity.im.TheContactActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceOrderDetailActivity;
import online.melvelor.worker.ui.activity.maintenance.RongMaintenanceOrderDetailActivity;
import online.melvelor.worker.ui.activity.me.RongContactActivity;
import online.melvelor.worker.ui.activity.order.RongOrderDetailActivity;
import online.melvelor.worker.ui.fragment.ContactChild.CompanyContactChildFragment;
import online.melvelor.worker.ui.fragment.ContactChild.ContactChildFragment;
import online.melvelor.worker.ui.fragment.ContactChild.WorkerCompanyContactChildFragment;
import online.melvelor.worker.ui.fragment.ContactFragment1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** IM and contact jobs: chats, conversations, friends, company contacts, invites. */
public class ImContactJobsTest extends JobHarness {

    /**
     * Covers the whole life of an order's group chat: the header card, a sent message, signing up
     * through the confirm dialog, the chat reopened with no sign-up, and the card leading back to
     * the order.
     */
    @Test
    public void orderGroupChatShowsTheOrderCardSendsMessagesAndSignsUp() {
        IMActivity chat = rewardOrderGroupChat();
        assertEquals("R2025060121", text(chat, R.id.tv_title));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_order_im).getVisibility());
        assertEquals("电梯系统", text(chat, R.id.title));
        assertEquals("悬赏订单", text(chat, R.id.number));

        // `id` here is the IM kit's `R.id`, imported apart from the app's `R`, because the input
        // box, send button and message list come from the kit's layout.
        type(chat, id.rc_edit_text, "几点到现场？");
        click(chat, id.rc_send_toggle);
        assertEquals(1, messages(chat).getChildCount());
        // A message row reads sender name, a full-width colon, then the text.
        assertEquals("张师傅：几点到现场？", ((TextView) messages(chat).getChildAt(0)).getText().toString());

        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_right_text).getVisibility());
        click(chat, R.id.tv_right_text);
        // `getLatestDialog` returns the dialog shown last, so this click has to come straight
        // after the tap that opened the confirm.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        // Sign-up is checked on the backend record of order 121, not only in the UI.
        assertEquals(1, order(121).getAsJsonArray("signUps").size());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_right_text).getVisibility());
        // Signing up also posts a second message, at list index 1, after the one typed above.
        assertEquals("张师傅：我已成功报名", ((TextView) messages(chat).getChildAt(1)).getText().toString());
        // the group's chat, opened again, offers no second sign-up
        assertEquals(View.GONE, start(IMActivity.class, chat.getIntent()).findViewById(R.id.tv_right_text).getVisibility());

        click(chat, R.id.ll_order_im);
        Intent card = nextStarted();
        assertEquals(RongOrderDetailActivity.class.getName(), card.getComponent().getClassName());
        // The default of -1 makes a missing "id" extra fail the check instead of matching by
        // chance.
        assertEquals(121, card.getIntExtra("id", -1));
    }

    @Test
    public void aLockedAccountCannotSignUpFromTheChat() {
        IMActivity chat = rewardOrderGroupChat();
        JsonObject lockout = new JsonObject();
        lockout.addProperty("isLocked", true);
        lockout.addProperty("lockedType", 1);
        lockout.addProperty("lockedRemark", "多次爽约");
        // The lockout is added after the chat is already open, so the test shows the lock is
        // checked when the sign-up button is tapped, not when the chat loads.
        user(1).add("lockout", lockout);
        click(chat, R.id.tv_right_text);
        // Only the start of the dialog text is compared.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_dialog)).getText().toString().startsWith("该账号处于封停接单状态"));
        // A refused sign-up leaves the order's `signUps` empty.
        assertEquals(0, order(121).getAsJsonArray("signUps").size());
    }

    /** The worker opens the group chat of reward order 121, which still takes sign-ups, from the market. */
    private IMActivity rewardOrderGroupChat() {
        // Both later tests start from this chat, so they share the same market path and order 121.
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        // These fields are written to the backend record before the market tab is opened, so the
        // list and detail built after the click read them. The test depends on order 121 being row
        // 0 of the market list.
        order(121).addProperty("publishType", 1);
        order(121).addProperty("operationType", 2001);
        click(home, R.id.market);
        click(row(home.findViewById(R.id.recyclerview_market), 0).findViewById(R.id.item));
        RongOrderDetailActivity detail = follow(RongOrderDetailActivity.class);
        // The detail's chat button opens `IMActivity`, which `follow` hands back as the chat.
        click(detail, R.id.tv_communication_order);
        return follow(IMActivity.class);
    }

    @Test
    public void maintenancePlanGroupChatShowsThePlanCard() {
        signIn();
        // Home is started before the detail so the chat can be reached from the detail's message
        // icon.
        start(HomeActivity.class, new Intent());
        // `pageType` 0 is passed the same way as in the maintenance tests that open this order.
        MaintenanceOrderDetailActivity detail = start(MaintenanceOrderDetailActivity.class,
                new Intent().putExtra("id", 301).putExtra("pageType", 0));
        click(detail, R.id.iv_message_order_detail);
        IMActivity chat = follow(IMActivity.class);
        assertEquals("维保计划", text(chat, R.id.number));
        assertEquals("消防系统", text(chat, R.id.title));
        // A maintenance plan's chat shows its card but no sign-up button.
        assertEquals(View.GONE, chat.findViewById(R.id.tv_right_text).getVisibility());
        click(chat, R.id.ll_order_im);
        Intent card = nextStarted();
        assertEquals(RongMaintenanceOrderDetailActivity.class.getName(), card.getComponent().getClassName());
        // The plan card opens the chat-side order detail, not the worker's own
        // `MaintenanceOrderDetailActivity`, with order 301 as its "id".
        assertEquals(301, card.getIntExtra("id", -1));
    }

    @Test
    public void customerServiceChatFromTheMeTab() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.rl_home_me);
        click(home, R.id.iv_lianxi_me);
        IMActivity chat = follow(IMActivity.class);
        // A customer-service chat carries no order, so there is neither a card nor a sign-up
        // button.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_order_im).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_right_text).getVisibility());
        type(chat, id.rc_edit_text, "提现多久到账？");
        click(chat, id.rc_send_toggle);
        assertEquals(1, messages(chat).getChildCount());
    }

    @Test
    public void aColleaguesMessageMarksTheMeTabAndOpensFromTheConversationList() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        // `Senders` records what is posted to the default EventBus while the two messages arrive.
        Senders senders = new Senders();
        EventBus.getDefault().register(senders);
        // messages come in, while no chat is open, in the chat with a colleague and in an order's
        // group (the IM stand-in hands each message sent back as received)
        RongIM.getInstance().sendMessage(Message.obtain("2+worker", Conversation.ConversationType.PRIVATE, TextMessage.obtain("明天一起去现场")), null, null, null);
        RongIM.getInstance().sendMessage(Message.obtain("R2025060121_21_121", Conversation.ConversationType.GROUP, TextMessage.obtain("几点开工")), null, null, null);
        // Lets the queued delivery run before the badge and the captured event are read.
        idle();
        // The badge counts both messages: one private and one group.
        assertEquals("2", text(home, R.id.tv_mark_me));
        // The default EventBus is shared by the whole process, so the subscriber is removed here
        // and does not go on catching posts in later tests.
        EventBus.getDefault().unregister(senders);
        // `last` holds only the latest event, which comes from the group message, sent second.
        assertEquals("R2025060121", senders.last.getOrderNumber());

        click(home, R.id.rl_home_me);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_message_me).getVisibility());
        click(home, R.id.rl_message_me);
        RongContactActivity hub = follow(RongContactActivity.class);
        View contacts = fragment(hub, ContactFragment1.class).getView();
        // `find` returns the first ListView met depth-first in the fragment's view, which here is
        // the list of private chats.
        ListView privateChats = find(contacts, ListView.class);
        // Only the private conversation is listed here; the group chat appears under the
        // order-group entry further down.
        assertEquals(1, privateChats.getAdapter().getCount());
        View row = privateChats.getAdapter().getView(0, null, privateChats);
        // The row shows the colleague's name with the unread count in brackets.
        assertEquals("李师傅 (1)", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        // Drives the list's item-click listener directly, as a tap on row 0 would.
        privateChats.performItemClick(row, 0, 0);
        IMActivity chat = follow(IMActivity.class);
        assertEquals("张师傅：明天一起去现场", ((TextView) messages(chat).getChildAt(0)).getText().toString());

        click(contacts.findViewById(R.id.tv_order_group));
        IMListActivity groups = follow(IMListActivity.class);
        // One order group is listed: the one that got the second message.
        assertEquals(1, find(groups.findViewById(R.id.fl_im_list), ListView.class).getAdapter().getCount());
        click(contacts.findViewById(R.id.title_bar_right_layout));
        follow(TheContactActivity.class);
    }

    @Test
    public void friendRequestsAreAcceptedAndCleared() {
        signIn();
        // a second request, from the customer 李经理
        JsonObject request = new JsonObject();
        request.addProperty("inviteId", 860);
        request.addProperty("type", "2");
        request.addProperty("fromUserId", 20);
        request.addProperty("toUserId", 1);
        request.addProperty("state", 0);
        backend.state().getAsJsonArray("invites").add(request);
        TheContactActivity book = start(TheContactActivity.class, new Intent());
        View friends = fragment(book, ContactChildFragment.class).getView();
        click(friends.findViewById(R.id.newfriends));
        NewFriendActivity requests = follow(NewFriendActivity.class);
        RecyclerView list = requests.findViewById(R.id.recyclerview);
        // Two requests: the seeded one and the one added above.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("刘八", ((TextView) row(list, 0).findViewById(R.id.firend_name)).getText().toString());

        // Accepting adds user 6 to user 1's friends, drops the request list from 2 to 1, and grows
        // the friends list from 2 to 3.
        click(row(list, 0).findViewById(R.id.add));
        assertTrue(user(1).getAsJsonArray("friends").contains(new JsonPrimitive(6)));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) friends.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // The remaining row is the added request. Deleting it sets its state to 2, read from
        // `request` itself, so the check depends on the backend changing the very object placed in
        // its array.
        click(row(list, 0).findViewById(R.id.tv_delete_friend));
        assertEquals(2, request.get("state").getAsInt());
        assertEquals(View.VISIBLE, requests.findViewById(R.id.ll_empty_mla).getVisibility());
    }

    @Test
    public void friendsCompanyContactsAndEmployeesAreListedAndInvited() {
        signIn();
        TheContactActivity book = start(TheContactActivity.class, new Intent());
        View friends = fragment(book, ContactChildFragment.class).getView();
        assertEquals(2, ((RecyclerView) friends.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The search box filters the friends list by name: 2 friends narrow to 1 for "王".
        type(book, R.id.et_search_contact, "王");
        assertEquals(1, ((RecyclerView) friends.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        View company = fragment(book, CompanyContactChildFragment.class).getView();
        assertEquals("赵六", ((TextView) row(company.findViewById(R.id.recyclerview), 0).findViewById(R.id.name)).getText().toString());
        View employees = fragment(book, WorkerCompanyContactChildFragment.class).getView();
        assertEquals(3, ((RecyclerView) employees.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // a friend by phone number
        click(friends.findViewById(R.id.addfriends));
        ContactActivity add = follow(ContactActivity.class);
        // An empty phone box, then a seven-digit one, are each refused with their own toast before
        // an eleven-digit number is taken.
        click(add, R.id.tv_toAdd_contact);
        assertEquals("请输入邀请的手机号", lastToast());
        type(add, R.id.search, "1380000");
        click(add, R.id.tv_toAdd_contact);
        assertEquals("请输入正确的手机号", lastToast());
        type(add, R.id.search, "13800000006");
        click(add, R.id.tv_toAdd_contact);
        assertTrue(add.isFinishing());
        // Exactly one invite of type "2" from user 1 to user 6.
        assertEquals(1, invites("2", 6));

        // an employee by phone number, who may take orders and repair
        click(employees.findViewById(R.id.addfriends));
        add = follow(ContactActivity.class);
        type(add, R.id.search, "13800000006");
        click(add, R.id.tv_toAdd_contact);
        // An employee invite first passes through the rights screen; the two clicks switch on the
        // two rights before saving.
        EmpowerActivity rights = follow(EmpowerActivity.class);
        click(rights, R.id.jdqx);
        click(rights, R.id.wxqx);
        click(rights, R.id.title_bar_right_layout);
        assertTrue(rights.isFinishing());
        // The employee invite is stored with type "1", to the same user 6.
        assertEquals(1, invites("1", 6));

        // a company friend from the phone book
        click(company.findViewById(R.id.addfriends));
        add = follow(ContactActivity.class);
        // The cursor carries only the two columns the picker reads. The numbers are left with a
        // country prefix, dashes and spaces.
        MatrixCursor phoneBook = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
        phoneBook.addRow(new Object[]{"王五", "+86 138-0000-0003"});
        phoneBook.addRow(new Object[]{"孙经理", "138 0000 0007"});
        // Registered before the picker opens, so its query gets these rows.
        phoneBook(phoneBook);
        click(add, R.id.rl_txl_contact);
        PersonSelectActivity pick = follow(PersonSelectActivity.class);
        RecyclerView people = pick.findViewById(R.id.worker_recyclerview);
        assertEquals(2, people.getAdapter().getItemCount());
        // Confirming with nothing ticked is refused with a toast.
        click(pick, R.id.title_bar_right_layout);
        assertEquals("请选择手机联系人", lastToast());
        // The row at position 0 is ticked. The check below expects an invite to user 7, so the
        // ticked row must be the one whose number belongs to that user.
        click(row(people, 0).findViewById(R.id.item));
        click(pick, R.id.title_bar_right_layout);
        assertTrue(pick.isFinishing());
        // The phone-book route stores the invite with type "3".
        assertEquals(1, invites("3", 7));
    }

    @Test
    public void aFriendsProfileOpensAChatAndDeletesTheFriend() {
        signIn();
        // Home is started first so that the profile's message button can open a chat.
        start(HomeActivity.class, new Intent());
        TheContactActivity book = start(TheContactActivity.class, new Intent());
        RecyclerView friends = fragment(book, ContactChildFragment.class).getView().findViewById(R.id.recyclerview);
        click(row(friends, 0).findViewById(R.id.item));
        WorkerUserActivity friend = follow(WorkerUserActivity.class);
        assertEquals("好友信息", text(friend, R.id.tv_title));
        assertEquals("李四", text(friend, R.id.nickname));
        assertEquals("13800000002", text(friend, R.id.phone));
        // A friend's profile hides the rights button that an employee's profile shows.
        assertEquals(View.GONE, friend.findViewById(R.id.sete).getVisibility());
        click(friend, R.id.tv_send_message_wua);
        IMActivity chat = follow(IMActivity.class);
        // The chat title shows a different name from the profile's nickname, and the test pins
        // both.
        assertEquals("李师傅", text(chat, R.id.tv_title));
        click(friend, R.id.phone);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        // After the confirm, a dial intent is started with the profile's number as a `tel:` URI.
        assertEquals("tel:13800000002", nextStarted().getDataString());

        click(friend, R.id.title_bar_right_layout);
        // The title bar's right button opens a popup; `getLatestPopupWindow` gets it from the
        // Robolectric application shadow, and its `jy` item deletes the friend.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.jy));
        assertTrue(friend.isFinishing());
        assertFalse(user(1).getAsJsonArray("friends").contains(new JsonPrimitive(2)));
        // `friends` is the list fetched before the profile opened, so the drop from 2 to 1 shows
        // that the list reloads when the profile returns.
        assertEquals(1, friends.getAdapter().getItemCount());
    }

    @Test
    public void anEmployeesRightsAreSetAndTheEmployeeDisabled() {
        signIn();
        TheContactActivity book = start(TheContactActivity.class, new Intent());
        RecyclerView employees = fragment(book, WorkerCompanyContactChildFragment.class).getView().findViewById(R.id.recyclerview);
        // The count is taken first, so the final check is relative and does not fix the seeded
        // staff size.
        int listed = employees.getAdapter().getItemCount();
        // Row 1 is user 2, the employee whose rights and company are checked below.
        click(row(employees, 1).findViewById(R.id.item));
        WorkerUserActivity employee = follow(WorkerUserActivity.class);
        assertEquals("员工信息", text(employee, R.id.tv_title));
        assertEquals("李四", text(employee, R.id.nickname));
        click(employee, R.id.sete);
        EmpowerActivity rights = follow(EmpowerActivity.class);
        click(rights, R.id.wxqx);
        click(rights, R.id.title_bar_right_layout);
        // Toggling one right and saving changes the stored `auth` of user 2 to 3.
        assertEquals(3, employee(2).get("auth").getAsInt());

        click(employee, R.id.title_bar_right_layout);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.jy));
        assertTrue(employee.isFinishing());
        // Disabling takes user 2 out of the company, so `employee(2)` no longer finds `companyId`
        // 1.
        assertEquals(null, employee(2));
        assertEquals("the staff page reloads", listed - 1, employees.getAdapter().getItemCount());
    }

    /**
     * Counts the invites sent by user 1 that have this type and target. The type is compared as a
     * string, matching how the records store it.
     */
    private int invites(String type, int to) {
        int n = 0;
        for (JsonElement e : backend.state().getAsJsonArray("invites")) {
            JsonObject i = e.getAsJsonObject();
            if (type.equals(i.get("type").getAsString()) && i.get("toUserId").getAsInt() == to && i.get("fromUserId").getAsInt() == 1) n++;
        }
        return n;
    }

    /**
     * Returns user 1's or another user's live backend record, so tests can change it in place or
     * read what the screens changed. Returns null for an unknown id.
     */
    private JsonObject user(int id) {
        return find(backend.state().getAsJsonArray("users"), "userId", id);
    }

    /**
     * A user counts as an employee only while their `companyId` is 1; otherwise this returns null.
     */
    private JsonObject employee(int id) {
        return user(id).get("companyId").getAsInt() == 1 ? user(id) : null;
    }

    /**
     * Returns the first element whose key holds this int, or null if none does.
     */
    private static JsonObject find(com.google.gson.JsonArray a, String key, int id) {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The phone's contacts, as the contacts provider answers them. */
    private static void phoneBook(final MatrixCursor rows) {
        // Every query, whatever its uri, projection or selection, returns the same cursor, so the
        // rows must already carry the columns the picker reads.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Catches what the order screens are told of a message in an order's group. */
    public static class Senders {
        RongSenderUserIdEvenBus last;

        @Subscribe
        public void on(RongSenderUserIdEvenBus event) {
            last = event;
        }
    }

    /**
     * The message list belongs to the IM kit's layout, hence the kit's `id` and not the app's
     * `R.id`.
     */
    private static ViewGroup messages(IMActivity chat) {
        return chat.findViewById(id.rc_list);
    }

    /**
     * Unlike `user`, a missing order fails the test at once instead of returning null.
     */
    private JsonObject order(int id) {
        for (JsonElement e : backend.state().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    private static View row(RecyclerView list, int position) {
        // Width is fixed at 1080 and height may grow to 20000, so every row gets laid out.
        // `findViewHolderForAdapterPosition` only sees laid-out rows and returns null otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }
}
