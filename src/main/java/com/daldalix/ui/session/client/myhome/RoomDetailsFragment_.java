/*
 * Extends RoomDetailsFragment with its wiring. onCreate reads the room URI argument, assigns model
 * and presenter, and calls loadRoomName, so the title binding starts before the base class's
 * onCreate. onViewCreated looks up the device grid and header image and then runs onAfterViews.
 * Builder stores the room URI under KEY_URI.
 */
package com.daldalix.ui.session.client.myhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class RoomDetailsFragment_ extends RoomDetailsFragment implements HasViews, OnViewChangedListener {
    public static final String KEY_URI = "uri";

	private View rootView;
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	/**
	 * Order matters: readUriArgument must run before loadRoomName, which looks up the group by
	 * roomUri.
	 */
	private void injectDependencies(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readUriArgument();
		model = DefaultAppModel.getInstance(getActivity());
		presenter = RoomDetailModelWithContext.create(getActivity());
		loadRoomName();
	}

	/**
	 * Without arguments or without the key, roomUri is left unchanged.
	 */
	private void readUriArgument() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey(KEY_URI)) {
				roomUri = (URI) args.getSerializable(KEY_URI);
			}
		}
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	@SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
		if (rootView == null) return null;
		return (T) rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes viewInjector current while injecting, so the listener registration targets it,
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
		// The view references are cleared; tileAdapter is kept and is attached again when the view is
		// recreated.
		devicesRecyclerView = null;
		headerImage = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The fields are filled before onAfterViews, which sets up devicesRecyclerView with the
		// layout manager and adapter.
		devicesRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_devices);
		headerImage = (ImageView) hasViews.internalFindViewById(R.id.iv_header);
		onAfterViews();
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewInjector.notifyViewChanged(this);
	}

	public static class Builder extends FragmentBuilder<Builder, RoomDetailsFragment> {

		@Override
		public RoomDetailsFragment build() {
			RoomDetailsFragment_ fragment_ = new RoomDetailsFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		/**
		 * Stored under KEY_URI, the key readUriArgument looks for.
		 */
		public Builder uri(URI uri) {
			args.putSerializable(KEY_URI, uri);
			return this;
		}
	}
}
