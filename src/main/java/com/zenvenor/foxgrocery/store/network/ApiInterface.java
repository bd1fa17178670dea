/*
 * Declares the store app's HTTP calls as a Retrofit interface. Each method names a path constant
 * and the form, multipart or empty body it sends, and returns a Call that parses the reply into a
 * model class or a raw JsonObject. Nothing is sent until a caller executes or enqueues the Call.
 * Most calls post store_id and access_token, and the store-specific ones add store_service_id.
 * Paths are relative and resolve against the base URL of the Retrofit instance that builds this
 * interface.
 */
package com.zenvenor.foxgrocery.store.network;

import com.google.gson.JsonObject;
import com.zenvenor.foxgrocery.store.models.Authentication.AuthModel;
import com.zenvenor.foxgrocery.store.models.BaseModel;
import com.zenvenor.foxgrocery.store.models.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.zenvenor.foxgrocery.store.models.edit_profile.EditProfileModel;
import com.zenvenor.foxgrocery.store.models.forgotChangePass.ForgotChangePassPojo;
import com.zenvenor.foxgrocery.store.models.forgotPassReq.ForgotPassReqPojo;
import com.zenvenor.foxgrocery.store.models.home_pojo.HomeModel;
import com.zenvenor.foxgrocery.store.models.logout.LogoutPojo;
import com.zenvenor.foxgrocery.store.models.offer.OfferModel;
import com.zenvenor.foxgrocery.store.models.order_detail.OrderDetailModel;
import com.zenvenor.foxgrocery.store.models.order_history.OrderHistoryModel;
import com.zenvenor.foxgrocery.store.models.product.ProductListModel;
import com.zenvenor.foxgrocery.store.models.resendOtp.ResendOtpPojo;
import com.zenvenor.foxgrocery.store.models.setting.SettingModel;
import com.zenvenor.foxgrocery.store.models.verifyOtp.VerifyOtpPojo;
import com.zenvenor.foxgrocery.store.utils.EndPointUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Only silences IDE and compiler warnings; it changes no request.
 */
@SuppressWarnings({"ALL", "NullableProblems", "UnclearBinaryExpression"})
public interface ApiInterface {
    // Form fields are URL-encoded into the body. Int fields such as gender and login_device are
    // always sent, while Retrofit skips a String field passed as null.
    @FormUrlEncoded
    @POST(EndPoints.REGISTER)
    Call<AuthModel> signUp(@Field("email") String email,
                           @Field("password") String password,
                           @Field("name") String name,
                           @Field("contact_number") String contactNumber,
                           @Field("device_token") String deviceToken,
                           @Field("gender") int gender,
                           @Field("login_device") int loginDevice,
                           @Field("select_language") String selectLanguage,
                           @Field("select_country_code") String selectCountryCode,
                           @Field("select_currency") String selectCurrency);

    // Sends the same form whatever login_type holds. String fields passed as null are left out of
    // the body, and login_device is always present.
    @FormUrlEncoded
    @POST(EndPoints.LOGIN)
    Call<AuthModel> login(@Field("login_type") String login_type,
                          @Field("device_token") String deviceToken,
                          @Field("email") String email,
                          @Field("password") String password,
                          @Field("name") String name,
                          @Field("login_id") String login_id,
                          @Field("profile_image") String profile_image,
                          @Field("login_device") int login_device,
                          @Field("select_language") String selectLanguage,
                          @Field("select_country_code") String selectCountryCode,
                          @Field("select_currency") String selectCurrency
    );

    // Posts email and contact number under an existing access token, and returns the same
    // AuthModel type as login and sign-up.
    @FormUrlEncoded
    @POST(EndPoints.SOCIAL_REQUIRED_FIELD)
    Call<AuthModel> socialRequiredField(@Field("store_id") int storeId,
                                        @Field("access_token") String accessToken,
                                        @Field("email") String email,
                                        @Field("contact_number") String contactNumber
    );

