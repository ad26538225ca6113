/*
 * Holds typed references to the views of the fragment_device_details_settings_tab layout and a
 * bindable SessionActionViewModel. Its static factories either inflate that layout or attach to a
 * view already inflated from it. Each factory uses DataBindingUtil's default component unless one
 * is passed, then casts the library's result to this type. A concrete subclass provides setModel,
 * so callers first obtain the binding, then set the model and read it back through getModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.SessionActionViewModel;

public abstract class FragmentDeviceDetailsSettingsTabBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final Button btnConnectDevice;

  @androidx.annotation.NonNull
  public final LinearLayout llDeviceSettings;

  @androidx.annotation.NonNull
  public final LinearLayout llScenes;

  @androidx.annotation.NonNull
  public final LinearLayout llSensors;

  @androidx.annotation.NonNull
  public final TextView tvScenesHeader;

  @androidx.annotation.NonNull
  public final TextView tvSettingsHeader;

  /**
   * Starts null. The Bindable mark lets a setter announce changes to this property, so bound
   * expressions read it again.
   */
  @androidx.databinding.Bindable
  protected SessionActionViewModel mModel;

  protected FragmentDeviceDetailsSettingsTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConnectDevice, LinearLayout llDeviceSettings,
      LinearLayout llScenes, LinearLayout llSensors, TextView tvScenesHeader,
      TextView tvSettingsHeader) {
    // The local field count tells ViewDataBinding how many observable model fields it must track
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectDevice = btnConnectDevice;
    this.llDeviceSettings = llDeviceSettings;
    this.llScenes = llScenes;
    this.llSensors = llSensors;
    this.tvScenesHeader = tvScenesHeader;
    this.tvSettingsHeader = tvSettingsHeader;
  }

  public abstract void setModel(@androidx.annotation.Nullable SessionActionViewModel model);

  @androidx.annotation.Nullable
  public SessionActionViewModel getModel() {
    return mModel;
  }

  public static FragmentDeviceDetailsSettingsTabBinding bind(@androidx.annotation.NonNull View view) {
    // The default component is whatever DataBindingUtil has registered, and it may be null, which
    // the two-argument overload accepts.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDetailsSettingsTabBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout. The cast relies
    // on that layout id mapping to this class.
    return (FragmentDeviceDetailsSettingsTabBinding)ViewDataBinding.bind(component, view, R.layout.fragment_device_details_settings_tab);
  }

  @androidx.annotation.NonNull
  public static FragmentDeviceDetailsSettingsTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentDeviceDetailsSettingsTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Follows LayoutInflater rules: when attachToRoot is true the new view is added to root, and
    // when it is false root only supplies layout parameters.
    return (FragmentDeviceDetailsSettingsTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_details_settings_tab, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FragmentDeviceDetailsSettingsTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentDeviceDetailsSettingsTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters and stays detached until the
    // caller adds it.
    return (FragmentDeviceDetailsSettingsTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_details_settings_tab, null, false, component);
  }
}
