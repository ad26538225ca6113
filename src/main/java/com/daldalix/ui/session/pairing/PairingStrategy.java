/*
 * Chooses and carries out the per-device steps of a pairing session. forDevice maps the host's
 * device definition to a strategy subclass. The session then calls hooks on it such as
 * showIdentifySensor, onDeviceIdentified, sendAlvaZo and the timeout getters. The base class is
 * the fallback, with disabled, mostly no-op defaults: identification shows IdentifySensorFragment,
 * a finished identification creates the device, and sendAlvaZo throws. Subclasses reach the
 * session through getHost and override only the steps that differ.
 */
package com.daldalix.ui.session.pairing;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import bsc.api.modules.alvazo.referenceid.TELNEVEX;
import bsc.api.modules.alvazo.referenceid.OVENTROP;

import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.ViewUtils;

import java.util.Collection;
import java.util.Objects;

class PairingStrategy {

    /**
     * Reference-id strings built from the listed constants through DeviceHelper.referenceIds;
     * lookups compare a device's id against these strings.
     */
    private static final Collection<String> oventropReferenceIds = DeviceHelper.referenceIds(OVENTROP.R_TRONIC_TF_EEP_11,
            OVENTROP.R_TRONIC_TF_EEP_11_RPS,
            OVENTROP.R_TRONIC_TF_EEP_12,
            OVENTROP.R_TRONIC_TF_EEP_23,
            OVENTROP.R_TRONIC_TF_EEP_22);

    private static final Collection<String> fsr14ReferenceIds = DeviceHelper.referenceIds(TELNEVEX.FHK14, TELNEVEX.FSR14, TELNEVEX.FSB14, TELNEVEX.FUD14, TELNEVEX.F4HK14, TELNEVEX.FSR14_2X, TELNEVEX.FSR14_4X);
    private static final Collection<String> fsr61ReferenceIds = DeviceHelper.referenceIds(TELNEVEX.FMS61NP_230V, TELNEVEX.FUD61NPN_230V, TELNEVEX.FSB61NP_230V, TELNEVEX.FSR61, TELNEVEX.FSR61_230V_V2_1, TELNEVEX.FSR61NP, TELNEVEX.FSR61NP_230V, TELNEVEX.FMZ61_230V, TELNEVEX.FSR61_8_24V_UC);

    private final @NonNull AbstractPairingSession host;

    PairingStrategy(@NonNull AbstractPairingSession host) {
        this.host = Objects.requireNonNull(host);
    }

    /**
     * Checks run in order and the first match wins. The exact FKS id comes first, then the exact
     * FMZ61 id ahead of the FSR61 set that also lists it, then the FSR14 set and the FSR61 set.
     * Actors come last, split on whether the host already holds a discovered device. A null host,
     * definition or reference id throws NullPointerException.
     */
    public static PairingStrategy forDevice(@NonNull AbstractPairingSession host) {
        DeviceDefinition device = Objects.requireNonNull(Objects.requireNonNull(host).getDeviceDefinition());
        String referenceId = Objects.requireNonNull(device.getReferenceId());

        if (TELNEVEX.TF_FKS.getReferenceId().equals(referenceId)) {
            return new FksPairingStrategy(host);
        } else if (TELNEVEX.FMZ61_230V.getReferenceId().equals(referenceId)) {
            return new ButtonReleaseTrigger(host);
        } else if (fsr14ReferenceIds.contains(referenceId)) {
            return new AnimatedIconHolder(host);
        } else if (fsr61ReferenceIds.contains(referenceId)) {
            return new AutoAlvaZoPresenter(host);
        } else if (device.getType() == DeviceDefinition.DeviceKind.ACTOR) {
            if (host.getDiscoveredDevice() == null) {
                return new ActorPairingStrategy(host);
            } else {
                return new AlvaZoPresenter(host);
            }
        } else if (fsr61ReferenceIds.contains(referenceId)) {
            return new AutoAlvaZoPresenter(host);
        }

        // Fallback for sensors: disabled, no teach-in, and sendAlvaZo throws.
        return new PairingStrategy(host);
    }

    public static boolean isOventropDevice(@NonNull DeviceDefinition device) {
        return isOventropReferenceId(device.getReferenceId());
    }

    public static boolean isOventropReferenceId(@Nullable String referenceId) {
        return oventropReferenceIds.contains(referenceId);
    }

    Device2 getDevice() {
        return host.getDevice();
    }

    String getFirmwareName() {
        return getHost().getIdentifiedFirmware();
    }

    Drawable getPreview() {
        // Builds an animated drawable from the definition's image files; getIcon delegates here,
        // so icon and preview come from the same files.
        return ViewUtils.createAnimation(getHost().getDeviceDefinition().getImageFiles(), getHost().getEnvironment().getContext());
    }

    Drawable getIcon() {
        return getPreview();
    }

    AbstractPairingSession getHost() {
        return host;
    }

    boolean isEnabled() {
        return false;
    }

    boolean isAlvaZoAvailable() {
        return false;
    }

    void reset() {
    }

    void showIdentifyActor() {
        host.showStep(IdentifyActorFragment_.builder().build());
    }

    void showIdentifySensor() {
        host.showStep(IdentifySensorFragment_.builder().build());
    }

    void setIcon(@NonNull ImageView imageView) {
        // Picasso loads from the definition's folder. A null imageView throws NullPointerException
        // when the into argument is evaluated.
        Picasso.with(getHost().getEnvironment().getContext())
                .load(getHost().getDeviceDefinition().getFolder())
                .into(Objects.requireNonNull(imageView));
    }

    /** Only the strategy with an animated icon animates it. */
    void startAnimation() {
    }

    void showTestNewSensor() {
        host.showStep(TestNewSensorFragment_.builder().build());
    }

    void trigger(@NonNull SensorInfo sensor) {
    }

    void onDeviceIdentified() {
        host.createDevice();
    }

    void sendAlvaZo() {
        // Strategies that teach in override this; the fallback strategy aborts with a
        // RuntimeException.
        throw new RuntimeException("Send teach-in not applicable for non-actor devices!");
    }

    int getDelay(int progress) {
        // The delay is 1 for every progress value; the argument is not used here.
        return 1;
    }

    /** Seconds that the sensor pairing countdown runs. */
    int getPairingTimeoutSeconds() {
        // Follows the identification timeout. ActorPairingStrategy raises that from 5 to 10, and
        // so it raises this one too.
        return getIdentificationTimeoutSeconds();
    }

    int getIdentificationTimeoutSeconds() {

        return 5;
    }

    boolean isSupportedReference(String referenceId) {
        // The base strategy claims no reference id.
        return false;
    }
}
