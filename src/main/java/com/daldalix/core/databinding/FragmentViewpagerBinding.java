/*
 * Binds the fragment_viewpager layout to a FloatingMenuHost and exposes an add button, a floating
 * actions menu, a tab layout and a LockableViewPager as final fields. Every bind and inflate
 * overload ends in a ViewDataBinding call with that layout id and casts the result. The overloads
 * without a component argument first fetch the default component. setModel is implemented by the
 * concrete subclass, and getModel only reads mModel.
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
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.LockableViewPager;
import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final AddFloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionsMenu famAdd;

  @NonNull
  public final TabLayout tlTopmenu;

  @NonNull
  public final LockableViewPager vpViewPager;

  /**
   * Any FloatingMenuHost can serve as the model; mModel begins null, so getModel returns null
   * until it is assigned.
   */
  @Bindable
  protected FloatingMenuHost mModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its array of observers for observed
   * fields from it.
   */
  protected FragmentViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddFloatingActionButton fabAdd, FloatingActionsMenu famAdd, TabLayout tlTopmenu,
      LockableViewPager vpViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.famAdd = famAdd;
    this.tlTopmenu = tlTopmenu;
    this.vpViewPager = vpViewPager;
  }

  public abstract void setModel(@Nullable FloatingMenuHost model);

  @Nullable
  public FloatingMenuHost getModel() {
    return mModel;
  }

  public static FragmentViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewpagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells data binding which binding class to build for view, and the cast relies
    // on that class being this type.
    return (FragmentViewpagerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_viewpager);
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, a non-null root contributes only layout parameters; when it is
    // true, the view is also added to root.
    return (FragmentViewpagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_viewpager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentViewpagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_viewpager, null, false, bindingComponent);
  }
}
