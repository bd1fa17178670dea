package com.zenvenor.foxgrocery.store.models.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the product-list call: the store's products grouped by category. product_list is null
 * when its key is missing.
 */
public class ProductListModel{

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("product_list")
	private List<ProductListItem> productList;

	public int getStatus(){
		return status;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public List<ProductListItem> getProductList(){
		return productList;
	}

	@Override
 	public String toString(){
		return 
			"ProductListModel{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",product_list = '" + productList + '\'' + 
			"}";
		}
}
