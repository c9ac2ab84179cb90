/*
 * Drives the account flows through real screens against the backend. Each test edits the backend's
 * JSON state to set up a case, clicks through activities, and checks the next started intent,
 * toasts, dialogs, the user stored in UserDao and the secret stored on the backend. Verification
 * codes are read back with lastCode after the app has requested them. Screens the app starts are
 * not launched automatically, so flows that span several screens call follow for each step.
 */
package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.time.Duration;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.bean.WXEntryBean;
import online.melvelor.worker.other.immessage.MyConnectionStatusListener;
import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.SetWXEntryActivity;
import online.melvelor.worker.ui.activity.WelcomeActivity;
import online.melvelor.worker.ui.activity.login.AgreementActivity;
import online.melvelor.worker.ui.activity.login.LoginActivity;
import online.melvelor.worker.ui.activity.login.PasswordSetActivity;
import online.melvelor.worker.ui.activity.login.UserProtocolActivity;
import online.melvelor.worker.ui.activity.login.WXSetPasswordActivity;
import online.melvelor.worker.ui.activity.me.SettingActivity;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account jobs: start, login, code login, password, WeChat and QQ sign-in, re-login, logout. */
public class AccountJobsTest extends JobHarness {
    /**
     * A number with no seeded account. A code login with it leads to PasswordSetActivity, and
     * secret finds an account for it only afterwards.
     */
    private static final String NEW_PHONE = "13900000009";

    // ---- the launcher ----

    @Test
    public void firstRunShowsTheIntroPagesThenTheLoginScreen() {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        View banner = welcome.findViewById(R.id.welcome_convenientbanner);
        View join = welcome.findViewById(R.id.btn_join);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, join.getVisibility());

