/*
 * Lists the user message configurations in a tab and lets them be reordered in edit mode. When
 * views are ready, setupList attaches an adapter and layout manager. It then starts loading from
 * the connections' scenes-loaded stream, with a loading text and an empty text. Before inflation
 * the presenter starts watching the empty state. The floating button creates a new configuration
 * and opens its details, and a reorder writes the new URI order back through the session client.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.AdapterTabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import java.net.URI;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@EFragment
public class UserMessagesConfigOverviewFragment extends AdapterTabFragment<UserMessageConfigItemViewModel, UserMessageSelectionViewModel, UserMessageConnection> {

    @Bean
    UserMessagesViewModel presenter;

    private volatile UserMessageConfigOverviewAdapter adapter;

    @AfterViews
    void setupList() {

        // The adapter is created only once and reused when the view is recreated.
        if (adapter == null) {
            adapter = new UserMessageConfigOverviewAdapter(getSession());
        }

        setupList(adapter, new NpaLinearLayoutManager(getContext()));

        loadData(getDataSource().getConnections().observeScenesLoaded(), presenter,
                R.string.usermessages_progress_loading_message_configuration,
                R.string.usermessages_no_message_templates_message);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Looks up the list in the current view, so this returns null while the fragment has no
        // view.
        return getView().findViewById(R.id.rv_items);
    }

    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_tab_overview, presenter);
    }

    @Override
    protected void onBeforeInflate() {
        presenter.observeEmptyState(getDataSource());
    }

    @Override
    public String getEditModeActionBarTitle() {
        return getString(R.string.sort_usermessages);
    }

    @Override
    public int getTabTitle() {
        return R.string.usermessages_tab_header_configuration;
    }

    @Override
    public void onFloatingActionButtonClicked() {
        getSession().getEntityCreator().createMessageConfiguration(uri -> getSession().showDetails(uri, true));
    }

    @Override
    protected boolean hasDivider() {
        return false;
    }

    @Override
    public void setInEditMode(boolean inEditMode) {
        // Relies on setupList having created the adapter first.
        adapter.setSelectionMode(inEditMode);
    }

    @Override
    protected void onItemsReordered(List<UserMessageConfigItemViewModel> itemList) {

        // Example: after a drag leaves the items as A, B, C, the list [uriA, uriB, uriC] is passed
        // as the new order.
        List<URI> uriOrder = new ArrayList<>(itemList.size());
        for (UserMessageConfigItemViewModel p : itemList) {
            uriOrder.add(p.getTarget().getUri());
        }

        getSession().getSessionClient().getConnections().setUserMessageOrder(uriOrder);
    }
}
