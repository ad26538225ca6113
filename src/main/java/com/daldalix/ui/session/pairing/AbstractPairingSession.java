/*
 * Drives the pairing of a device as a view model. A device definition is chosen through pairSensor
 * or selectDiscoveredDevice, and the optional device URI then decides whether a room step or the
 * name prompt comes next. setDeviceName either starts device creation or asks the PairingStrategy
 * to identify the sensor. The inner DeviceCreator creates the device through the device repository
 * and watches the repository's AlvaZo stream until the new device appears, then hands control back
 * to the strategy. Until onAlvaZoSent marks pairing complete, leaving through dispose or
 * popBackStackToTitle resets the taught-in device.
 */
package com.daldalix.ui.session.pairing;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.alvazo.model.DeviceDiscovered;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.ProgressDialogFragment;
import com.daldalix.ui.base.UriBackedViewModel;
import com.daldalix.ui.session.addroom.CreateRoomScreen;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.net.URI;
import java.util.Collection;
import java.util.List;

public abstract class AbstractPairingSession<S extends PairingView>
		extends UriBackedViewModel<S> implements PairingView {
	/**
	 * Set in onAlvaZoSent; while false, dispose and deleteDeviceIfNotCompleted schedule a reset
	 * of the taught-in device.
	 */
	private volatile  boolean                pairingComplete;
	/**
	 * Built by setDevice from this session and null until then, so pairWithDeviceId,
	 * onPairingComplete and setDeviceName without an ID need a device to have been set first.
	 */
	private volatile  PairingStrategy         session;
	/**
	 * Inner instance that owns the creation progress dialog and the active subscription; dispose
	 * dismisses the dialog and cancels the subscription.
	 */
	private final     DeviceCreator        deviceCreator = this.new DeviceCreator();
	private volatile  DeviceDefinition          device;
	private volatile  String                    deviceId;
	private volatile  String                  deviceName;
	/**
	 * Set only when DeviceCreator finds the created device; non-null means a device exists on the
	 * system that is reset if pairing ends before completion.
	 */
	private volatile  Device2                alvaZoDevice;
	private volatile  @Nullable DeviceDiscovered           discoveredDevice;
	/**
	 * Target URI for the new device, passed to createDevice; when non-null, openNextPairingStep
	 * skips the room step and goes straight to naming.
	 */
	private volatile  @Nullable URI               deviceUri;
	/**
	 * Fixed at construction so that clearUriIfNotPreset never drops a URI given to the
	 * constructor.
	 */
	private final     boolean             hasPresetUri;

	/**
	 * No preset URI, so every reset of pairing state clears the URI.
	 */
	AbstractPairingSession(URI currentUri) {
		this(currentUri, null);
	}

	AbstractPairingSession(final URI currentUri, @Nullable URI deviceUri) {
		super(currentUri);
		this.deviceUri = deviceUri;
		hasPresetUri = deviceUri != null;
		pairingComplete = false;
		// The strategy field is left null here; only setDevice assigns it.
		resetSession();
	}

	@Override
	public final PairingStrategy getPresenter() {
		return session;
	}

	/**
	 * Runs device creation in two stages: createDevice subscribes to the repository's creation
	 * Single, and onSuccess switches to watching the AlvaZo stream until the created URI resolves
	 * to a device. A failure in either stage ends in onError, which shows a dialog whose close
	 * action pops back to the title.
	 */
	private class DeviceCreator implements SingleObserver<URI> {

		/**
		 * Holds the subscription of whichever stage is active: first the creation Single, then the
		 * AlvaZo stream, which AlvaZoObserver.onSubscribe stores here.
		 */
		private volatile Disposable           disposable;
		private volatile @Nullable        ProgressDialogFragment progressDialog;

		/**
		 * Shares its lock with dismissProgress so the dialog reference is not swapped
		 * concurrently; dismissing first keeps a dialog from an earlier call from staying on
		 * screen.
		 */
		private synchronized void createDevice() {
			dismissProgress();
			progressDialog = ProgressDialogFragment.show(getContext().getString(R.string.pairing_progress_creating_device),
					getNavigator(), "create-device", null);
			// Needs the device definition to be set; the name and ID come from the session, and
			// the URI may be null.
			final String refId = getDeviceDefinition().getReferenceId();
			final String name  = getDeviceName();
			final String devId = getDeviceId();
			final URI      uri = getPresetUri();
			Single<URI> nextOp = getSessionClient().getDeviceRepository()
					.createDevice(refId, name, devId, uri);
			// With no operation returned, no callback will ever arrive, so the dialog is dismissed
			// here.
			if ( nextOp == null ) {
				Timber.w("createDevice returned null");
				dismissProgress();
			} else {
				nextOp.subscribe(this);
			}
		}

		private void onDeviceTeachedIn(Device2 alvaZoDevice) {
			dismissProgress();
			deleteDeviceIfNotCompleted();
			// The device is loaded before its connected URIs are read.
			alvaZoDevice.load();
			// getValue reads the connected URIs at once, and the wrapper is disposed right after.
			CollectionUtils collector = new CollectionUtils<>(alvaZoDevice.getConnectedUris());
			List connectedUris = (List) collector.getValue();
			collector.dispose();
			for ( URI deviceUri : (List<URI>) connectedUris ) {
				getSessionClient().getDeviceRepository().addToRoom(deviceUri);
			}
			// Assigned only after the room assignment, so getDevice stays null until the device is
			// fully placed.
			AbstractPairingSession.this.alvaZoDevice = alvaZoDevice;
			session.showTestNewSensor();
		}

		synchronized void dismissProgress() {
			if ( progressDialog != null ) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}

		@Override
		public void onSubscribe(Disposable disposable) {
			this.disposable = disposable;
		}

		@Override
		public void onSuccess(URI alvaZoDeviceUri) {
			// Ends the creation subscription before the stream subscription replaces it in the
			// shared disposable field.
			disposable.dispose();
			// The observer keeps the created URI and looks the device up by that URI on each
			// emission, on the IO scheduler.
			getSessionClient().getDeviceRepository().observeAlvaZo()
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.subscribe(this.new AlvaZoObserver(this, alvaZoDeviceUri));
		}

		@Override
		public void onError(Throwable e) {
			final String msg = e.getMessage();
			// An error message containing that text selects the specific dialog; any other error
			// shows the generic one with the localized message. Both dialogs close to the title,
			// which also resets pairing state.
			if ( msg != null && msg.contains("already teached in") ) {
				getDialogFactory().showDialogWithDefaultClose(
					getContext().getString(R.string.pairing_error_pairing_failed_device_allready_teached_in),
					"teach-in-failed", AbstractPairingSession.this::popBackStackToTitle
				);
				dismissProgress();
			} else {
				getDialogFactory().showDialogWithDefaultClose(
					getContext().getString(R.string.pairing_error_pairing_failed, e.getLocalizedMessage()),
						"teach-in-failed", AbstractPairingSession.this::popBackStackToTitle
					);
				dismissProgress();
			}
		}

		/**
		 * Ignores the contents of each emitted collection and instead asks the repository for the
		 * device at the created URI.
		 */
		private class AlvaZoObserver implements Observer<Collection<Device2>> {
			private final URI uri;
			private final DeviceCreator creator;
			private Disposable disposable;

			public AlvaZoObserver(DeviceCreator creator, URI uri) {
				this.creator = creator;
				this.uri = uri;
			}

			@Override
			public void onSubscribe(Disposable disposable) {
				this.disposable = disposable;
				// Shared with the creator so that disposing the session cancels this stream as
				// well.
				creator.disposable = disposable;
			}

			@Override
			public void onNext(Collection<Device2> devices) {
				Device2 alvaZoDevice =
						getSessionClient().getDeviceRepository().findDevice(uri);
				// Returning without disposing keeps the subscription, so a later emission can
				// still find the device.
				if ( alvaZoDevice == null ) {
					Timber.e("Device was not found in set of available devices! Aborting.");
					return;
				}
				if ( getDevice() != null ) {
					Timber.e("Session currently has a device! Aborting.");
					return;
				}
				// Disposed before the hand-off so that later emissions cannot teach the device in
				// a second time.
				disposable.dispose();
				creator.onDeviceTeachedIn(alvaZoDevice);
			}

			@Override
			public void onError(Throwable e) {
				Timber.e(e, "Teach-in of device '%s' failed!", getDeviceName());
				// Routed to the creator so a stream failure shows the same dialog and return to
				// title as a creation failure.
				creator.onError(e);
			}

			/**
			 * Completion without a match takes no action; the progress dialog is then dismissed
			 * only by dispose or a later createDevice.
			 */
			@Override
			public void onComplete() {

			}
		}
	}

	@Override
	@Nullable
	public Device2 getDevice() {
		return alvaZoDevice;
	}

	@Override
	public final String getDeviceName() {
		return deviceName;
	}

	@Override
	public void onAlvaZoSent() {
		// Set before the success step is shown, so a later dispose or return to title keeps the
		// device instead of resetting it.
		pairingComplete = true;
		showFragment((FullScreenFragment<S>) (FullScreenFragment) PairingSuccessfulFragment_.builder().build());
	}

	@Override
	public void pairWithDeviceIdAndReference(String deviceId, String referenceId) {
		// Looks up the definition for referenceId; when one is found it replaces the current one,
		// otherwise the current definition stays.
		if (device.getReferenceId() != referenceId) {
			DeviceDefinition referencedDevice = getAppModel().getDataStore().findDefinition(referenceId);
			if (referencedDevice != null) {
				device = referencedDevice;
			}
		}
		pairWithDeviceId(deviceId);
	}

	/**
	 * Clears the selection and the taught-in reference without resetting the device on the system;
	 * only scheduleDeviceDeletion does that. The strategy, discovered device and URI are left as
	 * they are.
	 */
	final void resetSession() {
		device = null;
		deviceId = null;
		deviceName = null;
		alvaZoDevice = null;
		pairingComplete = false;
	}

	@Override
	public final String getDeviceId() {
		return deviceId;
	}

	@Override
	public boolean isSearching() {
		return pairingComplete;
	}

	private void resetPairingState() {
		// The device reset is checked first, then the URI is cleared unless it was preset.
		deleteDeviceIfNotCompleted();
		clearUriIfNotPreset();
	}

	@Override
	public void openHelpUrl(URI deviceUri) {
		// Also serves as the CreateRoomScreen callback, so the URI of a newly created room becomes
		// the target before naming starts.
		this.deviceUri = deviceUri;
		startAlvaZo();
	}

	/**
	 * If constructed with a preset device URI, do not clear this element.
	 */
	private void clearUriIfNotPreset() {
		if ( ! hasPresetUri ) {
			deviceUri = null;
		}
	}

	private void openNextPairingStep() {
		if (deviceUri == null) {
			// Without a URI and with no rooms, the user creates a room first; without a URI but
			// with existing rooms, a room is picked; with a URI, naming starts at once.
			if (CollectionUtils.list(getSessionClient().getDeviceRepository().getRooms()).isEmpty()) {
				showScreen(new CreateRoomScreen(getCurrentUri(), this::openHelpUrl));
			} else {
				showFragment((FullScreenFragment<S>) (FullScreenFragment) AddToRoomFragment_.builder().roomUri(deviceUri).build());
			}
		} else {
			startAlvaZo();
		}
	}

	private void setDevice(@NonNull DeviceDefinition selectedDevice, @Nullable String deviceId) {
		this.device = selectedDevice;
		this.deviceId = deviceId;
		// A new strategy is built on each selection so that it matches the newly chosen
		// definition.
		session = PairingStrategy.forDevice(this);
	}

	@Override
	public void pairWithDeviceId(String deviceId) {
		// The device definition must already be set before this call.
		device.getReferenceId();
		this.deviceId = deviceId;
		session.onDeviceIdentified();
		// The strategy is notified before the repository refresh.
		getSessionClient().getDeviceRepository().refresh();
	}

	@Override
	public void setOnBackAction(final Runnable onOkAction) {
		final Resources res = getContext().getResources();
		// Dimmer and relay devices get their own abort text and are first sent a signal before
		// they are cleared; other devices are cleared at once. Either way, getDevice must be
		// non-null once the user confirms.
		final boolean shouldDelete = DeviceHelper.isDimmerDevice(getDevice())
				|| DeviceHelper.isRelayDevice(getDevice());
		final String msg = res.getString(shouldDelete
			? R.string.pairing_alert_confirm_abort_pairing_series_14_61
			: R.string.pairing_alert_confirm_abort_pairing);
		getScreenContext().getDialogs().showConfirmDialog(
				res.getString(R.string.pairing_alert_title_abort_pairing),
				msg,
				res.getString(R.string.yes),
				res.getString(R.string.no),
			() -> {
				if ( shouldDelete ) {
					final ProgressDialogFragment f = getScreenContext().getDialogs().showProgressDialog(
							res.getString(R.string.device_delete_device), "deleting-device",
							(b,a) -> b.setCancelable(false));
					getDevice().sendFirstAlvaZoSignal().subscribe(() -> {
						// Clearing waits 5 seconds after the signal is sent; the progress dialog
						// cannot be cancelled during that time.
						UiThread.runDelayed(5000L, () -> {
							clearDeviceAndRun(onOkAction);
							f.dismiss();
						});
					}, e -> {
						// On failure only the dialog closes: the device is not cleared and
						// onOkAction does not run.
						Timber.e(e, "Disabling device failed!");
						f.dismiss();
					});
				} else {
					clearDeviceAndRun(onOkAction);
				}
			}).setCancelable(false);
	}

	private void clearDeviceAndRun(Runnable onOkAction) {
		// The reset runs without waiting, and the field is cleared at once, so the
		// resetPairingState inside popBackStackToTitle finds no device and schedules no second
		// reset.
		getDevice().resetDevice()
				.subscribe(new LoggingCompletableObserver("delete device", () -> {}));
		alvaZoDevice = null;
		if (onOkAction != null) onOkAction.run();
		popBackStackToTitle();
	}

	public void restartPairingWith(DeviceDefinition device) {
		resetSession();
		popBackStackToTitle();
		// Passing no ID sends the new attempt through sensor identification again.
		pairSensor(device, null);
	}

	/** The firmware (device ID) that identification found, null before. */
	String getIdentifiedFirmware() {
		return getDeviceId();
	}

	void abortPairing() {
		cancelAndExit();
	}

	void restart() {
		resetSession();
		popBackStackToTitle();
	}

	/**
	 * The raw cast lets any fragment type pass to showFragment, which is typed to S.
	 */
	void showStep(FullScreenFragment<?> step) {
		showFragment((FullScreenFragment<S>) (FullScreenFragment) step);
	}

	void openIdentifySensor() {
		showStep(IdentifySensorFragment_.builder().build());
	}

	final void createDevice() {
		deviceCreator.createDevice();
	}

	private void cancelAndExit() {
		// Disposing first resets an uncompleted device and cancels creation; then the title entry
		// is restored and the screen is left through a back press.
		dispose();
		popBackStackToTitle();
		forceOnBackPressed();
	}

	@Override
	protected String showFragment(FullScreenFragment<S> fragment) {
		return super.showFragment(fragment);
	}

	@Override
	public final DeviceDefinition getDeviceDefinition() {
		return device;
	}

	@Override
	public void pairSensor(@NonNull DeviceDefinition device, @Nullable String deviceId) {
		// Resets the previous attempt before the new definition replaces it.
		resetPairingState();
		setDevice(device, deviceId);
		openNextPairingStep();
	}

	@Override
	public ConnectionManager getModel() {
		return getAppModel().getRoomController()
				.getProfile(getCurrentUri());
	}

	@Override
	public void selectDiscoveredDevice(@NonNull DeviceDiscovered discoveredDevice) {
		resetPairingState();
		this.discoveredDevice = discoveredDevice;
		// The definition comes from the data store by the discovered reference ID, and the
		// discovered device ID is kept, so setDeviceName goes straight to creation.
		setDevice(getAppModel().getDataStore().findDefinition(discoveredDevice.getReferenceID()),
				discoveredDevice.getDeviceID());
		openNextPairingStep();
	}

	final DeviceDiscovered getDiscoveredDevice() {
		return discoveredDevice;
	}

	public @Nullable URI getPresetUri() {
		return deviceUri;
	}

	@Override
	public void startAlvaZo() {
		showFragment((FullScreenFragment<S>) (FullScreenFragment) PromptDeviceNameFragment_.builder().build());
	}

	@Override
	public void setDeviceName(@NonNull String deviceName) {
		this.deviceName = deviceName;
		// An ID known from discovery, from pairSensor or from identification starts creation;
		// without one, the strategy shows identification, which later comes back through
		// pairWithDeviceId.
		if (deviceId != null) {
			createDevice();
		} else {
			session.showIdentifySensor();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Checked after super.dispose, with the same rule as deleteDeviceIfNotCompleted.
		if ( alvaZoDevice != null && ! pairingComplete ) {
			scheduleDeviceDeletion();
		}
		// Dismisses the creation dialog and cancels whichever creation stage is still running.
		if (deviceCreator != null) {
			deviceCreator.dismissProgress();
			if (deviceCreator.disposable != null) {
				deviceCreator.disposable.dispose();
			}
		}
	}

	/**
	 * Leaving pairing, as a step asks for it; the back key goes to the shown step first (the
	 * screen's onBackPressed), which asks before a taught-in device is dropped.
	 */
	@Override
	public void navigateBack(@Nullable Runnable before) {
		if (before != null) before.run();
		// Only Telnevex switches offer to pair again; every other device exits straight away.
		if ( DeviceHelper.isTelnevexSwitch(alvaZoDevice) ) {
			Resources res       = getContext().getResources();
			getScreenContext().getDialogs().showConfirmDialogWithActions(
					res.getString(R.string.pairing_alert_title_pairing_again),
					res.getString(R.string.pairing_alert_confirm_pairing_again, device.getName()),
					res.getString(R.string.yes),
					res.getString(R.string.no),
					() -> {
						// Disposes the current attempt, which resets its uncompleted device,
						// before starting again with the same definition.
						dispose();
						restartPairingWith(device);
					},
					() -> cancelAndExit());
		} else {
			cancelAndExit();
		}
	}

	@Override
	public void onPairingComplete() {
		// Hands the final send to the strategy.
		session.sendAlvaZo();
	}

	@Override
	public void finishPairing() {
		getNavigator().finish();
	}

	private void scheduleDeviceDeletion() {
		// The reset runs asynchronously, and the field is cleared only in its completion action.
		alvaZoDevice.resetDevice()
				.subscribe(new LoggingCompletableObserver("delete device",
					() -> {alvaZoDevice=null;}));
	}

	private void deleteDeviceIfNotCompleted() {
		if ( alvaZoDevice != null && ! pairingComplete ) {
			scheduleDeviceDeletion();
		}
	}

	@Override
	public void popBackStackToTitle() {
		// Each return to the title entry drops an uncompleted device and any URI that was not preset.
		resetPairingState();
		super.popBackStackToTitle();
	}

	@Override
	public void showDeviceNotFound() {
		showMessage(R.string.pairing_error_qr_code_unkown_product_id, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void showInvalidBarcode() {
		showMessage(R.string.pairing_error_qr_code_unprocessable, Snackbar.LENGTH_SHORT).show();
	}
}
