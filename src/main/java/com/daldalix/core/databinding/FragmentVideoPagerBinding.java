/*
 * Connects the fragment_video_pager layout to a FloatingMenuHost and exposes a TabLayout and a
 * ViewPager as final fields. Instances come from the static bind and inflate methods, which pass
 * R.layout.fragment_video_pager to the base ViewDataBinding and cast the result. The host is
 * supplied later through the abstract setModel. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), which may be null.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldalix.ui.base.FloatingMenuHost;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentVideoPagerBinding extends ViewDataBinding {
  /**
   * The tab strip and the pager are separate references. This class does not link them to each
   * other.
   */
  @NonNull
  public final TabLayout tlVideoTabIndicator;

  @NonNull
  public final ViewPager vpVideoPager;

  @Bindable
  protected FloatingMenuHost mModel;

  /**
   * Only the two views are kept. All other wiring is left to the base class and to setModel.
   */
  protected FragmentVideoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlVideoTabIndicator, ViewPager vpVideoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlVideoTabIndicator = tlVideoTabIndicator;
    this.vpVideoPager = vpVideoPager;
  }

  public abstract void setModel(@Nullable FloatingMenuHost model);

  @Nullable
  public FloatingMenuHost getModel() {
    return mModel;
  }

  public static FragmentVideoPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_video_pager, or the cast result will not be this binding.
   */
  @Deprecated
  public static FragmentVideoPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoPagerBinding)bind(component, view, R.layout.fragment_video_pager);
  }

  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with the default component.
   */
  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to root only when attachToRoot is true. A non-null root still supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVideoPagerBinding)inflateInternal(inflater, R.layout.fragment_video_pager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentVideoPagerBinding)inflateInternal(inflater, R.layout.fragment_video_pager, null, false, component);
  }
}
