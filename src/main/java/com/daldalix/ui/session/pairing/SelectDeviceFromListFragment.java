/*
 * Lists the device definitions a user can pick for pairing, narrowed by a search box and by the
 * device types the session's device manager reports. The adapter sorts all definitions once, then
 * keeps three lists: search matches, reported reference ids, and the rows shown, which are the
 * matches whose reference id is reported and not excluded. Either stream rebuilds the shown rows
 * and posts a refresh to the UI thread. The options menu toggles the search box, which is
 * collapsed on pause, and a touch-driven scroll hides the keyboard.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bsc.api.modules.alvazo.model.DeviceInfo;
import bsc.api.modules.alvazo.referenceid.OVENTROP;

import com.daldalix.core.databinding.ItemPairingSpecBinding;
import com.daldalix.model.AppModel;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.model.device.ReferenceIdUtils;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.SearchFilter;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewUtils;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.base.TabFragment;

import io.reactivex.Observable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@EFragment
public class SelectDeviceFromListFragment extends TabFragment<PairingStepViewModel, PairingFlow> {

	//@formatter:off
	@ViewById(resName = "rv_pairing_specs") RecyclerView specsList;
	@ViewById(resName = "tv_instruction")   TextView instructionText;
	@ViewById(resName = "sv_search")        SearchView searchView;
	@Bean PairingStatusViewModel presenter;
	@Bean AppModel deviceRepository;
	@SystemService InputMethodManager inputMethodManager;
	//@formatter:on

	private SpecAdapter specsAdapter;
	/**
	 * Volatile because it is written in onAfterViews and read by the menu handlers, onPause and
	 * the adapter constructor.
	 */
	private volatile SearchFilter searchController;
	private final RecyclerView.OnScrollListener scrollListener = new KeyboardHidingScrollListener();

	/**
	 * A null emission is ignored. true shows the keyboard on the search view and false hides it.
	 */
	private void updateSearchVisibility(Boolean expanded) {
		if (expanded == null) {
			return;
		}
		presenter.setProgressVisibility(expanded);
		if (expanded) {
			ViewUtils.showKeyboard(searchView);
		} else {
			ViewUtils.hideKeyboard(searchView);
		}
	}

	@Override @Nullable
	protected ViewDelegate createViewDelegate() {
		return new ViewDelegate(R.layout.fragment_select_device_from_list, presenter);
	}

	@Override
	public int getTabTitle() {
		return R.string.pairing_title_select_device_from_list;
	}

	/**
	 * searchController must exist before SpecAdapter is created, because the adapter's constructor
	 * passes its list through searchController.filterCollection.
	 */
	@AfterViews void onAfterViews() {
		LinearLayoutManager layout = new LinearLayoutManager(getContext());
		searchController = new SearchFilter(searchView);
		onDisposeCascade(searchController.getExpanded().subscribe(this::updateSearchVisibility));

		specsAdapter = new SpecAdapter();

		specsList.addItemDecoration(new DividerItemDecoration(getContext(), layout.getOrientation()));
		specsList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
		specsList.setAdapter(specsAdapter);
		specsList.addOnScrollListener(scrollListener);
	}

	/**
	 * Data path: allSpecs (sorted) goes through the search filter into matchedSpecs, and
	 * matchedSpecs is intersected with deviceReferenceIds, minus excludedReferenceIds, into
	 * visibleSpecs. Each of the three mutable lists is guarded by its own monitor, because the
	 * callbacks may run off the main thread.
	 */
	private class SpecAdapter extends RecyclerView.Adapter<SpecViewHolder> {

		private final Context context;
		private final LayoutInflater inflater;
		private final List<DevicePairingItem> allSpecs;
		private final List<DevicePairingItem> matchedSpecs;
		private final List<String> deviceReferenceIds;
		private final List<DevicePairingItem> visibleSpecs;
		private final List<String> excludedReferenceIds;

		SpecAdapter() {
			context = getContext();
			inflater = LayoutInflater.from(context);
			Collection<DeviceDefinition> devicesList = deviceRepository.getDataStore().getDefinitions();
			allSpecs = CollectionUtil.map(devicesList, this::toViewModel);
			// Sorting happens once here, so the search results and the visible rows follow the
			// same category-then-name order.
			Collections.sort(allSpecs, this::compareSpecs);

			// Previews are requested for every definition up front, including those that never
			// become visible.
			CollectionUtil.forEach(allSpecs, DevicePairingItem::requestPreview);

			deviceReferenceIds = new ArrayList<>(devicesList.size());
			matchedSpecs = new ArrayList<>(devicesList.size());
			visibleSpecs = new ArrayList<>(devicesList.size());
			// Reference ids that are never offered in the list
			excludedReferenceIds = new ArrayList<>(Arrays.asList(
					OVENTROP.R_TRONIC_TF_EEP_11_RPS.getReferenceId(),
					OVENTROP.R_TRONIC_TF_EEP_12.getReferenceId(),
					OVENTROP.R_TRONIC_TF_EEP_22.getReferenceId(),
					OVENTROP.R_TRONIC_TF_EEP_23.getReferenceId()
			));

			Observable<List<DevicePairingItem>> filterSpec = searchController.filterCollection(allSpecs, DevicePairingItem::getName);

			// Both subscriptions are disposed along with the fragment. Until the device manager
			// emits, deviceReferenceIds is empty, so no rows show whatever the search matches.
			onDisposeCascade(getSession().getSessionClient().getDeviceManager().getAlvaZoDevices().subscribe(this::onDeviceInfosReceived), filterSpec.subscribe(this::onSpecsMatched));
		}

		/**
		 * Orders by category, then by name. For example, categories 0 and 2 give -2, so the first
		 * item comes first; within one category "Alpha" sorts before "Beta".
		 */
		private int compareSpecs(DevicePairingItem lhs, DevicePairingItem rhs) {
			int result = compareCategories(lhs, rhs);
			if (result == 0) {
				result = lhs.getName().compareTo(rhs.getName());
			}
			return result;
		}

		private int compareCategories(DevicePairingItem lhs, DevicePairingItem rhs) {
			// Subtraction cannot overflow, because categoryOf only returns 0 to 3.
			return categoryOf(lhs.getDevice()) - categoryOf(rhs.getDevice());
		}

		private DevicePairingItem toViewModel(DeviceDefinition result) {
			return DevicePairingItem.create(result, context);
		}

		/**
		 * The first rule that matches wins, so a definition matching both the first index check
		 * and isTfDevice goes in category 0.
		 */
		private int categoryOf(DeviceDefinition spec) {
			if (ReferenceIdUtils.matchesIndex(14, spec)) {
				return 0;
			} else if (ReferenceIdUtils.matchesIndex(61, spec)) {
				return 1;
			} else if (ReferenceIdUtils.isTfDevice(spec)) {
				return 2;
			} else {
				return 3;
			}
		}

		/**
		 * Replaces the previous matches wholesale, then rebuilds the visible rows outside the
		 * matchedSpecs lock.
		 */
		private void onSpecsMatched(List<DevicePairingItem> models) {
			synchronized (matchedSpecs) {
				matchedSpecs.clear();
				matchedSpecs.addAll(models);
				presenter.setNoDevicesAvailable(models.size() < allSpecs.size());
			}
			refreshVisibleSpecs();
		}

		/**
		 * Replaces all reported reference ids on each emission. Duplicate ids are kept, which does
		 * not change the contains test.
		 */
		private void onDeviceInfosReceived(List<DeviceInfo> deviceInfos) {
			synchronized (deviceReferenceIds) {
				deviceReferenceIds.clear();
				for (DeviceInfo deviceInfo : deviceInfos) {
					deviceReferenceIds.add(deviceInfo.getReferenceID());
				}
			}
			refreshVisibleSpecs();
		}

		/**
		 * Locks are always taken in the order visibleSpecs, matchedSpecs, deviceReferenceIds, and
		 * the other methods hold only one at a time, so no two threads can wait on each other.
		 * Example: matches [A with id x, B with id y] and reported ids [y] give visible rows [B].
		 */
		private void refreshVisibleSpecs() {
			synchronized (visibleSpecs) {
				visibleSpecs.clear();
				synchronized (matchedSpecs) {
					synchronized (deviceReferenceIds) {
						for (DevicePairingItem model : matchedSpecs) {
							// List contains is linear, so a rebuild costs roughly matches times
							// reported ids.
							if (deviceReferenceIds.contains(model.getDevice().getReferenceId()) && !excludedReferenceIds.contains(model.getDevice().getReferenceId())) {
								visibleSpecs.add(model);
							}
						}
					}
				}
				presenter.setLoading(!visibleSpecs.isEmpty());
			}
			// notifyDataSetChanged must run on the main thread, and the rebuild may be triggered
			// from a stream thread.
			UiThread.run(this::notifyDataSetChanged);
		}

		@Override
		public int getItemCount() {
			// Reads under the same lock as the rebuild, so the count never reflects a half-rebuilt
			// list.
			synchronized (visibleSpecs) {
				return visibleSpecs.size();
			}
		}

		@Override
		public void onBindViewHolder(SpecViewHolder viewHolder, int i) {
			// Binds under the lock so the index refers to the same list that getItemCount
			// reported.
			synchronized (visibleSpecs) {
				viewHolder.bind(visibleSpecs.get(i));
			}
		}

		@Override
		public SpecViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			ItemPairingSpecBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_pairing_spec, viewGroup, false);
			return new SpecViewHolder(binding);
		}
	}

	private class SpecViewHolder extends RecyclerView.ViewHolder {
		private final ItemPairingSpecBinding binding;

		SpecViewHolder(ItemPairingSpecBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		void bind(DevicePairingItem deviceSpec) {
			deviceSpec.setSession(getSession());
			binding.setModel(deviceSpec);
			binding.executePendingBindings();
		}
	}

	/**
	 * Without this the fragment gets no menu callbacks, and the search item could not be toggled.
	 */
	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * Toggling the search box still returns false, so the selection is not reported as consumed.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_search) {
			searchController.toggleExpanded();
			return false;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override public void onPause() {
		super.onPause();

		// Collapses the search box on pause when isSearching() is true, and the expanded stream
		// then hides the keyboard.
		if (isSearching()) {
			searchController.toggleExpanded();
		}
	}

	/**
	 * Casts the activity to MainActivity, so the fragment must be hosted by it; the search item is
	 * re-enabled and shown each time the menu is prepared.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		((MainActivity) getActivity()).viewModel.notifyCurrentState();
		MenuItem searchItem = menu.findItem(R.id.action_search);
		searchItem.setEnabled(true);
		searchItem.setVisible(true);
		super.onPrepareOptionsMenu(menu);
	}

	private class KeyboardHidingScrollListener extends RecyclerView.OnScrollListener {

		/**
		 * The scroll counts as touch-driven when this method name appears on the current thread's
		 * stack.
		 */
		private final String targetMethodName = "dispatchTouchEvent";

		@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			// Only hide the keyboard when the scroll was caused by a touch
			for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
				if (targetMethodName.equals(element.getMethodName())) {
					// Uses getView(), so it needs a live fragment view while the list is
					// scrolling; focus moves to the list so the search view loses it.
					inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
					specsList.requestFocus();
					break;
				}
			}
		}
	}
}
