/*
 * Holds typed references to the views of the item_alarm_details_condition layout plus a
 * SensorConditionEditor model, and offers static factories that either inflate that layout or bind
 * a view already built from it. Every factory ends in one of two ViewDataBinding calls,
 * inflateInternal or bind, each keyed by that layout id, and the overloads without a component
 * argument pass DataBindingUtil's default component. After creating the binding, a caller hands it
 * a model through setModel.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.R;
import com.daldalix.ui.session.client.dashboard.alarm.SensorConditionEditor;

/**
 * Abstract with a protected constructor, so instances come from inflate or bind, and the body of
 * setModel comes from a subclass.
 */
public abstract class AlarmConditionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemHolder;

  @NonNull
  public final EditText etSensorValue;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final FrameLayout sComparators;

  @NonNull
  public final FrameLayout sStates;

  @NonNull
  public final SeekBar sbSensorValue;

  @NonNull
  public final TextView tvSensorName;

  @Bindable
  protected SensorConditionEditor mModel;

  /**
   * Arguments are positional: sComparators and sStates are both FrameLayout, so passing them in
   * the other order compiles but stores each view in the wrong field.
   */
  protected AlarmConditionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemHolder, EditText etSensorValue, ImageButton ivDelete,
      FrameLayout sComparators, FrameLayout sStates, SeekBar sbSensorValue,
      TextView tvSensorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemHolder = clItemHolder;
    this.etSensorValue = etSensorValue;
    this.ivDelete = ivDelete;
    this.sComparators = sComparators;
    this.sStates = sStates;
    this.sbSensorValue = sbSensorValue;
    this.tvSensorName = tvSensorName;
  }

  public abstract void setModel(@Nullable SensorConditionEditor model);

  @Nullable
  public SensorConditionEditor getModel() {
    return mModel;
  }

  @NonNull
  public static AlarmConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AlarmConditionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_details_condition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return (AlarmConditionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_details_condition, null, false, component);
  }

  public static AlarmConditionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmConditionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating; the view is expected to be the root of
    // item_alarm_details_condition.
    return (AlarmConditionItemBinding)bind(component, view, R.layout.item_alarm_details_condition);
  }
}
