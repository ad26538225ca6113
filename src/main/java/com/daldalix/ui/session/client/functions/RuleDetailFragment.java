/*
 * Backs the detail screen of one rule, meaning a condition collection plus the scenes and message
 * connections linked to it, and exposes it to data binding through @Bindable getters and
 * notifyPropertyChanged calls. bind() must run first, since it stores the collection entry, builds
 * the scene adapter and subscribes to the permission, name and pin streams. bindState() must
 * supply the UnsavedChangesGuard before the guard-backed getters are read or the condition tree is
 * edited. User actions then toggle all linked connections, rename the rule, attach or create
 * scenes, save the edited tree or delete the rule. Several of these are refused when permission is
 * off or the session is offline.
 */
package com.daldalix.ui.session.client.functions;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.snackbar.Snackbar;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.ConditionHelper;
import com.daldalix.support.Pair;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.DeviceCardContract;
import com.daldalix.ui.base.EditableContent;
import com.daldalix.ui.base.RenameDialogFragment_;
import com.daldalix.ui.base.UnsavedChangesGuard;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;

import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@EBean
public class RuleDetailFragment extends ConditionsFragment implements DeviceCardContract, EditableContent {
    /**
     * Fed by connectionEntry.observeName(); getAddress returns it, and the rename dialog is
     * prefilled with it.
     */
    private String ruleName;
    /**
     * Mirrors canAddScenes(). When false, toggling, renaming and deleting are refused, and it
     * drives the values of getMenuAlpha, getStrokeWidth and getIconTint.
     */
    private boolean ruleEnabled = false;
    /**
     * Mirrors conditionsRef.isPinned(); changing it re-notifies addVisibility.
     */
    private boolean hasScenes = false;
    /**
     * Set to true when onSettingsClicked starts a toggle, and back to false in the merged observer
     * once the toggle tasks end.
     */
    private boolean saving = false;
    /**
     * Created in bind() and null before that; getEmptyVisibility2 treats null the same as an empty
     * list.
     */
    private ConnectionSelectionAdapter sceneAdapter;
    /**
     * Supplied by bindState(). getAddVisibility, getLabelResId, getSubtitle2 and the
     * condition-tree listener all dereference it without a null check.
     */
    private UnsavedChangesGuard unsavedChangesGuard;
    /**
     * Entry of the rule's condition collection, assigned in bind(). getIcon returns null while it
     * is unset, and the other methods that use it assume it is set.
     */
    private ConnectionEntry<ConditionCollection> conditionsRef;

    /**
     * Passed to the scene adapter as its change callback, and also called once toggle tasks
     * settle.
     */
    private void notifyConnectionsChanged() {
        notifyPropertyChanged(BR.statusColor);
    }

    private void notifyUrisChanged(List<URI> connectionUris) {
        notifyPropertyChanged(BR.hostColor);
    }

