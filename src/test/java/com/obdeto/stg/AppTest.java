package com.obdeto.stg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obdeto.stg.db.AppRoomDataBase;
import com.obdeto.stg.view.HomeActivity;
import com.obdeto.stg.view.LoginActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared steps of the screen tests: the stand-in server, the launcher, moving from screen to
 * screen, and waiting for replies and background work on the main looper.
 */
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // a fresh Room database for each test
        AppRoomDataBase.appRoomInstance = null;
    }

    /** Starts the activity that the manifest names as the launcher, as the home screen would. */
    protected static Activity launch() throws Exception {
        // The launcher is resolved from the manifest, so tests start at whichever activity is
        // declared there.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(launcher);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the activity started last, which must be of the given type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // A screen may start the next one from a callback, so wait for it. Peeking leaves the
        // intent queued for getNextStartedActivity.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the same intent, so extras such as contentID reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Allows 15000 ms in total. Each round idles the main looper, checks, then sleeps 20 ms so
        // background threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling before the check lets posted callbacks such as onPostExecute run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the progress dialog that a screen shows during its requests has closed. */
    protected static void waitForReply() {
        // A dialog must already have been shown, or getLatestDialog is null.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs a Room query off the main thread, as the app does. */
    protected static <T> T stored(Callable<T> query) {
        // A new executor per call keeps the query off the main thread. shutdown lets its thread
        // end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    /** Waits until the toast with this text has been shown. */
    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets the work posted by the click run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void choose(Activity activity, int id, int position) {
        AdapterView<?> spinner = activity.findViewById(id);
        // The adapter may be filled asynchronously, so wait until it has a row at this position.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the launcher, opens the login screen and submits these credentials on it. */
    protected static LoginActivity submitLogin(String email, String password) throws Exception {
        Activity start = launch();
        click(start, R.id.login);
        LoginActivity login = next(start, LoginActivity.class);
        type(login, R.id.emailEt, email);
        type(login, R.id.passwordEt, password);
        click(login, R.id.loginBtn);
        return login;
    }

    /** Logs in from the launcher and returns the home screen it opens. */
    protected static HomeActivity logIn(String email, String password) throws Exception {
        LoginActivity login = submitLogin(email, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The login opens Home with its last insert only queued; a user is slower than that write.
        AppRoomDataBase db = AppRoomDataBase.getDataBase(login);
        waitFor(() -> stored(() -> db.antiMicrobialDao().getSelectedAntiMicrobial(1, 1)) != null);
        return next(login, HomeActivity.class);
    }

    protected static HomeActivity logIn() throws Exception {
        // Default credentials for tests that only need to be logged in.
        return logIn("kamal@example.com", "kamal123");
    }
}
