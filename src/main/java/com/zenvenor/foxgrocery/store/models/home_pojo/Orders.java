/*
 * Holds one order summary as Gson reads it from a JSON object: ids, status and payment codes,
 * amount, address, customer name, booking type and schedule. Every list in HomeModel holds this
 * type, and because it implements Serializable those lists can be serialized along with HomeModel.
 * No method derives or checks anything; each accessor only reads or writes its field.
 */
package com.zenvenor.foxgrocery.store.models.home_pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Orders implements Serializable {

	@SerializedName("order_no")
	private String orderNo;

	@SerializedName("order_status")
	private int orderStatus;

	@SerializedName("delivery_address")
	private String deliveryAddress;

	/**
	 * paymentType, like orderStatus and bookingType, is kept as a raw int; this class gives no
	 * meaning to its values, and a missing key leaves 0.
	 */
	@SerializedName("payment_type")
	private int paymentType;

	/**
	 * A double, so amounts with no exact binary form, such as 0.1, are held approximately; a
	 * missing key gives 0.0.
	 */
	@SerializedName("total_amount")
	private double totalAmount;

	/**
	 * The product list arrives as one string, not a JSON array; if the reply sends an array under
	 * this key, Gson stops the parse with a JsonSyntaxException.
	 */
	@SerializedName("order_product_list")
	private String orderProductList;

	@SerializedName("customer_name")
	private String customerName;

	@SerializedName("order_id")
	private int orderId;

	/**
	 * The combined date-time and the separate date and time are three strings stored as sent;
	 * nothing here parses them or keeps them in agreement.
	 */
	@SerializedName("schedule_order_date_time")
	private String scheduleOrderDateTime;

	@SerializedName("schedule_order_time")
	private String scheduleOrderTime;

	@SerializedName("schedule_order_date")
	private String scheduleOrderDate;


	@SerializedName("booking_type")
	private int bookingType;


	public int getBookingType() {
		return bookingType;
	}

	public void setBookingType(int bookingType) {
		this.bookingType = bookingType;
	}

	public String getScheduleOrderDateTime() {
		return scheduleOrderDateTime;
	}

	public void setScheduleOrderDateTime(String scheduleOrderDateTime) {
		this.scheduleOrderDateTime = scheduleOrderDateTime;
	}

	public String getScheduleOrderTime() {
		return scheduleOrderTime;
	}

	public void setScheduleOrderTime(String scheduleOrderTime) {
		this.scheduleOrderTime = scheduleOrderTime;
	}

	public String getScheduleOrderDate() {
		return scheduleOrderDate;
	}

	public void setScheduleOrderDate(String scheduleOrderDate) {
		this.scheduleOrderDate = scheduleOrderDate;
	}

	public void setOrderNo(String orderNo){
		this.orderNo = orderNo;
	}

	public String getOrderNo(){
		return orderNo;
	}

	public void setOrderStatus(int orderStatus){
		this.orderStatus = orderStatus;
	}

	public int getOrderStatus(){
		return orderStatus;
	}

	public void setDeliveryAddress(String deliveryAddress){
		this.deliveryAddress = deliveryAddress;
	}

	public String getDeliveryAddress(){
		return deliveryAddress;
	}

	public void setPaymentType(int paymentType){
		this.paymentType = paymentType;
	}

	public int getPaymentType(){
		return paymentType;
	}

	public void setTotalAmount(double totalAmount){
		this.totalAmount = totalAmount;
	}

	public double getTotalAmount(){
		return totalAmount;
	}

	public void setOrderProductList(String orderProductList){
		this.orderProductList = orderProductList;
	}

	public String getOrderProductList(){
		return orderProductList;
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public String getCustomerName(){
		return customerName;
	}

	public void setOrderId(int orderId){
		this.orderId = orderId;
	}

	public int getOrderId(){
		return orderId;
	}

	/**
	 * Prints the eight core fields only; bookingType and the three schedule strings do not appear.
	 */
	@Override
 	public String toString(){
		return 
			"Orders{" + 
			"order_no = '" + orderNo + '\'' + 
			",order_status = '" + orderStatus + '\'' + 
			",delivery_address = '" + deliveryAddress + '\'' + 
			",payment_type = '" + paymentType + '\'' + 
			",total_amount = '" + totalAmount + '\'' + 
			",order_product_list = '" + orderProductList + '\'' + 
			",customer_name = '" + customerName + '\'' + 
			",order_id = '" + orderId + '\'' + 
			"}";
		}
}
