/*
 * Wraps the fragment_select_device_from_list layout: a RecyclerView of pairing specs, a search
 * field, an instruction text and a no-devices text, with a PairingStatusViewModel as the layout's
 * model. Inflate overloads create the views from the layout, and bind overloads wrap a view that
 * already exists. Every overload without a component argument substitutes DataBindingUtil's
 * default and passes the call on to the deprecated variant. A concrete subclass implements
 * setModel, and getModel returns the current model or null.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.R;
import com.daldalix.ui.session.pairing.PairingStatusViewModel;

public abstract class SelectDeviceFromListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPairingSpecs;

  /**
   * The field is typed to the androidx.appcompat SearchView, so the layout must use that widget
   * and not android.widget.SearchView.
   */
  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvNoDevices;

  @Bindable
  protected PairingStatusViewModel mModel;

  /**
   * Both TextView parameters share a type, so swapping tvInstruction and tvNoDevices at a call
   * site would compile and bind the wrong text views.
   */
  protected SelectDeviceFromListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPairingSpecs, SearchView svSearch,
      TextView tvInstruction, TextView tvNoDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPairingSpecs = rvPairingSpecs;
    this.svSearch = svSearch;
    this.tvInstruction = tvInstruction;
    this.tvNoDevices = tvNoDevices;
  }

  public abstract void setModel(@Nullable PairingStatusViewModel model);

  @Nullable
  public PairingStatusViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SelectDeviceFromListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component passes through unchanged; attachToRoot decides whether root gains the
    // inflated view or only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectDeviceFromListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDeviceFromListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectDeviceFromListFragmentBinding>inflateInternal(inflater, R.layout.fragment_select_device_from_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectDeviceFromListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the list and search views exist but have no parent until the caller
    // adds the root.
    return ViewDataBinding.<SelectDeviceFromListFragmentBinding>inflateInternal(inflater, R.layout.fragment_select_device_from_list, null, false, component);
  }

  public static SelectDeviceFromListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDeviceFromListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from fragment_select_device_from_list, because the cast
    // relies on that layout.
    return (SelectDeviceFromListFragmentBinding)bind(component, view, R.layout.fragment_select_device_from_list);
  }
}
