/*
 * Gives typed access to the four views of the item_bt_inputfield layout, an edit field, a save
 * button and two text views, plus the TextEntryPageModel they are bound to. Instances come from
 * inflate, which creates a new view tree, or bind, which wraps an existing one; both pass the
 * layout id to the data binding library. The caller then supplies the page model through setModel,
 * and getModel reads it back.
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

import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.TextEntryPageModel;

public abstract class BtInputFieldBinding extends ViewDataBinding {
  @NonNull
  public final EditText btInputField;

  @NonNull
  public final ImageButton btInputFieldSave;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Null until the subclass implementing setModel stores a model; getModel returns it as is.
   */
  @Bindable
  protected TextEntryPageModel mModel;

  protected BtInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText btInputField, ImageButton btInputFieldSave, TextView tvDescription, TextView tvName) {
    // Only the superclass uses the component, root and field count; the four views are kept as
    // final references.
    super(_bindingComponent, _root, _localFieldCount);
    this.btInputField = btInputField;
    this.btInputFieldSave = btInputFieldSave;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  /**
   * Implemented by the concrete binding the library creates; null is an accepted argument.
   */
  public abstract void setModel(@Nullable TextEntryPageModel model);

  @Nullable
  public TextEntryPageModel getModel() {
    return mModel;
  }

  @NonNull
  public static BtInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default binding component; attachToRoot decides whether the new tree
    // is added to root or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BtInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BtInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BtInputFieldBinding>inflateInternal(inflater, R.layout.item_bt_inputfield, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BtInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BtInputFieldBinding>inflateInternal(inflater, R.layout.item_bt_inputfield, null, false, component);
  }

  public static BtInputFieldBinding bind(@NonNull View view) {
    // Wraps a view that already holds the item_bt_inputfield tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtInputFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (BtInputFieldBinding)bind(component, view, R.layout.item_bt_inputfield);
  }
}
