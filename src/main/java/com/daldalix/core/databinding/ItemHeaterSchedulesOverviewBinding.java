/*
 * Holds references to the three item_heater_schedules_overview views, an item icon plus name and
 * status texts, and a HeaterScheduleItemViewModel as the bindable model. A concrete subclass
 * supplies setModel to store the model, which getModel returns. Instances come from inflate for a
 * new tree or bind for an existing one. The short overloads add DataBindingUtil's default
 * component and then call the deprecated forms that pass the layout id to ViewDataBinding.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.res.R;
import com.daldalix.ui.session.client.functions.HeaterScheduleItemViewModel;

public abstract class ItemHeaterSchedulesOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected HeaterScheduleItemViewModel mModel;

  /**
   * Assigns the icon and two texts once to their final fields. _localFieldCount is forwarded to
   * the base class.
   */
  protected ItemHeaterSchedulesOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemIcon, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemIcon = ivItemIcon;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Implemented by a concrete subclass. Null is allowed by the annotation.
   */
  public abstract void setModel(@Nullable HeaterScheduleItemViewModel model);

  @Nullable
  public HeaterScheduleItemViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHeaterSchedulesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters. This is the form a
    // RecyclerView item needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaterSchedulesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeaterSchedulesOverviewBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaterSchedulesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates R.layout.item_heater_schedules_overview. A null
    // component is accepted.
    return ViewDataBinding.<ItemHeaterSchedulesOverviewBinding>inflateInternal(inflater, R.layout.item_heater_schedules_overview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHeaterSchedulesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemHeaterSchedulesOverviewBinding>inflateInternal(inflater, R.layout.item_heater_schedules_overview, null, false, component);
  }

  @Deprecated
  public static ItemHeaterSchedulesOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, so the view must be the root of this layout.
    return (ItemHeaterSchedulesOverviewBinding)bind(component, view, R.layout.item_heater_schedules_overview);
  }
}
