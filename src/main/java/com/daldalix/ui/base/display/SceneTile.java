/*
 * Shows a scene, a condition collection, as a tile whose label counts the connections that use
 * that collection. The count is recomputed on every emission of the connection repository's
 * detailed list. A tap opens a dialog to pick executors. The picked set is applied by activating
 * this scene's connections whose executor is picked and deactivating the rest, saving only
 * connections whose active flag changed. The saves run merged on the io scheduler behind a
 * non-cancelable progress dialog, which is dismissed whether they complete or fail.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.resources.BR;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.StringHelper;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class SceneTile<VM extends ItemViewModel<ConnectionEntry<ConditionCollection>, ModelScreen>>
        extends BaseDeviceDisplay<ConnectionEntry<ConditionCollection>, VM> {

    /**
     * Null until the first repository emission, so getLabel returns null before then.
     */
    private volatile String sceneLabel;

    SceneTile(@NonNull ItemViewModel<ConnectionEntry<ConditionCollection>, ModelScreen> vm) {
        super(vm);
        // The subscription is handed to onDisposeCascade.
        onDisposeCascade(vm.getSession().getSessionClient().getConnectionRepository()
                .getConnectionsWithDetails().subscribe((this::updateSceneCount)));
    }

    private void updateSceneCount(Collection<ConnectionEntry<Connection>> collection) {
        String conditionID = getItemViewModel().getTarget().getObservable().getValue().getID();
        // A null ID stops the count and keeps the previous label.
        if(conditionID == null){
            Timber.e("My condition collection ID is null -- can't update connections!");
            return;
        }
        int count = 0;
        // Example: three connections, two of them with this condition collection ID, give count 2.
        // The count is passed to StringHelper with the no-scene, one-scene and multiple-scene
        // resources.
        for (ConnectionEntry<Connection> connection:collection) {
            if(conditionID.equals(connection.getObservable().getValue().getConditionCollectionID())) {
                count++;
            }
        }
        sceneLabel = StringHelper.getPluralString(count,
                R.string.rules_scenes_label_no_scenes,
                R.string.rules_scenes_label_one_scene,
                R.string.rules_scenes_label_multiple_scenes, getContext());
        // Notifies the scene_name binding property rather than calling notifyChange.
        getItemViewModel().notifyPropertyChanged(BR.scene_name);
    }

    @Override
    public int getBackgroundRes() {
        return getColor(R.color.content_background);
    }

    @Override
    protected void onUpdate() {
        // Let the user pick the connections of this scene
        PickUriBasedItemDialogFragment
                .pickConnections((SessionView)getScreen(), this.getDevice().getUri(), this::applyConnectionSelection)
                .show("pick-scene");
    }

    private void applyConnectionSelection(Set<URI> selectedURIs) {
        // Get all connections
        ConnectionRepository connectionRepository =
                getScreen().getSessionClient().getConnectionRepository();
        // Reads the current list from the same stream that the label subscribes to.
        Collection<ConnectionEntry<Connection>> connectionEntries =
                CollectionUtils.unwrap(connectionRepository.getConnectionsWithDetails());
        // Find out which ones we should change...
        URI myUri = getDevice().getUri();
        List<Completable> waiting = new ArrayList<>(connectionEntries.size());
        for (ConnectionEntry<Connection> entry : connectionEntries) {
            Connection connection = CollectionUtils.unwrap(entry.getObservable());
            // A connection belongs to this scene when the URI built from its condition collection
            // ID equals this tile's device URI.
            if (myUri.equals(getScreen().getSessionClient().getUriFactory().getConditionCollectionUri(connection.getConditionCollectionID()))) {
                URI executorUri = getScreen().getSessionClient().getUriFactory().getExecutorCollectionUri(connection.getExecutorCollectionID());
                // Picked items are matched against the URI of the executor client, which is
                // resolved from the connection's executor collection ID.
                BaseClient client = getScreen().getSessionClient().getConnectionRepository().getExecutor(executorUri);
                // A selected executor means active and an unselected one inactive; a null
                // selection deactivates every connection of this scene. Connections whose flag is
                // already right add no save.
                if (selectedURIs != null) {
                    if (selectedURIs.contains(client.getUri())) {
                        if (!connection.isActive()) {
                            // Change active status if necessary
                            connection.setActive(true);
                            Completable saveTask =
                                    getScreen().getSessionClient().getConnectionRepository().saveConnection(connection);
                            waiting.add(saveTask);
                        }
                    } else {
                        if (connection.isActive()) {
                            // Change active status if necessary
                            connection.setActive(false);
                            Completable saveTask =
                                    getScreen().getSessionClient().getConnectionRepository().saveConnection(connection);
                            waiting.add(saveTask);
                        }
                    }
                } else {
                    if (connection.isActive()) {
                        // Change active status if necessary
                        connection.setActive(false);
                        Completable saveTask =
                                getScreen().getSessionClient().getConnectionRepository().saveConnection(connection);
                        waiting.add(saveTask);
                    }
                }
            }
        }

        // Refresh connection repository
        DialogFragment progress = getScreen().getScreenContext().getDialogs().showProgress(
                getContext().getString(
                        R.string.rules_progress_refreshing_connections),
                "creating-heater-schedule",
                (f, d) -> {
                    d.setCancelable(false);
                });
        final Collection<Completable> finalWaiting = waiting;
        // Subscribes from the UI thread, while subscribeOn moves the saves to the io scheduler.
        UiThread.run(() -> {
            Completable.merge(finalWaiting).subscribeOn(Schedulers.io()).subscribe(
                    () -> {
                        progress.dismiss();
                        // Only success refreshes the scene_name binding; a failure just dismisses
                        // the dialog.
                        getItemViewModel().notifyPropertyChanged(BR.scene_name);
                    },
                    (t) -> {
                        progress.dismiss();
                    });
        });
    }

    @Override
    public Drawable getIcon() {
        // Falls back to the bundled functions icon when no icon file is set.
        if (getIconFile() == null) {
            return getDrawable(R.drawable.ic_functions);
        } else {
            return super.getIcon();
        }
    }


    @Override
    public String getLabel() {
        return sceneLabel;
    }

    @Override
    public int getPadding() {
        return 0;
    }
}
