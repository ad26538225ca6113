/*
 * Connects the fragment_video layout to a VideoInstructionsFragment, so the model is a fragment
 * rather than a view model. It exposes a continue button, a RelativeLayout video box, a play/pause
 * ImageView, a video progress bar, a title and a VideoView as final fields. The static bind and
 * inflate factories pass R.layout.fragment_video to the base ViewDataBinding and cast the result
 * to this type. The model is set afterwards through the abstract setModel, and getModel returns
 * whatever has been stored.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.onboarding.VideoInstructionsFragment;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  /**
   * Typed as RelativeLayout, so callers get RelativeLayout methods on this container.
   */
  @NonNull
  public final RelativeLayout flVideoBox;

  @NonNull
  public final ImageView ibPlayPause;

  @NonNull
  public final ProgressBar pbVideoProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView vvProductVideo;

  @Bindable
  protected VideoInstructionsFragment mModel;

  /**
   * Six views are passed in the same order as the fields. The base class is given the component,
   * the root and _localFieldCount.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, RelativeLayout flVideoBox, ImageView ibPlayPause,
      ProgressBar pbVideoProgress, TextView tvTitle, VideoView vvProductVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.flVideoBox = flVideoBox;
    this.ibPlayPause = ibPlayPause;
    this.pbVideoProgress = pbVideoProgress;
    this.tvTitle = tvTitle;
    this.vvProductVideo = vvProductVideo;
  }

  public abstract void setModel(@Nullable VideoInstructionsFragment model);

  /**
   * Returns mModel directly, so the result is null before a fragment has been stored.
   */
  @Nullable
  public VideoInstructionsFragment getModel() {
    return mModel;
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only succeeds for a view inflated from fragment_video. The component may be null.
   */
  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }

  /**
   * With attachToRoot false, the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVideoBinding)inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false, so the root view is returned with no parent and no
   * parent-derived layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentVideoBinding)inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }
}
