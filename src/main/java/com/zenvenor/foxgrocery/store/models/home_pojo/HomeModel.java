/*
 * Carries a reply that sorts orders into four lists (pending, accepted, processing, dispatched),
 * plus a message, a message code and a status, each mapped by Gson from its JSON key. Java
 * serialization can write the whole object with its lists because Orders is Serializable too and
 * Gson builds each List as an ArrayList by default.
 */
package com.zenvenor.foxgrocery.store.models.home_pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeModel implements Serializable {

	@SerializedName("message_code")
	private int messageCode;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	/**
	 * Stays null, not empty, when the JSON has no pending_orders key, so code that loops over it
	 * must check for null; the getter returns the stored list itself, so changes made through it
	 * affect this object.
	 */
	@SerializedName("pending_orders")
	private List<Orders> pendingOrders;

	public void setPendingOrders(List<Orders> pendingOrders){
		this.pendingOrders = pendingOrders;
	}

	public List<Orders> getPendingOrders(){
		return pendingOrders;
	}

	@SerializedName("accepted_orders")
	private List<Orders> acceptedOrders;

	public void setAcceptedOrders(List<Orders> acceptedOrders){
		this.acceptedOrders = acceptedOrders;
	}

	public List<Orders> getAcceptedOrders(){
		return acceptedOrders;
	}

	@SerializedName("message")
	private String message;

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	/**
	 * Bound to the singular key processing_order, unlike pending_orders and accepted_orders; the
	 * key must match exactly, or the list stays null.
	 */
	@SerializedName("processing_order")
	private List<Orders> processingOrder;

	public void setProcessingOrder(List<Orders> processingOrder){
		this.processingOrder = processingOrder;
	}

	public List<Orders> getProcessingOrder(){
		return processingOrder;
	}

	@SerializedName("dispatched_order")
	private List<Orders> dispatchedOrder;

	public void setDispatchedOrder(List<Orders> dispatchedOrder){
		this.dispatchedOrder = dispatchedOrder;
	}

	public List<Orders> getDispatchedOrder(){
		return dispatchedOrder;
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
	 * Prints each list through its elements' own toString, so every Orders entry appears in full;
	 * messageCode is left out.
	 */
	@Override
 	public String toString(){
		return 
			"HomeModel{" + 
			"pending_orders = '" + pendingOrders + '\'' + 
			",accepted_orders = '" + acceptedOrders + '\'' + 
			",message = '" + message + '\'' + 
			",processing_order = '" + processingOrder + '\'' + 
			",dispatched_order = '" + dispatchedOrder + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
