/*
 * Shows one device's details in a tabbed pager. The device URI arrives as a fragment argument,
 * configurePager passes it to the tab adapter, and getTabFragmentBuilders supplies a settings tab
 * and an info tab. Once the view exists, the fragment subscribes to the device manager's non-alarm
 * device stream. On each emission it looks the device up again by URI and points the shared view
 * model at it. injectDeviceRepository must set deviceRepository before onViewCreated runs, because
 * the subscription dereferences it.
 */
package com.daldalix.ui.session.client;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.daldalix.model.AppModel;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.resources.R;
import com.daldalix.support.DisposableBag;
import com.daldalix.ui.base.TabFragment;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.api.builder.FragmentBuilder;

import java.net.URI;
import java.util.Collection;

import logging.util.Log;

@EFragment
public class DeviceDetailsFragment extends DetailsViewPagerFragment<DeviceDetailFragment, TabFragment<DeviceDetailFragment, SessionView>, SessionView>
{
	@FragmentArg
	URI deviceUri;

	@Bean
	AppModel sessionModel;

	@Bean
	DeviceDetailFragment deviceDetailsViewModel;

	/**
	 * Created on the first bind that finds a device and reused afterwards. Later binds dispose and
	 * reset it instead of replacing it, so this class registers only one bag through
	 * onDisposeCascade.
	 */
	private volatile DisposableBag deviceSubscription;
	private DeviceManager deviceRepository;

	@Override
	protected int getLayoutResId()
	{
		return R.layout.fragment_device_details;
	}

	@Override
	protected void configurePager(TabFragmentAdapter adapter)
	{
		adapter.setItemUri(deviceUri);
	}

	@Override
	@UiThread
	protected void setupContent()
	{
		setActionBarTitle(getString(R.string.device_details_title));
	}

	@Override
	protected FragmentBuilder<?, ? extends TabFragment<DeviceDetailFragment, SessionView>>[] getTabFragmentBuilders()
	{
		return new FragmentBuilder[]
		{
				DeviceDetailsSettingsTabFragment_.builder(),
				DeviceDetailsInfoTabFragment_.builder()
		};
	}

	@AfterInject
	void injectDeviceRepository()
	{
		deviceRepository = getDataSource().getDeviceManager();
	}

	@AfterViews
	void onAfterViews()
	{
		setupContent();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The emitted collection is not used; each emission only triggers a fresh lookup by URI in
		// bindToDevice.
		onDisposeCascade(deviceRepository.observeNonAlarmDevices().subscribe(this::onDevicesUpdated));
	}

	private void onDevicesUpdated(Collection<Device2> ignored)
	{
		bindToDevice();
	}

	private void bindToDevice()
	{
		if (getView() != null)
		{
			Device2 device = deviceRepository.getDeviceByUri(deviceUri);

			// An unknown URI leaves the view model and the bag untouched until a later emission
			// finds the device.
			if (device == null)
			{
				return;
			}

			// This compares by reference, so the view model is re-targeted only when the
			// repository returns a different Device2 instance for the URI.
			if (deviceDetailsViewModel == null || deviceDetailsViewModel.getTarget() != device)
			{
				deviceDetailsViewModel.setSession(getSession());
				deviceDetailsViewModel.setTarget(device);
			}

			if (deviceSubscription != null)
			{
				deviceSubscription.dispose();
				deviceSubscription.reset();
			}
			else
			{
				deviceSubscription = new DisposableBag(device);
				onDisposeCascade(deviceSubscription);
			}
		}
		else
		{
			Log.logMessage("bindToDevice was called, but the fragment doesn't have a view!");
		}
	}

	@Override
	public DeviceDetailFragment getViewModel()
	{
		return deviceDetailsViewModel;
	}
}
