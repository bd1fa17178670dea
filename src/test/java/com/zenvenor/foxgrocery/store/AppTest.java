package com.zenvenor.foxgrocery.store;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;
import com.zenvenor.foxgrocery.store.activity.LoginActivity;
import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.activity.ViewOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubserver.StubApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stub API server for each test on the address of the
 * api_base_url setting, and the host's part that Robolectric leaves out on a device's behalf
 * (manifest providers, Retrofit's main-thread callbacks).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // Retrofit delivers callbacks on the main looper only on a Dalvik VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StubApiServer server;
    protected Application app;

    @Before
    public void setUpHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StubApiServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        MainActivity.mMediaPlayer = null;
        ViewOrderActivity.isViewOrderOpen = false;
    }

    @After
    public void tearDownHost() {
        // Runs what the last click left queued, such as ButterKnife's static click re-enable.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        FirebaseApp.clearInstancesForTest();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits until the app starts an activity and returns its intent. */
    protected Intent waitForStarted() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /**
     * Logs the store in through the login screen, as a person does, and returns the intent of the
     * screen the app opens next.
     */
    protected Intent logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return waitForStarted();
    }

    /** The seeded store, verified, approved and active. */
    protected Intent logInSeededStore() {
        return logIn("store@example.com", "secret123");
    }

    /** Home as the login opens it, once its New tab has loaded. */
    protected MainActivity openHome() {
        MainActivity home = startHome(logInSeededStore());
        waitFor(() -> !shown(home, R.id.sm_home_shimmer));
        return home;
    }

    protected MainActivity startHome(Intent intent) {
        return homeController(intent).get();
    }

    /** Starts home; the device's part is the ring sound's media for its player. */
    protected ActivityController<MainActivity> homeController(Intent intent) {
        Uri ring = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.order_ring);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ring), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The text of the view with this id in each row that the list shows now. */
    protected static List<String> rows(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    /** Clicks, then lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown in the window that holds view, once it shows. */
    protected static String snackbar(View view) {
        TextView[] bar = new TextView[1];
        waitFor(() -> (bar[0] = view.getRootView().findViewById(com.google.android.material.R.id.snackbar_text)) != null);
        return bar[0].getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The OTP in the last SMS the stub sent. */
    protected String lastOtp() {
        List<String> sms = server.outbox().stream().filter(line -> line.startsWith("SMS")).collect(Collectors.toList());
        return sms.get(sms.size() - 1).replaceAll(".*OTP ", "");
    }

    /** The text of the snackbar the activity shows, once it shows. */
    protected static String snackbar(Activity activity) {
        return snackbar(activity.getWindow().getDecorView());
    }

    /** Creates the screen an intent names, as the system does for the app. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
