/*
 * Binds the dialog's cancel-reason EditText from a given root view and clears it on unbind,
 * letting bind run once and unbind once per binding.
 */
package com.zenvenor.foxgrocery.store.utils.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class OrderCancelReasonDialogUtil_ViewBinding implements Unbinder { private OrderCancelReasonDialogUtil target;
  @UiThread public OrderCancelReasonDialogUtil_ViewBinding(OrderCancelReasonDialogUtil target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an EditText; the description names the
    // field in that error.
    target.edtCancelReason = Utils.findRequiredViewAsType(source, R.id.edt_cancel_reason, "field 'edtCancelReason'", EditText.class);
  }

  @Override
  @CallSuper public void unbind() {
    OrderCancelReasonDialogUtil target = this.target;
    // Nulling target below makes a second unbind call fail here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCancelReason = null;
  }
}
