/*
 * Binds the three child views of one opening-day row to the holder's fields, and clears them again
 * on unbind. The constructor looks up each view by id in the row's root and assigns it as the
 * expected widget type. unbind nulls the same fields and can run only once per instance.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;

public class AdapterSettingOpeningDays$SettingDayHolder_ViewBinding implements Unbinder {
  private AdapterSettingOpeningDays.SettingDayHolder target;

  @UiThread
  public AdapterSettingOpeningDays$SettingDayHolder_ViewBinding(
      AdapterSettingOpeningDays.SettingDayHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the row.
    target.chkSettingOpenDay = Utils.findRequiredViewAsType(source, R.id.chk_settingOpenDay, "field 'chkSettingOpenDay'", CheckBox.class);
    target.tvSettingOpeningTime = Utils.findRequiredViewAsType(source, R.id.tv_settingOpeningTime, "field 'tvSettingOpeningTime'", TextView.class);
    target.tvSettingClosingTime = Utils.findRequiredViewAsType(source, R.id.tv_settingClosingTime, "field 'tvSettingClosingTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSettingOpeningDays.SettingDayHolder target = this.target;
    // A second call finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkSettingOpenDay = null;
    target.tvSettingOpeningTime = null;
    target.tvSettingClosingTime = null;
  }
}
