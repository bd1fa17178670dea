/*
 * Callback contract through which order screens report status changes, tab visibility, refreshes
 * and new order lists to whatever implements it.
 */
package com.zenvenor.foxgrocery.store.interfaces;

import androidx.fragment.app.Fragment;

import com.zenvenor.foxgrocery.store.models.home_pojo.HomeModel;

/**
 * Callbacks the host implements for order events.
 */
public interface OrderActionInterface {
    void onStatusChange(int orderId, int status, String rejectedReason);
    void onTabVisible(Fragment fragment);
    void onOrderRefreshed();
    void onOrderListChange(HomeModel homeModel);
}
