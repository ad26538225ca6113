/*
 * Holds typed references to the views of the include_condition_node layout: a ConstraintLayout, a
 * RecyclerView of arguments and two text views. Its bindable model is a ConditionsFragment rather
 * than a view model. A concrete subclass stores that fragment through setModel, and getModel
 * returns it. Instances are created through inflate or bind, which route to ViewDataBinding with
 * the include_condition_node layout id. The short overloads fill in DataBindingUtil's default
 * component.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.res.R;
import com.daldalix.ui.session.client.functions.ConditionsFragment;

public abstract class IncludeConditionNodeBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout despite its name, so only ConstraintLayout and ViewGroup members are
   * available on it.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * A RecyclerView shows no rows until it has both a LayoutManager and an adapter.
   */
  @NonNull
  public final RecyclerView rvArguments;

  @NonNull
  public final TextView tvConditionHeader;

  @NonNull
  public final TextView tvLabel;

  @Bindable
  protected ConditionsFragment mModel;

  /**
   * Each view argument is assigned once to the matching final field. _localFieldCount is passed
   * through to the base class.
   */
  protected IncludeConditionNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout relativeLayout, RecyclerView rvArguments, TextView tvConditionHeader,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.rvArguments = rvArguments;
    this.tvConditionHeader = tvConditionHeader;
    this.tvLabel = tvLabel;
  }

  /**
   * Implemented by a concrete subclass. A null fragment is permitted.
   */
  public abstract void setModel(@Nullable ConditionsFragment model);

  @Nullable
  public ConditionsFragment getModel() {
    return mModel;
  }

  @NonNull
  public static IncludeConditionNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeConditionNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeConditionNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeConditionNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates R.layout.include_condition_node with the given
    // component, which may be null.
    return ViewDataBinding.<IncludeConditionNodeBinding>inflateInternal(inflater, R.layout.include_condition_node, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeConditionNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return ViewDataBinding.<IncludeConditionNodeBinding>inflateInternal(inflater, R.layout.include_condition_node, null, false, component);
  }

  @Deprecated
  public static IncludeConditionNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an include_condition_node tree, because the result is cast to
    // this type.
    return (IncludeConditionNodeBinding)bind(component, view, R.layout.include_condition_node);
  }
}
