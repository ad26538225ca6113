/*
 * Wraps the fragment_heater_details layout: three buttons for the relais actor, setpoint sensor
 * and temperature sensor, their matching text views, three section layouts and a settings header,
 * all tied to a HeatingControlItem model. An instance is made either by an inflate overload, which
 * creates the views from the layout, or by a bind overload, which wraps a view that already
 * exists. The overloads that lack a component fill in DataBindingUtil's default and pass the call
 * on. setModel is abstract, so a subclass decides how the model reaches the views; getModel just
 * returns the stored field.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;
import com.daldalix.ui.session.client.myhome.HeatingControlItem;

public abstract class HeaterDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRelaisActor;

  @NonNull
  public final Button btnSetpointSensor;

  @NonNull
  public final Button btnTempSensor;

  @NonNull
  public final LinearLayout llDetailHeader;

  @NonNull
  public final LinearLayout llDeviceSettings;

  @NonNull
  public final LinearLayout llSensors;

  @NonNull
  public final TextView tvRelaisActor;

  @NonNull
  public final TextView tvSetpointSensor;

  @NonNull
  public final TextView tvSettingsHeader;

  @NonNull
  public final TextView tvTempSensor;

  @Bindable
  protected HeatingControlItem mModel;

  /**
   * Parameters come in alphabetical order of field name, and several share a type (three Buttons,
   * three LinearLayouts, four TextViews), so passing two of them in swapped positions still
   * compiles but binds the wrong views.
   */
  protected HeaterDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRelaisActor, Button btnSetpointSensor, Button btnTempSensor,
      LinearLayout llDetailHeader, LinearLayout llDeviceSettings, LinearLayout llSensors,
      TextView tvRelaisActor, TextView tvSetpointSensor, TextView tvSettingsHeader,
      TextView tvTempSensor) {
    // _localFieldCount sets the size of the base class's table of observed fields, and it must
    // match the number of observable expressions the layout uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRelaisActor = btnRelaisActor;
    this.btnSetpointSensor = btnSetpointSensor;
    this.btnTempSensor = btnTempSensor;
    this.llDetailHeader = llDetailHeader;
    this.llDeviceSettings = llDeviceSettings;
    this.llSensors = llSensors;
    this.tvRelaisActor = tvRelaisActor;
    this.tvSetpointSensor = tvSetpointSensor;
    this.tvSettingsHeader = tvSettingsHeader;
    this.tvTempSensor = tvTempSensor;
  }

  public abstract void setModel(@Nullable HeatingControlItem model);

  @Nullable
  public HeatingControlItem getModel() {
    return mModel;
  }

  @NonNull
  public static HeaterDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only lends layout params
    // and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaterDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaterDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaterDetailsFragmentBinding>inflateInternal(inflater, R.layout.fragment_heater_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaterDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated detail view has no parent layout params until the caller adds
    // it somewhere.
    return ViewDataBinding.<HeaterDetailsFragmentBinding>inflateInternal(inflater, R.layout.fragment_heater_details, null, false, component);
  }

  public static HeaterDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaterDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of fragment_heater_details; the cast assumes that
    // layout.
    return (HeaterDetailsFragmentBinding)bind(component, view, R.layout.fragment_heater_details);
  }
}
