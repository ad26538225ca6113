/*
 * Backs the user message list screen by watching the session's message store and client state,
 * exposing a highlight color for data binding, and handling the delete-all and acknowledge-all
 * actions. refresh subscribes to both streams and ties those subscriptions to the view model's
 * disposal. Each message-URI emission sets the editable flag, and each client-state change
 * re-notifies the highlight color. Both bulk actions first check that the session model is
 * authorized and otherwise show the not-connected notice.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import android.content.res.Resources;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.messages.UserMessageRepository;
import com.daldalix.resources.BR;
import com.daldalix.support.FunctionalUtils;
import com.daldalix.ui.base.SearchViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class UserMessageListViewModel extends SearchViewModel<SessionView> {
    /**
     * The state value is ignored; any client state change only makes bindings re-read
     * getHighlightColor, which recomputes from authorization.
     */
    private void onUserMessagesChanged(BscClient.ClientState ignored)
    {
        notifyPropertyChanged(BR.highlightColor);
    }

    private UserMessageRepository getMessageRepository()
    {
        return getSession().getSessionClient().getMessageStore();
    }

    private boolean isSessionReady()
    {
        return getSession().getModel().isAuthorized();
    }

    @Override
    public void refresh() {
        super.refresh();

        // super.refresh runs first; both subscriptions go to onDisposeCascade so they are released
        // together with this view model.
        onDisposeCascade(
                getMessageRepository().observeMessageUris().subscribe(
                        this::updateEmptyState
                ),
                getSession().getModel().getClient().observeState().subscribe(this::onUserMessagesChanged)
        );
    }

    void onUriSelected()
    {
        // Asks the entity creator to build a message configuration and, once it hands back a URI,
        // opens the details view for it.
        getSession().getEntityCreator().createMessageConfiguration(
                uri -> getSession().showDetails(uri, true)
        );
    }

    private void updateEmptyState(List<URI> uris)
    {
        // editable is true only while the list is empty: an empty URI list gives true, a list with
        // one URI gives false.
        setEditable(uris.isEmpty());
    }

    public void onDeleteAllClicked(View view)
    {
        if(isSessionReady())
        {
            final SessionView session = getSession();
            // deleteAll runs only if the user confirms; authorization is checked when the button
            // is tapped, not again on confirm.
            session.getScreenContext().getDialogs().showConfirmDialog(
                    getString(R.string.usermessages_confirm_delete_all_messages_title),
                    getString(R.string.usermessages_confirm_delete_all_messages_content),
                    getString(R.string.yes),
                    getString(R.string.no),
                    () -> getMessageRepository().deleteAll()
            );
        }
        else
        {
            showNotConnected();
        }
    }


    @Bindable
    public int getHighlightColor()
    {
        final Resources resources = context.getResources();
        final boolean sessionReady = isSessionReady();

        // Authorized sessions get the blue color, all others the inactive button color.
        final int colorId = sessionReady ? R.color.telnevex_blue : R.color.button_inactive;
        return resources.getColor(colorId);
    }

    /**
     * Acknowledges all messages; failures go to showInternalError.
     */
    public void onAcknowledgeAllClicked(View view)
    {
        if(isSessionReady())
        {
            final UserMessageRepository messageStore = getMessageRepository();
            // Success is ignored through a no-op, and an error goes to showInternalError; this
            // subscription is not added to the dispose cascade.
            messageStore.acknowledgeAll().subscribe(
                    FunctionalUtils::noop,
                    this::showInternalError
            );
        }
        else
        {
            showNotConnected();
        }
    }
}
