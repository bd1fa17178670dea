/*
 * Four named integer codes for changes to an order's status; the values skip numbers, so they
 * cannot serve as indexes.
 */
package com.zenvenor.foxgrocery.store.utils;

public class ChangeOrderStatus {

    public static final int CHANGE_ORDER_ACCEPT = 2;
    public static final int CHANGE_ORDER_REJECT = 3;
    public static final int CHANGE_ORDER_START_PROCESSING = 5;
    public static final int CHANGE_ORDER_DISPATCH = 8;
}
