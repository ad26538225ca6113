/*
 * Binds the fragment_timer_details layout, keeping a header row, a divider, a TabLayout inside a
 * FrameLayout container and a LockableViewPager, plus a bindable TimerItem model. inflate creates
 * the views from that layout, and bind wraps views already inflated from it. Both end in
 * ViewDataBinding calls keyed by R.layout.fragment_timer_details, with
 * DataBindingUtil.getDefaultComponent() filled in by the short overloads.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.LockableViewPager;
import com.daldalix.ui.session.client.functions.TimerItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TimerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final FrameLayout flTabsContainer;

  @NonNull
  public final LinearLayout llDetailHeader;

  /**
   * No link between tlTopmenu and vpViewPager is made in this class; any pairing of tabs with
   * pages has to be set up by the code that holds the binding.
   */
  @NonNull
  public final TabLayout tlTopmenu;

  /**
   * Only the reference is stored; paging behaviour belongs to LockableViewPager itself.
   */
  @NonNull
  public final LockableViewPager vpViewPager;

  /**
   * Null until assigned; getModel returns it as stored.
   */
  @Bindable
  protected TimerItem mModel;

  /**
   * Each view is stored in the field of the same name, in parameter order; _localFieldCount goes
   * to ViewDataBinding to size its observer slots.
   */
  protected TimerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, FrameLayout flTabsContainer, LinearLayout llDetailHeader,
      TabLayout tlTopmenu, LockableViewPager vpViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.flTabsContainer = flTabsContainer;
    this.llDetailHeader = llDetailHeader;
    this.tlTopmenu = tlTopmenu;
    this.vpViewPager = vpViewPager;
  }

  /**
   * Abstract, so the concrete subclass decides how the TimerItem is stored and which bindings
   * refresh.
   */
  public abstract void setModel(@Nullable TimerItem model);

  @Nullable
  public TimerItem getModel() {
    return mModel;
  }

  @NonNull
  public static TimerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through to the four-argument variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TimerDetailsBinding bind(@NonNull View view) {
    // Wraps existing views inflated from fragment_timer_details instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parented inflation ends here; attachToRoot controls whether the root joins root.
    return ViewDataBinding.<TimerDetailsBinding>inflateInternal(inflater, R.layout.fragment_timer_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is unattached and its layout parameters are not resolved.
    return ViewDataBinding.<TimerDetailsBinding>inflateInternal(inflater, R.layout.fragment_timer_details, null, false, component);
  }

  @Deprecated
  public static TimerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type to this class.
    return (TimerDetailsBinding)bind(component, view, R.layout.fragment_timer_details);
  }
}
