/*
 * Binds the fragment_select_device_from_bundle layout, exposing a barcode overlay view, a
 * BarcodeView scanner, a relative layout, a RecyclerView and an instruction text. Its bindable
 * model is a BarcodePairingFragment rather than a view model. The layout id hard-coded in the
 * factories, not the class name, decides which layout is bound or inflated. Every bind and inflate
 * overload reaches the ViewDataBinding helpers with that id, using DataBindingUtil's default
 * component unless one is passed. setModel is abstract, and getModel returns the stored field.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.base.ViewFinderView_;
import com.daldalix.ui.session.pairing.BarcodePairingFragment;
import com.journeyapps.barcodescanner.BarcodeView;

public abstract class SelectDeviceFragmentBinding extends ViewDataBinding {
  /**
   * Holds the fragment used as the model; it is null until setModel has run, by Java default.
   */
  @androidx.databinding.Bindable
  protected BarcodePairingFragment mModel;

  @androidx.annotation.NonNull
  public final ViewFinderView_ barcodeOverlay;

  @androidx.annotation.NonNull
  public final BarcodeView barcodeScanner;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSelectDevice;

  @androidx.annotation.NonNull
  public final RecyclerView rvDevices;

  @androidx.annotation.NonNull
  public final TextView tvInstruction;

  /**
   * Stores each resolved view in a final field; the first three arguments initialise
   * ViewDataBinding.
   */
  protected SelectDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFinderView_ barcodeOverlay, BarcodeView barcodeScanner, RelativeLayout rlSelectDevice,
      RecyclerView rvDevices, TextView tvInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeOverlay = barcodeOverlay;
    this.barcodeScanner = barcodeScanner;
    this.rlSelectDevice = rlSelectDevice;
    this.rvDevices = rvDevices;
    this.tvInstruction = tvInstruction;
  }

  /**
   * Abstract here; the instance from bind or inflate supplies the body, and null is accepted.
   */
  public abstract void setModel(@androidx.annotation.Nullable BarcodePairingFragment model);

  @androidx.annotation.Nullable
  public BarcodePairingFragment getModel() {
    return mModel;
  }

  public static SelectDeviceFragmentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDeviceFragmentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Uses fragment_select_device_from_bundle, so the view must come from that layout for the cast
    // to this type to hold.
    return (SelectDeviceFragmentBinding)bind(component, view, R.layout.fragment_select_device_from_bundle);
  }

  @androidx.annotation.NonNull
  public static SelectDeviceFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SelectDeviceFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the inflated view to root; otherwise root only provides layout
    // parameters.
    return (SelectDeviceFragmentBinding)inflateInternal(inflater, R.layout.fragment_select_device_from_bundle, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static SelectDeviceFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SelectDeviceFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null parent and false, leaving the view detached with no parent layout parameters.
    return (SelectDeviceFragmentBinding)inflateInternal(inflater, R.layout.fragment_select_device_from_bundle, null, false, component);
  }
}
