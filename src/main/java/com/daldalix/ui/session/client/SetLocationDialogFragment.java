/*
 * Lets the user replace a device's stored location with typed coordinates or with the phone's
 * current position. onResume shows the old latitude and longitude from the GeoLocationDevice
 * passed to setServerInterface, so that setter must be called before the dialog resumes. Two text
 * watchers keep flags for empty fields and enable Save only when both fields hold text. The geo
 * button asks for fine-location permission and fills both fields from a location fix, and Save
 * parses both fields into lastLocation, forwards it as the result and dismisses.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daldalix.model.PermissionRequester;
import com.daldalix.model.device2.GeoLocationDevice;
import com.daldalix.support.LocationProvider;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.ProgressDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(resName = "dialog_set_location")
public class SetLocationDialogFragment
		extends DialogFragmentWithResult<Location, SessionView> {
	@ViewById(resName = "tv_old_lat")
	TextView oldLatitudeView;

	@ViewById(resName = "tv_old_long")
	TextView oldLongitudeView;

	@ViewById(resName = "btn_save")
	Button saveButton;

	@ViewById(resName = "et_new_lat")
	EditText newLatitudeInput;

	@ViewById(resName = "et_new_long")
	EditText newLongitudeInput;

	@Bean
	LocationProvider locationProvider;

	/**
	 * Replaced by each fix from the location provider, so a saved result keeps that fix's other
	 * fields and gets only new latitude and longitude; if there is no fix, this initial object is
	 * used.
	 */
	private Location lastLocation = new Location("");

	/**
	 * Both flags start true, so Save stays disabled until each field has received text.
	 */
	private boolean latitudeEmpty = true;

	private boolean longitudeEmpty = true;

	private GeoLocationDevice serverInterface;

	private void onPermissionResult(PermissionRequester.PermissionResult result) {
		if (result.getGranted()) {
			requestCurrentLocation();
		} else {
			Timber.e("error getting location permissions!");
		}
	}

	private void updateSaveButton() {
		boolean enabled = (!this.latitudeEmpty && !this.longitudeEmpty);
		if (enabled) {
			enableSaveButton();
		} else {
			disableSaveButton();
		}
	}

	private String stripDegreeSymbol(String input) {
		// Fields filled from a fix read like "52.5°"; removing the degree sign leaves "52.5" for
		// Double.parseDouble.
		return input.replace("°", "");
	}

	private void disableSaveButton() {
		this.saveButton.setEnabled(false);
		this.saveButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.disabled)));
	}

	private void enableSaveButton() {
		this.saveButton.setEnabled(true);
		this.saveButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.telnevex_blue)));
	}

	private void requestCurrentLocation() {
		// With no provider, this offers a confirm dialog whose positive action opens the system
		// location settings, and it requests no location.
		if (this.locationProvider.getProvider() == null) {
			getSession().getScreenContext().getDialogs()
					.showConfirmDialog(getString(R.string.location_alert_location_off_header), getString(R.string.location_alert_location_off_body), getResources().getString(R.string.location_alert_location_off_btn_go_to_settings), getResources().getString(android.R.string.cancel),
							() -> startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 0));
			return;
		}
		ProgressDialogFragment progress = getSession().getScreenContext().getDialogs().showProgressDialog(getString(R.string.location_progress_waiting_for_location), "waiting-location", null);
		// Setting the text fires both text watchers, so a fix enables Save by itself.
		this.locationProvider.requestLocation(location -> {  this.newLatitudeInput.setText(String.valueOf(location.getLatitude()) + "°");
	    this.newLongitudeInput.setText(String.valueOf(location.getLongitude()) + "°");
	    this.lastLocation = location;
	    // Dismisses only if the progress dialog is still added, because the timeout may already
	    // have closed it; a fix that arrives late still fills the fields.
	    if (progress.isAdded())
	      progress.dismiss();

	});
	// give up waiting for a location fix after two minutes
	UiThread.runDelayed(120000L, () -> {
	      // If the fix came first, the progress dialog is gone and nothing happens; otherwise it
	      // is closed and an unavailable-location alert is shown.
	      if (progress.isAdded()) {
	        progress.dismiss();
	        getSession().getScreenContext().getDialogs().showAlert(getString(R.string.location_alert_location_unavailable), "location-fail");
	      } 
	    });
	}

	@Click(resName = "btn_cancel")
	void onCancelClicked() {
		dismiss();
	}

	@Click(resName = "btn_geo")
	void onGeoClicked() {
		PermissionRequester permission = getSession().getScreenContext().getPermissions();
		// If the permission is already granted, the location is requested at once. Either way,
		// each click adds a subscription to permission results filtered to fine location, handed
		// to onDisposeCascade, and a later grant reaches requestCurrentLocation through
		// onPermissionResult.
		if (permission.checkPermission("android.permission.ACCESS_FINE_LOCATION", getContext().getString(R.string.alert_request_location_permission), false))
			requestCurrentLocation();
		onDisposeCascade(permission
					.getResultStream()
					.filter(result -> "android.permission.ACCESS_FINE_LOCATION".equals(result.getPermission()))
					.subscribe(this::onPermissionResult));
	}

	@AfterViews
	protected void onAfterViews() {
		disableSaveButton();
		this.newLatitudeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				// Only emptiness is tracked here; whether the text is a valid number is checked at
				// save time.
				SetLocationDialogFragment.this.latitudeEmpty = (s.length() == 0);
				SetLocationDialogFragment.this.updateSaveButton();
			}
		});
		this.newLongitudeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				SetLocationDialogFragment.this.longitudeEmpty = (s.length() == 0);
				SetLocationDialogFragment.this.updateSaveButton();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		Location location = this.serverInterface.getLocation();
		// Runs on every resume, so the old values are read again each time the dialog returns to
		// the foreground.
		this.oldLatitudeView.setText(String.valueOf(location.getLatitude()) + "°");
		this.oldLongitudeView.setText(String.valueOf(location.getLongitude()) + "°");
	}

	@Click(resName = "btn_save")
	void onSaveClicked() {
		String latString = stripDegreeSymbol(this.newLatitudeInput.getText().toString());
		String longString = stripDegreeSymbol(this.newLongitudeInput.getText().toString());
		try {
			// If either parse fails, for example on "52,5" or "abc", forwarding and dismissing are
			// skipped and a format error is shown, so the dialog stays open for correction.
			this.lastLocation.setLatitude(Double.parseDouble(latString));
			this.lastLocation.setLongitude(Double.parseDouble(longString));
			forwardResult(this.lastLocation);
			dismiss();
		} catch (NumberFormatException e) {
			Timber.i("No valid location format was entered.");
			getSession().getScreenContext().getDialogs().showMessage(getString(R.string.location_format_error), "location_format_error",() -> {});
		}
	}

	public void setServerInterface(GeoLocationDevice serverInterface) {
		this.serverInterface = serverInterface;
	}
}