        // The banner's first child is taken as its ViewPager. Moving to page 2, the last of the
        // three, is what shows the join button.
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, join.getVisibility());

        click(join);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After joining, isFirst is "1". The launcher tests below set the same value by hand to
        // skip the intro.
        assertEquals("1", SharedPreferencesUtils.getString(welcome, "isFirst", SharedPreferencesUtils.datastore));
    }

    @Test
    public void launcherRefreshesTheStoredTokenAndOpensTheMainScreen() throws InterruptedException {
        signIn();
        String old = UserDao.getLastUser().getToken();
        Context app = RuntimeEnvironment.getApplication();
        // Marks the intro as seen, so the launcher refreshes the token instead of showing the
        // pages.
        SharedPreferencesUtils.put(app, "isFirst", "1", SharedPreferencesUtils.datastore);

        start(WelcomeActivity.class, new Intent());
        String refreshed = UserDao.getLastUser().getToken();
        assertTrue(refreshed.startsWith("Bearer "));
        // The refreshed token must differ from the one signIn stored. That proves the refresh
        // request ran and its answer was saved.
        assertNotEquals(old, refreshed);

        // the launcher goes on after its 3 s tick, on a timer thread
        Intent next = null;
        // Polls up to 60 times at 100 ms, about 6 s in all, because wait() cannot advance a timer
        // on a real thread.
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(100);
            next = nextStarted();
        }
        assertNotNull("the launcher opened nothing", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- password login ----

    @Test
    public void passwordLoginOpensTheMainScreenWithTheWorkersData() {
        signIn();
        UserBean user = UserDao.getLastUser();
        assertEquals(PHONE, user.getPhone());
        assertTrue(user.getToken().startsWith("Bearer "));

        // the main screen's requests carry the stored token: the balance comes back, no re-login
        HomeActivity home = start(HomeActivity.class, new Intent());
        // The balance shown depends on the stored token being accepted. A rejected token would
        // bring up the re-login dialog, which the next check rules out.
        assertEquals("￥12680.00", text(home, R.id.grye));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordOrCode() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.btn_login);
        assertEquals("请填写电话号码", lastToast());
        type(login, R.id.phone, PHONE);
        click(login, R.id.btn_login);
        assertEquals("请填写用户密码", lastToast());
        type(login, R.id.password, "wrong-password");
        // No toast is checked for the wrong password or the wrong code. The final checks are that
        // nothing opened and no user was stored.
        click(login, R.id.btn_login);

        // rl_rong_private switches to the code tab, whose fields are phone2 and password2.
        click(login, R.id.rl_rong_private);
        type(login, R.id.phone2, PHONE);
        type(login, R.id.password2, "000000");
        click(login, R.id.btn_login);

        assertNull(nextStarted());
        assertNull(UserDao.getLastUser());
    }

    // ---- SMS code login ----

    @Test
    public void codeLoginWithTheResendTimerOpensTheMainScreen() {
        LoginActivity login = codeLogin(PHONE);
        TextView getvc = login.findViewById(R.id.getvc);
        // Right after a code is requested, the button counts down from 60 and cannot be clicked.
        assertEquals("60秒", getvc.getText().toString());
        assertFalse(getvc.isClickable());

        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("检测到该用户已存在，是否更新密码？", text(update, R.id.tv_message_dialog));
        // Declining the offer to update the password goes straight to the main screen.
        click(update.findViewById(R.id.tv_no_dialog));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Advancing the looper clock by 60 s runs the countdown out, which restores the label and
        // makes the button clickable again.
        wait(Duration.ofSeconds(60));
        assertEquals("获取验证码", getvc.getText().toString());
        assertTrue(getvc.isClickable());
    }

    @Test
    public void aLockedAccountGetsTheLockDialogInsteadOfTheMainScreen() {
        // Sets a lock of type 1 whose remark and unlock time reappear in the dialog text checked
        // below.
        JsonObject lockout = worker().getAsJsonObject("lockout");
        lockout.addProperty("isLocked", true);
        lockout.addProperty("lockedType", 1);
        lockout.addProperty("lockedRemark", "多次爽约");
        lockout.addProperty("unlockedTimeFormat", "2030-01-01");

        codeLogin(PHONE);
        // Closes the update-password offer first; the lock dialog replaces the main screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_dialog));

        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        assertEquals("该账号处于封停接单状态\n封停接单原因：多次爽约\n解锁时间2030-01-01", text(lock, R.id.tv_message_dialog));
        assertNull(nextStarted());

        // 联系客服, then confirm the call
        click(lock.findViewById(R.id.tv_yes_dialog));
        // The first yes opens a confirmation dialog, and this second yes starts the dial intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void aClosedAccountGetsTheClosureDialogInsteadOfTheMainScreen() {
        worker().addProperty("closed", "账号已被封停，请联系客服");
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.phone, PHONE);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_login);

        Dialog closure = ShadowDialog.getLatestDialog();
        assertTrue(closure.isShowing());
        assertEquals("账号已被封停，请联系客服", text(closure, R.id.tv_message_dialog));
        assertNull(nextStarted());
        // A closed account is refused before any user is stored.
        assertNull(UserDao.getLastUser());
    }

    @Test
    public void aClosureFoundAfterSignInSignsOutOntoTheLoginScreen() {
        signIn();
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "isFirst", "1", SharedPreferencesUtils.datastore);
        worker().addProperty("closed", "账号已被封停，请联系客服");
        start(WelcomeActivity.class, new Intent()); // the launcher's token refresh is answered 423
        assertNull(UserDao.getLastUser());
        follow(LoginActivity.class);
        // getShownDialogs counts every dialog shown so far, so this also proves no second dialog,
        // such as the re-login one, appeared.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("账号已被封停，请联系客服", text(ShadowDialog.getLatestDialog(), R.id.tv_message_dialog));
    }

    // ---- set or change the password ----

    @Test
    public void codeRegistrationSetsAPasswordAndAcceptsTheAgreement() {
        LoginActivity login = codeLogin(NEW_PHONE);
        PasswordSetActivity set = follow(PasswordSetActivity.class);
        type(set, R.id.password, "newpass1");
        type(set, R.id.password_confirm, "newpass1");
        click(set, R.id.submit);

        AgreementActivity agreement = follow(AgreementActivity.class);
        click(agreement, R.id.yes);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The login screen must be finishing by the time the main screen opens.
        assertTrue("the login screen stays open", login.isFinishing());

        // Reads the password stored on the backend, proving the value reached it and was not only
        // shown on the screen.
        assertEquals("newpass1", secret(NEW_PHONE).get("password").getAsString());
        assertTrue(UserDao.getLastUser().getToken().startsWith("Bearer "));
    }

    @Test
    public void codeLoginCanChangeThePasswordOfAnExistingAccount() {
        codeLogin(PHONE);
        // Accepting the offer opens PasswordSetActivity for the existing account. After
        // submitting, the main screen follows with no agreement step.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes_dialog));
        PasswordSetActivity set = follow(PasswordSetActivity.class);
        type(set, R.id.password, "changed99");
        type(set, R.id.password_confirm, "changed99");
        click(set, R.id.submit);

        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("changed99", secret(PHONE).get("password").getAsString());
    }

    @Test
    public void passwordSetNeedsTwoEqualEntries() {
        PasswordSetActivity set = start(PasswordSetActivity.class,
                new Intent().putExtra("phone", NEW_PHONE).putExtra("yzm", "123456"));
        click(set, R.id.submit);
        assertEquals("密码不能为空", lastToast());
        type(set, R.id.password, "newpass1");
        click(set, R.id.submit);
        assertEquals("请确认密码", lastToast());
        type(set, R.id.password_confirm, "newpass2");
        click(set, R.id.submit);
        assertEquals("请确认密码是否一致", lastToast());
        assertNull(nextStarted());
    }

    // ---- the user agreement ----

    @Test
    public void theLoginScreenOpensTheUserAgreement() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_login_user_protocol);
        UserProtocolActivity protocol = follow(UserProtocolActivity.class);
        assertEquals("用户协议", text(protocol, io.rong.imkit.R.id.tv_title));
        WebView page = protocol.findViewById(R.id.webview);
        assertEquals("file:///android_asset/yhxy.html", shadowOf(page).getLastLoadedUrl());
        // Reads one byte to prove the asset exists and is not empty; Robolectric only records the
        // WebView's load.
        assertTrue(protocol.getAssets().open("yhxy.html").read() > 0);
    }

    // ---- WeChat sign-in ----

    @Test
    public void weChatSignInBindsAPhoneSetsAPasswordAndAcceptsTheAgreement() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.login_wx);
        assertNull("no WeChat app here: the SDK sends nothing", nextStarted());

        // What WXEntryActivity does once WeChat's servers answered with the user's openid.
        WXEntryActivity wx = start(WXEntryActivity.class, new Intent());
        // Feeds showData in the order the presenter answers, skipping the token exchange. The
        // getUserinfo call then sends the real wxauthLogin request to the backend.
        wx.showData(new Gson().fromJson("{\"openid\":\"wx-open-1\",\"access_token\":\"at\"}", WXEntryBean.class), "getAccessToken");
        wx.showData(null, "getUserinfo");
        // Lets the wxauthLogin answer arrive. An openid with no bound account leads to
        // SetWXEntryActivity.
        idle();

        SetWXEntryActivity bind = follow(SetWXEntryActivity.class);
        type(bind, R.id.et_phone_setphone, NEW_PHONE);
        click(bind, R.id.tv_getvc_setphone);
        // The code the backend produced for the new phone, read back after tv_getvc_setphone
        // requested it.
        type(bind, R.id.et_password_setphone, backend.lastCode(NEW_PHONE));
        click(bind, R.id.tv_submit_setphone);

        WXSetPasswordActivity set = follow(WXSetPasswordActivity.class);
        type(set, R.id.password, "wxpass12");
        type(set, R.id.password_confirm, "wxpass12");
        click(set, R.id.submit);

        AgreementActivity agreement = follow(AgreementActivity.class);
        click(agreement, R.id.yes);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject secret = secret(NEW_PHONE);
        assertEquals("wxpass12", secret.get("password").getAsString());
        // The bound openid is stored on the new account under wx.
        assertEquals("wx-open-1", secret.get("wx").getAsString());
    }

    // ---- QQ sign-in ----

    @Test
    public void qqSignInIsCancelledAndSignsNobodyIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.login_qq);
        // Only the cancelled outcome is covered: a toast, no screen and no stored user.
        assertEquals("授权取消", lastToast());
        assertNull(nextStarted());
        assertNull(UserDao.getLastUser());
    }

    // ---- forced re-login ----

    @Test
    public void anExpiredLoginAsksToSignInAgainAndForgetsTheUser() {
        UserBean stale = new UserBean();
        stale.setId(1L);
        stale.setPhone(PHONE);
        stale.setToken("Bearer no-longer-valid");
        // Stores a user whose token the backend rejects; the main screen's first requests then
        // bring up the re-login dialog.
        UserDao.insertUser(stale);

        HomeActivity home = start(HomeActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no re-login dialog", dialog.isShowing());
        assertEquals("登录已失效，请重新登录", text(dialog, R.id.tv_message_dialog));
        // The dialog offers no cancel button, leaving signing in again as the only way on.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_no_dialog).getVisibility());

        click(dialog.findViewById(R.id.tv_yes_dialog));
        assertNull(UserDao.getLastUser());
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aReloginPushOrAnImKickOpensTheSameDialog() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());

        Context app = RuntimeEnvironment.getApplication();
        // A JPush custom-message broadcast addressed to the app's package, with notifyType 0 in
        // its extra JSON.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", "{\"notifyType\":0}"));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog for the push", dialog.isShowing());
        assertEquals("您的账号在其他设备登录，如不是您本人操作，请您尽快修改密码!", text(dialog, R.id.tv_message_dialog));

        // Dismissed first, so the isShowing check below proves the IM kick showed the same dialog
        // object again.
        dialog.dismiss();
        new MyConnectionStatusListener().onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        idle();
        assertTrue("no dialog for the IM kick", dialog.isShowing());

        click(dialog.findViewById(R.id.tv_yes_dialog));
        assertNull(UserDao.getLastUser());
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- logout ----

    @Test
    public void logoutFromSettingsForgetsTheUserAndOpensLogin() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        // Switches to the me tab, whose settings icon opens SettingActivity.
        click(home, R.id.rl_home_me);
        click(home, R.id.iv_setting_me);
        SettingActivity settings = follow(SettingActivity.class);
        click(settings, R.id.tv_exit_setting);

        assertNull(UserDao.getLastUser());
        assertTrue(home.isFinishing());
        // Both the main screen and the settings screen finish, so neither stays on the back stack
        // behind the login screen.
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Code tab: asks for a code, types the one the stand-in sent, logs in. */
    private LoginActivity codeLogin(String phone) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.rl_rong_private);
        type(login, R.id.phone2, phone);
        click(login, R.id.getvc);
        // Null when the click sent no request, which the assertion below reports.
        String code = backend.lastCode(phone);
        assertNotNull("no code sent", code);
        type(login, R.id.password2, code);
        click(login, R.id.btn_login);
        return login;
    }

    /**
     * A Dialog version of the harness's text helper, which only takes an Activity.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private JsonObject worker() {
        return user(PHONE);
    }

    private JsonObject secret(String phone) {
        JsonObject u = user(phone);
        assertNotNull("no account for " + phone, u);
        return u.getAsJsonObject("secret");
    }

    /**
     * Searches the backend's users array in order by phone. Returns null when no user matches,
     * which secret turns into a failure.
     */
    private JsonObject user(String phone) {
        for (JsonElement e : backend.state().getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
