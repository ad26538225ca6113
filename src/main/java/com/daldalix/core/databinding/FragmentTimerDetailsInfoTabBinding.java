/*
 * Gives typed access to the timer details info tab's divider, dashboard Switch and two label
 * TextViews, and carries a nullable ActivationItem as the bound model. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_timer_details_info_tab. Every bind
 * overload ends in ViewDataBinding.bind with the same layout, and each result is cast to this
 * type. The overloads without a component add DataBindingUtil's default one first.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.functions.ActivationItem;

public abstract class FragmentTimerDetailsInfoTabBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final View divider1;

  /**
   * This is the framework android.widget.Switch rather than an AppCompat or Material variant, so
   * its styling and API come from the platform.
   */
  @androidx.annotation.NonNull
  public final Switch swDashboardToggle;

  @androidx.annotation.NonNull
  public final TextView tvOnDashboardLabel;

  @androidx.annotation.NonNull
  public final TextView tvRoomNameLabel;

  /**
   * Stays null until set. The abstract setModel, which subclasses implement, is the only setter
   * declared here.
   */
  @androidx.databinding.Bindable
  protected ActivationItem mModel;

  /**
   * Java requires super to be the first statement, and it receives the root and localFieldCount
   * unchanged. The four views are then stored in the order given.
   */
  protected FragmentTimerDetailsInfoTabBinding(Object bindingComponent, View root,
      int localFieldCount, View divider1, Switch swDashboardToggle, TextView tvOnDashboardLabel,
      TextView tvRoomNameLabel) {
    super(bindingComponent, root, localFieldCount);
    this.divider1 = divider1;
    this.swDashboardToggle = swDashboardToggle;
    this.tvOnDashboardLabel = tvOnDashboardLabel;
    this.tvRoomNameLabel = tvRoomNameLabel;
  }

  public abstract void setModel(@androidx.annotation.Nullable ActivationItem model);

  public @androidx.annotation.Nullable ActivationItem getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static FragmentTimerDetailsInfoTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentTimerDetailsInfoTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so the LayoutInflater rules apply. A non-null root
    // supplies layout parameters and, when attachToRoot is true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentTimerDetailsInfoTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (FragmentTimerDetailsInfoTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timer_details_info_tab, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentTimerDetailsInfoTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (FragmentTimerDetailsInfoTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timer_details_info_tab, null, false, component);
  }

  public static FragmentTimerDetailsInfoTabBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps a view already inflated from fragment_timer_details_info_tab, using the default
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimerDetailsInfoTabBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentTimerDetailsInfoTabBinding)ViewDataBinding.bind(component, view, R.layout.fragment_timer_details_info_tab);
  }
}
