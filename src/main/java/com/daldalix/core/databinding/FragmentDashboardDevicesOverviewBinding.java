/*
 * Gives typed access to the views of the fragment_dashboard_devices_overview layout and to the
 * DevicesOverviewViewModel they show, on top of the data binding ViewDataBinding base. The inflate
 * overloads build a new view tree from that layout, and the bind overloads wrap a tree that
 * already exists. Each overload without a component fills in DataBindingUtil.getDefaultComponent()
 * and then calls the overload that takes one. The six view fields are fixed once the constructor
 * runs. The model instead changes through the abstract setModel and is read back through getModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.dashboard.extras.DevicesOverviewViewModel;

public abstract class FragmentDashboardDevicesOverviewBinding extends ViewDataBinding {
  @Bindable
  protected DevicesOverviewViewModel mModel;

  @NonNull
  public final Button btnAllOff;

  @NonNull
  public final LinearLayout buttonFrame;

  @NonNull
  public final RelativeLayout noDevicesOverlay;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvNoResults;

  protected FragmentDashboardDevicesOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAllOff, LinearLayout buttonFrame,
      RelativeLayout noDevicesOverlay, RecyclerView rvDevices, SearchView svSearch,
      TextView tvNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllOff = btnAllOff;
    this.buttonFrame = buttonFrame;
    this.noDevicesOverlay = noDevicesOverlay;
    this.rvDevices = rvDevices;
    this.svSearch = svSearch;
    this.tvNoResults = tvNoResults;
  }

  public abstract void setModel(
      @Nullable DevicesOverviewViewModel model);

  /**
   * Returns null until a model has been set, for example straight after inflate.
   */
  @Nullable
  public DevicesOverviewViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDashboardDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDashboardDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Per LayoutInflater rules, root only supplies layout params unless attachToRoot is true, in
   * which case the new tree is also added to root.
   */
  @Deprecated
  @NonNull
  public static FragmentDashboardDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardDevicesOverviewBinding>inflateInternal(inflater, R.layout.fragment_dashboard_devices_overview, root, attachToRoot, component);
  }

  /**
   * Uses a null root and attachToRoot false, so the new tree has no parent and gets no layout
   * params from one; the caller must add getRoot() to a container itself.
   */
  @Deprecated
  @NonNull
  public static FragmentDashboardDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardDevicesOverviewBinding>inflateInternal(inflater, R.layout.fragment_dashboard_devices_overview, null, false, component);
  }

  public static FragmentDashboardDevicesOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view is of this class; a binding of any other class
   * makes it throw ClassCastException.
   */
  @Deprecated
  public static FragmentDashboardDevicesOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardDevicesOverviewBinding)bind(component, view, R.layout.fragment_dashboard_devices_overview);
  }
}
