/*
 * Drives the teach-in step of pairing. Clicks send either the device's own signal or its named
 * signal offers, and each send sets flags and notifies the bound getters that the layout reads.
 * When a send completes, the view model binds to the primary sensor of the display strategy and
 * reports to the session once that sensor delivers a value. If there is no device id, it can
 * instead complete pairing directly. Clicking a hint keyword in the body text opens a dialog, and
 * refresh resets the sequence for a new run.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.offer.SendAlvaZoSignalOffer;

import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.resources.BR;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.StringHelper;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.DeviceViewModel;
import com.daldalix.ui.base.display.DeviceDisplayStrategy;

import io.reactivex.Completable;

import org.androidannotations.annotations.EBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Sends the teach-in signals of the device and waits for the bound sensor to report a value.
 */
@EBean
public class AlvaZoPairingFragment<S extends PairingView> extends DeviceViewModel<S>
        implements View.OnClickListener {

    /**
     * Accumulates the possible states emitted by a bound state sensor.
     */
    private final Set<Object> receivedValues = new HashSet<>();

    /**
     * Set by the first accepted value after bindSensor, so onAlvaZoSent is reported at most once
     * per binding.
     */
    private volatile boolean valueReceived;
    /**
     * False while bindSensor subscribes, so onSensorValue ignores any value emitted during
     * subscription; set true only after a value or state sensor was subscribed.
     */
    private volatile boolean sensorReady;

    /**
     * Supplies the subtitle read by getBodyText, so setDevice must be called before the body text
     * is bound.
     */
    private volatile DeviceDefinition device;

    /**
     * Keyword made clickable by the last getBodyText call; it stays null, and clicks show nothing,
     * until a subtitle containing one of the two keywords has been bound.
     */
    private String hintTarget;

    private static StringHelper linkTextUtils = new StringHelper();

    /**
     * Set by every sendSignal and cleared only by refresh; canSend reports its inverse.
     */
    private boolean pairingSent;

    /**
     * Set once the pairing signal was sent successfully.
     */
    private boolean pairingConfirmed;

    /**
     * Index into getOfferNames of the last offer nextOffer stepped to; refresh resets it to 0, so
     * the first advancing click sends index 1, never index 0.
     */
    private int offerIndex;

    /**
     * While set, the loading view is shown and the content is hidden.
     */
    private boolean loading;

    /**
     * Shows the loading view for one second, then hides it whether or not the send has finished.
     */
    private void flashLoading() {
        setLoading(true);
        UiThread.runDelayed(1000L, () -> setLoading(false));
    }

    /**
     * With teach-in enabled, or once the current signal was sent, this advances to the next offer;
     * once offerIndex reaches the number of names the session is told pairing is complete. E.g.
     * with names [a, b] the first click sends b (index 1), the second reaches 2 and completes.
     */
    private void sendNextOffer() {
        flashLoading();
        // Either condition lets the sequence advance, and nextOffer sends nothing once offerIndex
        // has passed the last name.
        if (getSession().getPresenter().isEnabled() || pairingConfirmed) {
            nextOffer();
            // Uses the size after the increment: with the single name "default" the index goes
            // from 0 to 1, nothing is sent and pairing completes at once.
            if (offerIndex >= getOfferNames().size()) {
                getSession().onPairingComplete();
            }
        }
        else {
            // Reached with teach-in disabled until the current signal was sent: sends it without
            // advancing.
            sendCurrent();
        }
    }

    private String addressHint() {
        return getString(R.string.pairing_keyword_address_hint);
    }

    private String driveTimeHint() {
        return getString(R.string.pairing_keyword_drive_time_hint);
    }

    /**
     * Uses the names of the last SendAlvaZoSignalOffer among the device's command offers; without
     * one the list is the single entry "default", so one click reaches the end.
     */
    private List<String> getOfferNames() {
        // This local is the session's Device2 and shadows the DeviceDefinition field.
        Device2 device = getSession().getDevice();

        List<String> names = Collections.singletonList("default");
        for (AOffer offer : CollectionUtils.passThrough(device.getCommandOffers())) {
            if (offer instanceof SendAlvaZoSignalOffer) {
                names = ((SendAlvaZoSignalOffer) offer).getNames();
            }
        }

        return names;
    }

    private boolean isAlvaZoAvailable() {
        return getSession().getPresenter().isEnabled();
    }

    /**
     * Runs when the send task completes. It marks the send as confirmed, so isPairingDone turns
     * true and the next sendNextOffer advances. With a device id it then waits for a sensor value;
     * otherwise it completes pairing only when teach-in is disabled.
     */
    private void onSignalSent() {
        pairingConfirmed = true;
        notifyPropertyChanged(BR.senderVisibility);
        notifyPropertyChanged(BR.pairingDone);

        if (getSession().getDeviceId() != null) {
            bindSensor(getDisplayStrategy());
        } else if (!getSession().getPresenter().isEnabled()) {
            getSession().onPairingComplete();
        }
    }

    /**
     * The flags stay as sendSignal left them, so canSend remains false until refresh.
     */
    private void onSendFailed(Throwable throwable) {
        Timber.e(throwable, "Sending pairing signal failed!");
        getSession().getScreenContext().getDialogs().showAlert(
                getString(R.string.
                        pairing_error_sending_failed_try_again),
                "send-pairing-failed-alert");
    }

    /**
     * Reports at most once per binding, and nothing before sensorReady is set.
     */
    private synchronized void onSensorValue(Object value) {
        if (!sensorReady || valueReceived) {
            return;
        }
        // Any non-null value is accepted; a null emission is ignored, and the binding keeps
        // waiting.
        if ((value instanceof Double) || (value != null)) {
            valueReceived = true;
            getSession().onAlvaZoSent();
        }
    }

    /**
     * Sends the device's own signal rather than a named offer and leaves offerIndex unchanged.
     */
    private void sendCurrent() {
        sendSignal(getSession().getDevice().createSignal());
    }

    private void nextOffer() {
        offerIndex++;
        if (offerIndex < getOfferNames().size()) {
            sendOffer(offerIndex);
        }
    }

    private void sendOffer(int offerIndex) {
        String name = getOfferNames().get(offerIndex);
        sendSignal(getSession().getDevice().createOffer(name));
    }

    /**
     * Both visibilities derive from loading, so each change must notify both.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loadingVisibility);
        notifyPropertyChanged(BR.contentVisibility);
    }

    /**
     * Compares against the localized keyword strings; a hint matching neither string opens no
     * dialog.
     */
    private void showHint(String hint) {
        String text = null;
        if (hint.equals(driveTimeHint())) {
            text = getString(R.string.pairing_alert_drive_time_hint);
        }
        else if (hint.equals(addressHint())) {
            text = getString(R.string.pairing_alert_address_hint);
        }

        if (text != null) {
            getSession().getScreenContext().getDialogs()
                    .showDialogWithCloseButton(text, R.string.btn_okay, "hint", () -> {});
        }
    }

    /**
     * State is updated and every dependent property notified before the task is subscribed, so the
     * UI shows the sent state even if the send later fails.
     */
    private void sendSignal(Completable task) {
        pairingSent = true;
        getSession().getPresenter().startAnimation();
        notifyPropertyChanged(BR.senderVisibility);
        notifyPropertyChanged(BR.pairingDone);
        notifyPropertyChanged(BR.icon);
        notifyPropertyChanged(BR.canSend);
        onDisposeCascade(task.subscribe(() -> onSignalSent(), e -> onSendFailed(e)));
    }

    /**
     * Resets both flags first so that a new binding can report again.
     */
    private void bindSensor(DeviceDisplayStrategy strategy) {
        SensorInfo sensor = strategy.getPrimaryDevice();

        sensorReady = false;
        valueReceived = false;

        // A null sensor is only logged here; it matches neither instanceof branch and ends in the
        // final else, which returns with sensorReady still false.
        if (sensor == null) {
            Timber.w("Unexpected primary Sensor");
        }

        boolean isValueSensor = sensor instanceof ReactiveValueSensor;
        if (sensor instanceof ReactiveValueSensor) {
            ReactiveValueSensor valueSensor = (ReactiveValueSensor) sensor;
            onDisposeCascade(valueSensor.observeValue().subscribe((v) -> onSensorValue(v)));
        }
        else if (sensor instanceof ReactiveStateSensor) {
            ReactiveStateSensor stateSensor = (ReactiveStateSensor) sensor;
            // Two subscriptions: possible states go into receivedValues and the current state goes
            // to onSensorValue.
            onDisposeCascade(
                    stateSensor.getPossibleStates()
                            .subscribe(states -> {
                                for (Object state : (List) states) {}
                                receivedValues.addAll((List) states);
                            }),
                    stateSensor.getState().subscribe((state) -> onSensorValue(state))
            );
        }
        else {
            Timber.w("Unexpected sensor: %s", sensor);
            return;
        }

        sensorReady = true;
        // Only state sensors get a strategy refresh once they are ready; value sensors return
        // without one.
        if (isValueSensor) {
            return;
        } else {
            strategy.refresh();
        }
    }

    @Bindable
    public int getLoadingVisibility() {
        return ViewBindings.toVisibility(loading);
    }

    @Bindable
    public int getContentVisibility() {
        // INVISIBLE rather than GONE, so the content keeps its layout space while loading.
        return loading ? View.INVISIBLE : View.VISIBLE;
    }

    @Bindable
    public CharSequence getBodyText() {
        // An empty subtitle yields the default instructions. A subtitle longer than two characters
        // that contains the drive-time keyword, checked first, or the address keyword becomes
        // clickable text with this as listener, which also sets hintTarget. Any other subtitle is
        // parsed as HTML.
        String htmlSpec = device.getSubtitle();
        if (TextUtils.isEmpty(htmlSpec)) {
            return Html.fromHtml(getContext()
                    .getString(R.string.
                            pairing_body_actor_default_instructions));
        }
        else if (htmlSpec.length() > 2){
            if (htmlSpec.contains(driveTimeHint())) {
                hintTarget = driveTimeHint();
                return StringHelper.createClickableText(htmlSpec, hintTarget, this);
            } else if (htmlSpec.contains(addressHint())) {
                hintTarget = addressHint();
                return StringHelper.createClickableText(htmlSpec, hintTarget, this);
            }
        }

        return Html.fromHtml(htmlSpec);
    }

    @Bindable
    public int getSenderVisibility() {
        return ViewBindings.toVisibility(isAlvaZoAvailable());
    }

    @Bindable
    public Drawable getIcon() {
        return getSession().getPresenter().getIcon();
    }

    @Bindable
    public boolean isPairingDone() {
        // True when teach-in is disabled or after a confirmed send.
        return !isAlvaZoAvailable() || pairingConfirmed;
    }

    @Bindable
    public boolean canSend() {
        return !pairingSent;
    }

    /**
     * Advances through the offers; onSendClicked sends the current signal instead.
     */
    public void onNextClicked(View view) {
        sendNextOffer();
    }

    public void onSendClicked(View view) {
        sendCurrent();
    }

    void setDevice(DeviceDefinition device) {
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        // Reads hintTarget once so the null check and the call see the same value.
        String target = hintTarget;
        if (target != null) {
            showHint(target);
        }
    }

    /**
     * Restarts the sequence: offerIndex and all send flags are cleared. loading is cleared without
     * notifying its visibilities, and only canSend is notified.
     */
    @Override
    public void refresh() {
        super.refresh();
        offerIndex = 0;
        pairingSent = false;
        pairingConfirmed = false;
        loading = false;

        setTarget(getSession().getDevice());

        notifyPropertyChanged(BR.canSend);
    }
}
