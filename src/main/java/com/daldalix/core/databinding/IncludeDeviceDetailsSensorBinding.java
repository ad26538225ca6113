/*
 * Gives typed access to the nine views of the include_device_details_sensor layout, among them a
 * Button, a SeekBar, a Switch and three TextViews, plus a SensorViewModel binding variable.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through the inherited bind,
 * both with this layout id, while the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.SensorViewModel;

public abstract class IncludeDeviceDetailsSensorBinding extends ViewDataBinding {
  @NonNull
  public final Button button3;

  /**
   * A ConstraintLayout Guideline draws nothing and only serves as an anchor for positioning other
   * views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout sSpinner;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final LinearLayout slatHolder;

  @NonNull
  public final Switch swSwitch;

  @NonNull
  public final TextView tvSensorName;

  @NonNull
  public final TextView tvSensorSubtitle;

  @NonNull
  public final TextView tvState;

  /**
   * Returned by getModel; starts null and is not assigned anywhere in this class.
   */
  @Bindable
  protected SensorViewModel mModel;

  /**
   * Parameters arrive in field order; sSpinner and slatHolder have different container types, a
   * FrameLayout and a LinearLayout, so the compiler stops them from being swapped. The three
   * TextViews could be exchanged without a compile error.
   */
  protected IncludeDeviceDetailsSensorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button3, Guideline guideline, FrameLayout sSpinner,
      SeekBar seekBar3, LinearLayout slatHolder, Switch swSwitch, TextView tvSensorName,
      TextView tvSensorSubtitle, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button3 = button3;
    this.guideline = guideline;
    this.sSpinner = sSpinner;
    this.seekBar3 = seekBar3;
    this.slatHolder = slatHolder;
    this.swSwitch = swSwitch;
    this.tvSensorName = tvSensorName;
    this.tvSensorSubtitle = tvSensorSubtitle;
    this.tvState = tvState;
  }

  /**
   * Left abstract for the concrete subclass; a null model is permitted.
   */
  public abstract void setModel(@Nullable SensorViewModel model);

  @Nullable
  public SensorViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static IncludeDeviceDetailsSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDeviceDetailsSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDeviceDetailsSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is only consulted for layout parameters; when true the
    // inflated tree is also added to it.
    return ViewDataBinding.<IncludeDeviceDetailsSensorBinding>inflateInternal(inflater, R.layout.include_device_details_sensor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeDeviceDetailsSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout parameters here.
    return ViewDataBinding.<IncludeDeviceDetailsSensorBinding>inflateInternal(inflater, R.layout.include_device_details_sensor, null, false, component);
  }

  public static IncludeDeviceDetailsSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDeviceDetailsSensorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root view of an inflated include_device_details_sensor layout.
    return (IncludeDeviceDetailsSensorBinding)bind(component, view, R.layout.include_device_details_sensor);
  }
}
