/*
 * Welcome screen view model that exposes a logo and text from the device resources and forwards
 * button clicks to the WelcomeNavigator session. Log in and register go through runWhenReady so
 * they can wait for EULA acceptance; create account and skip open their screens directly.
 */
package com.daldalix.ui.session.welcome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.daldalix.BaseApp;
import com.daldalix.DeviceResources;
import com.daldalix.model.AppModel;
import com.daldalix.ui.screen.bluetooth.BluetoothScreenImpl;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

@EBean(scope = EBean.Scope.Default)
public class WelcomeScreenViewModel extends WifiStateViewModel {
    private DeviceResources appConfig;

    @Bean
    AppModel sessionModel;

    public Drawable getLogoDrawable() {
        return appConfig.getIcon();
    }

    public String getTitle() {
        return appConfig.getBody();
    }

    public String getSubtitle() {
        return appConfig.getTitle();
    }

    /**
     * Runs after injection. The three getters above need it first; getTitle returns the body text
     * and getSubtitle the title.
     */
    @AfterInject
    void initAppConfig() {
        appConfig = BaseApp.getInstance().getDeviceResources();
    }

    public void onCreateAccountClick(View view) {
        notifyListenerStateChanged();
        getSession().showScreen(new BluetoothScreenImpl());
    }

    public void onLoginClick(View view) {
        notifyListenerStateChanged();
        // The method reference captures the session now, and openProfiles runs only when
        // runWhenReady calls it.
        getSession().runWhenReady(getSession()::openProfiles);
    }

    public void onSkipClick(View view) {
        getSession().openSetup();
    }

    public void onRegisterClick(View view) {
        notifyListenerStateChanged();
        getSession().runWhenReady(getSession()::openHelp);
    }

    @UiThread
    void showError(Exception e, Context ctx) {
        // Shows the exception message in a short snackbar; the annotation runs this on the UI
        // thread.
        getSession().showSnackbar(e.getMessage(), Snackbar.LENGTH_SHORT).show();
    }
}
