/*
 * Holds typed references to the views of the fragment_alarms_tab layout (OSD image buttons, a
 * player SurfaceView inside a FrameLayout, progress and play indicators, a RecyclerView and camera
 * labels) plus a bindable AlarmCameraFragment model. Callers get an instance from the static
 * inflate overloads, which create the views, or from bind, which wraps views already inflated from
 * that layout. Every path ends in the component-taking variants, which pass
 * R.layout.fragment_alarms_tab to ViewDataBinding. setModel is abstract, so a concrete subclass
 * decides how the model is stored, while getModel only returns mModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment;

public abstract class AlarmsTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnOsdCenter;

  @NonNull
  public final AppCompatImageButton btnOsdLeft;

  @NonNull
  public final AppCompatImageButton btnOsdOptions;

  @NonNull
  public final AppCompatImageButton btnOsdRight;

  @NonNull
  public final ConstraintLayout clSecurityTab;

  @NonNull
  public final FrameLayout flPlayerContainer;

  /**
   * Typed as ImageView, unlike pbProgress below, so ProgressBar methods are not available on this
   * reference.
   */
  @NonNull
  public final ImageView pbPlay;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * A SurfaceView draws on its own surface, so anything rendering into it has to wait until that
   * surface exists.
   */
  @NonNull
  public final SurfaceView playerView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCamPrefix;

  @NonNull
  public final TextView tvCamTitle;

  @NonNull
  public final TextView tvNoCams;

  @NonNull
  public final View upwardsShadow;

  @Bindable
  protected AlarmCameraFragment mModel;

  /**
   * Used only by subclasses; each view argument is stored in the final field of the same name, and
   * _localFieldCount goes to ViewDataBinding, which sizes its per-field observer slots from it.
   */
  protected AlarmsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnOsdCenter, AppCompatImageButton btnOsdLeft,
      AppCompatImageButton btnOsdOptions, AppCompatImageButton btnOsdRight,
      ConstraintLayout clSecurityTab, FrameLayout flPlayerContainer, ImageView pbPlay,
      ProgressBar pbProgress, SurfaceView playerView, RecyclerView rvItems, TextView tvCamPrefix,
      TextView tvCamTitle, TextView tvNoCams, View upwardsShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOsdCenter = btnOsdCenter;
    this.btnOsdLeft = btnOsdLeft;
    this.btnOsdOptions = btnOsdOptions;
    this.btnOsdRight = btnOsdRight;
    this.clSecurityTab = clSecurityTab;
    this.flPlayerContainer = flPlayerContainer;
    this.pbPlay = pbPlay;
    this.pbProgress = pbProgress;
    this.playerView = playerView;
    this.rvItems = rvItems;
    this.tvCamPrefix = tvCamPrefix;
    this.tvCamTitle = tvCamTitle;
    this.tvNoCams = tvNoCams;
    this.upwardsShadow = upwardsShadow;
  }

  public abstract void setModel(@Nullable AlarmCameraFragment model);

  @Nullable
  public AlarmCameraFragment getModel() {
    return mModel;
  }

  /**
   * Shorthand for the four-argument inflate with DataBindingUtil.getDefaultComponent() filled in.
   */
  @NonNull
  public static AlarmsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes to the two-argument variant, which inflates with no parent and without attaching.
   */
  @NonNull
  public static AlarmsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree instead of creating one; the view must come from
   * fragment_alarms_tab, because the binding is looked up by that layout id.
   */
  public static AlarmsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here; the layout id is fixed, and attachToRoot decides
    // whether the new root is added to root.
    return ViewDataBinding.<AlarmsTabBinding>inflateInternal(inflater, R.layout.fragment_alarms_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlarmsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<AlarmsTabBinding>inflateInternal(inflater, R.layout.fragment_alarms_tab, null, false, component);
  }

  @Deprecated
  public static AlarmsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (AlarmsTabBinding)bind(component, view, R.layout.fragment_alarms_tab);
  }
}
