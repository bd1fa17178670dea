/*
 * Binds LoginActivity's six view fields by id and routes taps on five views to its onClick, each
 * through a debouncing listener. Views are looked up under the source view, so the layout must be
 * in place first. An id that is absent or of the wrong type throws IllegalStateException, with the
 * quoted field or method text in the message. unbind() undoes every assignment and listener, and
 * it can run once per binding.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a null here marks the binding as already undone.
   */
  private LoginActivity target;

  /**
   * Kept only so that unbind() can detach the listener from each clicked view.
   */
  private View ivToolbarBackView;
  private View tvLoginView;
  private View tvForgotPasswordView;
  private View tvSignUpView;
  private View tvResendVerificationLinkView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.svLoginForm = Utils.findRequiredViewAsType(source, R.id.sv_login_form, "field 'svLoginForm'", ScrollView.class);
    target.rlLoginVerification = Utils.findRequiredViewAsType(source, R.id.rl_login_verification, "field 'rlLoginVerification'", RelativeLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    ivToolbarBackView = view;
    // A debouncing listener drops any tap that arrives before the main thread has run the
    // re-enable step posted by the previous debounced tap. As a result, a quick double tap cannot
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onClick'");
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_verification_link, "method 'onClick'");
    tvResendVerificationLinkView = view;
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
    LoginActivity target = this.target;
    // A second unbind() throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rlProgressbarFull = null;
    target.svLoginForm = null;
    target.rlLoginVerification = null;
    target.edtEmail = null;
    target.edtPassword = null;

    // Removing each listener drops that listener's reference to the activity, so the views no
    // longer reach it.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvResendVerificationLinkView.setOnClickListener(null);
    tvResendVerificationLinkView = null;
  }
}
