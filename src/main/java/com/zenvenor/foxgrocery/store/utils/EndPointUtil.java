/*
 * Holds endpoint path strings as plain relative names, with no host and no leading slash.
 */
package com.zenvenor.foxgrocery.store.utils;

public class EndPointUtil {
    public static final String END_POINT_COUNTRY_CURRENCY = "country-and-currency-list";
    public static final String END_POINT_UPDATE_COUNTRY_CURRENCY = "update-country-and-currency";
}
