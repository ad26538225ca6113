/*
 * Gives typed access to the six views of the fragment_scan_device_code layout, including a
 * BarcodeView from the journeyapps barcode scanner library and a ViewFinderView_ held as
 * barcodeOverlay, plus a PairingToggleFragment binding variable. As in the other bindings here,
 * inflate routes to ViewDataBinding.inflateInternal and bind to the inherited bind with this
 * layout id, and the shorter overloads add DataBindingUtil.getDefaultComponent().
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.ViewFinderView_;
import com.daldalix.ui.session.pairing.PairingToggleFragment;
import com.journeyapps.barcodescanner.BarcodeView;

public abstract class FragmentScanDeviceCodeBinding extends ViewDataBinding {
  @NonNull
  public final ViewFinderView_ barcodeOverlay;

  @NonNull
  public final BarcodeView barcodeScanner;

  @NonNull
  public final Button btnPermissions;

  @NonNull
  public final RelativeLayout rlSelectDevice;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvPermissions;

  /**
   * Read by getModel; nothing in this class assigns it, so it is null unless a subclass does.
   */
  @Bindable
  protected PairingToggleFragment mModel;

  /**
   * Field order mirrors argument order; the two TextViews tvInstruction and tvPermissions sit next
   * to each other, so swapping them would compile silently.
   */
  protected FragmentScanDeviceCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewFinderView_ barcodeOverlay, BarcodeView barcodeScanner,
      Button btnPermissions, RelativeLayout rlSelectDevice, TextView tvInstruction,
      TextView tvPermissions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeOverlay = barcodeOverlay;
    this.barcodeScanner = barcodeScanner;
    this.btnPermissions = btnPermissions;
    this.rlSelectDevice = rlSelectDevice;
    this.tvInstruction = tvInstruction;
    this.tvPermissions = tvPermissions;
  }

  /**
   * Implemented by the concrete subclass; null is accepted per the annotation.
   */
  public abstract void setModel(@Nullable PairingToggleFragment model);

  @Nullable
  public PairingToggleFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentScanDeviceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScanDeviceCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanDeviceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false lets root supply only layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentScanDeviceCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_device_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScanDeviceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no layout parameters from a parent.
    return ViewDataBinding.<FragmentScanDeviceCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_device_code, null, false, component);
  }

  public static FragmentScanDeviceCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanDeviceCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_scan_device_code layout.
    return (FragmentScanDeviceCodeBinding)bind(component, view, R.layout.fragment_scan_device_code);
  }
}
