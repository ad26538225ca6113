/*
 * Binds one item of the item_rooms_overview layout: a guideline, a handle image, an item icon and
 * two text views for a name and a device count. A bindable RoomDevicesBase serves as the model.
 * Callers create the binding through bind or inflate, then supply the model through the abstract
 * setModel and read it back with getModel. All factories pass R.layout.item_rooms_overview to the
 * ViewDataBinding helpers, defaulting to DataBindingUtil's default component.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.RoomDevicesBase;

public abstract class RoomsOverviewItemBinding extends ViewDataBinding {
  /**
   * Protected model field; it is null until a model is set, because it has no initializer.
   */
  @androidx.databinding.Bindable
  protected RoomDevicesBase mModel;

  @androidx.annotation.NonNull
  public final Guideline guideline;

  @androidx.annotation.NonNull
  public final ImageView ivHandle;

  @androidx.annotation.NonNull
  public final ImageView ivItemIcon;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvNumberOfDevices;

  /**
   * Each view reference is stored once in a final field; the remaining arguments configure the
   * ViewDataBinding base.
   */
  protected RoomsOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView ivHandle, ImageView ivItemIcon, TextView tvName,
      TextView tvNumberOfDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivHandle = ivHandle;
    this.ivItemIcon = ivItemIcon;
    this.tvName = tvName;
    this.tvNumberOfDevices = tvNumberOfDevices;
  }

  /**
   * Abstract, so the concrete instance returned by the factories provides it; null is allowed.
   */
  public abstract void setModel(@androidx.annotation.Nullable RoomDevicesBase model);

  @androidx.annotation.Nullable
  public RoomDevicesBase getModel() {
    return mModel;
  }

  public static RoomsOverviewItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomsOverviewItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds a view already inflated from item_rooms_overview; the cast depends on the binding for
    // that layout being this type.
    return (RoomsOverviewItemBinding)bind(component, view, R.layout.item_rooms_overview);
  }

  @androidx.annotation.NonNull
  public static RoomsOverviewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RoomsOverviewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // For an item placed inside a parent, passing that parent with attachToRoot false applies its
    // layout parameters without adding the view.
    return (RoomsOverviewItemBinding)inflateInternal(inflater, R.layout.item_rooms_overview, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static RoomsOverviewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RoomsOverviewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return (RoomsOverviewItemBinding)inflateInternal(inflater, R.layout.item_rooms_overview, null, false, component);
  }
}
