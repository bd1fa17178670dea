/*
 * Binds the three text fields of an ordered-item row holder (name, quantity, amount) to the row's
 * views by resource id and clears them on unbind. Each lookup throws if the id is missing or the
 * view is not a TextView; unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class AdapterOrderedItems$OrderedItemHolder_ViewBinding implements Unbinder {
  private AdapterOrderedItems.OrderedItemHolder target;

  @UiThread
  public AdapterOrderedItems$OrderedItemHolder_ViewBinding(
      AdapterOrderedItems.OrderedItemHolder target, View source) {
    this.target = target;

    // All three lookups run in the constructor, so a holder is fully populated before any bind.
    target.tvCustomerOrderedItemName = Utils.findRequiredViewAsType(source, R.id.tv_customer_orderedItemName, "field 'tvCustomerOrderedItemName'", TextView.class);
    target.tvCustomerOrderedItemQuantity = Utils.findRequiredViewAsType(source, R.id.tv_customer_orderedItemQuantity, "field 'tvCustomerOrderedItemQuantity'", TextView.class);
    target.tvCustomerOrderedItemAmount = Utils.findRequiredViewAsType(source, R.id.tv_customer_orderedItemAmount, "field 'tvCustomerOrderedItemAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrderedItems.OrderedItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerOrderedItemName = null;
    target.tvCustomerOrderedItemQuantity = null;
    target.tvCustomerOrderedItemAmount = null;
  }
}
