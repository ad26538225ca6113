/*
 * Connects the fragment_require_fks_preparations layout to a SendPairingController and exposes a
 * connect button, a device image and an instructions text as final fields. The static bind and
 * inflate methods all pass R.layout.fragment_require_fks_preparations to the base ViewDataBinding
 * and cast what it returns. After creation, the controller is attached through setModel and read
 * back with getModel. The overloads that take an explicit component are deprecated, yet the plain
 * ones delegate to them with DataBindingUtil.getDefaultComponent().
 */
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

import com.daldalix.ui.session.pairing.SendPairingController;

public abstract class FragmentRequireFksPreparationsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvInstructions;

  @Bindable
  protected SendPairingController mModel;

  /**
   * The three views are assigned once and never reassigned. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected FragmentRequireFksPreparationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConnect, ImageView ivDevice, TextView tvInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.ivDevice = ivDevice;
    this.tvInstructions = tvInstructions;
  }

  public abstract void setModel(@Nullable SendPairingController model);

  /**
   * Returns mModel as it stands, which is null if no controller has been stored yet.
   */
  @Nullable
  public SendPairingController getModel() {
    return mModel;
  }

  public static FragmentRequireFksPreparationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. The base class receives it unchanged together with this layout's
   * id.
   */
  @Deprecated
  public static FragmentRequireFksPreparationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRequireFksPreparationsBinding)bind(component, view, R.layout.fragment_require_fks_preparations);
  }

  /**
   * Inflates into root when attachToRoot is true. Otherwise root, if given, only shapes the layout
   * parameters.
   */
  @NonNull
  public static FragmentRequireFksPreparationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRequireFksPreparationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequireFksPreparationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRequireFksPreparationsBinding)inflateInternal(inflater, R.layout.fragment_require_fks_preparations, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent.
   */
  @Deprecated
  @NonNull
  public static FragmentRequireFksPreparationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRequireFksPreparationsBinding)inflateInternal(inflater, R.layout.fragment_require_fks_preparations, null, false, component);
  }
}
