/*
 * Binds the fragment_video_tab layout to a SessionBaseItem model. It has no view fields, so
 * callers reach its views only through getRoot(). The inflate and bind overloads follow the same
 * chain as the other bindings, with the overloads that take no component defaulting to
 * DataBindingUtil.getDefaultComponent().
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

import com.daldalix.ui.session.client.SessionBaseItem;

public abstract class FragmentVideoTabBinding extends ViewDataBinding {
  @Bindable
  protected SessionBaseItem mModel;

  /**
   * Forwards everything to ViewDataBinding, because there are no views to store.
   */
  protected FragmentVideoTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract here; a null model is allowed by the annotation.
   */
  public abstract void setModel(@Nullable SessionBaseItem model);

  @Nullable
  public SessionBaseItem getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Per LayoutInflater rules, attachToRoot true adds the new tree to root; false uses root only
   * for layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoTabBinding>inflateInternal(inflater, R.layout.fragment_video_tab, root, attachToRoot, component);
  }

  /**
   * Creates a tree with no parent, so the caller must attach getRoot() before it shows.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoTabBinding>inflateInternal(inflater, R.layout.fragment_video_tab, null, false, component);
  }

  public static FragmentVideoTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException when the binding found for view is not a
   * FragmentVideoTabBinding.
   */
  @Deprecated
  public static FragmentVideoTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoTabBinding)bind(component, view, R.layout.fragment_video_tab);
  }
}
