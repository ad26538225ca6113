/*
 * Wraps the item_scene_device layout: a device icon, name and drag handle, delete and
 * manage-sensors image buttons, an expand/collapse image and a container for executor items, all
 * tied to a DeviceSceneModel. Instances come from an inflate overload, which builds the views from
 * the layout, or from a bind overload, which wraps a view already inflated from it. The overloads
 * without a component use DataBindingUtil's default and pass the call on to the deprecated ones. A
 * subclass implements setModel; getModel returns the stored model.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;
import com.daldalix.ui.session.client.functions.DeviceSceneModel;

public abstract class SceneDeviceItemBinding extends ViewDataBinding {
  /**
   * Typed ImageButton, as is ivManageSensors, while the other iv fields are plain ImageViews; code
   * that uses them must keep to these types.
   */
  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageButton ivManageSensors;

  @NonNull
  public final LinearLayout llExecutorItems;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected DeviceSceneModel mModel;

  /**
   * Image parameters mix ImageButton and ImageView in alphabetical field order, so reordering them
   * breaks compilation only where the types differ.
   */
  protected SceneDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivDelete, ImageView ivDeviceIcon, ImageView ivExpandCollapse, ImageView ivHandle,
      ImageButton ivManageSensors, LinearLayout llExecutorItems, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivExpandCollapse = ivExpandCollapse;
    this.ivHandle = ivHandle;
    this.ivManageSensors = ivManageSensors;
    this.llExecutorItems = llExecutorItems;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable DeviceSceneModel model);

  @Nullable
  public DeviceSceneModel getModel() {
    return mModel;
  }

  @NonNull
  public static SceneDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a non-null root with attachToRoot false gives the item the right
    // layout params without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneDeviceItemBinding>inflateInternal(inflater, R.layout.item_scene_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SceneDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the item root has no layout params, so it gets whatever defaults the
    // container it is later added to applies.
    return ViewDataBinding.<SceneDeviceItemBinding>inflateInternal(inflater, R.layout.item_scene_device, null, false, component);
  }

  public static SceneDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of item_scene_device; the cast depends on that layout id.
    return (SceneDeviceItemBinding)bind(component, view, R.layout.item_scene_device);
  }
}
