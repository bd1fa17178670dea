/*
 * Holds the store settings response: packaging charges, minimum order amount, service radius,
 * estimated delivery time, a list of StoreTimingsItem entries, and the status, message and message
 * code fields. Gson fills it by the keys in each @SerializedName, and the setters store values
 * unchecked.
 */
package com.zenvenor.foxgrocery.store.models.setting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingModel{

	/**
	 * Money and radius fields are doubles here, while the settings request in ApiInterface posts
	 * them as floats, so values sent back through that form can lose precision.
	 */
	@SerializedName("packaging_charges")
	private double packagingCharges;

	/**
	 * Stays null when the response has no store_timings key.
	 */
	@SerializedName("store_timings")
	private List<StoreTimingsItem> storeTimings;

	@SerializedName("order_min_amount")
	private double orderMinAmount;

	@SerializedName("service_radius")
	private double serviceRadius;

	/**
	 * Delivery time parses as an int, while the settings request posts it as a float.
	 */
	@SerializedName("eta_delivery_time")
	private int etaDeliveryTime;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

public int getMessageCode() {
	return messageCode;
}

public void setMessageCode(int messageCode) {
	this.messageCode = messageCode;
}

public void setPackagingCharges(double packagingCharges){
		this.packagingCharges = packagingCharges;
	}

	public double getPackagingCharges(){
		return packagingCharges;
	}

	public void setStoreTimings(List<StoreTimingsItem> storeTimings){
		this.storeTimings = storeTimings;
	}

	public List<StoreTimingsItem> getStoreTimings(){
		return storeTimings;
	}

	public void setOrderMinAmount(double orderMinAmount){
		this.orderMinAmount = orderMinAmount;
	}

	public double getOrderMinAmount(){
		return orderMinAmount;
	}

	public void setServiceRadius(double serviceRadius){
		this.serviceRadius = serviceRadius;
	}

	public double getServiceRadius(){
		return serviceRadius;
	}

	public void setEtaDeliveryTime(int etaDeliveryTime){
		this.etaDeliveryTime = etaDeliveryTime;
	}

	public int getEtaDeliveryTime(){
		return etaDeliveryTime;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"SettingModel{" + 
			"packaging_charges = '" + packagingCharges + '\'' + 
			",store_timings = '" + storeTimings + '\'' + 
			",order_min_amount = '" + orderMinAmount + '\'' + 
			",service_radius = '" + serviceRadius + '\'' + 
			",eta_delivery_time = '" + etaDeliveryTime + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
