/*
 * Exposes the views of the fragment_scene_details_info_tab layout (a divider, a Switch and two
 * labels) together with a bindable SceneDetailsInfoViewModel. Each static bind or inflate overload
 * passes that one layout id to ViewDataBinding. It uses DataBindingUtil's default component unless
 * a component is given, and casts the result to this type. Callers obtain the binding first, then
 * hand it a model through the subclass's setModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.functions.SceneDetailsInfoViewModel;

public abstract class FragmentSceneDetailsInfoTabBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final View divider1;

  @androidx.annotation.NonNull
  public final Switch swDashboardToggle;

  @androidx.annotation.NonNull
  public final TextView tvOnDashboardLabel;

  @androidx.annotation.NonNull
  public final TextView tvRoomNameLabel;

  /**
   * Protected, so the subclass can read it. It is null until a model is stored, and getModel then
   * reports that null.
   */
  @androidx.databinding.Bindable
  protected SceneDetailsInfoViewModel mModel;

  protected FragmentSceneDetailsInfoTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, Switch swDashboardToggle, TextView tvOnDashboardLabel,
      TextView tvRoomNameLabel) {
    // Java requires this call first. The four view references assigned after it are final and stay
    // fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.swDashboardToggle = swDashboardToggle;
    this.tvOnDashboardLabel = tvOnDashboardLabel;
    this.tvRoomNameLabel = tvRoomNameLabel;
  }

  public abstract void setModel(@androidx.annotation.Nullable SceneDetailsInfoViewModel model);

  @androidx.annotation.Nullable
  public SceneDetailsInfoViewModel getModel() {
    return mModel;
  }

  public static FragmentSceneDetailsInfoTabBinding bind(@androidx.annotation.NonNull View view) {
    // Convenience overload, the same as passing DataBindingUtil's current default component, which
    // can be null.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneDetailsInfoTabBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentSceneDetailsInfoTabBinding)ViewDataBinding.bind(component, view, R.layout.fragment_scene_details_info_tab);
  }

  @androidx.annotation.NonNull
  public static FragmentSceneDetailsInfoTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSceneDetailsInfoTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The cast to this class holds only while R.layout.fragment_scene_details_info_tab maps to it.
    return (FragmentSceneDetailsInfoTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scene_details_info_tab, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FragmentSceneDetailsInfoTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSceneDetailsInfoTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (FragmentSceneDetailsInfoTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scene_details_info_tab, null, false, component);
  }
}
