/*
 * Extends MyHomeViewPagerFragment with the wiring its base class relies on. During onCreate it
 * assigns viewModel and registers itself for view notifications. It keeps the inflated root so
 * internalFindViewById can look up children. In onViewCreated it looks up the pager, tab bar and
 * action menu, then runs the base class's setup methods. Instances are made through Builder, which
 * attaches the argument bundle, and onDestroyView drops every view reference so the next view is
 * looked up afresh.
 */
package com.daldalix.ui.session.client.myhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.resources.R;
import com.daldalix.ui.base.LockableViewPager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyHomeViewPagerFragment_ extends MyHomeViewPagerFragment implements HasViews, OnViewChangedListener {

	private View rootView;
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	/**
	 * Runs inside onCreate while viewInjector is the current notifier, so the listener
	 * registration lands on this fragment's own notifier.
	 */
	private void injectDependencies(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		viewModel = DeviceStatusModelWithContext.create(getActivity());
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, so any lookup outside the
		// view's lifetime yields null fields.
		if (rootView == null) return null;
		return (T) rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swaps in this fragment's notifier so registerOnViewChangedListener in injectDependencies
		// attaches to viewInjector, then puts back whatever notifier was current before.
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
		viewPager = null;
		tabLayout = null;
        floatingActionsMenu = null;
        floatingActionsMenu = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Views are looked up before setupViewPager, registerSortExitCallback and onAfterViews run, because those
		// methods use these fields.
		viewPager = (LockableViewPager) hasViews.internalFindViewById(R.id.vp_viewPager);
		tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tl_topmenu);
		floatingActionsMenu = (FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add);
		setupViewPager();
		registerSortExitCallback();
		onAfterViews();
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Notifies only after the base class has handled the view, so the child lookups in
		// onViewChanged see the finished hierarchy.
		viewInjector.notifyViewChanged(this);
	}

	public static class Builder extends FragmentBuilder<Builder, MyHomeViewPagerFragment> {

		@Override
		public MyHomeViewPagerFragment build() {
			MyHomeViewPagerFragment_ fragment_ = new MyHomeViewPagerFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
