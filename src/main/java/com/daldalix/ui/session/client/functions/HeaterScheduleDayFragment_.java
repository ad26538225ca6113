/*
 * Extends the day fragment with argument restoring and view-model injection. The builder stores
 * the day string under DAY_ARG, and onCreate reads it back into the day field and fetches the view
 * model before the superclass's onCreate runs. The root view is kept for lookups between
 * onCreateView and onDestroyView.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeaterScheduleDayFragment_
		extends HeaterScheduleDayFragment implements HasViews {

	private View rootView;
	/**
	 * The same key is written by withDay and read by restoreDayArgument.
	 */
	public static final String DAY_ARG = "day";
	private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

	/**
	 * The day is read back before the view model is fetched, and both happen ahead of
	 * super.onCreate.
	 */
	private void injectDependencies(Bundle savedInstanceState) {
		restoreDayArgument();
		viewModel = HeaterScheduleDayModel_.getInstance(getActivity());
	}

	/**
	 * Leaves day unchanged, null by default, when there are no arguments or no DAY_ARG entry.
	 */
	private void restoreDayArgument() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey(DAY_ARG)) {
				day = args.getString(DAY_ARG);
			}
		}
	}

	public static HeaterScheduleDayFragment_.HeaterScheduleDayBuilder builder() {
		return new HeaterScheduleDayFragment_.HeaterScheduleDayBuilder();
	}

	/**
	 * Returns null while no view exists.
	 */
	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = rootView;
		if (view == null) {
			return null;
		}
		return (T) view.findViewById(id);
	}

	/**
	 * Makes this fragment's notifier current only while injection runs, then restores the previous
	 * one.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousViewBinder
				= OnViewChangedNotifier.replaceNotifier(viewBinder);
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewBinder);
	}

	/**
	 * Keeps the superclass's view as the root for lookups.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (rootView = super.onCreateView(inflater, container, savedInstanceState));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewBinder.notifyViewChanged(this);
	}

	/**
	 * build always creates this subclass and attaches the arguments set through withDay.
	 */
	public static class HeaterScheduleDayBuilder
			extends FragmentBuilder<HeaterScheduleDayBuilder, com.daldalix.ui.session.client.functions.HeaterScheduleDayFragment> {

		@Override
		public com.daldalix.ui.session.client.functions.HeaterScheduleDayFragment build() {
			com.daldalix.ui.session.client.functions.HeaterScheduleDayFragment_ fragment = new com.daldalix.ui.session.client.functions.HeaterScheduleDayFragment_();
			fragment.setArguments(args);
			return fragment;
		}

		/**
		 * Returns the builder so calls can be chained before build.
		 */
		public HeaterScheduleDayBuilder withDay(String day) {
			args.putString(DAY_ARG, day);
			return this;
		}
	}
}
