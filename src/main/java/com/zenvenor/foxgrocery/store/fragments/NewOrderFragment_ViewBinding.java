/*
 * Connects NewOrderFragment's view fields to an inflated layout and releases them again. The
 * constructor looks up each of the ten ids in source and stores the typed view in the matching
 * field; Utils.findRequiredViewAsType fails with the quoted field name when a view is missing or
 * of another type. unbind may run only once after binding: it drops the target and then nulls
 * every field, after which showProgress's null check skips its hide work.
 */
package com.zenvenor.foxgrocery.store.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenvenor.foxgrocery.store.R;

public class NewOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private NewOrderFragment target;

  @UiThread
  public NewOrderFragment_ViewBinding(NewOrderFragment target, View source) {
    this.target = target;

    target.smHomeShimmer = Utils.findRequiredViewAsType(source, R.id.sm_home_shimmer, "field 'smHomeShimmer'", ShimmerFrameLayout.class);
    target.llLayoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'llLayoutEmptyRecord'", LinearLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rvNewOrders = Utils.findRequiredViewAsType(source, R.id.rv_newOrders, "field 'rvNewOrders'", RecyclerView.class);
    target.sfNewOrder = Utils.findRequiredViewAsType(source, R.id.sf_newOrder, "field 'sfNewOrder'", SwipeRefreshLayout.class);
    target.switchStoreStatus = Utils.findRequiredViewAsType(source, R.id.switch_storeStatus, "field 'switchStoreStatus'", SwitchCompat.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_storeStatus, "field 'tvStoreStatus'", TextView.class);
    target.ivStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_storeImage, "field 'ivStoreImage'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_storeType, "field 'tvStoreType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderFragment target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smHomeShimmer = null;
    target.llLayoutEmptyRecord = null;
    target.rlProgressbarFull = null;
    target.rvNewOrders = null;
    target.sfNewOrder = null;
    target.switchStoreStatus = null;
    target.tvStoreStatus = null;
    target.ivStoreImage = null;
    target.tvStoreName = null;
    target.tvStoreType = null;
  }
}
