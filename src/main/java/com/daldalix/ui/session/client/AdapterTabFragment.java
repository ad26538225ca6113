package com.daldalix.ui.session.client;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.support.MoveSwipeCallback;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.base.TabFragment;

import java.net.URI;
import java.util.List;

/**
 * Tab of a client session that shows its items in a list: setupList binds a selectable list model
 * whose items can be reordered by drag in selection mode, and hands the new order to
 * onItemsReordered when selection mode ends.
 */
public abstract class AdapterTabFragment<IVM,
        VPVM extends BaseViewModel<SessionView> & FloatingMenuHost,
        I extends BaseClient>
        extends TabFragment<VPVM, SessionView> {

    /**
     * The tab's list: the view rv_items of its layout, unless the tab holds its own.
     */
    protected RecyclerView getRecyclerView() {
        return getView() == null ? null : getView().findViewById(com.daldalix.resources.R.id.rv_items);
    }

    protected boolean hasDivider() {
        return true;
    }

    protected int getSpanCount() {
        return 1;
    }

    protected void onItemsReordered(List<IVM> items) {
    }

    /** Opens the clicked item in the session. */
    protected void onItemClicked(URI uri) {
        getSession().showDetails(uri, false);
    }

    /** Hands on the URIs of the list each time they are loaded. */
    protected void onItemsLoaded(List<URI> uris) {
    }

    protected BscClient getDataModel() {
        return getDataSource();
    }

    /**
     * Binds the adapter and its layout to the list, with a divider between rows when hasDivider
     * says so.
     */
    protected void setupRecyclerView(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = getRecyclerView();
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        if (hasDivider() && list.getItemDecorationCount() == 0) {
            list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    @SuppressWarnings("unchecked")
    protected void setupList(SelectableListViewModel<?, ?, ?, ?> adapter, RecyclerView.LayoutManager layoutManager) {
        setupRecyclerView(adapter, layoutManager);
        ItemTouchHelper touchHelper = new ItemTouchHelper(MoveSwipeCallback.create(adapter));
        touchHelper.attachToRecyclerView(getRecyclerView());
        adapter.setTouchListener(holder -> touchHelper.startDrag(holder));
        adapter.setItemsListener(items -> onItemsReordered((List<IVM>) items));
        adapter.setUriListener(this::onItemsLoaded);
        adapter.setUriRemovedListener(this::onItemClicked);
    }
}
