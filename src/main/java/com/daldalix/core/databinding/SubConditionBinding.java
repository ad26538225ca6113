/*
 * Connects the fragment_sub_condition layout to a ConditionsFragment model: the static factories
 * inflate or bind the layout and return an instance holding its connect button, floating actions
 * menu, frame holder and scroll view as final fields. setModel stores the model and getModel
 * returns it. The overloads without a component argument pass DataBindingUtil's default component
 * on to the deprecated overloads, so every path reaches the same layout resource.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;
import com.daldalix.ui.session.client.functions.ConditionsFragment;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class SubConditionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  /**
   * Expandable menu of floating action buttons; entries and listeners are managed by whoever uses
   * this binding.
   */
  @NonNull
  public final FloatingActionsMenu famAddItem;

  /**
   * Empty holder whose content the caller places into it at run time.
   */
  @NonNull
  public final FrameLayout flConditionHolder;

  /**
   * The scrolling container; a NestedScrollView is used so it can scroll inside nested scrolling
   * parents.
   */
  @NonNull
  public final NestedScrollView svSubCondition;

  @Bindable
  protected ConditionsFragment mModel;

  /**
   * The four views differ in type, so each argument can only go to its own field; the superclass
   * is initialised first.
   */
  protected SubConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConnect, FloatingActionsMenu famAddItem, FrameLayout flConditionHolder,
      NestedScrollView svSubCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.famAddItem = famAddItem;
    this.flConditionHolder = flConditionHolder;
    this.svSubCondition = svSubCondition;
  }

  public abstract void setModel(@Nullable ConditionsFragment model);

  @Nullable
  public ConditionsFragment getModel() {
    return mModel;
  }

  @NonNull
  public static SubConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller attaches the returned root, and root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubConditionBinding>inflateInternal(inflater, R.layout.fragment_sub_condition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view is returned detached.
    return ViewDataBinding.<SubConditionBinding>inflateInternal(inflater, R.layout.fragment_sub_condition, null, false, component);
  }

  public static SubConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_sub_condition layout.
    return (SubConditionBinding)bind(component, view, R.layout.fragment_sub_condition);
  }
}
