/*
 * Runs the OTP screen. The verify tap reads the code, checks connectivity and posts the code with
 * the stored store ID and access token. The resend tap asks the server for a new code using the
 * same two values. Both calls raise the progress overlay before queueing and lower it in every
 * callback branch, with a snackbar for any message. Only a verify reply that apiStatus accepts
 * leaves the screen.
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

import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.resendOtp.ResendOtpPojo;
import com.zenvenor.foxgrocery.store.models.verifyOtp.VerifyOtpPojo;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.ValidateText;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Verifies the store's contact number with the OTP the server sent. A verified store goes back
 * through SplashActivity, whose status check routes it on.
 */
public class OTPActivity extends AppCompatActivity {
    private static final String TAG = "===otpActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.edt_otp)
    EditText edtOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(getString(R.string.verifyOtp));
    }

    /**
     * Offline taps on verify or resend show a snackbar and send nothing.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.tv_verify_otp, R.id.tv_resend_otp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;

            case R.id.tv_verify_otp:
                // The code is read with the enterOtp string. An empty result stops here, and no
                // request is made.
                String otp = ValidateText.getText(edtOtp, getString(R.string.enterOtp));
                if (!TextUtils.isEmpty(otp)) {
                    if (CommonUtil.isOnline(this)) {
                        verifyOtpApiCall(otp);
                    } else {
                        CommonUtil.snackBarToast(view, getString(R.string.internet_conn_lost_title));
                    }
                }
                break;

            case R.id.tv_resend_otp:
                if (CommonUtil.isOnline(this)) {
                    resendOtpApiCall();
                } else {
                    CommonUtil.snackBarToast(view, getString(R.string.internet_conn_lost_title));
                }
                break;
        }
    }

    private void verifyOtpApiCall(String otp) {
        showProgress(true, null);
        Call<VerifyOtpPojo> call = ApiClient.getApiInterface().callVerifyOtpApi(MyApp.appPref.getStoreID(),
                MyApp.appPref.getAccessToken(), otp);
        call.enqueue(new retrofit2.Callback<VerifyOtpPojo>() {
            @Override
            public void onResponse(Call<VerifyOtpPojo> call, Response<VerifyOtpPojo> response) {
                VerifyOtpPojo verifyOtp = response.body();
                // A parsed body is required. A non-2xx status or an empty body gets the generic
                // server-error text instead.
                if (response.isSuccessful() && verifyOtp != null) {
                    String message = CommonUtil.getApiMsg(OTPActivity.this, verifyOtp.getMessageCode());
                    // apiStatus decides the branch. On true, the overlay is hidden silently and
                    // SplashActivity is opened through openActivityWithClearPreviousActivity. On
                    // false, the user stays here and the mapped message is shown.
                    if (CommonUtil.apiStatus(OTPActivity.this, verifyOtp.getStatus(), message, false)) {
                        showProgress(false, null);
                        CommonUtil.openActivityWithClearPreviousActivity(OTPActivity.this, new SplashActivity());
                    } else {
                        showProgress(false, message);
                    }
                } else {
                    showProgress(false, getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                showProgress(false, getString(R.string.api_fail_error));
            }
        });
    }

    /**
     * Asks for a new code for the stored store ID and access token; no OTP text is sent.
     */
    private void resendOtpApiCall() {
        showProgress(true, null);
        Call<ResendOtpPojo> call = ApiClient.getApiInterface().callResendOtpPojo(MyApp.appPref.getStoreID(),
                MyApp.appPref.getAccessToken());
        call.enqueue(new retrofit2.Callback<ResendOtpPojo>() {
            @Override
            public void onResponse(Call<ResendOtpPojo> call, Response<ResendOtpPojo> response) {
                ResendOtpPojo resendOtp = response.body();
                if (response.isSuccessful() && resendOtp != null) {
                    String message = CommonUtil.getApiMsg(OTPActivity.this, resendOtp.getMessageCode());
                    // The status result is not used. The mapped message is shown either way, and
                    // the user stays on this screen.
                    CommonUtil.apiStatus(OTPActivity.this, resendOtp.getStatus(), message, false);
                    showProgress(false, message);
                } else {
                    showProgress(false, getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<ResendOtpPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                showProgress(false, getString(R.string.api_fail_error));
            }
        });
    }

    /**
     * With true, the overlay shows and errorMsg is ignored. With false, the overlay hides and a
     * non-null errorMsg appears as a snackbar on the toolbar title.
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
