/*
 * Lets a store user change their password. The old, new and confirm fields are validated on tap,
 * then the old and new values are sent through an asynchronous Retrofit call along with the stored
 * store id and access token. The progress overlay is shown before the request and hidden in every
 * callback branch, with a snackbar reporting success, the server's message or a generic failure. A
 * successful change also empties all three fields.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.ValidateText;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    private static final String TAG = "ChangePasswordActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_oldPassword)
    EditText edtOldPassword;
    @BindView(R.id.edt_newPassword)
    EditText edtNewPassword;
    @BindView(R.id.edt_confirmPassword)
    EditText edtConfirmPassword;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.setting));
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_changePassword})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_changePassword:

                // Validation runs first. Afterwards the two values are read again, this time
                // without prompt strings.
                if (checkValidation()) {

                    String getOldPassword = ValidateText.getText(edtOldPassword);
                    String getNewPassword = ValidateText.getText(edtNewPassword);
                    changePasswordApiCall(getOldPassword, getNewPassword);
                }
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Checks old, new and confirm in that order and stops at the first empty value, so only one
     * field is reported at a time; each field's prompt string goes to ValidateText.getText. Only
     * then are new and confirm compared with exact equals: new "abc1" and confirm "abc2" put
     * passwordNotMatch on the confirm field and return false.
     */
    private boolean checkValidation() {
        String getOldPassword = ValidateText.getText(edtOldPassword, getString(R.string.enterOldPassword));
        if (TextUtils.isEmpty(getOldPassword)) {
            return false;
        }

        String getNewPassword = ValidateText.getText(edtNewPassword, getString(R.string.enterNewPassword));
        if (TextUtils.isEmpty(getNewPassword)) {
            return false;
        }

        String getConfirmPassword = ValidateText.getText(edtConfirmPassword, getString(R.string.confirmYourPassword));
        if (TextUtils.isEmpty(getConfirmPassword)) {
            return false;
        }

        if (!getNewPassword.equals(getConfirmPassword)) {
            edtConfirmPassword.setError(getString(R.string.passwordNotMatch));
            return false;
        }

        return true;
    }

    private void changePasswordApiCall(String oldPassword, String newPassword) {

        // The store id and token are read from the shared app preferences each time a request is
        // made.
        int storeId = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();

        showProgress(true, null);
        Log.d(TAG, "changePasswordApiCall:  storeID : " + storeId);
        Call<JsonObject> call = ApiClient.getApiInterface().changePassword(storeId, accessToken, oldPassword, newPassword);
        // The request runs asynchronously, and its callbacks update views directly; Retrofit on
        // Android delivers them on the main thread.
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body();
                    if (jsonObject != null) {

                        // The body must carry status and message. If message_code is present, the
                        // text from CommonUtil.getApiMsg replaces the server's message.
                        int status = jsonObject.get("status").getAsInt();

                        String message = jsonObject.get("message").getAsString();

                        if (jsonObject.get("message_code") != null) {
                            int messageCode = jsonObject.get("message_code").getAsInt();
                            message = CommonUtil.getApiMsg(getApplicationContext(), messageCode);
                        }

                        // CommonUtil.apiStatus decides success from status and message. On
                        // success, the fixed pass_change_success_msg is shown instead of the
                        // server's text.
                        boolean isSuccess = CommonUtil.apiStatus(ChangePasswordActivity.this, status, message, true);
                        if (isSuccess) {
                            clearData();
                            showProgress(false, getString(R.string.pass_change_success_msg));
                        } else {
                            showProgress(false, message);
                        }

                    } else {
                        // An empty body, a non-2xx response and a network failure all end in the
                        // same api_fail_msg snackbar.
                        showProgress(false, getResources().getString(R.string.api_fail_msg));
                    }
                } else {
                    showProgress(false, getResources().getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                showProgress(false, getResources().getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * Only null suppresses the snackbar; an empty string is still passed on. The snackbar is
     * anchored to the toolbar title view.
     */
    private void showProgress(boolean show, String msg) {
        if (show) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (msg != null) {
                CommonUtil.snackBarToast(tvToolbarTitle, msg);
            }
        }
    }

    /**
     * Called only after a successful change, so a failed attempt keeps the typed values for a
     * retry.
     */
    private void clearData() {
        edtOldPassword.setText("");
        edtNewPassword.setText("");
        edtConfirmPassword.setText("");
    }

}
