/*
 * Wraps the order history response. Gson fills the item list, counts of pending, completed and
 * canceled orders, the pending payment total, and the status, message and message code fields.
 * OrderHistoryItem is the element type of the list, so each entry is parsed with that class's key
 * mapping.
 */
package com.zenvenor.foxgrocery.store.models.order_history;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryModel{

	/**
	 * Gson leaves this null when the key is absent and gives an empty list when the array is
	 * empty, so callers need both checks.
	 */
	@SerializedName("order_history")
	private List<OrderHistoryItem> orderHistory;

	@SerializedName("pending_order")
	private int pendingOrder;

	@SerializedName("completed_order")
	private int completedOrder;

	@SerializedName("message")
	private String message;

	/**
	 * This key has a space instead of an underscore; it must match the response exactly, so keep
	 * it when renaming the field.
	 */
	@SerializedName("canceled order")
	private int canceledOrder;

	@SerializedName("status")
	private int status;

	@SerializedName("pending_payments")
	private double pendingPayments;

	@SerializedName("message_code")
	private int messageCode;

public int getMessageCode() {
	return messageCode;
}

public void setMessageCode(int messageCode) {
	this.messageCode = messageCode;
}

public void setOrderHistory(List<OrderHistoryItem> orderHistory){
		this.orderHistory = orderHistory;
	}

	public List<OrderHistoryItem> getOrderHistory(){
		return orderHistory;
	}

	public void setPendingOrder(int pendingOrder){
		this.pendingOrder = pendingOrder;
	}

	public int getPendingOrder(){
		return pendingOrder;
	}

	public void setCompletedOrder(int completedOrder){
		this.completedOrder = completedOrder;
	}

	public int getCompletedOrder(){
		return completedOrder;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setCanceledOrder(int canceledOrder){
		this.canceledOrder = canceledOrder;
	}

	public int getCanceledOrder(){
		return canceledOrder;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setPendingPayments(double pendingPayments){
		this.pendingPayments = pendingPayments;
	}

	public double getPendingPayments(){
		return pendingPayments;
	}

	@Override
 	public String toString(){
		return 
			"OrderHistoryModel{" + 
			"order_history = '" + orderHistory + '\'' + 
			",pending_order = '" + pendingOrder + '\'' + 
			",completed_order = '" + completedOrder + '\'' + 
			",message = '" + message + '\'' + 
			",canceled order = '" + canceledOrder + '\'' + 
			",status = '" + status + '\'' + 
			",pending_payments = '" + pendingPayments + '\'' + 
			"}";
		}
}
