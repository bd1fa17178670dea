/*
 * Gson fills one ordered line from JSON by the serialized keys. A missing key leaves the name null
 * and the price and quantity at 0.
 */
package com.zenvenor.foxgrocery.store.models.order_detail;

import com.google.gson.annotations.SerializedName;

/**
 * One ordered item: its name, the price of one unit and the quantity.
 */
public class ItemListItem{

	@SerializedName("product_name")
	private String productName;

	/**
	 * Stored as a double, so decimal prices such as 0.1 are held only approximately.
	 */
	@SerializedName("price_for_one")
	private double priceForOne;

	@SerializedName("quantity")
	private int quantity;

	public String getProductName(){
		return productName;
	}

	public double getPriceForOne(){
		return priceForOne;
	}

	public int getQuantity(){
		return quantity;
	}

	@Override
 	public String toString(){
		return 
			"ItemListItem{" + 
			"product_name = '" + productName + '\'' + 
			",price_for_one = '" + priceForOne + '\'' + 
			",quantity = '" + quantity + '\'' + 
			"}";
		}
}
