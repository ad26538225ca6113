/*
 * Binds the fragment_dashboard_tab layout to a DashboardTabViewModel and exposes btnSaveSorting,
 * rvDevices and upwardsShadow as final fields set in the constructor. Callers get an instance from
 * an inflate overload, which creates the views, or from bind, which wraps views that already
 * exist. Either way, the overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.dashboard.DashboardTabViewModel;

public abstract class FragmentDashboardTabBinding extends ViewDataBinding {
  @Bindable
  protected DashboardTabViewModel mModel;

  @NonNull
  public final Button btnSaveSorting;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final View upwardsShadow;

  /**
   * Assigns the three views once, without null checks, and forwards the binding component, root
   * and local field count to ViewDataBinding.
   */
  protected FragmentDashboardTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveSorting, RecyclerView rvDevices, View upwardsShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveSorting = btnSaveSorting;
    this.rvDevices = rvDevices;
    this.upwardsShadow = upwardsShadow;
  }

  public abstract void setModel(@Nullable DashboardTabViewModel model);

  @Nullable
  public DashboardTabViewModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the returned binding's root is already a child of root; when false,
   * root only supplies layout params.
   */
  @NonNull
  public static FragmentDashboardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDashboardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardTabBinding>inflateInternal(inflater, R.layout.fragment_dashboard_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the caller must place getRoot() into a view group.
   */
  @Deprecated
  @NonNull
  public static FragmentDashboardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardTabBinding>inflateInternal(inflater, R.layout.fragment_dashboard_tab, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_dashboard_tab; the cast in the overload below
   * fails with ClassCastException if the binding found is of another class.
   */
  public static FragmentDashboardTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardTabBinding)bind(component, view, R.layout.fragment_dashboard_tab);
  }
}
