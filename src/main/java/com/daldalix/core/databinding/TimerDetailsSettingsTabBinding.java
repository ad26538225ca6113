package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.functions.TimerDetailView;

/**
 * Binding for the timer settings tab: one save button, five dividers, a weekday selector row and
 * paired label and value text views for type, time, date, astro and offset.
 */
public abstract class TimerDetailsSettingsTabBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final LinearLayout llWeekdaySelector;

  @NonNull
  public final TextView tvAstro;

  @NonNull
  public final TextView tvAstroLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvOffset;

  @NonNull
  public final TextView tvOffsetLabel;

  @NonNull
  public final TextView tvOffsetPolarity;

  @NonNull
  public final TextView tvSceneHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  @Bindable
  protected TimerDetailView mModel;

  /**
   * The parameter order must match the order in which the subclass passes views; since many
   * parameters share the type TextView, a swap would compile and bind the wrong view.
   */
  protected TimerDetailsSettingsTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, View divider1, View divider2, View divider3,
      View divider4, View divider5, LinearLayout llWeekdaySelector, TextView tvAstro,
      TextView tvAstroLabel, TextView tvDate, TextView tvDateLabel, TextView tvGroupId,
      TextView tvOffset, TextView tvOffsetLabel, TextView tvOffsetPolarity, TextView tvSceneHint,
      TextView tvTime, TextView tvTimeLabel, TextView tvType, TextView tvTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.llWeekdaySelector = llWeekdaySelector;
    this.tvAstro = tvAstro;
    this.tvAstroLabel = tvAstroLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvGroupId = tvGroupId;
    this.tvOffset = tvOffset;
    this.tvOffsetLabel = tvOffsetLabel;
    this.tvOffsetPolarity = tvOffsetPolarity;
    this.tvSceneHint = tvSceneHint;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  /**
   * Null is accepted, leaving the tab without a timer model.
   */
  public abstract void setModel(@Nullable TimerDetailView model);

  /**
   * This method receives the specified {@code View} and binds to it
   * using the default binding component.
   */
  public static TimerDetailsSettingsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified {@code View} and binds to it.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  public static TimerDetailsSettingsTabBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only for a root view inflated from fragment_timer_details_settings_tab.
    return (TimerDetailsSettingsTabBinding)bind(bindingComponent, view, R.layout.fragment_timer_details_settings_tab);
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * The default binding component is used.
   */
  @NonNull
  public static TimerDetailsSettingsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  @NonNull
  public static TimerDetailsSettingsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (TimerDetailsSettingsTabBinding)inflateInternal(inflater, R.layout.fragment_timer_details_settings_tab, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives the LayoutInflater and uses the default binding component.
   */
  @NonNull
  public static TimerDetailsSettingsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  @NonNull
  public static TimerDetailsSettingsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without attaching to a parent, so the caller owns placing the returned root.
    return (TimerDetailsSettingsTabBinding)inflateInternal(inflater, R.layout.fragment_timer_details_settings_tab, null, false, bindingComponent);
  }

  /**
   * This getter returns the value of the {@code model} variable.
   */
  @Nullable
  public TimerDetailView getModel() {
    return mModel;
  }
}
