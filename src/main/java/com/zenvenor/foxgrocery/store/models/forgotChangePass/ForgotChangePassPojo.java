/*
 * Holds a response from the forgot or change password flow whose fields cover store, provider and
 * driver profile data. Gson fills the private fields through their @SerializedName keys. Lombok
 * writes the getters, setters and toString at build time, so none appear in the source.
 */
package com.zenvenor.foxgrocery.store.models.forgotChangePass;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ForgotChangePassPojo {

	@SerializedName("store_id")
	private int storeId;

	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;

	@SerializedName("provider_name")
	private String providerName;

	@SerializedName("provider_profile_image")
	private String providerProfileImage;

	/**
	 * gender and provider_gender are separate keys filled independently, so one can stay 0 while
	 * the other is set.
	 */
	@SerializedName("gender")
	private int gender;

	@SerializedName("provider_gender")
	private int providerGender;

	@SerializedName("login_type")
	private String loginType;

	@SerializedName("message")
	private String message;

	@SerializedName("contact_number")
	private String contactNumber;

	/**
	 * The generated toString includes this field, so printing the object prints the token.
	 */
	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("service_category_name")
	private String serviceCategoryName;

	@SerializedName("service_category_id")
	private int serviceCategoryId;

	@SerializedName("driver_verified")
	private int driverVerified;

	/**
	 * profile_image and provider_profile_image are distinct keys; each stays null unless its own
	 * key is present.
	 */
	@SerializedName("profile_image")
	private String profileImage;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("service_current_status")
	private int serviceCurrentStatus;

	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	@SerializedName("driver_service")
	private String driverService;

	@SerializedName("email")
	private String email;

	@SerializedName("store_banner")
	private String storeBanner;

	@SerializedName("store_name")
	private String storeName;

	@SerializedName("vehicle_type_icon")
	private String vehicleTypeIcon;

	@SerializedName("service_status")
	private int serviceStatus;

	/**
	 * name is a separate key from provider_name and is not filled from it.
	 */
	@SerializedName("name")
	private String name;

	@SerializedName("store_service_id")
	private int storeServiceId;

	@SerializedName("status")
	private int status;

}
