/*
 * Shows a relay's on/off state as text and tint, and forwards button presses from a dialog to a
 * button sensor. initialize registers two consumers. The switch binding subscribes to the on/off
 * state, which updateSwitchState turns into a cached text and a tint. The button binding only
 * stores its sensor. A click opens ButtonDialogFragment, whose touch events become PRESSED or
 * RELEASED writes on that sensor.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.device.ButtonDialogFragment;
import com.daldalix.ui.base.device.ButtonViewModel;
import com.daldalix.ui.screen.ModelScreen;

import java.util.Objects;

/** Display strategy for a relay with a switch sensor and a button sensor */
public class RelayPanel<VM extends ItemViewModel<Device2, ModelScreen>> extends SensorConsumerTile<VM> {
    /**
     * Written from sensor callbacks and read by getValueText(); volatile so the reader sees the latest
     * value.
     */
    private volatile String statusText;
    /**
     * Both are set only by the bindings below; the button sensor stays null until a sensor of the
     * right type is bound.
     */
    private ReactiveStateSensor<OnSensor.State> switchSensor;
    private ReactiveStateSensor<ButtonSensor.State> buttonSensor;

    RelayPanel(@NonNull VM itemViewModel) {
        super(itemViewModel);

        // Fails fast if the view model or its session is missing.
        Objects.requireNonNull(itemViewModel);
        Objects.requireNonNull(itemViewModel.getSession());
    }

    private void onButtonSensorChanged(SensorInfo sensorInfo) {
        // A sensor of another type is logged and ignored, leaving any earlier button sensor in
        // place.
        if (!(sensorInfo instanceof ReactiveStateSensor)) {
            timber.log.Timber.e("Button sensor has unexpected type: %s", sensorInfo.getClass());
            return;
        }
        
        // The cast cannot check the state type parameter.
        buttonSensor = (ReactiveStateSensor<ButtonSensor.State>) sensorInfo;
    }

    /**
     * A press sends PRESSED and a release sends RELEASED; if no button sensor has been bound yet,
     * the event is logged and dropped.
     */
    private void onButtonStateChanged(ButtonViewModel.ButtonTouchEvent event) {
        if (buttonSensor == null) {
            timber.log.Timber.w("Button event without a bound button sensor");
            return;
        }
        // The write's result goes to a LoggingCompletableObserver named after the tile.
        buttonSensor.setState(event.pressed ? ButtonSensor.State.PRESSED : ButtonSensor.State.RELEASED)
                .subscribe(new LoggingCompletableObserver(getName()));
    }

    private void bindSwitchSensor(SensorInfo sensorInfo) {
        if (!(sensorInfo instanceof ReactiveStateSensor)) {
            timber.log.Timber.e("SwitchOn sensor has unexpected type: %s", sensorInfo.getClass());
            return;
        }

        switchSensor = (ReactiveStateSensor<OnSensor.State>) sensorInfo;

        // The state subscription is stored under the key "Relay" in the panel's disposables.
        getDisposables().put("Relay",
                switchSensor.getState()
                        .subscribe(this::updateSwitchState)
        );
    }

    private void updateSwitchState(OnSensor.State state) {
        int resourceId;

        // Null, or any state other than ON or OFF, ends up as -1, which selects the unknown text
        // and the off tint.
        if (state != null) {
            switch (state) {
                case OFF:
                    resourceId = R.string.off;
                    setTintColor(getOffColor());
                    break;
                case ON:
                    resourceId = R.string.on;
                    setTintColor(getOnColor());
                    break;
                default:
                    resourceId = -1;
                    break;
            }
        } else {
            resourceId = -1;
        }
        if (resourceId == -1) {
            timber.log.Timber.w("Unexpected switch state update: %s!", state);
            resourceId = R.string.unknown;
            setTintColor(getOffColor());
        }
        // The text is resolved once per update, so getValueText() returns a cached string.
        statusText = getContext().getString(resourceId);
        notifyChange();
    }

    /** Shows a {@link ButtonDialogFragment}. */
    @Override
    protected void onUpdate() {
        ButtonDialogFragment.show(getName(), getScreen(), this::onButtonStateChanged);
    }

    @Nullable
    @Override
    public SensorInfo getPrimaryDevice() {
        // The switch sensor, not the button sensor, is the tile's primary device.
        return switchSensor;
    }

    @Override
    protected void initialize() {
        super.initialize();

        addConsumer("Relay", this::bindSwitchSensor);
        addConsumer("Button", this::onButtonSensorChanged);
    }

    @Override
    public String getValueText() {
        if (statusText == null) {
            return getContext().getString(R.string.unknown);
        }
        return statusText;
    }
}
