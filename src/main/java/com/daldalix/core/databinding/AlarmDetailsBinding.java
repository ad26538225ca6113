/*
 * Gives typed access to the views of the fragment_alarm_details layout and to the AlarmEditor that
 * the layout is bound to. Callers get an instance only through the static inflate or bind methods,
 * which pass the layout id to the data binding library. The library builds a concrete subclass
 * whose constructor hands each view it found into this constructor. The caller then supplies the
 * editor through setModel, and getModel reads it back from the shared mModel field.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class AlarmDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a binding stays tied to the
   * view tree it was created with; a different tree needs a new binding.
   */
  @NonNull
  public final ImageButton btnDeleteDevice;

  @NonNull
  public final ImageButton btnRename;

  @NonNull
  public final FloatingActionButton fabAddCondition;

  @NonNull
  public final FloatingActionButton fabAddExecutor;

  @NonNull
  public final FloatingActionsMenu famAddItem;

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
  public final Switch swTimeFrameToggle;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmStatus;

  @NonNull
  public final TextView tvHeaderAlarmConditions;

  @NonNull
  public final TextView tvHeaderExecutors;

  @NonNull
  public final TextView tvHeaderNotifyUsers;

  @NonNull
  public final TextView tvHeaderTimeFrame;

  @NonNull
  public final TextView tvLabelTimeFrameEnd;

  @NonNull
  public final TextView tvLabelTimeFrameStart;

  @NonNull
  public final TextView tvNoConditionsMessage;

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
  protected AlarmEditor mModel;

  protected AlarmDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDeleteDevice, ImageButton btnRename, FloatingActionButton fabAddCondition,
      FloatingActionButton fabAddExecutor, FloatingActionsMenu famAddItem, Guideline guidelineCenter,
      ImageView ivAlarmIcon, ImageView ivAlarmRecovered, RecyclerView rvAlarmConditions,
      RecyclerView rvAlarmExecutors, Switch swTimeFrameToggle, TextView tvAlarmName,
      TextView tvAlarmStatus, TextView tvHeaderAlarmConditions, TextView tvHeaderExecutors,
      TextView tvHeaderNotifyUsers, TextView tvHeaderTimeFrame, TextView tvLabelTimeFrameEnd,
      TextView tvLabelTimeFrameStart, TextView tvNoConditionsMessage, TextView tvRecoveredConditions,
      TextView tvRecoveredExecutors, TextView tvRecoveredHeading, TextView tvValueTimeFrameEnd,
      TextView tvValueTimeFrameStart) {
    // The binding component, root view and local field count go to ViewDataBinding unchanged; this
    // class uses none of them itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteDevice = btnDeleteDevice;
    this.btnRename = btnRename;
    this.fabAddCondition = fabAddCondition;
    this.fabAddExecutor = fabAddExecutor;
    this.famAddItem = famAddItem;
    this.guidelineCenter = guidelineCenter;
    this.ivAlarmIcon = ivAlarmIcon;
    this.ivAlarmRecovered = ivAlarmRecovered;
    this.rvAlarmConditions = rvAlarmConditions;
    this.rvAlarmExecutors = rvAlarmExecutors;
    this.swTimeFrameToggle = swTimeFrameToggle;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmStatus = tvAlarmStatus;
    this.tvHeaderAlarmConditions = tvHeaderAlarmConditions;
    this.tvHeaderExecutors = tvHeaderExecutors;
    this.tvHeaderNotifyUsers = tvHeaderNotifyUsers;
    this.tvHeaderTimeFrame = tvHeaderTimeFrame;
    this.tvLabelTimeFrameEnd = tvLabelTimeFrameEnd;
    this.tvLabelTimeFrameStart = tvLabelTimeFrameStart;
    this.tvNoConditionsMessage = tvNoConditionsMessage;
    this.tvRecoveredConditions = tvRecoveredConditions;
    this.tvRecoveredExecutors = tvRecoveredExecutors;
    this.tvRecoveredHeading = tvRecoveredHeading;
    this.tvValueTimeFrameEnd = tvValueTimeFrameEnd;
    this.tvValueTimeFrameStart = tvValueTimeFrameStart;
  }

  public abstract void setModel(@Nullable AlarmEditor model);

  @Nullable
  public AlarmEditor getModel() {
    // Returns the last value stored in mModel, or null if none has been stored.
    return mModel;
  }

  @NonNull
  public static AlarmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so inflate(inflater) ends as
    // inflateInternal(inflater, fragment_alarm_details, null, false, defaultComponent), and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads do the actual inflation and name the layout resource; bind names
    // the same layout, so both paths yield bindings for one layout.
    return ViewDataBinding.<AlarmDetailsBinding>inflateInternal(inflater, R.layout.fragment_alarm_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlarmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmDetailsBinding>inflateInternal(inflater, R.layout.fragment_alarm_details, null, false, component);
  }

  public static AlarmDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind the existing view against fragment_alarm_details and casts the
    // result to this type.
    return (AlarmDetailsBinding)bind(component, view, R.layout.fragment_alarm_details);
  }
}
