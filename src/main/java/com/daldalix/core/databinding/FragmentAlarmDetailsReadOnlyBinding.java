/*
 * Connects the fragment_alarm_details_read_only layout to Java code by keeping one final reference
 * per named view in the inflated tree and one bindable TimeConditionEditor model. Callers get an
 * instance from inflate, which builds the view tree, or from bind, which wraps a tree that already
 * exists. Both pass R.layout.fragment_alarm_details_read_only to the ViewDataBinding base, which
 * constructs and returns the concrete binding. Data then goes in through setModel, whose body the
 * concrete subclass supplies, so that subclass decides how the model reaches the views.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.dashboard.alarm.TimeConditionEditor;

/**
 * Views are reached through the public final fields, which are set once in the constructor and
 * never reassigned.
 */
public abstract class FragmentAlarmDetailsReadOnlyBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivAlarmIcon;

  @NonNull
  public final ImageView ivAlarmRecovered;

  @NonNull
  public final RecyclerView rvAlarmConditions;

  @NonNull
  public final RecyclerView rvAlarmExecutors;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmStatus;

  @NonNull
  public final TextView tvHeaderAlarmConditions;

  @NonNull
  public final TextView tvHeaderExecutors;

  @NonNull
  public final TextView tvHeaderTimeFrame;

  @NonNull
  public final TextView tvLabelTimeFrameEnd;

  @NonNull
  public final TextView tvLabelTimeFrameStart;

  @NonNull
  public final TextView tvRecoveredConditions;

  @NonNull
  public final TextView tvRecoveredExecutors;

  @NonNull
  public final TextView tvRecoveredHeading;

  @NonNull
  public final TextView tvValueTimeFrameEnd;

  @NonNull
  public final TextView tvValueTimeFrameStart;

  @Bindable
  protected TimeConditionEditor mModel;

  /**
   * Receives every view already found in the inflated tree, and passes _localFieldCount to the
   * base class, which uses it to size its tracking of observed fields.
   */
  protected FragmentAlarmDetailsReadOnlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineCenter, ImageView ivAlarmIcon,
      ImageView ivAlarmRecovered, RecyclerView rvAlarmConditions, RecyclerView rvAlarmExecutors,
      TextView tvAlarmName, TextView tvAlarmStatus, TextView tvHeaderAlarmConditions,
      TextView tvHeaderExecutors, TextView tvHeaderTimeFrame, TextView tvLabelTimeFrameEnd,
      TextView tvLabelTimeFrameStart, TextView tvRecoveredConditions,
      TextView tvRecoveredExecutors, TextView tvRecoveredHeading, TextView tvValueTimeFrameEnd,
      TextView tvValueTimeFrameStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineCenter = guidelineCenter;
    this.ivAlarmIcon = ivAlarmIcon;
    this.ivAlarmRecovered = ivAlarmRecovered;
    this.rvAlarmConditions = rvAlarmConditions;
    this.rvAlarmExecutors = rvAlarmExecutors;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmStatus = tvAlarmStatus;
    this.tvHeaderAlarmConditions = tvHeaderAlarmConditions;
    this.tvHeaderExecutors = tvHeaderExecutors;
    this.tvHeaderTimeFrame = tvHeaderTimeFrame;
    this.tvLabelTimeFrameEnd = tvLabelTimeFrameEnd;
    this.tvLabelTimeFrameStart = tvLabelTimeFrameStart;
    this.tvRecoveredConditions = tvRecoveredConditions;
    this.tvRecoveredExecutors = tvRecoveredExecutors;
    this.tvRecoveredHeading = tvRecoveredHeading;
    this.tvValueTimeFrameEnd = tvValueTimeFrameEnd;
    this.tvValueTimeFrameStart = tvValueTimeFrameStart;
  }

  /**
   * Null is allowed, so a caller may clear the model; what the views show then is up to the
   * implementing subclass.
   */
  public abstract void setModel(@Nullable TimeConditionEditor model);

  /**
   * Returns the field as it is, so the result is null when no model has been stored.
   */
  @Nullable
  public TimeConditionEditor getModel() {
    return mModel;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; with true,
   * the inflated view is also added to root.
   */
  @NonNull
  public static FragmentAlarmDetailsReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlarmDetailsReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id through the base class, which creates the view tree and returns the
    // binding for it.
    return ViewDataBinding.<FragmentAlarmDetailsReadOnlyBinding>inflateInternal(inflater, R.layout.fragment_alarm_details_read_only, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlarmDetailsReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent, so the root view gets
    // no parent layout parameters and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlarmDetailsReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means there is no parent to attach to or to take layout parameters
    // from; the caller adds the root view itself.
    return ViewDataBinding.<FragmentAlarmDetailsReadOnlyBinding>inflateInternal(inflater, R.layout.fragment_alarm_details_read_only, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, such as a fragment's existing view; uses
   * the default component.
   */
  public static FragmentAlarmDetailsReadOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlarmDetailsReadOnlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and layout id to the base class and narrows the returned ViewDataBinding to
    // this type.
    return (FragmentAlarmDetailsReadOnlyBinding)bind(component, view, R.layout.fragment_alarm_details_read_only);
  }
}
