/*
 * Shows one rule, a condition collection, as a list item. Its label, icon color and click action
 * all follow a state computed from the collection, the repository's loaded flag and whether linked
 * connections are active. onEntryChanged subscribes to the entry's collection, the edit permission
 * and the loaded flag, and each new collection also subscribes to connection changes. All of these
 * updates end in refreshState, which notifies the label and iconColor bindings only when the state
 * actually changes. onToggle flips activation of the linked connections through applyActivation,
 * which restores each failed connection's flag and re-evaluates the state once all tasks have
 * finished.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.content.res.Resources;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.condition.ConditionException;
import com.daldalix.model.condition.ConditionNode;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.support.ConditionHelper;
import com.daldalix.support.Pair;
import com.daldalix.support.UiThread;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@EBean
public class ConditionItemViewModel2 extends AbstractFunction<ConnectionEntry<ConditionCollection>>
{
    /**
     * Each constant carries three things: whether the item is enabled (a click opens details), an
     * optional string resource for the label, and a color resource for the icon. Only ACTIVE
     * builds its label at runtime.
     */
    private enum ConditionState
    {
        NOT_READY(false, null, R.color.disabled),
        NOT_VALID(false, R.string.rules_info_cannot_edit_in_app, R.color.alarm),
        HAS_ERRORS(false, R.string.rules_error_loading_rule, R.color.alarm),
        INACTIVE(true, R.string.rules_no_activated_scenes_or_messages, R.color.inactive),
        ACTIVE(true, null, R.color.active) {
            @Override
            String describe(ConditionItemViewModel2 v)
            {
                // Adds active connections to active entries of the collection. For example, 1
                // connection and 0 entries gives 1, which picks the singular string, while 2 and 1
                // gives 3, which is passed as the format argument.
                int count = ConditionHelper.countActiveConnections(v.conditionCollection, v.getSession().getClient()) +
                                    ConditionHelper.countActiveEntries(v.conditionCollection, v.getSession().getClient());

                if (count == 1)
                    return v.getString(R.string.rules_one_activated_scene_or_message);

                return v.getString(R.string.rules_activated_scenes_or_messages, count);
            }
        };

        private final boolean enabled;
        private final Integer colorRes;
        private final Integer messageRes;

        /**
         * Arguments come as (enabled, message, color), which is not the field order. The color is
         * a required int, so colorRes is never null, while the message may be null.
         */
        ConditionState(boolean active, Integer message, int color)
        {
            this.enabled = active;
            this.colorRes = color;
            this.messageRes = message;
        }

        String describe(ConditionItemViewModel2 model)
        {
            // A null message gives an empty label, as for NOT_READY.
            return messageRes == null ? "" : model.getString(messageRes.intValue());
        }
    }

    /**
     * These fields are volatile so that writes from subscription callbacks are seen by the getters
     * that data binding calls.
     */
    private volatile ConditionState state = ConditionState.NOT_READY;
    private volatile boolean ruleEnabled = false;
    private volatile ConditionCollection conditionCollection = null;
    /**
     * Cached by computeState. onToggle negates it to get the requested activation, and
     * applyActivation uses it as the value to restore on failure.
     */
    private volatile boolean isActive = false;
    private boolean canEdit = false;
    private boolean isSaving = false;
    /**
     * Holds the activation subscriptions. onEntryChanged replaces it with a fresh instance,
     * because a disposed CompositeDisposable immediately disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private io.reactivex.disposables.Disposable connectionsSubscription = null;

    public ConditionItemViewModel2()
    {
    }

    /**
     * The argument is ignored, because any change to connections can change the active count, so
     * the whole state is recomputed.
     */
    private void onConnectionsChanged(Collection<ConnectionEntry<Connection>> collection)
    {
        refreshState();
    }

    private void setCollection(ConditionCollection collection)
    {
        this.conditionCollection = collection;
        // Each new collection replaces the previous connections subscription, which is also tied
        // to this model's disposal.
        if (connectionsSubscription != null)
            connectionsSubscription.dispose();
        connectionsSubscription = getSession()
                         .getClient().getConnectionRepository().getConnectionsWithDetails()
                         .subscribe(this::onConnectionsChanged);
        onDisposeCascade(connectionsSubscription);
    }

    /**
     * Receives the repository's loaded flag. While it is false and the collection has no
     * conditions, computeState keeps returning NOT_READY.
     */
    private void onRuleEnabledChanged(Boolean enabled)
    {
        this.ruleEnabled = enabled;
        refreshState();
    }

    private void setEditable(boolean editable)
    {
        this.canEdit = editable;
    }

    /**
     * Without edit permission no dialog is shown. isInvalid only selects the wording for a
     * defective rule. Answering yes runs deleteCondition.
     */
    private void confirmDelete(boolean isInvalid)
    {
        if (!canEdit)
        {
            showNoPermission();
            return;
        }

        final Resources r = getContext().getResources();
        String msg = isInvalid
                     ? r.getString(R.string.rules_confirm_delete_defective_rule, name)
                     : r.getString(R.string.rules_confirm_delete_rule, name);

        getSession().getScreenContext().getDialogs().showConfirmDialog(r.getString(R.string.rules_btn_delete_rule), msg,
                      r.getString(android.R.string.yes), r.getString(android.R.string.no),
                      this::deleteCondition);
    }

    private void deleteCondition()
    {
        SessionView session = getSession();
        session.getClient().getConnectionRepository().deleteConditionCollection(getEntry().getUri());
    }

    private void showMessage(String message)
    {
        // Posted to the UI thread because it is also called from Rx error callbacks.
        UiThread.post(() -> getSession().showSnackbar(message, Snackbar.LENGTH_SHORT).show());
    }

    /**
     * Notifies only on a real change. getLabel and getIconColor call this method themselves, so a
     * binding that re-reads them after a notification computes the same state and stops there.
     */
    private void refreshState()
    {
        ConditionState cur = computeState();
        if (cur != state)
        {
            state = cur;
            notifyPropertyChanged(BR.label);
            notifyPropertyChanged(BR.iconColor);
        }
    }

    private ConditionState computeState()
    {
        // NOT_READY covers two cases: no collection has arrived yet, or connections are not loaded
        // and the collection has no conditions. With the loaded flag true, an empty collection
        // goes on to validation.
        if (conditionCollection == null || (!ruleEnabled && conditionCollection.getConditions().isEmpty()))
            return ConditionState.NOT_READY;

        try
        {
            // A ConditionException from parsing gives NOT_VALID, while a parsed condition that
            // fails validate gives HAS_ERRORS.
            ConditionNode condition = ConditionNode.ofCollection(conditionCollection);
            BscClient client = getSession().getClient();
            if (condition.validate(client))
            {
                // As a side effect, caches the activity for onToggle and applyActivation.
                isActive = ConditionHelper.hasActiveConnections(conditionCollection, client) ||
                                ConditionHelper.hasActiveEntries(conditionCollection, client);

                return isActive ? ConditionState.ACTIVE : ConditionState.INACTIVE;
            }
            else
                return ConditionState.HAS_ERRORS;
        }
        catch (ConditionException e)
        {
            timber.log.Timber.w(e, "Rule is not valid.");
            return ConditionState.NOT_VALID;
        }
    }

    /**
     * The first list holds user message connections and the second regular connections, each
     * paired with a Completable that applies its change. Each Completable gets its own error
     * handler, and all are merged with mergeDelayError, which reports an error only after every
     * task has ended. That way refreshState and the isSaving reset run once per toggle.
     */
    private void applyActivation(Pair<List<Pair<UserMessageConnection, Completable>>, List<Pair<Connection, Completable>>> completion)
    {
        List<Completable> tasks = new ArrayList<>();
        // Captured before any task runs, so a failed task puts its connection back to the
        // pre-toggle activity.
        final boolean oldConditionActive = isActive;
        for (Pair<UserMessageConnection, Completable> p : completion.first())
        {
            tasks.add(p.second());
            io.reactivex.disposables.Disposable t = p.second().subscribe(() -> {},
                                        error -> {
                                            p.first().setActive(oldConditionActive);
                                            showMessage(getString(R.string.rules_notification_scene_activation_failed));
                                        });
            disposables.add(t);
        }
        for (Pair<Connection, Completable> p : completion.second())
        {
            tasks.add(p.second());
            io.reactivex.disposables.Disposable t = p.second().subscribe(() -> {}, error -> {
                p.first().setActive(oldConditionActive);
                showMessage(getString(R.string.rules_notification_scene_activation_failed));
            });
            disposables.add(t);
        }

        // When no connections are linked to the rule, nothing is merged or subscribed.
        if (tasks.size() > 0)
        {
            io.reactivex.disposables.Disposable t = Completable.mergeDelayError(tasks).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver()
            {
                @Override
                public void onError(Throwable e)
                {
                    // Posted because refreshState notifies bindings, while this observer may be
                    // called off the UI thread.
                    UiThread.post(ConditionItemViewModel2.this::refreshState);
                    ConditionItemViewModel2.this.isSaving = false;
                    ConditionItemViewModel2 model = ConditionItemViewModel2.this;
                    model.showMessage(model.getString(R.string.rules_notification_scene_activation_failed));
                }

                @Override
                public void onComplete()
                {
                    UiThread.post(ConditionItemViewModel2.this::refreshState);
                    ConditionItemViewModel2.this.isSaving = false;
                }
            });
            disposables.add(t);
        }
    }

    /**
     * Disposes the previous entry's activation tasks, then registers the new subscriptions and the
     * fresh container with onDisposeCascade. That ties all of them to this model's disposal.
     */
    @Override
    protected void onEntryChanged(ConnectionEntry<ConditionCollection> entry)
    {
        super.onEntryChanged(entry);

        disposables.dispose();
        disposables = new CompositeDisposable();
        onDisposeCascade(
                entry.getObservable().subscribe(this::setCollection),
                getSession().getClient().getConnectionRepository().canAddConnections().subscribe(z -> setEditable(z)),
                getSession().getClient().getConnectionRepository().observeConnectionsLoaded().subscribe(this::onRuleEnabledChanged),
                disposables
        );
    }

    @Override
    public String getLabel()
    {
        // Recomputes before describing, so the label is current even if no notification was
        // delivered.
        refreshState();

        return state.describe(this);
    }

    @Override
    public void onClick(View v)
    {
        if (isClickBlocked())
            return;

        // Enabled states open the rule's details. Disabled ones, including NOT_READY, lead to the
        // prompt to delete a defective rule.
        if (state.enabled)
        {
            timber.log.Timber.w("Condition was clicked in overview and is opened: %s", state);
            getSession().showDetails(getEntry().getUri(), false);
        }
        else
            confirmDelete(true);
    }

    @Override
    public int getIconColor()
    {
        refreshState();

        // Takes the color resource from the state that refreshState has just computed.
        return getColorOrZero(state.colorRes);
    }

    @Override
    public void onToggle(View view)
    {
        // Without edit permission, only a "not allowed" message is shown and nothing changes.
        if (!canEdit)
        {
            showMessage(getString(R.string.not_allowed));
            return;
        }

        // Set before the tasks start. Only the merged observer in applyActivation clears it again.
        isSaving = true;
        boolean newIsActive = !isActive;
        BscClient client = getSession().getClient();
        applyActivation(ConditionHelper.splitForCollection(newIsActive, conditionCollection, client));
    }
}
