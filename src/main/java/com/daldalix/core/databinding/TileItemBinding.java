/*
 * Gives typed, final references to the fourteen views of the item_tile layout (five Guidelines,
 * six ImageViews and three TextViews), together with the ProfileTileViewModel they present. The
 * class is abstract and its constructor protected, so instances come only from the static inflate
 * and bind methods. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_tile, and the component-less ones use DataBindingUtil's default component. The
 * model is attached through the abstract setModel.
 */
package com.daldalix.core.databinding;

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

import com.daldalix.resources.R;
import com.daldalix.ui.session.client.ProfileTileViewModel;

public abstract class TileItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideHorizontalCenter;

  @NonNull
  public final Guideline guideHorizontalTop;

  @NonNull
  public final Guideline guideVertical25;

  @NonNull
  public final Guideline guideVertical50;

  @NonNull
  public final Guideline guideVertical75;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceOverlay;

  @NonNull
  public final ImageView ivDeviceStateIcon;

  @NonNull
  public final ImageView ivDeviceTopLeftIcon;

  @NonNull
  public final ImageView ivDragHandle;

  @NonNull
  public final ImageView ivIconOverlayGeneral;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Returned directly by getModel; null until the implementation of setModel assigns it.
   */
  @Bindable
  protected ProfileTileViewModel mModel;

  /**
   * Fourteen positional view arguments, many sharing a type: the five Guideline, six ImageView and
   * three TextView parameters are interchangeable to the compiler. Their order must match the
   * assignments below, or views will land in the wrong fields without any error.
   */
  protected TileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideHorizontalCenter, Guideline guideHorizontalTop, Guideline guideVertical25,
      Guideline guideVertical50, Guideline guideVertical75, ImageView ivDeviceIcon,
      ImageView ivDeviceOverlay, ImageView ivDeviceStateIcon, ImageView ivDeviceTopLeftIcon,
      ImageView ivDragHandle, ImageView ivIconOverlayGeneral, TextView tvInfo, TextView tvName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideHorizontalCenter = guideHorizontalCenter;
    this.guideHorizontalTop = guideHorizontalTop;
    this.guideVertical25 = guideVertical25;
    this.guideVertical50 = guideVertical50;
    this.guideVertical75 = guideVertical75;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceOverlay = ivDeviceOverlay;
    this.ivDeviceStateIcon = ivDeviceStateIcon;
    this.ivDeviceTopLeftIcon = ivDeviceTopLeftIcon;
    this.ivDragHandle = ivDragHandle;
    this.ivIconOverlayGeneral = ivIconOverlayGeneral;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract, so how the model is stored and reaches the views is decided by the implementing
   * subclass.
   */
  public abstract void setModel(@Nullable ProfileTileViewModel model);

  @Nullable
  public ProfileTileViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static TileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters and
    // leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TileItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // layout parameters.
    return (TileItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tile, null, false, component);
  }

  public static TileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_tile; nothing is inflated on this path.
    return (TileItemBinding)bind(component, view, R.layout.item_tile);
  }
}
