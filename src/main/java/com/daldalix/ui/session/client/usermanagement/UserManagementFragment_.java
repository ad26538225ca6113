/*
 * Subclass of UserManagementFragment that fills its injected members and its view. During onCreate
 * it reads the uri argument, obtains the app model and view model, and registers for view
 * callbacks. Once the view exists, onViewChanged finds rv_users and runs onAfterViews. showUsers
 * is rerouted to the UI thread, so the account subscription can call it from any thread.
 */
package com.daldalix.ui.session.client.usermanagement;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.user.UserAccount;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;
import java.util.List;

public final class UserManagementFragment_ extends UserManagementFragment implements HasViews, OnViewChangedListener {

	/**
	 * Bundle key shared by setUri and injectUriArgument.
	 */
	public static final String ARG_URI = "uri";

	private View rootView;

	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	private void injectExtras(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectUriArgument();
		// Assigned before super.onCreate runs, so the base class already has the model and view
		// model during its own onCreate.
		this.accountManager = DefaultAppModel.getInstance(getActivity());
		this.viewModel = UserListViewModelFactory.create(getActivity());
	}

	private void injectUriArgument() {
		final Bundle args = getArguments();
		// Without arguments or without this key, uri keeps its current value.
		if(args != null && args.containsKey(ARG_URI)) {
			URI newUri = (URI) args.getSerializable(ARG_URI);
			this.uri = newUri;
		}
	}

	public static UserManagementFragmentBuilder builder() {
		return new UserManagementFragmentBuilder();
	}

	@Override
	protected void showUsers(final List<UserAccount> u) {
		// Posts the base implementation with an empty task id and zero delay, so sorting and
		// adapter updates run on the UI thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
                        UserManagementFragment_.super.showUsers(u);
			}
		}, 0L);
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
		OnViewChangedNotifier previousInjectionContext = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousInjectionContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// There is no fallback inflation here: the root is whatever the base class returns, and
		// while it is null internalFindViewById finds nothing.
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		return this.rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.rootView = null;
		// Only view references are cleared; the adapter stays in the base class, so the next
		// onAfterViews reattaches it.
		this.userList = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		userList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_users);

		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injectionHelper.notifyViewChanged(this);
	}

	public static class UserManagementFragmentBuilder extends FragmentBuilder<UserManagementFragmentBuilder, UserManagementFragment> {

		@Override
		public UserManagementFragment build() {
			UserManagementFragment_ fragment_ = new UserManagementFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public UserManagementFragmentBuilder setUri(URI value) {
			args.putSerializable(ARG_URI, value);
			return this;
		}
	}
}
