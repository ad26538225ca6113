/*
 * Binds the drawer_dashboard layout to a ClientNameViewModel and exposes its two FrameLayout
 * holders, the subtitle LinearLayout and two TextViews as final fields. The static inflate
 * overloads create the view tree, and the bind overloads wrap an existing one. All of them route
 * through the component-taking versions, which call ViewDataBinding with
 * R.layout.drawer_dashboard. A model is attached later through the abstract setModel.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.R;
import com.daldalix.ui.session.client.ClientNameViewModel;

public abstract class DrawerDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDrawerBackHolder;

  @NonNull
  public final FrameLayout flDrawerFrontHolder;

  @NonNull
  public final LinearLayout llSubtitleArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Null until a setModel implementation assigns it; getModel returns it as is.
   */
  @Bindable
  protected ClientNameViewModel mModel;

  /**
   * flDrawerBackHolder and flDrawerFrontHolder share a type, so passing them in the other order
   * would compile yet swap the two holders.
   */
  protected DrawerDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDrawerBackHolder, FrameLayout flDrawerFrontHolder,
      LinearLayout llSubtitleArea, TextView tvName, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDrawerBackHolder = flDrawerBackHolder;
    this.flDrawerFrontHolder = flDrawerFrontHolder;
    this.llSubtitleArea = llSubtitleArea;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
  }

  public abstract void setModel(@Nullable ClientNameViewModel model);

  @Nullable
  public ClientNameViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DrawerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; in that case there is no parent to attach to, and the inflated root is
    // returned detached even if attachToRoot is true.
    return (DrawerDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drawer_dashboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DrawerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DrawerDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drawer_dashboard, null, false, component);
  }

  public static DrawerDashboardBinding bind(@NonNull View view) {
    // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last
    // registered, or null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawerDashboardBinding)bind(component, view, R.layout.drawer_dashboard);
  }
}
