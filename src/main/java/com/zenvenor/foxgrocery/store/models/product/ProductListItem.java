/*
 * Gson fills a category name and its products from JSON. Either is null when its key is absent, so
 * callers of getProducts must allow for null.
 */
package com.zenvenor.foxgrocery.store.models.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category of the product list with its products.
 */
public class ProductListItem{

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("products")
	private List<ProductsItem> products;

	public String getCategoryName(){
		return categoryName;
	}

	public List<ProductsItem> getProducts(){
		return products;
	}

	@Override
 	public String toString(){
		return 
			"ProductListItem{" + 
			"category_name = '" + categoryName + '\'' + 
			",products = '" + products + '\'' + 
			"}";
		}
}
