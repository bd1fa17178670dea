/*
 * Exercises the first-run language and currency screen against the stub server. The launcher
 * intent resolves to this screen; its currency list arrives from the server, and Next saves the
 * chosen currency with language and country defaults into MyApp.appPref before opening the splash
 * screen. With no network the screen only shows a snackbar.
 */
package com.zenvenor.foxgrocery.store;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvenor.foxgrocery.store.activity.SelectLanguageAndCurrency;
import com.zenvenor.foxgrocery.store.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FirstStartTest extends AppTest {
    @Test
    public void currencyFromStubAndNextOpensSplash() {
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SelectLanguageAndCurrency activity = Robolectric.buildActivity(SelectLanguageAndCurrency.class, start).setup().get();
        // Confirms the manifest's launcher activity is this screen.
        assertEquals(SelectLanguageAndCurrency.class.getName(), start.getComponent().getClassName());
        // On first start the toolbar has no back arrow and its title is centred.
        assertFalse(shown(activity, R.id.iv_toolbar_back));
        assertEquals(Gravity.CENTER, ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getGravity());
        assertEquals("Next", text(activity, R.id.btn_selectLanAndCountry));
        assertEquals("English", ((Spinner) activity.findViewById(R.id.spn_selectLanguage)).getSelectedItem());
        Spinner currency = activity.findViewById(R.id.spn_selectCurrency);
        // The currency adapter is set only once the stub's reply reaches the main looper, so the
        // test waits for it.
        waitFor(() -> currency.getAdapter() != null);
        assertEquals("Euro €", currency.getAdapter().getItem(1));
        currency.setSelection(1);
        activity.findViewById(R.id.btn_selectLanAndCountry).performClick();
        Intent next = nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Picking index 1 stores the symbol, the code EUR and the server's id 2 for that currency;
        // country and language keep their defaults.
        assertEquals("€", MyApp.appPref.getSelectedCurrency());
        assertEquals("EUR", MyApp.appPref.getSelectedCurrencyCode());
        assertEquals(2, MyApp.appPref.getSelectedCurrencyId());
        assertEquals("+1", MyApp.appPref.getCountryCode());
        assertEquals("en", MyApp.appPref.getLanguageCode());
    }

    @Test
    public void offlineScreenSaysSoAndIsNotCovered() {
        // A null active network makes the app's connectivity check report offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SelectLanguageAndCurrency activity = Robolectric.buildActivity(SelectLanguageAndCurrency.class).setup().get();
        assertEquals("No internet connection", snackbar(activity));
        // No request is sent, so the full-screen progress overlay stays hidden and does not cover
        // the snackbar.
        assertFalse(shown(activity, R.id.rl_progressbar_full));
    }
}
