/*
 * Looks up nine MainActivity view fields by id under one source view and gives ten views a
 * debouncing click listener that calls onClick. The toolbar back button is among them, serving as
 * both a field and a tap target. Each clicked view is also kept in a private field, which is the
 * only way unbind() can reach those listeners. unbind() then nulls the activity's fields and this
 * binding's own fields. A missing or mistyped id throws IllegalStateException during construction,
 * naming the field or method in the message, so the activity fails at bind time rather than on
 * first use.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.custom_view.CustomTabLayout;

/**
 * Binds MainActivity's views and wires the toolbar button and every drawer item to onClick.
 * unbind() reverses both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null and uses that null to refuse a
   * second call.
   */
  private MainActivity target;

  private View ivToolbarBackView;
  private View llNavLogOutView;
  private View llNavProfileView;
  private View llNavEarningOrdersView;
  private View llNavSettingView;
  private View llNavChangePasswordView;
  private View llNavPreferenceView;
  /**
   * Named after its numeric id, just as the other fields are named after theirs. It holds the view
   * for that id so that unbind() can clear its listener.
   */
  private View view2131296576;
  private View llNavOffersView;
  private View llNavProductView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fields are assigned directly into MainActivity, so they must not be private there.
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivNavImageView = Utils.findRequiredViewAsType(source, R.id.iv_nav_imageView, "field 'ivNavImageView'", ImageView.class);
    target.tvNavName = Utils.findRequiredViewAsType(source, R.id.tv_nav_name, "field 'tvNavName'", TextView.class);
    target.tvNavVersion = Utils.findRequiredViewAsType(source, R.id.tv_nav_version, "field 'tvNavVersion'", TextView.class);
    // The toolbar title view goes into the field tvHeaderLayout. The field name and the id differ,
    // so search by id when tracing it.
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    // Found once as a plain View for the listener, then cast to ImageView for the field. castView
    // throws IllegalStateException if the view under that id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // Every listener follows the same debouncing rule across all such listeners: a tap that
    // arrives before the main thread has run the re-enable step posted by the last debounced tap
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip must be of the CustomTabLayout type, not a plain tab layout, or the typed
    // lookup throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_nav_logOut, "method 'onClick'");
    llNavLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_profile, "method 'onClick'");
    llNavProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_earning_orders, "method 'onClick'");
    llNavEarningOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_setting, "method 'onClick'");
    llNavSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_changePassword, "method 'onClick'");
    llNavChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_preference, "method 'onClick'");
    llNavPreferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The home drawer item is named by its numeric id, as in MainActivity's @OnClick list; it
    // only closes the drawer.
    view = Utils.findRequiredView(source, 2131296576, "method 'onClick'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_offers, "method 'onClick'");
    llNavOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_product, "method 'onClick'");
    llNavProductView = view;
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
    MainActivity target = this.target;
    // Guards against unbinding twice, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because the activity's view fields are nulled, any code that touches them after unbind()
    // gets null.
    target.rlProgressbarFull = null;
    target.drawerLayout = null;
    target.ivNavImageView = null;
    target.tvNavName = null;
    target.tvNavVersion = null;
    target.tvHeaderLayout = null;
    target.ivToolbarBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listeners stops each view from keeping the activity reachable through its
    // listener.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    llNavLogOutView.setOnClickListener(null);
    llNavLogOutView = null;
    llNavProfileView.setOnClickListener(null);
    llNavProfileView = null;
    llNavEarningOrdersView.setOnClickListener(null);
    llNavEarningOrdersView = null;
    llNavSettingView.setOnClickListener(null);
    llNavSettingView = null;
    llNavChangePasswordView.setOnClickListener(null);
    llNavChangePasswordView = null;
    llNavPreferenceView.setOnClickListener(null);
    llNavPreferenceView = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    llNavOffersView.setOnClickListener(null);
    llNavOffersView = null;
    llNavProductView.setOnClickListener(null);
    llNavProductView = null;
  }
}
