/*
 * Reads and checks EditText input; when a check fails it focuses the field, sets an error on it
 * and returns an empty string or false.
 */
package com.zenvenor.foxgrocery.store.utils;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

public class ValidateText {

    /**
     * Get Values
     */
    public static String getText(EditText editText) {
        return getText(editText, "");
    }

    public static String getText(EditText editText, String errorMsg) {
        return getText(editText, errorMsg, 0);
    }

    /**
     * A null view gives an empty string without any error. Blank text, judged after trimming, sets
     * errorMsg. A minLimit of 0 skips the length check. Otherwise the trimmed length must reach
     * minLimit: " abc " with minLimit 6 has length 3, so it sets "Required minimum 6 Character"
     * and returns an empty string. Text that passes is returned untrimmed.
     */
    public static String getText(EditText editText, String errorMsg, int minLimit) {
        if (editText == null) {
            return "";
        }

        String str = editText.getText().toString();

        if (TextUtils.isEmpty(str.trim())) {
            setErrorToEditText(editText, errorMsg);
            return "";
        }

        if (minLimit == 0) {
            return str;
        }

        if (str.trim().length() < minLimit) {
            setErrorToEditText(editText, "Required minimum " + minLimit + " Character");
            return "";
        }

        return str;
    }

    /**
     * Unlike getText, this does not trim, so "   " passes the emptiness check and then fails the
     * pattern as an invalid address.
     */
    public static boolean isValidEmail(EditText editText) {

        if (editText == null) {
            return false;
        }

        String str = editText.getText().toString();

        if (TextUtils.isEmpty(str)) {
            setErrorToEditText(editText, "Enter Email Address");
            return false;
        }

        if (!validEmail(str)) {
            setErrorToEditText(editText, "Invalid Email Address");
            return false;
        }

        return true;
    }


    /**
     * validations
     */
    private static boolean validEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Focus is moved to the field before the error is set on it.
     */
    private static void setErrorToEditText(EditText editText, String errorMsg) {
        if (editText != null) {
            editText.requestFocusFromTouch();
            editText.setError(errorMsg);
        }
    }
}
