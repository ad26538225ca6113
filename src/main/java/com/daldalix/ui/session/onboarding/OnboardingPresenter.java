/*
 * Drives the onboarding flow for one gateway, acting as its own OnboardingCallbacks so the
 * screens' view models call back into it to swap fragments: access point setup, video, countdown,
 * access point form and success. Showing the initial fragment also starts access point discovery
 * with a device-config filter and starts a five-minute countdown that screens read through
 * getCountdown. The chosen access point is kept in a volatile field between screens. The flow
 * leaves either to a client session for the current URI or to bundle pairing for the gateway.
 */
package com.daldalix.ui.session.onboarding;

import androidx.annotation.Nullable;

import com.daldalix.model.DeviceConfigs;
import com.daldalix.model.client.api.ClientConnectionManager;
import com.daldalix.model.device.Gateway;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.daldalix.ui.session.pairing.BundlePairingSession;

import app.discovery.model.AccessPointInfo;

import io.reactivex.functions.Predicate;

import java.net.URI;

public class OnboardingPresenter extends SessionScreenBase<OnboardingCallbacks> implements OnboardingCallbacks {
    /**
     * 300000 ms is 5 minutes, the length of the countdown started with the first screen.
     */
    private static final long COUNTDOWN_DURATION_MS = 300000L;
    /**
     * Accepts an access point only when it matches the configuration returned by
     * DeviceConfigs.configForDevice() at the time the predicate runs.
     */
    private final static Predicate<AccessPointInfo> accessPointFilter = (info) -> DeviceConfigs.configForDevice().matches(info);

    private final Gateway session;
    private volatile AccessPointInfo lanState;
    /**
     * Null until showInitialFragment runs, which is why getCountdown is marked nullable.
     */
    private volatile TickCountDownTimer timer;

    @Override
    public void openClientSession() {
        clear();
        getNavigator().navigateTo(new ClientSessionPresenter(getCurrentUri()));
    }

    @Override
    @Nullable
    public TickCountDownTimer getCountdown() {
        return timer;
    }

    @Override
    protected String showInitialFragment() {
        ClientConnectionManager connections = this.getAppModel().getCatalogueInfo();

        connections.addListener(accessPointFilter);
        connections.start();

        // A new timer is made each time the initial fragment is shown; the field keeps only the
        // latest one.
        timer = new TickCountDownTimer(COUNTDOWN_DURATION_MS);
        timer.start();

        return showFragment(SetupAccessPointFragment_.builder().build());
    }

    @Override
    public void showVideo() {
        showFragment( VideoFragment_.builder().build());
    }

    @Override
    public void skipOnboarding() {
        // Disposes this presenter before leaving so the pairing session starts without onboarding
        // state; its screens stay below the pairing (popping them showed the welcome screen, which
        // with a profile closes the app).
        dispose();
        getNavigator().navigateTo(new BundlePairingSession(getCurrentUri(), session));
    }

    @Override
    public void showCountdown() {
        showFragment(CountdownTimerFragment_.builder().build());
    }

    @Override
    public void openUri(URI uri) {
        // The URI is stored first, so it is already set when the success fragment is shown.
        setServerUri(uri);
        showFragment(FlowSuccessFragment_.builder().build());
    }

    @Override
    public void setActiveAccessPoint(AccessPointInfo lanState) {
        // Only stores the value; getActiveAccessPoint hands it back to later screens, null until a
        // screen sets it.
        this.lanState = lanState;
    }

    @Override
    public void showAccessPointForm() {
        showFragment(DefineAccessPointFragment_.builder().build());
    }

    @Override
    @Nullable
    public Gateway getSession() {
        return session;
    }

    public OnboardingPresenter(Gateway session) {
        // The base gets null; the gateway is kept in session and handed to getSession callers and
        // to bundle pairing in skipOnboarding.
        super(null);
        this.session = session;
        lanState = null;
    }

    @Override
    public AccessPointInfo getActiveAccessPoint() {
        return lanState;
    }
}
