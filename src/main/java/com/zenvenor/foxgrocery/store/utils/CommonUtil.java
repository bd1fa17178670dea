/*
 * Static helpers for an Android store app. They open screens with the back stack cleared and turn
 * numeric server status and message codes into navigation, booleans, order states and localized
 * strings. They also handle small UI and system chores such as snackbars, toasts, hiding the
 * keyboard, checking connectivity, and opening the store page, web links or app settings.
 * authModelResponse is the main path: it resolves the message text with getApiMsg and routes the
 * status through apiStatus. It then saves login data into the shared preference object
 * MyApp.appPref and picks the next screen through serviceStatus and the email and contact checks.
 * Several helpers read or clear MyApp.appPref, so it must be set up before they run; the class
 * itself keeps no state beyond a log tag.
 */
package com.zenvenor.foxgrocery.store.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.activity.ApprovalActivity;
import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.activity.OTPActivity;
import com.zenvenor.foxgrocery.store.activity.RequiredAccInfoActivity;
import com.zenvenor.foxgrocery.store.activity.SelectLanguageAndCurrency;
import com.zenvenor.foxgrocery.store.models.Authentication.AuthModel;

public class CommonUtil {
    private static final String TAG = "===commonUtil";

    /**
     * Shows a long snackbar anchored to the given view; a null view is skipped, so nothing is
     * shown.
     */
    public static void snackBarToast(View view, String message) {
        if (view != null)
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Starts a new instance of the class of goToActivity; the passed object only supplies its
     * class, which is why callers build a throwaway instance such as new OTPActivity(). The three
     * flags together clear the whole task, leaving the new screen as the only one, so back does
     * not return to the caller. presentActivity is not finished explicitly here.
     */
    @SuppressWarnings("SameParameterValue")
    public static void openActivityWithClearPreviousActivity(Activity presentActivity, Activity goToActivity)
    {
        Intent openNewActivity = new Intent(presentActivity, goToActivity.getClass());
        openNewActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        presentActivity.startActivity(openNewActivity);
    }

    /**
     * Clears the stored user data before navigating, so the language and currency screen starts
     * with nothing from the signed-in session. The cleared task also leaves no earlier screen on
     * the back stack.
     */
    public static void logOutFromApp(Activity activity) {
        MyApp.appPref.clearUserData();
        Intent intent = new Intent(activity, SelectLanguageAndCurrency.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the main screen as the only activity in a fresh task. authModelResponse calls it once
     * login data is saved and both email and contact number are present.
     */
    public static void goToMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the approval screen with msg passed under Constant.STATUS_MESSAGE and clears the task.
     * Unlike the other navigation helpers, it also finishes the current activity explicitly.
     */
    public static void goToApprovalActivity(Activity activity, String msg) {
        Log.d(TAG, "goToApprovalActivity: " + msg);
        Intent intent = new Intent(activity, ApprovalActivity.class);
        intent.putExtra(Constant.STATUS_MESSAGE, msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Builds a fixed label: "V" + "1.1" + " " + 1 appends the int as text and yields "V1.1 1".
     */
    public static String getVersionCodeAndName() {
        return "V" + "1.1" + " " + 1;
    }

    /**
     * Maps a server status code to success and performs the navigation for failures. Only 1
     * succeeds. 2 sends the user to OTP verification; 3, 6, 7 and 8 go to the approval screen with
     * message; 4 always logs out; 5 logs out only when isNeedToLogoutOnFail is set. Any other
     * code, such as 0 or 9, returns false with no navigation, and authModelResponse then shows the
     * message in a snackbar.
     */
    public static boolean apiStatus(Activity activity, int status, String message, boolean isNeedToLogoutOnFail) {
        Log.d(TAG, "apiStatus: "+message);
        boolean isSuccess = false;
        switch (status) {
            case 1:
                isSuccess = true;
                break;
            case 2:
                isSuccess = false;
                openActivityWithClearPreviousActivity(activity, new OTPActivity());
                break;
            case 6:
            case 7:
            case 8:
            case 3:
                isSuccess = false;
                Log.d(TAG, "apiStatus: " + message);
                goToApprovalActivity(activity, message);
                break;
            case 4:
                isSuccess = false;
                logOutFromApp(activity);
                break;
            case 5:
                isSuccess = false;
                if (isNeedToLogoutOnFail) {
                    logOutFromApp(activity);
                }
                break;
        }
        return isSuccess;
    }

    /**
     * Checks the store's service status. 1 returns true; 0, 2 and 4 open the approval screen with
     * message and return false. Any other value, such as 3, returns false without navigating.
     * authModelResponse calls it only after apiStatus succeeded and the store is verified.
     */
    public static boolean serviceStatus(Activity activity, int status, String message) {
        boolean isSuccess = false;
        switch (status) {
            case 0:
            case 2:
            case 4:
                isSuccess = false;
                goToApprovalActivity(activity, message);
                break;
            case 1:
                isSuccess = true;
                break;
        }
        return isSuccess;
    }

    /**
     * Converts a numeric order state into OrderStatus. 6, 7 and 8 all become DISPATCHED, and any
     * value outside 1 to 9, for example 0 or 10, keeps the starting value NEW.
     */
    public static OrderStatus checkOrderStatus(int val) {
        OrderStatus orderStatus = OrderStatus.NEW;
        switch (val) {
            case 1:
                orderStatus = OrderStatus.NEW;
                break;
            case 2:
                orderStatus = OrderStatus.ACCEPTED;
                break;
            case 3:
                orderStatus = OrderStatus.REJECTED;
                break;
            case 4:
                orderStatus = OrderStatus.CANCELLED;
                break;
            case 5:
                orderStatus = OrderStatus.PROCESSING;
                break;
            case 6:
            case 7:
            case 8:
                orderStatus = OrderStatus.DISPATCHED;
                break;
            case 9:
                orderStatus = OrderStatus.COMPLETE;
                break;
        }
        return orderStatus;
    }

    /**
     * Handles an auth response from start to finish. If apiStatus fails, the mapped message
     * appears in a snackbar after any navigation apiStatus already started. On success, the store
     * ID and access token are saved before the verification check, so they are kept even for an
     * unverified store. A verified store (getStoreVerified() == 1) then goes through
     * serviceStatus. An unverified store either swaps rootOfView for verificationLayout when
     * isActivity is true, or opens the OTP screen otherwise. body must be non-null, and
     * verificationLayout must be non-null when isActivity is true and the store is unverified.
     */
    public static void authModelResponse(Activity activity, View rootOfView,
                                         AuthModel body, boolean isNeedToLogoutOnFail,
                                         boolean isActivity, RelativeLayout verificationLayout) {
        Log.d(TAG, "authModelResponse: " + body.getMessageCode());
        int status = body.getStatus();
        // The message text comes from the numeric code rather than from the body, so a code with
        // no mapping gives an empty string.
        String message = getApiMsg(activity, body.getMessageCode());
        if (apiStatus(activity, status, message, isNeedToLogoutOnFail)) {
            int serviceStatus = body.getServiceStatus();
            MyApp.appPref.setStoreID(body.getStoreId());
            MyApp.appPref.setAccessToken(body.getAccessToken());
            String serviceMessage = body.getServiceMessage();
            if (body.getStoreVerified() == 1) {
                // Profile fields below are saved only when the service status is 1.
                if (serviceStatus(activity, serviceStatus, serviceMessage)) {
                    String email = body.getEmail();
                    String contactNumber = body.getContactNumber();

                    MyApp.appPref.setStoreServiceID(body.getStoreServiceId());
                    MyApp.appPref.setStoreServiceCatName(body.getServiceCategoryName());
                    MyApp.appPref.setStoreImage(body.getStoreBanner());
                    MyApp.appPref.setStoreName(body.getStoreName());
                    MyApp.appPref.setStoreEmail(email);
                    MyApp.appPref.setStoreNumber(contactNumber);
                    MyApp.appPref.setStoreServiceCurrentStatus(body.getServiceCurrentStatus());
                    MyApp.appPref.setLoginType(body.getLoginType());
                    MyApp.appPref.setStoreOwnerName(body.getProviderName());
                    MyApp.appPref.setStoreOwnerImage(body.getProviderProfileImage());
                    MyApp.appPref.setStoreOwnerGender(body.getProviderGender());

                    // A missing email or contact number routes to the required account info
                    // screen, with the current values passed as extras even when null or empty.
                    // TextUtils.isEmpty treats null and "" alike.
                    if (TextUtils.isEmpty(email) || TextUtils.isEmpty(contactNumber)) {
                        Intent requiredAccInfoActivity = new Intent(activity, RequiredAccInfoActivity.class);
                        requiredAccInfoActivity.putExtra(Constant.KEY_EMAIL, email);
                        requiredAccInfoActivity.putExtra(Constant.KEY_CONTACT_NUMBER, contactNumber);
                        requiredAccInfoActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(requiredAccInfoActivity);
                    } else {
                        goToMainActivity(activity);
                    }
                } else {
                    // Reached when serviceStatus is not 1; for 0, 2 and 4 the approval screen has
                    // already been started. The snackbar shows the API message from getApiMsg.
                    snackBarToast(rootOfView, message);
                }
            } else if (isActivity) {
                // Stays on the same screen: the main content is hidden and the verification layout
                // is shown instead of navigating.
                rootOfView.setVisibility(View.GONE);
                verificationLayout.setVisibility(View.VISIBLE);
            } else {
                // When isActivity is false, an unverified store goes to the OTP screen in a
                // cleared task.
                openActivityWithClearPreviousActivity(activity, new OTPActivity());
            }
        } else {
            snackBarToast(rootOfView, message);
        }
    }

    /**
     * Cancels a posted notification by its id through the application context's
     * NotificationManager. If the service lookup returns null, the call does nothing.
     */
    @SuppressWarnings("SameParameterValue")
    public static void clearNotification(Activity activity, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Opens this app's listing through the market: scheme. When no installed app handles that
     * scheme, ActivityNotFoundException is caught and the same listing opens as a Play Store web
     * page. The package name is read at runtime, so it follows the installed application id.
     */
    public static void rateApp(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, while MULTIPLE_TASK with
        // NEW_DOCUMENT launches it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Returns true only when an active network exists and is connected. A missing
     * ConnectivityManager, no active network, or a NullPointerException all give false.
     */
    public static boolean isOnline(Activity activity) {
        boolean isOnline;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (connMgr != null) {
                networkInfo = connMgr.getActiveNetworkInfo();
            }
            isOnline = (networkInfo != null && networkInfo.isConnected());
        } catch (NullPointerException e) {
            e.printStackTrace();
            isOnline = false;
        }
        return isOnline;
    }

    /**
     * Shows a dialog that cannot be cancelled, so back presses and outside taps do not dismiss it
     * and the user must pick a button. The positive button opens this app's settings page. The
     * negative button closes the dialog and also finishes the activity when isToFinish is true.
     */
    @SuppressWarnings("SameParameterValue")
    public static void showSettingsDialog(final Activity activity, boolean isToFinish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setCancelable(false);
        builder.setMessage("This app needs permission to use feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings(activity);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
            if (isToFinish)
                activity.finish();
        });
        builder.show();

    }

    // navigating user to app settings
    private static void openSettings(Activity activity) {
        // Targets this app's own details page with a package: URI built from the runtime package
        // name. It starts for result with Constant.SETTING_CODE, so the calling activity's
        // onActivityResult can recognise the return from settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, Constant.SETTING_CODE);
    }

    /**
     * Puts the stored currency directly in front of Double.toString of the price, with no space,
     * rounding or formatting. With a stored currency C, 12.5 gives "C12.5" and 10 gives "C10.0".
     */
    public static String getPriceWithCurrency(double priceWithOutCurrency) {
        return MyApp.appPref.getStoreCurrency() + priceWithOutCurrency;
    }

    /**
     * Returns an empty string for a null context. Otherwise 2 maps to card, 3 to wallet, and 1 or
     * any other value, such as 0, to cash, because cash is the starting value.
     */
    public static String getPaymentType(Context context, int paymentType) {
        if (context == null)
            return "";
        String txtPayment = context.getString(R.string.cash);
        switch (paymentType) {
            case 1:
                txtPayment = context.getString(R.string.cash);
                break;
            case 2:
                txtPayment = context.getString(R.string.card);
            break;
            case 3:
                txtPayment = context.getString(R.string.wallet);
                break;
        }
        return txtPayment;
    }

    /**
     * Looks up the localized text for a server message code. Each code from 0 to 97 reads its own
     * string resource, except 86, which shares the resource of 87. Any other code, negative or
     * above 97, returns an empty string, and context must be non-null.
     */
    public static String getApiMsg(Context context, int msgCode) {
        String errorMsg = "";
        switch (msgCode) {
            case 0:
                errorMsg = context.getString(R.string.api_msg_0);
                break;
            case 1:
                errorMsg = context.getString(R.string.api_msg_1);
                break;
            case 2:
                errorMsg = context.getString(R.string.api_msg_2);
                break;
            case 3:
                errorMsg = context.getString(R.string.api_msg_3);
                break;
            case 4:
                errorMsg = context.getString(R.string.api_msg_4);
                break;
            case 5:
                errorMsg = context.getString(R.string.api_msg_5);
                break;
            case 6:
                errorMsg = context.getString(R.string.api_msg_6);
                break;
            case 7:
                errorMsg = context.getString(R.string.api_msg_7);
                break;
            case 8:
                errorMsg = context.getString(R.string.api_msg_8);
                break;
            case 9:
                errorMsg = context.getString(R.string.api_msg_9);
                break;
            case 10:
                errorMsg = context.getString(R.string.api_msg_10);
                break;
            case 11:
                errorMsg = context.getString(R.string.api_msg_11);
                break;
            case 12:
                errorMsg = context.getString(R.string.api_msg_12);
                break;
            case 13:
                errorMsg = context.getString(R.string.api_msg_13);
                break;
            case 14:
                errorMsg = context.getString(R.string.api_msg_14);
                break;
            case 15:
                errorMsg = context.getString(R.string.api_msg_15);
                break;
            case 16:
                errorMsg = context.getString(R.string.api_msg_16);
                break;
            case 17:
                errorMsg = context.getString(R.string.api_msg_17);
                break;
            case 18:
                errorMsg = context.getString(R.string.api_msg_18);
                break;
            case 19:
                errorMsg = context.getString(R.string.api_msg_19);
                break;
            case 20:
                errorMsg = context.getString(R.string.api_msg_20);
                break;
            case 21:
                errorMsg = context.getString(R.string.api_msg_21);
                break;
            case 22:
                errorMsg = context.getString(R.string.api_msg_22);
                break;
            case 23:
                errorMsg = context.getString(R.string.api_msg_23);
                break;
            case 24:
                errorMsg = context.getString(R.string.api_msg_24);
                break;
            case 25:
                errorMsg = context.getString(R.string.api_msg_25);
                break;
            case 26:
                errorMsg = context.getString(R.string.api_msg_26);
                break;
            case 27:
                errorMsg = context.getString(R.string.api_msg_27);
                break;
            case 28:
                errorMsg = context.getString(R.string.api_msg_28);
                break;
            case 29:
                errorMsg = context.getString(R.string.api_msg_29);
                break;
            case 30:
                errorMsg = context.getString(R.string.api_msg_30);
                break;
            case 31:
                errorMsg = context.getString(R.string.api_msg_31);
                break;
            case 32:
                errorMsg = context.getString(R.string.api_msg_32);
                break;
            case 33:
                errorMsg = context.getString(R.string.api_msg_33);
                break;
            case 34:
                errorMsg = context.getString(R.string.api_msg_34);
                break;
            case 35:
                errorMsg = context.getString(R.string.api_msg_35);
                break;
            case 36:
                errorMsg = context.getString(R.string.api_msg_36);
                break;
            case 37:
                errorMsg = context.getString(R.string.api_msg_37);
                break;
            case 38:
                errorMsg = context.getString(R.string.api_msg_38);
                break;
            case 39:
                errorMsg = context.getString(R.string.api_msg_39);
                break;
            case 40:
                errorMsg = context.getString(R.string.api_msg_40);
                break;
            case 41:
                errorMsg = context.getString(R.string.api_msg_41);
                break;
            case 42:
                errorMsg = context.getString(R.string.api_msg_42);
                break;
            case 43:
                errorMsg = context.getString(R.string.api_msg_43);
                break;
            case 44:
                errorMsg = context.getString(R.string.api_msg_44);
                break;
            case 45:
                errorMsg = context.getString(R.string.api_msg_45);
                break;
            case 46:
                errorMsg = context.getString(R.string.api_msg_46);
                break;
            case 47:
                errorMsg = context.getString(R.string.api_msg_47);
                break;
            case 48:
                errorMsg = context.getString(R.string.api_msg_48);
                break;
            case 49:
                errorMsg = context.getString(R.string.api_msg_49);
                break;
            case 50:
                errorMsg = context.getString(R.string.api_msg_50);
                break;
            case 51:
                errorMsg = context.getString(R.string.api_msg_51);
                break;
            case 52:
                errorMsg = context.getString(R.string.api_msg_52);
                break;
            case 53:
                errorMsg = context.getString(R.string.api_msg_53);
                break;
            case 54:
                errorMsg = context.getString(R.string.api_msg_54);
                break;
            case 55:
                errorMsg = context.getString(R.string.api_msg_55);
                break;
            case 56:
                errorMsg = context.getString(R.string.api_msg_56);
                break;
            case 57:
                errorMsg = context.getString(R.string.api_msg_57);
                break;
            case 58:
                errorMsg = context.getString(R.string.api_msg_58);
                break;
            case 59:
                errorMsg = context.getString(R.string.api_msg_59);
                break;
            case 60:
                errorMsg = context.getString(R.string.api_msg_60);
                break;
            case 61:
                errorMsg = context.getString(R.string.api_msg_61);
                break;
            case 62:
                errorMsg = context.getString(R.string.api_msg_62);
                break;
            case 63:
                errorMsg = context.getString(R.string.api_msg_63);
                break;
            case 64:
                errorMsg = context.getString(R.string.api_msg_64);
                break;
            case 65:
                errorMsg = context.getString(R.string.api_msg_65);
                break;
            case 66:
                errorMsg = context.getString(R.string.api_msg_66);
                break;
            case 67:
                errorMsg = context.getString(R.string.api_msg_67);
                break;
            case 68:
                errorMsg = context.getString(R.string.api_msg_68);
                break;
            case 69:
                errorMsg = context.getString(R.string.api_msg_69);
                break;
            case 70:
                errorMsg = context.getString(R.string.api_msg_70);
                break;
            case 71:
                errorMsg = context.getString(R.string.api_msg_71);
                break;
            case 72:
                errorMsg = context.getString(R.string.api_msg_72);
                break;
            case 73:
                errorMsg = context.getString(R.string.api_msg_73);
                break;
            case 74:
                errorMsg = context.getString(R.string.api_msg_74);
                break;
            case 75:
                errorMsg = context.getString(R.string.api_msg_75);
                break;
            case 76:
                errorMsg = context.getString(R.string.api_msg_76);
                break;
            case 77:
                errorMsg = context.getString(R.string.api_msg_77);
                break;
            case 78:
                errorMsg = context.getString(R.string.api_msg_78);
                break;
            case 79:
                errorMsg = context.getString(R.string.api_msg_79);
                break;
            case 80:
                errorMsg = context.getString(R.string.api_msg_80);
                break;
            case 81:
                errorMsg = context.getString(R.string.api_msg_81);
                break;
            case 82:
                errorMsg = context.getString(R.string.api_msg_82);
                break;
            case 83:
                errorMsg = context.getString(R.string.api_msg_83);
                break;
            case 84:
                errorMsg = context.getString(R.string.api_msg_84);
                break;
            case 85:
                errorMsg = context.getString(R.string.api_msg_85);
                break;
            case 86:
            case 87:
                errorMsg = context.getString(R.string.api_msg_87);
                break;
            case 88:
                errorMsg = context.getString(R.string.api_msg_88);
                break;
            case 89:
                errorMsg = context.getString(R.string.api_msg_89);
                break;
            case 90:
                errorMsg = context.getString(R.string.api_msg_90);
                break;
            case 91:
                errorMsg = context.getString(R.string.api_msg_91);
                break;
            case 92:
                errorMsg = context.getString(R.string.api_msg_92);
                break;
            case 93:
                errorMsg = context.getString(R.string.api_msg_93);
                break;
            case 94:
                errorMsg = context.getString(R.string.api_msg_94);
                break;
            case 95:
                errorMsg = context.getString(R.string.api_msg_95);
                break;
            case 96:
                errorMsg = context.getString(R.string.api_msg_96);
                break;
            case 97:
                errorMsg = context.getString(R.string.api_msg_97);
                break;
        }
        return errorMsg;
    }

    /**
     * Hides the soft keyboard using the focused view's window token. When nothing has focus, a new
     * unattached View stands in so the call still has a view to read a token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    private static void openRequiredInfoActivity() {
    }
    /**
     * Same as snackBarToast but without the null check, so view must be non-null here.
     */
    public static void snackbarToast(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }
    /**
     * Removes every run of whitespace, not only spaces; tabs and line breaks go too, so "a b\tc"
     * becomes "abc". A null argument throws NullPointerException.
     */
    public static String removeAllSpaces(String stringWithSpace) {
        return stringWithSpace.replaceAll("\\s+", "");
    }
    /**
     * Returns true when the field is empty and marks it with errorMsg. A field holding only spaces
     * counts as filled and returns false without changing its error.
     */
    public static boolean isNullEdt(EditText editText, String errorMsg) {
        if (editText.getText().toString().length() == 0) {
            editText.setError(errorMsg);
            return true;
        }
        return false;
    }

    public static void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
    public static void openWebUrl(String webURL, Activity context) {
        String url = webURL;
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(urlIntent);
    }

    /**
     * Writes the fixed label "V 1.1 1" straight into the view; this text has a space after V,
     * unlike the value getVersionCodeAndName returns.
     */
    public static void setVersionCodeAndName(TextView txtVersionCodeAndName) {
        txtVersionCodeAndName.setText("V 1.1 1");
    }
}
