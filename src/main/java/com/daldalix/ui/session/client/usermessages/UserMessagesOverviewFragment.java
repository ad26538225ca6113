/*
 * Lists received user messages in a tab. After views are bound, onAfterViews attaches an adapter
 * and layout manager to the rv_user_messages list. It then starts loading from the message store's
 * loaded stream, with a loading text and an empty text. Presses on the floating button are
 * forwarded to the presenter.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.messages.UserMessage;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.AdapterTabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class UserMessagesOverviewFragment extends AdapterTabFragment<UserMessageViewModel, UserMessageSelectionViewModel, UserMessage> {

    @Bean
    UserMessageListViewModel presenter;

    @ViewById(resName = "rv_user_messages")
    RecyclerView recyclerView;

    private UserMessagesAdapter adapter;

    @Override
    @Nullable
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_user_messages_overview, presenter);
    }

    @Override
    public int getTabTitle() {
        return R.string.usermessages_tab_header_messages;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Returns the list bound from rv_user_messages, which is null before binding and after the
        // view is destroyed.
        return recyclerView;
    }

    @AfterViews
    void onAfterViews() {

        // The adapter is created only once and reused across view recreations.
        if (adapter == null) {
            adapter = new UserMessagesAdapter(getSession());
        }

        setupRecyclerView(adapter, new NpaLinearLayoutManager(getContext()));

        loadData(getDataSource().getMessageStore().observeLoaded(), presenter,
                R.string.usermessages_progress_loading_messages,
                R.string.usermessages_no_messages_message);
    }

    @Override
    public void onFloatingActionButtonClicked() {
        presenter.onUriSelected();
    }

    @Override
    protected boolean hasDivider() {
        return false;
    }
}
