/*
 * Shows one tile for a set of button sensors and reflects whichever button reported last. When the
 * connected sensor URIs change, it subscribes to the state stream of each reactive state sensor.
 * Every state event is stored per sensor URI and then sets the tile color, a status text, a
 * numbered overlay for digits 1 to 6 and the highlight flag. The value text stays unknown until
 * every connected sensor has reported at least once.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.ButtonSensor;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ButtonSensorTile<VM extends ItemViewModel<Device2, ModelScreen>> extends DeviceDisplayStrategy<VM> {

	ButtonSensorTile(@NonNull VM viewModel) {
		super(viewModel);
	}

	/**
	 * Holds the latest state for each sensor URI; its size is compared with expectedCount to tell
	 * whether all sensors have reported. It is created in initialize, so state events must not
	 * arrive before that runs.
	 */
	private Map<URI, Object> pressedStates;

	/**
	 * Number of URIs passed in the last connection change, including sensors skipped later as
	 * non-state sensors.
	 */
	private int expectedCount;
	private String statusText;

	private boolean isPressed(Object state) {
		return ButtonSensor.State.PRESSED == state;
	}

	/**
	 * Runs on each emission of a sensor's state stream; a null sensor or state is dropped before
	 * anything is stored or redrawn.
	 */
	private void onButtonStateChanged(ReactiveStateSensor sensor, Object state) {
		Character lastCharacterForPicture;
		if (sensor == null || state == null) {
			return;
		}
		synchronized (this) {
			pressedStates.put(sensor.getUri(), state);
			if (isPressed(state)) {
				// The overlay number comes from the last character of the sensor ID, so an ID
				// ending in "3" selects overlay 3; a release sets no character.
				lastCharacterForPicture = sensor.getSensorID().charAt(sensor.getSensorID().length() - 1);
				setTileColor(getColor(R.color.active));
				statusText = getContext().getString(R.string.pressed);
			} else {
				lastCharacterForPicture = null;
				setTileColor(getColor(R.color.inactive));
				statusText = getContext().getString(R.string.inactive);
			}
			// Zero means no overlay. A release, a non-digit suffix or a digit outside 1 to 6
			// leaves the previous overlay in place, because setOverlay is then skipped.
			int drawable = 0;
			if (lastCharacterForPicture != null && Character.isDigit(lastCharacterForPicture)) {
				switch (String.valueOf(lastCharacterForPicture)) {
					case "1":
						drawable = R.drawable.ic_overlay_six_buttons_1;
						break;
					case "2":
						drawable = R.drawable.ic_overlay_six_buttons_2;
						break;
					case "3":
						drawable = R.drawable.ic_overlay_six_buttons_3;
						break;
					case "4":
						drawable = R.drawable.ic_overlay_six_buttons_4;
						break;
					case "5":
						drawable = R.drawable.ic_overlay_six_buttons_5;
						break;
					case "6":
						drawable = R.drawable.ic_overlay_six_buttons_6;
						break;
				}
			}
			if (drawable != 0) {
				setOverlay(drawable);
			}
			setHighlighted(isPressed(state));
		}
		// Listeners are notified after the lock is released, once every field for this event has
		// been set.
		notifyChanged();
	}

	@Override
	protected void onConnectedUrisChanged(Collection<URI> connectedSensors) {
		super.onConnectedUrisChanged(connectedSensors);
		expectedCount = connectedSensors.size();
		for (java.net.URI uri : connectedSensors) {
			SensorInfo sensor = getSession().getRepositories().getDeviceManager().getSensor(uri);
			sensor.getName();
			if (sensor instanceof ReactiveStateSensor) {
				ReactiveStateSensor reSensor = (ReactiveStateSensor) sensor;
				// Each subscription is tied to the tile's disposal through onDisposeCascade.
				onDisposeCascade(reSensor.getState().subscribe((state) -> onButtonStateChanged(reSensor, state)));
			} else {
				timber.log.Timber.w("- ignoring non-state sensor!");
			}
		}
	}

	@Override
	protected void initialize() {
		super.initialize();
		synchronized (this) {
			pressedStates = new HashMap<URI, Object>();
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
		// Example: with 3 connected sensors of which only 2 have reported, this returns the
		// unknown text; once all 3 have an entry, it returns the text set by the latest event.
		synchronized (this) {
			if (pressedStates.size() < expectedCount) {
				return getContext().getString(R.string.unknown);
			} else {
				return statusText;
			}
		}
	}
}
