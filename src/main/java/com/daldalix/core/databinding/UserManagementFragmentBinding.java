package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.usermanagement.UserListViewModel;
import com.getbase.floatingactionbutton.AddFloatingActionButton;

/**
 * Binding for the user list screen: an add button, a progress frame, a users container, the list
 * and a title text.
 */
public abstract class UserManagementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AddFloatingActionButton fabAdd;

  @NonNull
  public final FrameLayout rlProgress;

  @NonNull
  public final ConstraintLayout rlUsers;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected UserListViewModel mModel;

  /**
   * The progress frame and the users container are separate views, so showing one and hiding the
   * other is done by whatever drives this binding.
   */
  protected UserManagementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddFloatingActionButton fabAdd, FrameLayout rlProgress, ConstraintLayout rlUsers,
      RecyclerView rvUsers, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.rlProgress = rlProgress;
    this.rlUsers = rlUsers;
    this.rvUsers = rvUsers;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted and leaves the user list without a view model.
   */
  public abstract void setModel(@Nullable UserListViewModel model);

  /**
   * This method receives the specified {@code View} and binds to it
   * using the default binding component.
   */
  public static UserManagementFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified {@code View} and binds to it.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  public static UserManagementFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_user_management.
    return (UserManagementFragmentBinding)bind(bindingComponent, view, R.layout.fragment_user_management);
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * The default binding component is used.
   */
  @NonNull
  public static UserManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  @NonNull
  public static UserManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout id is the same in every overload; they differ only in the parent, attach flag and
    // binding component they pass.
    return (UserManagementFragmentBinding)inflateInternal(inflater, R.layout.fragment_user_management, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives the LayoutInflater and uses the default binding component.
   */
  @NonNull
  public static UserManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  @NonNull
  public static UserManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attach false returns an unattached root view.
    return (UserManagementFragmentBinding)inflateInternal(inflater, R.layout.fragment_user_management, null, false, bindingComponent);
  }

  /**
   * This getter returns the value of the {@code model} variable.
   */
  @Nullable
  public UserListViewModel getModel() {
    return mModel;
  }
}
