/*
 * Connects the item_drawer_access_point layout to a TabItemViewModel through Android data binding.
 * Every bind and inflate overload ends in one ViewDataBinding call for that layout id and casts
 * the result to this type. The concrete subclass implements setModel, and getModel only returns
 * the protected mModel field, so it reflects whatever was stored there.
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
import com.daldalix.ui.session.client.TabItemViewModel;

public abstract class DrawerAccessPointItemBinding extends ViewDataBinding {
  /**
   * Like any object field, mModel starts null, so getModel returns null on a freshly bound or
   * inflated instance until something assigns it.
   */
  @Bindable
  protected TabItemViewModel mModel;

  protected DrawerAccessPointItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable TabItemViewModel model);

  @Nullable
  public TabItemViewModel getModel() {
    return mModel;
  }

  public static DrawerAccessPointItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerAccessPointItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id tells data binding which binding class to build for view, and the cast
    // relies on that id matching this type.
    return (DrawerAccessPointItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_drawer_access_point);
  }

  @NonNull
  public static DrawerAccessPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerAccessPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DrawerAccessPointItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_drawer_access_point, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DrawerAccessPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerAccessPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false yields a detached view without parent layout parameters,
    // so the caller must add it to a container.
    return (DrawerAccessPointItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_drawer_access_point, null, false, bindingComponent);
  }
}
