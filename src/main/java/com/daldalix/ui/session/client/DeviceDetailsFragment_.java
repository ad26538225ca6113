/*
 * Concrete fragment class that wires DeviceDetailsFragment into the Android lifecycle. onCreate
 * fills the injected fields and the URI argument before the base onCreate runs, and onCreateView
 * keeps the root view for id lookups. onViewCreated fires viewHook, so onViewChanged binds the
 * pager, tab layout, menu and header views and then runs setup and onAfterViews. setupContent and
 * refreshSession go through the main-thread queue, and onDestroyView drops every view reference.
 * Instances come from the nested builder, which stores the device URI under the key that
 * readUriArgument reads.
 */
package com.daldalix.ui.session.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.resources.R;
import com.daldalix.ui.base.LockableViewPager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class DeviceDetailsFragment_
		extends DeviceDetailsFragment
		implements HasViews, OnViewChangedListener {

	/**
	 * Must equal the literal key that readUriArgument looks up; setUri writes the URI under this
	 * name.
	 */
	public static final String ARG_URI = "uri";

	private View rootView;

	private final OnViewChangedNotifier viewHook = new OnViewChangedNotifier();

	public static DeviceDetailsFragmentBuilder builder() {
		return new DeviceDetailsFragmentBuilder();
	}

	@SuppressWarnings("unchecked")
	private void injectDependencies(Bundle savedInstanceState) {
		// Registers with whichever notifier is current. onCreate has just installed viewHook, so
		// this fragment hears its own notifyViewChanged call.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readUriArgument();
		sessionModel = DefaultAppModel.getInstance(getActivity());
		deviceDetailsViewModel = ContextBoundDeviceDetail.create(getActivity());
		injectDeviceRepository();
	}

	@SuppressWarnings("unchecked")
	private void readUriArgument() {
		// Check for the arguments bundle and retrieve the arguments
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("uri")) {
				// When the bundle is null or the key is missing, deviceUri keeps its current
				// value, which is null on a new instance.
				deviceUri = (URI) args.getSerializable("uri");
			}
		}
	}

	@Override
	protected void refreshSession() {
		// Posts the base call to the main thread with zero delay, so it runs on a later loop pass
		// even when called from the main thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				DeviceDetailsFragment_.super.refreshSession();
			}
		}, 0);
	}

	@Override
	protected void setupContent() {
		// onAfterViews calls this method, so the action bar title is set after the current view
		// setup finishes, not during it.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				DeviceDetailsFragment_.super.setupContent();
			}
		}, 0);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, so lookups in those windows
		// find nothing.
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static notifier is swapped in only for injection and base creation and restored
		// afterwards, so registrations made in that span go to this instance's viewHook.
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
		// Clearing these lets the destroyed view hierarchy be released. onViewChanged fills them
		// again when a new view is created.
		viewPager = null;
		tabLayout = null;
		addMenu = null;
		headerContainer = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		viewPager = (LockableViewPager) hasViews.internalFindViewById(R.id.vp_viewPager);
		tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tl_topmenu);
		addMenu = (FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add);
		headerContainer = (ViewGroup) hasViews.internalFindViewById(R.id.ll_detail_header);

		// These run only after the four view fields above are set.
		setupViewPager();
		addHeader();
		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires after the base onViewCreated, so the device stream subscription already exists
		// when the views are bound.
		viewHook.notifyViewChanged(this);
	}

	public static class DeviceDetailsFragmentBuilder
			extends FragmentBuilder<DeviceDetailsFragmentBuilder, DeviceDetailsFragment> {

		@Override
		public DeviceDetailsFragment build() {
			// The stored bundle becomes the fragment's arguments, which readUriArgument reads
			// during onCreate.
			DeviceDetailsFragment_ fragment_ = new DeviceDetailsFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public DeviceDetailsFragmentBuilder setUri(URI uri) {
			args.putSerializable(ARG_URI, uri);
			return this;
		}
	}
}
