/*
 * Bindable state for the overview screen's empty, content, busy and turn-off controls. The
 * fragment feeds it in three ways: observeDevices recomputes the empty state from the filtered URI
 * list, onAdapterChanged sets hasDevices from the adapter's row count, and setBusyFlag follows
 * search expansion. Each setter notifies the data-binding properties derived from its field.
 * onTurnOffClick starts the lights pseudo device's turn-off-all action and allows one run at a
 * time.
 */
package com.daldalix.ui.session.client.dashboard.extras;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ResourceViewModel;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;

import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@EBean
public class DevicesOverviewViewModel extends ResourceViewModel<SessionView> {

	private DashboardPseudoDevice pseudoDevice;
	private boolean hasDevices = false;
	private boolean actionRunning = false;
	private boolean showEmptyState = true;
	/**
	 * Stored as a View visibility value rather than a boolean; getEditableVisibility treats GONE
	 * as not busy.
	 */
	private volatile int busyFlag = View.GONE;
	/**
	 * Cleared before each turn-off run and disposed together with this model through
	 * onDisposeCascade.
	 */
	private CompositeDisposable turnOffDisposables = new CompositeDisposable();

	DevicesOverviewViewModel() {
		onDisposeCascade(turnOffDisposables);
	}

	/**
	 * Only listVisibility depends on showEmptyState, so only that property is notified.
	 */
	protected void setEmptyState(boolean empty) {
		showEmptyState = empty;
		notifyPropertyChanged(BR.listVisibility);
	}

	public void setPseudoDevice(DashboardPseudoDevice pseudoDevice) {
		this.pseudoDevice = pseudoDevice;
	}

	/**
	 * Three visibilities derive from hasDevices, so each one is notified.
	 */
	public void setHasDevices(boolean hasDevices) {
		this.hasDevices = hasDevices;
		notifyPropertyChanged(BR.emptyVisibility);
		notifyPropertyChanged(BR.contentVisibility);
		notifyPropertyChanged(BR.editableVisibility);
	}

	public void setBusyFlag(boolean busyFlag) {
		this.busyFlag = ViewBindings.toVisibility(busyFlag);
		notifyPropertyChanged(BR.busyFlag);
		notifyPropertyChanged(BR.editableVisibility);
	}

	/**
	 * Empty-state text: the lights or doors-and-windows message chosen by id, a fixed literal for
	 * any other id, and an empty string when no pseudo device is set.
	 */
	@Bindable
    @Override
	public String getTitle() {
    	if (pseudoDevice != null) {
			if (DashboardPseudoDevice.PSEUDO_DEVICE_IDS[0].equals(pseudoDevice.getPseudoDeviceId())) {
				return getContext().getString(R.string.dashboard_overview_no_lights_found);
			} else if (DashboardPseudoDevice.PSEUDO_DEVICE_IDS[1].equals(pseudoDevice.getPseudoDeviceId())) {
				return getContext().getString(R.string.dashboard_overview_no_doors_windows_found);
			} else {
				return "Empty State Message";
			}
		} else {
			return "";
		}
	}

	@Bindable
	public int getEditableVisibility() {
		if (pseudoDevice != null) {
			return ViewBindings.toVisibility(
					DashboardPseudoDevice.PSEUDO_DEVICE_IDS[0].equals(pseudoDevice.getPseudoDeviceId())
							&& hasDevices
							&& (busyFlag == View.GONE));
		} else {
			return ViewBindings.toVisibility(false);
		}
	}

	@Bindable
	public int getListVisibility() {
		return ViewBindings.toVisibility(showEmptyState);
	}

	@Bindable
	public int getEmptyVisibility() {
		return ViewBindings.toVisibility(!hasDevices);
	}

	@Bindable
	public int getContentVisibility() {
		return ViewBindings.toVisibility(hasDevices);
	}

	@Bindable
	public int getBusyFlag() {
		return busyFlag;
	}

	/**
	 * Clicks are ignored while a run is in progress or when the pseudo device is not the lights
	 * one. actionRunning is reset on either completion or error, and errors are logged.
	 */
	public void onTurnOffClick(View view) {
		if (!actionRunning && pseudoDevice instanceof LightsOverviewPseudoDevice) {
			turnOffDisposables.clear();
			actionRunning = true;
			turnOffDisposables.add(
					((LightsOverviewPseudoDevice)pseudoDevice)
							.turnOffAll()
							.subscribe(
									() -> {
										actionRunning = false;
									},
									(e) -> {
										actionRunning = false;
										timber.log.Timber.i(e);
									}));
		}
	}

	/**
	 * Called from the adapter observer's onChanged; any row count above zero counts as having
	 * devices.
	 */
	void onAdapterChanged(DevicesOverviewAdapter adapter) {
		final boolean hasDevices = adapter.getItemCount() > 0;
		setHasDevices(hasDevices);
	}

	/**
	 * Applies the same unmapped check and predicate as the adapter on each URI emission, but keeps
	 * only whether the result is empty.
	 */
	void observeDevices(BscClient sessionState, Predicate<URI> filter) {
		if (sessionState != null) {
			onDisposeCascade(
					sessionState.getDeviceManager()
							.getDeviceUris()
							.subscribe(uris -> {
								List<URI> filteredUris = new ArrayList<>();
								for (URI uri : uris) {
									if (!DeviceHelper.isUriUnmapped(uri, sessionState) && filter.test(uri)) {
										filteredUris.add(uri);
									}
								}
								setEmptyState(filteredUris.isEmpty());
							}));
		}
	}

}
