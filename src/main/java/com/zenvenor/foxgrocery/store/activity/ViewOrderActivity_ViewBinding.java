/*
 * Wires the order-detail screen's views into the fields of a ViewOrderActivity and sends taps on
 * four of them to the activity's onClick. The constructor finds each view by resource id under the
 * source view, casts it to the declared widget type and stores it on the target. The four
 * clickable views are also kept in this object's own fields. unbind undoes this work: it clears
 * every target field and detaches the four listeners, and it may run only once per binding.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class ViewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ViewOrderActivity target;

  /**
   * These four fields hold the clickable views: the toolbar more icon, the negative and positive
   * detail buttons, and the toolbar back icon. They exist so unbind can remove the listeners.
   */
  private View view7f090122;

  private View view7f090242;

  private View view7f090243;

  private View view7f090121;

  @UiThread
  public ViewOrderActivity_ViewBinding(ViewOrderActivity target) {
    // Uses the activity's window decor view as the search root, so every id below must be found in
    // the activity's whole view hierarchy. It then delegates to the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewOrderActivity_ViewBinding(final ViewOrderActivity target, View source) {
    this.target = target;

    // Reused variable for the views that need both a field and a click listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // The quoted text names the field in the error the library raises when the view is missing, so
    // each id must exist in the layout with a matching widget type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Clickable views take two steps: find the raw view, then cast it for the field. That way the
    // same uncast View can also be saved here and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_more, "field 'ivToolbarMore' and method 'onClick'");
    target.ivToolbarMore = Utils.castView(view, R.id.iv_toolbar_more, "field 'ivToolbarMore'", ImageView.class);
    view7f090122 = view;
    // The debouncing listener passes the tapped view to target.onClick, which tells the buttons
    // apart. The anonymous class keeps a reference to the final target until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rvViewOrderItems = Utils.findRequiredViewAsType(source, R.id.rv_viewOrderItems, "field 'rvViewOrderItems'", RecyclerView.class);
    target.tvTempBarrierView = Utils.findRequiredViewAsType(source, R.id.tv_tempBarrierView, "field 'tvTempBarrierView'", TextView.class);
    target.llViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_viewOrderStatus, "field 'llViewOrderStatus'", LinearLayout.class);
    target.ivViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_viewOrderStatus, "field 'ivViewOrderStatus'", ImageView.class);
    target.tvViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderStatus, "field 'tvViewOrderStatus'", TextView.class);
    target.clViewDetailButtons = Utils.findRequiredViewAsType(source, R.id.cl_viewDetailButtons, "field 'clViewDetailButtons'", ConstraintLayout.class);
    target.clCancelReason = Utils.findRequiredViewAsType(source, R.id.cl_cancel_reason_VO, "field 'clCancelReason'", ConstraintLayout.class);
    target.clScheduleOrderLayout = Utils.findRequiredViewAsType(source, R.id.cl_schedule_order_layout, "field 'clScheduleOrderLayout'", ConstraintLayout.class);
    target.ivCustomerImage = Utils.findRequiredViewAsType(source, R.id.iv_customerImage, "field 'ivCustomerImage'", ImageView.class);
    target.tvViewOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_viewOrder_customerName, "field 'tvViewOrderCustomerName'", TextView.class);
    target.tvViewOrderContact = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderContact, "field 'tvViewOrderContact'", TextView.class);
    target.tvCustomerDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_customerDeliveryAddress, "field 'tvCustomerDeliveryAddress'", TextView.class);
    target.tvCustomerOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_customerOrderDate, "field 'tvCustomerOrderDate'", TextView.class);
    target.tvCustomerOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_customerOrderTime, "field 'tvCustomerOrderTime'", TextView.class);
    target.tvCancelByValue = Utils.findRequiredViewAsType(source, R.id.tv_cancel_by_value_VO, "field 'tvCancelByValue'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason_VO, "field 'tvCancelReason'", TextView.class);
    target.tvCancelByTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_by_title_VO, "field 'tvCancelByTitle'", TextView.class);
    target.cardViewDetailDeliveryPersonDetail = Utils.findRequiredViewAsType(source, R.id.card_viewDetail_deliveryPersonDetail, "field 'cardViewDetailDeliveryPersonDetail'", CardView.class);
    target.ratingDriverAccept = Utils.findRequiredViewAsType(source, R.id.rating_driverAccept, "field 'ratingDriverAccept'", RatingBar.class);
    target.ivDeliveryPersonImage = Utils.findRequiredViewAsType(source, R.id.iv_deliveryPersonImage, "field 'ivDeliveryPersonImage'", ImageView.class);
    target.tvViewOrderDeliveryPersonName = Utils.findRequiredViewAsType(source, R.id.tv_viewOrder_deliveryPersonName, "field 'tvViewOrderDeliveryPersonName'", TextView.class);
    target.tvViewOrderDeliveryPersonContact = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderDeliveryPersonContact, "field 'tvViewOrderDeliveryPersonContact'", TextView.class);
    target.tvViewOrderBookingId = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderBookingId, "field 'tvViewOrderBookingId'", TextView.class);
    target.tvViewOrderItemTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderItemTotalValue, "field 'tvViewOrderItemTotalValue'", TextView.class);
    target.tvViewOrderDeliveryChargesValue = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderDeliveryChargesValue, "field 'tvViewOrderDeliveryChargesValue'", TextView.class);
    target.tvViewOrderPackingChargesValue = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderPackingChargesValue, "field 'tvViewOrderPackingChargesValue'", TextView.class);
    target.tvViewOrderDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderDiscountValue, "field 'tvViewOrderDiscountValue'", TextView.class);
    target.tvViewOrderDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderDiscountText, "field 'tvViewOrderDiscountText'", TextView.class);
    target.tvViewOrderTaxValue = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderTaxValue, "field 'tvViewOrderTaxValue'", TextView.class);
    // The field name tvVideDetailTotalValue and the id tv_rideDetailTotalValue differ. Binding
    // goes by the id, so renaming either side must keep the two paired.
    target.tvVideDetailTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailTotalValue, "field 'tvVideDetailTotalValue'", TextView.class);
    target.tvViewOrderPaymentTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderPaymentTypeValue, "field 'tvViewOrderPaymentTypeValue'", TextView.class);
    // The negative and positive detail buttons follow the same find, cast, store and listen
    // pattern as the more icon. All three report to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_viewOrderDetail_negative, "field 'tvViewOrderDetailNegative' and method 'onClick'");
    target.tvViewOrderDetailNegative = Utils.castView(view, R.id.tv_viewOrderDetail_negative, "field 'tvViewOrderDetailNegative'", TextView.class);
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viewOrderDetail_positive, "field 'tvViewOrderDetailPositive' and method 'onClick'");
    target.tvViewOrderDetailPositive = Utils.castView(view, R.id.tv_viewOrderDetail_positive, "field 'tvViewOrderDetailPositive'", TextView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScheduleDate = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tvScheduleDate'", TextView.class);
    target.tvScheduleTime = Utils.findRequiredViewAsType(source, R.id.tv_schedule_time, "field 'tvScheduleTime'", TextView.class);
    // The back icon is bound only for its click: the quoted text names only the method, and the
    // activity gets no field for it. view7f090121 is therefore the only reference to it held here.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing. A second call then sees
    // null and throws IllegalStateException instead of clearing twice.
    ViewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's widget references. Activity code that
    // reads these fields after unbind gets null.
    target.tvToolbarTitle = null;
    target.ivToolbarMore = null;
    target.rlProgressbarFull = null;
    target.rvViewOrderItems = null;
    target.tvTempBarrierView = null;
    target.llViewOrderStatus = null;
    target.ivViewOrderStatus = null;
    target.tvViewOrderStatus = null;
    target.clViewDetailButtons = null;
    target.clCancelReason = null;
    target.clScheduleOrderLayout = null;
    target.ivCustomerImage = null;
    target.tvViewOrderCustomerName = null;
    target.tvViewOrderContact = null;
    target.tvCustomerDeliveryAddress = null;
    target.tvCustomerOrderDate = null;
    target.tvCustomerOrderTime = null;
    target.tvCancelByValue = null;
    target.tvCancelReason = null;
    target.tvCancelByTitle = null;
    target.cardViewDetailDeliveryPersonDetail = null;
    target.ratingDriverAccept = null;
    target.ivDeliveryPersonImage = null;
    target.tvViewOrderDeliveryPersonName = null;
    target.tvViewOrderDeliveryPersonContact = null;
    target.tvViewOrderBookingId = null;
    target.tvViewOrderItemTotalValue = null;
    target.tvViewOrderDeliveryChargesValue = null;
    target.tvViewOrderPackingChargesValue = null;
    target.tvViewOrderDiscountValue = null;
    target.tvViewOrderDiscountText = null;
    target.tvViewOrderTaxValue = null;
    target.tvVideDetailTotalValue = null;
    target.tvViewOrderPaymentTypeValue = null;
    target.tvViewOrderDetailNegative = null;
    target.tvViewOrderDetailPositive = null;
    target.tvScheduleDate = null;
    target.tvScheduleTime = null;

    // Detaching each listener breaks the link from the view back to the activity held by the
    // anonymous listener. Each field is non-null here because the constructor has completed.
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
