/*
 * Connects the item_condition_connection layout to a SceneItemViewModel and exposes delete, edit
 * and icon images plus a label text as final fields. The static factories pass
 * R.layout.item_condition_connection to the base ViewDataBinding and cast the result. After
 * creating a binding, the caller supplies the model through the abstract setModel, and getModel
 * returns the stored value. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.daldalix.ui.session.client.functions.SceneItemViewModel;

public abstract class ItemConditionConnectionBinding extends ViewDataBinding {
  /**
   * Three separate ImageView references. This class does not attach click handling to any of them.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  @Bindable
  protected SceneItemViewModel mModel;

  /**
   * Each view is stored once into its final field. The base class keeps the component, the root
   * and _localFieldCount.
   */
  protected ItemConditionConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivEdit, ImageView ivIcon,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  public abstract void setModel(@Nullable SceneItemViewModel model);

  /**
   * Returns mModel directly, so the result is null until a model has been stored.
   */
  @Nullable
  public SceneItemViewModel getModel() {
    return mModel;
  }

  public static ItemConditionConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only succeeds for a view inflated from item_condition_connection.
   */
  @Deprecated
  public static ItemConditionConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConditionConnectionBinding)bind(component, view, R.layout.item_condition_connection);
  }

  @NonNull
  public static ItemConditionConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ItemConditionConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConditionConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemConditionConnectionBinding)inflateInternal(inflater, R.layout.item_condition_connection, root, attachToRoot, component);
  }

  /**
   * Inflates the layout detached, using whichever component is passed, even a null one.
   */
  @Deprecated
  @NonNull
  public static ItemConditionConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemConditionConnectionBinding)inflateInternal(inflater, R.layout.item_condition_connection, null, false, component);
  }
}
