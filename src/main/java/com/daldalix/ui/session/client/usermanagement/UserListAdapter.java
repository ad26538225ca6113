/*
 * RecyclerView adapter that turns a list of UserAccount objects into one item view model per
 * account and binds them to data-bound rows. setUsers is where the items are rebuilt. Each view
 * model's deletion listener points back at removeUser, which removes the account and rebuilds
 * through setUsers on the UI thread.
 */
package com.daldalix.ui.session.client.usermanagement;

import com.daldalix.resources.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.UserManagementItemBinding;
import com.daldalix.model.user.UserAccount;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.UiThread;
import com.daldalix.ui.session.client.SessionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class UserListAdapter extends RecyclerView.Adapter<UserViewHolder> {

	private SessionView session;
	private List<UserAccount> users;
	private Context context;

	/**
	 * Rebuilt in full by setUsers from users; getItemCount and onBindViewHolder read only this
	 * list.
	 */
	private final List<UserItemViewModel> items = new ArrayList<>();

	private UserItemViewModel createItemViewModel(UserAccount user) {
		UserItemViewModelFactory vm = UserItemViewModelFactory.create(this.context);
		Map<String, String> p = user.getProperties();
		vm.setDeletionListener(this::removeUser);
		vm.setUser(user);
		vm.setSession(getSession());
		// Only the exact string "true" under this key sets the flag; a missing key or any other
		// value leaves the factory's default in place.
		if (p.containsKey("ALEXA->ALEXA_ACTIVE")) {
			if (p.get("ALEXA->ALEXA_ACTIVE").equals("true")) {
				vm.setAlexaTokenActive(true);
			}
		}
		return vm;
	}

	protected void setItemModel(UserManagementItemBinding binding, UserItemViewModel vm) {
		binding.setModel(vm);
	}

	/**
	 * Linear search by exact name; Objects.equals tolerates null names. When no account matches it
	 * logs and returns null.
	 */
	protected UserAccount findUserByName(String name) {
		for (UserAccount user : this.users) {
			if (Objects.equals(user.getName(), name)) {
				return user;
			}
		}
		Timber.e("Error retrieving user!");
		return null;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	public SessionView getSession() {
		return this.session;
	}

	public Context getContext() {
		return this.context;
	}

	@Override
	public void onBindViewHolder(UserViewHolder holder, int index) {
		holder.bind(this.items.get(index));
	}

	@Override
	public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		UserManagementItemBinding managementItemBinding = (UserManagementItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_management, parent, false);
		return new UserViewHolder(managementItemBinding);
	}

	public void removeUser(UserAccount user) {
		UiThread.run(() -> {
			// Runs on the UI thread; a user no longer in the list is ignored.
			if (this.users.remove(user)) {
				setUsers(this.users);
			}
		});
	}

	public void setContext(Context ctx) {
		this.context = ctx;
	}

	public void setSession(SessionView session) {
		this.session = session;
	}

	public void setUsers(List<UserAccount> users) {
		synchronized(this.items) {
			// The list is stored by reference, not copied, so a later removeUser removes from the
			// caller's own list. Holding the items lock keeps the clear and refill together for
			// any code that also locks items.
			this.users = users;
			this.items.clear();
			this.items.addAll(CollectionUtil.map(users, this::createItemViewModel));
			notifyDataSetChanged();
		}
	}
}
