/*
 * Binds the item_scene_delay layout, exposing a delete icon, a handle icon, a sensor icon and two
 * label text views, with a PauseItem as the bindable model. An instance is obtained through bind
 * or inflate, and its model is then set through the abstract setModel and read through getModel.
 * Each factory ends in a ViewDataBinding helper called with R.layout.item_scene_delay. Overloads
 * lacking a component argument use DataBindingUtil's default component.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.functions.PauseItem;

public abstract class SceneDelayItemBinding extends ViewDataBinding {
  /**
   * Current PauseItem; null until one is set, since the field has no initializer.
   */
  @androidx.databinding.Bindable
  protected PauseItem mModel;

  @androidx.annotation.NonNull
  public final ImageView ivDelete;

  @androidx.annotation.NonNull
  public final ImageView ivHandle;

  @androidx.annotation.NonNull
  public final ImageView ivSensorIcon;

  @androidx.annotation.NonNull
  public final TextView tvDelayLabel;

  @androidx.annotation.NonNull
  public final TextView tvPauseLabel;

  /**
   * View references are stored as final fields; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected SceneDelayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivHandle, ImageView ivSensorIcon, TextView tvDelayLabel,
      TextView tvPauseLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivHandle = ivHandle;
    this.ivSensorIcon = ivSensorIcon;
    this.tvDelayLabel = tvDelayLabel;
    this.tvPauseLabel = tvPauseLabel;
  }

  /**
   * No body here; the object the factories return implements it, and null is a permitted model.
   */
  public abstract void setModel(@androidx.annotation.Nullable PauseItem model);

  @androidx.annotation.Nullable
  public PauseItem getModel() {
    return mModel;
  }

  public static SceneDelayItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDelayItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when the binding for item_scene_delay is a SceneDelayItemBinding.
    return (SceneDelayItemBinding)bind(component, view, R.layout.item_scene_delay);
  }

  @androidx.annotation.NonNull
  public static SceneDelayItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SceneDelayItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root, if present, only for layout
    // parameters.
    return (SceneDelayItemBinding)inflateInternal(inflater, R.layout.item_scene_delay, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static SceneDelayItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SceneDelayItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent and false inflate a detached item with no parent layout parameters.
    return (SceneDelayItemBinding)inflateInternal(inflater, R.layout.item_scene_delay, null, false, component);
  }
}
