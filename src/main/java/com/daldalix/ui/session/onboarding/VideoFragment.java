/*
 * Plays an onboarding video with a tap-to-pause icon and a progress bar. The video URI is set once
 * the views are bound. When the player is prepared it seeks back to the saved position, loops, and
 * either plays or stays paused, depending on whether the user paused before. A CountDownTimer
 * refreshes the bar every 500 ms for the rest of the current play; pausing and tearing down the
 * view cancel it. A global layout listener copies the video view's measured height onto its
 * container's layout params, and the view model's listener toggles playback.
 */
package com.daldalix.ui.session.onboarding;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment
public class VideoFragment extends FullScreenFragment<OnboardingCallbacks> {

    /**
     * Fade length for showing the play icon; the pause icon fades out over twice this length.
     */
    private static final int PLAY_ICON_FADE_MS = 150;

    /**
     * PLAY fades the play icon in and PAUSE fades the pause icon out. Each state holds one
     * AlphaAnimation, reused on every apply, which keeps its end alpha through setFillAfter.
     */
    private enum PlayPauseState {
        PLAY(0.0f, 1.0f, PLAY_ICON_FADE_MS, R.drawable.video_play, true),
        PAUSE(1.0f, 0.0f, 2 * PLAY_ICON_FADE_MS, R.drawable.video_pause, false);

        final AlphaAnimation fadeAnimation;
        final int iconRes;
        final boolean iconVisible;

        PlayPauseState(float fadeFrom, float fadeTo, int duration, int iconRes, boolean iconVisible) {
            this.fadeAnimation = new AlphaAnimation(fadeFrom, fadeTo);
            this.fadeAnimation.setDuration(duration);
            this.fadeAnimation.setFillAfter(true);
            this.iconRes = iconRes;
            this.iconVisible = iconVisible;
        }

        void apply(ImageView playPauseButton) {
            playPauseButton.setImageResource(iconRes);
            playPauseButton.startAnimation(fadeAnimation);
        }

        boolean isIconVisible() {
            return iconVisible;
        }
    }

    @ViewById(resName = "fl_videoBox")
    ViewGroup videoBox;

    @ViewById(resName = "vv_productVideo")
    protected VideoView videoView;

    @ViewById(resName = "ib_playPause")
    protected ImageView playPauseButton;

    @ViewById(resName = "pb_videoProgress")
    protected ProgressBar progressBar;

    /**
     * Kept across recreation through the instance-state annotation; reset to 0 when playback
     * completes.
     */
    @InstanceState
    protected int lastPosition = 0;

    @Bean
    VideoInstructionsFragment viewModel;

    /**
     * Set to -1 in onCreate, so the first measured height always differs from it and is applied,
     * even when that height is 0.
     */
    private int displayHeight;
    private boolean playing;
    /**
     * Until this is set, icon changes are skipped and onResume does not start playback.
     */
    private boolean prepared;
    /**
     * True after the PLAY state has faded the icon in; playVideo runs the PAUSE fade only then.
     */
    private boolean pauseIconShown;
    /**
     * Set when the user pauses through the toggle. If the player is prepared again after that, it
     * stays paused at the saved position instead of playing.
     */
    private boolean resumeWhenReady;
    private CountDownTimer progressTimer;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = VideoFragment.this::updateDisplayLayout;

    private void applyIconState(PlayPauseState state) {
        if(!prepared) {
            return;
        }
        state.apply(playPauseButton);
        pauseIconShown = state.isIconVisible();
    }

