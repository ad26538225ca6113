/*
 * Holds the image, name and production-date views of the item_pairing_spec layout plus a bindable
 * DevicePairingItem model. Inflate overloads create a fresh view from that layout, while bind
 * overloads wrap a view already inflated from it. All of them use DataBindingUtil's default
 * component unless one is given, and cast to this type. The subclass's setModel supplies the item
 * to show, and getModel returns whatever is stored, which is null at first.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.pairing.DevicePairingItem;

public abstract class ItemPairingSpecBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView ivDeviceImage;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvProductionDate;

  /**
   * Starts null and is reported as-is by getModel. It is protected so the subclass can reach it.
   */
  @androidx.databinding.Bindable
  protected DevicePairingItem mModel;

  protected ItemPairingSpecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceImage, TextView tvName, TextView tvProductionDate) {
    // Must come first under Java rules. The local field count tells the base class how many
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceImage = ivDeviceImage;
    this.tvName = tvName;
    this.tvProductionDate = tvProductionDate;
  }

  public abstract void setModel(@androidx.annotation.Nullable DevicePairingItem model);

  @androidx.annotation.Nullable
  public DevicePairingItem getModel() {
    return mModel;
  }

  public static ItemPairingSpecBinding bind(@androidx.annotation.NonNull View view) {
    // Shorthand for the two-argument bind with the registered default component, which may be
    // null.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPairingSpecBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must come from item_pairing_spec, since the result is cast to this class.
    return (ItemPairingSpecBinding)ViewDataBinding.bind(component, view, R.layout.item_pairing_spec);
  }

  @androidx.annotation.NonNull
  public static ItemPairingSpecBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemPairingSpecBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters; when it is true, the new view
    // is added to root as well.
    return (ItemPairingSpecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pairing_spec, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static ItemPairingSpecBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemPairingSpecBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Null root and false: the caller gets a detached view and must add it to a parent itself.
    return (ItemPairingSpecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pairing_spec, null, false, component);
  }
}
