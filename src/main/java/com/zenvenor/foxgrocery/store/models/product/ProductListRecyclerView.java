package com.zenvenor.foxgrocery.store.models.product;

/**
 * One row of the flat product list. categoryName is set only on the first product of a category,
 * where the row shows it as a header, and is null otherwise.
 */
public class ProductListRecyclerView {

	private String categoryName;
	private int productId;
	private String productName;
	/**
	 * The switch's state: a product status of 1 means in stock.
	 */
	private boolean productStatus;

	public ProductListRecyclerView(String categoryName, int productId, String productName, int productStatus){
		this.categoryName = categoryName;
		this.productId = productId;
		this.productName = productName;
		this.productStatus = productStatus == 1;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public int getProductId(){
		return productId;
	}

	public String getProductName(){
		return productName;
	}

	public boolean getProductStatus(){
		return productStatus;
	}
}
