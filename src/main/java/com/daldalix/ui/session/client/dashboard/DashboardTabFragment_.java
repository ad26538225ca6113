/*
 * Subclass that supplies the dashboard tab's arguments, dependencies and views. Before the base
 * onCreate, it reads the uri argument, takes the shared app model and creates the tab view model
 * for the activity. When the view is created, it finds the device grid and then runs the tab's
 * setup. The nested builder stores the uri under URI_ARG so readArguments can restore it.
 */
package com.daldalix.ui.session.client.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class DashboardTabFragment_ extends com.daldalix.ui.session.client.dashboard.DashboardTabFragment implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	private View rootView;

	/**
	 * Bundle key shared by the builder's setUri and readArguments.
	 */
	public static final String URI_ARG = "uri";

	public static DashboardTabFragment_.DashboardTabFragmentBuilder builder() {
		return new DashboardTabFragment_.DashboardTabFragmentBuilder();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// While viewInjector is installed, the registration inside injectDependencies goes to it;
		// the previous notifier is restored after the base onCreate.
		OnViewChangedNotifier parentInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(parentInjector);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// No fallback inflation here; the view comes from the base class's view delegate.
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		devicesView = null;
	}

	private void injectDependencies(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readArguments();
		// Injection runs before super.onCreate, so these fields are already set when the base
		// class's creation steps run.
		appModel = DefaultAppModel.getInstance(getActivity());
		tabViewModel = DashboardTabViewModelImpl.createTabViewModel(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewInjector.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		devicesView = (RecyclerView) hasViews.internalFindViewById(com.daldalix.resources.R.id.rv_devices);
		// devicesView must be assigned first, since onAfterViews configures the grid that
		// getRecyclerView returns.
		onAfterViews();
	}

	private void readArguments() {
		Bundle args = getArguments();
		// Without arguments or without the key, uri stays null.
		if (args != null) {
			if (args.containsKey(URI_ARG)) {
				uri = (URI) args.getSerializable(URI_ARG);
			}
		}
	}

	public static class DashboardTabFragmentBuilder extends FragmentBuilder<DashboardTabFragmentBuilder, DashboardTabFragment> {

		@Override
		public DashboardTabFragment build() {
			DashboardTabFragment_ fragment_ = new DashboardTabFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public DashboardTabFragment_.DashboardTabFragmentBuilder setUri(URI uri) {
			args.putSerializable(URI_ARG, uri);
			return this;
		}

	}

}
