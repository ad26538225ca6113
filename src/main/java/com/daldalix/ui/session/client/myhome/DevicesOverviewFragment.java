/*
 * Shows the client's devices as a searchable tab list. Before inflation it subscribes to the
 * device list so search is offered only while at least one device exists, and it hands the client
 * to the empty-state model. Once views are bound, it creates or rebinds one search controller and
 * one adapter that share the same SearchFilter, then starts loading through the parent's loadData.
 * Expanding or collapsing search switches the model's sort mode and shows or hides the keyboard.
 */
package com.daldalix.ui.session.client.myhome;

import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.Device2;
import com.daldalix.resources.R;
import com.daldalix.support.SearchFilter;
import com.daldalix.support.ViewUtils;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.AdapterTabFragment;
import com.daldalix.ui.session.pairing.PairingFlow;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class DevicesOverviewFragment extends AdapterTabFragment<DeviceItem, DeviceStatusModel, Device2> {

	@Bean DeviceListEmptyState viewModel;


	@ViewById(resName = "sv_search") SearchView searchView;
	@ViewById(resName = "rv_devices") RecyclerView devicesList;

	/**
	 * Both fields are created at most once per fragment instance and survive view recreation;
	 * onAfterViews only rebinds them to the new views.
	 */
	private volatile DevicesOverviewAdapter adapter;
	private volatile SearchFilter searchController;


	/**
	 * A null value is ignored; true means the search field was expanded.
	 */
	private void updateSearchVisibility(Boolean value) {
		if (value == null) {
			return;
		}

		viewModel.setSortMode(value);

		if (value) {
			ViewUtils.showKeyboard(searchView);
		} else {
			ViewUtils.hideKeyboard(searchView);
		}
	}


	@Override
	@Nullable
	protected ViewDelegate createViewDelegate() {
		return new ViewDelegate(R.layout.fragment_devices_overview, viewModel);
	}


	@Override
	protected void onBeforeInflate() {
		setSearchable(true);

		BscClient client = getDataSource();

		// An empty device list turns search off; the subscription is disposed together with the
		// fragment through onDisposeCascade.
		onDisposeCascade(client.getDeviceManager().getDevices()
				.subscribe(devices -> setSearchable(!devices.isEmpty())));
		viewModel.observeDevices(client);
	}


	@Override
	public int getTabTitle() {
		return R.string.myhome_devices_tab_header;
	}


	@Override
	protected RecyclerView getRecyclerView() {
		return devicesList;
	}


	@AfterViews
	void onAfterViews() {
		// On a recreated view the existing controller is bound to the new SearchView, so its
		// expanded and query streams are not subscribed a second time.
		if (searchController != null) {
			searchController.bindView(searchView);
		} else {
			searchController = new SearchFilter(searchView);
			onDisposeCascade(searchController.getExpanded().subscribe(this::updateSearchVisibility),
					searchController.getQuery().subscribe(val -> { }));

		}

		if (adapter == null) {
			adapter = new DevicesOverviewAdapter(getSession(), searchController);
			// After each full data change the empty-state model re-reads the device count from the
			// adapter.
			adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
				@Override
				public void onChanged() {
					super.onChanged();
					viewModel.observeDeviceCount(adapter);
				}
			});
		}

		setupRecyclerView(adapter, new NpaLinearLayoutManager(getContext()));

		loadData(
				getDataSource().getDeviceManager().observeLoaded(),
				viewModel,
				R.string.myhome_devices_progress_loading_devices,
				R.string.myhome_devices_empty_message);
	}


	@Override
	public boolean onBackPressed() {
		// An open search is closed first and the back press is consumed; otherwise false hands it
		// back to the caller.
		if (isSearching()) {
			toggleSearchMode();
			return true;
		}

		return false;
	}


	@Override
	public void onFloatingActionButtonClicked() {
		getSession().openPairing(PairingFlow.PairingMode.LIST);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_search) {
			searchController.toggleExpanded();
			// Search is toggled, but false still reports the menu event as not consumed.
			return false;
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onPause() {
		super.onPause();
		// Hides the keyboard so it does not stay open after the fragment leaves the foreground.
		ViewUtils.hideKeyboard(searchView);
	}
}
