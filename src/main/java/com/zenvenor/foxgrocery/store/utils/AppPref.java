/*
 * Wraps one private SharedPreferences file in typed getters and setters for store identity,
 * profile, tokens, locale, currency and a dialog flag. Each setter writes its key through the
 * shared editor and commits at once. Each getter returns a fixed default when its key is absent.
 * Login state is not stored on its own: it is derived from the store ID, so clearing the file also
 * logs the store out. Instances built from the same Application open the same file by name, so
 * values written through one instance are seen by the others.
 */
package com.zenvenor.foxgrocery.store.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {

    /**
     * Name of the preferences file; changing it would leave every previously saved value in the
     * old file.
     */
    private static final String PREF_NAME = "Fox-GroceryStorePref";
    /**
     * Values are saved under these literal strings, so renaming any string makes its getter return
     * the default for data that was already saved.
     */
    private static final String STORE_NAME = "storeName";                   //setStoreName
    private static final String STORE_ID = "storeId";
    private static final String STORE_IMAGE = "storeBanner";
    private static final String STORE_SERVICE_CAT_NAME = "serviceCategoryName";
    private static final String STORE_EMAIL = "storeEmail";
    private static final String STORE_NUMBER = "contactNumber";
    private static final String STORE_SERVICE_ID = "storeServiceId";
    private static final String STORE_SERVICE_CURRENT_STATUS = "service_current_status";
    private static final String STORE_OWNER_NAME = "providerName";
    private static final String STORE_OWNER_IMAGE = "providerProfileImage";
    private static final String STORE_OWNER_GENDER = "providerGender";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String FIRE_BASE_TOKEN = "fireBaseToken";
    private static final String LOGIN_TYPE = "loginType";
    private static final String STORE_CURRENCY = "storeCurrency";
    private static final String KEY_STORE_VERIFIED = "storeVerified";

    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private SharedPreferences preferences;
    /**
     * One editor is created in the constructor and reused by every setter; each setter puts a
     * single key and commits immediately, so no change waits in the editor for a later call.
     */
    private SharedPreferences.Editor editor;

    private static final String KEY_SELECTED_CURRENCY = "keySelectedCurrency";
    private static final String KEY_SELECTED_CURRENCY_CODE = "keySelectedCurrencyCode";
    private static final String KEY_SELECTED_CURRENCY_ID = "keySelectedCurrencyId";
    private static final String KEY_DEMO_DIALOG_OPEN = "demoDialogOpen";

    public AppPref(Application app) {
        // MODE_PRIVATE limits access to this application.
        preferences = app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setStoreName(String storeName) {
        // commit() writes synchronously on the calling thread; its boolean result is discarded, so
        // a failed write goes unnoticed.
        editor.putString(STORE_NAME, storeName).commit();
    }

    public String getStoreName() {
        // String getters default to an empty string unless they say otherwise.
        return preferences.getString(STORE_NAME, "");
    }

    //----------------------------------------------------------------------------------------------------//

    public void setStoreID(int storeId) {
        editor.putInt(STORE_ID, storeId).commit();
    }

    public int getStoreID() {
        // 0 is the not-logged-in value; for example, after clearUserData this returns 0.
        return preferences.getInt(STORE_ID, 0);
    }

    public boolean isStoreLogin() {
        // For example, after setStoreID(42) this returns true; if no ID was ever stored, after
        // clearUserData, or after setStoreID(0), it returns false.
        return getStoreID() != 0;
    }


    //-----------------------------------------------------------------------------------------------------//

    public void setStoreImage(String storeImage) {
        editor.putString(STORE_IMAGE, storeImage).commit();
    }

    public String getStoreImage() {
        return preferences.getString(STORE_IMAGE, "");
    }

    //--------------------------------------------------------------------------------------------------//

    public void setStoreEmail(String storeEmail) {
        editor.putString(STORE_EMAIL, storeEmail).commit();
    }

    public String getStoreEmail() {
        return preferences.getString(STORE_EMAIL, "");
    }

    //---------------------------------------------------------------------------------------------------//

    public void setStoreNumber(String storeNumber) {
        editor.putString(STORE_NUMBER, storeNumber).commit();
    }

    public String getStoreNumber() {
        return preferences.getString(STORE_NUMBER, "");
    }

    //----------------------------------------------------------------------------------------------------//

    public void setStoreServiceID(int storeServiceID) {
        editor.putInt(STORE_SERVICE_ID, storeServiceID).commit();
    }

    public int getStoreServiceID() {
        // A default of 0 cannot be told apart from a stored 0.
        return preferences.getInt(STORE_SERVICE_ID, 0);
    }

    //----------------------------------------------------------------------------------------------------//

    public void setStoreServiceCurrentStatus(int status) {
        editor.putInt(STORE_SERVICE_CURRENT_STATUS, status).commit();
    }

    public int getStoreServiceCurrentStatus() {
        // Same 0 default as the other int getters.
        return preferences.getInt(STORE_SERVICE_CURRENT_STATUS, 0);
    }

    //----------------------------------------------------------------------------------------------------//

    public void setStoreServiceCatName(String storeServiceCatName) {
        editor.putString(STORE_SERVICE_CAT_NAME, storeServiceCatName).commit();
    }

    public String getStoreServiceCatName() {
        return preferences.getString(STORE_SERVICE_CAT_NAME, "");
    }

    //----------------------------------------------------------------------------------------------------//

    public void setStoreOwnerName(String storeOwnerName) {
        editor.putString(STORE_OWNER_NAME, storeOwnerName).commit();
    }

    public String getStoreOwnerName() {
        return preferences.getString(STORE_OWNER_NAME, "");
    }

    //----------------------------------------------------------------------------------------------------//

    public void setStoreOwnerGender(int storeOwnerGender) {
        editor.putInt(STORE_OWNER_GENDER, storeOwnerGender).commit();
    }

    public int getStoreOwnerGender() {
        // Unset returns 0, the same value as a stored 0.
        return preferences.getInt(STORE_OWNER_GENDER, 0);
    }

    //----------------------------------------------------------------------------------------------------//

    public void setStoreOwnerImage(String storeOwnerImage) {
        editor.putString(STORE_OWNER_IMAGE, storeOwnerImage).commit();
    }

    public String getStoreOwnerImage() {

        return preferences.getString(STORE_OWNER_IMAGE, "");
    }

    //----------------------------------------------------------------------------------------------------//

    public void setAccessToken(String accessToken) {
        editor.putString(ACCESS_TOKEN, accessToken).commit();
    }

    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, "");
    }

    //----------------------------------------------------------------------------------------------------//

    public void setFireBaseToken(String fireBaseToken) {
        // The messaging service writes this whenever the push token is refreshed.
        editor.putString(FIRE_BASE_TOKEN, fireBaseToken).commit();
    }

    public String getFireBaseToken() {
        return preferences.getString(FIRE_BASE_TOKEN, "");
    }

    //----------------------------------------------------------------------------------------------------//

    public void setLoginType(String loginType) {
        editor.putString(LOGIN_TYPE, loginType).commit();
    }

    public String getLoginType() {
        return preferences.getString(LOGIN_TYPE, "");
    }

    //----------------------------------------------------------------------------------------------------//

    public void setStoreCurrency(String currency) {
        editor.putString(STORE_CURRENCY, currency).commit();
    }

    public String getStoreCurrency() {
        // Unlike most string getters, this one defaults to "$" rather than an empty string.
        return preferences.getString(STORE_CURRENCY, "$");
    }

    //---------------------------------------------------------------------------------------------------//

    void clearUserData() {
        // Clears every key in the file, including the language, currency choice, push token and
        // dialog flag, and not only account data; the store ID then reads as 0, so isStoreLogin
        // becomes false.
        editor.clear().commit();
    }

    //----------------------------------------------------------------------------------------------------//

    public void setStoreVerified(int status) {
        editor.putInt(KEY_STORE_VERIFIED, status).commit();
    }

    public int getStoreVerified() {
        // Defaults to 0 when no verification status has been stored.
        return preferences.getInt(KEY_STORE_VERIFIED, 0);
    }

    public String getLanguageCode() {
        // Defaults to "en" when no language has been saved.
        return preferences.getString(KEY_LANGUAGE, "en");
    }

    public void setLanguageCode(String languageCode) {
        editor.putString(KEY_LANGUAGE, languageCode).commit();
    }

    public String getCountryCode() {
        // The default is the string "0", not an empty string.
        return preferences.getString(KEY_COUNTRY_CODE, "0");
    }

    public void setCountryCode(String countryCode) {
        editor.putString(KEY_COUNTRY_CODE, countryCode).commit();
    }


    public void setSelectedCurrency(String selectedCurrency) {
        editor.putString(KEY_SELECTED_CURRENCY, selectedCurrency).commit();
    }

    public String getSelectedCurrency() {
        return preferences.getString(KEY_SELECTED_CURRENCY, "");
    }


    public void setSelectedCurrencyCode(String selectedCurrencyCode) {
        editor.putString(KEY_SELECTED_CURRENCY_CODE, selectedCurrencyCode).commit();
    }

    public String getSelectedCurrencyCode() {
        // Defaults to "LKR", while the selected currency name defaults to "" and its ID to 0, so
        // these three values can disagree until all of them are set.
        return preferences.getString(KEY_SELECTED_CURRENCY_CODE, "LKR");
    }


    public void setSelectedCurrencyId(int currencyId) {
        editor.putInt(KEY_SELECTED_CURRENCY_ID, currencyId).commit();
    }

    public int getSelectedCurrencyId() {
        // Defaults to 0 when no currency ID has been stored.
        return preferences.getInt(KEY_SELECTED_CURRENCY_ID,0);
    }

    public void setDemoDialogOpen(boolean isOpen){
        editor.putBoolean(KEY_DEMO_DIALOG_OPEN,isOpen).commit();
    }

    public boolean getIsDemoDialogOpen() {
        // Defaults to false until setDemoDialogOpen stores a value.
        return preferences.getBoolean(KEY_DEMO_DIALOG_OPEN, false);
    }
}
