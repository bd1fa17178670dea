/*
 * Connects an OfferActivity to its layout: the constructor finds the five view fields by resource
 * id in a root view and assigns them straight into the activity, then routes taps on the toolbar
 * back view and the update view to the activity's onClick. unbind reverses this by nulling each
 * field and detaching both listeners, and it may run only once per binding.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class OfferActivity_ViewBinding implements Unbinder {
  private OfferActivity target;

  /**
   * Both click views are kept in fields so that unbind can remove their listeners later.
   */
  private View view7f090121;

  private View view7f090208;

  @UiThread
  public OfferActivity_ViewBinding(OfferActivity target) {
    // The window's decor view is the lookup root, so this must run after setContentView or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferActivity_ViewBinding(final OfferActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception naming the quoted field, instead
    // of leaving the field null.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtOfferMinBillAmount = Utils.findRequiredViewAsType(source, R.id.edt_offer_minBillAmount, "field 'edtOfferMinBillAmount'", EditText.class);
    target.edtOfferDiscount = Utils.findRequiredViewAsType(source, R.id.edt_offerDiscount, "field 'edtOfferDiscount'", EditText.class);
    target.spnOfferType = Utils.findRequiredViewAsType(source, R.id.spn_offerType, "field 'spnOfferType'", AppCompatSpinner.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090121 = view;
    // The debouncing listener lets quick repeated taps reach onClick once, so a fast double tap on
    // update reaches validateAndUpdate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offerUpdate, "method 'onClick'");
    view7f090208 = view;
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
    OfferActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtOfferMinBillAmount = null;
    target.edtOfferDiscount = null;
    target.spnOfferType = null;
    target.rlProgressbarFull = null;

    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
  }
}
