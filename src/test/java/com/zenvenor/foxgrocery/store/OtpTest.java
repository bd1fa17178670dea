/*
 * Robolectric tests of the OTP screen for the logged-in seeded store. The first resends a code,
 * reads it from the server, verifies it and expects the splash to be started next. The second
 * shows that an empty, wrong or offline attempt keeps the store on the screen: an empty field
 * gives a local error, a wrong code gives the server's snackbar, and offline, a resend stops
 * before any SMS goes out.
 */
package com.zenvenor.foxgrocery.store;

import android.net.ConnectivityManager;
import android.widget.EditText;

import com.zenvenor.foxgrocery.store.activity.OTPActivity;
import com.zenvenor.foxgrocery.store.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtpTest extends AppTest {
    @Test
    public void resentOtpVerifiesAndMovesOn() {
        logInSeededStore();
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class).setup().get();
        assertEquals(app.getString(R.string.verifyOtp), text(otp, R.id.tv_toolbar_title));
        // Resend sends a fresh code to the seeded store's number and confirms it with a snackbar.
        click(otp, R.id.tv_resend_otp);
        assertEquals("OTP sent to your contact number", snackbar(otp));
        assertTrue(server.outbox().get(0).startsWith("SMS to +15551234567: OTP "));
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(lastOtp());
        click(otp, R.id.tv_verify_otp);
        assertEquals(SplashActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void emptyWrongOrOfflineOtpStaysOnScreen() {
        logInSeededStore();
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class).setup().get();
        EditText field = otp.findViewById(R.id.edt_otp);
        // An empty code is rejected locally with a field error, and the progress overlay stays
        // hidden.
        click(otp, R.id.tv_verify_otp);
        assertEquals(app.getString(R.string.enterOtp), String.valueOf(field.getError()));
        assertFalse(shown(otp, R.id.rl_progressbar_full));

        field.setText("0000");
        // A wrong code does reach the server; its answer appears as a snackbar and no screen is
        // started.
        click(otp, R.id.tv_verify_otp);
        assertEquals("Invalid OTP", snackbar(otp));
        assertNull(nextStarted());

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        OTPActivity offline = Robolectric.buildActivity(OTPActivity.class).setup().get();
        // A new screen built while offline refuses to resend, so the outbox stays empty.
        click(offline, R.id.tv_resend_otp);
        assertEquals(app.getString(R.string.internet_conn_lost_title), snackbar(offline));
        assertTrue(server.outbox().isEmpty());
    }
}
