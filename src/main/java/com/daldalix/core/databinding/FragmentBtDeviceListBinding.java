/*
 * Exposes the RecyclerView and instruction TextView of the fragment_bt_device_list layout,
 * together with a nullable BtDeviceListPresenter model. Callers get it through inflate, which
 * builds the views, or bind, which wraps views that already exist. Every overload funnels into a
 * ViewDataBinding call with R.layout.fragment_bt_device_list and casts the result.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.bluetooth.presentation.devicelist.BtDeviceListPresenter;

public abstract class FragmentBtDeviceListBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView rvDevices;

  @androidx.annotation.NonNull
  public final TextView tvInstruction;

  /**
   * getModel reads this field. Only the abstract setModel is declared here, so how a new model
   * reaches the views depends on the concrete subclass.
   */
  @androidx.databinding.Bindable
  protected BtDeviceListPresenter mModel;

  protected FragmentBtDeviceListBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView rvDevices, TextView tvInstruction) {
    super(bindingComponent, root, localFieldCount);
    this.rvDevices = rvDevices;
    this.tvInstruction = tvInstruction;
  }

  public abstract void setModel(@androidx.annotation.Nullable BtDeviceListPresenter model);

  public @androidx.annotation.Nullable BtDeviceListPresenter getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static FragmentBtDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentBtDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root gives neither.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentBtDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (FragmentBtDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bt_device_list, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentBtDeviceListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root and false attachToRoot mean the caller receives a detached view tree and must
    // add binding.getRoot() to a parent itself.
    return (FragmentBtDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bt_device_list, null, false, component);
  }

  public static FragmentBtDeviceListBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBtDeviceListBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Needs a view whose tree came from fragment_bt_device_list. The downcast throws a
    // ClassCastException if the library returns another binding class.
    return (FragmentBtDeviceListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bt_device_list);
  }
}
