/*
 * Connects ApprovalActivity's @BindView fields and its logout click handler to views found in the
 * inflated layout, and undoes that wiring on unbind. The constructor fills three fields and
 * attaches one listener. unbind clears those same fields and detaches the listener, and it can
 * succeed only once.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  /**
   * Kept only so unbind can detach the listener that the constructor set.
   */
  private View btnApprovalLogout;

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    // Without an explicit root, the search covers the window's whole decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.tvApprovalMessage = Utils.findRequiredViewAsType(source, R.id.tv_approvalMessage, "field 'tvApprovalMessage'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.ivApprovalIcon = Utils.findRequiredViewAsType(source, R.id.iv_approval_icon, "field 'ivApprovalIcon'", ImageView.class);
    // The listener passes the clicked view to onClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.btn_approvalLogout, "method 'onClick'");
    btnApprovalLogout = view;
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
    ApprovalActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApprovalMessage = null;
    target.rlProgressbarFull = null;
    target.ivApprovalIcon = null;

    btnApprovalLogout.setOnClickListener(null);
    btnApprovalLogout = null;
  }
}
