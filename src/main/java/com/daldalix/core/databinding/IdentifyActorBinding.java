/*
 * Gives typed access to the fragment_identify_actor layout: two AppCompatButtons, a plain Button,
 * a device RecyclerView and two text views. Its model is an IdentificationFragment rather than a
 * view model, so layout expressions reach the fragment directly. Instances come from the static
 * inflate or bind methods, which hand the layout id to the data binding library. The library
 * builds a concrete subclass and passes the found views into this constructor. The fragment is
 * then supplied through setModel and read back via getModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.pairing.IdentificationFragment;

public abstract class IdentifyActorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClearList;

  @NonNull
  public final AppCompatButton btnRestartIdentification;

  /**
   * Typed as a plain Button while the two buttons above are AppCompatButton, so only Button
   * methods are reachable through this field.
   */
  @NonNull
  public final Button btnTrigger;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvAutoIdOverlay;

  @NonNull
  public final TextView tvInstructions;

  /**
   * Null until setModel in the subclass stores a fragment; holding it keeps that fragment
   * reachable for as long as the binding is.
   */
  @Bindable
  protected IdentificationFragment mModel;

  protected IdentifyActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClearList, AppCompatButton btnRestartIdentification, Button btnTrigger,
      RecyclerView rvDevices, TextView tvAutoIdOverlay, TextView tvInstructions) {
    // The component, root and field count are passed straight to ViewDataBinding; the six views
    // are stored as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearList = btnClearList;
    this.btnRestartIdentification = btnRestartIdentification;
    this.btnTrigger = btnTrigger;
    this.rvDevices = rvDevices;
    this.tvAutoIdOverlay = tvAutoIdOverlay;
    this.tvInstructions = tvInstructions;
  }

  /**
   * Implemented by the library's concrete binding; null is allowed.
   */
  public abstract void setModel(@Nullable IdentificationFragment model);

  @Nullable
  public IdentificationFragment getModel() {
    return mModel;
  }

  @NonNull
  public static IdentifyActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; attachToRoot true adds the new tree to root, false
    // only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IdentifyActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller attaches
    // getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdentifyActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdentifyActorBinding>inflateInternal(inflater, R.layout.fragment_identify_actor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IdentifyActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdentifyActorBinding>inflateInternal(inflater, R.layout.fragment_identify_actor, null, false, component);
  }

  public static IdentifyActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdentifyActorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against fragment_identify_actor and casts the result to this
    // type.
    return (IdentifyActorBinding)bind(component, view, R.layout.fragment_identify_actor);
  }
}
