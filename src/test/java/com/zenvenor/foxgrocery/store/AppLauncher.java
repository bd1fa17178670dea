/*
 * Launches the app the way a device does and follows it from screen to screen, printing where it
 * ends up. The start method drives the loop: each round waits in real time for network replies,
 * advances the main looper's clock and, if the app queued a new screen, builds that screen and
 * makes it the current activity. The start helper turns an intent into a running activity, and
 * print walks the last activity's view tree, writing its visible texts and list items.
 */
package com.zenvenor.foxgrocery.store;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, against the
 * running stub API server (README), follows the screens it opens for a few seconds and prints the
 * one it reaches. Run by name only: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    static {
        // Set in a static block so the property is in place before any test code loads Retrofit,
        // which picks its callback executor from the VM name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What a device does at start: create the manifest's providers.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // The launch intent names the manifest's launcher activity explicitly, so getComponent in
        // start is not null.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        // 40 rounds of 100 ms give the app about four seconds: the real sleep lets OkHttp's
        // background threads answer, and idleFor moves the looper's fake clock so delayed posts
        // such as timers run.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each call takes one intent off the queue, so if a round starts two screens the
            // second is followed in the next round.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) activity = start(next);
        }
        // Only the last activity started is reported, even if the app has since finished it.
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and makes the window visible, so the view
        // tree exists for print.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // A view that is GONE or INVISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        // Lists are printed through their adapter items' toString, so rows not yet laid out still
        // appear.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
                System.out.println("  - " + list.getAdapter().getItem(i));
        }
        // Children of an AdapterView are not walked, so its rows are not printed a second time as
        // views.
        if (view instanceof ViewGroup && !(view instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
