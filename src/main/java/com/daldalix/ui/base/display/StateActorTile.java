/*
 * A tile for a device with one two-valued state sensor, such as a button, on switch, motion or
 * presence detector, or open contact. The static factories fix the sensor name, the two enum
 * values and the two label strings. The constructor registers a handler for each value, and each
 * handler records true or false and retints the tile; any other value leaves the tile warned
 * through the base class. bindSensor adds a ToggleTrigger for the bound sensor. A click toggles it
 * and calls applyState with true.
 */
package com.daldalix.ui.base.display;

import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.OpenSensor;
import bsc.api.modules.alvazo.referenceid.TELNEVEX;

import com.daldalix.app.R;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.FunctionalUtils;
import com.daldalix.support.ToggleTrigger;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.Completable;

import java.util.Objects;

public class StateActorTile<VM extends ItemViewModel<Device2, ModelScreen>, E extends Enum<E>>
  extends ActorTileBase<VM, E>
{
  private final E onState;
  private final E offState;
  private final int onLabel;
  private final int offLabel;
  /**
   * null until the first known state arrives, which makes getValueText show unknown and keeps
   * onNameChanged applying the inactive tint.
   */
  private volatile Boolean currentValue;
  private ToggleTrigger<E> trigger;
  /**
   * Passed to every trigger that bindSensor creates.
   */
  private volatile boolean triggerEnabled = true;

  private void setCurrentValue(boolean value) {
    this.currentValue = value;
    setTintColor(getStateColor(value));
    notifyChanged();
  }

  static <VM extends ItemViewModel<Device2, ModelScreen>> DeviceDisplayStrategy<VM> createButton(@NonNull ItemViewModel model) {
    return new StateActorTile<>(
        "Button",
        ButtonSensor.State.PRESSED,
        ButtonSensor.State.RELEASED,
        R.string.pressed,
        R.string.released,
        model);
  }

  /**
   * Uses the default on and off labels through the short constructor.
   */
  static <VM extends ItemViewModel<Device2, ModelScreen>> DeviceDisplayStrategy<VM> createOn(@NonNull ItemViewModel model) {
    return new StateActorTile<>(
        "On",
        OnSensor.State.ON,
        OnSensor.State.OFF,
        model);
  }

  /**
   * Shares the Detection1 sensor with createPresenceDetection; only the labels differ.
   */
  static <VM extends ItemViewModel<Device2, ModelScreen>> DeviceDisplayStrategy<VM> createMotionDetection(@NonNull ItemViewModel model) {
    return new StateActorTile<>(
        "Detection1",
        DetectionSensor.State.DETECTED,
        DetectionSensor.State.UNDETECTED,
        R.string.motion_detection_detected,
        R.string.motion_detection_undetected,
        model);
  }

  static <VM extends ItemViewModel<Device2, ModelScreen>> DeviceDisplayStrategy<VM> createEnergyBow(@NonNull ItemViewModel model) {
    return new StateActorTile<>(
        "EnergyBow",
        ButtonSensor.State.PRESSED,
        ButtonSensor.State.RELEASED,
        R.string.pressed,
        R.string.released,
        model);
  }

  /**
   * CLOSED is passed as the on state, so a closed contact counts as true and gets the active
   * colour with the closed label.
   */
  static <VM extends ItemViewModel<Device2, ModelScreen>> DeviceDisplayStrategy<VM> createOpen(@NonNull ItemViewModel model) {
    return new StateActorTile<>(
        "Open",
        OpenSensor.State.CLOSED,
        OpenSensor.State.OPENED,
        R.string.closed,
        R.string.opened,
        model);
  }

  static <VM extends ItemViewModel<Device2, ModelScreen>> DeviceDisplayStrategy<VM> createPresenceDetection(@NonNull ItemViewModel model) {
    return new StateActorTile<>(
        "Detection1",
        DetectionSensor.State.DETECTED,
        DetectionSensor.State.UNDETECTED,
        R.string.presence_detection_detected,
        R.string.presence_detection_undetected,
        model);
  }

  /**
   * Example: for a device whose reference id is in the first group, true gives active and false
   * gives dark red; the second group reverses this. Any other device, or one with no reference id,
   * uses the current active and inactive colours, which setActiveColor and setInactiveColor may
   * have changed.
   */
  int getStateColor(boolean status) {
    int color = status ? getActiveColor() : getInactiveColor();

    // Certain TELNEVEX device types use dark red for one of their two states.
    final Device2 device = this.getDevice();
    if (device != null) {
      final String ref = CollectionUtils.unwrap(device.getReferenceId());
      if (hasReferenceId(ref, TELNEVEX.TF_FKE, TELNEVEX.TF_FTE, TELNEVEX.TF_FKB)) {
        color = resolveColor(status ? R.color.active : R.color.dark_red);
      } else if (hasReferenceId(ref, TELNEVEX.TF_BSB, TELNEVEX.TF_BSB55, TELNEVEX.TF_BHSB, TELNEVEX.TF_BHSB_FBH, TELNEVEX.TF_BHSB_TF)) {
        color = resolveColor(status ? R.color.dark_red : R.color.active);
      }
    }
    return color;
  }

  @Override
  protected void onNameChanged(String value) {
    super.onNameChanged(value);
    if (this.currentValue == null)
      setTintColor(this.resolveColor(R.color.inactive));
  }

  @Override
  protected void onSensorClick() {
    // Before a sensor is bound there is no trigger, and a null Completable from toggleOn means
    // nothing is run. In both cases applyState is not called.
    if (this.trigger != null) {
      final Completable tasks = this.trigger.toggleOn();
      if (tasks != null) {
        applyState(this.getStateSensor(), true);
        // Registered for disposal with the tile; a failure is only logged.
        onDisposeCascade(
            tasks.subscribe(
                FunctionalUtils::noop,
                ex -> timber.log.Timber.e(ex, "Error while triggering actor.")));
      }
    }
  }

  @Override
  synchronized void bindSensor(SensorInfo sensor) {
    super.bindSensor(sensor);
    // A new trigger is built on every bind, so it always targets the sensor bound most recently.
    this.trigger = new ToggleTrigger<>(this.getStateSensor(), onState, offState);
    this.trigger.setEnabled(this.triggerEnabled);
  }

  @Override
  protected int getDefaultColor() {
    // Keeps the tile inactive until a state arrives.
    return getInactiveColor();
  }

  @Override
  public String toString() {
    return super.toString();
  }

  protected StateActorTile(String sensorName, @NonNull E onState, @NonNull E offState,
                           @NonNull VM deviceModel)
  {
    this(sensorName, onState, offState, R.string.on, R.string.off, deviceModel);
  }

  protected StateActorTile(String sensorName,
                           @NonNull E onState,
                           @NonNull E offState,
                           int onLabel,
                           int offLabel,
                           @NonNull VM deviceModel)
  {
    // The enum values must be non-null, or requireNonNull throws. putStateHandler needs the table
    // that initialize creates. onState maps to true and offState to false.
    super(deviceModel, sensorName);
    this.onState = Objects.requireNonNull(onState);
    this.offState = Objects.requireNonNull(offState);
    this.onLabel = onLabel;
    this.offLabel = offLabel;
    this.currentValue = null;
    this.resolveSensor();

    this.putStateHandler(onState, () -> StateActorTile.this.setCurrentValue(true));
    this.putStateHandler(offState, () -> StateActorTile.this.setCurrentValue(false));
    // Shows the present value at once if a sensor is already bound; otherwise the tile waits for
    // bindSensor.
    this.applyCurrentState();
  }

  @Override
  public String getValueText() {
    int resource = R.string.unknown;
    // Example: after the off value arrives, currentValue is false and the offLabel string is
    // shown.
    if (this.currentValue != null)
      resource = this.currentValue ? this.onLabel : this.offLabel;

    return getContext().getString(resource);
  }
}
