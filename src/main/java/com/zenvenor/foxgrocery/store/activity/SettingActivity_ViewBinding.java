/*
 * Connects SettingActivity to its layout. It looks up each required view by ID into the activity's
 * fields, then attaches debouncing click listeners to the back and save views, and both listeners
 * forward to target.onClick. unbind reverses this by nulling the fields and removing both
 * listeners. It works only once; a second call throws IllegalStateException.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296545;

  private View view2131296811;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID makes the lookup throw, and the quoted text names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvSettingDayList = Utils.findRequiredViewAsType(source, R.id.rv_settingDayList, "field 'rvSettingDayList'", RecyclerView.class);
    target.spnEDT = Utils.findRequiredViewAsType(source, R.id.spn_EDT, "field 'spnEDT'", AppCompatSpinner.class);
    target.spnSTR = Utils.findRequiredViewAsType(source, R.id.spn_STR, "field 'spnSTR'", AppCompatSpinner.class);
    target.edtSettingOMA = Utils.findRequiredViewAsType(source, R.id.edt_settingOMA, "field 'edtSettingOMA'", EditText.class);
    target.edtSettingPackagingCharges = Utils.findRequiredViewAsType(source, R.id.edt_settingPackagingCharges, "field 'edtSettingPackagingCharges'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // The click views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settingSave, "method 'onClick'");
    view2131296811 = view;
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
    SettingActivity target = this.target;
    // Clearing target on the next line makes any later call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvSettingDayList = null;
    target.spnEDT = null;
    target.spnSTR = null;
    target.edtSettingOMA = null;
    target.edtSettingPackagingCharges = null;
    target.rlProgressbarFull = null;

    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
