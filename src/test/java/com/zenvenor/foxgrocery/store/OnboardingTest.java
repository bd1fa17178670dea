/*
 * Robolectric tests that drive the store app's onboarding screens and check where each step leads.
 * The screens covered are language choice, splash, the log-in/sign-up buttons screen, sign-up,
 * required account info, OTP and approval. Each test either builds an activity directly or follows
 * the intent the previous screen fired. It then asserts which activity was started, which field
 * error or snackbar text appeared, and what the test server recorded in its outbox. The private
 * helpers share the sign-up form's view ids, so validation tests can start from one valid form and
 * break a single field at a time.
 */
package com.zenvenor.foxgrocery.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.zenvenor.foxgrocery.store.activity.ApprovalActivity;
import com.zenvenor.foxgrocery.store.activity.LogInAndSignUpBtnActivity;
import com.zenvenor.foxgrocery.store.activity.LoginActivity;
import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.activity.OTPActivity;
import com.zenvenor.foxgrocery.store.activity.RequiredAccInfoActivity;
import com.zenvenor.foxgrocery.store.activity.SelectLanguageAndCurrency;
import com.zenvenor.foxgrocery.store.activity.SignUpActivity;
import com.zenvenor.foxgrocery.store.activity.SplashActivity;
import com.zenvenor.foxgrocery.store.models.Authentication.AuthModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnboardingTest extends AppTest {

    /**
     * Compares against the fully qualified class name of the intent's explicit component; an
     * intent without a component would throw a NullPointerException here instead of failing the
     * assertion.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns a null error into the text "null", so a field without an error fails
     * the comparison rather than throwing.
     */
    private static String error(Activity activity, int id) {
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }

    /** Fills the sign-up form validly: a contact number with spaces, terms ticked. */
    private static void fillSignUp(Activity signUp, String email) {
        type(signUp, R.id.edt_fullName, "Dana Lee");
        type(signUp, R.id.edt_email, email);
        type(signUp, R.id.edt_password, "pass1234");
        type(signUp, R.id.edt_confirm_pass, "pass1234");
        // Typed with spaces on purpose: signUpRegistersAndOpensOtp expects the SMS at +1 followed
        // by the digits only, so the app must drop the spaces and take the prefix from the picker
        // set to US below.
        type(signUp, R.id.edt_contact_num, "555 987 6543");
        ((CheckBox) signUp.findViewById(R.id.checkbox_terms_condi_sign_up)).setChecked(true);
        ((CountryCodePicker) signUp.findViewById(R.id.ccp_signUp)).setCountryForNameCode("US");
    }

    @Test
    public void splashShowsVersionThenButtonsAfterTwoSeconds() {
        // setup() runs the activity through create, start and resume, so the version text and
        // progress view are checked before any time passes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("V 1.1 1", text(splash, R.id.tv_version_name));
        assertTrue(shown(splash, R.id.iv_progress_splash));
        // Pins the splash delay: nothing has started at 1900 ms, and after another 100 ms (2000 ms
        // in total) the buttons screen is started.
        idleFor(1900);
        assertNull(nextStarted());
        idleFor(100);
        assertOpens(LogInAndSignUpBtnActivity.class, nextStarted());
    }

    @Test
    public void splashSendsLoggedInStoreHome() {
        // With a logged-in store, the same splash routes to the home screen instead of the buttons
        // screen.
        logInSeededStore();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertOpens(MainActivity.class, waitForStarted());
    }

    @Test
    public void offlineStartShowsNoConnectionAndRetries() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Saved so the connection can be restored later, letting the retry succeed.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is how the shadow reports being offline; every screen built after
        // this sees no connection until it is restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SelectLanguageAndCurrency language = Robolectric.buildActivity(SelectLanguageAndCurrency.class).setup().get();
        // The language screen reports the lost connection as a snackbar, while the splash below
        // uses a dialog.
        assertEquals(app.getString(R.string.internet_conn_lost_title), snackbar(language));

        SplashActivity closed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.noConnection),
                ((TextView) dialog.findViewById(R.id.tv_dialogMessage)).getText().toString());
        // The negative button gives up and finishes the splash.
        dialog.findViewById(R.id.btn_dialogNegative).performClick();
        assertTrue(closed.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Retrying while still offline must leave the dialog open. After the network is restored,
        // the same button closes it, and the normal two-second route to the buttons screen
        // follows.
        dialog.findViewById(R.id.btn_dialogPositive).performClick();
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.btn_dialogPositive).performClick();
        assertFalse(dialog.isShowing());
        idleFor(2000);
        assertOpens(LogInAndSignUpBtnActivity.class, nextStarted());
    }

    @Test
    public void signUpRegistersAndOpensOtp() throws Exception {
        LogInAndSignUpBtnActivity buttons = Robolectric.buildActivity(LogInAndSignUpBtnActivity.class).setup().get();
        click(buttons, R.id.tv_sign_up);
        // start builds the activity from the intent that the click fired.
        SignUpActivity signUp = start(nextStarted());
        fillSignUp(signUp, "dana@example.com");
        ((RadioButton) signUp.findViewById(R.id.rBtn_female)).setChecked(true);
        click(signUp, R.id.tv_sign_up);
        assertOpens(OTPActivity.class, waitForStarted());
        // The first outbox entry is the code SMS, addressed to the picker's +1 prefix joined to
        // the digits typed with spaces.
        assertTrue(server.outbox().get(0).startsWith("SMS to +15559876543: OTP "));
        // Reads the new record back by logging in through the API with the same credentials; the
        // store id the app saved in preferences must match it.
        AuthModel stored = ApiClient.getApiInterface().login("email", null, "dana@example.com", "pass1234",
                null, null, null, 1, "en", "+1", "$").execute().body();
        assertEquals(stored.getStoreId(), MyApp.appPref.getStoreID());
        // The female radio button is stored as gender 2.
        assertEquals(2, stored.getProviderGender());
    }

    @Test
    public void signUpStopsOnEachBadFieldAndSendsNothing() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Starts from a fully valid form; each rejects call breaks one field, submits, and puts
        // the field back.
        fillSignUp(signUp, "dana@example.com");
        // A name of only spaces counts as empty, so the name is trimmed before the check.
        rejects(signUp, R.id.edt_fullName, "  ", app.getString(R.string.enterFullName));
        rejects(signUp, R.id.edt_email, "", "Enter Email Address");
        rejects(signUp, R.id.edt_email, "dana@", "Invalid Email Address");
        rejects(signUp, R.id.edt_password, "", app.getString(R.string.enterPassword));
        rejects(signUp, R.id.edt_confirm_pass, "", app.getString(R.string.confirmYourPassword));
        // Differs from the password "pass1234" only by a trailing digit, so any mismatch is
        // caught.
        rejects(signUp, R.id.edt_confirm_pass, "pass12345", app.getString(R.string.passwordNotMatch));
        ((CheckBox) signUp.findViewById(R.id.checkbox_terms_condi_sign_up)).setChecked(false);
        click(signUp, R.id.tv_sign_up);
        assertEquals(app.getString(R.string.agreeTermsConditions), snackbar(signUp));
        assertFalse(shown(signUp, R.id.rl_progressbar_full));
        assertNull(nextStarted());
        // An empty outbox after all the rejected submits shows that none of them reached the
        // server.
        assertTrue(server.outbox().isEmpty());

        // The log-in link opens the login screen and finishes sign-up, so going back does not
        // return to the form.
        click(signUp, R.id.tv_signup_loginHear);
        assertOpens(LoginActivity.class, nextStarted());
        assertTrue(signUp.isFinishing());
    }

    /** Sets a field to a bad value, submits, checks the error and that nothing went out, then restores it. */
    private void rejects(SignUpActivity signUp, int field, String value, String error) {
        EditText edit = signUp.findViewById(field);
        // Keeps the valid text so the field can be restored after the check.
        String good = edit.getText().toString();
        edit.setText(value);
        click(signUp, R.id.tv_sign_up);
        // The expected error must be on the field itself. The hidden progress overlay shows that
        // no request was started.
        assertEquals(error, error(signUp, field));
        assertFalse(shown(signUp, R.id.rl_progressbar_full));
        edit.setText(good);
        // Clears the error so that the next check on this field reads only the message its own
        // submit sets.
        edit.setError(null);
    }

    @Test
    public void signUpWithTakenEmailShowsServerMessage() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // This email is already registered on the test server, so sign-up passes local validation
        // and the snackbar carries the server's message.
        fillSignUp(signUp, "store@example.com");
        click(signUp, R.id.tv_sign_up);
        assertEquals("This email is already registered", snackbar(signUp));
        assertNull(nextStarted());
    }

    @Test
    public void requiredInformationAsksForTheMissingNumber() throws Exception {
        // A first Google sign-in, answered as SignUpActivity routes it.
        AuthModel answer = ApiClient.getApiInterface().login("google", null, "sam@example.com", null, "Sam",
                "g-1", null, 1, "en", "+1", "$").execute().body();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Feeds the Google answer through the same response handler that sign-up uses; an answer
        // without a contact number opens the required-info screen.
        CommonUtil.authModelResponse(signUp, signUp.findViewById(R.id.tv_toolbar_title), answer, false, false, null);
        RequiredAccInfoActivity info = start(nextStarted());
        EditText email = info.findViewById(R.id.edt_email_req_info);
        assertEquals("sam@example.com", email.getText().toString());
        // The email comes from the answer and is not focusable, so only the number can be entered.
        assertFalse(email.isFocusable());
        click(info, R.id.tv_submit_req_info);
        // Submitting without a number fails locally with a field error, and no request is started.
        assertEquals("Enter Contact Number", error(info, R.id.edt_contact_num_req_info));
        assertFalse(shown(info, R.id.rl_progressbar_full));

        // Typed with a + and spaces; the SMS below goes to the digits alone.
        type(info, R.id.edt_contact_num_req_info, "+1 555 000 2222");
        click(info, R.id.tv_submit_req_info);
        // The new number is not verified yet, so the answer routes to the OTP screen.
        assertOpens(OTPActivity.class, waitForStarted());
        assertTrue(server.outbox().get(0).startsWith("SMS to +15550002222: OTP "));
    }

    @Test
    public void approvalShowsMessageAndLogoutClearsSession() {
        // logIn returns the intent started after a successful login; for a store awaiting
        // approval, that is the approval screen.
        ApprovalActivity approval = start(logIn("pending@example.com", "secret123"));
        assertEquals("Your store service is awaiting approval", text(approval, R.id.tv_approvalMessage));
        click(approval, R.id.btn_approvalLogout);
        // Logout returns to the language screen and clears the stored login flag.
        assertOpens(SelectLanguageAndCurrency.class, nextStarted());
        assertFalse(MyApp.appPref.isStoreLogin());
    }

    @Test
    public void splashRoutesEachStoreState() {
        // Three store states pass through the splash one after another, sharing the same
        // preferences.
        logIn("pending@example.com", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertOpens(ApprovalActivity.class, waitForStarted());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_email, "unverified@example.com");
        type(login, R.id.edt_password, "secret123");
        click(login, R.id.tv_login);
        // The verification view appears once the login of an unverified store is answered; the
        // splash then routes that session to OTP.
        waitFor(() -> shown(login, R.id.rl_login_verification));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertOpens(OTPActivity.class, waitForStarted());

        // A token the server does not accept makes the splash log the store out and return to
        // language choice.
        MyApp.appPref.setAccessToken("expired");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertOpens(SelectLanguageAndCurrency.class, waitForStarted());
        assertFalse(MyApp.appPref.isStoreLogin());
    }

    /** From the launcher: the language screen, Next, the splash and, after 2 s, the buttons screen. */
    private LogInAndSignUpBtnActivity startToButtons() {
        // The package's launch intent opens the language screen.
        SelectLanguageAndCurrency language = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Next is pressed only after the language screen's loading overlay is gone.
        waitFor(() -> !shown(language, R.id.rl_progressbar_full));
        click(language, R.id.btn_selectLanAndCountry);
        start(nextStarted());
        // Covers the splash's two-second delay before the buttons screen is started.
        idleFor(2000);
        return start(nextStarted());
    }

    @Test
    public void firstStartSignUpOtpReachesApproval() throws Exception {
        click(startToButtons(), R.id.tv_sign_up);
        SignUpActivity signUp = start(nextStarted());
        fillSignUp(signUp, "dana@example.com");
        click(signUp, R.id.tv_sign_up);
        OTPActivity otp = start(waitForStarted());

        // The store opens the link mailed to it, which verifies its email.
        String mail = server.outbox().stream().filter(line -> line.startsWith("MAIL")).findFirst().get();
        // The greedy pattern removes everything up to the last ": ", leaving only the link;
        // opening it marks the email as verified before the OTP is sent.
        new URL(mail.replaceAll(".*: ", "")).openStream().close();
        type(otp, R.id.edt_otp, lastOtp());
        click(otp, R.id.tv_verify_otp);
        // A verified OTP hands on to the splash, which then routes the new, still pending store to
        // approval.
        start(waitForStarted());
        ApprovalActivity approval = start(waitForStarted());
        assertEquals("Your store service is awaiting approval", text(approval, R.id.tv_approvalMessage));
    }

    @Test
    public void firstStartLoginReachesHome() {
        // Same launcher path as above, but it leaves through the login button.
        click(startToButtons(), R.id.tv_login);
        LoginActivity login = start(nextStarted());
        type(login, R.id.edt_email, "store@example.com");
        type(login, R.id.edt_password, "secret123");
        click(login, R.id.tv_login);
        assertOpens(MainActivity.class, waitForStarted());
    }
}
