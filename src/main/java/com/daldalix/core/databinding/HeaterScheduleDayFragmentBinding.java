/*
 * Binds the fragment_heater_schedule_day layout to a HeaterScheduleDayModel without exposing any
 * child views as fields, so callers reach the layout only through the root view and the model. The
 * inflate overloads create the view tree and the bind overloads wrap an existing one. Each goes
 * through the overload that takes a component, and the abstract setModel attaches the model.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.R;
import com.daldalix.ui.session.client.functions.HeaterScheduleDayModel;

public abstract class HeaterScheduleDayFragmentBinding extends ViewDataBinding {
  /**
   * The only state declared here; null until the implementation of setModel stores a model.
   */
  @Bindable
  protected HeaterScheduleDayModel mModel;

  protected HeaterScheduleDayFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view arguments follow, so the constructor only hands the root and local field count to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable HeaterScheduleDayModel model);

  @Nullable
  public HeaterScheduleDayModel getModel() {
    return mModel;
  }

  @NonNull
  public static HeaterScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaterScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaterScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaterScheduleDayFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_heater_schedule_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaterScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return (HeaterScheduleDayFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_heater_schedule_day, null, false, component);
  }

  public static HeaterScheduleDayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaterScheduleDayFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HeaterScheduleDayFragmentBinding)bind(component, view, R.layout.fragment_heater_schedule_day);
  }
}
