/*
 * Connects ProductActivity's annotated view fields and its back-icon click handler to views in a
 * hierarchy, and undoes that on unbind. The one-argument constructor uses the window's decor view
 * as the source, so setContentView must already have run. Each required lookup fails if its ID is
 * missing or the view has another type. unbind clears the fields and the listener and works only
 * once per instance.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * Holds the back icon so unbind can detach its listener.
   */
  private View view7f090121;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.layoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'layoutEmptyRecord'", LinearLayout.class);
    target.tvEmptyRecord = Utils.findRequiredViewAsType(source, R.id.tv_emptyRecord, "field 'tvEmptyRecord'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_productList, "field 'rvProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090121 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled,
    // then passes accepted clicks to onClick.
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
    ProductActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.layoutEmptyRecord = null;
    target.tvEmptyRecord = null;
    target.rlProgressbarFull = null;
    target.rvProductList = null;

    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
