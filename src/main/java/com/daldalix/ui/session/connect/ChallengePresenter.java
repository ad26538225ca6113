/*
 * Keeps one AccessPointInfo challenge and, when submit is clicked, passes it unchanged, possibly
 * null, to the session's showLoginChallenge.
 */
package com.daldalix.ui.session.connect;

import android.view.View;

import app.discovery.model.AccessPointInfo;

import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class ChallengePresenter extends BaseViewModel<ConnectView> {

    /**
     * Volatile, so a write on any thread is seen by the click handler.
     */
    private volatile AccessPointInfo challenge;

    public void onSubmitClicked(View view) {
        getSession().showLoginChallenge(challenge);
    }

    public AccessPointInfo getChallenge() {
        return challenge;
    }

    public void setChallenge(AccessPointInfo challenge) {
        this.challenge = challenge;
    }
}
