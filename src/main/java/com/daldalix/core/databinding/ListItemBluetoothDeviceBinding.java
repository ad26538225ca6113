/*
 * Binds one Bluetooth device row to a nullable BluetoothDeviceItem. The row has a container
 * ConstraintLayout, a Guideline, a device image, name and status TextViews, and a plain View named
 * customPinIndicator. inflate creates the list_item_bluetooth_device views and bind wraps existing
 * ones. The overloads without a component pass DataBindingUtil's default one to the deprecated
 * overloads, which call ViewDataBinding and cast the result. The constructor only keeps the views,
 * and getModel reads the model back.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.bluetooth.presentation.devicelist.BluetoothDeviceItem;

public abstract class ListItemBluetoothDeviceBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so without a cast only View-level properties such as visibility or
   * background are available.
   */
  @androidx.annotation.NonNull
  public final View customPinIndicator;

  /**
   * A Guideline only positions sibling views inside the ConstraintLayout and draws nothing itself.
   */
  @androidx.annotation.NonNull
  public final Guideline guideline72;

  @androidx.annotation.NonNull
  public final ConstraintLayout itemContainer;

  @androidx.annotation.NonNull
  public final ImageView ivDevicePic;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvStatus;

  /**
   * The item state for this row. It is null until assigned, and a reused row keeps its last model
   * until setModel is called again.
   */
  @androidx.databinding.Bindable
  protected BluetoothDeviceItem mModel;

  protected ListItemBluetoothDeviceBinding(Object bindingComponent, View root, int localFieldCount,
      View customPinIndicator, Guideline guideline72, ConstraintLayout itemContainer,
      ImageView ivDevicePic, TextView tvName, TextView tvStatus) {
    super(bindingComponent, root, localFieldCount);
    this.customPinIndicator = customPinIndicator;
    this.guideline72 = guideline72;
    this.itemContainer = itemContainer;
    this.ivDevicePic = ivDevicePic;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setModel(@androidx.annotation.Nullable BluetoothDeviceItem model);

  public @androidx.annotation.Nullable BluetoothDeviceItem getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static ListItemBluetoothDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ListItemBluetoothDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot. A list adapter normally passes its parent with false, so the
    // row gets layout parameters without being added to the parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ListItemBluetoothDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (ListItemBluetoothDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_bluetooth_device, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ListItemBluetoothDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ListItemBluetoothDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_bluetooth_device, null, false, component);
  }

  public static ListItemBluetoothDeviceBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBluetoothDeviceBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps a view inflated from list_item_bluetooth_device. A view from another layout makes the
    // downcast fail.
    return (ListItemBluetoothDeviceBinding)ViewDataBinding.bind(component, view, R.layout.list_item_bluetooth_device);
  }
}
