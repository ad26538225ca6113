package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import i.a.b.e.d_2;
import i.a.b.h.a_2;
import i.a.b.h.c_2;

public final class HeaterScheduleDayFragment_
		extends HeaterScheduleDayFragment implements a_2 {

	private View rootView;
	public static final String DAY_ARG = "day";
	private final c_2 viewBinder = new c_2();

	/**
	 * The day argument is read before the model is fetched and before super.onCreate, so
	 * onBeforeInflate sees it.
	 */
	private void injectDependencies(Bundle savedInstanceState) {
		restoreDayArgument();
		viewModel = HeaterScheduleDayModel_.getInstance(getActivity());
	}

	private void restoreDayArgument() {
		Bundle args = getArguments();
		// Without arguments or the key, day stays null.
		if (args != null) {
			if (args.containsKey(DAY_ARG)) {
				day = args.getString(DAY_ARG);
			}
		}
	}

	public static HeaterScheduleDayFragment_.HeaterScheduleDayBuilder builder() {
		return new HeaterScheduleDayFragment_.HeaterScheduleDayBuilder();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = rootView;
		if (view == null) {
			return null;
		}
		return (T) view.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		c_2 previousViewBinder
				= c_2.c(viewBinder);
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		c_2.c(previousViewBinder);
	}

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
		viewBinder.a(this);
	}

	public static class HeaterScheduleDayBuilder
			extends d_2<HeaterScheduleDayBuilder, com.daldalix.ui.session.client.functions.HeaterScheduleDayFragment> {

		@Override
		public com.daldalix.ui.session.client.functions.HeaterScheduleDayFragment B() {
			com.daldalix.ui.session.client.functions.HeaterScheduleDayFragment_ fragment = new com.daldalix.ui.session.client.functions.HeaterScheduleDayFragment_();
			fragment.setArguments(a);
			return fragment;
		}

		/**
		 * Stores the day under DAY_ARG, which restoreDayArgument reads back.
		 */
		public HeaterScheduleDayBuilder withDay(String day) {
			a.putString(DAY_ARG, day);
			return this;
		}
	}
}
