/*
 * Connects SignUpActivity to its layout for ButterKnife. The constructor looks up each annotated
 * view by id and casts it into the matching activity field. It also attaches debounced click
 * listeners that forward all five clickable views to SignUpActivity.onClick. unbind reverses this,
 * nulling every field and listener so the views stop referencing the activity. Construct once,
 * then unbind at most once.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.zenvenor.foxgrocery.store.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View tvSignupLoginHearView;
  private View ivToolbarBackView;
  private View tvSignUpView;
  private View cardLoginFbView;
  private View cardLoginGoogleView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type. A layout mismatch therefore fails at bind time instead of as a later null.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edt_fullName, "field 'edtFullName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
    target.edtContactNum = Utils.findRequiredViewAsType(source, R.id.edt_contact_num, "field 'edtContactNum'", EditText.class);
    target.checkboxTermsCondiSignUp = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_condi_sign_up, "field 'checkboxTermsCondiSignUp'", CheckBox.class);
    target.rBtnMale = Utils.findRequiredViewAsType(source, R.id.rBtn_male, "field 'rBtnMale'", RadioButton.class);
    target.rBtnFemale = Utils.findRequiredViewAsType(source, R.id.rBtn_female, "field 'rBtnFemale'", RadioButton.class);
    target.tvTermsAndCond = Utils.findRequiredViewAsType(source, R.id.tv_terms_and_cond, "field 'tvTermsAndCond'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp_signUp, "field 'ccp'", CountryCodePicker.class);
    // The View reference is kept in a field only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_signup_loginHear, "method 'onClick'");
    tvSignupLoginHearView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    ivToolbarBackView = view;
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
    view = Utils.findRequiredView(source, R.id.card_loginFb, "method 'onClick'");
    cardLoginFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_loginGoogle, "method 'onClick'");
    cardLoginGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call finds it null and throws; unbind must run once.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity meets null.
    target.tvToolbarTitle = null;
    target.rlProgressbarFull = null;
    target.edtFullName = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtConfirmPass = null;
    target.edtContactNum = null;
    target.checkboxTermsCondiSignUp = null;
    target.rBtnMale = null;
    target.rBtnFemale = null;
    target.tvTermsAndCond = null;
    target.ccp = null;

    // Removing the listeners releases the anonymous listener objects, each of which captures
    // target.
    tvSignupLoginHearView.setOnClickListener(null);
    tvSignupLoginHearView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    cardLoginFbView.setOnClickListener(null);
    cardLoginFbView = null;
    cardLoginGoogleView.setOnClickListener(null);
    cardLoginGoogleView = null;
  }
}
