package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPageModel;

/**
 * Binding for a config page that shows its content in a single RecyclerView, driven by an optional
 * page model.
 */
public abstract class BtMscConfigPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @Bindable
  protected MscConfigPageModel mModel;

  protected BtMscConfigPageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    // The recycler view reference is fixed at construction; an adapter still has to be set on it
    // elsewhere.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  /**
   * Null is accepted and clears the page model.
   */
  public abstract void setModel(@Nullable MscConfigPageModel model);

  /**
   * This method receives the specified {@code View} and binds to it
   * using the default binding component.
   */
  public static BtMscConfigPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified {@code View} and binds to it.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  public static BtMscConfigPageFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires the view to come from fragment_bt_mscconfig_page.
    return (BtMscConfigPageFragmentBinding)bind(bindingComponent, view, R.layout.fragment_bt_mscconfig_page);
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * The default binding component is used.
   */
  @NonNull
  public static BtMscConfigPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BtMscConfigPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (BtMscConfigPageFragmentBinding)inflateInternal(inflater, R.layout.fragment_bt_mscconfig_page, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives the LayoutInflater and uses the default binding component.
   */
  @NonNull
  public static BtMscConfigPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BtMscConfigPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root is not attached to any parent.
    return (BtMscConfigPageFragmentBinding)inflateInternal(inflater, R.layout.fragment_bt_mscconfig_page, null, false, bindingComponent);
  }

  /**
   * This getter returns the value of the {@code model} variable.
   */
  @Nullable
  public MscConfigPageModel getModel() {
    return mModel;
  }
}
