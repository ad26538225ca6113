/*
 * Gives typed access to the fragment_scene_details layout's divider, tab container, header,
 * TabLayout and LockableViewPager, with a bindable SceneFunction as its model. Static factories
 * inflate that layout or bind a view already built from it. Each one defaults to DataBindingUtil's
 * registered component and casts the result to this type. The subclass implements setModel, while
 * getModel only reads the stored field.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.LockableViewPager;
import com.daldalix.ui.session.client.functions.SceneFunction;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSceneDetailsBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final View divider1;

  @androidx.annotation.NonNull
  public final FrameLayout flTabsContainer;

  @androidx.annotation.NonNull
  public final LinearLayout llDetailHeader;

  @androidx.annotation.NonNull
  public final TabLayout tlTopmenu;

  /**
   * The pager is typed as LockableViewPager, so callers reach its own members without casting.
   */
  @androidx.annotation.NonNull
  public final LockableViewPager vpViewPager;

  /**
   * Starts null, so getModel returns null until a model is stored here.
   */
  @androidx.databinding.Bindable
  protected SceneFunction mModel;

  protected FragmentSceneDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, FrameLayout flTabsContainer, LinearLayout llDetailHeader, TabLayout tlTopmenu,
      LockableViewPager vpViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.flTabsContainer = flTabsContainer;
    this.llDetailHeader = llDetailHeader;
    this.tlTopmenu = tlTopmenu;
    this.vpViewPager = vpViewPager;
  }

  /**
   * Abstract, so the concrete subclass supplies the behaviour; nothing in this class stores the
   * model.
   */
  public abstract void setModel(@androidx.annotation.Nullable SceneFunction model);

  @androidx.annotation.Nullable
  public SceneFunction getModel() {
    return mModel;
  }

  public static FragmentSceneDetailsBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneDetailsBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Resolves the binding for a view inflated from fragment_scene_details. The explicit component
    // is used in place of the default.
    return (FragmentSceneDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_scene_details);
  }

  @androidx.annotation.NonNull
  public static FragmentSceneDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSceneDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // root may be null. When attachToRoot is true the inflated view is added to root, but the
    // returned binding still covers the inflated layout, not root.
    return (FragmentSceneDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scene_details, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FragmentSceneDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSceneDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passing a null root and false gives a detached view with no parent layout parameters.
    return (FragmentSceneDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scene_details, null, false, component);
  }
}
