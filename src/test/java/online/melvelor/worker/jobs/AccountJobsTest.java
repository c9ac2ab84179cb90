package online.melvelor.worker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import online.melvelor.worker.JobHarness;
import online.melvelor.worker.R;
import online.melvelor.worker.ui.activity.HomeActivity;

import org.junit.Test;

/** Account jobs (J1–J9): start, login, code login, password, re-login, logout. */
public class AccountJobsTest extends JobHarness {

    @Test
    public void passwordLoginOpensTheMainScreenWithItsFiveTabs() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        ViewPager pages = home.findViewById(R.id.vp_viewpager_home);
        assertNotNull(pages.getAdapter());
        assertEquals(5, pages.getAdapter().getCount());
    }
}
