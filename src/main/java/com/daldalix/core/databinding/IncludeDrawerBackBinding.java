/*
 * Wraps the include_drawer_back layout, which exposes no view fields here, and carries a bindable
 * ProfileSettingsViewModel. Static factories inflate that layout or bind an existing view built
 * from it. They use DataBindingUtil's default component unless one is passed, and cast the result
 * to this type. The model is set through the subclass's setModel after the binding is obtained.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.ProfileSettingsViewModel;

public abstract class IncludeDrawerBackBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected ProfileSettingsViewModel mModel;

  /**
   * No view references are kept, so the constructor only forwards the component, the root and the
   * observable field count.
   */
  protected IncludeDrawerBackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@androidx.annotation.Nullable ProfileSettingsViewModel model);

  @androidx.annotation.Nullable
  public ProfileSettingsViewModel getModel() {
    return mModel;
  }

  public static IncludeDrawerBackBinding bind(@androidx.annotation.NonNull View view) {
    // Uses the registered default component, which is null if none was set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDrawerBackBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when include_drawer_back's binding class is this one.
    return (IncludeDrawerBackBinding)ViewDataBinding.bind(component, view, R.layout.include_drawer_back);
  }

  @androidx.annotation.NonNull
  public static IncludeDrawerBackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IncludeDrawerBackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return (IncludeDrawerBackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_drawer_back, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static IncludeDrawerBackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IncludeDrawerBackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root and false leave the returned view detached for the caller to place.
    return (IncludeDrawerBackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_drawer_back, null, false, component);
  }
}
