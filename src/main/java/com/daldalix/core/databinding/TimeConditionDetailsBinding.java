/*
 * Binds the fragment_time_condition_details layout and holds its views as final fields. These are
 * start and end date and time rows with labels and separators, a mode row, a weekday selector with
 * a hint, a header and a button, together with a bindable TimeConditionViewModel. Callers create a
 * binding with inflate or attach one to existing views with bind. The short overloads add
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones call ViewDataBinding with
 * R.layout.fragment_time_condition_details. A concrete subclass implements setModel, and getModel
 * reads back mModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.functions.TimeConditionViewModel;

public abstract class TimeConditionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  /**
   * Start and end fields come in matching pairs (llStartDate and llEndDate, tvStartTime and
   * tvEndTime, vStartTimeSeparator and vEndTimeSeparator, and so on), so keep both sides in step
   * when editing the layout or this class.
   */
  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llWeekdaySelector;

  @NonNull
  public final LinearLayout llWeekdaySelectorMain;

  @NonNull
  public final RelativeLayout rlDays;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView tvDaysHint;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateLabel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeHeaderLabel;

  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeLabel;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateLabel;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeHeaderLabel;

  @NonNull
  public final TextView tvStartTimeLabel;

  @NonNull
  public final View vEndTimeSeparator;

  @NonNull
  public final View vStartTimeSeparator;

  /**
   * Null until assigned; getModel returns this field unchanged.
   */
  @Bindable
  protected TimeConditionViewModel mModel;

  /**
   * Takes 28 views in alphabetical field order. Many neighbours share a type (eleven TextViews in
   * a row, for example), so a subclass passing them misordered would still compile but silently
   * swap, say, tvEndDate and tvEndDateLabel.
   */
  protected TimeConditionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConnect, LinearLayout llDates, LinearLayout llEndDate, LinearLayout llEndTime,
      LinearLayout llMode, LinearLayout llStartDate, LinearLayout llStartTime,
      LinearLayout llWeekdaySelector, LinearLayout llWeekdaySelectorMain, RelativeLayout rlDays,
      RelativeLayout rlEndTime, RelativeLayout rlHeader, RelativeLayout rlStartTime,
      TextView tvDaysHint, TextView tvEndDate, TextView tvEndDateLabel, TextView tvEndTime,
      TextView tvEndTimeHeaderLabel, TextView tvEndTimeLabel, TextView tvMode, TextView tvModeLabel,
      TextView tvStartDate, TextView tvStartDateLabel, TextView tvStartTime,
      TextView tvStartTimeHeaderLabel, TextView tvStartTimeLabel, View vEndTimeSeparator,
      View vStartTimeSeparator) {
    // Java requires this call first; ViewDataBinding records the root and sizes its observer slots
    // from _localFieldCount before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.llDates = llDates;
    this.llEndDate = llEndDate;
    this.llEndTime = llEndTime;
    this.llMode = llMode;
    this.llStartDate = llStartDate;
    this.llStartTime = llStartTime;
    this.llWeekdaySelector = llWeekdaySelector;
    this.llWeekdaySelectorMain = llWeekdaySelectorMain;
    this.rlDays = rlDays;
    this.rlEndTime = rlEndTime;
    this.rlHeader = rlHeader;
    this.rlStartTime = rlStartTime;
    this.tvDaysHint = tvDaysHint;
    this.tvEndDate = tvEndDate;
    this.tvEndDateLabel = tvEndDateLabel;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeHeaderLabel = tvEndTimeHeaderLabel;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvMode = tvMode;
    this.tvModeLabel = tvModeLabel;
    this.tvStartDate = tvStartDate;
    this.tvStartDateLabel = tvStartDateLabel;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeHeaderLabel = tvStartTimeHeaderLabel;
    this.tvStartTimeLabel = tvStartTimeLabel;
    this.vEndTimeSeparator = vEndTimeSeparator;
    this.vStartTimeSeparator = vStartTimeSeparator;
  }

  /**
   * Abstract; how the view model is stored and which bindings it triggers is up to the concrete
   * subclass.
   */
  public abstract void setModel(@Nullable TimeConditionViewModel model);

  @Nullable
  public TimeConditionViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; pass attachToRoot false when the parent adds the view itself.
   */
  @NonNull
  public static TimeConditionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeConditionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_time_condition_details; a view from another layout
   * does not match the layout id used for the lookup.
   */
  public static TimeConditionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeConditionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parented inflate ends here with the layout id fixed.
    return ViewDataBinding.<TimeConditionDetailsBinding>inflateInternal(inflater, R.layout.fragment_time_condition_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimeConditionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimeConditionDetailsBinding>inflateInternal(inflater, R.layout.fragment_time_condition_details, null, false, component);
  }

  @Deprecated
  public static TimeConditionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result.
    return (TimeConditionDetailsBinding)bind(component, view, R.layout.fragment_time_condition_details);
  }
}
