/*
 * Shows a full-screen, searchable list of the devices that belong to one dashboard pseudo device:
 * either the lights group or the windows-and-doors group. Before inflation it resolves the pseudo
 * device from the pseudoDeviceUri argument and starts the view model's empty-state tracking. Once
 * the views exist, it sets the action bar title, binds or creates the SearchFilter, and builds a
 * DevicesOverviewAdapter. The adapter and the view model both get a predicate from
 * createUriFilter, so the list rows and the empty state follow the same rule. Expanding search
 * drives the view model's busy flag and the keyboard, and the options menu shows the search action
 * only while searchVisible is set.
 */
package com.daldalix.ui.session.client.dashboard.extras;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.Device2;
import com.daldalix.resources.R;
import com.daldalix.support.DividerItemDecoration;
import com.daldalix.support.SearchFilter;
import com.daldalix.support.ViewUtils;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.functions.Predicate;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.Arrays;
import java.util.Objects;

@EFragment
public class DashboardDevicesOverviewFragment extends FullScreenFragment<SessionView> {
    @ViewById(resName = "sv_search")
    SearchView searchView;
    @ViewById(resName = "rv_devices")
    RecyclerView devicesList;
    @FragmentArg
    URI pseudoDeviceUri;
    @Bean
    DevicesOverviewViewModel viewModel;

    /**
     * Assigned in onBeforeInflate only when a data source exists; while it is null,
     * createUriFilter accepts every URI and the title stays empty.
     */
    private DashboardPseudoDevice pseudoDevice;
    /**
     * Survives view recreation: a later onAfterViews rebinds this filter to the new SearchView
     * instead of subscribing to a second filter.
     */
    private volatile SearchFilter searchController;
    /**
     * Created once in onAfterViews and reattached on every later view creation, so its data
     * observer is registered only once.
     */
    private volatile DevicesOverviewAdapter adapter;
    private boolean backHandled = false;
    private boolean searchVisible = false;

    /**
     * Chooses the predicate by comparing the pseudo device id with PSEUDO_DEVICE_IDS. Index 0
     * keeps devices whose reference-id metadata is in LightsOverviewPseudoDevice.lightDeviceIds,
     * and index 1 checks WindowsDoorsViewModel.REFERENCE_IDS. A null pseudo device or any other id
     * accepts every URI. The lambdas look the device up on each test, so a data source must be
     * present when they run.
     */
    private Predicate<URI> createUriFilter() {
        if (pseudoDevice != null) {
            if (DashboardPseudoDevice.PSEUDO_DEVICE_IDS[0].equals(pseudoDevice.getPseudoDeviceId())) {
                return (uri) -> {
                    Device2 device = Objects.requireNonNull(getDataSource()).getDeviceManager().getDeviceByUri(uri);
                    String referenceId = device.getMeta("ALVAZO->REFERENCE_ID");
                    return Arrays.asList(LightsOverviewPseudoDevice.lightDeviceIds).contains(referenceId);
                };
            } else if (DashboardPseudoDevice.PSEUDO_DEVICE_IDS[1].equals(pseudoDevice.getPseudoDeviceId())) {
                return (uri) -> {
                    Device2 device = getDataSource().getDeviceManager().getDeviceByUri(uri);
                    String referenceId = device.getMeta("ALVAZO->REFERENCE_ID");
                    return Arrays.asList(WindowsDoorsViewModel.REFERENCE_IDS).contains(referenceId);
                };
            }
        }
        return (uri) -> true;
    }

    /**
     * Null emissions are ignored. Expanding search sets the view model busy, which hides the
     * editable controls, and opens the keyboard; collapsing search reverses both.
     */
    private void onSearchActiveChanged(Boolean active) {
        if (active == null)
            return;
        viewModel.setBusyFlag(active);
        if (active) {
            ViewUtils.showKeyboard(searchView);
        }
        else {
            ViewUtils.hideKeyboard(searchView);
        }
    }

