/*
 * Lists the room controller's saved profiles as ProfileConnectViewModel rows bound into
 * item_profile. The constructor turns each emitted profile list into a list of URIs; resolveItem
 * turns a URI back into that profile's client, and createItem wraps a client in a row view model
 * tied to the same navigator. Rows are ordered by address.
 */
package com.daldalix.ui.session.welcome;

import com.daldalix.resources.R;
import com.daldalix.core.databinding.ItemProfileBinding;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.ui.base.UriListViewModel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class ProfileListAdapter extends UriListViewModel<WelcomeNavigator, ItemProfileBinding, ProfileConnectViewModel, BscClient> {
    public ProfileListAdapter(WelcomeNavigator screen) {
        // Each emitted profile list becomes a new list of their URIs in the same order.
        super(R.layout.item_profile, screen, screen.getScreenContext().getModel().getRoomController().profilesObservable().map(items -> {
            List<URI> uris = new ArrayList<>();

            for(ConnectionManager serverSettings : items) {
                uris.add(serverSettings.getUri());
            }

            return uris;
        }));
    }

    @Override
    protected void onItemsUpdated(List<ProfileConnectViewModel> items) {
        super.onItemsUpdated(items);
        if (items.isEmpty()) {
            getScreen().getTitle();
        }

    }

    @Override
    protected void bindItem(ItemProfileBinding binding, ProfileConnectViewModel item) {
        binding.setModel(item);
    }

    @Override
    protected int compareItems(ProfileConnectViewModel lhs, ProfileConnectViewModel rhs) {
        // Compares addresses with their own compareTo, so the row order follows that type's
        // natural ordering.
        return lhs.getAddress().compareTo(rhs.getAddress());
    }

    @Override
    protected ProfileConnectViewModel createItem(BscClient serverSettings) {
        ProfileConnectViewModel item = ProfileConnectViewModelFactory.create(getContext());
        item.setTarget(serverSettings);
        // Gives the row the navigator this list was built with.
        item.setSession(getScreen());

        return item;
    }

    @Override
    protected BscClient resolveItem(URI uri) {
        // Looks the profile up by URI on every call and returns its client.
        return getScreen().getScreenContext().getModel().getRoomController().getProfile(uri).getClient();
    }
}
