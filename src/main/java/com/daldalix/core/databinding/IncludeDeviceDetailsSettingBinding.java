/*
 * Gives typed access to the six views of the include_device_details_setting layout (a Guideline, a
 * FrameLayout, a SeekBar and three TextViews) plus a ParameterWidget binding variable. Its inflate
 * and bind overloads follow the same routes as the sensor binding: ViewDataBinding.inflateInternal
 * or the inherited bind with this layout id, with the short forms adding
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.ParameterWidget;

public abstract class IncludeDeviceDetailsSettingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout sSpinner;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvValue;

  /**
   * getModel returns this as is; no code here sets it, so it is null unless a subclass does.
   */
  @Bindable
  protected ParameterWidget mModel;

  /**
   * Arguments map to fields in order; tvSettingName, tvSubtitle and tvValue share a type, so
   * reordering them would compile and bind the wrong labels.
   */
  protected IncludeDeviceDetailsSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, FrameLayout sSpinner, SeekBar seekBar3,
      TextView tvSettingName, TextView tvSubtitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.sSpinner = sSpinner;
    this.seekBar3 = seekBar3;
    this.tvSettingName = tvSettingName;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
  }

  /**
   * Abstract: the concrete subclass decides how the model reaches the views, and null is
   * permitted.
   */
  public abstract void setModel(@Nullable ParameterWidget model);

  @Nullable
  public ParameterWidget getModel() {
    return mModel;
  }

  @NonNull
  public static IncludeDeviceDetailsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDeviceDetailsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDeviceDetailsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true for attachToRoot adds the tree to root; false uses root just for layout parameters, and
    // a null root gives none.
    return ViewDataBinding.<IncludeDeviceDetailsSettingBinding>inflateInternal(inflater, R.layout.include_device_details_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeDeviceDetailsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent layout parameters.
    return ViewDataBinding.<IncludeDeviceDetailsSettingBinding>inflateInternal(inflater, R.layout.include_device_details_setting, null, false, component);
  }

  public static IncludeDeviceDetailsSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDeviceDetailsSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated include_device_details_setting layout.
    return (IncludeDeviceDetailsSettingBinding)bind(component, view, R.layout.include_device_details_setting);
  }
}
