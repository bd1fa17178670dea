/*
 * Sends the logout request with the stored store ID and access token, and shows a progress layout
 * while the request is pending. When the server reports success, it hides the progress and calls
 * CommonUtil.logOutFromApp. Any other outcome hides the progress and shows a snackbar with the
 * server's message or a generic failure string. The callback runs asynchronously, so the activity
 * and the layout must still be usable when the response arrives.
 */
package com.zenvenor.foxgrocery.store.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.logout.LogoutPojo;
import com.zenvenor.foxgrocery.store.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallLogOutApiUtil {
    private static final String TAG = "===logoutApi";
    private Activity activity;
    /**
     * Serves as both the loading indicator and the anchor view for the snackbar.
     */
    private RelativeLayout rlProgress;


    public CallLogOutApiUtil(Activity activity, RelativeLayout rlProgress) {
        this.activity = activity;
        this.rlProgress = rlProgress;
    }

    public void callLogOutApi() {
        loadingVisibility(true, "");

        Call<LogoutPojo> logoutPojoCall = ApiClient.getApiInterface().callLogoutApi(MyApp.appPref.getStoreID(), MyApp.appPref.getAccessToken());

        logoutPojoCall.enqueue(new Callback<LogoutPojo>() {
            @Override
            public void onResponse(Call<LogoutPojo> call, Response<LogoutPojo> response) {
                if (response.isSuccessful()) {
                    LogoutPojo responseBody = response.body();
                    if (responseBody != null) {
                        // The message is resolved before the status check, so it is ready to show
                        // if the status is rejected.
                        String msg = CommonUtil.getApiMsg(activity, responseBody.getMessageCode());
                        if (CommonUtil.apiStatus(activity, responseBody.getStatus(), msg, false)) {
                            loadingVisibility(false, "");
                            CommonUtil.logOutFromApp(activity);
                            Log.d(TAG, "onResponse: msg::" + msg);
                        }else {
                            loadingVisibility(false, msg);
                        }
                    } else {
                        // A successful HTTP response with no body is treated like a network
                        // failure.
                        loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                    }
                } else {
                    loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<LogoutPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                loadingVisibility(false, activity.getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * true shows the progress; false hides it, and an empty msg means hide without a snackbar.
     */
    private void loadingVisibility(boolean status, String msg) {
        if (status) {
            rlProgress.setVisibility(View.VISIBLE);
        } else {
            rlProgress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) {
                CommonUtil.snackbarToast(rlProgress, msg);
            }
        }
    }
}
