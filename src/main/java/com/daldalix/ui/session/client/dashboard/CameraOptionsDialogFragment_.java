/*
 * Subclass that does the view wiring for the camera options dialog. It inflates the dialog layout
 * when the base class returns no view. Once the view exists, it looks up the name label and both
 * buttons and routes button clicks to the parent's handlers. During onCreate it installs its own
 * view-change notifier so that its listener registration lands there, then restores the previous
 * notifier. The nested builder creates this subclass with the builder's arguments bundle.
 */
package com.daldalix.ui.session.client.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CameraOptionsDialogFragment_ extends com.daldalix.ui.session.client.dashboard.CameraOptionsDialogFragment
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, when no root view is held.
		return rootView == null ? null : rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// While viewInjector is installed, the registration in bindInjections goes to it; putting
		// the returned notifier back afterwards leaves any outer notifier as it was.
		OnViewChangedNotifier parentInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		bindInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(parentInjector);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// The base class may supply its own view; only when it returns null is the dialog layout
		// inflated, without attaching it to container.
		if (rootView == null) {
			rootView = inflater.inflate(com.daldalix.resources.R.layout.dialog_camera_options, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the view references lets the destroyed view be collected; lookups then return
		// null until a new view is created.
		rootView = null;
		nameView = null;
	}

	private void bindInjections(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View retrieverView, Bundle savedInstanceState) {
		super.onViewCreated(retrieverView, savedInstanceState);
		// Triggers onViewChanged on this fragment after the base class has handled the new view.
		viewInjector.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		nameView = (TextView) hasViews.internalFindViewById(com.daldalix.resources.R.id.tv_camera_name);
		View changeNameButton = hasViews.internalFindViewById(com.daldalix.resources.R.id.btn_change_camera_name);
		View deleteButton = hasViews.internalFindViewById(com.daldalix.resources.R.id.btn_delete_camera);
		// A button missing from the layout is skipped, so it simply gets no click handling.
		if (changeNameButton != null) {
			changeNameButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View retrieverView) {
					CameraOptionsDialogFragment_.this.onChangeNameClicked();
				}

			});
		}

		if (deleteButton != null) {
			deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View retrieverView) {
					CameraOptionsDialogFragment_.this.onDeleteClicked();
				}

			});
		}

		// Runs after nameView is assigned, so onAfterViews can set the label text.
		onAfterViews();
	}

	public static CameraOptionsDialogFragment_.CameraOptionsDialogFragmentBuilder builder() {
		return new CameraOptionsDialogFragment_.CameraOptionsDialogFragmentBuilder();
	}

	public static class CameraOptionsDialogFragmentBuilder extends FragmentBuilder<CameraOptionsDialogFragmentBuilder, CameraOptionsDialogFragment> {

		@Override
		public CameraOptionsDialogFragment build() {
			CameraOptionsDialogFragment_ fragment_ = new CameraOptionsDialogFragment_();
			// args is the builder's bundle; this builder adds no keys of its own.
			fragment_.setArguments(args);
			return fragment_;
		}

	}

}
