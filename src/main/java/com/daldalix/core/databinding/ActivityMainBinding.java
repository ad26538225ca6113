/*
 * Gives typed access to the views of the activity_main layout: a drawer layout, two frame layouts
 * and a toolbar, each held in a final field set once by the constructor. Instances come from the
 * static bind and inflate methods, which all pass R.layout.activity_main to the ViewDataBinding
 * helpers. The overloads without a component argument fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one. No model variable is declared, so this
 * binding only exposes views.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;


public abstract class ActivityMainBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final DrawerLayout dlMain;

  @androidx.annotation.NonNull
  public final FrameLayout flContent;

  @androidx.annotation.NonNull
  public final FrameLayout flDrawer;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  /**
   * Receives views that were already looked up; the first three arguments go unchanged to
   * ViewDataBinding, which uses the field count to size its tracking of observable variables.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlMain, FrameLayout flContent, FrameLayout flDrawer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlMain = dlMain;
    this.flContent = flContent;
    this.flDrawer = flDrawer;
    this.toolbar = toolbar;
  }

  public static ActivityMainBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds a view already inflated from activity_main; the cast holds only when the binding
    // created for that layout is an ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with false inflates a detached view with no parent layout parameters applied.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
