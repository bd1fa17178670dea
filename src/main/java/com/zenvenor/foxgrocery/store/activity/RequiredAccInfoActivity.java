/*
 * Collects the email and contact number an account needs, pre-filling and locking any value passed
 * in the launching intent, and submits both to the server. onCreate binds the views and runs
 * initUI, which sets the title, reads the extras into email and contactNum, then fills the fields.
 * That order matters because setData reads those two fields. Submit sends the field texts with the
 * saved store ID and access token only when checkValidation passes. The reply goes to
 * CommonUtil.authModelResponse, and showProgress reports errors in a snackbar.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenvenor.foxgrocery.store.models.Authentication.AuthModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.ValidateText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequiredAccInfoActivity extends AppCompatActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_email_req_info)
    EditText edtEmailReqInfo;
    @BindView(R.id.edt_contact_num_req_info)
    EditText edtContactNumReqInfo;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    /**
     * Both stay null when the intent has no extras or lacks the key, and setData then leaves that
     * field empty and editable.
     */
    private String email;
    private String contactNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_required_information);
        ButterKnife.bind(this);
        initUI();

    }

    private void initUI() {
        // set toolbar title
        setToolbarData();
        // get intent data
        getIntentData();
        // set data in ui
        setData();

    }

    /**
     * set data in fields
     */
    private void setData() {
        if (!TextUtils.isEmpty(email)) {
            edtEmailReqInfo.setText(email);
            // A value that came in is shown but made unfocusable and unclickable, so the user
            // cannot change it; it is still read and sent on submit.
            edtEmailReqInfo.setFocusable(false);
            edtEmailReqInfo.setClickable(false);
        }
        if (!TextUtils.isEmpty(contactNum)) {
            edtContactNumReqInfo.setText(contactNum);
            edtContactNumReqInfo.setFocusable(false);
            edtContactNumReqInfo.setClickable(false);
        }
    }

    /**
     * get intent data
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Bundle.getString returns null for an absent key, which setData treats as no
                // value.
                email = bundle.getString(Constant.KEY_EMAIL);
                contactNum = bundle.getString(Constant.KEY_CONTACT_NUMBER);
            }
        }
    }

    /**
     * set activity toolbar
     */
    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.requiredInformation));
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_submit_req_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_submit_req_info:
                // Field texts are read only after validation passes; a failed check sends nothing.
                if (checkValidation()) {
                    String emailAddress = ValidateText.getText(edtEmailReqInfo);
                    String contactNumber = ValidateText.getText(edtContactNumReqInfo);
                    callRequiredFieldApi(emailAddress, contactNumber);
                }
                break;
        }
    }

    /**
     * call social required api
     */
    private void callRequiredFieldApi(String emailAddress, String contactNumber) {
        // The overlay stays up until one of the callbacks hides it.
        showProgress(true, null);
        int storeID = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        Call<AuthModel> socialRequiredCall = ApiClient.getApiInterface().socialRequiredField(storeID, accessToken, emailAddress, contactNumber);
        socialRequiredCall.enqueue(new Callback<AuthModel>() {
            @Override
            public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                if (response.isSuccessful()) {
                    AuthModel authModel = response.body();
                    if (authModel != null) {
                        // Only a non-null 2xx body is handed on; the spinner is hidden after
                        // authModelResponse returns.
                        CommonUtil.authModelResponse(RequiredAccInfoActivity.this, tvToolbarTitle, authModel,
                                false, false, null);
                    }
                    showProgress(false, null);
                } else {
                    // Non-2xx replies and transport failures both surface through showProgress as
                    // a snackbar anchored on the toolbar title.
                    showProgress(false, getResources().getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<AuthModel> call, Throwable t) {
                showProgress(false, getResources().getString(R.string.api_fail_error));
            }
        });
    }

    /**
     * show and hide progress
     *
     * @param isShow          boolean
     * @param apiErrorMessage String
     */
    private void showProgress(boolean isShow, String apiErrorMessage) {
        if (isShow) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (apiErrorMessage != null) {
                CommonUtil.snackBarToast(tvToolbarTitle, apiErrorMessage);
            }
        }
    }

    /**
     * check email address is valid and contact number is not empty
     *
     * @return isValid
     */
    private boolean checkValidation() {
        // Email is checked first, and the contact number only when the email passed, so an invalid
        // email skips the number check.
        boolean isValid = ValidateText.isValidEmail(edtEmailReqInfo);
        if (isValid) {
            CharSequence contactNumber = ValidateText.getText(edtContactNumReqInfo, "Enter Contact Number");
            // An empty contact number fails validation; e.g. a valid email with a blank number
            // returns false.
            if (TextUtils.isEmpty(contactNumber)) {
                isValid = false;
            }
        }
        return isValid;
    }
}
