/*
 * Shows a client's name, a user line and an expand/collapse toggle. loadClient looks the client up
 * through the app model's room controller and subscribes to its name stream, so each emission goes
 * through setName to the name binding. It then notifies the user-name binding once. Both
 * visibility getters read the single expanded flag, so setExpanded must notify both.
 */
package com.daldalix.ui.session.client;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.net.URI;

import timber.log.Timber;

/**
 * ViewModel to display the names of a client.
 */
@EBean
public class ClientNameViewModel extends BaseViewModel<SessionView> {
    @Bean
    AppModel appModel;

    /**
     * Starts true, so the expanded section shows and the collapsed one stays hidden until the
     * first toggle.
     */
    private volatile boolean expanded = true;
    private BscClient client;
    private String name;

    private void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(BR.expandedVisibility);
        notifyPropertyChanged(BR.collapsedVisibility);
    }

    @Bindable
    public int getCollapsedVisibility() {
        return ViewBindings.toVisibility(!expanded);
    }

    @Bindable
    public int getExpandedVisibility() {
        return ViewBindings.toVisibility(expanded);
    }

    /**
     * Each click flips the flag, so two clicks restore the starting state.
     */
    public void onToggleClicked(View view) {
        setExpanded(!expanded);
    }

    void collapse() {
        setExpanded(true);
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * Reads the client set by loadClient, so this binding can only be evaluated after a client was
     * found.
     */
    @Bindable
    public String getUserName() {
        return "User: " + client.getUser();
    }

    void loadClient(URI clientUri) {
        ConnectionManager connection = appModel.getRoomController().getProfile(clientUri);
        // An unknown URI leaves the view model unchanged and logs nothing.
        if (null == connection) {
            return;
        }

        client = connection.getClient();

        if (null != client) {
            // The subscription is tied to this view model's disposal through onDisposeCascade, and
            // every later name emission keeps updating the binding.
            onDisposeCascade(client.getName().subscribe(this::setName));
            notifyPropertyChanged(BR.userName);
        } else {
            Timber.e("No client for URI %s!", clientUri);
        }
    }
}
