/*
 * Connects the item_condition layout to a SensorConditionViewModel and exposes a delete image, a
 * comparator Spinner, a value SeekBar, a sensor-name text and a value EditText as final fields.
 * The static bind and inflate methods pass R.layout.item_condition to the base ViewDataBinding and
 * cast the result. Each binding holds one model at a time: setModel replaces it and getModel
 * returns it. This class contains no code that keeps the SeekBar and the EditText in step.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.functions.SensorConditionViewModel;

public abstract class ItemConditionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  /**
   * Choosing a comparator is left to the Spinner's adapter and to the model. This class only holds
   * the reference.
   */
  @NonNull
  public final Spinner sComparators;

  @NonNull
  public final SeekBar sbSensorValue;

  @NonNull
  public final TextView tvSensorName;

  /**
   * Although the name starts with tv, this field is an EditText, so its content can be edited.
   */
  @NonNull
  public final EditText tvSensorValue;

  @Bindable
  protected SensorConditionViewModel mModel;

  /**
   * The five views are assigned in parameter order. _localFieldCount goes unchanged to the base
   * class.
   */
  protected ItemConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, Spinner sComparators, SeekBar sbSensorValue, TextView tvSensorName,
      EditText tvSensorValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.sComparators = sComparators;
    this.sbSensorValue = sbSensorValue;
    this.tvSensorName = tvSensorName;
    this.tvSensorValue = tvSensorValue;
  }

  public abstract void setModel(@Nullable SensorConditionViewModel model);

  @Nullable
  public SensorConditionViewModel getModel() {
    return mModel;
  }

  public static ItemConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result. Only a view inflated from item_condition gives this type.
   */
  @Deprecated
  public static ItemConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConditionBinding)bind(component, view, R.layout.item_condition);
  }

  /**
   * Passing a parent with attachToRoot false gives the row the parent's layout parameters without
   * adding it to the parent.
   */
  @NonNull
  public static ItemConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemConditionBinding)inflateInternal(inflater, R.layout.item_condition, root, attachToRoot, component);
  }

  /**
   * A null parent means the row has no parent-derived layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemConditionBinding)inflateInternal(inflater, R.layout.item_condition, null, false, component);
  }
}
