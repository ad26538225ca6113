/*
 * Gives typed access to the fragment_heater_schedules_overview layout, a RelativeLayout holder, a
 * schedule RecyclerView and a text view, along with the ToggleItemViewModel the layout is bound
 * to. Static inflate and bind methods pass that layout id to the data binding library, which
 * constructs a concrete subclass and feeds the found views into this constructor. A model is then
 * set through setModel and read back with getModel from the shared mModel field.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.functions.ToggleItemViewModel;

public abstract class HeaterSchedulesOverviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHasSchedules;

  @NonNull
  public final RecyclerView rvSchedules;

  @NonNull
  public final TextView tvNoSchedules;

  @Bindable
  protected ToggleItemViewModel mModel;

  protected HeaterSchedulesOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHasSchedules, RecyclerView rvSchedules, TextView tvNoSchedules) {
    // The first three arguments go to ViewDataBinding untouched; only the three views are kept
    // here, each final.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHasSchedules = rlHasSchedules;
    this.rvSchedules = rvSchedules;
    this.tvNoSchedules = tvNoSchedules;
  }

  /**
   * The concrete subclass the library creates implements this; callers may pass null.
   */
  public abstract void setModel(@Nullable ToggleItemViewModel model);

  @Nullable
  public ToggleItemViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static HeaterSchedulesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the root is only used for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaterSchedulesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateInternal with a null parent and attachToRoot false, leaving the caller
    // to add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaterSchedulesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaterSchedulesOverviewBinding>inflateInternal(inflater, R.layout.fragment_heater_schedules_overview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaterSchedulesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaterSchedulesOverviewBinding>inflateInternal(inflater, R.layout.fragment_heater_schedules_overview, null, false, component);
  }

  public static HeaterSchedulesOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaterSchedulesOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to this layout id and casts the returned ViewDataBinding to this
    // type.
    return (HeaterSchedulesOverviewBinding)bind(component, view, R.layout.fragment_heater_schedules_overview);
  }
}