    /**
     * Runs the tasks produced by splitForCollection. Each task gets its own error handler, which
     * sets only that connection back to failureState and shows a snackbar, so one failure leaves
     * the others as they are. All tasks are then merged with mergeDelayError, which signals only
     * after every task has ended. On both outcomes, statusColor and the adapter are refreshed on
     * the UI thread and saving is cleared. For example, with activate = true a failing connection
     * is set back to inactive.
     */
    private void setSceneActive(
            final boolean activate,
            Pair<List<Pair<UserMessageConnection, io.reactivex.Completable>>, List<Pair<Connection, io.reactivex.Completable>>> tasksPair) {

        List<io.reactivex.Completable> waitFor = new ArrayList<>();
        // state to restore when a task fails
        boolean failureState = !activate;

        for (Pair<UserMessageConnection, io.reactivex.Completable> pair : tasksPair.first()) {
            waitFor.add(pair.second());

            onDisposeCascade(
                    pair.second().subscribe(
                            () -> {},
                            error -> {
                                pair.first().setActive(failureState);
                                showToast(getString(R.string.rules_notification_scene_activation_failed));
                            }));
        }

        for (Pair<Connection, io.reactivex.Completable> pair : tasksPair.second()) {
            waitFor.add(pair.second());

            onDisposeCascade(
                    pair.second().subscribe(
                        () -> {},
                        error -> {
                            pair.first().setActive(failureState);
                            showToast(getString(R.string.rules_notification_scene_activation_failed));
                        }));
        }

        // With an empty task list nothing is merged, so no refresh is posted.
        if (waitFor.size() > 0) {
            onDisposeCascade(
                    io.reactivex.Completable.mergeDelayError(waitFor).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onError(Throwable error) {
                            notifyConnectionsChanged();

                            UiThread.post(
                                    () -> {
                                        notifyConnectionsChanged();
                                        sceneAdapter.notifyDataSetChanged();
                                    });

                            saving = false;
                        }

                        @Override
                        public void onComplete() {
                            UiThread.post(
                                    () -> {
                                        notifyConnectionsChanged();
                                        sceneAdapter.notifyDataSetChanged();
                                    }
                            );

                            saving = false;
                        }
                    }));
        }
    }

    private void setHasScenes(boolean hasScenes) {
        this.hasScenes = hasScenes;
        notifyPropertyChanged(BR.addVisibility);
    }

    private void setRuleName(String ruleName) {
        this.ruleName = ruleName;
        notifyPropertyChanged(BR.address);
    }

    /**
     * iconTint and strokeWidth are both computed from ruleEnabled, so both are re-notified.
     */
    private void setRuleEnabled(boolean ruleEnabled) {
        this.ruleEnabled = ruleEnabled;
        notifyPropertyChanged(BR.iconTint);
        notifyPropertyChanged(BR.strokeWidth);
    }

    /**
     * Callback of createScene. A URI whose string equals "failed" is skipped. Otherwise the
     * executor collection for that URI is looked up, linked to this rule, and its details are
     * opened.
     */
    private void addScene(URI sceneUri) {
        if (!sceneUri.toString().equals("failed")) {
            ExecutorCollectionModel executorCollection = getSession().getClient().getConnectionRepository().getExecutor(sceneUri);
            attachScene(executorCollection);
            getSession().showDetails(sceneUri, true);
        }
    }

    /**
     * Result listener of the rename dialog; the entered text becomes the collection's new name
     * through conditionsRef.rename.
     */
    private void showMessage(String sensorID) {
        conditionsRef.rename(sensorID);
    }

    /**
     * Posts the snackbar to the UI thread, so Rx error callbacks can call this directly.
     */
    private void showToast(String toastMessage) {
        UiThread.post(() -> getSession().showSnackbar(toastMessage, Snackbar.LENGTH_SHORT).show());
    }

    /**
     * Asks the entity creator to connect this rule's condition collection to the given executor
     * collection; its completion callback re-notifies statusColor.
     */
    private void attachScene(ExecutorCollectionModel executorCollection) {
        getSession().getEntityCreator().createConnection(
                conditionsRef,
                executorCollection,
                connectionEntry -> {
                    notifyPropertyChanged(BR.statusColor);
                });
    }

    /**
     * Item filter for the scene picker. It returns false when sensorUri is the executor collection
     * URI of a connection already listed in the adapter, and true otherwise; adapter URIs without
     * a connection entry are skipped. Example: if the adapter holds one connection whose executor
     * collection ID maps to URI X, the picker hides X and keeps every other scene.
     */
    private boolean isSceneAvailable(@NonNull URI sensorUri) {
        BscClient client = getSession().getClient();

        for(URI executorUri : sceneAdapter.collectUris()) {
            ConnectionEntry<Connection> entry = client.getConnectionRepository().getConnectionEntry(executorUri);

            if (entry != null) {
                Connection executorConnection = CollectionUtils.getValue(entry.getObservable());
                URI sceneUri = client.getUriFactory().getExecutorCollectionUri(executorConnection.getExecutorCollectionID());

                if (sensorUri.equals(sceneUri)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Starts scene creation; the resulting URI is handed to addScene.
     */
    public void createScene() {
        getSession().getEntityCreator().createScene(this::addScene);
    }

    ConnectionSelectionAdapter getSceneAdapter() {
        return sceneAdapter;
    }

    /**
     * Empty-state visibility of the scene list, derived from the adapter being null or having zero
     * items.
     */
    @Bindable
    public int getEmptyVisibility2() {
        RecyclerView.Adapter adapter = sceneAdapter;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        return ViewBindings.toVisibility(sceneAdapter == null || sceneAdapter.getItemCount() == 0);
    }

    /**
     * Binds the fragment to one rule. conditionsRef is assigned before the subscriptions because
     * the isPinned subscription reads it. The scene adapter is keyed by the rule's URI. The three
     * subscriptions go to onDisposeCascade: canAddScenes drives ruleEnabled, the name stream
     * drives ruleName, and isPinned drives hasScenes.
     */
    public void bind(ConnectionEntry<ConditionCollection> connectionEntry, ConditionGroup rootConditionGroup, boolean visible) {
        setCondition(rootConditionGroup, visible);

        for(Object condition : connectionEntry.getObservable().getValue().getConditions()) {

        }

        conditionsRef = connectionEntry;
        // Every edit in the condition tree refreshes the guard, so bindState must have run before
        // the first edit.
        rootConditionGroup.setListener(x -> unsavedChangesGuard.refresh());

        sceneAdapter = new ConnectionSelectionAdapter(connectionEntry.getUri(), getSession(), this::notifyConnectionsChanged);
        sceneAdapter.setUriListener(uris -> notifyUrisChanged(uris));

        onDisposeCascade(
                getSession().getClient().getConnectionRepository().canAddScenes().subscribe(value -> this.setRuleEnabled(value)),
                connectionEntry.observeName().subscribe(value -> setRuleName(value)),
                conditionsRef.isPinned().subscribe(value -> setHasScenes(value)));

        notifyPropertyChanged(BR.dataRef);
        // The header's icon is null until bind() (getIcon); it shows once the rule is bound.
        notifyPropertyChanged(BR.icon);
    }

    /**
     * Returns a visibility value derived from ruleEnabled.
     */
    @Override
    @Bindable
    public final int getMenuAlpha() {
        return ViewBindings.toVisibility(ruleEnabled);
    }

    /**
     * Deletes the condition collection identified by conditionsRef's URI from the connection
     * repository.
     */
    @Override
    public void discard() {
        getSession().getClient().getConnectionRepository().deleteConditionCollection(conditionsRef.getUri());
    }

    /**
     * Re-reads the three bindables backed by the unsaved-changes guard: addVisibility, labelResId
     * and subtitle2.
     */
    @Override
    public void reset() {
        notifyPropertyChanged(BR.addVisibility);
        notifyPropertyChanged(BR.labelResId);
        notifyPropertyChanged(BR.subtitle2);
    }

    /**
     * The icon takes the active colour when ConditionHelper reports either active connections or
     * active entries for the collection, and the inactive colour otherwise. mutate() gives this
     * drawable its own state, so the tint does not leak to other uses of ic_functions.
     */
    @Override
    public Drawable getIcon() {
        if(conditionsRef == null) {
            return null;
        }

        ConditionCollection conditionCollection = CollectionUtils.getValue(conditionsRef.getObservable());
        BscClient client = getSession().getClient();

        boolean active = ConditionHelper.hasActiveConnections(conditionCollection, client)
                || ConditionHelper.hasActiveEntries(conditionCollection, client);

        Drawable icon = getContext().getDrawable(R.drawable.ic_functions).mutate();
        icon.setTint(getColor(active ? R.color.active : R.color.inactive));
        return icon;
    }

    @Override
    public int getElevation() {
        return View.VISIBLE;
    }

    @Override
    @Nullable
    public Drawable getImage() {
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    /**
     * False before a condition tree is set; after that it follows the tree's changed flag.
     */
    @Override
    public boolean hasUnsavedChanges() {
        return getCondition() != null
                && getCondition().isChanged();
    }

    @Override
    public int getStrokeWidth() {
        return ViewBindings.toVisibility(ruleEnabled);
    }

    @Override
    public int getIconTint() {
        return ViewBindings.toVisibility(ruleEnabled);
    }

    @Override
    public int getStatusColor() {
        return View.GONE;
    }

    @Override
    public int getBadgeColor() {
        return View.GONE;
    }

    @Override
    public Drawable getBadgeIcon() {
        return null;
    }

    @Override
    public Drawable getPlaceholderIcon() {
        return null;
    }

    @Override
    public int getTextColor() {
        return 0;
    }

    /**
     * Collapses the menu, then opens the scene picker. Choosing no item is allowed, a create entry
     * leads to createScene, already linked scenes are hidden by isSceneAvailable, and a chosen
     * scene is linked through attachScene.
     */
    public void onPickScene(View view) {
        onMenuCollapsed(view);

        PickUriBasedItemDialogFragment.pickScene(getSession(), this::attachScene)
                .setIsNoItemAllowed(true)
                .setCreateRunnable(this::createScene)
                .setItemFilter(this::isSceneAvailable)
                .show("pick-scene");
    }

    /**
     * Delegates saving to the unsaved-changes guard.
     */
    public void onInfoClick (View view) {
        unsavedChangesGuard.save();
    }

    @Override
    public String getAddress() {
        return ruleName;
    }

    /**
     * Visible when the guard reports pending changes.
     */
    @Bindable
    public int getAddVisibility() {
        return ViewBindings.toVisibility(unsavedChangesGuard.hasPendingChanges());
    }

    /**
     * Toggles the linked connections as a group. activate is true only when hasActiveConnections
     * finds none active. Example: two linked scenes with one of them active gives activate =
     * false, and that value is passed to splitForCollection and then to setSceneActive, where it
     * also decides the failure state.
     */
    @Override
    public void onSettingsClicked(View view) {
        if(!ruleEnabled) {
            showToast(getString(R.string.not_allowed));
            return;
        }

        saving = true;

        ConditionCollection collection = CollectionUtils.getValue(conditionsRef.getObservable());
        BscClient client = getSession().getClient();
        boolean activate = !ConditionHelper.hasActiveConnections(collection, getSession().getClient());

        Pair<List<Pair<UserMessageConnection, io.reactivex.Completable>>, List<Pair<Connection, io.reactivex.Completable>>> pair =
                ConditionHelper.splitForCollection(activate, collection, client);

        setSceneActive(activate, pair);
    }

    /**
     * Renaming needs permission and a connected session, checked in that order. The dialog is
     * prefilled with the current name, and its result goes to showMessage.
     */
    @Override
    public void onDetailsClicked(View view) {
        if(!ruleEnabled) {
            showNoPermission();
            return;
        }
        else if(!getSession().getModel().isConnected()) {
            showNotConnected();
            return;
        }

        getSession().getScreenContext().getDialogHost().showDialog(
                RenameDialogFragment_.builder().setOldName(ruleName).build().setResultListener(this::showMessage),
                "rename-rule");
    }

    /**
     * Builds a ConditionCollection from the edited tree and sends it only when connected. The
     * changed flag is cleared right after the update call, so a save made offline leaves
     * hasUnsavedChanges true.
     */
    @Override
    public void save() {
        ConditionCollection collection = getCondition().buildCondition();

        if(getSession().getModel().isConnected()) {
            getSession().getClient().getConnectionRepository().updateConditionCollection(collection);
            getCondition().clearChanged();
        }
        else {
            showNotConnected();
        }
    }

    @Override
    public void onCardClicked(View view) {

    }

    /**
     * Permission is checked up front, while connectivity is checked only after the user confirms.
     * After the delete call, forceOnBackPressed is posted on the view with a 100 ms delay to leave
     * the screen.
     */
    @Override
    public void onLongClicked(final View view) {
        if(!ruleEnabled) {
            showNoPermission();
            return;
        }

        Resources resources = getContext().getResources();

        String message = resources.getString(R.string.rules_confirm_delete_rule, ruleName);
        String delete = resources.getString(android.R.string.yes);
        String cancel = resources.getString(android.R.string.no);
        String title = resources.getString(R.string.rules_btn_delete_rule);

        getSession().getScreenContext().getDialogs().showConfirmDialog(title, message, delete, cancel, () -> {
            if(getSession().getModel().isConnected()) {
                getSession().getClient().getConnectionRepository().deleteConditionCollection(conditionsRef.getUri());
                view.postDelayed(getSession()::forceOnBackPressed, 100L);
            }
            else {
                showNotConnected();
            }
        });
    }

    /**
     * Must be called before the guard-backed bindables are read or the condition tree is edited.
     */
    @Override
    public void bindState(UnsavedChangesGuard unsavedChangesGuard) {
        this.unsavedChangesGuard = unsavedChangesGuard;
    }

    /**
     * labelResId and subtitle2 both come straight from the guard's button state.
     */
    @Bindable
    public int getLabelResId() {
        return unsavedChangesGuard.getButtonColor();
    }

    @Bindable
    public String getSubtitle2() {
        return unsavedChangesGuard.getButtonText();
    }
}
