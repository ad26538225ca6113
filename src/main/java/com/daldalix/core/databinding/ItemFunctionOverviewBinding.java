/*
 * Holds references to the item_function_overview views: a guideline, a handle image, an item icon,
 * a name text and a status text. It also holds an AbstractFunction as the bindable model. A
 * concrete subclass implements setModel to store the model, and getModel returns it. Instances
 * come from inflate or bind, both ending in ViewDataBinding calls with the item_function_overview
 * layout id, and the short forms supply DataBindingUtil's default component.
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

import com.daldalix.res.R;
import com.daldalix.ui.session.client.functions.AbstractFunction;

public abstract class ItemFunctionOverviewBinding extends ViewDataBinding {
  /**
   * Not drawn; it only provides a constraint anchor for other views in the layout.
   */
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

  @Bindable
  protected AbstractFunction mModel;

  /**
   * Each argument must line up with its field. For example, passing tvStatus in the tvName slot
   * would swap the two texts.
   */
  protected ItemFunctionOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline72, ImageView ivHandle, ImageView ivItemIcon, TextView tvName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline72 = guideline72;
    this.ivHandle = ivHandle;
    this.ivItemIcon = ivItemIcon;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Implemented by a concrete subclass. A null model is permitted.
   */
  public abstract void setModel(@Nullable AbstractFunction model);

  @Nullable
  public AbstractFunction getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFunctionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For RecyclerView item views, call this with the parent and attachToRoot false. RecyclerView
    // itself attaches item views and rejects views that already have a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFunctionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFunctionOverviewBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with R.layout.item_function_overview. The
    // component may be null.
    return ViewDataBinding.<ItemFunctionOverviewBinding>inflateInternal(inflater, R.layout.item_function_overview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFunctionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return ViewDataBinding.<ItemFunctionOverviewBinding>inflateInternal(inflater, R.layout.item_function_overview, null, false, component);
  }

  @Deprecated
  public static ItemFunctionOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_function_overview tree, because the result is cast.
    return (ItemFunctionOverviewBinding)bind(component, view, R.layout.item_function_overview);
  }
}
