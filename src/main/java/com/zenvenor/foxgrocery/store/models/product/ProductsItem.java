/*
 * Maps one product entry, with its id, name and status code, through Gson keys and plain
 * accessors.
 */
package com.zenvenor.foxgrocery.store.models.product;

import com.google.gson.annotations.SerializedName;

public class ProductsItem {

	/**
	 * The id and status are primitive ints, so absent keys read as 0.
	 */
	@SerializedName("product_id")
	private int productId;

	@SerializedName("product_status")
	private int productStatus;

	@SerializedName("product_name")
	private String productName;

	public void setProductId(int productId){
		this.productId = productId;
	}

	public int getProductId(){
		return productId;
	}

	public void setProductStatus(int productStatus){
		this.productStatus = productStatus;
	}

	public int getProductStatus(){
		return productStatus;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	@Override
 	public String toString(){
		return 
			"ProductsItem{" + 
			"product_id = '" + productId + '\'' + 
			",product_status = '" + productStatus + '\'' + 
			",product_name = '" + productName + '\'' + 
			"}";
		}
}
