/*
 * Connects the fragment_heater_schedule_details layout to a HeatingScheduleDetailView: the static
 * factories inflate or bind that layout and expose its three buttons, add button, button header
 * and day pager as final fields. The model goes in through setModel and comes back through
 * getModel. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which perform the inflation or binding on the same layout.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldalix.app.R;
import com.daldalix.ui.session.client.functions.HeatingScheduleDetailView;
import com.getbase.floatingactionbutton.AddFloatingActionButton;

public abstract class HeaterScheduleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDefaultValue;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnRename;

  /**
   * Add button from the floating action button library; no listener is attached here.
   */
  @NonNull
  public final AddFloatingActionButton fabAdd;

  /**
   * The container of the header buttons, held as a field so callers can work with the group as a
   * whole.
   */
  @NonNull
  public final LinearLayout llButtonHeader;

  /**
   * Pages come only from an adapter the caller sets; until then the pager shows nothing.
   */
  @NonNull
  public final ViewPager vpDaypager;

  @Bindable
  protected HeatingScheduleDetailView mModel;

  /**
   * The six views must be passed in the declared field order; the three Button arguments share a
   * type, so an ordering slip among them compiles but swaps which button each field refers to.
   */
  protected HeaterScheduleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDefaultValue, Button btnDelete, Button btnRename, AddFloatingActionButton fabAdd,
      LinearLayout llButtonHeader, ViewPager vpDaypager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDefaultValue = btnDefaultValue;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.fabAdd = fabAdd;
    this.llButtonHeader = llButtonHeader;
    this.vpDaypager = vpDaypager;
  }

  public abstract void setModel(@Nullable HeatingScheduleDetailView model);

  @Nullable
  public HeatingScheduleDetailView getModel() {
    return mModel;
  }

  @NonNull
  public static HeaterScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root now or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaterScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaterScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload leads here or to the overload below, both naming
    // fragment_heater_schedule_details.
    return ViewDataBinding.<HeaterScheduleDetailsBinding>inflateInternal(inflater, R.layout.fragment_heater_schedule_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaterScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false give a detached view with no parent layout parameters.
    return ViewDataBinding.<HeaterScheduleDetailsBinding>inflateInternal(inflater, R.layout.fragment_heater_schedule_details, null, false, component);
  }

  public static HeaterScheduleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaterScheduleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_heater_schedule_details, since the library
    // chooses the binding by layout id.
    return (HeaterScheduleDetailsBinding)bind(component, view, R.layout.fragment_heater_schedule_details);
  }
}
