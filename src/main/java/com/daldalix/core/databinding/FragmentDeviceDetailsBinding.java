/*
 * Gives typed access to the five views of the fragment_device_details layout plus a
 * DeviceDetailFragment binding variable. All inflate overloads end in
 * ViewDataBinding.inflateInternal and all bind overloads in the inherited bind, each with that
 * layout id, and the shorter ones only add DataBindingUtil.getDefaultComponent(). getModel reads
 * mModel, which nothing here assigns, so it stays null unless a subclass writes it.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.LockableViewPager;
import com.daldalix.ui.session.client.DeviceDetailFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDeviceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final FrameLayout flTabsContainer;

  @NonNull
  public final LinearLayout llDetailHeader;

  @NonNull
  public final TabLayout tlTopmenu;

  @NonNull
  public final LockableViewPager vpViewPager;

  @Bindable
  protected DeviceDetailFragment mModel;

  /**
   * Each view argument lands in a final field, so the references are fixed once construction ends;
   * the component and field count go straight to ViewDataBinding.
   */
  protected FragmentDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, FrameLayout flTabsContainer, LinearLayout llDetailHeader,
      TabLayout tlTopmenu, LockableViewPager vpViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.flTabsContainer = flTabsContainer;
    this.llDetailHeader = llDetailHeader;
    this.tlTopmenu = tlTopmenu;
    this.vpViewPager = vpViewPager;
  }

  public abstract void setModel(@Nullable DeviceDetailFragment model);

  @Nullable
  public DeviceDetailFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null if none has been registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentDeviceDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_details, null, false, component);
  }

  public static FragmentDeviceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Precondition: the view is the root of an inflated fragment_device_details layout, so the
    // cast matches the class that layout id maps to.
    return (FragmentDeviceDetailsBinding)bind(component, view, R.layout.fragment_device_details);
  }
}
