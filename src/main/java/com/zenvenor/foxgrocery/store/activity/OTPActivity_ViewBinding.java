/*
 * Fills OTPActivity's title, overlay and OTP field by id, and sends taps on the back, verify and
 * resend views to its onClick through debouncing listeners. unbind() clears those fields and
 * listeners. A missing id or a view of the wrong type throws IllegalStateException while binding.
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

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  private View ivToolbarBackView;
  private View tvVerifyOtpView;
  private View tvResendOtpView;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Uses the decor view as the search root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edtOtp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    ivToolbarBackView = view;
    // Debounced: a tap is dropped if it arrives before the main thread has run the re-enable step
    // from the previous debounced tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_otp, "method 'onClick'");
    tvVerifyOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_otp, "method 'onClick'");
    tvResendOtpView = view;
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
    OTPActivity target = this.target;
    // unbind() works once. Target is null after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rlProgressbarFull = null;
    target.edtOtp = null;

    // Each clicked view loses its listener, so it no longer reaches the activity.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvVerifyOtpView.setOnClickListener(null);
    tvVerifyOtpView = null;
    tvResendOtpView.setOnClickListener(null);
    tvResendOtpView = null;
  }
}
