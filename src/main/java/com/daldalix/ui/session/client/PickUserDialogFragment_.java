/*
 * Binds the user-picker fragment's views, wires its dismiss button and supplies the app model.
 * onCreate registers this fragment with its own notifier and then restores the previous one.
 * onCreateView keeps the root view, falling back to inflating the pick-item layout. onViewCreated
 * then fires onViewChanged, which binds the four views, attaches the dismiss listener and calls
 * onAfterViews. onDestroyView clears these references.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickUserDialogFragment_ extends PickUserDialogFragment
		implements HasViews, OnViewChangedListener {
	private View rootView;

	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public static Builder builder() {
		return new Builder();
	}

	private void inject(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The model is set before super.onCreate runs, so base-class code in onCreate already has
		// it.
		model = DefaultAppModel.getInstance(getActivity());
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Null before the view exists and after it is destroyed, so onViewChanged checks the
		// dismiss button for null.
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		inject(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousInjector);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view != null) {
			rootView = view;
			return view;
		}
		rootView = inflater.inflate(R.layout.dialog_pick_item, container, false);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		dismissButton = null;
		headerView = null;
		instructionsView = null;
		itemsView = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		dismissButton = hasViews.internalFindViewById(R.id.btn_dismiss);
		headerView = hasViews.internalFindViewById(R.id.tv_header);
		instructionsView = hasViews.internalFindViewById(R.id.tv_instructions);
		itemsView = hasViews.internalFindViewById(R.id.rv_items);
		if (dismissButton != null) {
			dismissButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PickUserDialogFragment_.this.onDismissClicked(view);
				}
			});
		}
		// Called last, so base-class setup sees all four views bound.
		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewInjector.notifyViewChanged(this);
	}

	public static class Builder extends FragmentBuilder<Builder, PickUserDialogFragment> {
		@Override
		public PickUserDialogFragment build() {
			// Instantiates the subclass so the injection above applies; this builder adds no
			// arguments of its own.
			PickUserDialogFragment_ fragment = new PickUserDialogFragment_();
			fragment.setArguments(this.args);
			return fragment;
		}
	}
}
