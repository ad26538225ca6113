/*
 * Gives typed access to the nine views of the item_alarm_details_executor layout and stores the
 * SensorExecutorEditor they belong to. Instances come from the static inflate and bind factories,
 * which end in ViewDataBinding.inflateInternal or ViewDataBinding's bind with that layout id. The
 * shorter overloads forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). The
 * model is supplied afterwards through setModel.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.R;
import com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor;

public abstract class AlarmExecutorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSlatDown;

  @NonNull
  public final ImageButton btnSlatUp;

  @NonNull
  public final ConstraintLayout clItemHolder;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final Spinner sSelectedItem;

  @NonNull
  public final SeekBar sbSensorValue;

  @NonNull
  public final Switch swSwitch;

  @NonNull
  public final TextView tvSensorName;

  @NonNull
  public final TextView tvSensorSubtitle;

  @Bindable
  protected SensorExecutorEditor mModel;

  /**
   * Arguments are matched by position. btnSlatDown, btnSlatUp and ivDelete are all ImageButton,
   * and tvSensorName and tvSensorSubtitle are both TextView, so reordering them compiles but
   * crosses the fields.
   */
  protected AlarmExecutorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnSlatDown, ImageButton btnSlatUp, ConstraintLayout clItemHolder,
      ImageButton ivDelete, Spinner sSelectedItem, SeekBar sbSensorValue, Switch swSwitch,
      TextView tvSensorName, TextView tvSensorSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSlatDown = btnSlatDown;
    this.btnSlatUp = btnSlatUp;
    this.clItemHolder = clItemHolder;
    this.ivDelete = ivDelete;
    this.sSelectedItem = sSelectedItem;
    this.sbSensorValue = sbSensorValue;
    this.swSwitch = swSwitch;
    this.tvSensorName = tvSensorName;
    this.tvSensorSubtitle = tvSensorSubtitle;
  }

  /**
   * Abstract, so storing the editor is left to the implementing subclass, and getModel reflects
   * whatever that implementation keeps.
   */
  public abstract void setModel(@Nullable SensorExecutorEditor model);

  @Nullable
  public SensorExecutorEditor getModel() {
    return mModel;
  }

  @NonNull
  public static AlarmExecutorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmExecutorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to inflate(inflater, component), which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmExecutorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AlarmExecutorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_details_executor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmExecutorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AlarmExecutorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_details_executor, null, false, component);
  }

  public static AlarmExecutorItemBinding bind(@NonNull View view) {
    // Works on an already inflated view; no layout is inflated on this path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmExecutorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmExecutorItemBinding)bind(component, view, R.layout.item_alarm_details_executor);
  }
}
