/*
 * Attaches LogInAndSignUpBtnActivity's two clickable texts to onViewClicked with debounced
 * listeners, and keeps the views so unbind can detach them. Unlike the profile binding, it assigns
 * no activity fields.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class LogInAndSignUpBtnActivity_ViewBinding implements Unbinder {
  private LogInAndSignUpBtnActivity target;

  private View view7f09022e;

  private View view7f090201;

  @UiThread
  public LogInAndSignUpBtnActivity_ViewBinding(LogInAndSignUpBtnActivity target) {
    // The decor view is the search root, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInAndSignUpBtnActivity_ViewBinding(final LogInAndSignUpBtnActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    view7f09022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
