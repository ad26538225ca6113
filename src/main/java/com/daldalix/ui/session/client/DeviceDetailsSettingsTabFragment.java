/*
 * Settings tab of the device details pager, which lists a device's connected sensors, related
 * scenes and parameters as inflated data-bound rows. After views are bound, onAfterViews looks the
 * device up by the tab's item URI, and bindDevice subscribes to three streams on it, each feeding
 * one handler. Each handler keeps its own DisposableBag: the first call creates and registers it,
 * and later calls dispose and reset it before rebuilding the rows. That releases the row view
 * models of the previous emission. The handlers check their layout for null because they can run
 * after the views are dropped.
 */
package com.daldalix.ui.session.client;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import bsc.api.modules.parameter.model.Parameter;

import com.daldalix.core.databinding.IncludeDeviceDetailsSensorBinding;
import com.daldalix.core.databinding.IncludeDeviceDetailsSceneBinding;
import com.daldalix.core.databinding.IncludeDeviceDetailsSettingBinding;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.DisposableBag;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.session.client.functions.ItemViewModelWithContext;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import logging.util.Log;

@EFragment
public class DeviceDetailsSettingsTabFragment extends DetailsInfoTabFragment<DeviceDetailFragment, SessionView>
{
	@ViewById(resName = "ll_sensors")
	ViewGroup sensorsLayout;

	@ViewById(resName = "ll_scenes")
	ViewGroup scenesLayout;

	@ViewById(resName = "tv_scenes_header")
	TextView scenesHeader;

	@ViewById(resName = "ll_device_settings")
	ViewGroup settingsLayout;

	@ViewById(resName = "tv_settings_header")
	TextView settingsHeader;

	private volatile DisposableBag sensorSubscription;
	private volatile DisposableBag sceneSubscription;
	private volatile DisposableBag settingSubscription;
	/**
	 * Holds the three device stream subscriptions. It is created once, then disposed and reset on
	 * each rebind before new subscriptions are added.
	 */
	private volatile DisposableBag deviceSubscription;

	private Device2 device;
	private Collection<Parameter> settings;
	private DeviceManager deviceRepository;

	@AfterInject
	void initRepository()
	{
		// Runs before any view exists; the sensor handler reads this field to resolve sensor URIs.
		deviceRepository = getSessionClient().getDeviceManager();
	}

	@AfterViews
	void onAfterViews()
	{
		device = getSessionClient().getDeviceManager().getDeviceByUri(itemUri);
		bindDevice();
	}

	private void bindDevice()
	{
		if (getView() != null)
		{
			if (device != null)
			{
				// A rebind drops the old stream subscriptions first, so each stream feeds its
				// handler only once.
				if (deviceSubscription != null)
				{
					disposeSubscription(deviceSubscription);
				}
				else
				{
					deviceSubscription = new DisposableBag(device);
					onDisposeCascade(deviceSubscription);
				}

				deviceSubscription.add(
						device.getConnectedUris().subscribe(this::onSensorsChanged),
						device.getRelatedUris().subscribe(this::onScenesChanged),
						device.getParameters().subscribe(this::onSettingsChanged)
				);
			}
			else
			{
				Log.logMessage("bindToDevice was called, but the fragment doesn't have a target device!");
			}
		}
		else
		{
			Log.logMessage("bindToDevice was called, but the fragment doesn't have a view!");
		}
	}

	private void disposeSubscription(DisposableBag bag)
	{
		if (bag != null)
		{
			bag.dispose();
			bag.reset();
		}
	}

	@UiThread
	void onSensorsChanged(Collection<URI> sensors)
	{
		if (sensorsLayout == null)
		{
			Log.logMessage("sensorsLayout is null -- ignoring sensor URIs!");
			return;
		}

		if (sensorSubscription != null)
		{
			disposeSubscription(sensorSubscription);
		}
		else
		{
			sensorSubscription = new DisposableBag(this + ":sensorSubscriptions");
			onDisposeCascade(sensorSubscription);
		}


		// Rows are rebuilt from scratch on each emission, not diffed.
		sensorsLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());

		List<URI> sortableCollection = new ArrayList<>(sensors);
		// URIs are sorted by their natural order so rows stay stable across emissions, and then
		// the primary sensor moves to the front. For sensors [c, a, b] with primary b, the sort
		// gives [a, b, c] and the move gives [b, a, c].
		Collections.sort(sortableCollection);

		// This sensor is listed first
		SensorInfo primarySensor = getVM().getDisplayStrategy().getPrimaryDevice();
		URI doubleClickUri = primarySensor != null ? primarySensor.getUri() : null;
		if (doubleClickUri != null)
		{
			// A primary sensor whose URI is not among the emitted sensors is ignored, not added.
			if (sortableCollection.contains(doubleClickUri))
			{
				sortableCollection.remove(doubleClickUri);
				sortableCollection.add(0, doubleClickUri);
			}
		}

