/*
 * Provides typed access to the item_profile layout's delete ImageView, guideline, icon and three
 * text labels, with a bindable ProfileConnectViewModel. The static inflate overloads build that
 * layout, and the bind overloads attach to a view already built from it. Each routes through
 * ViewDataBinding with the same layout id, using DataBindingUtil's default component when none is
 * passed, and casts the result to this type. The model is set afterwards through the subclass's
 * setModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.welcome.ProfileConnectViewModel;

public abstract class ItemProfileBinding extends ViewDataBinding {
  /**
   * Declared as an ImageView, so click handling is attached to an image view rather than a Button.
   */
  @androidx.annotation.NonNull
  public final ImageView btnDeleteProfile;

  /**
   * A ConstraintLayout guideline, exposed like the other views though it draws nothing.
   */
  @androidx.annotation.NonNull
  public final Guideline guideline2;

  @androidx.annotation.NonNull
  public final ImageView ivIcon;

  @androidx.annotation.NonNull
  public final TextView tvHostAddress;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvUserName;

  /**
   * Null until a model is stored, so getModel can return null before setModel runs.
   */
  @androidx.databinding.Bindable
  protected ProfileConnectViewModel mModel;

  protected ItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDeleteProfile, Guideline guideline2, ImageView ivIcon, TextView tvHostAddress,
      TextView tvName, TextView tvUserName) {
    // Java requires this call first. The six final view references are then fixed for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteProfile = btnDeleteProfile;
    this.guideline2 = guideline2;
    this.ivIcon = ivIcon;
    this.tvHostAddress = tvHostAddress;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
  }

  public abstract void setModel(@androidx.annotation.Nullable ProfileConnectViewModel model);

  @androidx.annotation.Nullable
  public ProfileConnectViewModel getModel() {
    return mModel;
  }

  public static ItemProfileBinding bind(@androidx.annotation.NonNull View view) {
    // Equivalent to passing DataBindingUtil's default component, which is null if none was
    // registered.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only while R.layout.item_profile maps to this binding class.
    return (ItemProfileBinding)ViewDataBinding.bind(component, view, R.layout.item_profile);
  }

  @androidx.annotation.NonNull
  public static ItemProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // root may be null. With attachToRoot true the view is added to root, and the binding still
    // wraps the inflated layout.
    return (ItemProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_profile, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static ItemProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflating with no parent leaves the root view detached and without parent layout parameters.
    return (ItemProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_profile, null, false, component);
  }
}
