/*
 * Gives each test a fresh backend, granted permissions, a reset EventBus and FileProvider cache,
 * and synchronous Rx io and new-thread schedulers. On top of that it offers helpers that drive
 * screens the way a user would. start and click run the main looper before returning, so a
 * request's answer posted back to the main thread has already been handled. Screens the app starts
 * are not launched automatically: tests read them with nextStarted and launch them with follow.
 */
package online.melvelor.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import online.melvelor.worker.ui.activity.HomeActivity;
import online.melvelor.worker.ui.activity.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Shared by the job tests: the backend stand-in on a free port of this machine with its seed state
 * fresh for each test, the app pointed at it through the "worker.api" setting, and the app's Rx
 * io work run in place, so that once a click returns and the main looper has run, what the screen
 * asked for has come back and is shown.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobHarness {
    /** The seeded worker (stubs/backend/seed.json). */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "worker123";
    protected static final String PAY_PASSWORD = "123456";

    /**
     * Chosen once when the class loads and used by the static block below. The app's worker.api
     * setting and every backend started in startBackend therefore share one port.
     */
    private static final int PORT = freePort();

    static {
        // Set in a static initialiser, so the setting is in place before any test method runs.
        System.setProperty("worker.api", "http://127.0.0.1:" + PORT + "/");
    }

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // a fresh event bus, as a new process would have: screens of earlier tests stay subscribed otherwise
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static field makes the next EventBus.getDefault() build a new bus.
        bus.set(null, null);
        // and FileProvider's path roots, which it keeps from the first app's data folder
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Started for each test, always on the same port, so stopBackend must run before the next
        // test can start another backend.
        backend = BackendServer.start(PORT);
        // the person using the app has granted what it asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // Immediate schedulers run io and new-thread work on the calling thread, so a request
        // completes inside the click. Results posted to the main looper still wait for idle().
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
    }

    @After
    public void stopBackend() {
        // Hooks are reset before the backend stops, so the immediate schedulers never carry over
        // into later tests.
        RxJavaHooks.reset();
        backend.stop();
    }

    private static int freePort() {
        // Port 0 makes the operating system pick a free port. The socket closes right away,
        // leaving only the number.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what the main looper has due now, the answers of finished requests among it. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, for the app's timers and delayed posts. */
    protected static void wait(Duration d) {
        ShadowLooper.idleMainLooper(d.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Starts a screen with the intent its caller sends, through create, start and resume. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible. idle() then lets answers to
        // requests sent from those callbacks reach the screen.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    /**
     * The next screen the app started: checks which it is (an implicit intent, such as a rong://
     * chat link, is resolved through the manifest), then starts it with that intent.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> screen) {
        Intent next = nextStarted();
        assertNotNull("no screen was started", next);
        // Implicit intents carry no component, so the class is filled in from the manifest
        // resolution. Otherwise getComponent() below would be null.
        if (next.getComponent() == null) {
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            assertNotNull("no screen answers " + next, info);
            next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // Fails when the app opened a different screen than the test expects, instead of starting
        // it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    protected static Intent nextStarted() {
        // Takes the intent off Robolectric's queue. Each started screen can be read only once, and
        // null means none is waiting.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays a list out on a phone-sized area, so that its rows exist and can be clicked. */
    protected static void layOut(RecyclerView list) {
        // Width is exactly 1080 px and height at most 4000 px, so one pass lays out enough rows
        // for a long list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /** The clickable part of the row of a list (or of a chip of a chip list) that shows this text. */
    protected static View row(ViewGroup list, String label) {
        // A RecyclerView has no child rows until it has been laid out, so it is laid out before
        // searching.
        if (list instanceof RecyclerView) layOut((RecyclerView) list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = find(list.getChildAt(i), label);
            while (v != null && !v.hasOnClickListeners() && v != list.getChildAt(i)) v = (View) v.getParent();
            if (v != null) return v;
        }
        // Rows are searched in child order and the first match wins. A label that is part of
        // another row's text can therefore pick that row.
        throw new AssertionError("no row shows " + label);
    }

    protected static View find(View v, String label) {
        // Uses contains rather than equals, and the search runs depth first, so the first text
        // view whose text includes the label is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(label)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Signs the seeded worker in through the login screen; the app then opens its main screen. */
    protected void signIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.phone, PHONE);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_login);
        // Reads the started intent without launching HomeActivity; tests that need the main screen
        // start it themselves. Reading it here consumes it.
        Intent next = nextStarted();
        // The latest toast goes into the failure message, showing why the login was refused.
        assertNotNull("login opened nothing: " + lastToast(), next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
