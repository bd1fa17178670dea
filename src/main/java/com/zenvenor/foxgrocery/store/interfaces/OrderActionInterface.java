package com.zenvenor.foxgrocery.store.interfaces;

import androidx.fragment.app.Fragment;

import com.zenvenor.foxgrocery.store.models.home_pojo.HomeModel;

/**
 * Callbacks the host implements for order events; positions refer to the current list.
 */
public interface OrderActionInterface {
    void onStatusChange(int position, int status, String message);
    void onTabVisible(Fragment fragment);
    void onOrderRefreshed();
    void onOrderListChange(HomeModel homeModel);
}
