/*
 * Connects RequiredAccInfoActivity's four view fields to views in a hierarchy and routes clicks
 * from the back icon and the submit text to onViewClicked, which tells them apart by view ID. The
 * one-argument constructor uses the window's decor view, so the layout must already be set, and
 * each required lookup fails if its view is missing or has the wrong type. unbind clears the
 * fields and both listeners and may run only once.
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

public class RequiredAccInfoActivity_ViewBinding implements Unbinder {
  private RequiredAccInfoActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View view7f090121;

  /**
   * Kept so unbind can remove the submit view's listener.
   */
  private View view7f090238;

  @UiThread
  public RequiredAccInfoActivity_ViewBinding(RequiredAccInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequiredAccInfoActivity_ViewBinding(final RequiredAccInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtEmailReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_email_req_info, "field 'edtEmailReqInfo'", EditText.class);
    target.edtContactNumReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_contact_num_req_info, "field 'edtContactNumReqInfo'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_req_info, "method 'onViewClicked'");
    view7f090238 = view;
    // Both views use the same debounced path into onViewClicked, so one switch in the activity
    // handles either click.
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
    RequiredAccInfoActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtEmailReqInfo = null;
    target.edtContactNumReqInfo = null;
    target.rlProgressbarFull = null;

    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
  }
}