    @Override
    @Nullable
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_dashboard_devices_overview, viewModel);
    }

    @Override
    protected void onBeforeInflate() {
        // Without a session, the pseudo device stays null and no empty-state observation starts.
        BscClient sessionState = this.getDataSource();
        if (sessionState != null) {
            pseudoDevice = (DashboardPseudoDevice) sessionState.getDeviceManager().findDeviceActions(pseudoDeviceUri);
            viewModel.setPseudoDevice(pseudoDevice);
            viewModel.observeDevices(sessionState, createUriFilter());
        }
    }

    /**
     * Ties the adapter's disposal to this fragment, keeps a reference to it, and attaches it with
     * the given layout manager; the divider is added only for linear layouts.
     */
    protected void setupDeviceList(final @NonNull DevicesOverviewAdapter adapter, final @NonNull RecyclerView.LayoutManager layoutManager) {
        this.onDisposeCascade(adapter);
        this.adapter = adapter;
        devicesList.setLayoutManager(layoutManager);
        if (layoutManager instanceof LinearLayoutManager) {
            devicesList.addItemDecoration(
                    new DividerItemDecoration(getContext().getDrawable(R.drawable.divider_base), false));
        }
        devicesList.setAdapter(adapter);
    }

    /**
     * Invalidates the options menu only on a real change, so onPrepareOptionsMenu re-reads
     * searchVisible without needless rebuilds.
     */
    protected void setSearchVisible(boolean visible) {
        if (searchVisible == visible) {
            return;
        }
        searchVisible = visible;
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Runs on the UI thread and picks the title by pseudo device id in the same order as
     * createUriFilter; unknown or missing pseudo devices get an empty title.
     */
    @UiThread
    protected void updateOverviewTitle() {
        if (pseudoDevice != null) {
            if (DashboardPseudoDevice.PSEUDO_DEVICE_IDS[0].equals(pseudoDevice.getPseudoDeviceId())) {
                setActionBarTitle(getContext().getString(R.string.dashboard_overview_lights));
            } else if (DashboardPseudoDevice.PSEUDO_DEVICE_IDS[1].equals(pseudoDevice.getPseudoDeviceId())) {
                setActionBarTitle(getContext().getString(R.string.dashboard_overview_windows_doors));
            } else {
                setActionBarTitle("");
            }
        } else {
            setActionBarTitle("");
        }
    }

    @AfterViews
    void onAfterViews() {
        updateOverviewTitle();
        setSearchVisible(true);
        // A retained filter only needs the new view; its earlier subscriptions are still active.
        if (searchController != null) {
            searchController.bindView(searchView);
        }
        else {
            // creates new SearchFilter, binde seinen state an die View
            searchController = new SearchFilter(searchView);
            // The query subscription's consumer does nothing; the adapter reads the query through
            // filterStream.
            onDisposeCascade(
                    searchController.getExpanded().subscribe(this::onSearchActiveChanged),
                    searchController.getQuery().subscribe(s -> {}));
        }
        // The observer forwards each onChanged to the view model, which derives hasDevices from
        // the adapter's item count.
        if (adapter == null) {
            adapter = new DevicesOverviewAdapter(getSession(), searchController, createUriFilter());
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    viewModel.onAdapterChanged(adapter);
                }
            });
        }
        setupDeviceList(adapter, new NpaLinearLayoutManager(getContext()));
        // The loading indicator follows the device manager's loaded stream and receives the string
        // resources for the loading and empty messages.
        attachLoadingIndicator(
                getDataSource().getDeviceManager().observeLoaded(),
                viewModel,
                R.string.myhome_devices_progress_loading_devices,
                R.string.myhome_devices_empty_message);
    }

    /**
     * A pending backHandled flag consumes exactly one back press and is reset; otherwise the press
     * is left unhandled.
     */
    @Override
    public boolean onBackPressed() {
        if (backHandled) {
            backHandled = false;
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only toggles the search expansion; returning false leaves the event unconsumed.
        if (item.getItemId() == R.id.action_search) {
            searchController.toggleExpanded();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open while the fragment is paused with search
        // expanded.
        ViewUtils.hideKeyboard(searchView);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Sort is always hidden and disabled on this screen; search follows searchVisible.
        MenuItem sortMenuItem = menu.findItem(R.id.action_sort);
        sortMenuItem.setEnabled(false);
        sortMenuItem.setVisible(false);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        if (searchVisible) {
            searchMenuItem.setEnabled(true);
            searchMenuItem.setVisible(true);
        }
        else {
            searchMenuItem.setEnabled(false);
            searchMenuItem.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the menu on each resume so the search item's state is applied again.
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);
    }

}
