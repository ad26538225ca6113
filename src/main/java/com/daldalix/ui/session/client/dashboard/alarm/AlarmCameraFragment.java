/*
 * Data-bound view model for a camera panel that reads cameras from the client's camera store,
 * tracks the selected one and plays it through a VlcPlayer on a SurfaceView. setSession and
 * setCameraContainer must run before refreshCameras, and initPlayer before any playback call,
 * because those methods dereference client, cameraContainer and cameraPlayer. Selecting a camera
 * restarts the player, loads the camera and starts the stream. Player state events then come back
 * through onPlayerStateChanged, which toggles loading and republishes the camera properties.
 * Dialogs collect a new camera's URL and then its name, and offer rename and delete.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.text.InputType;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.daldalix.support.ViewBindings;
import com.daldalix.video.VlcPlayer;
import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.camera.CameraStore;
import com.daldalix.model.camera.CameraInfo;
import com.daldalix.ui.base.InputDialogFragment_;
import com.daldalix.ui.base.ResourceViewModel;
import com.daldalix.ui.session.client.dashboard.CameraOptionsDialogFragment;
import com.daldalix.ui.session.client.dashboard.CameraOptionsDialogFragment_;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.List;

@EBean
public class AlarmCameraFragment extends ResourceViewModel<SessionView>
{
    /**
     * Set to true by onStart and back to false by onStop; it also switches the stream session's
     * selection mode.
     */
    private volatile boolean stopped = false;
    /**
     * Cleared on OPENING or BUFFERING and set on BUFFERING_DONE; a later PLAYING event hides the
     * spinner only when this is set.
     */
    private volatile boolean playing;
    @Bean
    AppModel model;
    private BscClient client;
    /**
     * True while the store holds at least one camera; backs hasCameraVisibility and
     * noCameraVisibility.
     */
    private volatile boolean hasCamera = false;
    private volatile boolean loading = false;
    /**
     * Keeps showCameraError to one open delete prompt; both dialog actions reset it.
     */
    private volatile boolean deleting = false;
    /**
     * Set by setUris; a null or empty list makes it false and shows the no-cameras view.
     */
    private volatile boolean hasUris = false;
    private FrameLayout cameraContainer;
    private SurfaceView surfaceView;
    @Nullable
    private volatile CameraInfo selectedCamera;
    private Disposable frameSubscription;
    private CameraStore cameras;
    private VlcPlayer cameraPlayer;
    private VlcPlayer.PlayerState playerState;
    /**
     * Built lazily by getStreamSession; onStart and onStop only touch it once it exists.
     */
    private volatile AlarmStreamSession streamSession;


    /**
     * Moves off the camera before removing it. With more than one camera it selects the previous
     * one, with exactly one it releases the player. refreshCameras then picks the first remaining
     * camera or hides the container.
     */
    private void deleteCamera(String name)
    {
        setLoading(false);
        if (cameras.listCameras().size() > 1)
        {
            selectCamera(selectedCamera.getPrevious());
        }
        else if (cameras.listCameras().size() == 1)
        {
            releaseCamera();
        }
        cameras.removeCamera(name);
        refreshCameras();
    }

    private void promptCameraName(String url)
    {
        // Second step of adding a camera; the entered name is paired with the URL given in
        // promptCameraUrl.
        getSession().getScreenContext().getDialogHost().showDialog(InputDialogFragment_.builder()
                .setCurrentInput("")
                .setHeaderText(getString(R.string.alarms_dialog_header_enter_cam_name)
                ).setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS).build()
                .setResultListener(new Consumer<String>()
                {
                    @Override
                    public void accept(String camName) throws Exception
                    {
                        addCamera(camName, url);
                    }
                }), "enter-cam-name");
    }

    /**
     * Stops any existing player and clears loading once that stop completes, then builds a new
     * player on the stored surface.
     */
    private void startPlayback()
    {
        setLoading(true);
        if (cameraPlayer != null)
        {
            cameraPlayer.stopAndResetSurface().subscribe(() -> setLoading(false));
        }
        initPlayer(surfaceView);
    }

    private void addCamera(String name, String url)
    {
        cameraContainer.setVisibility(View.VISIBLE);
        // Selecting the entry returned by the store switches playback to the new camera at once.
        selectCamera(cameras.addCamera(name, URI.create(url)));
        notifyPropertyChanged(BR.hasCameraVisibility);
    }

    private void onCameraRenamed(String newName)
    {
        notifyCameraState();
    }

    private void onPlayerStateChanged(VlcPlayer.PlayerState newState)
    {
        // The checks are independent ifs that map OPENING and BUFFERING to loading, BUFFERING_DONE
        // to playing, and ERROR to a stop plus a delete prompt.
        if (newState == VlcPlayer.PlayerState.BUFFERING || newState == VlcPlayer.PlayerState.OPENING)
        {
            setLoading(true);
            playing = false;
        }
        if (newState == VlcPlayer.PlayerState.BUFFERING_DONE)
        {
            setLoading(false);
            playing = true;
        }
        if (newState == VlcPlayer.PlayerState.PLAYING && playing)
        {
            setLoading(false);
        }
        if (newState == VlcPlayer.PlayerState.ERROR)
        {
            cameraPlayer.stopAndResetSurface();
            showCameraError();
            setLoading(false);
        }
        // Stored before notifying so that getPlayerVisibility reads the new state.
        this.playerState = newState;
        notifyCameraState();
    }

    /**
     * Offers to delete the selected camera whose URL failed; confirming removes it by name and
     * reloads the list.
     */
    private void showCameraError()
    {
        setLoading(false);
        if (!deleting)
        {
            deleting = true;
            getSession().getScreenContext().getAlerts().showConfirmDialogWithActions(
                    getString(R.string.cameras_ip_not_working_title),
                    getString(R.string.cameras_ip_not_working_message,
                            selectedCamera.getUrl()
                    ),
                    getString(R.string.delete),
                    getString(R.string.btn_cancel),
                    () ->
                    {
                        cameras.removeCamera(selectedCamera.getName());
                        refreshCameras();
                        deleting = false;
                    },
                    () -> deleting = false);
        }
    }

    /**
     * Order matters: startPlayback replaces the player, showCamera loads the camera into that new
     * player, and the stream starts with loading shown until player state events clear it.
     */
    private void selectCamera(CameraInfo cameraInfo)
    {
        setLoading(false);
        startPlayback();
        showCamera(cameraInfo);
        setLoading(true);
        startStream();
    }

    @Nullable
    private CameraInfo currentCamera()
    {
        if (selectedCamera != null)
        {
            return selectedCamera;
        }
        else if (cameras.listCameras().get(0) != null)
        {
            return cameras.listCameras().get(0);
        }
        return null;
    }

    /**
     * Republishes every camera-dependent property; loading visibility is sent separately by
     * setLoading.
     */
    private void notifyCameraState()
    {
        notifyPropertyChanged(BR.cameraName);
        notifyPropertyChanged(BR.cameraCountVisibility);
        notifyPropertyChanged(BR.hasCameraVisibility);
        notifyPropertyChanged(BR.noCameraVisibility);
        notifyPropertyChanged(BR.playerVisibility);
    }

    @Bindable
    public String getCameraName()
    {
        return selectedCamera == null ? "" : selectedCamera.getName();
    }

    @Bindable
    public final int getCameraCountVisibility()
    {
        // Visible only with two or more cameras; one camera gives the hidden value.
        return ViewBindings.toVisibility(cameras.listCameras().size() > 1);
    }

    @Bindable
    public final int getHasCameraVisibility()
    {
        return ViewBindings.toVisibility(hasCamera);
    }

    @Bindable
    public final int isStopped()
    {
        return ViewBindings.toVisibility(stopped);
    }

    @Bindable
    public final int getNoCamerasVisibility()
    {
        return ViewBindings.toVisibility(!hasUris);
    }

    @Bindable
    public final int getNoCameraVisibility()
    {
        return ViewBindings.toVisibility(!hasCamera);
    }

    @Bindable
    public final int getPlayerVisibility()
    {
        if (!cameras.listCameras().isEmpty())
        {
            if (playerState == VlcPlayer.PlayerState.PLAYING)
            {
                return View.GONE;
            }
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Bindable
    public final int getLoadingVisibility()
    {
        return ViewBindings.toVisibility(loading);
    }

    /**
     * Loads the store on first use and keeps the current selection while it is still stored,
     * otherwise selects the first camera.
     */
    void refreshCameras()
    {
        if (cameras == null)
        {
            cameras = client.getCameraStore();
        }
        if (!cameras.listCameras().isEmpty())
        {
            hasCamera = true;
            // contains relies on CameraInfo equality, so a selection no longer in the store falls
            // back to index 0.
            if (selectedCamera == null || !cameras.listCameras().contains(selectedCamera))
            {
                selectedCamera = cameras.listCameras().get(0);
            }
            cameraContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            hasCamera = false;
            selectedCamera = null;
            cameraContainer.setVisibility(View.GONE);
        }
        notifyCameraState();
    }

    void initPlayer(SurfaceView view)
    {
        // The first surface passed is kept for later restarts by startPlayback, while each call
        // still builds a new player on the given view.
        if (surfaceView == null)
        {
            this.surfaceView = view;
        }
        cameraPlayer = new VlcPlayer(getContext(), view);
    }

    void stopPlayer()
    {
        cameraPlayer.stopAndResetSurface();
    }

    public void onClick(View v)
    {
    }

    public void onPreviousCamera(View view)
    {
        // Nothing is selected when the neighbour returned is null.
        final CameraInfo previous = currentCamera().getNext();
        if (previous != null)
        {
            selectCamera(previous);
        }
    }

    public void onNextCamera(View view)
    {
        final CameraInfo previous = currentCamera().getPrevious();
        if (previous != null)
        {
            selectCamera(previous);
        }
    }

    /**
     * Only updates the no-cameras flag; the URIs themselves are not stored.
     */
    void setUris(List<URI> uris)
    {
        hasUris = uris != null && !uris.isEmpty();
        notifyPropertyChanged(BR.noCamerasVisibility);
    }

    void showUrlPrompt()
    {
        // Starts creation through the session's entity creator and opens the details of the
        // created entity.
        getSession().getEntityCreator().createAlarm(u ->
                getSession().showDetails(u, true)
        );
    }

    void promptCameraUrl()
    {
        // First step of adding a camera; the input is prefilled with the rtsp scheme and its
        // result is passed to promptCameraName.
        getSession().getScreenContext().getDialogHost()
                .showDialog(InputDialogFragment_.builder().setCurrentInput("rtsp://").setHeaderText(
                        getString(R.string.alarms_dialog_header_enter_url)).setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                ).build().setResultListener((Consumer<String>) (String url) ->
                        promptCameraName(url)), "enter-cam-ip");
    }

    void stopStream()
    {
        if (cameraPlayer != null)
        {
            cameraPlayer.pause();
        }
    }

    /**
     * Ignored while the player is opening; otherwise pauses a playing stream, or starts it with
     * loading shown.
     */
    public void onTogglePlay(View view)
    {
        if (cameraPlayer.isOpening())
        {
            return;
        }
        if (cameraPlayer.isPlaying())
        {
            stopStream();
        }
        else
        {
            setLoading(true);
            startStream();
        }
    }

    /**
     * Each call subscribes to player states again and the field keeps the latest subscription,
     * which releaseCamera disposes; media is loaded only if none is loaded yet.
     */
    void startStream()
    {
        frameSubscription = cameraPlayer.getStateObservable().subscribe(this::onPlayerStateChanged);
        if (!cameraPlayer.isMediaLoaded())
        {
            cameraPlayer.load(currentCamera());
        }
        cameraPlayer.play();
    }

    /**
     * Loads the given camera into the current player and marks it selected, so the camera
     * properties reflect it.
     */
    void showCamera(CameraInfo cameraInfo)
    {
        cameraContainer.setVisibility(View.VISIBLE);
        cameraPlayer.load(cameraInfo);
        selectedCamera = cameraInfo;
        hasCamera = true;
        notifyCameraState();
    }

    @Override
    public void onRefresh()
    {
        super.onRefresh();
        notifyPropertyChanged(BR.noCamerasVisibility);
    }

    public void setSession(BscClient session)
    {
        this.client = session;
    }

    void setCameraContainer(FrameLayout cameraContainer)
    {
        this.cameraContainer = cameraContainer;
    }

    public void onCameraOptions(View view)
    {
        final CameraOptionsDialogFragment optionsDialog = CameraOptionsDialogFragment_.builder().build();
        optionsDialog.setSession(getSession());
        optionsDialog.setOnDeleteCameraListener(this::deleteCamera);
        optionsDialog.setCameras(cameras);
        optionsDialog.setOnRenameCameraListener(this::onCameraRenamed);
        optionsDialog.setCancelable(true);
        optionsDialog.setName(selectedCamera.getName());
        getSession().getScreenContext().getDialogHost().showDialog(optionsDialog, "camera-options");
    }

    /**
     * onStart and onStop act only when the stopped flag really changes, so repeated calls send no
     * extra notifications.
     */
    void onStart()
    {
        if (!stopped)
        {
            stopped = true;
            if (streamSession != null)
            {
                streamSession.setSelectionMode(true);
            }
            notifyPropertyChanged(BR.stoppedVisibility);
            notifyPropertyChanged(BR.stopped);
        }
    }

    /**
     * Does nothing before a player exists; otherwise stops playback, republishes camera state and
     * ends the state subscription.
     */
    void releaseCamera()
    {
        if (cameraPlayer == null)
        {
            return;
        }
        cameraPlayer.stopAndResetSurface();
        notifyCameraState();
        if (frameSubscription != null)
        {
            frameSubscription.dispose();
        }
    }

    void onStop()
    {
        if (stopped)
        {
            stopped = false;
            if (streamSession != null)
            {
                streamSession.setSelectionMode(false);
            }
            notifyPropertyChanged(BR.stoppedVisibility);
            notifyPropertyChanged(BR.stopped);
        }
    }

    /**
     * Built from the alarm connection's ordered device URIs and registered through
     * onDisposeCascade, so it shares this view model's disposal.
     */
    AlarmStreamSession getStreamSession()
    {
        if (streamSession == null)
        {
            streamSession = new AlarmStreamSession(getSession(), client.getAlarmConnection().getOrderedDeviceUris());
            onDisposeCascade(streamSession);
        }
        return streamSession;
    }

    void setLoading(boolean loading)
    {
        this.loading = loading;
        notifyPropertyChanged(BR.loadingVisibility);
    }
}
