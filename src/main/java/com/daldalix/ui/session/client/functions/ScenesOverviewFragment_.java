package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import i.a.b.e.d_2;
import i.a.b.h.a_2;
import i.a.b.h.b_2;
import i.a.b.h.c_2;

public final class ScenesOverviewFragment_ extends ScenesOverviewFragment implements a_2, b_2 {

	private final c_2 injector = new c_2();
	private View rootView;

	private void injectExtras(Bundle savedInstanceState) {
		// The holder is created before super.onCreate so createViewDelegate and onBeforeInflate
		// find it set.
		sceneAdapterHolder = SceneEmptyWithContext.create(getActivity());
		c_2.b(this);
	}

	public static ScenesOverviewFragmentBuilder builder() {
		return new ScenesOverviewFragmentBuilder();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes this injector current during extras setup and super.onCreate, restoring the
		// previous one afterwards.
		c_2 previousLock = c_2.c(injector);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		c_2.c(previousLock);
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
	}

	@Override
	public void onViewChanged(a_2 hasViews) {
		// Scenes are loaded each time views are bound, that is once per view creation.
		loadScenes();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Notifies listeners once the view exists, which ends in onViewChanged.
		injector.a(this);
	}

	public static class ScenesOverviewFragmentBuilder extends d_2< ScenesOverviewFragmentBuilder, ScenesOverviewFragment> {


		@Override
		public ScenesOverviewFragment B() {
			ScenesOverviewFragment_ fragment_ = new ScenesOverviewFragment_();
			fragment_.setArguments(a);
			return fragment_;
		}
	}
}
