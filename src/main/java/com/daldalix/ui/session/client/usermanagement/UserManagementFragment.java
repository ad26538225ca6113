/*
 * Screen that loads user accounts from the session's data source, sorts them by name and shows
 * them through a UserListAdapter, while the view model tracks searching and loading state.
 * onAfterViews stores the data source in userService before setupUserList uses it. The adapter is
 * created once and reattached when the view is rebuilt. A connection observer sets canEditUsers
 * and installs refreshUsers as the view model's created listener, which reloads the list.
 */
package com.daldalix.ui.session.client.usermanagement;

import com.daldalix.resources.R;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.user.UserAccount;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.AdapterClientSessionFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

import java.net.URI;
import java.util.Collections;
import java.util.List;

@EFragment
public class UserManagementFragment extends AdapterClientSessionFragment {

	@Bean
	AppModel accountManager;
	@Bean
	UserListViewModel viewModel;
	@FragmentArg
	URI uri;
	@ViewById(resName = "rv_users")
	RecyclerView userList;

	private BscClient userService;
	/**
	 * Kept across view rebuilds, so onAfterViews can reattach it without loading again.
	 */
	private volatile UserListAdapter adapter;
	private boolean canEditUsers = false;

	private void setupUserList() {
		NpaLinearLayoutManager layout = new NpaLinearLayoutManager(getContext());
		if (this.adapter == null) {
			this.adapter = new UserListAdapter();
		}
		// On success the list is shown and searching ends; an error is only logged.
		onDisposeCascade(
			this.userService.listAccounts().subscribe(
				list -> {
					showUsers((List<UserAccount>) list);
					this.viewModel.setSearching(false);
					return;
				},
				throwable -> Timber.e(throwable, "Error getting users from EOAP. Giving up")
			)
		);
		this.adapter.setSession(getSession());
		this.adapter.setContext(getContext());
		this.userList.setLayoutManager(layout);
		this.userList.setAdapter(this.adapter);
	}

	private void refreshUsers() {
		this.viewModel.setSearching(true);
		setupUserList();
		// sortEnabled is inherited; after clearing it the options menu is invalidated so it is
		// rebuilt, which is skipped when no activity is attached.
		this.sortEnabled = false;
		if (getActivity() != null) {
			getActivity().invalidateOptionsMenu();
		}
	}

	@UiThread
	protected void showUsers(List<UserAccount> u) {
		// Sorts the received list in place with case-sensitive compareTo: ["bob", "alice",
		// "Alice"] becomes ["Alice", "alice", "bob"], because upper-case letters order first.
		Collections.sort(u, (a, b) -> a.getName().compareTo(b.getName()));
		this.adapter.setUsers(u);
		this.viewModel.setUsers(u);
		this.adapter.notifyDataSetChanged();
	}

	@Override
	protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
		return new ViewDelegate(R.layout.fragment_user_management, this.viewModel);
	}

	@Override
	protected void onBeforeInflate() {
		observeCanEditUsers(getDataSource());
	}

	void observeCanEditUsers(BscClient s) {
		// Runs on every connection emission: the flag and the loading state follow the emitted
		// value, and the created listener is installed again each time.
		onDisposeCascade(s.observeConnected().subscribe(b -> {
			this.canEditUsers = b;
			this.viewModel.setLoading(this.canEditUsers);
			this.viewModel.setCreatedListener(() -> refreshUsers());
		}, Timber::e));
	}

	@AfterViews
	void onAfterViews() {
		setActionBarTitle(getString(R.string.usermgmt_title));
		this.userService = getDataSource();
		if (this.adapter == null) {
			setupUserList();
		} else {
			this.userList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
			this.userList.setAdapter(this.adapter);
		}
	}

	@Override
	public boolean onBackPressed() {
		getSession().showLoading();
		return true;
	}
}
