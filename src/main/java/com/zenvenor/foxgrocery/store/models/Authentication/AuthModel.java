/*
 * Holds an authentication response that Gson fills from JSON by matching each @SerializedName key
 * to the private field it annotates, so the server's keys, not the Java names, must match. Every
 * field has a plain getter and setter with no checks, and toString prints the fields in a key =
 * 'value' form. Keys missing from the JSON leave int fields at 0 and String fields at null, so a
 * reader cannot tell an absent int key from a sent zero.
 */
package com.zenvenor.foxgrocery.store.models.Authentication;

import com.google.gson.annotations.SerializedName;

public class AuthModel {

	@SerializedName("store_id")
	private int storeId;

	@SerializedName("store_banner")
	private String storeBanner;

	@SerializedName("provider_gender")
	private int providerGender;

	@SerializedName("service_current_status")
	private int serviceCurrentStatus;

	@SerializedName("login_type")
	private String loginType;

	@SerializedName("service_message")
	private String serviceMessage;

	@SerializedName("message")
	private String message;

	@SerializedName("contact_number")
	private String contactNumber;

	/**
	 * Kept as the raw string from the response; toString below includes it verbatim, so logging
	 * the model also logs the token.
	 */
	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("service_category_name")
	private String serviceCategoryName;

	@SerializedName("service_status")
	private int serviceStatus;

	@SerializedName("store_name")
	private String storeName;

	@SerializedName("provider_profile_image")
	private String providerProfileImage;

	@SerializedName("provider_name")
	private String providerName;

	@SerializedName("email")
	private String email;

	/**
	 * status and messageCode are separate int keys; both read 0 when the response omits them.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("store_service_id")
	private int storeServiceId;

	/**
	 * Its accessors come first in the class, but it behaves like every other int field here.
	 */
	@SerializedName("store_verified")
	private int storeVerified;

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * Returns 0 both when the server sends 0 and when store_verified is missing.
	 */
	public int getStoreVerified() {
		return storeVerified;
	}

	public void setStoreVerified(int storeVerified) {
		this.storeVerified = storeVerified;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setStoreId(int storeId){
		this.storeId = storeId;
	}

	public int getStoreId(){
		return storeId;
	}

	public void setStoreBanner(String storeBanner){
		this.storeBanner = storeBanner;
	}

	public String getStoreBanner(){
		return storeBanner;
	}

	public void setProviderGender(int providerGender){
		this.providerGender = providerGender;
	}

	public int getProviderGender(){
		return providerGender;
	}

	public void setServiceCurrentStatus(int serviceCurrentStatus){
		this.serviceCurrentStatus = serviceCurrentStatus;
	}

	public int getServiceCurrentStatus(){
		return serviceCurrentStatus;
	}

	public void setLoginType(String loginType){
		this.loginType = loginType;
	}

	public String getLoginType(){
		return loginType;
	}

	public void setServiceMessage(String serviceMessage){
		this.serviceMessage = serviceMessage;
	}

	public String getServiceMessage(){
		return serviceMessage;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setContactNumber(String contactNumber){
		this.contactNumber = contactNumber;
	}

	public String getContactNumber(){
		return contactNumber;
	}

	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}

	public String getAccessToken(){
		return accessToken;
	}

	public void setServiceCategoryName(String serviceCategoryName){
		this.serviceCategoryName = serviceCategoryName;
	}

	public String getServiceCategoryName(){
		return serviceCategoryName;
	}

	public void setServiceStatus(int serviceStatus){
		this.serviceStatus = serviceStatus;
	}

	public int getServiceStatus(){
		return serviceStatus;
	}

	public void setStoreName(String storeName){
		this.storeName = storeName;
	}

	public String getStoreName(){
		return storeName;
	}

	public void setProviderProfileImage(String providerProfileImage){
		this.providerProfileImage = providerProfileImage;
	}

	public String getProviderProfileImage(){
		return providerProfileImage;
	}

	public void setProviderName(String providerName){
		this.providerName = providerName;
	}

	public String getProviderName(){
		return providerName;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setStoreServiceId(int storeServiceId){
		this.storeServiceId = storeServiceId;
	}

	public int getStoreServiceId(){
		return storeServiceId;
	}

	@Override
 	public String toString(){
		// Labels are the JSON key names rather than the Java names, and the order differs from the
		// declarations: storeVerified is printed right after provider_name, and messageCode does
		// not appear at all. For example, storeId 5 renders as store_id = '5', and a null
		// storeBanner renders as store_banner = 'null'.
		return 
			"AuthModel{" + 
			"store_id = '" + storeId + '\'' + 
			",store_banner = '" + storeBanner + '\'' + 
			",provider_gender = '" + providerGender + '\'' + 
			",service_current_status = '" + serviceCurrentStatus + '\'' + 
			",login_type = '" + loginType + '\'' + 
			",service_message = '" + serviceMessage + '\'' + 
			",message = '" + message + '\'' + 
			",contact_number = '" + contactNumber + '\'' + 
			",access_token = '" + accessToken + '\'' + 
			",service_category_name = '" + serviceCategoryName + '\'' + 
			",service_status = '" + serviceStatus + '\'' + 
			",store_name = '" + storeName + '\'' + 
			",provider_profile_image = '" + providerProfileImage + '\'' + 
			",provider_name = '" + providerName + '\'' +
				",store_erified = '" + storeVerified + '\'' +
			",email = '" + email + '\'' + 
			",status = '" + status + '\'' + 
			",store_service_id = '" + storeServiceId + '\'' + 
			"}";
		}
}
