/*
 * View model for the LAN reminder screen: bindable getters supply an animated gateway icon and the
 * body text for data binding, and the next button hands control to the session callbacks, which
 * show the video screen.
 */
package com.daldalix.ui.session.onboarding;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.support.ViewUtils;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;

@EBean
public class LanReminderFragment extends BaseViewModel<OnboardingCallbacks> {
    @Bindable
    public Drawable getDeviceIcon() {
        // Reads the gateway shots through getSession().getSession(), so a session must be attached
        // before binding asks for the icon.
        return ViewUtils.createAnimationWithLastDelay(getSession().getSession().getGatewayShots(), true, getContext());
    }

    @Bindable
    public String getBodyText() {
        return context.getString(R.string.bundle_body_reminder_lan_connection);
    }

    /**
     * Empty hook run after injection; the context-bound subclass also calls it each time its
     * Context is set.
     */
    @AfterInject
    public void onInit() {
    }

    public void onNextClicked(View view) {
        getSession().showVideo();
    }
}
