/*
 * Shows a detection sensor's state on a tile and lets a click toggle it. The constructor registers
 * one handler per state that calls setDetected, then resolves the sensor. Binding the sensor
 * builds a ToggleTrigger between the detected and undetected states. setDetected stores the flag,
 * picks a tint and notifies the view, and getValueText reads the same flag to choose a text
 * resource.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.alvazo.referenceid.TELNEVEX;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.ToggleTrigger;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.Completable;

/**
 * Display strategy for devices reporting detection events
 */
public class DetectionPanel<VM extends ItemViewModel<Device2, ModelScreen>, E extends Enum<E>> extends ActorTileBase<VM, E> {
    /**
     * The two enum states that the handlers and the ToggleTrigger switch between, and the string
     * resources shown for each.
     */
    private final E detectedState, undetectedState;
    private final int detectedText, undetectedText;
    /**
     * Null means no state has been reported yet, so it is a Boolean rather than a boolean to keep
     * that case apart from false.
     */
    private volatile Boolean detected;
    private volatile boolean updateEnabled = true;
    /**
     * Null until bindSensor runs, so a click before a sensor is bound does nothing.
     */
    private ToggleTrigger<E> detectionUpdater;

    private DetectionPanel(
            String sensorName,
            E detectedState,
            E undetectedState,
            int detectedText,
            int undetectedText,
            @NonNull VM itemViewModel
    ) {
        super(itemViewModel, sensorName);
        this.detectedState = detectedState;
        this.undetectedState = undetectedState;
        this.detectedText = detectedText;
        this.undetectedText = undetectedText;

        detected = null; // unknown

        addStateHandler(detectedState, () -> setDetected(true));
        addStateHandler(undetectedState, () -> setDetected(false));

        resolveSensor();
        completeSetup();
    }

    /**
     * Builds the panel for the sensor named "Detection1" with the DetectionSensor states and their
     * text resources.
     */
    static <VM extends ItemViewModel<Device2, ModelScreen>> DeviceDisplayStrategy<VM> forTempDetection(@NonNull ItemViewModel itemViewModel) {
        return new DetectionPanel<>(
                "Detection1",
                DetectionSensor.State.DETECTED,
                DetectionSensor.State.UNDETECTED,
                R.string.detection_detected,
                R.string.detection_undetected,
                itemViewModel
        );
    }

    private void setDetected(boolean b) {
        detected = b;
        Device2 device = getCurrentDevice();
        if (device != null) {
            // Only the listed models get dark red for detected and the active colour for
            // undetected. Other models keep their current tint, and without a device the tint is
            // active or inactive.
            if (matchesModel(CollectionUtils.unwrap(device.getReferenceId()), TELNEVEX.TF_RWB, TELNEVEX.TF_HMB)) {
                if (b) {
                    setTintColor(getColor(R.color.dark_red));
                } else {
                    setTintColor(getColor(R.color.active));
                }
            }
        } else {
            setTintColor(getColor(b ? R.color.active : R.color.inactive));
        }

        notifyChange();
    }

    @Override
    protected void onReferenceIdChanged(String value) {
        super.onReferenceIdChanged(value);
        // The inactive tint is applied only while no state has arrived, so it does not override a
        // tint that setDetected already chose.
        if (detected == null) {
            setTintColor(getColor(R.color.inactive));
        }
    }

    @Override
    protected void onSensorClick() {
        if (detectionUpdater != null) {
            // A null task means no toggle was started, so the tile is not marked active.
            Completable task = detectionUpdater.toggleOn();
            if (task != null) {
                // The tile stays active until the task completes or fails, and both paths clear
                // it.
                applyState(getSensor(), true);
                task.subscribe(
                        () -> applyState(getSensor(), false),
                        throwable -> {
                            applyState(getSensor(), false);
                            timber.log.Timber.e(throwable);
                        }
                );
            }
        }
    }

    @Override
    synchronized void bindSensor(SensorInfo sensor) {
        super.bindSensor(sensor);
        // Rebuilt on each binding so it targets the current state sensor, keeping the
        // updateEnabled setting.
        detectionUpdater = new ToggleTrigger<>(getStateSensor(), detectedState, undetectedState);
        detectionUpdater.setEnabled(updateEnabled);
    }

    @Override
    public String getValueText() {
        int resourceId = R.string.unknown;
        if (detected != null) {
            resourceId = detected ? detectedText : undetectedText;
        }
        return getContext().getString(resourceId);
    }
}