		for (URI sensorUri : sortableCollection)
		{
			SensorInfo sensor = deviceRepository.getSensor(sensorUri);

			// URIs the repository cannot resolve are skipped without a log entry.
			if (sensor != null)
			{
				SensorViewModel viewModel = SensorViewModel.create(sensor, getContext());

				if (viewModel != null)
				{
					// Kept in the bag so the next emission's dispose releases it.
					sensorSubscription.add(viewModel);
					viewModel.setSession(getSession());
					// The parent is passed so layout params are generated from it, but attaching
					// is left to the explicit addView below.
					IncludeDeviceDetailsSensorBinding binding = DataBindingUtil.inflate(inflater, R.layout.include_device_details_sensor, sensorsLayout, false);
					binding.setModel(viewModel);
					View view = binding.getRoot();
					sensorsLayout.addView(view);
				}
				else
				{
					Log.logFormatted("Sensor view model is null for sensor %s -- ignoring.", sensor);
				}
			}
		}
	}

	@UiThread
	void onScenesChanged(Collection<URI> relatedScenes)
	{
		if (scenesLayout == null)
		{
			return;
		}

		if (sceneSubscription != null)
		{
			disposeSubscription(sceneSubscription);
		}
		else
		{
			sceneSubscription = new DisposableBag(this + ":sceneSubscriptions");
			onDisposeCascade(sceneSubscription);
		}

		// With no scenes, the list and header become INVISIBLE and keep their space, while the
		// settings handler uses GONE.
		if (relatedScenes.size() == 0)
		{
			scenesLayout.setVisibility(View.INVISIBLE);
			scenesHeader.setVisibility(View.INVISIBLE);
		}
		else
		{
			showScenes(relatedScenes);
		}
	}

	@UiThread
	void onSettingsChanged(Collection<Parameter> newSettings)
	{
		if (settingsLayout == null)
		{
			return;
		}

		if (settingSubscription != null)
		{
			disposeSubscription(settingSubscription);
		}
		else
		{
			settingSubscription = new DisposableBag(this + ":settingSubscriptions");
			onDisposeCascade(settingSubscription);
		}

		if (newSettings.size() == 0)
		{
			// GONE collapses the whole settings section, header included.
			settingsLayout.setVisibility(View.GONE);
			settingsHeader.setVisibility(View.GONE);
		}
		else
		{
			showSettings(newSettings);
		}
	}

	private void showSettings(Collection<Parameter> newSettings)
	{
		settingsLayout.removeAllViews();
		// Visibility is restored here because an earlier empty emission may have hidden the
		// section.
		settingsLayout.setVisibility(View.VISIBLE);
		settingsHeader.setVisibility(View.VISIBLE);

		List<Parameter> settings = new ArrayList<>(newSettings);
		// Sorts by name ignoring case and breaks ties with case-sensitive compareTo, so names
		// equal apart from case still get a fixed order. For example, [beta, alpha, Alpha] sorts
		// to [Alpha, alpha, beta], since 'A' orders before 'a'.
		Collections.sort(settings, (p1, p2) ->
		{
			int cmp = String.CASE_INSENSITIVE_ORDER.compare(p1.name, p2.name);
			return cmp == 0 ? p1.name.compareTo(p2.name) : cmp;
		});

		LayoutInflater inflater = LayoutInflater.from(getContext());

		for (Parameter setting : settings)
		{
			// Each widget gets the tab's item URI and the session. It is added to the bag so the
			// next emission disposes it.
			ParameterWidget settingViewModel = ParameterWidget.create(setting, itemUri, getSession(), getContext());
			settingSubscription.add(settingViewModel);
			IncludeDeviceDetailsSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.include_device_details_setting, settingsLayout, false);
			binding.setModel(settingViewModel);
			View view = binding.getRoot();
			settingsLayout.addView(view);
			this.settings = newSettings;
		}
	}

	private void showScenes(Collection<URI> relatedScenes)
	{
		scenesLayout.removeAllViews();
		scenesLayout.setVisibility(View.VISIBLE);
		scenesHeader.setVisibility(View.VISIBLE);
		// Each scene URI is resolved through the connection repository. Null results are removed
		// on the next line, so those URIs produce no row.
		List<ExecutorCollectionModel> scenesLocal = CollectionUtil.map(relatedScenes, getSessionClient().getConnectionRepository()::getExecutor);
		CollectionUtil.removeNulls(scenesLocal);

		LayoutInflater inflater = LayoutInflater.from(getContext());

		for (ExecutorCollectionModel scene : scenesLocal)
		{
			ItemViewModelWithContext itemViewModel = ItemViewModelWithContext.create(getContext());
			itemViewModel.setSession(getSession());
			itemViewModel.bindScene(scene);
			// Tracked in the scene bag so the next emission disposes it.
			sceneSubscription.add(itemViewModel);
			IncludeDeviceDetailsSceneBinding binding = DataBindingUtil.inflate(inflater, R.layout.include_device_details_scene, scenesLayout, false);
			binding.setModel(itemViewModel);
			View view = binding.getRoot();
			scenesLayout.addView(view);
		}
	}

	@Override
	protected ViewDelegate createViewDelegate()
	{
		// The settings tab binds the device action view model, while the info tab binds the device
		// detail view model.
		return new ViewDelegate(R.layout.fragment_device_details_settings_tab, getVM().getDeviceActionVm());
	}

	@Override
	public int getTabTitle()
	{
		// Returns a string resource id, not text.
		return R.string.details_settings_header;
	}
}
