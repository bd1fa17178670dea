/*
 * Shows the splash screen with an animated progress image and the version text, then decides where
 * to go next. When the device is online it requests a Firebase instance token in the background,
 * and then either asks the server for the logged-in store's status or opens the login and sign-up
 * screen after two seconds. When offline it shows a non-cancelable dialog whose retry button
 * reruns the same checks and whose cancel button closes the activity. Server and network errors
 * appear as snack bar messages anchored to the version text view.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.custom_view.SimpleDialog;
import com.zenvenor.foxgrocery.store.models.Authentication.AuthModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    SimpleDialog simpleDialog;
    
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @BindView(R.id.iv_progress_splash)
    ImageView ivProgressSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        simpleDialog = new SimpleDialog(this);

        CommonUtil.setVersionCodeAndName(tvVersionName);
        initialization();
    }

    private void initialization() {
        Glide.with(this).load(R.drawable.gif_pro).into(ivProgressSplash);
        Test.printHashKey(this);
        if (CommonUtil.isOnline(this)) {
            getFirebaseToken();
            // The token request is not awaited, so the status check or the delayed login screen
            // can start before the token is saved. The Handler in the else branch posts to this
            // thread's looper, here the main thread.
            if (MyApp.appPref.isStoreLogin()) checkStoreStatus();
            else new Handler().postDelayed(this::showLoginButton, 2000);
        } else showSimpleDialog();
    }

    private void showSimpleDialog() {
        simpleDialog.setTitle(getString(R.string.connection))
                .setMessage(getString(R.string.noConnection))
                .setNegativeButton(getString(R.string.cancel))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.retry))
                .setButtonClickListener((isPositive, message) -> {
                    if (isPositive) {
                        // The dialog is hidden before the retry; if the device is still offline,
                        // initialization shows it again.
                        simpleDialog.showDialog(false);
                        initialization();
                    } else finish();
                }).showDialog(true);
    }

    private void showLoginButton() {
        CommonUtil.openActivityWithClearPreviousActivity(this, new LogInAndSignUpBtnActivity());
    }

    private void checkStoreStatus() {
        int storeId = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        // The store ID and access token come from saved preferences and are sent as they are.
        Call<AuthModel> call = ApiClient.getApiInterface().checkServiceStatus(storeId, accessToken);

        call.enqueue(new Callback<AuthModel>() {
            @Override
            public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                Log.d(TAG, "onResponse: " + response);
                // A non-2xx response and a 2xx response with an empty body both show the same
                // server error, while onFailure handles only transport failures.
                if (response.isSuccessful()) {
                    AuthModel authModel = response.body();
                    if (authModel != null)
                        CommonUtil.authModelResponse(SplashActivity.this, tvVersionName, authModel, true, false, null);
                    else {
                        showToast(getResources().getString(R.string.api_Server_error));
                    }
                } else {
                    showToast(getResources().getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<AuthModel> call, Throwable t) {
                showToast(getResources().getString(R.string.api_fail_error));
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    private void getFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> {
                    // A failed token request has no listener, so the saved token is left
                    // unchanged.
                    MyApp.appPref.setFireBaseToken(instanceIdResult.getToken());
                });
    }

    private void showToast(String message) {
        CommonUtil.snackBarToast(tvVersionName, message);
    }
}
