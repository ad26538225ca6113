/*
 * Wraps the fragment_select_msc_device_from_list layout: it exposes a LinearLayout container, a
 * RecyclerView of pairing specs and an instruction text, and holds a DeviceDetectionViewModel as
 * the layout's model. Instances come from inflate overloads, which create the views from the
 * layout, or from bind overloads, which wrap an existing view. Overloads without a component fill
 * in DataBindingUtil's default and pass the call on to the deprecated ones. setModel is left
 * abstract for a subclass, while getModel returns the stored field.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.R;
import com.daldalix.ui.session.pairing.DeviceDetectionViewModel;

public abstract class SelectMscDeviceFromListFragmentBinding extends ViewDataBinding {
  /**
   * Typed LinearLayout whatever its prefix suggests; callers that read its layout params must use
   * LinearLayout's.
   */
  @NonNull
  public final LinearLayout rlSelectDevice;

  @NonNull
  public final RecyclerView rvPairingSpecs;

  @NonNull
  public final TextView tvInstruction;

  @Bindable
  protected DeviceDetectionViewModel mModel;

  /**
   * Each parameter has a different view type, so an argument passed in the wrong position fails to
   * compile.
   */
  protected SelectMscDeviceFromListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rlSelectDevice, RecyclerView rvPairingSpecs,
      TextView tvInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSelectDevice = rlSelectDevice;
    this.rvPairingSpecs = rvPairingSpecs;
    this.tvInstruction = tvInstruction;
  }

  public abstract void setModel(@Nullable DeviceDetectionViewModel model);

  @Nullable
  public DeviceDetectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SelectMscDeviceFromListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be none; root, when given, supplies layout params even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectMscDeviceFromListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectMscDeviceFromListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectMscDeviceFromListFragmentBinding>inflateInternal(inflater, R.layout.fragment_select_msc_device_from_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectMscDeviceFromListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and the caller must place it in a
    // container.
    return ViewDataBinding.<SelectMscDeviceFromListFragmentBinding>inflateInternal(inflater, R.layout.fragment_select_msc_device_from_list, null, false, component);
  }

  public static SelectMscDeviceFromListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectMscDeviceFromListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of fragment_select_msc_device_from_list.
    return (SelectMscDeviceFromListFragmentBinding)bind(component, view, R.layout.fragment_select_msc_device_from_list);
  }
}
