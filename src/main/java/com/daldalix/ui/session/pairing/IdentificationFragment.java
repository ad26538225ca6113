/*
 * Finds which physical device is being paired. refresh starts automatic mode: a countdown from the
 * presenter's timeout starts signal listening, while a background loop watches the device's
 * metadata and triggers an actor sensor up to six times. Metadata carrying the acknowledge key
 * triggers the actor, reports onAlvaZoSent and detaches the countdown listener. When the countdown
 * reaches zero, a single holder with at least three blinks is paired by id; otherwise the view
 * switches to manual mode, where the user triggers the sensor and can clear the list. After
 * stop(), the trigger and lookup paths return early.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import bsc.api.modules.alvazo.referenceid.TELNEVEX;

import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.resources.BR;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.RxUtils;
import com.daldalix.support.SensorNames;
import com.daldalix.support.StringHelper;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;

import io.reactivex.Observable;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@EBean(scope = EBean.Scope.Default)
public class IdentificationFragment<S extends PairingView> extends EnOceanPairingViewModel<S>
        implements View.OnClickListener {

    /**
     * Found lazily by findActorSensor, either in the background loop or on a button click; it
     * stays null until a connected sensor reports ready.
     */
    private SensorInfo actorSensor;
    private volatile DeviceDefinition device;
    private TickingCountdown timer;
    /**
     * Once set by stop it is never cleared in this class; the loop start, trigger and lookup paths
     * check it and return.
     */
    private volatile boolean stopped = false;

    private void registerActorSensor() {
        if (stopped) {
            return;
        }

        // Hands the actor to the presenter; does nothing if none has been found yet.
        if (actorSensor != null) {
            getSession().getPresenter().trigger(actorSensor);
        }
    }

    private void clearCache() {
        discoveredIds.clear();
        adapter.reset();
    }

    /**
     * Only metadata carrying the acknowledge key counts. stopTimer afterwards keeps a later zero
     * tick from switching mode or pairing again.
     */
    private synchronized void onIdentified(Map<String, String> meta) {
        if (meta.get("ALVAZO->ACKNOWLEDGE_ID") != null) {
            registerActorSensor();
            getSession().onAlvaZoSent();
            stopTimer();
        }
    }

    /**
     * Called regularly as the countdown set up in
     * {@link IdentificationFragment#startTimer()} is updated.
     *
     * @param remainingMs The time remaining on the countdown.
     */
    private void onTimerTick(long remainingMs) {
        // Only the final tick acts; earlier ticks are ignored.
        if (remainingMs == 0) {
            List<String> deviceCandidates = CollectionUtil.map(
                    CollectionUtil.filter(adapter.getHolders().entrySet(), (item) -> item != null &&
                            item.getValue().getBlinkCount() >= 3
                    ), Map.Entry::getKey
            );
            // For example, holders A with 4 blinks and B with 3 give two candidates and manual
            // mode, while A alone with 3 blinks is paired by its key.
            if (deviceCandidates.size() == 1) {
                getSession().pairWithDeviceId(deviceCandidates.get(0));
            }
            else {
                setState(PairingMode.MANUAL);
                notifyPropertyChanged(BR.stateName);
            }
        }
    }

    private void startAutomatic() {
        stopTimer();
        setState(PairingMode.AUTOMATIC);

        UiThread.runOnUiThread(() -> startTimer());

        identifyAutomatically();
    }

    /**
     * Signal listening starts with the countdown; its length is getIdentificationTimeoutSeconds(), e.g. 15
     * gives 15000 ms.
     */
    private void startTimer() {
        // Listening starts before the countdown is created.
        discoverySource.startSignalListening();

        int remaining = getSession().getPresenter().getIdentificationTimeoutSeconds() * 1000;
        timer = new TickingCountdown(remaining);

        timer.setListener((t) -> onTimerTick(t));
        timer.start();
    }

    /**
     * Calls prepare on the sensor first. Value sensors are sent their minimum for TELNEVEX.FUD14
     * devices or constant sensors, and their maximum otherwise. State sensors are set to their
     * first possible state, except sensors named "Priority".
     */
    private void triggerSensor(@NonNull SensorInfo sensor) {
        Objects.requireNonNull(sensor, "sensor may not be null!");

        if (stopped) {
            return;
        }

        sensor.prepare();
        if (sensor instanceof ReactiveValueSensor) {
            ReactiveValueSensor valueSensor = (ReactiveValueSensor) sensor;
            double value;
            if (DeviceHelper.isDevice(getSession().getDevice(), TELNEVEX.FUD14)) {
                value = CollectionUtils.passThrough(valueSensor.getMinValue());
            }
            else if (SensorNames.isConstantSensor(valueSensor)) {
                value = CollectionUtils.passThrough(valueSensor.getMinValue());
            }
            else {
                value = CollectionUtils.passThrough(valueSensor.getMaxValue());
            }
            valueSensor.sendValue(value);
        } else if (sensor instanceof ReactiveStateSensor) {
            // Sensors named "Priority" are not triggered.
            if (!sensor.getName().equals("Priority")) {
                ReactiveStateSensor stateSensor = (ReactiveStateSensor) sensor;
                stateSensor.setState((Enum) ((List) CollectionUtils.passThrough(stateSensor.getPossibleStates())).get(0));
            }
        }
    }

    /**
     * Only detaches the listener and calls nothing else on the countdown, so later ticks reach no
     * handler.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.setListener(null);
        }
    }

    /**
     * Maps the device's connected URIs to sensors through the DeviceManager and takes the first
     * one whose readiness emits true; returns null when stopped or when none match.
     */
    private SensorInfo findActorSensor() {
        if (stopped) {
            return null;
        }

        Device2 device = getSession().getDevice();
        DeviceManager storage = getSession().getSessionClient().getDeviceManager();
        SensorInfo sensor =
                RxUtils.findFirstMatch(RxUtils.mapCollection(device.getConnectedUris(), storage::getSensor),
                        (c) -> getSensorReady(c));

        if (sensor != null) {
            return sensor;
        }

        timber.log.Timber.w("No viable actor sensor!");
        return null;
    }

    /**
     * Reports whether the sensor is ready for triggering. Sensors named "Priority" never are.
     *
     * @param sensor The sensor to check.
     * @return emits true if the sensor is ready.
     */
    private Observable<Boolean> getSensorReady(SensorInfo sensor) {
        // Excluded by name, matching the skip in triggerSensor.
        if ("Priority".equals(sensor.getName())) {
            return Observable.just(Boolean.FALSE);
        }
        return sensor.isSensorActive();
    }

    public void clearSignalList(View view) {
        clearCache();

        notifyPropertyChanged(BR.deviceList);
    }

    protected void stop() {
        stopped = true;
    }

    public void onRestartAutomaticIdentificationClicked(View view) {
        clearCache();
        startAutomatic();

        notifyPropertyChanged(BR.stateName);
    }

    /**
     * Retries the lookup on each click until a sensor is found; if it still fails, an internal
     * error alert is shown instead.
     */
    public void onTriggerButtonClicked(View view) {
        if (actorSensor == null) {
            actorSensor = findActorSensor();
        }
        if (actorSensor == null) {
            timber.log.Timber.e("Can't trigger sensor on button click - no triggerable sensor!");
            getSession().getScreenContext().getDialogs().showAlert(
                    getString(
                            R.string.error_internal_error,
                            "no triggerable sensor"
                    ),
                    "no-triggerable-sensor"
            );
        }
        else {
            triggerSensor(actorSensor);
        }
    }

    public void setDevice(DeviceDefinition device) {
        this.device = device;
    }

    /**
     * Throws if the session has no device. It subscribes to metadata before the lookup and the
     * loop so that acknowledgements arriving during triggering are seen.
     */
    @Background
    protected void identifyAutomatically() {
        if (stopped) {
            return;
        }

        if (getSession().getDevice() == null) {
            throw new IllegalStateException("Automatic identification failed because the device is null!");
        }

        onDisposeCascade(getSession().getDevice().metaObservable().subscribe((m) -> onIdentified(m)));

        actorSensor = findActorSensor();

        if (stopped) {
            return;
        }
        // Each of up to six attempts first stops if isSearching returns true, then sleeps the
        // presenter's delay in seconds. It then either looks up the sensor again or triggers it,
        // so a lookup that fails before the loop delays the first trigger by one attempt.
        for (int attempt = 0; attempt < 6; ++attempt) {
            boolean complete = getSession().isSearching();
            if (complete) {
                break;
            }

            final int waitTime = getSession().getPresenter().getDelay(attempt) * 1000;
            // Interruption is swallowed, and the loop continues with the next attempt.
            try {
                Thread.sleep(waitTime);
            }
            catch (InterruptedException err) {
                // ignored
            }

            if (actorSensor == null) {
                actorSensor = findActorSensor();
            }
            else {
                triggerSensor(actorSensor);
            }
        }
    }

    /**
     * Dimmer devices get a clickable instruction hint and relay devices a clickable alternative
     * address hint. A null serial or one under three characters gives the manual request in MANUAL
     * state and the subtitle otherwise; any other serial is shown as HTML. The device field must
     * be set first.
     */
    public void bindIdentificationText(TextView container) {
        String serial = device.getSerialNumber();

        if (DeviceHelper.isDimmerDevice(getSession().getDevice())) {
            StringHelper.setClickableText(container,
                    getContext().getResources().getString(
                            R.string.pairing_body_identification_failed_61),
                    getContext().getResources().getString(
                            R.string.pairing_keyword_instruction_hint),
                    IdentificationFragment.this
            );
        }
        else if (DeviceHelper.isRelayDevice(getSession().getDevice())) {
            StringHelper.setClickableText(container,
                    getContext().getResources().getString(
                            R.string.pairing_body_identification_failed_14),
                    getContext().getResources().getString(
                            R.string.pairing_keyword_address_hint_alternative),
                    IdentificationFragment.this
            );
        }
        else if (serial == null || serial.length() < 3) {
            switch (getState()) {
                case MANUAL:
                    container.setText(
                            Html.fromHtml(
                                    getContext()
                                            .getResources()
                                            .getString(R.string.pairing_body_request_manual_identification)
                            )
                    );
                    break;
                default:
                    container.setText(
                            Html.fromHtml(
                                    device.getSubtitle()
                            )
                    );
                    break;
            }
        }
        else {
            container.setText(Html.fromHtml(serial));
        }
    }

    @Bindable
    public int getManualVisibility2() {
        // Visible only in manual mode.
        return ViewBindings.toVisibility(getState() == PairingMode.MANUAL);
    }

    // The views of fragment_identify_actor: trigger, list and instructions show in manual mode.

    @Bindable
    public int getContentVisibility() {
        return getManualVisibility();
    }

    @Bindable
    public int getClearListVisibility() {
        return getManualListVisibility();
    }

    @Bindable
    public int getAutoIdOverlayVisibility() {
        return getAutomaticVisibility();
    }

    @Override
    void setState(@NonNull PairingMode state) {
        super.setState(state);
        // Each state change notifies the four derived visibilities so that the layout switches
        // between the automatic overlay and the manual views.
        notifyProperties(BR.contentVisibility, BR.clearListVisibility, BR.autoIdOverlayVisibility, BR.manualVisibility2);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Detaching the listener keeps a late tick from pairing or switching mode after disposal.
        stopTimer();
    }

    @Override
    public void refresh() {
        super.refresh();
        startAutomatic();
    }

    @Override
    protected void onDeviceAdded(String deviceId) {
        super.onDeviceAdded(deviceId);
    }

    @Override
    public void onClick(View view) {
        String text = null;

        if (DeviceHelper.isDimmerDevice(getSession().getDevice())) {
            text = getString(R.string.pairing_alert_confirmation_telegrams_hint);
        }
        // Checked after the dimmer case, so a device matching both gets the address hint.
        if (DeviceHelper.isRelayDevice(getSession().getDevice())) {
            text = getString(R.string.pairing_alert_address_hint);
        }

        getSession().getScreenContext().getDialogs().showDialogWithCloseButton(
                text, R.string.btn_okay, "hint", () -> {});
    }
}
