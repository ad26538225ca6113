/*
 * Binds a list row with a name TextView and a description TextView to a nullable
 * PlaceholderItemModel. inflate builds the item_bt_simple view tree and bind wraps an existing
 * one. Both go through ViewDataBinding and cast to this type, and the constructor just records the
 * two views.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.PlaceholderItemModel;

public abstract class ItemBtSimpleBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView tvDescription;

  @androidx.annotation.NonNull
  public final TextView tvName;

  /**
   * The row model that getModel reads. It stays null until assigned, and only subclasses implement
   * setModel.
   */
  @androidx.databinding.Bindable
  protected PlaceholderItemModel mModel;

  /**
   * tvDescription comes before tvName, following the field order. Both are TextView, so swapping
   * the arguments would compile yet store each view in the other's field.
   */
  protected ItemBtSimpleBinding(Object bindingComponent, View root, int localFieldCount,
      TextView tvDescription, TextView tvName) {
    super(bindingComponent, root, localFieldCount);
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  public abstract void setModel(@androidx.annotation.Nullable PlaceholderItemModel model);

  public @androidx.annotation.Nullable PlaceholderItemModel getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static ItemBtSimpleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemBtSimpleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it. The one-argument inflate uses a null root and so gets none.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemBtSimpleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (ItemBtSimpleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bt_simple, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemBtSimpleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ItemBtSimpleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bt_simple, null, false, component);
  }

  public static ItemBtSimpleBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtSimpleBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts the library's binding for item_bt_simple. A view from another layout makes the cast
    // throw a ClassCastException.
    return (ItemBtSimpleBinding)ViewDataBinding.bind(component, view, R.layout.item_bt_simple);
  }
}
