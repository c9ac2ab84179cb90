package online.melvelor.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import online.melvelor.worker.service.bean.UserBean;
import online.melvelor.worker.ui.activity.login.LoginActivity;
import online.melvelor.worker.ui.activity.me.ExperienceDetailedActivity;
import online.melvelor.worker.utils.dbutils.UserDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The signed-in user's store and the token the requests carry: what login stores is what later
 * requests are sent with, and a token the server no longer knows leads back to the login screen.
 */
public class SessionTest extends JobHarness {

    @Test
    public void loginStoresTheUserWhoseTokenTheNextScreensSend() {
        signIn();
        UserBean user = UserDao.getLastUser();
        assertNotNull(user);
        assertEquals(PHONE, user.getPhone());
        assertTrue(user.getToken(), user.getToken().startsWith("Bearer "));

        // This screen's request passes no header of its own; the server answers it only with the
        // stored token, so no re-login dialog comes up.
        start(ExperienceDetailedActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        assertNotNull(UserDao.getLastUser());
    }

    @Test
    public void anUnknownTokenAsksToSignInAgainAndForgetsTheUser() {
        UserBean stale = new UserBean();
        stale.setId(1L);
        stale.setPhone(PHONE);
        stale.setToken("Bearer no-longer-valid");
        UserDao.insertUser(stale);

        start(ExperienceDetailedActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no re-login dialog", dialog);
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.tv_yes_dialog));
        assertNull(UserDao.getLastUser());
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
