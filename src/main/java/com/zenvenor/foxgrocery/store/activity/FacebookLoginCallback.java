/*
 * Receives the outcome of a Facebook login started from SignUpActivity. On success it asks the
 * Graph API for the user's id, name and email. When id and name are both present, it hands them to
 * SignUpActivity.loginApiCall as a Facebook social login, and email may be null. Cancellation is
 * only logged, and an error shows a snackbar on the activity's toolbar title.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;

import org.json.JSONException;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    /**
     * Owning activity, used for its loginApiCall method and for its bound toolbar title view,
     * which anchors the error snackbar.
     */
    final SignUpActivity signUpActivity;

    FacebookLoginCallback(SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {

        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> {
                    // A null response skips everything, so no login call is made.
                    if (response != null) {
                        Log.d("===signUpActivity", "onCompleted:facebook json response==> " + response);

                        // Each field is read in its own try block, so a missing email does not
                        // discard an id and name that did arrive.
                        String email = null;
                        try {
                            email = object.getString("email");
                        } catch (JSONException e) {
                            Log.d("===signUpActivity", "JSONException: " + e.toString());
                        }
                        String id = null;
                        try {
                            id = object.getString("id");
                        } catch (JSONException e) {
                            Log.d("===signUpActivity", "JSONException: " + e.toString());
                        }

                        String name = null;
                        try {
                            name = object.getString("name");
                        } catch (JSONException e) {
                            Log.d("===signUpActivity", "JSONException: " + e.toString());
                        }


                        // Id and name are required but email is not; the password argument is null
                        // for a social login.
                        if (id != null && name != null) {
                            signUpActivity.loginApiCall(Constant.LOGIN_TYPE_FACEBOOK, email, null, name, id);
                        }


                    }
                });

        // Limits the me request to the three fields parsed above. executeAsync delivers the result
        // to the lambda later, after onSuccess has returned.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();

        Log.d("===signUpActivity", "facebook:onSuccess:" + loginResult);
    }

    @Override
    public void onCancel() {
        Log.d("===signUpActivity", "facebook:onCancel");
    }

    @Override
    public void onError(FacebookException e) {
        Log.d("===signUpActivity", "facebook:onError", e);

        CommonUtil.snackBarToast(signUpActivity.tvToolbarTitle, "FaceBook Login Error");
    }

}
