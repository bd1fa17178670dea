/*
 * Drives the login screen. onClick sends each tap to a branch. The login and resend branches first
 * check validation and connectivity, then enqueue a Retrofit call. That call's callback hides the
 * full-screen progress overlay and then either hands the reply on or shows an error snackbar. The
 * layout must be set and ButterKnife bound in onCreate before any bound field is touched.
 * MyApp.appPref supplies the token, locale, currency, store ID and access token that the requests
 * send, so it must already exist when a call is built.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.Authentication.AuthModel;
import com.zenvenor.foxgrocery.store.models.BaseModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.NewForgotPasswordUtil;
import com.zenvenor.foxgrocery.store.utils.ValidateText;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Email login. An unverified store gets the verification layout in place of the form, from where
 * the verification link can be sent again.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Log tag for the onFailure messages of both calls.
     */
    private static final String TAG = "===loginActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.sv_login_form)
    ScrollView svLoginForm;
    @BindView(R.id.rl_login_verification)
    RelativeLayout rlLoginVerification;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    private NewForgotPasswordUtil forgotPasswordUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(getString(R.string.login));
    }

    /**
     * One handler serves all five views, and the branch is chosen by the tapped view's id. When
     * offline, login and resend only show a snackbar, so no request is made.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.tv_login, R.id.tv_forgot_password, R.id.tv_sign_up, R.id.tv_resend_verification_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;

            case R.id.tv_login:
                if (checkValidation()) {
                    if (CommonUtil.isOnline(this)) {
                        loginApiCall(ValidateText.getText(edtEmail), ValidateText.getText(edtPassword));
                    } else {
                        CommonUtil.snackBarToast(view, getString(R.string.internet_conn_lost_title));
                    }
                }
                break;

            case R.id.tv_forgot_password:
                // The dialogs are built on first use and kept for later taps.
                if (forgotPasswordUtil == null) {
                    forgotPasswordUtil = new NewForgotPasswordUtil(this, rlProgressbarFull);
                }
                forgotPasswordUtil.showReqForgotPassDialog();
                break;

            case R.id.tv_sign_up:
                startActivity(new Intent(this, SignUpActivity.class));
                // Login is finished after sign-up is started, so going back from sign-up does not
                // return here.
                finish();
                break;

            case R.id.tv_resend_verification_link:
                if (CommonUtil.isOnline(this)) {
                    reSendVerificationLinkApiCall();
                } else {
                    CommonUtil.snackBarToast(view, getString(R.string.internet_conn_lost_title));
                }
                break;
        }
    }

    /**
     * The email is checked first, and an invalid email returns false without the password being
     * looked at. Otherwise the result is true only when the password text, read with the
     * enterPassword string, is non-empty.
     */
    private boolean checkValidation() {
        if (!ValidateText.isValidEmail(edtEmail)) {
            return false;
        }
        return !TextUtils.isEmpty(ValidateText.getText(edtPassword, getString(R.string.enterPassword)));
    }

    private void loginApiCall(String email, String password) {
        // The overlay goes up before the request is queued. Every callback branch takes it down
        // again, so it is not left showing after a reply or a failure.
        showProgress(true, null);
        // Email login sends the type constant, the stored push token, the credentials, three null
        // arguments, the device constant and the stored language, country and currency.
        Call<AuthModel> call = ApiClient.getApiInterface().login(Constant.LOGIN_TYPE_EMAIL,
                MyApp.appPref.getFireBaseToken(), email, password, null, null, null, Constant.LOGIN_DEVICE,
                MyApp.appPref.getLanguageCode(), MyApp.appPref.getCountryCode(), MyApp.appPref.getSelectedCurrency());
        call.enqueue(new retrofit2.Callback<AuthModel>() {
            @Override
            public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                AuthModel authModel = response.body();
                // A non-2xx status and an empty body both end in the generic server-error
                // snackbar. Only a parsed body reaches the auth handling.
                if (response.isSuccessful() && authModel != null) {
                    // The overlay is hidden with no message before the reply is handed on,
                    // together with the login form and the verification layout.
                    showProgress(false, null);
                    CommonUtil.authModelResponse(LoginActivity.this, svLoginForm, authModel, false,
                            true, rlLoginVerification);
                } else {
                    showProgress(false, getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<AuthModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                showProgress(false, getString(R.string.api_fail_error));
            }
        });
    }

    /**
     * Resends the link for whatever store ID and access token AppPref holds at the moment of the
     * tap.
     */
    private void reSendVerificationLinkApiCall() {
        showProgress(true, null);
        Call<BaseModel> call = ApiClient.getApiInterface().reSendVerificationLink(MyApp.appPref.getStoreID(),
                MyApp.appPref.getAccessToken());
        call.enqueue(new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseModel baseModel = response.body();
                if (response.isSuccessful() && baseModel != null) {
                    // The text comes from the reply's message code, not its message field. It is
                    // shown whether or not apiStatus reports success, because apiStatus's result
                    // is not used here.
                    String message = CommonUtil.getApiMsg(LoginActivity.this, baseModel.getMessageCode());
                    CommonUtil.apiStatus(LoginActivity.this, baseModel.getStatus(), message, false);
                    showProgress(false, message);
                } else {
                    showProgress(false, getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                showProgress(false, getString(R.string.api_fail_error));
            }
        });
    }

    /**
     * With true, the overlay shows and errorMsg is ignored. With false, the overlay hides and
     * errorMsg appears as a snackbar on the toolbar title, unless it is null, in which case hiding
     * is silent.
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
