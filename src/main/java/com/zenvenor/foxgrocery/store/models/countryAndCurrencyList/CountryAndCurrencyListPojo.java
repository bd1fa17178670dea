/*
 * Holds a response carrying a country list and a currency list alongside status fields, filled by
 * Gson through the @SerializedName keys. Either list stays null when its key is missing, and is
 * never replaced by an empty list.
 */
package com.zenvenor.foxgrocery.store.models.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryAndCurrencyListPojo {

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("currency_list")
	private List<CurrencyListItem> currencyList;

	@SerializedName("message")
	private String message;

	@SerializedName("country_list")
	private List<CountryListItem> countryList;

	@SerializedName("status")
	private int status;

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public void setCurrencyList(List<CurrencyListItem> currencyList){
		this.currencyList = currencyList;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it also change this object.
	 */
	public List<CurrencyListItem> getCurrencyList(){
		return currencyList;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setCountryList(List<CountryListItem> countryList){
		this.countryList = countryList;
	}

	public List<CountryListItem> getCountryList(){
		return countryList;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Each list is printed through its own toString, so element output depends on the item
		// classes; the header reads CountryAndCurrencyList rather than the class name.
		return 
			"CountryAndCurrencyList{" + 
			"message_code = '" + messageCode + '\'' + 
			",currency_list = '" + currencyList + '\'' + 
			",message = '" + message + '\'' + 
			",country_list = '" + countryList + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
