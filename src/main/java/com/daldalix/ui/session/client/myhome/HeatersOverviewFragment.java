/*
 * Heating tab that lists heater devices, lets the user reorder them, and creates a new heater from
 * the floating button. Creation opens a progress dialog whose close events count down a latch. It
 * builds a numbered default name from the existing devices, pairs a device under that name on an
 * IO thread, and then either opens the new device's details or removes the device if the dialog
 * was already closed. A reordered list is saved as the favorite URI order.
 */
package com.daldalix.ui.session.client.myhome;

import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.heater.HeaterSensorAssignment;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.NameDeduplicator;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.AdapterTabFragment;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.session.client.functions.StatusFunction;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

@EFragment
public class HeatersOverviewFragment
		extends AdapterTabFragment<HeaterItemModel, StatusFunction, HeaterSensorAssignment> {

	@Bean RoomListObserver viewModel;

	/**
	 * Created at most once per fragment instance and reused when the view is recreated.
	 */
	private volatile HeaterOverviewItem adapter;


	@Override
	public String getEditModeActionBarTitle() {
		return getString(R.string.sort_heater);
	}


	@Override
	public int getTabTitle() {
		return R.string.myhome_heating_tab_header;
	}


	@Override
	protected RecyclerView getRecyclerView() {
		// Looked up from the current view on each call, because no view field is bound for the
		// list.
		return getView().findViewById(R.id.rv_items);
	}


	@Override
	protected ViewDelegate createViewDelegate() {
		return new ViewDelegate(R.layout.fragment_tab_overview, viewModel);
	}


	@Override
	protected void onBeforeInflate() {
		viewModel.observeDevices(getDataSource());
	}


	@AfterViews
	void onAfterViews() {
		if (adapter == null) {
			adapter = new HeaterOverviewItem(getSession());
		}

		setupList(adapter, new NpaLinearLayoutManager(getContext()));

		loadData(getDataSource().getDeviceManager().observeLoaded(),
				viewModel,
				R.string.functions_heating_progress_loading_heaters,
				R.string.myhome_heating_empty_message);
	}


	@Override
	public void onFloatingActionButtonClicked() {
		// Counted down once the progress dialog is cancelled, dismissed or closed with the back key.
		CountDownLatch latch = new CountDownLatch(1);

		DialogFragment dialog = getSession().getScreenContext().getDialogs().showProgressDialog(
				getContext().getString(R.string.heating_progress_creating_heater),
				"creating_heater",
				(progressDialog, helper) -> {
					// Every close path counts down; since the latch starts at 1, any extra
					// countDown has no effect.
					helper.setOnCancelListener(dialogInterface -> {
						latch.countDown();
					});
					helper.setOnDismissListener(dialogInterface -> {
						latch.countDown();
					});
					helper.setOnKeyListener((dialogInterface, keyCode, event) -> {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							latch.countDown();
						}
						// Returning false leaves the back key to the dialog's default handling,
						// which closes it.
						return false;
					});
				});

		try {
			ConnectionManager connectionManager = getSession().getModel();

			DeviceManager eventBus = connectionManager.getClient().getDeviceManager();

			// Without authorization nothing is paired: the progress dialog is dismissed and an
			// alert is shown instead.
			if (!connectionManager.isAuthorized()) {
				Timber.w("Can't createFor timer, client is not connected!");
				dialog.dismiss();
				getSession().getScreenContext().getDialogs().showAlert("Nicht verbunden!", "not-connected");
				return;
			}

			String heaterName = getContext().getString(R.string.heater_hint_default_name);
			// Every URI known to the device manager is resolved and cast to
			// HeaterSensorAssignment. A device of another type makes the cast throw, and the catch
			// below reports that as an alert.
			List<URI> uriList = CollectionUtils.toList(eventBus.getUriList());
			List<HeaterSensorAssignment> heatingOutputs = new ArrayList<>(uriList.size());
			for (URI uri : uriList) {
				heatingOutputs.add((HeaterSensorAssignment)getSession().getSessionClient()
						.getDeviceManager().getDevice(uri));
			}

			// The number is combined with the default name, so a result of 3 produces "<default
			// name> 3".
			int deviceId = NameDeduplicator.nextNumberForObservables(
					heaterName, heatingOutputs, BaseClient::observeUser);
			// Pairing runs on the IO scheduler. Both callbacks are annotated as UI-thread methods,
			// so the dialog and navigation are handled on the main thread.
			UiThread.run(() -> eventBus
					.pairDeviceByName(heaterName + " " + deviceId)
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.subscribe(
							uri -> {
								onHeaterCreationFinished(uri, latch, dialog);
							},
							throwable -> {
								onCreateFailed(throwable, dialog);
							}));
		} catch (Exception ex) {
			Timber.e(ex);
			getSession().getScreenContext().getDialogs().showAlert(String.format("Exception in BSC SDK: %s", ex.getLocalizedMessage()), "sdk-exception");
		}
	}

	@org.androidannotations.annotations.UiThread
	protected void onCreateFailed(Throwable throwable, DialogFragment dialog) {
		Timber.e(throwable, "Creating failed");

		try {
			dialog.dismiss();
		} catch (Exception ex) {
			Timber.e(ex, "Dismissing dialog failed");
		}
	}


	@org.androidannotations.annotations.UiThread
	void onHeaterCreationFinished(URI uri, CountDownLatch latch, DialogFragment progressDialog) {
		// A count of 0 means the user closed the dialog before pairing finished. Dismissing the
		// dialog in the else branch also counts the latch down, but only after this check, so the
		// device is kept.
		if (latch.getCount() == 0) {
			/*
			 * The countdown has already finished because the progress dialog was closed.
			 */
			Timber.i("Creating heater was cancelled -- deleting heater that was just created.");
			getDataSource().getDeviceManager().findDevice(uri).removeDevice();
		} else {
			progressDialog.dismiss();
			getSession().showDetails(uri, true);
		}
	}


	@Override
	public void setInEditMode(boolean editMode) {
		// Relies on onAfterViews having created the adapter first.
		adapter.setSelectionMode(editMode);
	}


	@Override
	protected void onItemsReordered(List<HeaterItemModel> allItems) {
		// The item order becomes the favorite order, stored as each item's target URI.
		List<URI> resultList = new ArrayList<>(allItems.size());
		for (HeaterItemModel itemModel : allItems) {
			resultList.add(itemModel.getTarget().getUri());
		}
		getSession().getSessionClient().getDeviceManager().setFavoriteUris(resultList);
	}
}
