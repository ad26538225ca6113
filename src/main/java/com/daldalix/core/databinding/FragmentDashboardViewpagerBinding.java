/*
 * Binds the fragment_dashboard_viewpager layout to a DashboardViewPagerViewModel and hands out its
 * add button, tab layout and LockableViewPager as final fields. Callers create it through bind for
 * an already inflated view or through inflate for a new one. Both paths reach ViewDataBinding with
 * the same layout id and cast the result. After that, setModel on the concrete subclass supplies
 * the model, and getModel reads it back from mModel.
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
import com.daldalix.ui.base.LockableViewPager;
import com.daldalix.ui.session.client.dashboard.DashboardViewPagerViewModel;
import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDashboardViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final AddFloatingActionButton fabAdd;

  @NonNull
  public final TabLayout tlTopmenu;

  @NonNull
  public final LockableViewPager vpViewPager;

  @Bindable
  protected DashboardViewPagerViewModel mModel;

  /**
   * _localFieldCount passes through to ViewDataBinding, which uses it to size the array of
   * listeners it keeps for observed fields.
   */
  protected FragmentDashboardViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddFloatingActionButton fabAdd, TabLayout tlTopmenu,
      LockableViewPager vpViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.tlTopmenu = tlTopmenu;
    this.vpViewPager = vpViewPager;
  }

  public abstract void setModel(@Nullable DashboardViewPagerViewModel model);

  @Nullable
  public DashboardViewPagerViewModel getModel() {
    return mModel;
  }

  public static FragmentDashboardViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardViewpagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentDashboardViewpagerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_dashboard_viewpager);
  }

  @NonNull
  public static FragmentDashboardViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component, so the two behave the
    // same when no custom component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentDashboardViewpagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_viewpager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDashboardViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false attachToRoot give a detached view: tlTopmenu and vpViewPager exist at
    // once, but the root must still be added to a container to appear.
    return (FragmentDashboardViewpagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_viewpager, null, false, bindingComponent);
  }
}
