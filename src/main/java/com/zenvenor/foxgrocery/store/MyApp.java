package com.zenvenor.foxgrocery.store;

import android.app.Application;

import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.AppPref;

/**
 * Holds the one AppPref that every screen reads as MyApp.appPref, and points ApiClient at the
 * api_base_url setting.
 */
public class MyApp extends Application {
    public static AppPref appPref;

    @Override
    public void onCreate() {
        super.onCreate();
        appPref = new AppPref(this);
        ApiClient.setBaseUrl(getString(R.string.api_base_url));
    }
}
