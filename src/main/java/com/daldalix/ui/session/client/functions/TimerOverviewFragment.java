/*
 * A tab listing the client's timers. timerAdapter holds the data and drives the layout binding,
 * while FunctionOverviewAdapter drives the RecyclerView. After the views exist, the list is set up
 * and loadData waits on the device manager's loaded signal before showing timers, a progress text
 * or an empty message. The floating button asks the entity creator for a new timer and opens its
 * details on the UI thread. Reordering writes the new order of timer URIs back to the device
 * manager.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;

import androidx.recyclerview.widget.RecyclerView;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.AdapterTabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@EFragment
public class TimerOverviewFragment extends AdapterTabFragment<TimerFunction, StatusFunction, ReactiveTimer> {

    @Bean
    TimerAdapter timerAdapter;
    @FragmentArg
    URI functionUri;

    /**
     * Created once, on the first onAfterViews, and reused when the view is recreated, so edit mode
     * and list state go to the same adapter.
     */
    private volatile FunctionOverviewAdapter listAdapter;

    @UiThread
    void openTimer(URI uri) {
        // "failed" stands for a timer that could not be created
        if (!uri.toString().equals("failed")) {
            // The true argument is passed on to showDetails unchanged for a newly created timer.
            getSession().showDetails(uri, true);
        }
    }

    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_tab_overview, timerAdapter);
    }

    @Override
    protected void onBeforeInflate() {
        // Binding happens before inflation because the layout binding created in
        // createViewDelegate uses timerAdapter.
        timerAdapter.bindEditable(getDataSource());
    }

    @Override
    public String getEditModeActionBarTitle() {
        return getString(R.string.sort_timer);
    }

    /**
     * The list of fragment_tab_overview.
     */
    @Override
    protected RecyclerView getRecyclerView() {
        // Goes through getView(), so it can only be called while the fragment's view exists.
        return getView().findViewById(R.id.rv_items);
    }

    @Override
    public int getTabTitle() {
        return R.string.functions_timers_tab_header;
    }

    @AfterViews
    void onAfterViews() {
        if (listAdapter == null) {
            listAdapter = new FunctionOverviewAdapter(getSession());
        }
        setupList(listAdapter, new NpaLinearLayoutManager(getContext()));
        // Passes the loaded signal, the adapter to fill, and the string resources for loading and
        // for an empty list.
        loadData(
            getDataSource().getDeviceManager().observeLoaded(),
            timerAdapter,
            R.string.timer_progress_loading_timers,
            R.string.timer_no_timers_message);
    }

    @Override
    public void onFloatingActionButtonClicked() {
        // The creator reports the new timer's URI to openTimer, which skips the failure value.
        getSession().getEntityCreator().createTimer(this::openTimer);
    }

    @Override
    public void setInEditMode(boolean inEditMode) {
        // Needs listAdapter, which is first set in onAfterViews, so edit mode can only be switched
        // after the views were created.
        listAdapter.setEditMode(inEditMode);
    }

    @Override
    protected void onItemsReordered(List<TimerFunction> timerFunctions) {
        // Builds the URI list in the new display order. For example, timers shown as B, A give
        // setUris([uri of B, uri of A]).
        List<URI> uriArray = new ArrayList<>(timerFunctions.size());

        for (TimerFunction timer : timerFunctions) {
            uriArray.add(timer.getTimer().getUri());
        }

        getSession().getClient().getDeviceManager().setUris(uriArray);
    }

    @Override
    protected void onItemClicked(URI uri) {
    }

    @Override
    public boolean hasFinishedLoadingData() {
        // Always reports loading as finished, whatever the state of loadData.
        return true;
    }
}
