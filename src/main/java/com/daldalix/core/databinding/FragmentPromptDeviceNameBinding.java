/*
 * Connects the fragment_prompt_device_name layout to a DeviceNameViewModel. It exposes five views
 * as final fields: a continue button, a name EditText, a device image, a LinearLayout and a header
 * text. A caller inflates or binds the layout through the static factories, which cast what the
 * base ViewDataBinding returns for R.layout.fragment_prompt_device_name, and then supplies the
 * model through the abstract setModel. The view fields are fixed when the object is built, while
 * the model can be replaced at any time through setModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.pairing.DeviceNameViewModel;

public abstract class FragmentPromptDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etNameInput;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvHeader;

  @Bindable
  protected DeviceNameViewModel mModel;

  /**
   * Each parameter maps to one field in the same order, so adding a view to the layout means
   * adding a parameter and a field here.
   */
  protected FragmentPromptDeviceNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, EditText etNameInput, ImageView ivDevice,
      LinearLayout linearLayout, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etNameInput = etNameInput;
    this.ivDevice = ivDevice;
    this.linearLayout = linearLayout;
    this.tvHeader = tvHeader;
  }

  /**
   * Abstract: the concrete subclass decides how the model reaches the bound views.
   */
  public abstract void setModel(@Nullable DeviceNameViewModel model);

  @Nullable
  public DeviceNameViewModel getModel() {
    return mModel;
  }

  public static FragmentPromptDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result. This only succeeds when the view came from
   * fragment_prompt_device_name.
   */
  @Deprecated
  public static FragmentPromptDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromptDeviceNameBinding)bind(component, view, R.layout.fragment_prompt_device_name);
  }

  @NonNull
  public static FragmentPromptDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentPromptDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromptDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPromptDeviceNameBinding)inflateInternal(inflater, R.layout.fragment_prompt_device_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPromptDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPromptDeviceNameBinding)inflateInternal(inflater, R.layout.fragment_prompt_device_name, null, false, component);
  }
}
