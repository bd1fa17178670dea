package com.zenvenor.foxgrocery.store.models.countryAndCurrencyList;

/**
 * One entry of country_list. Nothing reads a country's fields, so none are mapped.
 */
public class CountryListItem{

	@Override
 	public String toString(){
		return 
			"CountryListItem{" + 
			"}";
		}
}
