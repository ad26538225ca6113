/*
 * Drives the test step for a newly paired sensor and tells the pairing view, through onAlvaZoSent,
 * when the sensor is seen working. refresh takes the view's device as target and checks it by
 * reference id. For TF_BSB it looks for a connected motion sensor with a known state, and for
 * TF_TRHB_TF61 for any connected sensor with a known state. For TF_FKS it waits for live
 * temperature readings. Other devices go through DeviceHelper.startPairing, whose observer
 * forwards the first result after an initial number. Preview and name come from a separate
 * DeviceDefinition given through setDevice.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.alvazo.referenceid.TELNEVEX;

import com.daldalix.model.client.ui.ProfileRegistry;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.DrawableCache;
import com.daldalix.ui.base.DeviceViewModel;

import org.androidannotations.annotations.EBean;

import java.net.URI;

import timber.log.Timber;

@EBean
public class SensorTestViewModel<S extends PairingView> extends DeviceViewModel<S> {

    /**
     * Must be set through setDevice before getPreview or getSensorName is called.
     */
    private volatile DeviceDefinition sensorDefinition;

    public @Bindable
    @Nullable
    Drawable getPreview() {
        // Shows only the first of the definition's image files.
        return DrawableCache.getDrawable(sensorDefinition.getImageFiles()[0]);
    }

    public S getView() {
        return getSession();
    }

    void setDevice(DeviceDefinition sensorDefinition) {
        this.sensorDefinition = sensorDefinition;
    }

    public String getSensorName() {
        String iconPath = sensorDefinition.getIconPath();
        // An icon path longer than two characters is returned as the name. A null or shorter path
        // falls back to the generic test text, e.g. "ab" gives the fallback.
        if (iconPath != null && iconPath.length() > 2) {
            return iconPath;
        } else {
            return getContext().getResources().getString(R.string.pairing_body_test_new_sensor);
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        // The target is taken again from the view on every refresh, before any check reads it.
        setTarget(getView().getDevice());

        if (CollectionUtils.nonNull(getTarget().getReferenceId()).equals(TELNEVEX.TF_BSB.toString())) {
            for (URI uri : CollectionUtils.nonNull(getTarget().getConnectedUris())) {
                SensorInfo connectedDevice = getView().getSessionClient().getDeviceRegistry().getSensor(uri);

                // One connected motion sensor whose state is not UNKNOWN is enough: onAlvaZoSent
                // fires and refresh stops.
                if (connectedDevice != null && connectedDevice.getClassName().equals("MotionDetection")
                        && !CollectionUtils.nonNull(((ReactiveStateSensor) connectedDevice).getState()).equals(DetectionSensor.State.UNKNOWN)) {
                    getView().onAlvaZoSent();
                    return;
                }
            }
        }

        if (CollectionUtils.nonNull(getTarget().getReferenceId()).equals(TELNEVEX.TF_TRHB_TF61.toString())) {
            for (URI uri : CollectionUtils.nonNull(getTarget().getConnectedUris())) {
                ReactiveStateSensor connectedDevice = (ReactiveStateSensor) getView().getSessionClient().getDeviceRegistry().getSensor(uri);

                // The first connected sensor with a state other than UNKNOWN ends the check; URIs
                // the registry does not know are skipped.
                if (connectedDevice != null && !CollectionUtils.nonNull(connectedDevice.getState()).equals(OnSensor.State.UNKNOWN)) {
                    getView().onAlvaZoSent();
                    return;
                }
            }
        }

        if (CollectionUtils.nonNull(getTarget().getReferenceId()).equals(TELNEVEX.TF_FKS.toString())) {
            for (URI uri : CollectionUtils.nonNull(getTarget().getConnectedUris())) {
                SensorInfo connectedDevice = getView().getSessionClient().getDeviceRegistry().getSensor(uri);

                if (connectedDevice != null && connectedDevice.getName().equals("Temperature")) {
                    // Subscription is tied to this model's disposal; a reading other than 10.0
                    // counts as a live report, and each such reading fires onAlvaZoSent again.
                    onDisposeCascade(((ReactiveValueSensor) connectedDevice).getValue2().subscribe(d -> {
                        if (d != 10.0) {
                            getView().onAlvaZoSent();
                        }
                    }));
                }
            }

            // FKS always returns here, whether or not a temperature sensor was found, so it never
            // reaches startPairing.
            return;
        }

        // The client passed to startPairing is the room controller's profile for the view's client
        // id.
        ProfileRegistry profiles = getView().getEnvironment().getModel().getRoomController();

        DeviceHelper.startPairing(repository, getTarget(), profiles.getProfile(getView().getClientId()).getClient(), new io.reactivex.Observer<Object>() {
            private volatile boolean firstEmission = true;
            // Ensures onAlvaZoSent fires once even if several results follow.
            private boolean pairingStarted = false;

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // The disposable goes to onDisposeCascade, so pairing updates stop when this model
                // is disposed.
                onDisposeCascade(d);
            }

            @Override
            public void onNext(Object result) {
                // the first numeric emission is skipped
                if (firstEmission && result instanceof Number) {
                    firstEmission = false;

                    return;
                }

                // E.g. the emissions 3, "ok", "ok": 3 is dropped, the first "ok" fires
                // onAlvaZoSent, and the second "ok" is ignored. If the first emission is not a
                // number, it fires at once.
                if (!pairingStarted) {
                    pairingStarted = true;
                    getView().onAlvaZoSent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the view is not told.
                Timber.e(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onStartTestClick(View view) {
        // A manual start skips detection and advances the view at once.
        getView().onAlvaZoSent();
    }

}
