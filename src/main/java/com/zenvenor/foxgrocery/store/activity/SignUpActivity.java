/*
 * Drives the sign-up screen: a form for name, email, password with confirmation, gender and phone
 * number with country code, plus Facebook and Google buttons that bypass the form. Bound views
 * route their clicks to onClick. The form path validates with checkValidation, posts to the signUp
 * endpoint, stores the returned store ID and access token, and opens OTPActivity. Both social
 * paths end in loginApiCall, Facebook through FacebookLoginCallback and Google through
 * onActivityResult and authWithGoogle. Every network call toggles the full-screen progress overlay
 * through showProgress, which also reports errors in a snackbar.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.Authentication.AuthModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.ValidateText;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {
    private static final String TAG = "===signUpActivity";
    /**
     * The views below are filled in by ButterKnife.bind in onCreate. They are package-visible so
     * the binder can assign them and FacebookLoginCallback can reach the toolbar title.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.edt_fullName)
    EditText edtFullName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_pass)
    EditText edtConfirmPass;
    @BindView(R.id.edt_contact_num)
    EditText edtContactNum;
    @BindView(R.id.checkbox_terms_condi_sign_up)
    CheckBox checkboxTermsCondiSignUp;
    @BindView(R.id.rBtn_male)
    RadioButton rBtnMale;
    @BindView(R.id.rBtn_female)
    RadioButton rBtnFemale;
    @BindView(R.id.tv_terms_and_cond)
    TextView tvTermsAndCond;
    @BindView(R.id.ccp_signUp)
    CountryCodePicker ccp;
    /**
     * Holds the raw typed number after signUpProcess reads it, and then the country-code-prefixed
     * number sent to the server.
     */
    private String phoneNum;


    //Facebook Login
    private CallbackManager mCallbackManager;
    /**
     * Looked up only when a Facebook login starts, not when the other views are bound.
     */
    LoginButton loginButton;


    //google Login
    private static final int RC_SIGN_IN = 9001;

    /**
     * Set in onCreate through googleLoginInitialization; googleLogin does nothing while this is
     * still null.
     */
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must come before initialization, because initialization writes to the bound
        // toolbar and terms views.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.signUp));
        // Lets link spans inside the terms text respond to taps.
        tvTermsAndCond.setMovementMethod(LinkMovementMethod.getInstance());

        googleLoginInitialization();


    }

    // Clickable span over part of the terms message
    private void setTermsAndCondText() {
        SpannableString termsText = new SpannableString(getString(R.string.terms_cond_msg));
        termsText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CommonUtil.openWebUrl(Constant.TERMS_COND_URL, SignUpActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
            }
        }, 12, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Single handler for five views, dispatched by view id. Both social buttons check connectivity
     * first; if offline, they show a snackbar anchored on the tapped view instead.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.tv_sign_up, R.id.tv_signup_loginHear, R.id.card_loginFb, R.id.card_loginGoogle})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_toolbar_back:
                finish();
                break;

            case R.id.tv_sign_up:
                signUpProcess();
                break;

            case R.id.tv_signup_loginHear:
                // Opens the login screen and removes this one from the back stack.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;

            case R.id.card_loginFb:
                if (CommonUtil.isOnline(this)) {
                    authWithFacebook();
                } else {
                    CommonUtil.snackBarToast(view, getString(R.string.internet_conn_lost_title));
                }
                break;

            case R.id.card_loginGoogle:
                if (CommonUtil.isOnline(this)) {
                    googleLogin();
                } else {
                    CommonUtil.snackBarToast(view, getString(R.string.internet_conn_lost_title));
                }
                break;
        }
    }

    /**
     * The number is read before validation, so phoneNum is refreshed even when validation fails.
     * The country code is prefixed only after every check passes.
     */
    private void signUpProcess() {
        phoneNum = ValidateText.getText(edtContactNum);
        if (checkValidation()) {
            String email = ValidateText.getText(edtEmail);
            String pass = ValidateText.getText(edtPassword);
            String fullName = ValidateText.getText(edtFullName);
            // Gender code is 2 for female and 1 otherwise, so with neither radio button checked
            // the value sent is 1.
            int gender = rBtnFemale.isChecked() ? 2 : 1;
            // For example, a picker set to +44 and a typed "12 345" give "+4412 345";
            // signUpApiCall later passes this through CommonUtil.removeAllSpaces.
            phoneNum = ccp.getSelectedCountryCodeWithPlus() + phoneNum;


            signUpApiCall(email, pass, fullName, phoneNum, gender);

        }
    }


    /**
     * Creates a fresh CallbackManager on every attempt, so onActivityResult forwards results to
     * the current one. Any existing Facebook session is logged out before the new login with the
     * email permission starts.
     */
    private void authWithFacebook() {
        Log.d(TAG, "authWithFacebook: ");

        loginButton = findViewById(R.id.buttonFacebookLogin);
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();

        if (loginManager != null) {
            loginManager.logOut();
            loginManager.logInWithReadPermissions(this, Arrays.asList("email"));
            loginButton.setReadPermissions(Arrays.asList("email"));

            // FacebookLoginCallback gets the result once onActivityResult passes it to
            // mCallbackManager.
            loginButton.registerCallback(mCallbackManager, new FacebookLoginCallback(SignUpActivity.this));
        }

    }


    /**
     * A null account does nothing. Google accounts go through the same social login endpoint as
     * Facebook, with a null password; the photo URL is only logged.
     */
    private void authWithGoogle(GoogleSignInAccount account) {
        if (account != null) {

            String name = account.getDisplayName();
            String email = account.getEmail();

            String id = account.getId();
            Uri img = account.getPhotoUrl();
            loginApiCall(Constant.LOGIN_TYPE_GOOGLE, email, null, name, id);


            Log.d(TAG, "authWithGoogle:email " + email);
            Log.d(TAG, "authWithGoogle:id " + id);
            Log.d(TAG, "authWithGoogle:img " + img);

        }
    }


    private void googleLoginInitialization() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Signs out of the previous Google account before launching the sign-in intent; the result
     * comes back to onActivityResult under RC_SIGN_IN.
     */
    private void googleLogin() {
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }


    /**
     * Results from both providers arrive here. The Facebook manager exists only after a Facebook
     * attempt, so before that no result is forwarded to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + " ," + resultCode);

        // Pass the activity result back to the Facebook SDK
        if (mCallbackManager != null && data != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }


        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when sign-in did not produce an account. That case is
            // only logged, and the user sees no message.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                authWithGoogle(account);

            } catch (ApiException e) {
                Log.w(TAG, "Google sign in failed", e);
            }
        }


    }


    /**
     * Checks the fields in screen order and stops at the first failure, so each tap flags only one
     * problem. The two-argument getText calls pass a field-specific message string along with the
     * field.
     */
    private boolean checkValidation() {
        if (TextUtils.isEmpty(ValidateText.getText(edtFullName, getString(R.string.enterFullName)))) {
            return false;
        }

        if (!ValidateText.isValidEmail(edtEmail)) {
            return false;
        }


        if (TextUtils.isEmpty(ValidateText.getText(edtPassword, getString(R.string.enterPassword)))) {
            return false;
        }

        if (TextUtils.isEmpty(ValidateText.getText(edtConfirmPass, getString(R.string.confirmYourPassword)))) {
            return false;
        }

        // Exact, case-sensitive comparison, reached only when both password fields are non-empty.
        if (!ValidateText.getText(edtPassword).equals(ValidateText.getText(edtConfirmPass))) {
            edtConfirmPass.setError(getString(R.string.passwordNotMatch));
            return false;
        }

        // Checked last, so the terms prompt appears only once every field is valid.
        if (!checkboxTermsCondiSignUp.isChecked()) {
            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.agreeTermsConditions));
            return false;
        }

        return true;
    }


    /**
     * Package-visible and shared by FacebookLoginCallback and authWithGoogle. Social logins pass a
     * null password and null for the argument after socialId. Device, language, country and
     * currency come from Constant and the stored preferences. The overlay is shown before the
     * request is queued and hidden in every callback branch.
     */
    final void loginApiCall(String socialType, String email, String userPassword, String userName, String socialId) {
        String fireBaseToken = MyApp.appPref.getFireBaseToken();
        // SOCIAL LOGIN from SignUp screen apiCall
        Log.d(TAG, "loginApiCall: " + socialType + "," + fireBaseToken + "," + email + "," + userPassword
                + "," + userName + "," + socialId + ",");

        Call<AuthModel> call = ApiClient.getApiInterface().login(
                socialType, fireBaseToken, email, userPassword,
                userName, socialId, null, Constant.LOGIN_DEVICE
                , MyApp.appPref.getLanguageCode(), MyApp.appPref.getCountryCode(), MyApp.appPref.getSelectedCurrency());
        showProgress(true, null);
        call.enqueue(new retrofit2.Callback<AuthModel>() {
            @Override
            public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                if (response.isSuccessful()) {
                    AuthModel authModel = response.body();
                    if (authModel != null) {
                        showProgress(false, null);
                        // A non-null body is handed to CommonUtil.authModelResponse with this
                        // activity and the toolbar view as its snackbar anchor.
                        CommonUtil.authModelResponse(SignUpActivity.this, tvToolbarTitle, authModel, false,
                                false, null);
                    } else {
                        showProgress(false, getResources().getString(R.string.api_Server_error));
                    }
                } else {
                    showProgress(false, getResources().getString(R.string.api_Server_error));
                }

                Log.d(TAG, "onResponse: " + response);
            }

            @Override
            public void onFailure(Call<AuthModel> call, Throwable t) {
                showProgress(false, getResources().getString(R.string.api_fail_error));
                Log.d(TAG, "onFailure: " + t.toString());
            }
        });

    }


    /**
     * Unlike loginApiCall, this shows the overlay before building the request. When no Firebase
     * token has been stored, one is read from FirebaseInstanceId instead.
     */
    private void signUpApiCall(String email, String userPassword, String userName, String phoneNum, int gender) {
        showProgress(true, null);
        String fireBaseToken = MyApp.appPref.getFireBaseToken();
        if (TextUtils.isEmpty(fireBaseToken)) {
            fireBaseToken = FirebaseInstanceId.getInstance().getToken();
        }

        Log.d(TAG, "signUpApiCall: " + " email : " + email
                + " fullName : " + userName + " coNo : " + phoneNum + " fireBaseToken : " + fireBaseToken
                + " gender : " + gender);

        Call<AuthModel> call = ApiClient.getApiInterface().signUp(email, userPassword,
                userName, CommonUtil.removeAllSpaces(phoneNum),
                fireBaseToken, gender, Constant.LOGIN_DEVICE, MyApp.appPref.getLanguageCode(),
                MyApp.appPref.getCountryCode(), MyApp.appPref.getSelectedCurrency());

        call.enqueue(new retrofit2.Callback<AuthModel>() {
            @Override
            public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                Log.d(TAG, "onResponse: signUp======" + response.body());
                if (response.isSuccessful()) {
                    AuthModel mAuthModel = response.body();
                    if (mAuthModel != null) {
                        showProgress(false, null);
                        // An HTTP success can still carry a failing status. Only when
                        // CommonUtil.apiStatus accepts it are the store ID and access token saved,
                        // and that happens before OTPActivity opens with the back stack cleared.
                        if (CommonUtil.apiStatus(SignUpActivity.this, mAuthModel.getStatus(),
                                mAuthModel.getMessage(), false)) {
                            MyApp.appPref.setStoreID(mAuthModel.getStoreId());
                            MyApp.appPref.setAccessToken(mAuthModel.getAccessToken());
                            CommonUtil.openActivityWithClearPreviousActivity(SignUpActivity.this, new OTPActivity());
                        } else {
                            // On a failing status, the server's message is shown and the user
                            // stays on the form.
                            CommonUtil.snackBarToast(tvToolbarTitle, mAuthModel.getMessage());
                        }
                    } else {
                        showProgress(false, getResources().getString(R.string.api_Server_error));
                    }
                } else {
                    showProgress(false, getResources().getString(R.string.api_Server_error));
                }
                Log.d(TAG, "onResponse: " + response);

            }

            @Override
            public void onFailure(Call<AuthModel> call, Throwable t) {
                // On a network or conversion failure, the overlay is hidden and the generic
                // failure message is shown.
                showProgress(false, getResources().getString(R.string.api_fail_error));
            }
        });
    }


    /**
     * The error message is used only when hiding the overlay. A null message hides it silently,
     * which is how successful responses close it.
     */
    private void showProgress(boolean progressVisible, String errorMsg) {
        if (progressVisible) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (errorMsg != null) {
                CommonUtil.snackBarToast(tvToolbarTitle, errorMsg);
            }
        }
    }

}
