/*
 * Binds the seven view fields of an order-history row holder to the views with matching resource
 * ids inside the row, and clears them again. The constructor looks up every field at once through
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type, so the row
 * layout must contain all seven ids. unbind may run only once per binding.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class AdapterOrderHistory$OrderHolder_ViewBinding implements Unbinder {
  private AdapterOrderHistory.OrderHolder target;

  @UiThread
  public AdapterOrderHistory$OrderHolder_ViewBinding(AdapterOrderHistory.OrderHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails.
    target.tvOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_order_customerName, "field 'tvOrderCustomerName'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderNames = Utils.findRequiredViewAsType(source, R.id.tv_order_names, "field 'tvOrderNames'", TextView.class);
    target.llOrderHistoryStatus = Utils.findRequiredViewAsType(source, R.id.ll_orderHistoryStatus, "field 'llOrderHistoryStatus'", LinearLayout.class);
    target.tvViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderStatus, "field 'tvViewOrderStatus'", TextView.class);
    target.ivViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_viewOrderStatus, "field 'ivViewOrderStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrderHistory.OrderHolder target = this.target;
    // Because target is cleared before the fields are nulled, a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCustomerName = null;
    target.tvOrderAmount = null;
    target.tvOrderId = null;
    target.tvOrderNames = null;
    target.llOrderHistoryStatus = null;
    target.tvViewOrderStatus = null;
    target.ivViewOrderStatus = null;
  }
}
