/*
 * Plays a camera stream URL through LibVLC into a given SurfaceView and republishes player events
 * as PlayerState values. The constructor makes one LibVLC engine. Each load builds a Media with
 * caching and extra options, releases any previous MediaPlayer, creates a new one bound to the
 * surface and registers this object for its events. onEvent maps those events into state and
 * stateSubject, which isPlaying, isOpening and the like read. play needs a prior load, stop
 * releases only the player, and stopAndResetSurface also releases the engine, which ends the use
 * of this instance.
 */
package com.daldalix.video;

import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;

import com.daldalix.model.camera.CameraInfo;

import io.reactivex.Completable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public class VlcPlayer implements MediaPlayer.EventListener {
    /**
     * Milliseconds, used for both network and file caching, e.g. ":network-caching=1000".
     */
    public static final int NETWORK_CACHE_MS = 1000;
    private int videoHeight;
    private int videoWidth;
    /**
     * Extra per-media options added after the caching ones on each load; null is allowed and
     * skipped.
     */
    private List<String> options;
    private LibVLC libVlc;
    private SurfaceView surfaceView;
    private io.reactivex.subjects.BehaviorSubject<PlayerState> stateSubject;
    /**
     * Last state passed through emitState; NOTHING_SPECIAL never lands here.
     */
    private PlayerState state;
    private boolean mediaLoaded;
    private MediaPlayer mediaPlayer;

    /**
     * NO_STATE_RECEIVED is the starting value; RELEASED is emitted by stop.
     */
    public enum PlayerState {
        NOTHING_SPECIAL,
        PREPARED,
        OPENING,
        BUFFERING,
        BUFFERING_DONE,
        PLAYING,
        PAUSED,
        STOPPED,
        ENDED,
        ERROR,
        NO_STATE_RECEIVED, RELEASED
    }

    public VlcPlayer(Context context, SurfaceView surfaceView) {
        videoWidth = videoHeight = 0;
        options = new ArrayList<>();
        state = PlayerState.NO_STATE_RECEIVED;
        this.surfaceView = surfaceView;
        libVlc = new LibVLC(context, new VlcOptionsFactory().createDefaultOptions());
        stateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(PlayerState.NO_STATE_RECEIVED);
    }

    private void attachMedia(Media media) {
        media.addOption(":network-caching=" + NETWORK_CACHE_MS);
        media.addOption(":file-caching=" + NETWORK_CACHE_MS);
        if (null != options) {
            for (String option : options) {
                media.addOption(option);
            }
        }
        // Hardware decoding is on but not forced, so LibVLC may fall back to software decoding.
        media.setHWDecoderEnabled(true, false);
        // One player at a time: the previous one is stopped, detached from the surface and
        // released before the new one is made.
        releasePlayer();
        mediaPlayer = new MediaPlayer(libVlc);
        mediaPlayer.setMedia(media);
        // The player holds the media now and releases it with itself.
        media.release();
        mediaPlayer.setEventListener(this);
        // attachSurface reads mediaPlayer, so it must come after the new player is assigned.
        attachSurface();
        mediaPlayer.setVideoTrackEnabled(true);
    }

    /** Stops the player, detaches its views and releases it, unless there is none or it is released. */
    private void releasePlayer() {
        if (mediaPlayer != null && !mediaPlayer.isReleased()) {
            mediaPlayer.stop();
            mediaPlayer.getVLCVout().detachViews();
            mediaPlayer.release();
        }
    }

    private void emitState(PlayerState nextState, int lastChange) {
        if(nextState == PlayerState.NOTHING_SPECIAL){ return;}
        state = nextState;
        stateSubject.onNext(state);
    }

    /**
     * Binds the current player's video output to surfaceView; it runs after each new player is
     * created and throws if mediaPlayer or surfaceView is null.
     */
    public void attachSurface() {
        final IVLCVout vlcVout = mediaPlayer.getVLCVout();
        if (surfaceView == null) {
            throw new RuntimeException("SurfaceView can't be null!");
        }
        vlcVout.setVideoView(surfaceView);
        videoWidth = surfaceView.getWidth();
        videoHeight = surfaceView.getHeight();
        if (videoWidth == 0 && videoHeight == 0) {
            // The view has no size yet: take the width of the second parent
            // and derive a 16:9 height from it.
            ViewParent parentView = surfaceView.getParent();
            View parentsParentView = (View) parentView.getParent();
            videoWidth = parentsParentView.getWidth();
            // Example: a second parent 1280 wide gives 1280 / 16.0 * 9 = 720.
            videoHeight = (int) (videoWidth / 16.0 * 9);
        }
        // Skipped when either size is zero, e.g. when the second parent has not been measured
        // either.
        if (videoWidth != 0 && videoHeight != 0) {
            vlcVout.setWindowSize(videoWidth, videoHeight);
        }
        // Detaching first lets this run again on a player whose views are already attached.
        if (vlcVout.areViewsAttached()) {
            vlcVout.detachViews();
        }
        vlcVout.attachViews();
    }

    public String getAspectRatio() {
        return mediaPlayer != null ? mediaPlayer.getAspectRatio() : "";
    }

    /**
     * A BehaviorSubject that starts at NO_STATE_RECEIVED and replays the latest state to each new
     * subscriber.
     */
    public io.reactivex.subjects.BehaviorSubject<PlayerState> getStateObservable() {
        return stateSubject;
    }

    public boolean isBuffering() {
        return state == PlayerState.BUFFERING;
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public boolean isMediaLoaded() {
        return mediaLoaded;
    }

    public boolean isOpening() {
        return state == PlayerState.OPENING;
    }

    public boolean isReleased() {
        return state == PlayerState.RELEASED;
    }

    /**
     * Stops and releases the player and its LibVLC engine (callers make a new VlcPlayer to play
     * again), then toggles the surface pixel format to clear the last frame. Always returns an
     * already completed completable.
     */
    public synchronized Completable stopAndResetSurface() {
        // A libvlc IllegalStateException here is only logged, so the engine release and the
        // surface reset below still run.
        try {
            releasePlayer();
        }
        catch (IllegalStateException e) {
            Timber.e("Exception in libvlc swallowed: ");
            e.printStackTrace();
        }
        libVlc.release();
        // Reset surface
        final SurfaceHolder holder = surfaceView.getHolder();
        if (holder != null) {
            holder.setFormat(PixelFormat.TRANSPARENT);
            holder.setFormat(PixelFormat.OPAQUE);
        }
        return Completable.complete();
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        int lastChange = event.type;
        // Every mapped event updates state through emitState; unmapped types reach the default
        // branch and leave state as it is.
        switch (lastChange) {
            case MediaPlayer.Event.Playing:
                emitState(PlayerState.PLAYING, lastChange);
                break;
            case MediaPlayer.Event.Paused:
                emitState(PlayerState.PAUSED, lastChange);
                break;
            case MediaPlayer.Event.Stopped:
                // Stopped twice in a row: start playing again.
                if (state == PlayerState.STOPPED) {
                    mediaPlayer.play();
                }
                // Emitted even after the restart above, so subscribers still see STOPPED.
                emitState(PlayerState.STOPPED, lastChange);
                break;
            case MediaPlayer.Event.Opening:
                emitState(PlayerState.OPENING, lastChange);
                break;
            case MediaPlayer.Event.Buffering:
                // Example: buffering at 42.5 emits only PLAYING; at 100 it emits BUFFERING_DONE
                // and then PLAYING, so subscribers see both.
                if (event.getBuffering() == 100.f) {
                    emitState(PlayerState.BUFFERING_DONE, lastChange);
                }
                // Falls through: buffering events also report playing.
            case MediaPlayer.Event.TimeChanged:
            case MediaPlayer.Event.PositionChanged:
                emitState(PlayerState.PLAYING, lastChange);
                break;
            case MediaPlayer.Event.EncounteredError:
                emitState(PlayerState.ERROR, lastChange);
                break;
            default:
                emitState(PlayerState.NOTHING_SPECIAL, lastChange);
                break;

        }
    }

    /**
     * Does nothing before the first load.
     */
    public void pause() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
            }
            catch (IllegalStateException e) {
                Timber.e("Exception in libvlc swallowed: ");
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires a prior load: with no player the call throws NullPointerException, which the catch
     * does not cover.
     */
    public void play() {
        try {
            mediaPlayer.play();
        }
        catch (IllegalStateException e) {
            Timber.e("Exception in libvlc swallowed: ");
            e.printStackTrace();
        }
    }

    public void load(CameraInfo cameraInfo) {
        load(cameraInfo.getUrl().toString());
    }

    /**
     * Each load creates a new MediaPlayer and replaces the previous one after releasing it.
     */
    private void load(String url) {
        final Media media = new Media(libVlc, Uri.parse(url));
        attachMedia(media);
        if (mediaPlayer != null) {
            mediaLoaded = true;
        } else {
            Timber.e("No player! Pfui!");
        }
    }

    /**
     * Options are read when a Media is built, so this affects only the next load.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    /**
     * Acts only while state is PLAYING; otherwise the player stays as it is. It releases the
     * player but keeps the engine, so a later load can start again, and releasePlayer then skips
     * this player because it is already released.
     */
    public void stop() {
        if (mediaPlayer != null && state == PlayerState.PLAYING) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaLoaded = false;
                stateSubject.onNext(PlayerState.RELEASED);
            }
            catch (IllegalStateException e) {
                Timber.e("Exception in libvlc swallowed: ");
                e.printStackTrace();
            }
        }
    }
}
