/*
 * Subclass of AddUserDialogFragment that supplies the view lookups and click wiring its
 * annotations declare. onCreate installs this instance's notifier and registers the fragment with
 * it, and onCreateView records the root view. onViewCreated fires the notifier, which calls
 * onViewChanged to fill the view fields, attach the two button listeners and then run
 * onAfterViews. onDestroyView drops every view reference so none outlives the view.
 */
package com.daldalix.ui.session.client.usermanagement;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddUserDialogFragment_ extends AddUserDialogFragment implements HasViews, OnViewChangedListener {

	/**
	 * Root of the current view; it is null before onCreateView and after onDestroyView, and while
	 * it is null internalFindViewById returns null.
	 */
	private View rootView;

	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	/**
	 * build returns this subclass, so the wiring below is in place; the caller still has to pass
	 * the user list through setUserList.
	 */
	public static AddUserDialogFragmentBuilder builder() {
		return new AddUserDialogFragmentBuilder();
	}

	private void injectExtras(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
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
		// Swapping in injectionHelper makes the registration in injectExtras land on this
		// fragment's own notifier; putting the previous notifier back keeps the swap local to this
		// call.
		OnViewChangedNotifier previousInjectionContext = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousInjectionContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the base class's view when it returns one; otherwise it inflates dialog_add_user
		// without attaching it to the container.
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		this.rootView = contentView;
		if(contentView != null) {
			return contentView;
		}
		this.rootView = inflater.inflate(R.layout.dialog_add_user, container, false);
		return this.rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.rootView = null;
		this.nameInput = null;
		this.passwordInput = null;
		this.passwordConfirmationInput = null;
		this.passwordConfirmationHolder = null;
		this.passwordToggle = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each view is found by id, click listeners go only to buttons present in the layout, and
		// onAfterViews is called last so it sees every field assigned.
		nameInput = (EditText) hasViews.internalFindViewById(R.id.et_name);
		passwordInput = (TextInputEditText) hasViews.internalFindViewById(R.id.et_password);
		passwordConfirmationInput = (EditText) hasViews.internalFindViewById(R.id.et_password_confirmation);
		passwordConfirmationHolder = (TextInputLayout) hasViews.internalFindViewById(R.id.password_confirmation_holder);
		passwordToggle = (CheckableImageButton) hasViews.internalFindViewById(R.id.text_input_password_toggle);
		View view_generate_password = hasViews.internalFindViewById(R.id.btn_random_password);
		View view_save = hasViews.internalFindViewById(R.id.btn_save);

		if(view_generate_password != null) {
			view_generate_password.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AddUserDialogFragment_.this.generatePassword();
				}
			});
		}

		if(view_save != null) {
			view_save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AddUserDialogFragment_.this.saveUser();
				}
			});
		}

		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injectionHelper.notifyViewChanged(this);
	}

	public static class AddUserDialogFragmentBuilder extends FragmentBuilder<AddUserDialogFragmentBuilder, AddUserDialogFragment> {

		@Override
		public AddUserDialogFragment build() {
			AddUserDialogFragment_ fragment_ = new AddUserDialogFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
