/*
 * Connects the item_uri_picker layout to a GroupPickerDialog model: the static factories inflate
 * or bind the layout and expose its checkbox and two text views as final fields. The dialog is set
 * with setModel and read back with getModel. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads, which inflate or
 * bind item_uri_picker.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;
import com.daldalix.ui.session.client.GroupPickerDialog;

public abstract class UriPickerItemBinding extends ViewDataBinding {
  /**
   * The check state lives in the view only; nothing here keeps it in step with the model.
   */
  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected GroupPickerDialog mModel;

  /**
   * tvName and tvStatus share a type, so passing them the other way round compiles but swaps the
   * two fields.
   */
  protected UriPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckbox, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckbox = cbCheckbox;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setModel(@Nullable GroupPickerDialog model);

  @Nullable
  public GroupPickerDialog getModel() {
    return mModel;
  }

  @NonNull
  public static UriPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list items attachToRoot is normally false, so the adapter adds the view while root
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UriPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UriPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UriPickerItemBinding>inflateInternal(inflater, R.layout.item_uri_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UriPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent yields a detached item view without parent layout parameters.
    return ViewDataBinding.<UriPickerItemBinding>inflateInternal(inflater, R.layout.item_uri_picker, null, false, component);
  }

  public static UriPickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UriPickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_uri_picker, since the library chooses the binding
    // type by layout id.
    return (UriPickerItemBinding)bind(component, view, R.layout.item_uri_picker);
  }
}
