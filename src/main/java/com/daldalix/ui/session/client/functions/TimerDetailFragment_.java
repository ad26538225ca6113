/*
 * Subclass of TimerDetailFragment that supplies the timer URI and isNew arguments, the TimerItem
 * view model and the pager views. onCreate installs this fragment's notifier, registers the
 * fragment, reads the arguments and creates the view model, all before the parent's onCreate.
 * After onViewCreated the notifier calls onViewChanged, which finds the pager, tab layout, add
 * menu and header. It then sets up the pager and header and sets the title. refreshSession is
 * routed through the UI thread executor.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.ui.base.LockableViewPager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class TimerDetailFragment_ extends TimerDetailFragment implements HasViews, OnViewChangedListener {
	/**
	 * Keys written by the builder and read by loadArguments; both must use the same strings.
	 */
	public static final String TIMER_URI_ARG = "timerUri";
	public static final String IS_NEW_ARG = "isNew";

	private View rootView;

	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public static TimerDetailBuilder builder() {
		return new TimerDetailBuilder();
	}

	private void initDependencies(Bundle savedInstanceState_) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadArguments();
		// The view model is created from the hosting activity, so getActivity() must be non-null
		// during onCreate.
		viewModel = TimerItemFactory.create(getActivity());
	}

	private void loadArguments() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			if (args_.containsKey(TIMER_URI_ARG)) {
				// The URI is stored as a Serializable, matching timerUri(URI) in the builder; a
				// missing key leaves timerUri null.
				timerUri = (URI) args_.getSerializable(TIMER_URI_ARG);
			}
			if (args_.containsKey(IS_NEW_ARG)) {
				isNew = args_.getBoolean(IS_NEW_ARG);
			}
		}
	}

	@Override
	protected void refreshSession() {
		// The parent's refreshSession is posted as a task with no delay through UiThreadExecutor,
		// so it runs on the UI thread whichever thread calls it.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				TimerDetailFragment_.super.refreshSession();
			}
		}, 0);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = rootView;
		return (view == null ? null : (T) view.findViewById(id));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousViewInjectionContext = OnViewChangedNotifier.replaceNotifier(viewInjector);
		initDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewInjectionContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root is kept for internalFindViewById; it stays null until this returns.
		return rootView = super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		// The four view fields are cleared after the parent's teardown so no destroyed views stay
		// referenced.
		viewPager = null;
		tabLayout = null;
		addMenu = null;
		headerContainer = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// All four views must be assigned before setupViewPager and addHeader, which use them.
		// onAfterViews runs last and sets the action bar title.
		viewPager = (LockableViewPager) hasViews.internalFindViewById(R.id.vp_viewPager);
		tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tl_topmenu);
		addMenu = (FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add);
		headerContainer = (ViewGroup) hasViews.internalFindViewById(R.id.ll_detail_header);
		setupViewPager();
		addHeader();
		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after the parent's onViewCreated, so the views are found only once the parent has
		// set up the inflated view.
		viewInjector.notifyViewChanged(this);
	}

	/**
	 * Each build() creates a new fragment carrying the args Bundle filled by isNew and timerUri.
	 */
	public static class TimerDetailBuilder extends FragmentBuilder<TimerDetailBuilder, TimerDetailFragment> {
		@Override
		public TimerDetailFragment build() {
			TimerDetailFragment_ fragment = new TimerDetailFragment_();
			fragment.setArguments(args);
			return fragment;
		}

		public TimerDetailBuilder isNew(boolean value) {
			args.putBoolean(IS_NEW_ARG, value);
			return this;
		}

		public TimerDetailBuilder timerUri(URI value) {
			args.putSerializable(TIMER_URI_ARG, value);
			return this;
		}
	}
}
