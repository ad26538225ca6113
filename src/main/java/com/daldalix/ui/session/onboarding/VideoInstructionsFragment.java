/*
 * View model for the video instructions screen: it supplies a description naming the gateway and
 * the product video URI. Both the watch button and the end of playback move the session on to the
 * countdown screen. Back is handed to a NavigationListener, which must be set through setListener
 * before the back button is used.
 */
package com.daldalix.ui.session.onboarding;

import com.daldalix.resources.R;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Default)
public class VideoInstructionsFragment extends BaseViewModel<OnboardingCallbacks> {
    @RootContext
    Context rootContext;
    private NavigationListener listener;

    @Bindable
    public String getDescription() {
        // The gateway name is inserted into the description string through rootContext.
        return rootContext.getString(R.string.onboarding_body_access_point_video_description, getSession().getSession().getName());
    }

    public void onWatchClicked(View view) {
        getSession().showCountdown();
    }

    public void onBackClicked(View view) {
        listener.onAction();
    }

    void onVideoCompleted(MediaPlayer mediaPlayer) {
        getSession().showCountdown();
    }

    void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    Uri getVideoUri() {
        return getSession().getSession().getProductVideoUri();
    }

    interface NavigationListener {
        void onAction();
    }
}