    // The OTP is sent as a string, so leading zeros survive.
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_VERIFY_OTP)
    Call<VerifyOtpPojo> callVerifyOtpApi(@Field("store_id") int storeId,
                                         @Field("access_token") String accessToken,
                                         @Field("otp") String otp
    );

    // Parses into BaseModel rather than a model class of its own.
    @FormUrlEncoded
    @POST(EndPoints.SERVICE_USER_VERIFIED)
    Call<BaseModel> reSendVerificationLink(@Field("store_id") int storeId,
                                           @Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST(EndPoints.END_POINT_RESEND_OTP)
    Call<ResendOtpPojo> callResendOtpPojo(@Field("store_id") int storeId,
                                          @Field("access_token") String accessToken
    );

    // Takes no store_service_id, unlike the order and product calls.
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_LOGOUT)
    Call<LogoutPojo> callLogoutApi(@Field("store_id") int storeId,
                                   @Field("access_token") String accessToken);

    // Sends only the contact number, with no store_id or access_token.
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_FORGOT_PASS_REQ)
    Call<ForgotPassReqPojo> callForgotPassReqApi(@Field("contact_number") String contactNumber);

    // Pairs store_id with the OTP instead of an access token.
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_FORGOT_CHANGE_PASS)
    Call<ForgotChangePassPojo> callForgotChangePass(@Field("store_id") int storeId,
                                                    @Field("otp") String otp,
                                                    @Field("new_password") String new_password,
                                                    @Field("login_device") int login_device
    );

    // With no fields, this POST goes out with an empty body.
    @POST(EndPointUtil.END_POINT_COUNTRY_CURRENCY)
    Call<CountryAndCurrencyListPojo> getCountryAndCurrency();


    // Named getOrders but posts to the home path and parses a HomeModel.
    @FormUrlEncoded
    @POST(EndPoints.HOME)
    Call<HomeModel> getOrders(
            @Field("store_id") int storeId,
            @Field("access_token") String accessToken,
            @Field("store_service_id") int store_service_id
    );

    // Returns the same HomeModel type as getOrders; rejected_reason may be null and is then left
    // out of the form.
    @FormUrlEncoded
    @POST(EndPoints.UPDATE_ORDER_STATUS)
    Call<HomeModel> updateOrderStatus(@Field("store_id") int storeId,
                                      @Field("access_token") String accessToken,
                                      @Field("store_service_id") int store_service_id,
                                      @Field("order_id") int order_id,
                                      @Field("update_status") int update_status,
                                      @Field("rejected_reason") String rejected_reason
    );


    // Parses into a raw JsonObject, so callers read reply keys by name and no model class checks
    // them.
    @FormUrlEncoded
    @POST(EndPoints.UPDATE_CURRENT_STATUS)
    Call<JsonObject> updateCurrentStatus(@Field("store_id") int storeId,
                                         @Field("access_token") String accessToken,
                                         @Field("store_service_id") int store_service_id,
                                         @Field("update_status") int update_status
    );


    // Fetches one order by order_id within the given store service.
    @FormUrlEncoded
    @POST(EndPoints.ORDER_DETAIL)
    Call<OrderDetailModel> getOrderDetail(@Field("store_id") int storeId,
                                          @Field("access_token") String accessToken,
                                          @Field("store_service_id") int store_service_id,
                                          @Field("order_id") int order_id);


    // Builds a multipart form. Each RequestBody becomes a part under its annotation name, while
    // the unnamed MultipartBody.Part carries its own name and file data. Retrofit skips a part
    // whose value is null, so passing null for profile_image sends the other fields without an
    // image. description is a plain String, so it goes through the Retrofit converter instead of
    // being a prebuilt RequestBody.
    @Multipart
    @POST(EndPoints.EDIT_PROFILE)
    Call<EditProfileModel> editProfile(@Part("store_id") RequestBody storeId,
                                       @Part("access_token") RequestBody accessToken,
                                       @Part("store_service_id") RequestBody store_service_id,
                                       @Part MultipartBody.Part profile_image,
                                       @Part("description") String description,
                                       @Part("name") RequestBody name,
                                       @Part("gender") RequestBody gender
    );

    // Reply is an untyped JsonObject, like updateCurrentStatus.
    @FormUrlEncoded
    @POST(EndPoints.CHANGE_PASS)
    Call<JsonObject> changePassword(@Field("store_id") int storeId,
                                    @Field("access_token") String accessToken,
                                    @Field("old_password") String oldPassword,
                                    @Field("new_password") String newPassword
    );

    @FormUrlEncoded
    @POST(EndPoints.PRODUCT_lIST)
    Call<ProductListModel> getProductList(@Field("store_id") int storeId,
                                          @Field("access_token") String accessToken,
                                          @Field("store_service_id") int store_service_id
    );

    // Posts no store_service_id and parses into AuthModel, the same type as login.
    @FormUrlEncoded
    @POST(EndPoints.CHECK_SERVICE_STATUS)
    Call<AuthModel> checkServiceStatus(@Field("store_id") int store_id,
                                       @Field("access_token") String access_token
    );


    // product_status is posted as an int code; the reply is an untyped JsonObject.
    @FormUrlEncoded
    @POST(EndPoints.UPDATE_PRODUCT_STATUS)
    Call<JsonObject> updateProductStatus(@Field("store_id") int storeId,
                                         @Field("access_token") String accessToken,
                                         @Field("store_service_id") int store_service_id,
                                         @Field("product_id") int product_id,
                                         @Field("product_status") int product_status
    );

    // Reply maps to OrderHistoryModel, whose list items are OrderHistoryItem.
    @FormUrlEncoded
    @POST(EndPoints.ORDER_HISTORY)
    Call<OrderHistoryModel> getOrderHistory(@Field("store_id") int storeId,
                                            @Field("access_token") String accessToken,
                                            @Field("store_service_id") int store_service_id
    );

    // Every call sends all setting values along with is_update. The numeric settings go as floats,
    // though SettingModel parses them back as doubles and delivery time as an int. store_timing is
    // posted as one string, while the reply holds a list of StoreTimingsItem.
    @FormUrlEncoded
    @POST(EndPoints.GET_UPDATE_SETTING)
    Call<SettingModel> getAndUpdateSetting(@Field("store_id") int storeId,
                                           @Field("access_token") String accessToken,
                                           @Field("store_service_id") int store_service_id,
                                           @Field("eta_delivery_time") float etaDeliveryTime,
                                           @Field("service_radius") float serviceRadius,
                                           @Field("order_min_amount") float orderMinAmount,
                                           @Field("packaging_charges") float packagingCharges,
                                           @Field("store_timing") String storeTiming,
                                           @Field("is_update") int isUpdate
    );


    // Path comes from EndPointUtil rather than EndPoints, like getCountryAndCurrency.
    @FormUrlEncoded
    @POST(EndPointUtil.END_POINT_UPDATE_COUNTRY_CURRENCY)
    Call<BaseModel> updateCountryAndCurrency(@Field("store_id") int storeId,
                                             @Field("access_token") String accessToken,
                                             @Field("store_service_id") int store_service_id,
                                             @Field("select_language") String selectionLanguage,
                                             @Field("select_country_code") String country_code,
                                             @Field("select_currency") String currency
    );

    // Sends all offer values with is_update, as the settings call does; offer_discount_type is an
    // int code and the amounts are floats.
    @FormUrlEncoded
    @POST(EndPoints.GET_UPDATE_OFFER)
    Call<OfferModel> getAndUpdateOffer(@Field("store_id") int storeId,
                                       @Field("access_token") String accessToken,
                                       @Field("store_service_id") int store_service_id,
                                       @Field("offer_min_bill_amount") float offerMinBillAmount,
                                       @Field("offer_discount") float offerDiscount,
                                       @Field("offer_discount_type") int offerDiscountType,
                                       @Field("is_update") int isUpdate
    );


}
