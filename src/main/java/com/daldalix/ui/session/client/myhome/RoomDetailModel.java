/*
 * Backs the detail screen of one room: its name, header image and member devices, plus the rename,
 * image and delete actions. setRoomUri must run before bindRoom, which looks the room up and
 * subscribes to the device manager's automatic flag and to the room's name, member URIs and image
 * URL. Each of these feeds a field that bound views read. Deletion starts at onDeleteClick and may
 * pass through dialogs that move the members elsewhere or reset them. Every path that goes ahead
 * ends in deleteRoom and onDeleteFinished, which close the progress dialog and leave the screen.
 * selectedItems and selectionStates are changed only while holding the selectedItems lock.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.model.device.base.GroupMember;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.support.ModelLookup;
import com.daldalix.support.RxUtils;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.ProgressDialogFragment;
import com.daldalix.ui.base.RenameDialogFragment_;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.annotations.NonNull;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import timber.log.Timber;

@EBean
public class RoomDetailModel extends BaseViewModel<SessionView> {
    private static final int DEFAULT_IMAGE_RES = R.drawable.shutterstock_124720936;
    /**
     * Holds one pairing-active subscription per member; setSelectedItems empties and refills it on
     * each member-list emission.
     */
    private final DisposableBag subscriptions = new DisposableBag(this);
    /**
     * Members of the room resolved from its group URIs; entries that are missing or are not
     * GroupMember are left out.
     */
    private final Collection<GroupMember> selectedItems = new HashSet<>();
    /**
     * Latest pairing-active value per member URI; a member with no entry yet counts as not active
     * in areAllItemsActive.
     */
    private final Map<URI, Boolean> selectionStates = new HashMap<>();
    /**
     * Set by markBusy and cleared by markIdle or onDialogDismissed; while true, the content is
     * hidden and the processing view is shown.
     */
    private volatile boolean processing = false;
    private volatile GroupDevice room;
    private volatile DeviceManager roomsModel;
    private volatile String roomName;
    /**
     * Runs once each time processing goes from true to false.
     */
    private volatile Runnable pendingAction;
    private volatile URI roomUri;
    /**
     * Mirrors the device manager's isAutomatic stream and gates renaming, deleting and the content
     * view.
     */
    private boolean available = false;
    private String imageUrl;
    /**
     * Elapsed-realtime stamp of the last accepted delete confirmation, used to drop a repeat
     * within one second.
     */
    private long lastDeleteTime = 0L;

    public RoomDetailModel() {
        
    }

    private boolean canDeleteRoom() {
        // Example: when available, two members whose states are true and false give false. With no
        // members, the state map is not consulted.
        return available && (selectedItems.isEmpty() || areAllItemsActive());
    }

    private boolean hasRemainingItems() {
        // True when no member matches DeviceHelper.isSwitchOrDimmer, including when there are no
        // members at all.
        return !CollectionUtil.containsMatch(selectedItems, DeviceHelper::isSwitchOrDimmer);
    }

    private void moveDevicesTo(@NonNull GroupDevice targetRoom) {
        // A null destination is logged and the move abandoned, before any progress dialog is
        // shown.
        if(targetRoom == null) {
            Timber.e("Destination group for moving devices is null - this shouldn't happen!");
            return;
        }
        
        // The progress dialog is shown before the moves start and is passed on so onDeleteFinished
        // can close it.
        ProgressDialogFragment dialog = createProgressDialog();
        
        // completeAll runs moveToGroup for each member. Success and error both go on to
        // deleteRoom, so the room is deleted even when a move fails.
        RxUtils.completeAll(selectedItems, item -> item.moveToGroup(targetRoom.getUri()))
                .subscribe(new LoggingCompletableObserver("move devices", () -> deleteRoom(dialog),
                        exc -> deleteRoom(dialog)));
    }

    private void setSelectedItems(Collection<URI> uris) {
        synchronized (selectedItems) {
            // The earlier subscriptions are disposed before the sets are cleared, so members from
            // the previous list stop reporting into selectionStates.
            subscriptions.dispose();
            subscriptions.reset();
            selectedItems.clear();
            selectionStates.clear();
            for(URI uri : uris) {
                BaseClient item = ModelLookup.findModel(getSession().getClient(), uri);
                if(item == null) {
                    Timber.w("Couldn't find object for URI %s -- ignoring!", uri);
                } else if(!(item instanceof GroupMember)) {
                    Timber.w("Item %s for URI %s isn't a group element -- ignoring!", item, uri);
                } else {
                    GroupMember element = (GroupMember) item;
                    selectedItems.add(element);
                    subscriptions.add(element.isPairingActiveObservable()
                            .subscribe(isEnabled -> {
                                    // A null emission is skipped; any other value is recorded
                                    // under the member's URI through setItemSelected.
                                    if (isEnabled != null) {
                                        setItemSelected(item.getUri(), isEnabled);
                                    }
                                })
                            );
                }
            }
        }
        // Notified after the lock is released, once per update of the member list.
        notifyPropertyChanged(BR.emptyVisibility);
    }

    private boolean areAllItemsActive() {
        synchronized (selectedItems) {
            for(GroupMember member : selectedItems) {
                // A URI with no recorded state fails the check, just as one recorded false does;
                // an empty member set returns true.
                Boolean active = selectionStates.get(member.getUri());
                if(active == null || !active) return false;
            }
            return true;
        }
    }

    private void setImageUrl(String url) {
        imageUrl = url;
        // Bound views re-read getImageUri, which falls back to the default drawable when the URL
        // is null.
        notifyPropertyChanged(BR.imageUri);
    }

    private boolean isNotCurrentRoom(URI group) {
        // filter out the current room - we can't move stuff to the room itself
        return !group.equals(room.getUri());
    }

    /**
     * Stores the picked image through setImageUrl, and the getImageUrl subscription
     * turns it back into the image URL.
     */
    private void setRoomImage(String assigned) {
        room.setImageUrl(assigned);
    }

    private void confirmDeleteRoom() {
        BaseScreen screen = getSession();
        Resources resources = getContext().getResources();
        // Yes runs the deletion; No does nothing.
        screen.getScreenContext().getDialogs().showConfirmDialog(resources.getString(R.string.rooms_btn_delete_room), resources.getString(R.string.rooms_confirm_delete_room), resources.getString(android.R.string.yes), resources.getString(android.R.string.no),
                () -> {
                    // Debounce: after a confirmation accepted at 5000 ms elapsed, a second one at
                    // 5600 ms is dropped (600 < 1000), while one at 6200 ms goes ahead.
                    if (SystemClock.elapsedRealtime() - lastDeleteTime < 1000) return;
                    lastDeleteTime = SystemClock.elapsedRealtime();
                    deleteRoom(createProgressDialog());
                });
    }

    private void setItemSelected(URI remoteUri, boolean isEnabled) {
        synchronized (selectedItems) {
            // Takes the same lock as setSelectedItems and areAllItemsActive, since the Rx
            // callbacks that call this can run while those hold it.
            selectionStates.put(remoteUri, isEnabled);
        }
    }

    private void showRoomNotEmptyDialog() {
        BaseScreen screen = getSession();
        Resources resources = getContext().getResources();
        RoomDetailModel model = this;
        // Move leads to choosing a destination room; Delete resets the room's devices and then
        // deletes the room.
        screen.getScreenContext().getDialogs().showConfirmDialogWithActions(
                resources.getString(R.string.rooms_btn_delete_room),
                resources.getString(R.string.rooms_alert_delete_room_not_empty),
                resources.getString(R.string.move),
                resources.getString(R.string.delete),
                () -> {
                    model.pickRoomToMove();
                }, () -> {
                    model.clearItemsInRoom();
                });
    }

    private void setDisplayName(String name1) {
        roomName = name1;
        notifyPropertyChanged(BR.roomName);
    }

    private void showMoveDevicesDialog() {
        BaseScreen screen = getSession();
        Resources resources = getContext().getResources();
        RoomDetailModel model = this;
        // Offers only Move or Cancel; Cancel leaves the room and its members untouched.
        screen.getScreenContext().getDialogs().showConfirmDialogWithActions(
                resources.getString(R.string.rooms_btn_delete_room),
                resources.getString(R.string.rooms_alert_room_not_empty_move_devices),
                resources.getString(R.string.move),
                resources.getString(R.string.btn_cancel),
                () -> {
                    model.pickRoomToMove();
                }, () -> {
                    /* noop */
                });
    }

    private void pickRoomToMove() {
        RoomDetailModel model = this;
        // The picker lists rooms other than this one and offers no empty choice. A picked room
        // goes to moveDevicesTo, and the create action starts room creation through
        // onRoomSelectedForMove.
        PickUriBasedItemDialogFragment.moveToRoom(getSession(), item -> model.moveDevicesTo((GroupDevice) item))
                .setIsNoItemAllowed(false)
                .setItemFilter(item -> model.isNotCurrentRoom((URI) item))
                .setCreateRunnable(() -> model.onRoomSelectedForMove())
                .show("pick-room");
    }

    private void clearItemsInRoom() {
        ProgressDialogFragment dialog = createProgressDialog();
        // Works from the room's latest group URIs rather than selectedItems; every device found
        // there is reset before the room is deleted.
        for (Device2 item : roomsModel.toDevices(new CollectionUtils<>(room.getGroupUris()).getLatest())) {
            item.resetDevice();
        }
        deleteRoom(dialog);
    }

    private void renameRoom(String newName) {
        room.renameTo(newName);
    }

    private void deleteRoom(ProgressDialogFragment progressDialog) {
        // Success and error both reach onDeleteFinished, so the progress dialog closes and the
        // screen goes back either way.
        roomsModel.disconnect(room.getUri())
                    .subscribe(new LoggingCompletableObserver("delete room", () -> onDeleteFinished(progressDialog),
                            exc -> onDeleteFinished(progressDialog)));
    }

    @BindingAdapter("android:src")
    public static void loadImageUri(ImageView view, Uri uri) {
        view.setImageDrawable(null);
        view.setImageURI(uri);
    }

    private ProgressDialogFragment createProgressDialog() {
        return getSession().getScreenContext().getDialogs().showProgressDialog(getStringOrEmpty(R.string.rooms_progress_deleting_room), "progress-deleting-room", null);
    }

    private void pickImage() {
        // The image picker is scoped to this room's URI and hands the chosen URL to setRoomImage.
        PickImageDialogFragment dialog = PickImageDialogFragment_.builder()
                .groupUri(room.getUri())
                .build();
        dialog.setSession(getSession());
        RoomDetailModel model = this;
        dialog.setResultListener(imageUrl -> model.setRoomImage(imageUrl));
        getSession().getScreenContext().getDialogHost().showDialog(dialog, "pick-item");
    }

    private void onRoomSelectedForMove() {
        // The newly created room, looked up by the value the creation flow returns, becomes the
        // move destination.
        getSession().startRoomCreation(item -> moveDevicesTo(roomsModel.getGroup(item)));
    }

    protected void navigateBack() {
        SessionView session = getSession();
        session.popBackStackToTitle();
    }

    @Bindable
    public Uri getImageUri() {
        if (imageUrl != null)
            return Uri.parse(imageUrl);
        return PickImageDialogFragment.resourceToUri(getContext(), DEFAULT_IMAGE_RES);
    }

    @Bindable
    public int getEmptyVisibility() {
        // Visible while the room has no resolved members.
        return ViewBindings.toVisibility(selectedItems.isEmpty());
    }

    public void onDialogDismissed(View view) {
        // Only a change from true to false notifies and runs pendingAction, so repeated dismissals
        // run it once per busy period.
        if (processing) {
            processing = false;
            notifyPropertyChanged(BR.processingVisibility);
            notifyPropertyChanged(BR.contentVisibility);
            if (pendingAction != null) pendingAction.run();
        }
    }

    public void onRoomClick(View view) {
        getSession().openPairingForRoom(roomUri);
    }

    @Bindable
    public final int getContentVisibility() {
        // Example: with available true but processing also true, the content stays hidden; both
        // must allow it.
        return ViewBindings.toVisibility(
                !processing && available
        );
    }

    public void onAddImageClick(View view) {
        pickImage();
    }

    public void onDeleteClick(View view) {
        // Checks run in this order: permission, then connection, then whether the room has
        // members. Each failure shows its message and stops.
        if (!canDeleteRoom()) {
            showNoPermission();
            return;
        }
        if (!getSession().getModel().isConnected()) {
            showNotConnected();
            return;
        }

        if (selectedItems.isEmpty()) {
            confirmDeleteRoom();
            return;
        }

        // With members left, the dialog depends on whether any member is a switch or dimmer. None
        // gives Move or Delete; at least one gives Move or Cancel.
        if(hasRemainingItems()) {
            showRoomNotEmptyDialog();
        } else {
            showMoveDevicesDialog();
        }
    }

    @UiThread
    void onDeleteFinished(ProgressDialogFragment dialog) {
        if (dialog != null) dialog.dismiss();
        navigateBack();
    }

    public void bindRoom(BscClient model) {
        roomsModel = model.getDeviceManager();
        // roomUri must already be set through setRoomUri, since the room is looked up by it here.
        room = roomsModel.getGroup(roomUri);
        RoomDetailModel detailModel = this;

        // All four subscriptions are handed to onDisposeCascade together.
        onDisposeCascade(roomsModel.isAutomatic().subscribe
                (
                        (it) -> {
                            available = it;
                            // available drives both contentVisibility and available, so both are
                            // notified.
                            notifyPropertyChanged(BR.contentVisibility);
                            notifyPropertyChanged(BR.available);
                        }),
                room.observeName().subscribe
                        (s -> detailModel.setDisplayName(s)),
                room.getGroupUris().subscribe
                        (uris -> detailModel.setSelectedItems(uris)),
                room.getImageUrl().subscribe
                        (s -> detailModel.setImageUrl(s))
        );
    }

    public void setPendingAction(Runnable runnable) {
        pendingAction = runnable;
    }

    void markBusy() {
        // Only a change from false to true notifies, so repeated calls change nothing further.
        if (!processing) {
            processing = true;
            notifyPropertyChanged(BR.processingVisibility);
            notifyPropertyChanged(BR.contentVisibility);
        }
    }

    public void setRoomUri(URI roomUri) {
        this.roomUri = roomUri;
    }

    void markIdle() {
        // Same steps as onDialogDismissed: clears the flag, refreshes both views and runs
        // pendingAction.
        if (processing) {
            processing = false;
            notifyPropertyChanged(BR.processingVisibility);
            notifyPropertyChanged(BR.contentVisibility);
            if (pendingAction != null) pendingAction.run();
        }
    }

    @Bindable
    public final int getProcessingVisibility() {
        return ViewBindings.toVisibility(processing);
    }

    @Bindable
    public int getAvailable() {
        return ViewBindings.toVisibility(available);
    }

    @Bindable
    public final boolean isEditable() {
        // Always true, independent of available.
        return true;
    }

    public void onRenameClick(View view) {
        // Same permission and connection checks as deletion, but without the member check.
        if(!available) {
            showNoPermission();
            return;
        }
        if (!getSession().getModel().isConnected()) {
            showNotConnected();
            return;
        }

        RoomDetailModel model = this;
        // The rename dialog starts from the current roomName and passes the new name to
        // renameRoom.
        getSession().getScreenContext().getDialogHost().showDialog(RenameDialogFragment_.builder().setOldName(roomName).build()
                .setResultListener(name -> model.renameRoom(name)), "rename-room");
    }

    // What the room's layout binds, under its names.
    @Bindable
    public int getEditButtonsVisibility() {
        return getAvailable();
    }

    @Bindable
    public int getAddButtonVisibility() {
        return getContentVisibility();
    }

    @Bindable
    public int getSaveButtonVisibility() {
        return getProcessingVisibility();
    }

    @Bindable
    public Uri getHeaderImage() {
        return getImageUri();
    }

    @Bindable
    public int getEmptyOverlayVisibility() {
        return getEmptyVisibility();
    }

    public GroupDevice getRoom() {
        return room;
    }

    @Bindable
    public String getRoomName() {
        return roomName;
    }
}
