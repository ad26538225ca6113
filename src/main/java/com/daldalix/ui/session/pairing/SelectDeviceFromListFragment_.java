/*
 * Subclass that wires up SelectDeviceFromListFragment. onCreate swaps in its own notifier while it
 * injects the input method service, the presenter and the repository and registers itself, then
 * restores the previous notifier. After onViewCreated, onViewChanged looks up the list,
 * instruction text and search view by id and runs onAfterViews. onDestroyView releases the root
 * and the view fields, and builder() creates instances that carry arguments.
 */
package com.daldalix.ui.session.pairing;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectDeviceFromListFragment_
		extends SelectDeviceFromListFragment
		implements HasViews, OnViewChangedListener {
	private View rootView;
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public static SelectDeviceFromListFragment_.ListFragmentBuilder builder() {
		return new SelectDeviceFromListFragment_.ListFragmentBuilder();
	}

	/**
	 * Returns null whenever no root view is held, meaning before onCreateView or after
	 * onDestroyView.
	 */
	@Override public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	/**
	 * Registration in injectFields goes to the current notifier, so viewInjector has to be current
	 * during injection; the previous notifier is put back afterwards.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		injectFields(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewInjector);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	/**
	 * After this, specsList and searchView are null, so anything that runs between views (such as
	 * the scroll listener) must not assume they exist.
	 */
	@Override public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		specsList = null;
		instructionText = null;
		searchView = null;
	}

	/**
	 * The search view must be assigned before onAfterViews, which builds the SearchFilter from it
	 * and then the adapter.
	 */
	@Override public void onViewChanged(HasViews hasViews) {
		specsList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_pairing_specs);
		instructionText = (TextView) hasViews.internalFindViewById(R.id.tv_instruction);
		searchView = (SearchView) hasViews.internalFindViewById(R.id.sv_search);
		onAfterViews();
	}

	/**
	 * Runs the lookups only after the base onViewCreated has finished, so the injected views
	 * belong to the new view.
	 */
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewInjector.notifyViewChanged(this);
	}

	private void injectFields(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The input method service and the other dependencies come from the attached activity, so
		// injection relies on getActivity() being non-null during onCreate.
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
		presenter = PairingStatusViewModelInjected.create(getActivity());
		deviceRepository = DefaultAppModel.getInstance(getActivity());
	}

	public static class ListFragmentBuilder
			extends FragmentBuilder<SelectDeviceFromListFragment_.ListFragmentBuilder, SelectDeviceFromListFragment> {
		/**
		 * Returns this subclass, so the field and view injection above takes effect for fragments
		 * made through the builder.
		 */
		@Override public SelectDeviceFromListFragment build() {
			SelectDeviceFromListFragment_ fragment_ = new SelectDeviceFromListFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
