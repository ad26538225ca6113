/*
 * Turns the values of one reactive state sensor into tile updates by looking each value up in a
 * table of handlers. bindSensor subscribes to the sensor's state stream and drops any earlier
 * subscription. Each value then goes through onStateReceived, which runs the matching handler and
 * clears the warning, or logs the value and raises the warning when nothing matches. Subclasses
 * register handlers through putStateHandler or its aliases, which needs initialize to have created
 * the table. They then call applyCurrentState to show the sensor's present value at once.
 */
package com.daldalix.ui.base.display;

import androidx.annotation.NonNull;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

abstract class ActorTileBase<VM extends ItemViewModel<Device2, ModelScreen>, E extends Enum<E>>
  extends SingleSensorPanel<VM>
{
  protected ReactiveStateSensor<E> stateSensor;
  private Map<Object, Runnable> stateHandlers;
  private volatile Disposable stateSubscription;


  ActorTileBase(@NonNull VM model, String sensorName) {
    super(model, sensorName);
  }

  /**
   * applyState is always called first with false, whether or not the value has a handler.
   */
  @SuppressWarnings("unchecked")
  private void onStateReceived(Object state) {
    applyState(this.getStateSensor(), false);

    // The lookup uses the value's equals, so a value outside the registered pair, or one of
    // another enum type, finds no handler and takes the warning branch.
    final Runnable r = this.stateHandlers.get(state);
    if (r != null) {
      r.run();
      this.setWarning(false);
      notifyChanged();
    } else {
      timber.log.Timber.w("unexpected sensor state: name=%s, state class=%s, state=%s, sensor name=%s",
          this.getStatusText(), state.getClass().getCanonicalName(), state, this.getSensorName());

      this.setWarning(true);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  synchronized void bindSensor(SensorInfo sensor) {
    // A sensor that isn't a ReactiveStateSensor is only logged; the previous sensor and its
    // subscription stay bound.
    if (!(sensor instanceof ReactiveStateSensor)) {
      timber.log.Timber.e(
          "   > expected sensor %s to be a state sensor, but it's a %s",
          getSensorName(), sensor.getClass().getCanonicalName());
      return;
    }

    // Disposing the old subscription first stops a rebind from feeding values from two sensors
    // into the same tile.
    if (this.stateSubscription != null)
      this.stateSubscription.dispose();

    this.stateSensor = (ReactiveStateSensor)sensor;
    this.stateSubscription =
        stateSensor.getState().subscribe(state -> ActorTileBase.this.onStateReceived(state));

    // Handing the subscription to the display's disposables lets dispose() end it along with the
    // tile.
    this.onDisposeCascade(this.stateSubscription);
  }

  ReactiveStateSensor<E> getStateSensor() {
    return this.stateSensor;
  }

  void putStateHandler(E state, Runnable handler) {
    this.stateHandlers.put(state, handler);
  }

  /**
   * Until a sensor is bound this does nothing. Afterwards it runs the current value through the
   * same path as a live update, so handlers and the warning flag apply to it as well.
   */
  void applyCurrentState() {
    if (this.getStateSensor() != null) {
      this.onStateReceived(CollectionUtils.unwrap(this.getStateSensor().getState()));
    }
  }

  @Override
  protected void initialize() {
    super.initialize();
    this.stateHandlers = new HashMap<>();
  }

  // Under the names the tiles use.

  void registerStateAction(E state, Runnable handler) {
    putStateHandler(state, handler);
  }

  void addStateHandler(E state, Runnable handler) {
    putStateHandler(state, handler);
  }

  void observeState() {
    applyCurrentState();
  }

  void completeSetup() {
    applyCurrentState();
  }

  Device2 getCurrentDevice() {
    return getDevice();
  }
}
