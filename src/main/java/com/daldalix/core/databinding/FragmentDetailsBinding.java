/*
 * Holds references to the views of the fragment_details layout and a DeviceCardContract model that
 * a concrete subclass sets through setModel. The views are delete and rename image buttons, four
 * image views, a progress bar, three text views and a guideline. The shortcut inflate and bind
 * methods take no component and fill in DataBindingUtil's default one. They then call the
 * deprecated overloads, which hand R.layout.fragment_details to ViewDataBinding. Every view field
 * is final and set once in the constructor, so rebinding to another tree means obtaining a new
 * instance.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.res.R;
import com.daldalix.ui.base.DeviceCardContract;

public abstract class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDeleteDevice;

  @NonNull
  public final ImageButton btnRename;

  /**
   * A ConstraintLayout Guideline is not drawn. It only provides an anchor that other views in the
   * layout can be constrained to.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceOverlayIcon;

  @NonNull
  public final ImageView ivDeviceTopLeftIcon;

  @NonNull
  public final ImageView ivIconOverlayGeneral;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUnknownOverlay;

  /**
   * Null until setModel is called. getModel returns this field, so callers must handle null before
   * a model is set.
   */
  @Bindable
  protected DeviceCardContract mModel;

  /**
   * The arguments must arrive in the same order as the declared fields. For example, swapping
   * ivDeviceIcon and ivDeviceOverlayIcon here would silently point each field at the other view.
   */
  protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDeleteDevice, ImageButton btnRename, Guideline guideline,
      ImageView ivDeviceIcon, ImageView ivDeviceOverlayIcon, ImageView ivDeviceTopLeftIcon,
      ImageView ivIconOverlayGeneral, ProgressBar progressBar2, TextView tvName, TextView tvState,
      TextView tvUnknownOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteDevice = btnDeleteDevice;
    this.btnRename = btnRename;
    this.guideline = guideline;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceOverlayIcon = ivDeviceOverlayIcon;
    this.ivDeviceTopLeftIcon = ivDeviceTopLeftIcon;
    this.ivIconOverlayGeneral = ivIconOverlayGeneral;
    this.progressBar2 = progressBar2;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvUnknownOverlay = tvUnknownOverlay;
  }

  public abstract void setModel(@Nullable DeviceCardContract model);

  @Nullable
  public DeviceCardContract getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root is used only to
    // resolve the XML root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the two-argument bind, using the default component, which may be null.
   */
  public static FragmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_details through ViewDataBinding.inflateInternal. The component
    // may be null and is made available to the binding for code that needs one.
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller owns placing the returned root view into a
    // hierarchy.
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, null, false, component);
  }

  @Deprecated
  public static FragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_details tree. The result is cast, so the view must come
    // from that layout.
    return (FragmentDetailsBinding)bind(component, view, R.layout.fragment_details);
  }
}
