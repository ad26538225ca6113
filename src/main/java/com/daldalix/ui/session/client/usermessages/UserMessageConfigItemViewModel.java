/*
 * Row model for one user-message connection in the overview list. onTargetSet subscribes to the
 * connection state and the scene-permission stream, and each state emission refreshes text, icon
 * and pending state. The icon and type label are derived from the target's MessageExecutor.
 * Tapping the row opens details, and tapping the icon toggles the active flag.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.MessageExecutor;

import androidx.databinding.Bindable;

import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

@EBean
public class UserMessageConfigItemViewModel extends ItemViewModel<UserMessageConnection, SessionView> {

    /**
     * Starts false, so icon taps are silently ignored until the permission stream emits true.
     */
    private boolean editable = false;
    private Connection connection;

    @Override
    protected void onTargetSet(final UserMessageConnection target) {
        super.onTargetSet(target);
        onDisposeCascade(
                getTarget().getStateHolder().getObservable().subscribe(this::setConnection),
                getSession().getClient().getConnections().canAddScenes().subscribe(this::setEditable)
        );
    }


    /**
     * Flips the flag on the shared connection object and sends the update. On success, the state
     * holder re-emits into setConnection, which notifies the icon; nothing is notified here
     * directly.
     */
    public void onIconClick(View v) {
        if (!editable) {
            return;
        }

        connection.setActive(!connection.isActive());

        getSession().getClient().getConnections().updateUserMessageConnection(getTarget()).subscribe(() ->
                        getTarget().getStateHolder().setValue(connection),
                error ->
                        Timber.e("onIconClick Failed"));
    }

    private void setEditable(final boolean state) {
        editable = state;
    }

    /**
     * Runs on every state emission and notifies messageText, icon and pending, whatever changed.
     */
    private void setConnection(final Connection value) {
        connection = value;

        Timber.e("Message executor is null  onTargetObjectChanged %s ", getTarget());
        notifyPropertyChanged(BR.messageText);
        notifyPropertyChanged(BR.icon);
        notifyPropertyChanged(BR.pending);
    }

    /**
     * Only the icon visibility depends on the active state here.
     */
    @Override
    protected void onActiveChanged(final boolean value) {
        notifyPropertyChanged(BR.iconVisibility);
    }


    /**
     * Uses the same mapping as the editor's getIcon: for example, an inactive ERROR type gives
     * ic_usermessages_error_inactive. A missing executor gives a null drawable.
     */
    @Bindable
    public Drawable getIcon() {
        MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.e("Message executor is null for message configuration %s", getTarget());
            return null;
        }

        // Fallback icon for types the switch does not list, and for a null type.
        final int resourceId = connection.isActive() ? R.drawable.ic_usermessages_notification_active : R.drawable.ic_usermessages_notification_inactive;

        int id = resourceId;
        if (executor.getType() == null) {
            return getContext().getDrawable(id);
        }
        switch (executor.getType()) {
            case ALERT:
                id = connection.isActive() ? R.drawable.ic_usermessage_alert_active : R.drawable.ic_usermessages_alert_inactive;
                break;

            case ERROR:
                id = connection.isActive() ? R.drawable.ic_usermessages_error_active : R.drawable.ic_usermessages_error_inactive;
                break;

            case WARNING:
                id = connection.isActive() ? R.drawable.ic_usermessages_warning_active : R.drawable.ic_usermessages_warning_inactive;
                break;

            case CUSTOM:
                id = connection.isActive() ? R.drawable.ic_usermessages_notification_active : R.drawable.ic_usermessages_notification_inactive;
                break;
        }


        return getContext().getDrawable(id);
    }

    @Bindable
    public String getTypeLabel() {
        MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.e("Message executor is null for message configuration %s", getTarget());
            return "";
        }

        // A null type has no label, as in the editor; a missing string resource makes getString
        // throw.
        if (executor.getType() == null) {
            return "";
        }
        final String label = executor.getType().toString();
        final int identifier = getContext().getResources().getIdentifier(label, "string", getContext().getPackageName());
        return getContext().getResources().getString(identifier);
    }


    public void onClick(View v) {
        // Clicks are ignored while the list is in sort mode; otherwise the item opens only when the session reports
        // an authorized state.
        if (isActiveState()) {
            return;
        }
        if (getSession().getModel().isAuthorized()) {
            getSession().showDetails(getTarget().getUri(), false);
        } else {
            // Unauthorized sessions get the no-permission message rather than the detail screen.
            showNoPermission();
        }
    }

    /**
     * Shown while the inherited active state is set, the same state in which onClick ignores taps.
     */
    @Bindable
    public int getBusyVisibility() {
        return ViewBindings.toVisibility(isActiveState());
    }

    /**
     * Needs setConnection to have run, because it reads the connection's active flag.
     */
    @Bindable
    public int getIconColor() {
        return getColor(connection.isActive() ?
                R.color.telnevex_blue
                : R.color.greyblue
        );
    }
}
