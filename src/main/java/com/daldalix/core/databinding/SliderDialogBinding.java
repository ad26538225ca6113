/*
 * Wraps the dialog_slider layout: a SeekBar and the sensor name and value text views, tied to a
 * SliderViewModel model. Instances come from inflate overloads, which build the views from the
 * layout, or from bind, which wraps a view that already exists. The component-less overloads use
 * DataBindingUtil's default and pass the call on. A subclass implements setModel; getModel returns
 * the stored model.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;
import com.daldalix.ui.base.device.SliderViewModel;

public abstract class SliderDialogBinding extends ViewDataBinding {
  /**
   * A SeekBar, so the user can drag it, unlike a plain ProgressBar.
   */
  @NonNull
  public final SeekBar pbSlider;

  @NonNull
  public final TextView tvSensorName;

  @NonNull
  public final TextView tvSensorValue;

  @Bindable
  protected SliderViewModel mModel;

  /**
   * The two TextView parameters share a type, so swapping name and value at a call site would
   * still compile.
   */
  protected SliderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar pbSlider, TextView tvSensorName, TextView tvSensorValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbSlider = pbSlider;
    this.tvSensorName = tvSensorName;
    this.tvSensorValue = tvSensorValue;
  }

  public abstract void setModel(@Nullable SliderViewModel model);

  @Nullable
  public SliderViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SliderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SliderDialogBinding>inflateInternal(inflater, R.layout.dialog_slider, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is detached, which suits handing the view to a dialog that
    // attaches it itself.
    return ViewDataBinding.<SliderDialogBinding>inflateInternal(inflater, R.layout.dialog_slider, null, false, component);
  }

  public static SliderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for the root of a dialog_slider layout; the cast depends on it.
    return (SliderDialogBinding)bind(component, view, R.layout.dialog_slider);
  }
}
