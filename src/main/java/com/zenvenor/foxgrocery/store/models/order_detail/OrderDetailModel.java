/*
 * Holds the full detail of one order as Gson reads it from a JSON object: customer and
 * delivery-person details, status codes, the cost breakdown, schedule and cancellation fields, and
 * a list of ItemListItem entries. Each field maps to its snake_case key through @SerializedName,
 * and Gson matches by name, so the order of fields mixed among accessors has no effect on parsing.
 * Accessors only read or write fields; nothing here computes totals, parses dates or checks
 * values. Unlike HomeModel and Orders, this class does not implement Serializable.
 */
package com.zenvenor.foxgrocery.store.models.order_detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailModel{

	@SerializedName("order_no")
	private String orderNo;

	@SerializedName("delivery_address")
	private String deliveryAddress;

	/**
	 * Stored as the string sent; the class neither loads nor checks it, and a missing key leaves
	 * null.
	 */
	@SerializedName("delivery_person_image")
	private String deliveryPersonImage;

	@SerializedName("order_date_time")
	private String orderDateTime;

	/**
	 * An int separate from orderStatus; the class keeps both as sent and does not relate one to
	 * the other.
	 */
	@SerializedName("order_delivery_status")
	private int orderDeliveryStatus;

	@SerializedName("delivery_person_contact_no")
	private String deliveryPersonContactNo;

	/**
	 * The cost fields (delivery, packaging, discount, tax, item total and total pay) are doubles,
	 * each filled on its own; no code here adds them up or checks orderTotalPay against the
	 * others, so any one missing from the JSON reads as 0.0 without error.
	 */
	@SerializedName("order_delivery_cost")
	private double orderDeliveryCost;

	@SerializedName("message")
	private String message;

	@SerializedName("order_packaging_cost")
	private double orderPackagingCost;

	@SerializedName("customer_contact")
	private String customerContact;

	@SerializedName("order_status")
	private int orderStatus;

	@SerializedName("payment_type")
	private int paymentType;

	@SerializedName("order_discount_cost")
	private double orderDiscountCost;

	@SerializedName("order_tax")
	private double orderTax;

	/**
	 * A double as sent, with no range set by the class; 0.0 can mean a real zero rating or an
	 * absent key, and nothing here tells the two apart.
	 */
	@SerializedName("delivery_person_rating")
	private double deliveryPersonRating;

	/**
	 * schedule_order_date_time, schedule_order_date and schedule_order_time are three independent
	 * strings; none is built from the others, so they can disagree if the reply sends them that
	 * way.
	 */
	@SerializedName("schedule_order_date_time")
	private String scheduleOrderDateTime;

	public String getScheduleOrderDate() {
		return scheduleOrderDate;
	}

	public void setScheduleOrderDate(String scheduleOrderDate) {
		this.scheduleOrderDate = scheduleOrderDate;
	}

	public String getScheduleOrderTime() {
		return scheduleOrderTime;
	}

	public void setScheduleOrderTime(String scheduleOrderTime) {
		this.scheduleOrderTime = scheduleOrderTime;
	}

	@SerializedName("schedule_order_date")
	private String scheduleOrderDate;

	@SerializedName("schedule_order_time")
	private String scheduleOrderTime;

	/**
	 * The cancellation fields stay null when the reply has no such keys; cancelBy is held as a
	 * string, not as a numeric id.
	 */
	@SerializedName("cancel_by")
	private String cancelBy;

	@SerializedName("cancel_reason")
	private String cancelReason;

	/**
	 * Kept as a raw int with no meaning given in this class; a missing key leaves 0.
	 */
	@SerializedName("booking_type")
	private int bookingType;

	public String getCancelBy() {
		return cancelBy;
	}

	public void setCancelBy(String cancelBy) {
		this.cancelBy = cancelBy;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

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

	/**
	 * Gson builds one ItemListItem for each element of the item_list array; a missing key leaves
	 * null and an empty array gives an empty list, so code that loops over it should handle both
	 * cases.
	 */
	@SerializedName("item_list")
	private List<ItemListItem> itemList;

	@SerializedName("delivery_person_name")
	private String deliveryPersonName;

	@SerializedName("customer_name")
	private String customerName;

	@SerializedName("order_item_total")
	private double orderItemTotal;

	@SerializedName("order_total_pay")
	private double orderTotalPay;

	/**
	 * The numeric order id, kept apart from the string orderNo; both come straight from the JSON,
	 * and nothing links or checks the two.
	 */
	@SerializedName("order_id")
	private int orderId;

	@SerializedName("customer_image")
	private String customerImage;

	/**
	 * status and messageCode are two independent ints from the reply; this class does not say
	 * which one signals success.
	 */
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

	public void setOrderNo(String orderNo){
		this.orderNo = orderNo;
	}

	public String getOrderNo(){
		return orderNo;
	}

	public void setDeliveryAddress(String deliveryAddress){
		this.deliveryAddress = deliveryAddress;
	}

	public String getDeliveryAddress(){
		return deliveryAddress;
	}

	public void setDeliveryPersonImage(String deliveryPersonImage){
		this.deliveryPersonImage = deliveryPersonImage;
	}

	public String getDeliveryPersonImage(){
		return deliveryPersonImage;
	}

	public void setOrderDateTime(String orderDateTime){
		this.orderDateTime = orderDateTime;
	}

	public String getOrderDateTime(){
		return orderDateTime;
	}

	public void setOrderDeliveryStatus(int orderDeliveryStatus){
		this.orderDeliveryStatus = orderDeliveryStatus;
	}

	public int getOrderDeliveryStatus(){
		return orderDeliveryStatus;
	}

	public void setDeliveryPersonContactNo(String deliveryPersonContactNo){
		this.deliveryPersonContactNo = deliveryPersonContactNo;
	}

	public String getDeliveryPersonContactNo(){
		return deliveryPersonContactNo;
	}

	public void setOrderDeliveryCost(double orderDeliveryCost){
		this.orderDeliveryCost = orderDeliveryCost;
	}

	public double getOrderDeliveryCost(){
		return orderDeliveryCost;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setOrderPackagingCost(double orderPackagingCost){
		this.orderPackagingCost = orderPackagingCost;
	}

	public double getOrderPackagingCost(){
		return orderPackagingCost;
	}

	public void setCustomerContact(String customerContact){
		this.customerContact = customerContact;
	}

	public String getCustomerContact(){
		return customerContact;
	}

	public void setOrderStatus(int orderStatus){
		this.orderStatus = orderStatus;
	}

	public int getOrderStatus(){
		return orderStatus;
	}

	public void setPaymentType(int paymentType){
		this.paymentType = paymentType;
	}

	public int getPaymentType(){
		return paymentType;
	}

	public void setOrderDiscountCost(double orderDiscountCost){
		this.orderDiscountCost = orderDiscountCost;
	}

	public double getOrderDiscountCost(){
		return orderDiscountCost;
	}

	public void setOrderTax(double orderTax){
		this.orderTax = orderTax;
	}

	public double getOrderTax(){
		return orderTax;
	}

	public void setDeliveryPersonRating(double deliveryPersonRating){
		this.deliveryPersonRating = deliveryPersonRating;
	}

	public double getDeliveryPersonRating(){
		return deliveryPersonRating;
	}

	/**
	 * Stores the given list reference without copying it, so later changes to that list show
	 * through getItemList, and changes made through the getter reach this object too.
	 */
	public void setItemList(List<ItemListItem> itemList){
		this.itemList = itemList;
	}

	public List<ItemListItem> getItemList(){
		return itemList;
	}

	public void setDeliveryPersonName(String deliveryPersonName){
		this.deliveryPersonName = deliveryPersonName;
	}

	public String getDeliveryPersonName(){
		return deliveryPersonName;
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public String getCustomerName(){
		return customerName;
	}

	public void setOrderItemTotal(double orderItemTotal){
		this.orderItemTotal = orderItemTotal;
	}

	public double getOrderItemTotal(){
		return orderItemTotal;
	}

	public void setOrderTotalPay(double orderTotalPay){
		this.orderTotalPay = orderTotalPay;
	}

	public double getOrderTotalPay(){
		return orderTotalPay;
	}

	public void setOrderId(int orderId){
		this.orderId = orderId;
	}

	public int getOrderId(){
		return orderId;
	}

	public void setCustomerImage(String customerImage){
		this.customerImage = customerImage;
	}

	public String getCustomerImage(){
		return customerImage;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Prints the core order, delivery and cost fields, and the item list through each
	 * ItemListItem's toString; the schedule strings, cancellation fields, bookingType and
	 * messageCode are not included.
	 */
	@Override
 	public String toString(){
		return 
			"OrderDetailModel{" + 
			"order_no = '" + orderNo + '\'' + 
			",delivery_address = '" + deliveryAddress + '\'' + 
			",delivery_person_image = '" + deliveryPersonImage + '\'' + 
			",order_date_time = '" + orderDateTime + '\'' + 
			",order_delivery_status = '" + orderDeliveryStatus + '\'' + 
			",delivery_person_contact_no = '" + deliveryPersonContactNo + '\'' + 
			",order_delivery_cost = '" + orderDeliveryCost + '\'' + 
			",message = '" + message + '\'' + 
			",order_packaging_cost = '" + orderPackagingCost + '\'' + 
			",customer_contact = '" + customerContact + '\'' + 
			",order_status = '" + orderStatus + '\'' + 
			",payment_type = '" + paymentType + '\'' + 
			",order_discount_cost = '" + orderDiscountCost + '\'' + 
			",order_tax = '" + orderTax + '\'' + 
			",delivery_person_rating = '" + deliveryPersonRating + '\'' + 
			",item_list = '" + itemList + '\'' + 
			",delivery_person_name = '" + deliveryPersonName + '\'' + 
			",customer_name = '" + customerName + '\'' + 
			",order_item_total = '" + orderItemTotal + '\'' + 
			",order_total_pay = '" + orderTotalPay + '\'' + 
			",order_id = '" + orderId + '\'' + 
			",customer_image = '" + customerImage + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
