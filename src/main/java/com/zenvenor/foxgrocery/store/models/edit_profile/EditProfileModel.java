/*
 * Holds the response to a profile edit: the provider's name, gender and image, plus status fields.
 * Gson fills it through the @SerializedName keys, leaving ints at 0 and strings at null for
 * missing keys.
 */
package com.zenvenor.foxgrocery.store.models.edit_profile;

import com.google.gson.annotations.SerializedName;

public class EditProfileModel {

	@SerializedName("provider_gender")
	private int providerGender;

	@SerializedName("provider_profile_image")
	private String providerProfileImage;

	@SerializedName("message")
	private String message;

	/**
	 * Has the same JSON key as the messageCode in the other response models here, but this class
	 * is filled and read on its own.
	 */
	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("provider_name")
	private String providerName;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setProviderGender(int providerGender){
		this.providerGender = providerGender;
	}

	/**
	 * Gender arrives as an int; 0 also stands for a missing provider_gender key.
	 */
	public int getProviderGender(){
		return providerGender;
	}

	public void setProviderProfileImage(String providerProfileImage){
		this.providerProfileImage = providerProfileImage;
	}

	public String getProviderProfileImage(){
		return providerProfileImage;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setProviderName(String providerName){
		this.providerName = providerName;
	}

	public String getProviderName(){
		return providerName;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Prints the fields under their JSON key names, but messageCode is left out, so two
		// responses differing only in message_code print the same.
		return 
			"EditProfileModel{" + 
			"provider_gender = '" + providerGender + '\'' + 
			",provider_profile_image = '" + providerProfileImage + '\'' + 
			",message = '" + message + '\'' + 
			",provider_name = '" + providerName + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
