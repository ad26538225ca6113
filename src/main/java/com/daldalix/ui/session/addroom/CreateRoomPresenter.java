/*
 * Holds the state behind the create-room screen and carries out the creation. refresh prefills a
 * numbered default name, caches the session client and collects the names of existing groups.
 * createRoomIfValid rejects an empty or already taken name with a snackbar; otherwise it shows a
 * progress dialog and calls createRoom. createRoom checks the create-group permission and requests
 * the group on the io scheduler. A success hands the new URI to the session through
 * openCreatedRoom, a failure goes to showCreateError, and both dismiss the dialog.
 */
package com.daldalix.ui.session.addroom;

import com.daldalix.resources.R;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.fragment.app.DialogFragment;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.resources.BR;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.NameDeduplicator;
import com.daldalix.ui.BaseViewModel;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

@EBean
public class CreateRoomPresenter extends BaseViewModel<CreateRoomView>
{

    private static final int DEFAULT_LEVEL = 1;

    private volatile boolean showNameHint = true;
    private volatile String name;
    /**
     * Set by refresh and read by createRoom, so refresh must have run before a room is created.
     */
    private volatile BscClient client;
    /**
     * Elapsed-realtime stamp of the last accepted button click, used for the one-second debounce.
     */
    private long lastClickTime = 0;
    /**
     * Cleared on each refresh and then filled from the group stream; createRoomIfValid compares
     * the current name against it by exact equality.
     */
    private final List<String> existingNames = new ArrayList<>();

    @Bean
    AppModel userModel;

    private void addExistingNames(final Collection<GroupDevice> groups)
    {
        // Each emission appends one value per group, read through CollectionUtils from that
        // group's user observable; entries added by earlier emissions are kept.
        groups.forEach(g -> {
            final CollectionUtils info = new CollectionUtils<>(g.observeUser());
            ((List) existingNames).add(info.getValue());
        });
    }

    private void setDefaultName()
    {
        // A space and the number NameDeduplicator picks for the base name against the current
        // groups are appended; if that lookup throws, the error is logged and the base name is
        // used alone.
        String newName = context.getString(R.string.rooms_create_room_default_name);
        try
        {
            newName += " " + NameDeduplicator.nextNumberForObservables(newName, CollectionUtils.unwrap(getSession().getSessionClient().getDeviceManager().observeGroups()), BaseClient::observeUser);
        }
        catch (Exception e)
        {
            Timber.e(e);
        }
        setName(newName);
    }

    boolean createRoomIfValid()
    {
        // A null or empty name is rejected; any name of at least one character passes this check.
        if (name == null || name.length() < 1)
        {
            getSession().showSnackbar(String.format(context.getString(R.string.rooms_create_room_notification_name_too_short)), Snackbar.LENGTH_SHORT).show();
            return false;
        }

        // The match is exact and case-sensitive against the names collected since the last
        // refresh.
        if (existingNames.contains(name))
        {
            getSession().showSnackbar(String.format(context.getString(R.string.name_already_taken)), Snackbar.LENGTH_SHORT).show();
            return false;
        }

        // The progress dialog is made non-cancellable and handed to createRoom, and each outcome
        // of createRoom dismisses it.
        final DialogFragment loadingDialog = getSession().getScreenContext().getDialogs().showProgressDialog(getString(R.string.rooms_progress_creating_room), "creating_room", (fragment, dialog) -> {
            dialog.setCancelable(false);
        });
        createRoom(loadingDialog);
        // true tells the fragment that creation has started, and that is when the fragment hides
        // the keyboard.
        return true;
    }

    @UiThread
    void createRoom(DialogFragment dialog)
    {
        final Boolean groupCreationAllowed = CollectionUtils.unwrap(client.getDeviceManager().observeCanCreateGroup());
        // A null permission value is treated as not allowed. This path dismisses the progress
        // dialog before returning.
        if (groupCreationAllowed == null || !groupCreationAllowed)
        {
            Timber.e("Create group not allowed!");
            dialog.dismiss();
            getSession().getScreenContext()
                        .getDialogs()
                        .showErrorDialog(getString(R.string.error_internal_error, "create group not allowed"), "create-not-allowed");
            return;
        }

        // The group request runs on the io scheduler, so its callbacks can arrive off the main
        // thread; the overrides in MainThreadCreateRoomPresenter post them to the UI thread.
        client.getDeviceManager()
                .createGroup(name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        groupUri -> openCreatedRoom(groupUri, dialog),
                        error -> showCreateError(error, dialog)
                );
    }

    @UiThread
    void showCreateError(Throwable throwable, DialogFragment dialog)
    {
        Timber.e(throwable);

        dialog.dismiss();

        getSession().getScreenContext()
                    .getDialogs()
                    .showErrorDialog(getString(R.string.error_internal_error, throwable.getMessage()), "create-not-allowed");
    }

    @UiThread
    void openCreatedRoom(URI roomUri, DialogFragment dialog)
    {
        // The session is told about the new room before the dialog is dismissed.
        getSession().onRoomCreated(roomUri);

        dialog.dismiss();
    }

    @Override
    public void refresh()
    {
        super.refresh();

        // The default name reads its client from the session directly, since client is only
        // assigned on the next line.
        setDefaultName();

        client = getSession().getSessionClient();

        existingNames.clear();

        // The subscription is handed to onDisposeCascade along with the presenter's other
        // subscriptions.
        onDisposeCascade(client.getDeviceManager()
                                 .observeGroups()
                                 .subscribe(this::addExistingNames));
    }

    public void dismissNameHint(View ignore)
    {
        // Clears the hint flag and notifies BR.showNameHint so bound views update.
        showNameHint = false;
        notifyPropertyChanged(BR.showNameHint);
    }

    public void onCreateRoomButtonClicked(View ignore)
    {
        // Example: clicks at 10000 ms and 10600 ms elapsed; the second comes 600 ms later and is
        // ignored, and a click at 11100 ms is accepted and becomes the new stamp.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
        {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        createRoomIfValid();
    }

    @Bindable
    public String getName()
    {
        return name;
    }

    @Bindable
    public void setName(String name)
    {
        // Notifies BR.name so bound views refresh after the field changes.
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

}
