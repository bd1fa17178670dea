/*
 * Holds an offer reply read by Gson: a minimum bill amount, a discount value and an int discount
 * type, together with a message, a message code and a status. The class applies no discount
 * itself; it only carries the values for the code that reads them.
 */
package com.zenvenor.foxgrocery.store.models.offer;

import com.google.gson.annotations.SerializedName;

public class OfferModel {

	@SerializedName("message_code")
	private int messageCode;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	/**
	 * A float, so Gson rounds the JSON number to about seven significant digits; a missing key
	 * leaves 0.0f, the same value as an explicit zero.
	 */
	@SerializedName("offer_min_bill_amount")
	private float offerMinBillAmount;

	public void setOfferMinBillAmount(float offerMinBillAmount){
		this.offerMinBillAmount = offerMinBillAmount;
	}

	public float getOfferMinBillAmount(){
		return offerMinBillAmount;
	}

	/**
	 * The class does not interpret this code or tie it to offerDiscount; a missing key leaves 0.
	 */
	@SerializedName("offer_discount_type")
	private int offerDiscountType;

	public void setOfferDiscountType(int offerDiscountType){
		this.offerDiscountType = offerDiscountType;
	}

	public int getOfferDiscountType(){
		return offerDiscountType;
	}

	@SerializedName("offer_discount")
	private float offerDiscount;

	public void setOfferDiscount(float offerDiscount){
		this.offerDiscount = offerDiscount;
	}

	public float getOfferDiscount(){
		return offerDiscount;
	}

	@SerializedName("message")
	private String message;

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	@SerializedName("status")
	private int status;

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Prints the three offer values, message and status; messageCode is left out.
	 */
	@Override
 	public String toString(){
		return 
			"OfferModel{" + 
			"offer_min_bill_amount = '" + offerMinBillAmount + '\'' + 
			",offer_discount_type = '" + offerDiscountType + '\'' + 
			",offer_discount = '" + offerDiscount + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
