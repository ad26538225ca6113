/*
 * Gives typed access to the item_user_management layout, a plain View named ClickOverlay, two
 * image views and two text views, and to the UserItemViewModel they are bound to. Instances come
 * only from the static inflate and bind methods, which pass that layout id to the data binding
 * library; the library constructs a concrete subclass that supplies the views to this constructor.
 * The model is then set through setModel and read back with getModel.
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

import com.daldalix.ui.session.client.usermanagement.UserItemViewModel;

public abstract class UserManagementItemBinding extends ViewDataBinding {
  @NonNull
  public final View ClickOverlay;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView ivAlexaIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserRole;

  @Bindable
  protected UserItemViewModel mModel;

  protected UserManagementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ClickOverlay, ImageView btnDelete, ImageView ivAlexaIcon, TextView tvName,
      TextView tvUserRole) {
    // The component, root and field count go to ViewDataBinding unchanged; the five views are
    // stored as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ClickOverlay = ClickOverlay;
    this.btnDelete = btnDelete;
    this.ivAlexaIcon = ivAlexaIcon;
    this.tvName = tvName;
    this.tvUserRole = tvUserRole;
  }

  /**
   * Implemented by the library's concrete binding; null is an accepted argument.
   */
  public abstract void setModel(@Nullable UserItemViewModel model);

  @Nullable
  public UserItemViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the tree to root, false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller adds
    // getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserManagementItemBinding>inflateInternal(inflater, R.layout.item_user_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserManagementItemBinding>inflateInternal(inflater, R.layout.item_user_management, null, false, component);
  }

  public static UserManagementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserManagementItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against item_user_management and casts the result to this
    // type.
    return (UserManagementItemBinding)bind(component, view, R.layout.item_user_management);
  }
}
