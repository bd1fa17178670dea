/*
 * Runs a two-step password reset for a store account through two modal dialogs that the
 * constructor builds once. The first dialog sends the country code and phone number to the
 * forgot-password request endpoint. On success it keeps the returned store id, closes itself and
 * opens the second dialog. The second dialog collects an OTP and a new password typed twice,
 * checks them locally, sends them with the store id, saves the returned session and profile data
 * to preferences and opens MainActivity. Callers construct the class and then call
 * showReqForgotPassDialog, and the two steps share storeId.
 */
package com.zenvenor.foxgrocery.store.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.models.forgotChangePass.ForgotChangePassPojo;
import com.zenvenor.foxgrocery.store.models.forgotPassReq.ForgotPassReqPojo;
import com.zenvenor.foxgrocery.store.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewForgotPasswordUtil {

    /**
     * Root view of the request dialog, used as the anchor for that dialog's snackbars.
     */
    private View reqPasswordView;
    /**
     * Root view of the change-password dialog, used as the anchor for its snackbars.
     */
    private View reqChangePwdView;
    private Activity activity;
    private final static String TAG = "===forgotPass";
    TextInputEditText edtEnterNum;
    ConstraintLayout clMain;
    CountryCodePicker ccp;
    private ProgressBar progressForgotPass;
    private AlertDialog dialogReq;
    private AlertDialog dialogChangePass;
    private String newPass;
    private String confPass;
    private String otp;
    /**
     * Set from the request response and sent with the change call; it stays 0 until a request
     * succeeds.
     */
    private int storeId;
    private ProgressBar progressBarChangePass;
    TextInputEditText tiedtEditChangePassConfirm;
    TextInputEditText tiedtEditChangePassNew;
    TextInputEditText tiedtEditChangePassOtp;
    /**
     * Full-screen overlay passed in by the caller and toggled only by loadingVisibility.
     */
    private RelativeLayout rlProgressbarFull;

    /**
     * Both dialogs are built here, before any button can be pressed, because a successful request
     * shows dialogChangePass directly.
     */
    public NewForgotPasswordUtil(Activity activity, RelativeLayout rlProgressbarFull) {
        this.activity = activity;
        this.rlProgressbarFull = rlProgressbarFull;
        createReqForgotPass();
        createForgotChangePass();
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it; the views it looks up are
     * kept in fields for the API callback to use.
     */
    private void createReqForgotPass() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        View convertView = LayoutInflater.from(activity).inflate(R.layout.dialog_req_forgot_password, null);
        alertDialog.setCancelable(false);
        reqPasswordView = convertView;
        edtEnterNum = convertView.findViewById(R.id.edt_enter_num_FP);
        clMain = convertView.findViewById(R.id.cl_main_FP);
        ccp = convertView.findViewById(R.id.ccp_forgot);
        progressForgotPass = convertView.findViewById(R.id.progress_forgotPass);
        progressForgotPass.setVisibility(View.GONE);
        edtEnterNum.setText("");
        // When CommonUtil.isNullEdt returns false, the keyboard is hidden and the request is sent;
        // otherwise the phone field gets an error.
        convertView.findViewById(R.id.tv_simple_dialog_positive).setOnClickListener(v -> {
            if (!CommonUtil.isNullEdt(edtEnterNum, activity.getString(R.string.enter_phone_num))) {
                CommonUtil.hideKeyboard(activity);
                callForgotPassReqApi();
            } else {
                edtEnterNum.setError(activity.getString(R.string.enter_phone_num));
            }
        });
        // Clears the spinner and the number so the dialog starts empty when shown again.
        convertView.findViewById(R.id.tv_simple_dialog_negative).setOnClickListener(v -> {
            progressForgotPass.setVisibility(View.GONE);
            edtEnterNum.setText("");
            dialogReq.dismiss();
        });
        alertDialog.setView(convertView);
        dialogReq = alertDialog.create();
        dialogReq.setTitle(activity.getString(R.string.forgot_pass));
    }

    /**
     * Passing true shows the spinner; passing false hides it and shows a snackbar only for a
     * non-empty message, so an empty string ends loading silently.
     */
    private void dialogForgotPwdSnackBar(boolean type, View v, String msg) {
        if (type) {
            progressForgotPass.setVisibility(View.VISIBLE);
        } else {
            progressForgotPass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) {
                CommonUtil.snackbarToast(v, msg);
            }
        }
    }

    /**
     * Same contract as dialogForgotPwdSnackBar, but for the change-password dialog's spinner.
     */
    private void dialogForgotChangePwdSnackBar(boolean type, View v, String msg) {
        if (type) {
            progressBarChangePass.setVisibility(View.VISIBLE);
        } else {
            progressBarChangePass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) {
                CommonUtil.snackbarToast(v, msg);
            }
        }
    }

    public void showReqForgotPassDialog() {
        dialogReq.show();
    }

    /**
     * Offline, only a snackbar on clMain appears and no spinner is shown. Online, the number is
     * prefixed with the picker's code, for example "+91" and "9876543210" give "+919876543210".
     */
    private void callForgotPassReqApi() {
        if (CommonUtil.isOnline(activity)) {
            dialogForgotPwdSnackBar(true, reqPasswordView, "");
            String fullCode = ccp.getSelectedCountryCodeWithPlus() + edtEnterNum.getText().toString();

            ApiClient.getApiInterface().callForgotPassReqApi(fullCode).enqueue(new Callback<ForgotPassReqPojo>() {
                @Override
                public void onResponse(Call<ForgotPassReqPojo> call, Response<ForgotPassReqPojo> response) {
                    // Each non-success path ends with the spinner hidden and a message: a failed
                    // HTTP status or empty body gives the generic failure text, and a false API
                    // status gives the server's message.
                    if (response.isSuccessful()) {
                        ForgotPassReqPojo reqPojo = response.body();
                        if (reqPojo != null) {
                            Log.d(TAG, "onResponse: ==req===" + response.body().toString());
                            String apiMsg = CommonUtil.getApiMsg(activity, reqPojo.getMessageCode());
                            if (CommonUtil.apiStatus(activity, reqPojo.getStatus(), apiMsg, false)) {
                                Log.d(TAG, "onResponse: userId req=====::" + reqPojo.getStoreId());
                                // storeId must be saved before switching dialogs, because
                                // callForgotChangePass reads it later. The number is cleared, the
                                // request dialog is dismissed, and then the second dialog is
                                // shown.
                                storeId = reqPojo.getStoreId();
                                dialogForgotPwdSnackBar(false, reqPasswordView, "");
                                edtEnterNum.setText("");
                                dialogReq.dismiss();
                                dialogChangePass.show();
                            } else {
                                dialogForgotPwdSnackBar(false, reqPasswordView, apiMsg);
                            }
                        } else {
                            dialogForgotPwdSnackBar(false, reqPasswordView, activity.getString(R.string.api_fail_msg));
                        }
                    } else {
                        dialogForgotPwdSnackBar(false, reqPasswordView, activity.getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<ForgotPassReqPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: reqApi===" + t.getMessage());
                    dialogForgotPwdSnackBar(false, reqPasswordView, activity.getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtil.snackbarToast(clMain, activity.getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * When isLoading is true, the full-screen overlay is shown. When false, it is hidden and a toast
     * appears only for a non-empty message.
     */
    private void loadingVisibility(boolean isLoading, String msg) {
        if (isLoading) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg))
                CommonUtil.showToast(activity, msg);
        }
    }

    /**
     * Builds the OTP and new-password dialog and keeps its three input fields and spinner in
     * fields for validation and the API call.
     */
    private void createForgotChangePass() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        dialogChangePass = alertDialog.create();
        dialogChangePass.setTitle(activity.getString(R.string.set_new_pass));
        View convertView = LayoutInflater.from(activity).inflate(R.layout.dialog_change_password, null);
        progressBarChangePass = convertView.findViewById(R.id.progress_changePass);
        reqChangePwdView = convertView;
        tiedtEditChangePassOtp = convertView.findViewById(R.id.tiedt_editChangePass_otp);
        tiedtEditChangePassNew = convertView.findViewById(R.id.tiedt_editChangePass_new);
        tiedtEditChangePassConfirm = convertView.findViewById(R.id.tiedt_editChangePass_confirm);
        // The inputs are copied into fields first, because isDoneAllFields and
        // callForgotChangePass read those fields rather than the views.
        convertView.findViewById(R.id.tv_simple_dialog_positive).setOnClickListener(v -> {
            otp = tiedtEditChangePassOtp.getText().toString();
            newPass = tiedtEditChangePassNew.getText().toString();
            confPass = tiedtEditChangePassConfirm.getText().toString();
            if (isDoneAllFields()) {
                callForgotChangePass();
            }
        });
        // Resets the request dialog's spinner and number field; the OTP and password fields of
        // this dialog keep their text.
        convertView.findViewById(R.id.tv_simple_dialog_negative).setOnClickListener(v -> {
            progressForgotPass.setVisibility(View.GONE);
            edtEnterNum.setText("");
            dialogChangePass.dismiss();
        });
        alertDialog.setView(convertView);
        dialogChangePass = alertDialog.create();
        dialogChangePass.setTitle(activity.getString(R.string.set_new_pass));
    }

    /**
     * Sends storeId, otp, newPass and Constant.LOGIN_DEVICE to the change endpoint; offline it
     * shows a toast instead of a snackbar.
     */
    private void callForgotChangePass() {

        if (CommonUtil.isOnline(activity)) {
            dialogForgotChangePwdSnackBar(true, reqChangePwdView, "");
            Log.d(TAG, "callForgotChangePass: uId::" + storeId);
            ApiClient.getApiInterface().callForgotChangePass(storeId, otp, newPass, Constant.LOGIN_DEVICE).enqueue(new Callback<ForgotChangePassPojo>() {
                @Override
                public void onResponse(Call<ForgotChangePassPojo> call, Response<ForgotChangePassPojo> response) {
                    if (response.isSuccessful()) {
                        ForgotChangePassPojo forgotChangePass = response.body();
                        if (forgotChangePass != null) {
                            Log.d(TAG, "onResponse: change=== ===" + response.body().toString());
                            String apiMsg = CommonUtil.getApiMsg(activity, forgotChangePass.getMessageCode());
                            if (CommonUtil.apiStatus(activity, forgotChangePass.getStatus(), apiMsg, false)) {
                                // Preferences are written before the spinner is hidden and
                                // MainActivity is opened with earlier activities cleared.
                                storeDataInPref(forgotChangePass);
                                dialogForgotChangePwdSnackBar(false, reqChangePwdView, "");
                                CommonUtil.openActivityWithClearPreviousActivity(activity, new MainActivity());
                            } else {
                                dialogForgotChangePwdSnackBar(false, reqChangePwdView, apiMsg);
                            }
                        } else {
                            dialogForgotChangePwdSnackBar(false, reqChangePwdView, activity.getString(R.string.api_fail_msg));
                        }
                    } else {
                        dialogForgotChangePwdSnackBar(false, reqChangePwdView, activity.getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<ForgotChangePassPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: forgotChangePass::" + t.getMessage());
                    dialogForgotChangePwdSnackBar(false, reqChangePwdView, activity.getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtil.showToast(activity, activity.getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Copies thirteen values from the response into MyApp.appPref, including the store id, access
     * token, store details and owner details.
     */
    private void storeDataInPref(ForgotChangePassPojo forgotChangePass) {
        MyApp.appPref.setStoreID(forgotChangePass.getStoreId());
        MyApp.appPref.setAccessToken(forgotChangePass.getAccessToken());
        MyApp.appPref.setStoreServiceID(forgotChangePass.getStoreServiceId());
        MyApp.appPref.setStoreServiceCatName(forgotChangePass.getServiceCategoryName());
        MyApp.appPref.setStoreImage(forgotChangePass.getStoreBanner());
        MyApp.appPref.setStoreName(forgotChangePass.getStoreName());
        MyApp.appPref.setStoreEmail(forgotChangePass.getEmail());
        MyApp.appPref.setStoreNumber(forgotChangePass.getContactNumber());
        MyApp.appPref.setStoreServiceCurrentStatus(forgotChangePass.getServiceCurrentStatus());
        MyApp.appPref.setLoginType(forgotChangePass.getLoginType());
        MyApp.appPref.setStoreOwnerName(forgotChangePass.getProviderName());
        MyApp.appPref.setStoreOwnerImage(forgotChangePass.getProviderProfileImage());
        MyApp.appPref.setStoreOwnerGender(forgotChangePass.getProviderGender());
    }

    /**
     * Checks in order OTP, new password, confirm password, then equality, and stops at the first
     * failure so only one error shows. For example, "abc1" and "abc2" pass the three emptiness
     * checks, fail the equals check, show a snackbar and return false.
     */
    private boolean isDoneAllFields() {
        if (TextUtils.isEmpty(otp)) {
            tiedtEditChangePassOtp.setError(activity.getString(R.string.enter_old_pass));
            return false;
        } else if (TextUtils.isEmpty(newPass)) {
            tiedtEditChangePassNew.setError(activity.getString(R.string.enter_new_pass));
            return false;
        } else if (TextUtils.isEmpty(confPass)) {
            tiedtEditChangePassConfirm.setError(activity.getString(R.string.enter_conf_pass));
            return false;
        } else if (!newPass.equals(confPass)) {
            // A mismatch is shown as a snackbar anchored on the progress bar rather than as an
            // error on a field.
            dialogForgotChangePwdSnackBar(false, progressBarChangePass, activity.getString(R.string.pass_not_match));
            return false;
        }
        return true;
    }
}
