/*
 * Shows a device with two rocker sensors, A and B, as one tile. When the connected URIs change, it
 * subscribes to the state of each connected sensor that SensorNames classes as rocker A or B. Each
 * value is stored under its sensor's URI and also sets the matching rocker flag. updateOverlay
 * then picks tint, overlay icon and flag from the two flags. getValueText lists the stored values
 * in URI order.
 */
package com.daldalix.ui.base.display;

import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.OnSensor;

import com.daldalix.app.R;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.SensorNames;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DualStateDisplay<VM extends ItemViewModel<Device2, ModelScreen>>
    extends DeviceDisplayStrategy<VM>
{
  private boolean rockerAOn = false;
  private boolean rockerBOn = false;
  private Map<URI, Object> sensorStates;

  DualStateDisplay(@NonNull VM model) {
    super(model);
  }

  private String stateLabel(Object state) {
    if (state == OnSensor.State.ON)
      return getContext().getString(R.string.on_short);
    else if (state == OnSensor.State.OFF)
      return  getContext().getString(R.string.off_short);

    return getContext().getString(R.string.unknown);
  }

  // Both rockers on: fully active. Only one on: an overlay marks the active side.
  private void updateOverlay() {
    if (rockerAOn && rockerBOn) {
      setFlagged(false);
      setTintColor(this.resolveColor(R.color.active));
    } else if (rockerAOn && !rockerBOn) {
      setTintColor(this.resolveColor(R.color.inactive));
      setIconRes(R.drawable.ic_4ft_overlay_left);
      setFlagged(true);
    } else if (!rockerAOn && rockerBOn) {
      setTintColor(this.resolveColor(R.color.inactive));
      setIconRes(R.drawable.ic_4ft_overlay_right);
      setFlagged(true);
    } else {
      // Neither rocker on: the icon resource is left as it was, and only the flag is cleared.
      setTintColor(this.resolveColor(R.color.inactive));
      setFlagged(false);
    }

    notifyChanged();
  }

  private boolean isOn(Object state) {
    return OnSensor.State.ON == state;
  }

  private void onStateChanged(ReactiveStateSensor sensor, Object state) {
    // A null sensor or value is skipped, leaving the map and both flags unchanged.
    if (sensor == null || state == null)
      return;

    // Keyed by URI, so later values from the same sensor replace earlier ones instead of adding
    // entries.
    this.sensorStates.put(sensor.getUri(), state);

    if (SensorNames.isRockerA(sensor))
      rockerAOn = isOn(state);

    if (SensorNames.isRockerB(sensor))
      rockerBOn = isOn(state);

    updateOverlay();
  }

  @Override
  protected void onConnectedUrisChanged(Collection<URI> self) {
    super.onConnectedUrisChanged(self);

    for (final URI uri : self) {
      final SensorInfo device = this.getScreen().getSessionClient().getDeviceRegistry().getSensor(uri);

      final String name = device.getName();

      // Only sensors classed as rocker A or B are cast and subscribed; any other connected sensor
      // is ignored.
      if (SensorNames.isRockerA(device) || SensorNames.isRockerB(device)) {
        final ReactiveStateSensor s = (ReactiveStateSensor)device;
        onDisposeCascade(s.getState().subscribe(state -> onStateChanged(s, state)));
      }
    }
  }

  @Override
  protected void initialize() {
    super.initialize();
    // The map is created under the same lock that getValueText holds while reading it.
    synchronized (this) {
      this.sensorStates = new HashMap<>();
    }
  }

  @Override
  public SensorInfo getPrimaryDevice() {
    return null;
  }

  @Override
  public URI getDeviceUri() {
    return null;
  }

  @Override
  public String getValueText() {
    synchronized (this) {
      // Until two different sensors have reported, the text stays unknown.
      if (this.sensorStates.size() < 2)
        return getContext().getString(R.string.unknown);

      // Sorting the URIs keeps the order of the two labels the same from call to call, whichever
      // sensor reported first. Example: the lower URI ON and the higher OFF gives the short on
      // label, " | ", then the short off label. Only the first two URIs are shown.
      List<URI> l = new ArrayList<>(this.sensorStates.keySet());
      Collections.sort(l);

      return stateLabel(this.sensorStates.get(l.get(0)))
             + " | "
             + stateLabel(this.sensorStates.get(l.get(1)));
    }
  }
}
