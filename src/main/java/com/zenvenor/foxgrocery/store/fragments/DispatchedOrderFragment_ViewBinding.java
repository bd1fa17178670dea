/*
 * Finds the five views of DispatchedOrderFragment by id in the inflated root and stores them in
 * the fragment's package-private fields; unbind nulls them again so the fragment no longer
 * references the view tree.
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

public class DispatchedOrderFragment_ViewBinding implements Unbinder {
  private DispatchedOrderFragment target;

  @UiThread
  public DispatchedOrderFragment_ViewBinding(DispatchedOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of the wrong class; the
    // quoted field name appears in that error.
    target.smHomeShimmer = Utils.findRequiredViewAsType(source, R.id.sm_home_shimmer, "field 'smHomeShimmer'", ShimmerFrameLayout.class);
    target.llLayoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'llLayoutEmptyRecord'", LinearLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rvDispatchedOrders = Utils.findRequiredViewAsType(source, R.id.rv_dispatchedOrders, "field 'rvDispatchedOrders'", RecyclerView.class);
    target.sfDispatchedOrder = Utils.findRequiredViewAsType(source, R.id.sf_dispatchedOrder, "field 'sfDispatchedOrder'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchedOrderFragment target = this.target;
    // The target reference is dropped before the fields are cleared, so unbind can succeed only
    // once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smHomeShimmer = null;
    target.llLayoutEmptyRecord = null;
    target.rlProgressbarFull = null;
    target.rvDispatchedOrders = null;
    target.sfDispatchedOrder = null;
  }
}
