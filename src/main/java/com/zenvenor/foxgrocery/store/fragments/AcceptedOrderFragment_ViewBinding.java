/*
 * Looks up the five views of AcceptedOrderFragment by id in the inflated root and assigns them to
 * the fragment's package-private fields; unbind sets them all back to null so the fragment no
 * longer holds the views.
 */
package com.zenvenor.foxgrocery.store.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenvenor.foxgrocery.store.R;

public class AcceptedOrderFragment_ViewBinding implements Unbinder {
  private AcceptedOrderFragment target;

  @UiThread
  public AcceptedOrderFragment_ViewBinding(AcceptedOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.smHomeShimmer = Utils.findRequiredViewAsType(source, R.id.sm_home_shimmer, "field 'smHomeShimmer'", ShimmerFrameLayout.class);
    target.llLayoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'llLayoutEmptyRecord'", LinearLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rvAcceptedOrders = Utils.findRequiredViewAsType(source, R.id.rv_acceptedOrders, "field 'rvAcceptedOrders'", RecyclerView.class);
    target.sfAcceptedOrder = Utils.findRequiredViewAsType(source, R.id.sf_acceptedOrder, "field 'sfAcceptedOrder'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptedOrderFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smHomeShimmer = null;
    target.llLayoutEmptyRecord = null;
    target.rlProgressbarFull = null;
    target.rvAcceptedOrders = null;
    target.sfAcceptedOrder = null;
  }
}
