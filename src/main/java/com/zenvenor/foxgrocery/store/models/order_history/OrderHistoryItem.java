/*
 * Holds one order from the order history response. Gson fills it from the JSON keys named in each
 * @SerializedName, and callers read it through plain getters and setters that store values
 * unchecked.
 */
package com.zenvenor.foxgrocery.store.models.order_history;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryItem{

	@SerializedName("order_no")
	private String orderNo;

	@SerializedName("order_status")
	private int orderStatus;

	@SerializedName("order_date_time")
	private String orderDateTime;

	@SerializedName("total_amount")
	private double totalAmount;

	/**
	 * The product list arrives as one string, not a nested array, so any splitting is up to the
	 * caller.
	 */
	@SerializedName("order_product_list")
	private String orderProductList;

	@SerializedName("customer_name")
	private String customerName;

	/**
	 * Number fields are primitives, so a key missing from the JSON leaves them at 0 rather than
	 * null.
	 */
	@SerializedName("order_id")
	private int orderId;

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

	public void setOrderDateTime(String orderDateTime){
		this.orderDateTime = orderDateTime;
	}

	public String getOrderDateTime(){
		return orderDateTime;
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

	@Override
 	public String toString(){
		return 
			"OrderHistoryItem{" + 
			"order_no = '" + orderNo + '\'' + 
			",order_status = '" + orderStatus + '\'' + 
			",order_date_time = '" + orderDateTime + '\'' + 
			",total_amount = '" + totalAmount + '\'' + 
			",order_product_list = '" + orderProductList + '\'' + 
			",customer_name = '" + customerName + '\'' + 
			",order_id = '" + orderId + '\'' + 
			"}";
		}
}
