/*
 * Binds the fragment_rule_details layout to a RuleDetailFragment, which serves as the model, and
 * exposes six views as final fields. These are a floating actions menu, a frame layout, a header
 * linear layout, a RecyclerView, a NestedScrollView and a heading text view. The bind and inflate
 * overloads all resolve to ViewDataBinding with that layout id and cast the result. The concrete
 * subclass implements setModel, and getModel reads back mModel.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;
import com.daldalix.ui.session.client.functions.RuleDetailFragment;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class FragmentRuleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionsMenu famAddItem;

  @NonNull
  public final FrameLayout flConditionHolder;

  @NonNull
  public final LinearLayout llDetailHeader;

  @NonNull
  public final RecyclerView rvExecutors;

  @NonNull
  public final NestedScrollView svConditionDetails;

  @NonNull
  public final TextView tvConditionScenesHeading;

  /**
   * Typed as the fragment itself rather than a separate view model; like any object field it
   * starts null until assigned.
   */
  @Bindable
  protected RuleDetailFragment mModel;

  /**
   * The view arguments follow the base arguments in the same order as the fields, and each is
   * assigned exactly once after super runs.
   */
  protected FragmentRuleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionsMenu famAddItem, FrameLayout flConditionHolder, LinearLayout llDetailHeader,
      RecyclerView rvExecutors, NestedScrollView svConditionDetails,
      TextView tvConditionScenesHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.famAddItem = famAddItem;
    this.flConditionHolder = flConditionHolder;
    this.llDetailHeader = llDetailHeader;
    this.rvExecutors = rvExecutors;
    this.svConditionDetails = svConditionDetails;
    this.tvConditionScenesHeading = tvConditionScenesHeading;
  }

  public abstract void setModel(@Nullable RuleDetailFragment model);

  @Nullable
  public RuleDetailFragment getModel() {
    return mModel;
  }

  public static FragmentRuleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRuleDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentRuleDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_rule_details);
  }

  @NonNull
  public static FragmentRuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set, and lets the four-argument
    // overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentRuleDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rule_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRuleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false inflates without parent layout parameters, and the
    // caller adds the result to its container.
    return (FragmentRuleDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rule_details, null, false, bindingComponent);
  }
}
