/*
 * Binds a product row holder's header text, name text and status switch to the row's views by
 * resource id and clears them on unbind. Each lookup throws if the id is missing or the view has
 * another type, and the switch must be a SwitchCompat. unbind nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class AdapterProducts$ProductHolder_ViewBinding implements Unbinder {
  private AdapterProducts.ProductHolder target;

  @UiThread
  public AdapterProducts$ProductHolder_ViewBinding(AdapterProducts.ProductHolder target,
      View source) {
    this.target = target;

    target.tvProductHeader = Utils.findRequiredViewAsType(source, R.id.tv_product_header, "field 'tvProductHeader'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.switchProductStatus = Utils.findRequiredViewAsType(source, R.id.switch_productStatus, "field 'switchProductStatus'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterProducts.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductHeader = null;
    target.tvProductName = null;
    target.switchProductStatus = null;
  }
}
