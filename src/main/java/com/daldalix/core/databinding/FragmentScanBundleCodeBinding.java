/*
 * Holds typed references to the views of the fragment_scan_bundle_code layout: a BarcodeView
 * scanner, its ViewFinderView_ overlay, a select button and a trigger text view. It also holds a
 * ScanBundleViewModel as the bindable model. The model is set only through the abstract setModel,
 * which a concrete subclass implements; getModel reads back the stored value. Instances come from
 * inflate for a new tree or bind for an existing one. The short forms supply DataBindingUtil's
 * default component before calling the deprecated overloads that name the layout id.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.res.R;
import com.daldalix.ui.base.ViewFinderView_;
import com.daldalix.ui.session.addbundle.ScanBundleViewModel;
import com.journeyapps.barcodescanner.BarcodeView;

public abstract class FragmentScanBundleCodeBinding extends ViewDataBinding {
  @NonNull
  public final ViewFinderView_ barcodeOverlay;

  @NonNull
  public final BarcodeView barcodeScanner;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvTriggerText;

  @Bindable
  protected ScanBundleViewModel mModel;

  /**
   * A concrete subclass passes the views it found in the inflated tree. Each one is assigned once
   * to a final field here.
   */
  protected FragmentScanBundleCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewFinderView_ barcodeOverlay, BarcodeView barcodeScanner,
      Button btnSelect, TextView tvTriggerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeOverlay = barcodeOverlay;
    this.barcodeScanner = barcodeScanner;
    this.btnSelect = btnSelect;
    this.tvTriggerText = tvTriggerText;
  }

  /**
   * Implemented by a concrete subclass. Passing null is allowed by the annotation.
   */
  public abstract void setModel(@Nullable ScanBundleViewModel model);

  @Nullable
  public ScanBundleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentScanBundleCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only shapes the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScanBundleCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScanBundleCodeBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBundleCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal does the inflation for R.layout.fragment_scan_bundle_code.
    // The component may be null.
    return ViewDataBinding.<FragmentScanBundleCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_bundle_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScanBundleCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentScanBundleCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_bundle_code, null, false, component);
  }

  @Deprecated
  public static FragmentScanBundleCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, so the view must be the root of a
    // fragment_scan_bundle_code tree.
    return (FragmentScanBundleCodeBinding)bind(component, view, R.layout.fragment_scan_bundle_code);
  }
}
