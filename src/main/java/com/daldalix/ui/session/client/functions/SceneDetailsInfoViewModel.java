/*
 * Drives a scene details panel for an actor container, showing its group as a label, moving it to
 * another room through a picker, and toggling whether it stays pinned. Subscriptions opened in
 * onActorContainer keep the pinned flag and the group label current. bindScene tracks the scene's
 * active state, which gates the room picker and sets the room color. Editing actions return early
 * unless canEdit allows them.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.daldalix.app.R;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;

import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.net.URI;
import java.util.Collection;

@EBean
public class SceneDetailsInfoViewModel extends FunctionBaseViewModel {
    private GroupDevice selectedGroup;
    private String groupLabel;
    private Disposable groupSubscription;
    private volatile boolean hasPermission = false;
    private volatile boolean roomLoading = false;
    private boolean keepRegistered = false;

    private void onRoomSelected(GroupDevice room) {
        if (!canEdit())
            return;

        // The loading flag is cleared on both completion and error, so the progress indicator
        // hides whichever way the move ends; a null room sends a null URI.
        roomLoading = true;
        notifyPropertyChanged(BR.progressVisibility);

        URI uri = (room == null) ? null : room.getUri();

        getActorContainer().moveToGroup(uri).subscribe(() -> {
            roomLoading = false;
            notifyPropertyChanged(BR.progressVisibility);
        }, throwable -> {
            roomLoading = false;
            notifyPropertyChanged(BR.progressVisibility);
            Timber.e(throwable);
        });
    }

    /**
     * Only the first URI of the collection is shown. The previous name subscription is disposed
     * first, so an old group's name cannot overwrite the label. An empty collection shows the
     * not-assigned text. An unknown group is logged, leaving selectedGroup null and the label
     * unchanged.
     */
    private void refreshGroup(Collection<URI> groupUris) {
        if (groupSubscription != null) {
            groupSubscription.dispose();
        }

        if (groupUris.isEmpty()) {
            selectedGroup = null;
            groupLabel = context.getString(R.string.groups_label_not_assigned_to_groups);
            notifyPropertyChanged(BR.groupLabel);
        } else {
            BscClient client = getSession().getClient();

            URI groupUri = groupUris.iterator().next();
            selectedGroup = client.getDeviceManager().findGroup(groupUri);
            if (selectedGroup != null) {
                groupSubscription = selectedGroup.observeName().subscribe(this::updateGroupLabel);
                onDisposeCascade(groupSubscription);
            } else {
                Timber.e("Group for URI %s doesn't exist!", groupUri);
            }
        }
    }

    @Override
    void onActorContainer(@NonNull ExecutorDevice device) {
        onDisposeCascade(
                device.observePinned().subscribe(this::updateKeepRegistered),
                device.getGroupUrisObservable().subscribe(this::refreshGroup));
    }

    private void updatePermission(boolean value) {
        // The flag only recolors here; onPickRoomClicked reads it to decide whether the picker may
        // open.
        hasPermission = value;
        notifyPropertyChanged(BR.roomColor);
    }

    @Override
    protected void bindScene(SceneFunction scene) {
        onDisposeCascade(getScene().observeActive().subscribe(this::updatePermission));
    }

    private void updateKeepRegistered(boolean keepRegistered) {
        this.keepRegistered = keepRegistered;
        notifyPropertyChanged(BR.keepRegistered);
    }

    private void updateGroupLabel(String label) {
        this.groupLabel = label;
        notifyPropertyChanged(BR.groupLabel);
    }

    @Bindable
    public boolean isKeepRegistered() {
        return keepRegistered;
    }

    @Bindable
    public int getProgressVisibility() {
        return ViewBindings.toVisibility(roomLoading);
    }

    int getRoomColor() {
        return getThemeColor(hasPermission);
    }

    @Bindable
    public String getGroupLabel() {
        return groupLabel;
    }

    public void onPickRoomClicked(View view) {
        if (!canEdit())
            return;

        if (!hasPermission) {
            showNoPermission();
            return;
        }

        // Preselects the current group if there is one; the create action moves the container into
        // a new room through the session.
        PickUriBasedItemDialogFragment.pickRoom(getSession(), this::onRoomSelected)
                .setIsNoItemAllowed(true)
                .setInitialSelection((selectedGroup == null) ? null : selectedGroup.getUri())
                .setCreateRunnable(() -> getSession().moveToNewRoom(getActorContainer()))
                .show("pick-room");
    }

    /**
     * True pins the actor container and false unpins it; the remote call happens only when
     * editing is allowed, but the local flag changes either way.
     */
    @Bindable
    public void setKeepRegistered(boolean registered) {
        keepRegistered = registered;
        if (canEdit()) {
            if (keepRegistered) {
                getActorContainer().pin();
            } else {
                getActorContainer().unpin();
            }
        }
    }
}
