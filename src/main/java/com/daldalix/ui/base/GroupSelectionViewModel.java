/*
 * Tracks which group a member belongs to and exposes its title, busy state and pick state as
 * bindable properties. The constructor subscribes to the member's group URIs and pairing state.
 * Each group change swaps in a subscription to the new group's name. pickRoom opens a room picker
 * through the owning SessionView; choosing a group or creating one is forwarded to that session.
 * Its move-busy callback toggles the busy flag. Every subscription sits in one DisposableBag,
 * which dispose clears after detaching the busy listener.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.model.device.base.GroupMember;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.ObservableBindings;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class GroupSelectionViewModel<I extends GroupMember, S extends BaseScreen, VM extends BaseViewModel<S>>
        extends BaseObservable implements Disposable {
    // Private
    private String title;
    /**
     * canPick mirrors the member's pairing-active state and gates pickRoom; busy is true while a
     * session move is running.
     */
    private volatile boolean canPick = false;
    private volatile boolean busy = false;

    private final VM parent;
    private final I item;
    private final DisposableBag disposables;

    protected GroupDevice group;
    private Disposable groupSubscription;

    // Constructor
    public GroupSelectionViewModel(final VM parent, final I item) {
        this.parent = parent;
        this.item = item;

        // The bag is created before the subscriptions below, because they are added to it straight
        // away.
        this.disposables = new DisposableBag(this);

        // Errors on the group-URI stream are logged. The pairing stream has no error handler.
        disposables.addAll(
                item.getGroupUrisObservable().subscribe(this::onGroupsChanged, Timber::e),
                item.isPairingActiveObservable().subscribe(this::setCanPick));

        ObservableBindings.notifyFieldsChanged(this,
                parent,
                BR.title,
                BR.busyVisibility,
                BR.selectionCount
        );
    }

    private void setTitle(final String title) {
        this.title = title;

        notifyPropertyChanged(BR.title);
    }
    /**
     * A null group becomes a null URI, which the session receives as the move target.
     */
    private void onGroupSelected(final GroupDevice group) {
        final URI uri = group == null ? null : group.getUri();

        // The cast assumes the owner screen is a SessionView; any other screen type throws
        // ClassCastException here.
        final SessionView session = (SessionView) getOwnerState();
        session.moveToGroup(item, uri);
    }

    private void onGroupsChanged(final Collection<URI> groups) {
        // The previous group's name subscription is disposed so a stale group can no longer
        // overwrite the title. A pending busy state is also cleared, but only when such a
        // subscription existed.
        if (groupSubscription != null) {
            groupSubscription.dispose();
            if (busy) {
                busy = false;
                notifyPropertyChanged(BR.busyVisibility);
            }
        }

        // With no groups the title comes from a string resource and the group is cleared.
        if (groups.isEmpty()) {
            this.group = null;
            this.title = parent.getContext().getString(R.string.groups_label_not_assigned_to_groups);
            notifyPropertyChanged(BR.title);
        } else {
            final BscClient client = getOwnerState().getSessionClient();
            // Only the first URI is used; for a collection of URIs a and b, only a picks the
            // group.
            final URI uri = groups.iterator().next();

            // When the lookup returns null, the error is logged and the title keeps its previous
            // value.
            group = client.getDeviceManager().getGroup(uri);

            if (group != null) {
                // The name stream drives setTitle, so each name change of the group updates the
                // bound title.
                groupSubscription = group.observeName().subscribe(this::setTitle);
                disposables.add(groupSubscription);
            } else {
                Timber.e("Group for URI %s doesn't exist!", uri);
            }
        }
    }

    private void setBusy(final boolean busy) {
        this.busy = busy;

        notifyPropertyChanged(BR.busyVisibility);
    }

    private void setCanPick(final boolean canPick) {
        this.canPick = canPick;

        // getSelectionCount depends on canPick, so this property is the one re-notified.
        notifyPropertyChanged(BR.selectionCount);
    }

    private void openGroupEditor() {
        final SessionView session = (SessionView) getOwnerState();
        session.moveToNewRoom(item);
    }

    // Bindable getters
    @Bindable
    public final int getBusyVisibility() {
        return ViewBindings.toVisibility(busy);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public final int getSelectionCount() {
        // The value is the parent's theme colour for canPick, not a count.
        return parent.getThemeColor(canPick);
    }

    // Getters
    public S getOwnerState() {
        return parent.getSession();
    }

    public I getItem() {
        return item;
    }

    public VM getOwner() {
        return parent;
    }

    // Public methods

    public void pickRoom() {
        // The parent receives canPick together with the picker action.
        parent.runIfConnected(canPick,
                () -> {
                    final List<URI> selection;
                    if (group != null) {
                        // The current group, if any, becomes the picker's single preselected
                        // entry; with no group the selection is null.
                        selection = Arrays.asList(group.getUri());
                    } else {
                        selection = null;
                    }

                    final SessionView session = (SessionView) getOwnerState();

                    final PickUriBasedItemDialogFragment picker =
                            PickUriBasedItemDialogFragment.pickRoom(session, this::onGroupSelected)
                                    .setInitialSelection(selection)
                                    .setIsNoItemAllowed(false);
                    picker.setCreateRunnable(this::openGroupEditor);

                    // The session's move-busy callbacks now drive setBusy, and with it the busy
                    // visibility shown by the item.
                    session.setMoveBusyListener(this::setBusy);

                    picker.show("pick-room");
                });
    }

    @Override
    public void dispose() {
        // Unlike the other methods, dispose checks the type before casting, so it runs without
        // error under any owner screen.
        if (getOwnerState() instanceof SessionView) {
            ((SessionView) getOwnerState()).setMoveBusyListener(null);
        }

        // Clearing the bag ends the URI, pairing and group-name subscriptions.
        disposables.clear();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
