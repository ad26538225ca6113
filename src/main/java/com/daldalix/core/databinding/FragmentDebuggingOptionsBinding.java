/*
 * Binds the fragment_debugging_options layout to a DebugViewModel and exposes no view fields, so
 * callers reach the layout only through the model or getRoot. The bind and inflate overloads each
 * end in a ViewDataBinding call for that layout and cast the result. The concrete subclass
 * implements setModel, and getModel returns mModel, which is null until assigned.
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
import com.daldalix.ui.base.DebugViewModel;

public abstract class FragmentDebuggingOptionsBinding extends ViewDataBinding {
  @Bindable
  protected DebugViewModel mModel;

  protected FragmentDebuggingOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable DebugViewModel model);

  @Nullable
  public DebugViewModel getModel() {
    return mModel;
  }

  public static FragmentDebuggingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebuggingOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view instead of inflating one; the layout id chooses the binding class
    // that the cast expects.
    return (FragmentDebuggingOptionsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_debugging_options);
  }

  @NonNull
  public static FragmentDebuggingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebuggingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentDebuggingOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debugging_options, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDebuggingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebuggingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation: there is no parent, no parent layout parameters, and the view is not
    // added to any container.
    return (FragmentDebuggingOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debugging_options, null, false, bindingComponent);
  }
}
