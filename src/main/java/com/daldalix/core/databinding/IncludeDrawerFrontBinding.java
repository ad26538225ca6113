/*
 * Keeps typed references to the include_drawer_front layout's messages icon and its about and
 * logout labels, with a bindable ProfileDrawerViewModel. Every factory passes that layout id to
 * ViewDataBinding, defaults to DataBindingUtil's registered component, and casts the result to
 * this type. Callers get a binding from inflate or bind, then supply the model through the
 * subclass's setModel and read it back with getModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.ProfileDrawerViewModel;

public abstract class IncludeDrawerFrontBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView ivMessagesIcon;

  @androidx.annotation.NonNull
  public final TextView tvAbout;

  @androidx.annotation.NonNull
  public final TextView tvLogout;

  /**
   * Null until a model is stored. The Bindable mark lets changes to this property be announced to
   * bound expressions.
   */
  @androidx.databinding.Bindable
  protected ProfileDrawerViewModel mModel;

  protected IncludeDrawerFrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessagesIcon, TextView tvAbout, TextView tvLogout) {
    // The three views are assigned once here and are final, so they stay the same for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessagesIcon = ivMessagesIcon;
    this.tvAbout = tvAbout;
    this.tvLogout = tvLogout;
  }

  public abstract void setModel(@androidx.annotation.Nullable ProfileDrawerViewModel model);

  @androidx.annotation.Nullable
  public ProfileDrawerViewModel getModel() {
    return mModel;
  }

  public static IncludeDrawerFrontBinding bind(@androidx.annotation.NonNull View view) {
    // Uses DataBindingUtil's default component, which is null if none was registered.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDrawerFrontBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Works only for a view inflated from include_drawer_front, because the cast expects this
    // binding class.
    return (IncludeDrawerFrontBinding)ViewDataBinding.bind(component, view, R.layout.include_drawer_front);
  }

  @androidx.annotation.NonNull
  public static IncludeDrawerFrontBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IncludeDrawerFrontBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Binds the inflated layout, not root, even when attachToRoot adds the view to root.
    return (IncludeDrawerFrontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_drawer_front, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static IncludeDrawerFrontBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IncludeDrawerFrontBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent and no attaching, the view has no parent layout parameters until it is added
    // somewhere.
    return (IncludeDrawerFrontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_drawer_front, null, false, component);
  }
}
