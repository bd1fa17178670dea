/*
 * Drives the sign-up screen's Google and Facebook cards under Robolectric without reaching either
 * provider. Each provider's sign-in activity is answered by handing a result straight back to the
 * screen with receiveResult. Graph requests go to the shadow declared here, which records them in
 * a static list instead of sending them. The Facebook test then picks the profile request from
 * that list and completes its callback by hand. The list is shared by all tests, so it is cleared
 * before each sign-up screen is built.
 */
package com.zenvenor.foxgrocery.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.zenvenor.foxgrocery.store.activity.RequiredAccInfoActivity;
import com.zenvenor.foxgrocery.store.activity.SignUpActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registered for the whole class, so every GraphRequest.executeAsync call made in these tests
 * lands in ShadowGraphRequest instead of going over the network.
 */
@Config(shadows = SocialSignInTest.ShadowGraphRequest.class)
public class SocialSignInTest extends AppTest {
    /** Facebook's Graph server can't be had here: its requests are kept for the test to answer. */
    @Implements(GraphRequest.class)
    public static class ShadowGraphRequest {
        /**
         * Static, so it outlives each request and each test; a test reads its entries only after
         * openSignUp has cleared it.
         */
        static final List<GraphRequest> sent = new ArrayList<>();
        /**
         * Robolectric injects the shadowed request here, so executeAsync can record the request
         * object itself, with its parameters and callback.
         */
        @RealObject
        private GraphRequest real;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            sent.add(real);
            // No async task is returned, and the request stays pending until a test invokes its
            // callback.
            return null;
        }
    }

    private SignUpActivity signUp;

    @Before
    public void openSignUp() {
        // Cleared first so that requests recorded by an earlier test can never be the last entry
        // the Facebook test reads.
        ShadowGraphRequest.sent.clear();
        // setup() takes the activity through create, start and resume, so its cards are laid out
        // and clickable.
        signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    /** Taps the Google card and hands back what the sign-in activity returns for the account. */
    private void signInWithGoogle(String id, String email) throws Exception {
        signUp.findViewById(R.id.card_loginGoogle).performClick();
        Intent signIn = nextStarted();
        // Confirms the tap launched Google's sign-in activity; the same intent is then passed to
        // receiveResult as the request being answered.
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());
        // The account is built from JSON through the library's zaa method, with an expiration time
        // one hour ahead of the current time in seconds.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", id).put("email", email)
                .put("displayName", "Dana Fox").put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray())
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).toString());
        // Delivered to the screen's onActivityResult as if the sign-in activity had finished with
        // RESULT_OK and the account under the "googleSignInAccount" extra.
        shadowOf(signUp).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    @Test
    public void googleResultLogsInAndFirstSocialLoginAsksForContactNumber() throws Exception {
        signInWithGoogle("g-77", "dana@example.com");
        // The login round trip is asynchronous, so the next started activity is awaited instead of
        // read at once.
        Intent next = waitForStarted();
        assertEquals(RequiredAccInfoActivity.class.getName(), next.getComponent().getClassName());
        // Built from the very intent the sign-up screen started, so the email field is filled from
        // its extras; the contact number is expected empty on a first social login.
        RequiredAccInfoActivity info = Robolectric.buildActivity(RequiredAccInfoActivity.class, next).setup().get();
        assertEquals("dana@example.com", text(info, R.id.edt_email_req_info));
        assertEquals("", text(info, R.id.edt_contact_num_req_info));
        assertEquals("google", MyApp.appPref.getLoginType());
    }

    @Test
    public void facebookCardStartsSdkLoginAndProfileAnswerLogsIn() throws Exception {
        // The card starts the SDK's FacebookActivity, whose intent carries the SDK's own login
        // request inside a bundle extra.
        signUp.findViewById(R.id.card_loginFb).performClick();
        Intent login = nextStarted();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());

        // What FacebookActivity returns: a success result for the SDK's own request, with a token.
        Parcelable request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token carries the app's Facebook app id and user id fb-55, the same id the profile
        // answer gives below.
        AccessToken token = new AccessToken("fb-token", app.getString(R.string.facebook_app_id), "fb-55",
                Collections.singletonList("email"), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // The fields are written in one sequence: result code, token, two null strings, the SDK's
        // original request, then two zero ints. They are then read back through the CREATOR of
        // LoginClient$Result, so the result answers the very login the card started.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("SUCCESS");
        parcel.writeParcelable(token, 0);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeParcelable(request, 0);
        parcel.writeInt(0);
        parcel.writeInt(0);
        // Rewinds to the first field written, so createFromParcel reads from the start.
        parcel.setDataPosition(0);
        // LoginClient$Result is looked up by name and its public static CREATOR field is read with
        // get(null), since no instance is needed.
        Parcelable result = (Parcelable) ((Parcelable.Creator<?>) Class.forName("com.facebook.login.LoginClient$Result")
                .getField("CREATOR").get(null)).createFromParcel(parcel);
        shadowOf(signUp).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", result));

        // The last recorded request is the profile query issued after the login result was
        // delivered.
        GraphRequest me = ShadowGraphRequest.sent.get(ShadowGraphRequest.sent.size() - 1);
        assertEquals("id,name,email", me.getParameters().getString("fields"));
        JSONObject profile = new JSONObject().put("id", "fb-55").put("name", "Eli Fox").put("email", "eli@example.com");
        // Calling the callback with a GraphResponse holding the profile JSON plays the Graph
        // server's answer. The sign-in then continues as if the request had really completed.
        me.getCallback().onCompleted(new GraphResponse(me, null, profile.toString(), profile));

        Intent next = waitForStarted();
        assertEquals(RequiredAccInfoActivity.class.getName(), next.getComponent().getClassName());
        // The email from the profile answer reaches the next screen as the "emailAddress" extra.
        assertEquals("eli@example.com", next.getStringExtra("emailAddress"));
        assertEquals("facebook", MyApp.appPref.getLoginType());
    }

    @Test
    public void googleAccountWithTakenEmailShowsServerMessageAndStays() throws Exception {
        // This account's email is the one the seeded store already uses, so the stub server
        // refuses it and the screen stays put.
        signInWithGoogle("g-78", "store@example.com");
        assertEquals("This email is already registered", snackbar(signUp));
        assertNull(nextStarted());
    }

    @Test
    public void offlineCardsShowConnectionMessageAndStartNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so neither card should start its
        // provider.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signUp.findViewById(R.id.card_loginFb).performClick();
        assertEquals(signUp.getString(R.string.internet_conn_lost_title), snackbar(signUp));
        // Time is advanced between the taps so the second message is checked apart from the first
        // one.
        idleFor(5000);
        signUp.findViewById(R.id.card_loginGoogle).performClick();
        assertEquals(signUp.getString(R.string.internet_conn_lost_title), snackbar(signUp));
        // Neither tap started an activity.
        assertNull(nextStarted());
    }
}
