/*
 * Connects an OrderHistoryActivity to its layout: the constructor finds the seven view fields by
 * resource id and assigns them into the activity, then routes taps on the toolbar back view to the
 * activity's onClick. unbind clears those fields and the listener, and may run only once.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenvenor.foxgrocery.store.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  /**
   * Kept so that unbind can remove the back view's listener.
   */
  private View view7f090121;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // The decor view is the lookup root, so binding has to happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception naming the quoted field rather
    // than leaving it null.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.smOrderShimmer = Utils.findRequiredViewAsType(source, R.id.sm_order_shimmer, "field 'smOrderShimmer'", ShimmerFrameLayout.class);
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_orderHistory, "field 'rvOrderHistory'", RecyclerView.class);
    target.tvPendingPaymentValue = Utils.findRequiredViewAsType(source, R.id.tv_pendingPaymentValue, "field 'tvPendingPaymentValue'", TextView.class);
    target.tvCompleteValue = Utils.findRequiredViewAsType(source, R.id.tv_completeValue, "field 'tvCompleteValue'", TextView.class);
    target.tvPendingOrdersValue = Utils.findRequiredViewAsType(source, R.id.tv_pendingOrdersValue, "field 'tvPendingOrdersValue'", TextView.class);
    target.tvCancelOrdersValue = Utils.findRequiredViewAsType(source, R.id.tv_cancelOrdersValue, "field 'tvCancelOrdersValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090121 = view;
    // The debouncing listener lets quick repeated taps reach onClick once.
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
    OrderHistoryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.smOrderShimmer = null;
    target.rvOrderHistory = null;
    target.tvPendingPaymentValue = null;
    target.tvCompleteValue = null;
    target.tvPendingOrdersValue = null;
    target.tvCancelOrdersValue = null;

    // Removing the listener drops the reference it holds to the activity from the back view.
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
