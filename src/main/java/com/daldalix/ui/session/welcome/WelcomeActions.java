/*
 * Click handlers for the welcome screen buttons, each forwarding to the WelcomeNavigator session:
 * pair opens a new Bluetooth screen, skip opens profiles and next opens help.
 */
package com.daldalix.ui.session.welcome;

import android.view.View;

import com.daldalix.ui.screen.bluetooth.BluetoothScreenImpl;

import org.androidannotations.annotations.EBean;

@EBean
public class WelcomeActions extends WifiStateViewModel {
    public void onSetupClick(View view) {
        // Opens setup at once, without notifyListenerStateChanged.
        getSession().openSetup();
    }

    /**
     * Each navigation except setup goes through runWhenReady before opening the next screen.
     */
    public void onPairClick(View view) {
        notifyListenerStateChanged();
        // The BluetoothScreenImpl is only created when the callback runs.
        getSession().runWhenReady(() -> getSession().showScreen(new BluetoothScreenImpl()));
    }

    public void onSkipClick(View view) {
        notifyListenerStateChanged();
        getSession().runWhenReady(getSession()::openProfiles);
    }

    public void onNextClick(View view) {
        notifyListenerStateChanged();
        getSession().runWhenReady(getSession()::openHelp);
    }

}
