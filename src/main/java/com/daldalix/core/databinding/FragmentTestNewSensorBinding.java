/*
 * Links the fragment_test_new_sensor layout to code through three final view fields (button6,
 * ivDevice, tvInstructions) and a bindable SensorTestViewModel. Instances come from inflate, which
 * creates the views, or from bind, which wraps a view tree that already exists. Both pass
 * R.layout.fragment_test_new_sensor to the ViewDataBinding base. setModel is abstract, so the
 * concrete subclass turns model data into view updates.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.pairing.SensorTestViewModel;

public abstract class FragmentTestNewSensorBinding extends ViewDataBinding {
  @NonNull
  public final Button button6;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvInstructions;

  /**
   * getModel returns this field unchanged, and this class never assigns it, so it is null until a
   * subclass does.
   */
  @Bindable
  protected SensorTestViewModel mModel;

  protected FragmentTestNewSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button6, ImageView ivDevice, TextView tvInstructions) {
    // The base class gets the component, root view and local field count before the view fields
    // are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.button6 = button6;
    this.ivDevice = ivDevice;
    this.tvInstructions = tvInstructions;
  }

  public abstract void setModel(@Nullable SensorTestViewModel model);

  @Nullable
  public SensorTestViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTestNewSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestNewSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestNewSensorBinding>inflateInternal(inflater, R.layout.fragment_test_new_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestNewSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the two-argument overload inflates the tree detached and with no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestNewSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestNewSensorBinding>inflateInternal(inflater, R.layout.fragment_test_new_sensor, null, false, component);
  }

  public static FragmentTestNewSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestNewSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to bind the view against this layout id, then casts the result to this
    // type.
    return (FragmentTestNewSensorBinding)bind(component, view, R.layout.fragment_test_new_sensor);
  }
}
