/*
 * Lists what the onboarding view models and fragments ask of their host screen: the active access
 * point and the countdown timer, moves between the onboarding steps, opening a URI and access to
 * the session gateway.
 */
package com.daldalix.ui.session.onboarding;

import app.discovery.model.AccessPointInfo;

import com.daldalix.model.device.Gateway;
import com.daldalix.ui.screen.BaseScreen;

import java.net.URI;

public interface OnboardingCallbacks extends BaseScreen {

    AccessPointInfo getActiveAccessPoint();

    TickCountDownTimer getCountdown();

    void skipOnboarding();
    void setActiveAccessPoint(AccessPointInfo info);
    void openUri(URI uri);

    void openClientSession();
    void showVideo();
    void showCountdown();

    void showAccessPointForm();

    Gateway getSession();
}
