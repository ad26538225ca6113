package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.connect.LoginStateViewModel;

/**
 * Binding for the pending login layout, with one header text view and an optional login state
 * model.
 */
public abstract class LoginPendingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  @Bindable
  protected LoginStateViewModel mModel;

  /**
   * The header view comes from the inflated layout; the subclass is expected to pass it in
   * non-null, as the field annotation declares.
   */
  protected LoginPendingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
  }

  /**
   * Null is allowed and clears the model that getModel returns.
   */
  public abstract void setModel(@Nullable LoginStateViewModel model);

  /**
   * This method receives the specified {@code View} and binds to it
   * using the default binding component.
   */
  public static LoginPendingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified {@code View} and binds to it.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  public static LoginPendingFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view root came from fragment_login_pending.
    return (LoginPendingFragmentBinding)bind(bindingComponent, view, R.layout.fragment_login_pending);
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * The default binding component is used.
   */
  @NonNull
  public static LoginPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LoginPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (LoginPendingFragmentBinding)inflateInternal(inflater, R.layout.fragment_login_pending, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives the LayoutInflater and uses the default binding component.
   */
  @NonNull
  public static LoginPendingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LoginPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attach false leaves the returned root detached.
    return (LoginPendingFragmentBinding)inflateInternal(inflater, R.layout.fragment_login_pending, null, false, bindingComponent);
  }

  /**
   * This getter returns the value of the {@code model} variable.
   */
  @Nullable
  public LoginStateViewModel getModel() {
    return mModel;
  }
}
