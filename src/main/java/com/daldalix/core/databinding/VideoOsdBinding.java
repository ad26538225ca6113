/*
 * Binds the include_video_osd layout, exposing four image buttons for centre, left, options and
 * right positions. An AlarmCameraFragment serves as the bindable model. Instances are created by
 * bind for an existing view or inflate for a new one. The model is then set through the abstract
 * setModel and read back through getModel. All factories pass R.layout.include_video_osd to the
 * ViewDataBinding helpers, defaulting to DataBindingUtil's default component.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment;

public abstract class VideoOsdBinding extends ViewDataBinding {
  /**
   * Fragment used as the model; it is null until setModel supplies one, as the field has no
   * initializer.
   */
  @androidx.databinding.Bindable
  protected AlarmCameraFragment mModel;

  @androidx.annotation.NonNull
  public final AppCompatImageButton btnOsdCenter;

  @androidx.annotation.NonNull
  public final AppCompatImageButton btnOsdLeft;

  @androidx.annotation.NonNull
  public final AppCompatImageButton btnOsdOptions;

  @androidx.annotation.NonNull
  public final AppCompatImageButton btnOsdRight;

  /**
   * Stores the four buttons as final fields; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected VideoOsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnOsdCenter, AppCompatImageButton btnOsdLeft,
      AppCompatImageButton btnOsdOptions, AppCompatImageButton btnOsdRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOsdCenter = btnOsdCenter;
    this.btnOsdLeft = btnOsdLeft;
    this.btnOsdOptions = btnOsdOptions;
    this.btnOsdRight = btnOsdRight;
  }

  /**
   * Abstract here; the concrete instance from bind or inflate provides it, and null is accepted.
   */
  public abstract void setModel(@androidx.annotation.Nullable AlarmCameraFragment model);

  @androidx.annotation.Nullable
  public AlarmCameraFragment getModel() {
    return mModel;
  }

  public static VideoOsdBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoOsdBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when the binding created for include_video_osd is a VideoOsdBinding.
    return (VideoOsdBinding)bind(component, view, R.layout.include_video_osd);
  }

  @androidx.annotation.NonNull
  public static VideoOsdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VideoOsdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the view to root; false keeps it detached, with root only supplying
    // layout parameters.
    return (VideoOsdBinding)inflateInternal(inflater, R.layout.include_video_osd, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static VideoOsdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VideoOsdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied to the new view.
    return (VideoOsdBinding)inflateInternal(inflater, R.layout.include_video_osd, null, false, component);
  }
}
