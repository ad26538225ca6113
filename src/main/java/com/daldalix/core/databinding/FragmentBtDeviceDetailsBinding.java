/*
 * Holds typed references to the views of the fragment_bt_device_details layout and a nullable
 * BtDeviceDetailPresenter model for binding expressions. The static inflate and bind methods are
 * the entry points. inflate builds a new view tree from the layout, while bind wraps a tree that
 * already exists. Both end in ViewDataBinding with R.layout.fragment_bt_device_details and cast
 * the result to this type. The constructor only stores the views it is handed, and setModel is
 * left to a concrete subclass.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.bluetooth.presentation.devicedetail.BtDeviceDetailPresenter;

public abstract class FragmentBtDeviceDetailsBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView ivDevicePic;

  @androidx.annotation.NonNull
  public final LinearLayout llButtonGroup;

  @androidx.annotation.NonNull
  public final LinearLayout llConfig;

  /**
   * The type is ConstraintLayout even though the name starts with ll like the LinearLayout fields,
   * so code that reaches into it must use ConstraintLayout APIs.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout llDetailHeader;

  @androidx.annotation.NonNull
  public final LinearLayout llOptions;

  @androidx.annotation.NonNull
  public final TextView tvAddressHolder;

  @androidx.annotation.NonNull
  public final TextView tvAddressLabel;

  @androidx.annotation.NonNull
  public final TextView tvEnoceanIdHolder;

  @androidx.annotation.NonNull
  public final TextView tvEnoceanIdLabel;

  @androidx.annotation.NonNull
  public final TextView tvInfoHeader;

  @androidx.annotation.NonNull
  public final TextView tvNameHolder;

  @androidx.annotation.NonNull
  public final TextView tvNameLabel;

  @androidx.databinding.Bindable
  protected BtDeviceDetailPresenter mModel;

  /**
   * A concrete subclass calls this once the views exist. super must come first, and it receives
   * the root and localFieldCount unchanged. Each final view field is assigned exactly once here
   * and cannot be replaced later.
   */
  protected FragmentBtDeviceDetailsBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivDevicePic, LinearLayout llButtonGroup, LinearLayout llConfig,
      ConstraintLayout llDetailHeader, LinearLayout llOptions, TextView tvAddressHolder,
      TextView tvAddressLabel, TextView tvEnoceanIdHolder, TextView tvEnoceanIdLabel,
      TextView tvInfoHeader, TextView tvNameHolder, TextView tvNameLabel) {
    super(bindingComponent, root, localFieldCount);
    this.ivDevicePic = ivDevicePic;
    this.llButtonGroup = llButtonGroup;
    this.llConfig = llConfig;
    this.llDetailHeader = llDetailHeader;
    this.llOptions = llOptions;
    this.tvAddressHolder = tvAddressHolder;
    this.tvAddressLabel = tvAddressLabel;
    this.tvEnoceanIdHolder = tvEnoceanIdHolder;
    this.tvEnoceanIdLabel = tvEnoceanIdLabel;
    this.tvInfoHeader = tvInfoHeader;
    this.tvNameHolder = tvNameHolder;
    this.tvNameLabel = tvNameLabel;
  }

  public abstract void setModel(@androidx.annotation.Nullable BtDeviceDetailPresenter model);

  public @androidx.annotation.Nullable BtDeviceDetailPresenter getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static FragmentBtDeviceDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated two-argument overload. That overload inflates
    // with a null root and attachToRoot false, so the root view comes back detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentBtDeviceDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentBtDeviceDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on this layout resource mapping to a subclass of this type. Any other
    // binding class would raise a ClassCastException here.
    return (FragmentBtDeviceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bt_device_details, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentBtDeviceDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (FragmentBtDeviceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bt_device_details, null, false, component);
  }

  public static FragmentBtDeviceDetailsBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps an already inflated view instead of creating one. The view must come from
    // fragment_bt_device_details for the cast in the overload below to hold.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBtDeviceDetailsBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentBtDeviceDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bt_device_details);
  }
}
