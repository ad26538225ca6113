/*
 * Binds the fragment_empty layout, which exposes no view fields and only a bindable BaseViewModel.
 * The static bind and inflate overloads all reach the ViewDataBinding helpers with
 * R.layout.fragment_empty. Those without a component argument use DataBindingUtil's default
 * component. setModel is abstract, and getModel returns the stored field.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.BaseViewModel;

public abstract class EmptyFragmentBinding extends ViewDataBinding {
  /**
   * Starts as null under Java defaults, so getModel yields null until a model is set.
   */
  @androidx.databinding.Bindable
  protected BaseViewModel mModel;

  /**
   * With no views to store, only the base arguments are passed on.
   */
  protected EmptyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@androidx.annotation.Nullable BaseViewModel model);

  @androidx.annotation.Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  public static EmptyFragmentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyFragmentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when the binding created for fragment_empty is an EmptyFragmentBinding.
    return (EmptyFragmentBinding)bind(component, view, R.layout.fragment_empty);
  }

  @androidx.annotation.NonNull
  public static EmptyFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EmptyFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the view to root; false keeps it detached and uses root only for
    // layout parameters.
    return (EmptyFragmentBinding)inflateInternal(inflater, R.layout.fragment_empty, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static EmptyFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EmptyFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return (EmptyFragmentBinding)inflateInternal(inflater, R.layout.fragment_empty, null, false, component);
  }
}
