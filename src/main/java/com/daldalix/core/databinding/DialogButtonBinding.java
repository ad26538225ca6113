/*
 * Binds the dialog_button layout, exposing two buttons and a sensor-name text view, plus a
 * bindable ButtonViewModel. Callers obtain an instance through bind for an existing view or
 * inflate for a new one, then hand it a model through setModel. getModel reads the protected field
 * back. Every factory resolves to the ViewDataBinding helpers with R.layout.dialog_button, using
 * DataBindingUtil's default component unless one is given.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.device.ButtonViewModel;

public abstract class DialogButtonBinding extends ViewDataBinding {
  /**
   * Holds the current model; as a Java field it starts as null, so getModel returns null until a
   * model has been set.
   */
  @androidx.databinding.Bindable
  protected ButtonViewModel mModel;

  @androidx.annotation.NonNull
  public final Button button;

  @androidx.annotation.NonNull
  public final Button button2;

  @androidx.annotation.NonNull
  public final TextView tvSensorName;

  /**
   * View references arrive already resolved and are stored once; the base class keeps the root and
   * the field count.
   */
  protected DialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Button button2, TextView tvSensorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button2 = button2;
    this.tvSensorName = tvSensorName;
  }

  /**
   * Abstract here, so the object returned by bind or inflate supplies the body; a null model is
   * accepted.
   */
  public abstract void setModel(@androidx.annotation.Nullable ButtonViewModel model);

  @androidx.annotation.Nullable
  public ButtonViewModel getModel() {
    return mModel;
  }

  public static DialogButtonBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogButtonBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes the binding created for dialog_button is a DialogButtonBinding.
    return (DialogButtonBinding)bind(component, view, R.layout.dialog_button);
  }

  @androidx.annotation.NonNull
  public static DialogButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false leaves it detached, with root only
    // supplying layout parameters.
    return (DialogButtonBinding)inflateInternal(inflater, R.layout.dialog_button, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static DialogButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null parent and false, so the result is a detached view with no parent layout
    // parameters.
    return (DialogButtonBinding)inflateInternal(inflater, R.layout.dialog_button, null, false, component);
  }
}
