package com.zenvenor.foxgrocery.store;

import android.content.Intent;
import android.widget.Spinner;

import com.zenvenor.foxgrocery.store.activity.SelectLanguageAndCurrency;
import com.zenvenor.foxgrocery.store.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FirstStartTest extends AppTest {
    @Test
    public void currencyFromStubAndNextOpensSplash() {
        SelectLanguageAndCurrency activity = Robolectric.buildActivity(SelectLanguageAndCurrency.class).setup().get();
        Spinner currency = activity.findViewById(R.id.spn_selectCurrency);
        waitFor(() -> currency.getAdapter() != null);
        assertEquals("Euro €", currency.getAdapter().getItem(1));
        currency.setSelection(1);
        activity.findViewById(R.id.btn_selectLanAndCountry).performClick();
        Intent next = nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("€", MyApp.appPref.getSelectedCurrency());
        assertEquals("EUR", MyApp.appPref.getSelectedCurrencyCode());
        assertEquals("+1", MyApp.appPref.getCountryCode());
    }
}
