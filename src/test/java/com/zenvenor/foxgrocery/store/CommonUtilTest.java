/*
 * Checks how CommonUtil.apiStatus and serviceStatus turn a server status code into a boolean
 * result and, for some codes, a screen change. After each call the test pops the next started
 * intent from Robolectric's queue, so each assert sees only the screen that call opened. Codes
 * that end the session are checked through MyApp.appPref's login state.
 */
package com.zenvenor.foxgrocery.store;

import android.app.Activity;
import android.content.Intent;

import com.zenvenor.foxgrocery.store.activity.ApprovalActivity;
import com.zenvenor.foxgrocery.store.activity.OTPActivity;
import com.zenvenor.foxgrocery.store.activity.SelectLanguageAndCurrency;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CommonUtilTest extends AppTest {
    /**
     * Pops the next queued intent; if the call opened nothing, next is null and the assert fails
     * with an exception.
     */
    private void assertOpened(Class<?> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void apiStatusRoutesEachStatus() {
        // A bare Activity is enough as the context the helpers start screens from.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Only code 1 returns true; 0, and 5 with a false flag, return false and open no screen.
        assertTrue(CommonUtil.apiStatus(screen, 1, "ok", true));
        assertFalse(CommonUtil.apiStatus(screen, 0, "refused", true));
        assertFalse(CommonUtil.apiStatus(screen, 5, "not allowed", false));
        assertNull(nextStarted());

        assertFalse(CommonUtil.apiStatus(screen, 2, "unverified", false));
        assertOpened(OTPActivity.class);
        // Codes 3, 6, 7 and 8 each open the approval screen, carrying the server message as the
        // statusMessage extra.
        for (int held : new int[]{3, 6, 7, 8}) {
            assertFalse(CommonUtil.apiStatus(screen, held, "held " + held, false));
            Intent next = nextStarted();
            assertEquals(ApprovalActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("held " + held, next.getStringExtra("statusMessage"));
        }

        // A store ID gives a logged-in session for code 4 to end; it is set again before the next
        // case because the logout cleared it.
        MyApp.appPref.setStoreID(1);
        assertFalse(CommonUtil.apiStatus(screen, 4, "expired", false));
        assertOpened(SelectLanguageAndCurrency.class);
        assertFalse(MyApp.appPref.isStoreLogin());
        MyApp.appPref.setStoreID(1);
        // With the flag true, code 5 is treated like an expired session: logout and the language
        // screen.
        assertFalse(CommonUtil.apiStatus(screen, 5, "not allowed", true));
        assertOpened(SelectLanguageAndCurrency.class);
        assertFalse(MyApp.appPref.isStoreLogin());
    }

    @Test
    public void serviceStatusSendsUnapprovedServicesToApproval() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // For services, 1 is the only success; 3 fails silently, while 0, 2 and 4 send the store
        // to approval with the message.
        assertTrue(CommonUtil.serviceStatus(screen, 1, ""));
        assertFalse(CommonUtil.serviceStatus(screen, 3, "unknown"));
        assertNull(nextStarted());
        for (int held : new int[]{0, 2, 4}) {
            assertFalse(CommonUtil.serviceStatus(screen, held, "service " + held));
            assertEquals("service " + held, nextStarted().getStringExtra("statusMessage"));
        }
    }
}
