/*
 * Binds the processing-orders screen's views into a fragment's fields when the binder is
 * constructed, and sets those fields back to null in unbind(). The constructor must run after the
 * layout is inflated, because each lookup throws if the view is missing. unbind() can succeed only
 * once per binder.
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

/**
 * Binder that copies views from the inflated layout into the fragment's fields and
 * clears them again in unbind().
 */
public class ProcessingOrderFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which marks this binder as already cleared.
   */
  private ProcessingOrderFragment target;

  @UiThread
  public ProcessingOrderFragment_ViewBinding(ProcessingOrderFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another class; the quoted field name goes into that error message.
    target.smHomeShimmer = Utils.findRequiredViewAsType(source, R.id.sm_home_shimmer, "field 'smHomeShimmer'", ShimmerFrameLayout.class);
    target.llLayoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'llLayoutEmptyRecord'", LinearLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rvProcessingOrders = Utils.findRequiredViewAsType(source, R.id.rv_processingOrders, "field 'rvProcessingOrders'", RecyclerView.class);
    target.sfProcessingOrder = Utils.findRequiredViewAsType(source, R.id.sf_processingOrder, "field 'sfProcessingOrder'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binder's reference before clearing the fields makes a second unbind() fail at
    // the null check instead of repeating.
    this.target = null;

    target.smHomeShimmer = null;
    target.llLayoutEmptyRecord = null;
    target.rlProgressbarFull = null;
    target.rvProcessingOrders = null;
    target.sfProcessingOrder = null;
  }
}
