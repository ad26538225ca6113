/*
 * Binds the include_sensor_executor_item layout, exposing a guideline, a slats container, a frame
 * layout, a seek bar, a switch and two text views for a sensor name and subtitle. A
 * SensorSettingViewModel acts as the bindable model. Each view is stored once in a final field.
 * Callers obtain an instance through bind or inflate, then set the model through the abstract
 * setModel and read it with getModel. All factories call the ViewDataBinding helpers with
 * R.layout.include_sensor_executor_item and default to DataBindingUtil's default component.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.functions.SensorSettingViewModel;

public abstract class SensorExecutorItemBinding extends ViewDataBinding {
  /**
   * Current model; it has no initializer, so it stays null until set.
   */
  @androidx.databinding.Bindable
  protected SensorSettingViewModel mModel;

  @androidx.annotation.NonNull
  public final Guideline guideline;

  @androidx.annotation.NonNull
  public final LinearLayout llSlats;

  @androidx.annotation.NonNull
  public final FrameLayout sSpinner;

  @androidx.annotation.NonNull
  public final SeekBar seekBar;

  @androidx.annotation.NonNull
  public final Switch switch1;

  @androidx.annotation.NonNull
  public final TextView tvSensorName;

  @androidx.annotation.NonNull
  public final TextView tvSensorSubtitle;

  /**
   * Seven view references are kept as final fields; the base receives the component, the root and
   * the observable-field count.
   */
  protected SensorExecutorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayout llSlats, FrameLayout sSpinner, SeekBar seekBar,
      Switch switch1, TextView tvSensorName, TextView tvSensorSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.llSlats = llSlats;
    this.sSpinner = sSpinner;
    this.seekBar = seekBar;
    this.switch1 = switch1;
    this.tvSensorName = tvSensorName;
    this.tvSensorSubtitle = tvSensorSubtitle;
  }

  /**
   * Abstract, so the object returned by the factories implements it; null is allowed as a model.
   */
  public abstract void setModel(@androidx.annotation.Nullable SensorSettingViewModel model);

  @androidx.annotation.Nullable
  public SensorSettingViewModel getModel() {
    return mModel;
  }

  public static SensorExecutorItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SensorExecutorItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds a view already inflated from include_sensor_executor_item; the cast relies on that
    // layout's binding being this type.
    return (SensorExecutorItemBinding)bind(component, view, R.layout.include_sensor_executor_item);
  }

  @androidx.annotation.NonNull
  public static SensorExecutorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SensorExecutorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot false and a parent given, the parent's layout parameters apply, but the
    // view is not added.
    return (SensorExecutorItemBinding)inflateInternal(inflater, R.layout.include_sensor_executor_item, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static SensorExecutorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SensorExecutorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Null parent and false give a detached view without parent layout parameters.
    return (SensorExecutorItemBinding)inflateInternal(inflater, R.layout.include_sensor_executor_item, null, false, component);
  }
}
