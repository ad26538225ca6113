/*
 * Ties the fragment_require_pairing_mode layout to a SensorPairingFragment2 model and exposes its
 * two buttons, image, progress bar and text view as fields. inflate creates a fresh view tree from
 * the layout, whereas bind attaches to an existing one. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and both paths end in ViewDataBinding. The views are
 * fixed at construction, while the model is swapped through the abstract setModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.pairing.SensorPairingFragment2;

public abstract class FragmentRequirePairingModeBinding extends ViewDataBinding {
  @Bindable
  protected SensorPairingFragment2 mModel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSendPairing;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ProgressBar pbBlocker;

  @NonNull
  public final TextView tvInstructions;

  protected FragmentRequirePairingModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, Button btnSendPairing, ImageView ivDevice,
      ProgressBar pbBlocker, TextView tvInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSendPairing = btnSendPairing;
    this.ivDevice = ivDevice;
    this.pbBlocker = pbBlocker;
    this.tvInstructions = tvInstructions;
  }

  public abstract void setModel(@Nullable SensorPairingFragment2 model);

  /**
   * Returns the last stored model, or null if none has been set yet.
   */
  @Nullable
  public SensorPairingFragment2 getModel() {
    return mModel;
  }

  /**
   * Passing attachToRoot true adds the new tree to root; false only borrows root's layout params.
   */
  @NonNull
  public static FragmentRequirePairingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRequirePairingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequirePairingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRequirePairingModeBinding>inflateInternal(inflater, R.layout.fragment_require_pairing_mode, root, attachToRoot, component);
  }

  /**
   * Builds the tree with a null root and attachToRoot false, so it starts detached and without
   * parent layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentRequirePairingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRequirePairingModeBinding>inflateInternal(inflater, R.layout.fragment_require_pairing_mode, null, false, component);
  }

  public static FragmentRequirePairingModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for view under this layout id; a result of another binding
   * class makes the cast throw ClassCastException.
   */
  @Deprecated
  public static FragmentRequirePairingModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRequirePairingModeBinding)bind(component, view, R.layout.fragment_require_pairing_mode);
  }
}
