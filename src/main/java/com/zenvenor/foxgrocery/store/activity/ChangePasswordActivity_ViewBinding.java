/*
 * Connects ChangePasswordActivity's five @BindView fields and its two click targets, the back
 * arrow and the change-password text, to views in the inflated layout. Both listeners forward to
 * the same onClick, which tells them apart by view id. unbind reverses the constructor: it nulls
 * the fields, detaches both listeners and drops the target, and it can succeed only once.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Both click views are kept only so unbind can remove their listeners.
   */
  private View ivToolbarBack;

  private View tvChangePassword;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window decor view as root, so the layout must be set before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has the wrong type; the quoted
    // string names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_oldPassword, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_newPassword, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirmPassword, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    ivToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changePassword, "method 'onClick'");
    tvChangePassword = view;
    // The debouncing listener filters out rapid repeated taps before they reach onClick, which
    // would otherwise start a request per tap.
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
    ChangePasswordActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rlProgressbarFull = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ivToolbarBack.setOnClickListener(null);
    ivToolbarBack = null;
    tvChangePassword.setOnClickListener(null);
    tvChangePassword = null;
  }
}
