/*
 * Lists received user messages from the message store's observable of message URIs. resolveItem
 * turns each URI into a message, createItem wraps it in a context-bound view model, and
 * compareItems orders the list newest first.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import com.daldalix.core.databinding.UserMessagesItemBinding;
import com.daldalix.model.messages.UserMessage;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;
import java.util.List;

public class UserMessagesAdapter extends SelectableListViewModel<SessionView, UserMessagesItemBinding, UserMessageViewModel, UserMessage> {

    public UserMessagesAdapter(SessionView screen) {
        super(
                R.layout.item_user_messages_overview,
                screen,
                screen.getClient().getMessageStore().observeMessageUris()
        );
    }

    @Override
    protected void bindItem(UserMessagesItemBinding binding, UserMessageViewModel model) {
        binding.setModel(model);
    }

    @Override
    protected UserMessageViewModel createItem(final UserMessage target) {
        final UserMessageViewModel item = UserMessageViewModelWithContext.create(getContext());
        item.setSession(getScreen());
        item.setTarget(target);
        return item;
    }

    /**
     * Null models or models without a target sort after others. For non-null targets, the
     * arguments are swapped: timestamps 200 (left) and 100 (right) give Long.compare(100, 200) =
     * -1, so the newer item comes first.
     */
    @Override
    protected int compareItems(final UserMessageViewModel left, final UserMessageViewModel right) {
        if ((left == null) || (left.getTarget() == null)) {
            return 1;
        }
        if ((right == null) || (right.getTarget() == null)) {
            return -1;
        }

        return Long.compare(right.getTarget().getTimestamp(), left.getTarget().getTimestamp());
    }

    @Override
    protected UserMessage resolveItem(URI id) {
        return getScreen().getClient().getMessageStore().getMessage(id);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onItemsUpdated(List<UserMessageViewModel> items) {
        super.onItemsUpdated(items);
    }
}