    private void startProgressTimer() {
        // The timer runs only for the remaining playback time. For example, at 4000 ms into a
        // 10000 ms video it runs 6000 ms, ticking every 500 ms. A running timer is replaced, not
        // left to restart itself beside the new one.
        stopProgressTimer();
        int remaining = videoView.getDuration() - videoView.getCurrentPosition();
        progressTimer = new CountDownTimer(remaining, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateProgress();
            }
            @Override
            public void onFinish() {
                // Before prepare the duration is unknown (-1): a timer of no time would restart
                // itself at once, without end.
                if(playing && remaining > 0) {
                    // Restarts this timer with its first length, so the bar keeps updating while
                    // the looping video plays on.
                    start();
                }
            }
        };
        progressTimer.start();
    }

    private void stopProgressTimer() {
        if(progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Called through the view model's listener. It asks the player, not the playing flag, whether
     * video is running.
     */
    private void togglePlayback() {
        if(videoView.isPlaying()) {
            pauseWithIcon();
            resumeWhenReady = true;
        } else {
            playVideo();
            resumeWhenReady = false;
        }
    }

    /**
     * Clears the saved position so that a later prepare does not seek into the finished play.
     */
    private void onPlaybackCompleted(MediaPlayer mp) {
        lastPosition = 0;
    }

    private void onVideoPrepared(MediaPlayer mp) {
        Timber.i("Video OnPREPARED %s", lastPosition);
        prepared = true;

        // Seeks only when the saved position differs from the player's and lies inside the video.
        // For example, 4000 in a 10000 ms video is sought; a saved 12000 leaves the player where
        // it is.
        if(lastPosition != mp.getCurrentPosition() && lastPosition < mp.getDuration()) {
            mp.seekTo(lastPosition);
        }

        mp.setLooping(true);

        // After a user pause the player is paused again. The play icon fades in after 300 ms
        // (twice the fade length), and the bar is set once for the saved position.
        if(resumeWhenReady) {
            videoView.pause();
            playing = false;
            if(getView() != null) {
                getView().postDelayed(() -> applyIconState(PlayPauseState.PLAY), PLAY_ICON_FADE_MS*2);
            }
            updateProgress();
        }
        else {
            playVideo();
            // startProgressTimer stops any running timer first. So after playVideo, which returns
            // early when already playing, exactly one timer is left running.
            startProgressTimer();
        }
    }

    private void pauseWithIcon() {
        pauseVideo(true);
    }

    /**
     * Does nothing unless the player is playing. Otherwise it saves the position for a later
     * restore and cancels the timer. onPause passes false because it hides the button instead.
     */
    private void pauseVideo(boolean showIcon) {
        if(videoView.isPlaying()) {
            videoView.pause();
            lastPosition = videoView.getCurrentPosition();
            playing = false;
            if(showIcon) {
                applyIconState(PlayPauseState.PLAY);
            }
            stopProgressTimer();
        }
    }

    /**
     * Skipped when either the player or the flag says it is playing, so repeated calls do not
     * restart playback or the timer.
     */
    private void playVideo() {
        if(videoView.isPlaying() || playing) {
            return;
        }
        videoView.start();
        playing = true;
        if(pauseIconShown) {
            applyIconState(PlayPauseState.PAUSE);
        }
        startProgressTimer();
    }

    private void updateDisplayLayout() {
        int measuredHeight = videoView.getMeasuredHeight();
        // Global layouts fire often; the early return skips the work when the height has not
        // changed.
        if(measuredHeight == displayHeight) { return; }
        displayHeight = measuredHeight;
        Timber.i("updateDisplayLayout %s", measuredHeight);

        ViewGroup.LayoutParams params = videoBox.getLayoutParams();
        params.height = measuredHeight;

        // Before the player is prepared, the button and the progress bar stay invisible.
        if(playPauseButton != null && !prepared) {
            playPauseButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The bar runs from 0 to 100: at 2500 ms of a 10000 ms video it shows 25. It returns quietly
     * once the view references have been cleared.
     */
    private void updateProgress() {
        if(videoView == null) return;
        float currentPos = videoView.getCurrentPosition();
        float duration = videoView.getDuration();
        progressBar.setProgress((int)(currentPos / duration * 100));
    }

    @Override
    @Nullable
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_video, viewModel);
    }

    @Override
    protected void onBeforeInflate() {
        // The toggle listener is set on the view model before the layout is inflated with it.
        viewModel.setListener(this::togglePlayback);
    }

    @Click(resName = "fl_videoBox")
    void onVideoBoxClick() {
        playPauseButton.setVisibility(View.VISIBLE);
        pauseWithIcon();
    }

    @AfterViews
    void onAfterViews() {
        // Returning false leaves the error unhandled, so MediaPlayer goes on to call the
        // completion listener.
        videoView.setOnErrorListener((media, error, what) -> {
            Timber.e("Error in media player: %d", error);
            return false;
        });

        // The listeners are attached before the URI is set, so they are in place when preparation
        // ends.
        videoView.setOnPreparedListener(VideoFragment.this::onVideoPrepared);
        videoView.setOnCompletionListener(VideoFragment.this::onPlaybackCompleted);
        videoView.setVideoURI(viewModel.getVideoUri());

        progressBar.setProgress(0);
        progressBar.setMax(100);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Per-view flags are reset on every creation. lastPosition is not reset here, because it
        // comes from saved state.
        super.onCreate(savedInstanceState);
        displayHeight = -1;
        playing = false;
        resumeWhenReady = false;
        prepared = false;
        pauseIconShown = false;
    }

    @Override
    public void onDestroyView() {
        // Removes the layout listener added in onViewCreated and cancels the timer before the base
        // class tears the view down.
        View view = getView();
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.removeOnGlobalLayoutListener(layoutListener);
        stopProgressTimer();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without the icon and hides the button. Clearing pauseIconShown means the next
        // play skips the PAUSE fade.
        pauseVideo(false);
        playPauseButton.setVisibility(View.INVISIBLE);
        pauseIconShown = false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides and disables the connection action while this screen is shown.
        MenuItem infoIcon = menu.findItem(R.id.action_connection);
        if(infoIcon != null) {
            infoIcon.setVisible(false);
            infoIcon.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plays only if the player is already prepared; the first start is left to
        // onVideoPrepared.
        if(prepared) {
            playVideo();
        }
        setActionBarTitle(getString(R.string.bundle_title_add_bundle));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the removal in onDestroyView.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(layoutListener);
    }
}
