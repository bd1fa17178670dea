/*
 * Binds the nine TextViews of one order row into an AdapterMaintainOrders.OrderHolder by looking
 * up each resource id under the row's root view, and unbind clears them again. No click listeners
 * are set here; the holder attaches those itself after binding.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class AdapterMaintainOrders$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind nulls it so that a repeated unbind is detected.
   */
  private AdapterMaintainOrders.OrderHolder target;

  @UiThread
  public AdapterMaintainOrders$OrderHolder_ViewBinding(AdapterMaintainOrders.OrderHolder target,
      View source) {
    this.target = target;

    // Each lookup fails through the library if the id is absent from the row layout or has a
    // different widget type. As a result, the holder's constructor never sees a null field after
    // binding.
    target.tvOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_order_customerName, "field 'tvOrderCustomerName'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_order_paymentType, "field 'tvOrderPaymentType'", TextView.class);
    target.tvOrderNames = Utils.findRequiredViewAsType(source, R.id.tv_order_names, "field 'tvOrderNames'", TextView.class);
    target.tvOrderView = Utils.findRequiredViewAsType(source, R.id.tv_order_view, "field 'tvOrderView'", TextView.class);
    target.tvOrderReject = Utils.findRequiredViewAsType(source, R.id.tv_order_reject, "field 'tvOrderReject'", TextView.class);
    target.tvOrderProcess = Utils.findRequiredViewAsType(source, R.id.tv_order_process, "field 'tvOrderProcess'", TextView.class);
    target.tvScheduleOrderDetailLayout = Utils.findRequiredViewAsType(source, R.id.tv_schedule_order_detail_layout, "field 'tvScheduleOrderDetailLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException rather than clearing twice.
    AdapterMaintainOrders.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCustomerName = null;
    target.tvOrderAmount = null;
    target.tvOrderId = null;
    target.tvOrderPaymentType = null;
    target.tvOrderNames = null;
    target.tvOrderView = null;
    target.tvOrderReject = null;
    target.tvOrderProcess = null;
    target.tvScheduleOrderDetailLayout = null;
  }
}
