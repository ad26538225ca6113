/*
 * Binds the item_devices_overview layout to a DeviceItem and exposes nine views: a
 * ConstraintLayout Guideline, five ImageViews and three TextViews. inflate creates the tree from
 * the layout, while bind wraps views that already exist. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() through to the overloads that take one. The views never
 * change after construction, while the model can be replaced through the abstract setModel.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.myhome.DeviceItem;

public abstract class ItemDevicesOverviewBinding extends ViewDataBinding {
  @Bindable
  protected DeviceItem mModel;

  /**
   * A Guideline positions other views in its ConstraintLayout and draws nothing itself; it is
   * exposed here like every other view in the layout.
   */
  @NonNull
  public final Guideline guideline72;

  @NonNull
  public final ImageView ivDeviceOverlay;

  @NonNull
  public final ImageView ivDeviceTopLeftIcon;

  @NonNull
  public final ImageView ivIconOverlayGeneral;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ImageView ivUnknownOverlay;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the nine views in declaration order without null checks; the binding component, root
   * and local field count pass to ViewDataBinding unchanged.
   */
  protected ItemDevicesOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline72, ImageView ivDeviceOverlay, ImageView ivDeviceTopLeftIcon,
      ImageView ivIconOverlayGeneral, ImageView ivItemIcon, ImageView ivUnknownOverlay,
      TextView tvGroup, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline72 = guideline72;
    this.ivDeviceOverlay = ivDeviceOverlay;
    this.ivDeviceTopLeftIcon = ivDeviceTopLeftIcon;
    this.ivIconOverlayGeneral = ivIconOverlayGeneral;
    this.ivItemIcon = ivItemIcon;
    this.ivUnknownOverlay = ivUnknownOverlay;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setModel(@Nullable DeviceItem model);

  @Nullable
  public DeviceItem getModel() {
    return mModel;
  }

  /**
   * attachToRoot true adds the new tree to root; false leaves it detached, with root supplying
   * only layout params.
   */
  @NonNull
  public static ItemDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevicesOverviewBinding>inflateInternal(inflater, R.layout.item_devices_overview, root, attachToRoot, component);
  }

  /**
   * Uses a null root and attachToRoot false, so the tree has no parent layout params and must be
   * added to a container by the caller.
   */
  @Deprecated
  @NonNull
  public static ItemDevicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevicesOverviewBinding>inflateInternal(inflater, R.layout.item_devices_overview, null, false, component);
  }

  public static ItemDevicesOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If the binding found for view is of another class, the cast throws ClassCastException.
   */
  @Deprecated
  public static ItemDevicesOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDevicesOverviewBinding)bind(component, view, R.layout.item_devices_overview);
  }
}
