package com.zenvenor.foxgrocery.store.models.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

/**
 * One currency offered on the preferences screen. Any key missing from the JSON leaves the id at
 * 0 and the strings null.
 */
public class CurrencyListItem{

	@SerializedName("currency_id")
	private int currencyId;

	@SerializedName("currency_name")
	private String currencyName;

	@SerializedName("currency_symbol")
	private String currencySymbol;

	@SerializedName("currency_code")
	private String currencyCode;

	public int getCurrencyId(){
		return currencyId;
	}

	public String getCurrencyName(){
		return currencyName;
	}

	public String getCurrencySymbol(){
		return currencySymbol;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	@Override
 	public String toString(){
		return 
			"CurrencyListItem{" + 
			"currency_id = '" + currencyId + '\'' + 
			",currency_name = '" + currencyName + '\'' + 
			",currency_symbol = '" + currencySymbol + '\'' + 
			",currency_code = '" + currencyCode + '\'' + 
			"}";
		}
}
