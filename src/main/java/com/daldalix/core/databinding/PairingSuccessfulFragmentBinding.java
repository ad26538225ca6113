package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.pairing.PairingSuccessView;

/**
 * Binding for the successful pairing screen: a connect button, a device image and a body text.
 */
public abstract class PairingSuccessfulFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvBody;

  @Bindable
  protected PairingSuccessView mModel;

  /**
   * The three views are taken from the inflated layout and kept as non-null final fields.
   */
  protected PairingSuccessfulFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConnect, ImageView ivDevice, TextView tvBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.ivDevice = ivDevice;
    this.tvBody = tvBody;
  }

  /**
   * Null is allowed, which leaves the screen without a pairing success model.
   */
  public abstract void setModel(@Nullable PairingSuccessView model);

  /**
   * This method receives the specified {@code View} and binds to it
   * using the default binding component.
   */
  public static PairingSuccessfulFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified {@code View} and binds to it.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  public static PairingSuccessfulFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only when the view's layout is fragment_pairing_successful.
    return (PairingSuccessfulFragmentBinding)bind(bindingComponent, view, R.layout.fragment_pairing_successful);
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * The default binding component is used.
   */
  @NonNull
  public static PairingSuccessfulFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static PairingSuccessfulFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Both the parent and the binding component may be null; attachToParent decides whether the
    // root is added at once.
    return (PairingSuccessfulFragmentBinding)inflateInternal(inflater, R.layout.fragment_pairing_successful, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives the LayoutInflater and uses the default binding component.
   */
  @NonNull
  public static PairingSuccessfulFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PairingSuccessfulFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent, so the caller has to insert the root view.
    return (PairingSuccessfulFragmentBinding)inflateInternal(inflater, R.layout.fragment_pairing_successful, null, false, bindingComponent);
  }

  /**
   * This getter returns the value of the {@code model} variable.
   */
  @Nullable
  public PairingSuccessView getModel() {
    return mModel;
  }
}
