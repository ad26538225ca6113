/*
 * Binds the fragment_identify_sensor layout, exposing two buttons, an image, a progress bar, a
 * list and three text views as final fields, with a SensorPairingFragment as the bindable model.
 * inflate creates the view tree and the binding together, and bind wraps a tree that already
 * exists. Both route through ViewDataBinding with R.layout.fragment_identify_sensor. The model
 * goes in through setModel, whose body the concrete subclass supplies.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.pairing.SensorPairingFragment;

public abstract class FragmentIdentifySensorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClearList;

  @NonNull
  public final AppCompatButton btnStartPairing;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ProgressBar pbIdentification;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvAutoIdOverlay;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructions2;

  /**
   * getModel reads this field as it is, and nothing in this class writes it, so it is null until a
   * subclass stores a model.
   */
  @Bindable
  protected SensorPairingFragment mModel;

  /**
   * Each view argument is stored once; because the fields are final, the same view objects stay in
   * use for the life of the binding.
   */
  protected FragmentIdentifySensorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnClearList, AppCompatButton btnStartPairing,
      ImageView ivDevice, ProgressBar pbIdentification, RecyclerView rvDevices,
      TextView tvAutoIdOverlay, TextView tvInstructions, TextView tvInstructions2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearList = btnClearList;
    this.btnStartPairing = btnStartPairing;
    this.ivDevice = ivDevice;
    this.pbIdentification = pbIdentification;
    this.rvDevices = rvDevices;
    this.tvAutoIdOverlay = tvAutoIdOverlay;
    this.tvInstructions = tvInstructions;
    this.tvInstructions2 = tvInstructions2;
  }

  /**
   * Nullable by contract, so a caller may pass null to drop the model.
   */
  public abstract void setModel(@Nullable SensorPairingFragment model);

  @Nullable
  public SensorPairingFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentIdentifySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdentifySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false and a non-null root,
    // root's layout parameters are used but nothing is attached.
    return ViewDataBinding.<FragmentIdentifySensorBinding>inflateInternal(inflater, R.layout.fragment_identify_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdentifySensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdentifySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the root view itself.
    return ViewDataBinding.<FragmentIdentifySensorBinding>inflateInternal(inflater, R.layout.fragment_identify_sensor, null, false, component);
  }

  public static FragmentIdentifySensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentifySensorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind returns a general ViewDataBinding for this layout id; the cast narrows
    // it to this type.
    return (FragmentIdentifySensorBinding)bind(component, view, R.layout.fragment_identify_sensor);
  }
}
