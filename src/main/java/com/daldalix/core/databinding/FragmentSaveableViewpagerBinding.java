/*
 * Binds the fragment_saveable_viewpager layout to a BindableScreen and exposes five views as final
 * fields: a save button, an add button, a floating actions menu, a tab layout and a
 * LockableViewPager. bind works on a view already inflated from that layout, while inflate creates
 * a new one. Both reach ViewDataBinding with the same layout id and cast the result. The concrete
 * subclass implements setModel, and getModel returns mModel, which starts null.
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

import com.daldalix.resources.R;
import com.daldalix.ui.base.LockableViewPager;
import com.daldalix.ui.screen.BindableScreen;
import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSaveableViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final AddFloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionsMenu famAdd;

  @NonNull
  public final TabLayout tlTopmenu;

  @NonNull
  public final LockableViewPager vpViewPager;

  /**
   * Typed as BindableScreen, so any implementation of that type can back this layout.
   */
  @Bindable
  protected BindableScreen mModel;

  /**
   * Each view argument is stored in its matching field right after super(), so every field is set
   * before any caller sees the binding.
   */
  protected FragmentSaveableViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveChanges, AddFloatingActionButton fabAdd,
      FloatingActionsMenu famAdd, TabLayout tlTopmenu, LockableViewPager vpViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveChanges = btnSaveChanges;
    this.fabAdd = fabAdd;
    this.famAdd = famAdd;
    this.tlTopmenu = tlTopmenu;
    this.vpViewPager = vpViewPager;
  }

  public abstract void setModel(@Nullable BindableScreen model);

  @Nullable
  public BindableScreen getModel() {
    return mModel;
  }

  public static FragmentSaveableViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveableViewpagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSaveableViewpagerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_saveable_viewpager);
  }

  @NonNull
  public static FragmentSaveableViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless set, to the deprecated overload that does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaveableViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentSaveableViewpagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saveable_viewpager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSaveableViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaveableViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the view detached: it has no parent, so no parent layout parameters, and attaching
    // it is left to the caller.
    return (FragmentSaveableViewpagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saveable_viewpager, null, false, bindingComponent);
  }
}
