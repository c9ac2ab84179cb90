/*
 * Launches the app's launcher activity and keeps following the screens it starts, at most 8,
 * printing each one. It stops when a screen starts nothing. Each step waits real time for timers
 * on real threads and advances the looper clock for delayed posts.
 */
package online.melvelor.worker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): the backend stand-in on a free port of this machine, then the app
 * from its manifest's launcher under Robolectric, following each screen it opens and printing it.
 * Not one of the tests (its name keeps Surefire from running it unless asked).
 */
public class Start extends JobHarness {
    @Test
    public void launch() throws Exception {
        System.out.println("[start] backend stand-in at http://127.0.0.1:" + backend.port() + "/");
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cap of 8 ends the run if screens keep opening one another.
        for (int i = 0; next != null && i < 8; i++) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Each screen is built directly from the intent that started it, so any extras it
            // carries reach the screen.
            Activity shown = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("[start] screen: " + screen.getSimpleName());
            Thread.sleep(3500);             // the launcher's timer runs on a real thread
            wait(Duration.ofSeconds(4));
            next = nextStarted();
            View join = shown.findViewById(R.id.btn_join);
            // A screen that started nothing but has a join button is the first-run intro. Tapping
            // the button stands in for the user finishing those pages.
            if (next == null && join != null) {
                System.out.println("[start] first run: the intro pages; tapping the join button");
                click(join);
                next = nextStarted();
            }
        }
    }
}
