/*
 * Lists the seven states an order can be in.
 */
package com.zenvenor.foxgrocery.store.utils;

public enum OrderStatus {
    NEW,
    ACCEPTED,
    PROCESSING,
    DISPATCHED,
    COMPLETE,
    REJECTED,
    CANCELLED
}
