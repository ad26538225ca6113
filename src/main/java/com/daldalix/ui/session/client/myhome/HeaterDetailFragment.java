/*
 * Shows one heater, identified by heaterUri, as a list of setting widgets (one per parameter) and
 * a list of sensor rows. onAfterViews looks up the device, registers showSensors as the view
 * model's sensors callback, and subscribes showParameters to the heater's parameter stream. Both
 * display methods build child views from data-binding layouts. Sensor view models are collected in
 * sensorBinder, which is disposed and replaced on each redraw. Parameter widgets stay tied to the
 * fragment's own disposal. onCreate creates the first sensorBinder, so it must run before any
 * showSensors call.
 */
package com.daldalix.ui.session.client.myhome;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bsc.api.modules.parameter.model.Parameter;

import com.daldalix.core.databinding.IncludeDeviceDetailsSensorBinding;
import com.daldalix.core.databinding.IncludeDeviceDetailsSettingBinding;
import com.daldalix.model.AppModel;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.device.heater.HeaterSensorAssignment;
import com.daldalix.resources.R;
import com.daldalix.support.DisposableBag;
import com.daldalix.ui.session.client.DetailsFragment;
import com.daldalix.ui.session.client.ParameterWidget;
import com.daldalix.ui.session.client.SensorViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

@EFragment
public class HeaterDetailFragment extends DetailsFragment<HeatingControlItem, SessionView> {

	@Bean HeatingControlItem viewModel;

	@FragmentArg URI heaterUri;

	@ViewById(resName = "ll_device_settings") ViewGroup settingsContainer;
	@ViewById(resName = "ll_sensors") LinearLayout sensorsContainer;
	@ViewById(resName = "tv_settings_header") TextView settingsHeader;
	@Bean AppModel factory;

	/**
	 * Holds the view models of the sensors currently drawn. Each showSensors call replaces it, and
	 * each replacement is registered in the fragment's dispose cascade.
	 */
	private DisposableBag sensorBinder;

	/**
	 * The collection drawn last; null forces the next showParameters call to rebuild.
	 */
	private Collection<Parameter> lastParameters = null;

	/**
	 * Makes concurrent showSensors calls clear and refill the sensor container one at a time.
	 */
	private final Object lock = new Object();


	/**
	 * Sorts case-insensitively and breaks ties case-sensitively. For example, "abc" and "ABC" tie
	 * in the first step, and compareTo then puts "ABC" first because uppercase letters have lower
	 * code points.
	 */
	private int compareByName(SensorInfo o1, SensorInfo o2) {
		int result = String.CASE_INSENSITIVE_ORDER.compare(o1.getName(), o2.getName());

		if (result == 0) {
			result = o1.getName().compareTo(o2.getName());
		}

		return result;
	}


	@Override
	protected void setupContent() {
		setActionBarTitle(getString(R.string.heater_details_title));
	}


	/**
	 * Shows all parameters.
	 *
	 * @param parameters The parameters to show.
	 */
	@UiThread
	void showParameters(Collection<Parameter> parameters) {
		// Skips the call when the view is gone or not yet bound, since this call can be queued and
		// run after onDestroyView.
		if (settingsContainer == null) {
			return;
		}

		// The settings are only rebuilt when the number of parameters changes.
		if (lastParameters != null && lastParameters.size() == parameters.size()) {
			return;
		}

		// An empty collection hides the section; INVISIBLE keeps the section's space in the
		// layout.
		if (parameters.size() == 0) {
			settingsContainer.setVisibility(View.INVISIBLE);
			settingsHeader.setVisibility(View.INVISIBLE);
			return;
		}

		// Old rows are removed before the new ones are added; their widgets stay in the dispose
		// cascade until the fragment is disposed.
		settingsContainer.removeAllViews();

		settingsContainer.setVisibility(View.VISIBLE);
		settingsHeader.setVisibility(View.VISIBLE);

		List<Parameter> parameterList = new ArrayList<>(parameters);
		// Same two-step ordering as compareByName, applied to the parameter names.
		Collections.sort(parameterList, (o1, o2) -> {
			int result = String.CASE_INSENSITIVE_ORDER.compare(o1.name, o2.name);
			if (result == 0) {
				result = o1.name.compareTo(o2.name);
			}
			return result;
		});

		LayoutInflater inflater = LayoutInflater.from(getContext());

		for (Parameter parameter : parameterList) {
			ParameterWidget widget = ParameterWidget.create(parameter,
					heaterUri, getSession(), getContext());
			onDisposeCascade(widget);

			IncludeDeviceDetailsSettingBinding binding = DataBindingUtil.inflate(inflater,
					R.layout.include_device_details_setting, settingsContainer, false);
			binding.setModel(widget);

			View bindingRoot = binding.getRoot();
			settingsContainer.addView(bindingRoot);
		}

		lastParameters = parameters;
	}


	@Override
	@Nullable
	protected ViewDelegate createViewDelegate() {
		return new ViewDelegate(R.layout.fragment_heater_details, viewModel);
	}


	/**
	 * Shows all sensors.
	 *
	 * @param sensors The sensors to show.
	 */
	@UiThread
	void showSensors(List<SensorInfo> sensors) {
		synchronized (lock) {
			if (sensorsContainer == null) {
				return;
			}

			// Removes the old rows and disposes their view models, then registers a fresh bag, so
			// no previous sensor model stays subscribed.
			sensorsContainer.removeAllViews();

			sensorBinder.dispose();
			sensorBinder.clear();
			onDisposeCascade(sensorBinder = new DisposableBag(this));

			LayoutInflater inflater = LayoutInflater.from(getContext());

			List<SensorInfo> sortedSensorList = new ArrayList<>(sensors);

			Collections.sort(sortedSensorList, this::compareByName);

			Drawable drawable = viewModel.getIcon().getConstantState().newDrawable().mutate();
			drawable.setTint(getContext().getResources().getColor(R.color.telnevex_blue_dark));

			for (SensorInfo sensor : sortedSensorList) {
				// Null entries in the incoming list are skipped rather than failing the whole
				// redraw.
				if (sensor == null) {
					continue;
				}

				// This local variable shadows the viewModel field only inside the loop.
				SensorViewModel viewModel = SensorViewModel.create(sensor, getContext());
				if (viewModel == null) {
					Timber.i("Sensor view model is null for sensor %s -- ignoring.", sensor);
					continue;
				}
				sensorBinder.add(viewModel);
				viewModel.setSession(getSession());

				IncludeDeviceDetailsSensorBinding binding = DataBindingUtil.inflate(inflater,
						R.layout.include_device_details_sensor, sensorsContainer, false);
				binding.setModel(viewModel);

				View bindingRoot = binding.getRoot();
				sensorsContainer.addView(bindingRoot);
			}
		}
	}


	@AfterViews
	void onAfterViews() {
		// Casting to HeaterSensorAssignment throws if the device at heaterUri is of a different
		// type.
		Device2 heater = (HeaterSensorAssignment) getDataSource().getDeviceManager().getDevice(heaterUri);

		viewModel.setSensorsCallback(this::showSensors);
		viewModel.setTarget((HeaterSensorAssignment) heater);

		// A new view starts with an empty settings container, so the settings must be rebuilt.
		lastParameters = null;
		// showParameters receives every emission of the heater's parameter stream until the
		// fragment is disposed.
		onDisposeCascade(heater.getParameters().subscribe(this::showParameters));

		setupContent();
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created before any view exists, so showSensors always has a bag to dispose.
		onDisposeCascade(sensorBinder = new DisposableBag(this));
	}


	@Override
	public HeatingControlItem getViewModel() {
		return viewModel;
	}
}
