/*
 * Drives the login screen against the stub server, whose outbox records the mail and SMS it sends.
 * The tests cover the seeded store's login, the server's refusal, field checks made before any
 * request, an unverified store that resends and follows its verification link, and the
 * forgot-password dialogs with an SMS OTP, including their error cases and a stopped server.
 * Screen changes are read from Robolectric's queue of started intents.
 */
package com.zenvenor.foxgrocery.store;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.zenvenor.foxgrocery.store.activity.LoginActivity;
import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.activity.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {
    @Test
    public void seededStoreLogsInAndReachesHome() {
        Intent next = logInSeededStore();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login stores the server's store name in MyApp.appPref.
        assertEquals("Green Basket", MyApp.appPref.getStoreName());
    }

    /**
     * Unlike logIn, submit does not wait for a new screen and returns the login activity, so tests
     * can read its errors and snackbars.
     */
    private LoginActivity submit(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = submit("store@example.com", "wrong");
        // The snackbar shows the message the server sent, and no session is saved.
        assertEquals("Invalid email or password", snackbar(login));
        assertNull(nextStarted());
        assertFalse(MyApp.appPref.isStoreLogin());
    }

    @Test
    public void invalidEmailOrEmptyPasswordShowsFieldErrorAndSendsNothing() {
        // The malformed email fails a local check: the field shows an error and the progress
        // overlay never appears, so no request is made.
        LoginActivity login = submit("store@", "secret123");
        assertEquals("Invalid Email Address", ((EditText) login.findViewById(R.id.edt_email)).getError().toString());
        assertFalse(shown(login, R.id.rl_progressbar_full));

        login = submit("store@example.com", "");
        assertEquals(login.getString(R.string.enterPassword),
                ((EditText) login.findViewById(R.id.edt_password)).getError().toString());
        assertFalse(shown(login, R.id.rl_progressbar_full));
        // A second of fake clock shows that nothing delayed opens a screen either.
        idleFor(1000);
        assertNull(nextStarted());
    }

    @Test
    public void unverifiedStoreResendsLinkAndLogsInOnceItIsOpened() throws Exception {
        LoginActivity login = submit("unverified@example.com", "secret123");
        // For an unverified store the verification panel replaces the login form.
        waitFor(() -> shown(login, R.id.rl_login_verification));
        assertFalse(shown(login, R.id.sv_login_form));
        assertNull(nextStarted());

        login.findViewById(R.id.tv_resend_verification_link).performClick();
        assertEquals("Verification link sent to your email", snackbar(login));
        // The resend is the outbox's last entry, addressed to the store's email.
        List<String> outbox = server.outbox();
        String mail = outbox.get(outbox.size() - 1);
        assertTrue(mail, mail.startsWith("MAIL to unverified@example.com: "));

        // The link runs from the first http in the mail to its end; opening it marks the store
        // verified on the stub, after which the same login reaches home.
        HttpURLConnection link = (HttpURLConnection) new URL(mail.substring(mail.indexOf("http"))).openConnection();
        assertEquals(200, link.getResponseCode());
        assertEquals(MainActivity.class.getName(),
                logIn("unverified@example.com", "secret123").getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsNewPasswordWithMailedOtpAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot_password).performClick();
        Dialog request = ShadowDialog.getLatestDialog();
        ((CountryCodePicker) request.findViewById(R.id.ccp_forgot)).setCountryForPhoneCode(1);
        ((EditText) request.findViewById(R.id.edt_enter_num_FP)).setText("5551234567");
        // The picked country code 1 is joined to the number, giving the +15551234567 that the SMS
        // is sent to.
        request.findViewById(R.id.tv_simple_dialog_positive).performClick();

        // The OTP dialog replaces the request dialog, so the wait ends when the latest dialog
        // changes.
        waitFor(() -> ShadowDialog.getLatestDialog() != request);
        // Each test has a fresh server, so this SMS is the outbox's first entry.
        String sms = server.outbox().get(0);
        assertTrue(sms, sms.startsWith("SMS to +15551234567: OTP "));
        // The SMS ends with the four-digit OTP, which is read as its last four characters.
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_otp)).setText(sms.substring(sms.length() - 4));
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_new)).setText("fresh456");
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_confirm)).setText("fresh456");
        change.findViewById(R.id.tv_simple_dialog_positive).performClick();

        // Setting the new password logs the store in and opens home, and the new password then
        // works at the login screen.
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("Green Basket", MyApp.appPref.getStoreName());
        assertEquals(MainActivity.class.getName(), logIn("store@example.com", "fresh456").getComponent().getClassName());
    }

    @Test
    public void forgotPasswordRefusesUnknownNumberMismatchWrongOtpAndADownServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot_password).performClick();
        Dialog request = ShadowDialog.getLatestDialog();
        ((CountryCodePicker) request.findViewById(R.id.ccp_forgot)).setCountryForPhoneCode(1);
        EditText number = request.findViewById(R.id.edt_enter_num_FP);
        number.setText("5550000000");
        request.findViewById(R.id.tv_simple_dialog_positive).performClick();
        // An unknown number keeps the request dialog open and shows the server's message in its
        // window.
        assertEquals("No account found for this contact number", snackbar(number));
        assertTrue(request.isShowing());

        number.setText("5551234567");
        request.findViewById(R.id.tv_simple_dialog_positive).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != request);
        Dialog change = ShadowDialog.getLatestDialog();
        EditText otp = change.findViewById(R.id.tiedt_editChangePass_otp);
        // The passwords differ, so the mismatch is reported before the wrong OTP is checked.
        otp.setText("0000");
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_new)).setText("fresh456");
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_confirm)).setText("fresh789");
        change.findViewById(R.id.tv_simple_dialog_positive).performClick();
        assertEquals(login.getString(R.string.pass_not_match), snackbar(otp));
        // Lets the mismatch snackbar's time run out, so the next lookup reads the new snackbar
        // instead of the old one.
        idleFor(5000);

        ((EditText) change.findViewById(R.id.tiedt_editChangePass_confirm)).setText("fresh456");
        change.findViewById(R.id.tv_simple_dialog_positive).performClick();
        // With matching passwords the wrong OTP reaches the server, which refuses it; the dialog
        // stays open and no screen starts.
        assertEquals("Invalid OTP", snackbar(otp));
        assertTrue(change.isShowing());
        assertNull(nextStarted());

        server.stop(); // neither dialog keeps spinning when the server can't be reached
        change.findViewById(R.id.tv_simple_dialog_positive).performClick();
        // On a failed call the change dialog's spinner hides again.
        waitFor(() -> change.findViewById(R.id.progress_changePass).getVisibility() == View.GONE);
        change.findViewById(R.id.tv_simple_dialog_negative).performClick();
        login.findViewById(R.id.tv_forgot_password).performClick();
        number.setText("5551234567");
        request.findViewById(R.id.tv_simple_dialog_positive).performClick();
        // The request dialog's spinner also hides when its call fails.
        waitFor(() -> request.findViewById(R.id.progress_forgotPass).getVisibility() == View.GONE);
    }

    @Test
    public void signUpLinkOpensSignUpAndBackArrowClosesTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-up link opens sign-up and finishes the login screen.
        login.findViewById(R.id.tv_sign_up).performClick();
        assertEquals(SignUpActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The toolbar's back arrow finishes the login screen.
        login.findViewById(R.id.iv_toolbar_back).performClick();
        assertTrue(login.isFinishing());
    }
}
