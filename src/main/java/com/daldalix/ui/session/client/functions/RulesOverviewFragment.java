/*
 * Tab listing every rule: the view model loads rules from the repository's conditions-loaded
 * stream into a RecyclerView that uses ConditionOverviewItemAdapter, with loading and empty
 * messages. The view model starts observing conditions in onBeforeInflate; initList sets up the
 * list once the views exist. The floating action button creates a condition and opens its details.
 * In edit mode the adapter switches to selection mode, and a reorder is written back to the
 * repository as an ordered URI list.
 */
package com.daldalix.ui.session.client.functions;

import bsc.api.modules.connections.model.condition.ConditionCollection;

import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.resources.R;

import androidx.recyclerview.widget.RecyclerView;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.AdapterTabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@EFragment
public class RulesOverviewFragment
    extends AdapterTabFragment<ConditionItemViewModel2, StatusFunction, ConnectionEntry<ConditionCollection>>
{
    @Bean
    ConditionListFragment viewModel;
    /**
     * Created on the first initList and reused when the view is built again.
     */
    private volatile ConditionOverviewItemAdapter adapter;

    private void openRule(URI newDeviceUri)
    {
        // Opens the details screen for the newly created rule's URI.
        this.getSession().showDetails(newDeviceUri, true);
    }

    @AfterViews
    void initList()
    {
        if (null == adapter) {
            adapter = new ConditionOverviewItemAdapter(getSession());
        }
        setupList(adapter, new NpaLinearLayoutManager(getContext()));
        // Rules come from observeConditionsLoaded through the view model, with one string shown
        // while loading and another when the list is empty.
        loadData(
            getDataSource().getConnectionRepository().observeConditionsLoaded(),
            viewModel,
            R.string.functions_rules_progress_loading_rules,
            R.string.functions_rules_empty_message
        );
    }

    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate()
    {
        return new ViewDelegate(R.layout.fragment_tab_overview, viewModel);
    }

    @Override
    protected void onBeforeInflate()
    {
        viewModel.observeConditions(getDataModel());
    }

    @Override
    public String getEditModeActionBarTitle()
    {
        return getString(R.string.sort_conditions);
    }

    /**
     * The list of fragment_tab_overview.
     */
    @Override
    protected RecyclerView getRecyclerView()
    {
        return getView().findViewById(R.id.rv_items);
    }

    @Override
    public int getTabTitle()
    {
        return R.string.functions_rules_tab_header;
    }

    @Override
    public void onFloatingActionButtonClicked()
    {
        // The creator hands the new condition's URI to the callback, which opens its details.
        getSession().getEntityCreator().createCondition(uri -> openRule(uri));
    }

    @Override
    public void setInEditMode(boolean isInEditMode)
    {
        // adapter is set by initList, so this needs the views to have been created.
        adapter.setSelectionMode(isInEditMode);
    }

    @Override
    protected void onItemsReordered(List<ConditionItemViewModel2> newItemOrder)
    {
        // Example: items reordered to C, A, B yield the URI list [C, A, B], which is passed to
        // setConditionOrder in that order.
        List<URI> uris = new ArrayList<>(newItemOrder.size());
        for (ConditionItemViewModel2 vm : newItemOrder) {
            uris.add(vm.getTarget().getUri());
        }
        this.getDataModel().getConnectionRepository().setConditionOrder(uris);
    }
}
