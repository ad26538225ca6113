/*
 * Concrete lifecycle subclass of the settings tab. onCreate runs initRepository and registers the
 * fragment on its own viewHook before the base onCreate. onViewCreated then fires the hook, and
 * onViewChanged looks up the five layout and header views before calling onAfterViews, which
 * subscribes to the device. The three change handlers are overridden to post the base handler to
 * the main thread, so emissions from any thread touch views only there. onDestroyView nulls the
 * view fields that the handlers check before doing any work.
 */
package com.daldalix.ui.session.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bsc.api.modules.parameter.model.Parameter;

import com.daldalix.resources.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;
import java.util.Collection;

public final class DeviceDetailsSettingsTabFragment_
		extends DeviceDetailsSettingsTabFragment
		implements HasViews, OnViewChangedListener {

	private View rootView;

	private final OnViewChangedNotifier viewHook = new OnViewChangedNotifier();

	@SuppressWarnings("unchecked")
	private void injectDependencies(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Runs during onCreate, before any view exists, so the repository is ready before the
		// sensor handler can run.
		initRepository();
	}

	public static DeviceDetailsSettingsTabFragmentBuilder builder() {
		return new DeviceDetailsSettingsTabFragmentBuilder();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// viewHook is current only around injection and base creation, and the previous notifier
		// is restored afterwards.
		OnViewChangedNotifier previousViewHook = OnViewChangedNotifier.replaceNotifier(viewHook);
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewHook);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		// The handlers test these fields for null, so emissions that arrive after the view is gone
		// are dropped instead of touching a released view.
		sensorsLayout = null;
		scenesLayout = null;
		scenesHeader = null;
		settingsLayout = null;
		settingsHeader = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		sensorsLayout = (ViewGroup) hasViews.internalFindViewById(R.id.ll_sensors);
		scenesLayout = (ViewGroup) hasViews.internalFindViewById(R.id.ll_scenes);
		scenesHeader = (TextView) hasViews.internalFindViewById(R.id.tv_scenes_header);
		settingsLayout = (ViewGroup) hasViews.internalFindViewById(R.id.ll_device_settings);
		settingsHeader = (TextView) hasViews.internalFindViewById(R.id.tv_settings_header);

		// The view fields must be set before this call, because the handlers it triggers read
		// them.
		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewHook.notifyViewChanged(this);
	}

	@Override
	void onSettingsChanged(final Collection<Parameter> settings) {
		// Posted with zero delay, so the base handler runs on a later main-loop pass. Its layout
		// null check therefore reflects the view state at run time, not at emission.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				DeviceDetailsSettingsTabFragment_.super.onSettingsChanged(settings);
			}
		}, 0);
	}

	@Override
	void onScenesChanged(final Collection<URI> relatedScenes) {
		// Uses the same main-thread posting as the settings handler.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				DeviceDetailsSettingsTabFragment_.super.onScenesChanged(relatedScenes);
			}
		}, 0);
	}

	@Override
	void onSensorsChanged(final Collection<URI> sensors) {
		// Uses the same main-thread posting; the collection is captured and handed over unchanged.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				DeviceDetailsSettingsTabFragment_.super.onSensorsChanged(sensors);
			}
		}, 0);
	}

	public static class DeviceDetailsSettingsTabFragmentBuilder
			extends FragmentBuilder<DeviceDetailsSettingsTabFragmentBuilder, DeviceDetailsSettingsTabFragment> {

		@Override
		public DeviceDetailsSettingsTabFragment build() {
			DeviceDetailsSettingsTabFragment_ fragment_ = new DeviceDetailsSettingsTabFragment_();
			// Attaches whatever the builder's bundle holds; this builder adds no setters of its
			// own.
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
