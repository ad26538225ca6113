/*
 * Extends RoomsOverviewFragment with its wiring. onCreate assigns the empty-state presenter.
 * onViewCreated finds the list view and runs onAfterViews. onDestroyView drops the view
 * references, and Builder creates the fragment with its argument bundle.
 */
package com.daldalix.ui.session.client.myhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RoomsOverviewFragment_ extends RoomsOverviewFragment implements HasViews, OnViewChangedListener {

	private View rootView;
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	/**
	 * Only the presenter is assigned here; this fragment reads no arguments.
	 */
	private void injectDependencies(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		presenter = RoomListEmptyView.create(getActivity());
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		if (rootView == null)
			return null;
		return (T) rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes viewInjector current during injection so this fragment's registration targets it,
		// then restores the previous notifier.
		OnViewChangedNotifier previousSession = OnViewChangedNotifier.replaceNotifier(viewInjector);
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousSession);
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
		// Cleared along with the root so no reference to the old hierarchy remains; the adapter
		// field in the base class is kept.
		itemsRecyclerView = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The list view is set before onAfterViews, which passes it to setupList through
		// getRecyclerView.
		itemsRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_items);
		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewInjector.notifyViewChanged(this);
	}

	public static class Builder extends FragmentBuilder<Builder, RoomsOverviewFragment> {

		@Override
		public RoomsOverviewFragment build() {
			RoomsOverviewFragment_ fragment_ = new RoomsOverviewFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
