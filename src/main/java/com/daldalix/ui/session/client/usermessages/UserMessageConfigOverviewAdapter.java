/*
 * Feeds the list of user-message configurations from the observable of connection IDs. Each ID is
 * resolved to a connection by resolveItem and wrapped by createItem in a context-bound row model
 * with session and target set. bindItem attaches that model to the row binding, and onItemBound
 * sends touches on the row's iv_handle view to the base class onTouch.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import com.daldalix.core.databinding.ItemUserMessagesConfigOverviewBinding;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.ui.base.BindingViewHolder;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;

public class UserMessageConfigOverviewAdapter extends SelectableListViewModel<SessionView, ItemUserMessagesConfigOverviewBinding, UserMessageConfigItemViewModel, UserMessageConnection> {

    UserMessageConfigOverviewAdapter(final SessionView screen) {
        super(
                R.layout.item_user_messages_config_overview,
                screen,
                screen.getClient().getConnections().getUserMessageConnectionIds()
        );
    }

    @Override
    protected void bindItem(final ItemUserMessagesConfigOverviewBinding binding,
                            final UserMessageConfigItemViewModel model) {
        binding.setModel(model);
    }

    @Override
    protected UserMessageConfigItemViewModel createItem(final UserMessageConnection target) {
        // The session is set before the target because setTarget leads to onTargetSet, which uses
        // getSession.
        final UserMessageConfigItemViewModel item = UserMessageConfigItemWithContext.create(getContext());
        item.setSession(getScreen());
        item.setTarget(target);
        return item;
    }

    @Override
    protected UserMessageConnection resolveItem(final URI id) {
        return getScreen().getClient().getConnections().getUserMessageConnection(id);
    }

    @Override
    protected void onItemBound(BindingViewHolder<SessionView, ItemUserMessagesConfigOverviewBinding, UserMessageConfigItemViewModel> holderData,
                               UserMessageConfigItemViewModel viewModel) {
        // The view lookup is cached in the holder, so findViewById runs once per holder, while the
        // touch listener is reset on every bind.
        if (holderData.imageView == null) {
            holderData.imageView = holderData.itemView.findViewById(R.id.iv_handle);
        }
        holderData.imageView.setOnTouchListener((v, event) -> onTouch(holderData, v, event));
    }

}
