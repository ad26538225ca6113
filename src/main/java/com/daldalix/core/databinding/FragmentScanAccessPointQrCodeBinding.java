/*
 * Holds typed references to the views of the fragment_scan_access_point_qr_code layout: a
 * BarcodeView scanner, a ViewFinderView_ overlay, a RelativeLayout and an instruction TextView.
 * Unlike the other bindings in this package, it declares no model field and no setModel, so it
 * gives access to views only and any data must be pushed onto those views by the caller. Creation
 * goes through inflate or bind, both ending in ViewDataBinding calls with the same layout id.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.res.R;
import com.daldalix.ui.base.ViewFinderView_;
import com.journeyapps.barcodescanner.BarcodeView;

public abstract class FragmentScanAccessPointQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ViewFinderView_ barcodeOverlay;

  @NonNull
  public final BarcodeView barcodeScanner;

  @NonNull
  public final RelativeLayout rlSelectDevice;

  @NonNull
  public final TextView tvInstruction;

  /**
   * Each view is stored once in a final field. _localFieldCount is forwarded to the base class
   * unchanged.
   */
  protected FragmentScanAccessPointQrCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewFinderView_ barcodeOverlay, BarcodeView barcodeScanner,
      RelativeLayout rlSelectDevice, TextView tvInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeOverlay = barcodeOverlay;
    this.barcodeScanner = barcodeScanner;
    this.rlSelectDevice = rlSelectDevice;
    this.tvInstruction = tvInstruction;
  }

  @NonNull
  public static FragmentScanAccessPointQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    // attachToRoot true adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScanAccessPointQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScanAccessPointQrCodeBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanAccessPointQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is done by ViewDataBinding.inflateInternal using
    // R.layout.fragment_scan_access_point_qr_code. A null component is accepted.
    return ViewDataBinding.<FragmentScanAccessPointQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_access_point_qr_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScanAccessPointQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentScanAccessPointQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_access_point_qr_code, null, false, component);
  }

  @Deprecated
  public static FragmentScanAccessPointQrCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view and casts it, so the view must be the root of
    // this layout.
    return (FragmentScanAccessPointQrCodeBinding)bind(component, view, R.layout.fragment_scan_access_point_qr_code);
  }
}
