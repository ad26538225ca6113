/*
 * Connects the item_device_discovered layout to a DiscoveredDeviceViewModel and exposes its image
 * and two text views. inflate creates a new tree, and bind wraps a tree that already exists. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() before reaching
 * ViewDataBinding. The three views are fixed in the constructor, while the model is replaced
 * through the abstract setModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.pairing.DiscoveredDeviceViewModel;

public abstract class ItemDeviceDiscoveredBinding extends ViewDataBinding {
  @Bindable
  protected DiscoveredDeviceViewModel mModel;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The three views are kept as given, unchecked; the remaining arguments go unchanged to
   * ViewDataBinding.
   */
  protected ItemDeviceDiscoveredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceImage, TextView tvName, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceImage = ivDeviceImage;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setModel(@Nullable DiscoveredDeviceViewModel model);

  @Nullable
  public DiscoveredDeviceViewModel getModel() {
    return mModel;
  }

  /**
   * If attachToRoot is true the new tree is added to root at once; if false, root only provides
   * layout params for the tree's top view.
   */
  @NonNull
  public static ItemDeviceDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceDiscoveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceDiscoveredBinding>inflateInternal(inflater, R.layout.item_device_discovered, root, attachToRoot, component);
  }

  /**
   * Gives the tree no parent at all.
   */
  @Deprecated
  @NonNull
  public static ItemDeviceDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceDiscoveredBinding>inflateInternal(inflater, R.layout.item_device_discovered, null, false, component);
  }

  public static ItemDeviceDiscoveredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view under item_device_discovered; a binding of another class makes
   * the cast throw ClassCastException.
   */
  @Deprecated
  public static ItemDeviceDiscoveredBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceDiscoveredBinding)bind(component, view, R.layout.item_device_discovered);
  }
}
