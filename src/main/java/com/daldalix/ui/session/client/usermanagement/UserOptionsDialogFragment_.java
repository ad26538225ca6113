/*
 * Subclass of UserOptionsDialogFragment that looks up its seven views and runs onAfterViews once
 * they are assigned. The lifecycle runs it in order: onCreate registers the fragment with its own
 * notifier, onCreateView fixes the root view, onViewCreated triggers onViewChanged, and
 * onDestroyView clears every view reference. Click listeners are set in onAfterViews, not here.
 */
package com.daldalix.ui.session.client.usermanagement;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserOptionsDialogFragment_ extends UserOptionsDialogFragment implements HasViews, OnViewChangedListener {

	/**
	 * internalFindViewById searches only under this root and returns null while it is unset.
	 */
	private View rootView;

	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	private void injectExtras(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	public static UserOptionsDialogFragmentBuilder builder() {
		return new UserOptionsDialogFragmentBuilder();
	}

	@Override
	public <T extends View> T internalFindViewById(int viewId) {
		if(this.rootView == null) {
			return null;
		}
		return this.rootView.findViewById(viewId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration in injectExtras reaches injectionHelper because it is swapped in first;
		// restoring the previous notifier afterwards keeps the swap local to this call.
		OnViewChangedNotifier previousInjectionContext = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousInjectionContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Falls back to inflating dialog_user_options when the base class supplies no view.
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		this.rootView = contentView;
		if(contentView != null) {
			return contentView;
		}
		this.rootView = inflater.inflate(R.layout.dialog_user_options, container, false);
		return this.rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.rootView = null;
		this.nameText = null;
		this.changePasswordButton = null;
		this.getAlexaCodeButton = null;
		this.qrCodeButton = null;
		this.killAlexaCodeButton = null;
		this.updateAlexaCacheButton = null;
		this.alexaHeader = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		nameText = (TextView) hasViews.internalFindViewById(R.id.tv_name);
		changePasswordButton = (Button) hasViews.internalFindViewById(R.id.btn_change_password);
		getAlexaCodeButton = (Button) hasViews.internalFindViewById(R.id.btn_get_alexa_code);
		qrCodeButton = (Button) hasViews.internalFindViewById(R.id.btn_get_qr_code);
		killAlexaCodeButton = (Button) hasViews.internalFindViewById(R.id.btn_kill_alexa_code);
		updateAlexaCacheButton = (Button) hasViews.internalFindViewById(R.id.btn_update_alexa_cache);
		alexaHeader = (TextView) hasViews.internalFindViewById(R.id.tv_header_alexa_options);

		// Runs only after all seven fields are set, since onAfterViews uses each of them without a
		// null check.
		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injectionHelper.notifyViewChanged(this);
	}

	public static class UserOptionsDialogFragmentBuilder extends FragmentBuilder<UserOptionsDialogFragmentBuilder, UserOptionsDialogFragment> {

		@Override
		public UserOptionsDialogFragment build() {
			// The builder adds only its argument bundle; the user, the admin flag and the hasAlexa
			// flag must still be set through their setters before the view is built.
			UserOptionsDialogFragment_ fragment_ = new UserOptionsDialogFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
