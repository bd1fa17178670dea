package com.zenvenor.foxgrocery.store.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit, with Gson, for ApiInterface. MyApp sets the base URL from the api_base_url setting.
 */
public class ApiClient {
    private static String baseUrl;
    private static ApiInterface apiInterface;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static ApiInterface getApiInterface() {
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
