/*
 * Subclass of ScenesOverviewFragment that creates the view model from the activity and runs
 * loadScenes once views exist. In onCreate it makes its own notifier current, assigns the view
 * model and registers itself as a listener, all before super.onCreate. It then restores the
 * previous notifier. onViewCreated fires the notifier, which calls onViewChanged and so
 * loadScenes.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScenesOverviewFragment_ extends ScenesOverviewFragment implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
	private View rootView;

	private void injectExtras(Bundle savedInstanceState) {
		// Assigned before super.onCreate runs, so later lifecycle steps that use viewModel find it
		// set.
		viewModel = SceneEmptyWithContext.create(getActivity());
		// Works only while injector is current, which onCreate arranges.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	public static ScenesOverviewFragmentBuilder builder() {
		return new ScenesOverviewFragmentBuilder();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousLock = OnViewChangedNotifier.replaceNotifier(injector);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousLock);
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
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Runs on every view creation; the adapter field keeps the adapter it already holds.
		loadScenes();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injector.notifyViewChanged(this);
	}

	public static class ScenesOverviewFragmentBuilder extends FragmentBuilder< ScenesOverviewFragmentBuilder, ScenesOverviewFragment> {


		@Override
		public ScenesOverviewFragment build() {
			ScenesOverviewFragment_ fragment_ = new ScenesOverviewFragment_();
			// No builder arguments are defined, so the bundle carries only what FragmentBuilder
			// itself holds.
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
