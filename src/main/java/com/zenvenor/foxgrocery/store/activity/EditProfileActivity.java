/*
 * Lets a store owner view and edit their profile. On create, the name, email, contact number,
 * gender radio buttons and picture are filled from MyApp.appPref. Tapping the change-picture text
 * asks for storage read permission through Dexter, then opens a gallery picker; the picked image
 * becomes a file path, is stored in photoURI and is shown as a preview. Tapping save checks the
 * name and gender, then sends a multipart editProfile request with the store id, access token,
 * service id, name, gender and, when photoURI is set, the image file. On an accepted status, the
 * returned gender, name and image path are written back to appPref, and the form is filled again
 * from there.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.edit_profile.EditProfileModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.ValidateText;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {
    private static final String TAG = "EditProfileActivity";
    @BindView(R.id.edt_editProfile_fullName)
    EditText edtEditProfileFullName;
    @BindView(R.id.edt_editProfile_email)
    EditText edtEditProfileEmail;
    @BindView(R.id.edt_editProfile_contactNo)
    EditText edtEditProfileContactNo;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.iv_editProfilePic)
    ImageView ivEditProfilePic;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rBtn_male)
    RadioButton rBtnMale;
    @BindView(R.id.rBtn_female)
    RadioButton rBtnFemale;
    /**
     * Null until a gallery pick succeeds; once set, every later save attaches the file at its path
     * as profile_image. It is not cleared after an upload, so saving again sends the same file
     * again.
     */
    private Uri photoURI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Binding must come before initialization(), which reads and writes the bound views;
        // before bind, those fields are null.
        ButterKnife.bind(this);
        initialization();
    }

    //set toolbar title and show stored profile data
    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.editProfile));
        setProfileData();
    }

    @OnClick({R.id.btn_editProfile, R.id.iv_toolbar_back, R.id.tv_editProfile_changePic})
    public void onClick(View view) {
        // One handler serves all three clickable ids; the view's id chooses the action.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_editProfile:

                if (checkValidation()) {
                    String name = ValidateText.getText(edtEditProfileFullName);
                    int gender;
                    // Gender is sent as 2 for female and 1 otherwise; checkValidation has already
                    // required one of the two buttons, so 1 here means male. setProfileData reads
                    // the same codes.
                    if (rBtnFemale.isChecked()) {
                        gender = 2;
                    } else {
                        gender = 1;
                    }
                    updateProfileData(name, gender);
                }
                break;

            case R.id.tv_editProfile_changePic:
                requestStoragePermission();
                break;
        }
    }

    private void setProfileData() {
        /* fetch and set profile data */
        String name = MyApp.appPref.getStoreOwnerName();
        String profileImgUrl = MyApp.appPref.getStoreOwnerImage();
        String email = MyApp.appPref.getStoreEmail();
        String mobileNumber = MyApp.appPref.getStoreNumber();
        int gender = MyApp.appPref.getStoreOwnerGender();
        Log.d(TAG, "setProfileData: " + gender);
        edtEditProfileFullName.setText(name);
        edtEditProfileContactNo.setText(mobileNumber);
        edtEditProfileEmail.setText(email);

        // Only codes 1 and 2 check a button. Any other stored value leaves both unchecked, so
        // checkValidation blocks a save until the user picks one.
        if (gender == 1) {
            rBtnMale.setChecked(true);
        } else if (gender == 2) {
            rBtnFemale.setChecked(true);
        }
        /* in case of image path is not empty then load image */
        if (!TextUtils.isEmpty(profileImgUrl)) {
            // resize(500, 0) scales to 500 pixels wide, and the 0 height lets Picasso keep the
            // aspect ratio.
            Picasso.get().load(profileImgUrl).resize(500, 0).into(ivEditProfilePic);
        }
    }

    private boolean checkValidation() {
        // An empty name returns false without a snackbar here; the enterName string is handed to
        // ValidateText.getText for that case.
        String name = ValidateText.getText(edtEditProfileFullName, getString(R.string.enterName));

        if (TextUtils.isEmpty(name)) {
            return false;
        }

        // The gender snackbar is anchored to the female button so it appears with the radio group.
        if (!rBtnMale.isChecked() && !rBtnFemale.isChecked()) {
            CommonUtil.snackBarToast(rBtnFemale, getString(R.string.selectGender));
            return false;
        }
        return true;
    }

    private void updateProfileData(String name, int gender) {
        // The full-screen overlay shown here is hidden on every callback path: an accepted status,
        // a rejected status, a null body, a non-2xx response and a failure.
        showProgress(true, null);
        int storeId = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        int serviceId = MyApp.appPref.getStoreServiceID();
        MultipartBody.Part filePart = null;
        // With no new picture, filePart stays null and only the text parts describe the change.
        if (photoURI != null) {
            File profileFile = new File(photoURI.getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), profileFile);
            filePart = MultipartBody.Part.createFormData("profile_image", profileFile.getName(), requestBody);
        }

        Log.d(TAG, "updateProfileData: " + " storeID : " + storeId +
                " storeServiceID : " + serviceId + " name : "
                + name + " gender : " + gender);

        // Each text value is its own text/plain part, with numbers turned into strings; for
        // example, store id 42 is sent as "42".
        RequestBody storeIdReq = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(storeId));
        RequestBody accessTokenReq = RequestBody.create(MediaType.parse("text/plain"), accessToken);
        RequestBody serviceIdReq = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(serviceId));
        RequestBody nameReq = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody genderReq = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(gender));

        Call<EditProfileModel> callEditProfile = ApiClient.getApiInterface().editProfile(storeIdReq,
                accessTokenReq,
                serviceIdReq, filePart, "", nameReq, genderReq);


        // The request runs in the background, and Retrofit on Android delivers these callbacks on
        // the main thread, so they can update views directly.
        callEditProfile.enqueue(new Callback<EditProfileModel>() {
            @Override
            public void onResponse(Call<EditProfileModel> call, Response<EditProfileModel> response) {

                Log.d(TAG, "onResponse: " + response);
                // isSuccessful means an HTTP 2xx code; any other code only hides the overlay and
                // shows the server-error string.
                if (response.isSuccessful()) {
                    EditProfileModel editProfileModel = response.body();
                    // A 2xx reply with no body hides the overlay and shows no message.
                    if (editProfileModel != null) {
                        int status = editProfileModel.getStatus();
                        String msg = CommonUtil.getApiMsg(EditProfileActivity.this, editProfileModel.getMessageCode());
                        Log.d(TAG, "onResponse: " + editProfileModel.toString());
                        // CommonUtil.apiStatus decides from the status and the message mapped from
                        // getMessageCode whether the update was accepted.
                        if (CommonUtil.apiStatus(EditProfileActivity.this, status, msg, true)) {

                            int gender = editProfileModel.getProviderGender();
                            String name = editProfileModel.getProviderName();
                            String imgPath = editProfileModel.getProviderProfileImage();
                            // Only gender, name and image are stored. Email and number are not
                            // part of this update, so the refill below shows them from their
                            // earlier stored values.
                            MyApp.appPref.setStoreOwnerGender(gender);
                            MyApp.appPref.setStoreOwnerName(name);
                            MyApp.appPref.setStoreOwnerImage(imgPath);

                            // Refilling from appPref loads the image URL the server returned,
                            // replacing the local preview from the gallery pick.
                            setProfileData();
                            CommonUtil.snackBarToast(tvToolbarTitle, "Profile updated successfully");
                        } else {
                            CommonUtil.snackBarToast(tvToolbarTitle, msg);
                        }
                    }
                    showProgress(false, null);
                } else {
                    showProgress(false, getResources().getString(R.string.api_Server_error));
                }

            }

            @Override
            public void onFailure(Call<EditProfileModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // A failure means no HTTP reply arrived at all, for example no network, and gets
                // its own message.
                showProgress(false, getResources().getString(R.string.api_fail_error));
            }
        });

    }


    /**
     * A message is shown only when hiding the overlay and only when msg is non-null; showing the
     * overlay ignores msg.
     */
    private void showProgress(boolean progress, String msg) {
        if (progress) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            /* in case of show message*/
            if (msg != null) {
                CommonUtil.snackBarToast(tvToolbarTitle, msg);
            }
        }
    }

    //select image from gallery
    private void openGallery() {
        // The pick result returns to onActivityResult under Constant.REQUEST_IMAGE.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Set the type to image
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, Constant.REQUEST_IMAGE);
    }

    //photo request permission
    private void requestStoragePermission() {
        // If the permission is granted, the gallery opens. If it is denied, a settings dialog
        // follows. If a rationale is due, the request simply continues.
        Dexter.withActivity(this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        openGallery();
                    }

                    // Every denial, permanent or not, schedules the settings dialog one second
                    // later on a Handler tied to the calling thread's looper.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // navigate user to app settings
                        new Handler().postDelayed(() -> CommonUtil.showSettingsDialog(EditProfileActivity.this, false), 1000);

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing without a rationale dialog lets the system permission prompt
                        // appear again at once.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode);
        // Cancelled picks and other request codes are ignored, so photoURI keeps any earlier pick.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constant.REQUEST_IMAGE) {
                Uri contentURI = data.getData();
                String fileURIPath = getRealPathFromURIPath(contentURI, this);
                File myFile = new File(fileURIPath);
                photoURI = Uri.fromFile(myFile);

                Picasso.get().load(photoURI).resize(500, 0).into(ivEditProfilePic);
                Log.d(TAG, "onActivityResult:file path " + photoURI);
            }
        }
    }

    /**
     * Falls back to the URI's own path when the resolver returns no cursor. Otherwise it reads the
     * DATA column of the first row and closes the cursor; without one, the image is copied.
     */
    private String getRealPathFromURIPath(Uri contentURI, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // getColumnIndex returns -1 when the provider has no DATA column; that case becomes
            // null here and leads to the copy below.
            String result = idx < 0 ? null : cursor.getString(idx);
            cursor.close();
            // A provider that gives no file path has its image copied into the cache.
            if (result == null) {
                try {
                    // Each copy is a new, uniquely named profile*.jpg in the cache directory;
                    // try-with-resources closes both the source and the sink even if readAll
                    // throws.
                    File copy = File.createTempFile("profile", ".jpg", activity.getCacheDir());
                    try (BufferedSource source = Okio.buffer(Okio.source(activity.getContentResolver().openInputStream(contentURI)));
                         Sink sink = Okio.sink(copy)) {
                        source.readAll(sink);
                    }
                    result = copy.getPath();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the copy fails, the URI's own path is used as a last resort, as in the
                    // no-cursor case.
                    result = contentURI.getPath();
                }
            }
            return result;
        }
    }
}
