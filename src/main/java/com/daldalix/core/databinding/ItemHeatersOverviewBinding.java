/*
 * Gives typed access to the five views of the item_heaters_overview layout (a Guideline, two
 * ImageViews and two TextViews) plus a HeaterItemModel binding variable. Inflation ends in
 * ViewDataBinding.inflateInternal and binding in the inherited bind, both with this layout id, and
 * the shorter overloads fill in DataBindingUtil.getDefaultComponent().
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

import com.daldalix.ui.session.client.myhome.HeaterItemModel;

public abstract class ItemHeatersOverviewBinding extends ViewDataBinding {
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
   * Read by getModel; left null here unless a subclass assigns it.
   */
  @Bindable
  protected HeaterItemModel mModel;

  /**
   * Fields take the arguments in order; ivHandle and ivItemIcon share a type, as do tvName and
   * tvStatus, so a swap would compile and wire the wrong view.
   */
  protected ItemHeatersOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The concrete subclass implements this; null is allowed.
   */
  public abstract void setModel(@Nullable HeaterItemModel model);

  @Nullable
  public HeaterItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHeatersOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeatersOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeatersOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false takes only layout parameters from it, and a
    // null root gives none.
    return ViewDataBinding.<ItemHeatersOverviewBinding>inflateInternal(inflater, R.layout.item_heaters_overview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeatersOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no layout parameters are applied.
    return ViewDataBinding.<ItemHeatersOverviewBinding>inflateInternal(inflater, R.layout.item_heaters_overview, null, false, component);
  }

  public static ItemHeatersOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeatersOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated item_heaters_overview layout.
    return (ItemHeatersOverviewBinding)bind(component, view, R.layout.item_heaters_overview);
  }
}
