/*
 * Exposes the item_bt_password layout as a text entry field, an image button and two labels, with
 * a DefaultTextEntryPageModel as the bindable model. Callers create the binding with inflate, or
 * attach it to an existing view with bind. Every path ends in ViewDataBinding with
 * R.layout.item_bt_password. This class neither reads nor stores the entered text: its fields only
 * hand out the views, and the subclass behind setModel moves model data into them.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.DefaultTextEntryPageModel;

public abstract class ItemBtPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText btInputField;

  @NonNull
  public final ImageButton btInputFieldSave;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Kept for getModel; only subclass code can set it, because this class never does.
   */
  @Bindable
  protected DefaultTextEntryPageModel mModel;

  /**
   * The four view references are stored in final fields, so callers reach the same views for as
   * long as the binding lives.
   */
  protected ItemBtPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText btInputField, ImageButton btInputFieldSave, TextView tvDescription,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btInputField = btInputField;
    this.btInputFieldSave = btInputFieldSave;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  /**
   * Accepts null, so the model can be cleared.
   */
  public abstract void setModel(@Nullable DefaultTextEntryPageModel model);

  @Nullable
  public DefaultTextEntryPageModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemBtPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBtPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates item_bt_password; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return ViewDataBinding.<ItemBtPasswordBinding>inflateInternal(inflater, R.layout.item_bt_password, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBtPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBtPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated item has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ItemBtPasswordBinding>inflateInternal(inflater, R.layout.item_bt_password, null, false, component);
  }

  public static ItemBtPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against item_bt_password and casts the base class result to this
    // type.
    return (ItemBtPasswordBinding)bind(component, view, R.layout.item_bt_password);
  }
}
