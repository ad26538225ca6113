/*
 * Wraps the item_scenes_overview layout for an ActorContainerViewModel, keeping a Guideline, two
 * ImageViews and two TextViews as final fields. Callers get an instance from inflate, which builds
 * the view tree, or from bind, which works on a view already inflated from that layout. The
 * overloads without a component fill in DataBindingUtil's default. The model is then set through
 * the abstract setModel and read back with getModel.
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
import com.daldalix.ui.session.client.functions.ActorContainerViewModel;

public abstract class SceneOverviewItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline72;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * getModel returns this directly; it is null until an implementation of setModel stores one.
   */
  @Bindable
  protected ActorContainerViewModel mModel;

  /**
   * ivHandle and ivItemIcon share a type, and so do tvName and tvStatus. The positional arguments
   * must keep this order for each field to receive its own view.
   */
  protected SceneOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline72, ImageView ivHandle, ImageView ivItemIcon, TextView tvName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline72 = guideline72;
    this.ivHandle = ivHandle;
    this.ivItemIcon = ivItemIcon;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setModel(@Nullable ActorContainerViewModel model);

  @Nullable
  public ActorContainerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SceneOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root becomes the parent of the inflated view; with false, root only
    // lends its layout parameters.
    return (SceneOverviewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_scenes_overview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SceneOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SceneOverviewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_scenes_overview, null, false, component);
  }

  public static SceneOverviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneOverviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from item_scenes_overview, since that layout id selects the
    // binding returned here.
    return (SceneOverviewItemBinding)bind(component, view, R.layout.item_scenes_overview);
  }
}
