/*
 * Holds typed references to the save button, the floating add-item menu and the device list of the
 * fragment_scene_details_settings_tab layout, together with the FunctionSettingsViewModel bound to
 * it. The static inflate overloads all reach ViewDataBinding.inflateInternal with that layout
 * resource. The bind overloads return the binding attached to a view already inflated from the
 * same layout. Calls without an explicit component use DataBindingUtil's default component. A
 * subclass supplies setModel, while getModel simply returns the stored field.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.functions.FunctionSettingsViewModel;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class FragmentSceneDetailsSettingsTabBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSave;
  /**
   * Menu type comes from the getbase floating action button library rather than the platform, so
   * the layout must declare that exact widget class.
   */
  @NonNull
  public final FloatingActionsMenu famAddItem;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDevices;
  @Bindable
  protected FunctionSettingsViewModel mModel;

  protected FragmentSceneDetailsSettingsTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, FloatingActionsMenu famAddItem,
      RecyclerView rvDevices) {
    // Passes the root view and observable-field count up first; the final view fields are then
    // fixed to the views found in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.famAddItem = famAddItem;
    this.rvDevices = rvDevices;
  }

  public abstract void setModel(@Nullable FunctionSettingsViewModel model);

  @Nullable
  public FunctionSettingsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSceneDetailsSettingsTabBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component; when attachToRoot is true
    // the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSceneDetailsSettingsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneDetailsSettingsTabBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSceneDetailsSettingsTabBinding>inflateInternal(inflater, com.daldalix.resources.R.layout.fragment_scene_details_settings_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSceneDetailsSettingsTabBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
    // Equivalent to passing a null parent and attachToRoot false to the four-argument overload.
    return ViewDataBinding.<FragmentSceneDetailsSettingsTabBinding>inflateInternal(inflater, com.daldalix.resources.R.layout.fragment_scene_details_settings_tab, null, false, component);
  }

  public static FragmentSceneDetailsSettingsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneDetailsSettingsTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view whose layout is fragment_scene_details_settings_tab; the looked-up
    // binding is cast to this class.
    return (FragmentSceneDetailsSettingsTabBinding)bind(component, view, com.daldalix.resources.R.layout.fragment_scene_details_settings_tab);
  }
}
