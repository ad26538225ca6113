package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.ToggleItemModel;

/**
 * Binding for one toggle row item: a switch inside a container, plus a name and a description
 * text.
 */
public abstract class BtToggleItemBinding extends ViewDataBinding {
  @NonNull
  public final Switch swToggle;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ToggleItemModel mModel;

  /**
   * All four views are required and are stored as final fields, so they stay fixed for the
   * lifetime of this binding.
   */
  protected BtToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch swToggle, LinearLayout switchContainer, TextView tvDescription, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swToggle = swToggle;
    this.switchContainer = switchContainer;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  /**
   * Null is allowed; this is how a row is left without a toggle model.
   */
  public abstract void setModel(@Nullable ToggleItemModel model);

  /**
   * This method receives the specified {@code View} and binds to it
   * using the default binding component.
   */
  public static BtToggleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified {@code View} and binds to it.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  public static BtToggleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for views from item_bt_toggle, which matters when a recycled row view is
    // rebound.
    return (BtToggleItemBinding)bind(bindingComponent, view, R.layout.item_bt_toggle);
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * The default binding component is used.
   */
  @NonNull
  public static BtToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  @NonNull
  public static BtToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Row items are usually inflated with attachToParent false, so the list itself decides when
    // the view is added.
    return (BtToggleItemBinding)inflateInternal(inflater, R.layout.item_bt_toggle, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives the LayoutInflater and uses the default binding component.
   */
  @NonNull
  public static BtToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  @NonNull
  public static BtToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent no layout parameters from a container are applied to the root view.
    return (BtToggleItemBinding)inflateInternal(inflater, R.layout.item_bt_toggle, null, false, bindingComponent);
  }

  /**
   * This getter returns the value of the {@code model} variable.
   */
  @Nullable
  public ToggleItemModel getModel() {
    return mModel;
  }
}
