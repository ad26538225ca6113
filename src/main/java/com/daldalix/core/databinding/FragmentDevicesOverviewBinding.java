/*
 * Holds typed references to the four id-bearing views of the fragment_devices_overview layout: the
 * empty-devices overlay, the device list, the search box and the no-results text. It also holds
 * the DeviceListEmptyState model bound to that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and every bind overload looks up the
 * binding of a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component. Storing the model is left to a subclass through setModel,
 * and getModel only reads the field back.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.myhome.DeviceListEmptyState;

public abstract class FragmentDevicesOverviewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout noDevicesOverlay;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDevices;
  @NonNull
  public final androidx.appcompat.widget.SearchView svSearch;
  @NonNull
  public final android.widget.TextView tvNoResults;
  @Bindable
  protected DeviceListEmptyState mModel;

  protected FragmentDevicesOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout noDevicesOverlay, RecyclerView rvDevices,
      SearchView svSearch, TextView tvNoResults) {
    // The base class receives the root view and how many observable local fields the binding
    // tracks; the view fields are final, so they point at the same views for the binding's whole
    // life.
    super(_bindingComponent, _root, _localFieldCount);
    this.noDevicesOverlay = noDevicesOverlay;
    this.rvDevices = rvDevices;
    this.svSearch = svSearch;
    this.tvNoResults = tvNoResults;
  }

  public abstract void setModel(@Nullable DeviceListEmptyState model);

  @Nullable
  public DeviceListEmptyState getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload; with attachToRoot false the parent only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container until the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesOverviewBinding>inflateInternal(inflater, com.daldalix.resources.R.layout.fragment_devices_overview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesOverviewBinding>inflateInternal(inflater, com.daldalix.resources.R.layout.fragment_devices_overview, null, false, component);
  }

  public static FragmentDevicesOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevicesOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_devices_overview; the binding found for it is cast to this
    // type.
    return (FragmentDevicesOverviewBinding)bind(component, view, com.daldalix.resources.R.layout.fragment_devices_overview);
  }
}
