/*
 * Subclass that wires the dashboard pager. Before the base onCreate, it reads the uri and
 * initial-tab arguments and creates the pager view model for the activity. Once the view exists,
 * it finds the pager, tab strip and floating menu, then sets up the pager, binds the tabs and runs
 * the initial-tab and title step, in that order. The nested builder writes both arguments under
 * the keys readArguments looks for.
 */
package com.daldalix.ui.session.client.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.ui.base.LockableViewPager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class DashboardViewPagerFragment_ extends com.daldalix.ui.session.client.dashboard.DashboardViewPagerFragment implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	private View rootView;

	/**
	 * Bundle key shared by setUri and readArguments.
	 */
	public static final String URI_ARG = "uri";

	/**
	 * Bundle key shared by setInitialTab and readArguments.
	 */
	public static final String INITIAL_TAB_ARG = "initialTab";

	public static DashboardViewPagerFragment_.DashboardViewPagerFragmentBuilder builder() {
		return new DashboardViewPagerFragment_.DashboardViewPagerFragmentBuilder();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// While viewInjector is installed, the registration in injectDependencies goes to it; the
		// previous notifier is restored after the base onCreate.
		OnViewChangedNotifier parentInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(parentInjector);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing view references lets the destroyed view be collected; lookups return null until
		// the next view.
		rootView = null;
		viewPager = null;
		tabLayout = null;
		floatingActionsMenu = null;
		floatingActionsMenu = null;
	}

	private void injectDependencies(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readArguments();
		// Created before super.onCreate, so the view model is already set when the base class's
		// creation steps run.
		viewModel = DashboardViewPagerViewModelImpl.createPagerViewModel(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewInjector.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		viewPager = (LockableViewPager) hasViews.internalFindViewById(com.daldalix.resources.R.id.vp_viewPager);
		tabLayout = (TabLayout) hasViews.internalFindViewById(com.daldalix.resources.R.id.tl_topmenu);
		floatingActionsMenu = (FloatingActionsMenu) hasViews.internalFindViewById(com.daldalix.resources.R.id.fam_add);
		// setupTabs uses the pager assigned above, and onAfterViews selects a page, so the pager
		// must be set and prepared before both.
		setupViewPager();
		setupTabs();
		onAfterViews();
	}

	private void readArguments() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey(URI_ARG)) {
				uri = (URI) args.getSerializable(URI_ARG);
			}
			if (args.containsKey(INITIAL_TAB_ARG)) {
				// Enum constants are serializable, so the tab is restored from the bundle as the
				// same constant.
				initialTab = (DashboardViewPagerTab) args.getSerializable(INITIAL_TAB_ARG);
			}
		}
	}

	public static class DashboardViewPagerFragmentBuilder extends FragmentBuilder<DashboardViewPagerFragmentBuilder, DashboardViewPagerFragment> {

		@Override
		public DashboardViewPagerFragment build() {
			DashboardViewPagerFragment_ fragment_ = new DashboardViewPagerFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public DashboardViewPagerFragment_.DashboardViewPagerFragmentBuilder setInitialTab(DashboardViewPagerTab initialTab) {
			args.putSerializable(INITIAL_TAB_ARG, initialTab);
			return this;
		}

		public DashboardViewPagerFragment_.DashboardViewPagerFragmentBuilder setUri(URI uri) {
			args.putSerializable(URI_ARG, uri);
			return this;
		}

	}

}
