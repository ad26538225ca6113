/*
 * Subclass that wires up SelectDeviceFromBundleFragment. In onCreate it makes its own notifier
 * current, injects the presenter and repository, registers itself as the listener, and then
 * restores the previous notifier. After onViewCreated the notifier calls onViewChanged, which
 * looks up the four views in the root view and then runs onAfterViews. onDestroyView drops the
 * root and every view reference, and builder() creates instances that carry the given arguments.
 */
package com.daldalix.ui.session.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.resources.R;
import com.daldalix.ui.base.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectDeviceFromBundleFragment_
		extends SelectDeviceFromBundleFragment
		implements HasViews, OnViewChangedListener {
	private View rootView;
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	/**
	 * Entry point for creating the fragment; build() returns this subclass, so the injection below
	 * runs.
	 */
	public static SelectDeviceFromBundleFragment_.BundleFragmentBuilder builder() {
		return new SelectDeviceFromBundleFragment_.BundleFragmentBuilder();
	}

	/**
	 * Returns null before onCreateView stores the root and after onDestroyView clears it.
	 */
	@Override public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		// injectFields registers this fragment with whichever notifier is current, so viewInjector
		// must be swapped in first. Putting the previous one back keeps other components'
		// registrations separate.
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
	 * Clears the view fields so the fragment does not hold destroyed views; after this the
	 * create*View methods return null until the next view is built.
	 */
	@Override public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		devicesList = null;
		instructionText = null;
		barcodeScanner = null;
		barcodeOverlay = null;
	}

	/**
	 * The lookups must come before onAfterViews, because it uses devicesList and starts the
	 * scanner through the injected scanner views.
	 */
	@Override public void onViewChanged(HasViews hasViews) {
		devicesList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_devices);
		instructionText = (TextView) hasViews.internalFindViewById(R.id.tv_instruction);
		barcodeScanner = (BarcodeView) hasViews.internalFindViewById(R.id.barcode_scanner);
		barcodeOverlay = (ViewFinderView) hasViews.internalFindViewById(R.id.barcode_overlay);
		onAfterViews();
	}

	/**
	 * Notifies only after the base class has finished onViewCreated, so onAfterViews runs on a
	 * fully set-up view.
	 */
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewInjector.notifyViewChanged(this);
	}

	private void injectFields(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Both dependencies are bound to the hosting activity, so injection needs getActivity() to
		// be non-null, which holds once the fragment is attached.
		presenter = ContextBarcodePairingFragment.createWithContext(getActivity());
		deviceRepository = DefaultAppModel.getInstance(getActivity());
	}

	public static class BundleFragmentBuilder
			extends FragmentBuilder<SelectDeviceFromBundleFragment_.BundleFragmentBuilder, SelectDeviceFromBundleFragment> {
		@Override public SelectDeviceFromBundleFragment build() {
			SelectDeviceFromBundleFragment_ fragment_ = new SelectDeviceFromBundleFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
