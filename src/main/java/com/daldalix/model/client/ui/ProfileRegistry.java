/*
 * Keeps one ConnectionManager per profile URI and publishes a snapshot of all of them through a
 * BehaviorSubject. The map is filled from the client registry's stream of clients and also by the
 * create calls. The constructor subscribes to that stream on the io scheduler, then polls for up
 * to five seconds until the first emission has been handled. Every method that reads or changes
 * the map is synchronized on the instance, so that lock guards the map. Profile keys for a VID and
 * user name come from UriFactory.encodeKey, and the short-named methods at the end only forward to
 * the core ones.
 */
package com.daldalix.model.client.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.client.api.AppEnvironment;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.ClientRegistry;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.support.UiThread;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

public class ProfileRegistry {
    @NonNull
    private final Context context;
    @NonNull
    private final ClientRegistry repository;
    @NonNull
    private final Map<URI, ConnectionManager> profilesByUri = new HashMap<>();
    @NonNull
    private final BehaviorSubject<Collection<ConnectionManager>> profilesSubject = BehaviorSubject.create();
    /**
     * Volatile so the constructor thread sees the write that addProfiles makes on an io thread.
     */
    private volatile boolean loaded = false;

    public ProfileRegistry(@NonNull ClientRegistry repository, @NonNull Context context) {
        this.repository = repository;
        this.context = context;

        // The subscription runs on an io thread, so addProfiles runs asynchronously once for every
        // map the registry emits; waitForLoad then blocks the caller until the first one has
        // arrived.
        repository.observeClients().subscribeOn(Schedulers.io()).subscribe(this::addProfiles);
        waitForLoad();

    }

    /**
     * Only adds URIs it has not seen before, and never removes any. For example, if the map holds
     * {a} and the registry emits {a, b}, then only b gets a new manager and a keeps its existing
     * one.
     */
    private synchronized void addProfiles(Map<URI, BscClient> profiles) {
        for (Map.Entry<URI, BscClient> entry : profiles.entrySet()) {
            URI uri = entry.getKey();
            if (!profilesByUri.containsKey(uri)) {
                profilesByUri.put(uri, new ConnectionManager(entry.getValue(), this));
            }
        }

        // Emits a copy of the map's values, so later changes do not show through to
        // subscribers.
        profilesSubject.onNext(new ArrayList<>(profilesByUri.values()));
        loaded = true;
    }

    /**
     * Polls every 50 ms and gives up after 5000 ms. It returns normally even if no emission came,
     * so the registry can be used while still empty; an interrupt is ignored and polling goes on.
     */
    private void waitForLoad() {
        if (loaded) {
            return;
        }

        long time = System.currentTimeMillis();
        // Wait (max 5 sec) for load
        while (!loaded && System.currentTimeMillis() < time + 5000) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
    }

    public synchronized boolean hasProfileFor(@NonNull String vid, @NonNull String username) {
        return hasProfile(UriFactory.encodeKey(vid, username));
    }

    public synchronized boolean hasProfile(@NonNull URI uri) {
        return profilesByUri.containsKey(Objects.requireNonNull(uri));
    }

    @NonNull
    public synchronized ConnectionManager createProfile(@NonNull String vid, @NonNull String username,
                                                        @NonNull String password, @NonNull Boolean https)
            throws TimeoutException, ClientStateException, ClientException {
        return createProfileFull(vid, null, username, password, https);
    }

    @NonNull
    public synchronized ConnectionManager createProfileFull(@NonNull String vid,
                                                            @Nullable String userId, @NonNull String userName,
                                                            @NonNull String password, @NonNull Boolean https)
            throws TimeoutException, ClientStateException, ClientException {
        // The duplicate check uses the encoded VID and user name key, so a second create for the
        // same pair throws instead of replacing the manager.
        if (hasProfileFor(vid, userName)) {
            throw new ClientStateException(String.format("A profile for VID %s and user %s already exists!", vid, userName));
        }

        ConnectionManager connectionManager = new ConnectionManager(vid, userId, userName, password, https, this);
        // The new manager goes into the map before the snapshot is emitted, so subscribers see it
        // in the same emission.
        profilesByUri.put(connectionManager.getUri(), connectionManager);
        profilesSubject.onNext(new ArrayList<>(profilesByUri.values()));

        return connectionManager;
    }

    public synchronized ConnectionManager getOrCreateProfile(
            @NonNull String vid, @NonNull String username,
            @NonNull String password, @NonNull Boolean https
    ) throws Exception {
        return getOrCreateProfileFull(vid, null, username, password, https);
    }

    public synchronized ConnectionManager getOrCreateProfileFull(
            @NonNull String vid, @Nullable String userId, @NonNull String username,
            @NonNull String password, @NonNull Boolean https
    ) throws Exception {
        // An existing manager is reused, and only its password is passed on through
        // recreateClient. userId and https are applied only when a new profile is created.
        ConnectionManager connectionManager = getProfileFor(vid, username);
        if (connectionManager == null) {
            return createProfileFull(vid, userId, username, password, https);
        } else {
            connectionManager.recreateClient(password);
        }

        return connectionManager;
    }

    /**
     * Disconnects all profiles.
     */
    public synchronized void stopAll() {
        // Disconnects each manager but leaves it in the map, so the profiles stay listed and no
        // new snapshot is emitted.
        for (ConnectionManager profile : profilesByUri.values()) {
            profile.disconnectAsync();
        }
    }

    public synchronized void removeProfile(@NonNull URI uri) {
        // The profile leaves the map at once, so lookups miss it even before the delayed registry
        // removal runs.
        ConnectionManager profile = profilesByUri.remove(Objects.requireNonNull(uri));

        if (profile != null) {
            // Only authorized profiles are disconnected; others are just dropped.
            if (profile.isAuthorized()) {
                profile.disconnectAsync();
            }

            // Remove the client from the registry after a short delay.
            UiThread.runDelayed(1000, () -> repository.removeClient(profile.getUri()));

            // A snapshot is emitted only when a profile was actually removed; an unknown URI
            // changes nothing.
            profilesSubject.onNext(new ArrayList<>(profilesByUri.values()));
        }
    }

    @Nullable
    public synchronized ConnectionManager getProfileFor(@NonNull String vid, @NonNull String username) {
        return profilesByUri.get(UriFactory.encodeKey(vid, username));
    }

    @Nullable
    public synchronized ConnectionManager getProfile(@NonNull URI uri) {
        return profilesByUri.get(Objects.requireNonNull(uri));
    }

    @NonNull
    public ClientRegistry getRepository() {
        return repository;
    }

    @NonNull
    Context getContext() {
        return context;
    }

    /**
     * Being a BehaviorSubject, it replays the latest snapshot to each new subscriber, but emits
     * nothing before the first addProfiles or create.
     */
    public Observable<Collection<ConnectionManager>> profilesObservable() {
        return this.profilesSubject;
    }

    /**
     * Holds the catalogue (the network environment) that the clients run in.
     */
    public interface CatalogueHolder {
        void set(AppEnvironment catalogue);
    }

    /**
     * Setting a catalogue hands it to the client registry, which rewires its network
     * subscription to it.
     */
    public CatalogueHolder getCatalogueHolder() {
        // The holder keeps no state of its own: each set call goes straight to the static
        // ClientManager.setNetworkState.
        return ClientManager::setNetworkState;
    }

    /**
     * Same stream as profilesObservable.
     */
    public Observable<Collection<ConnectionManager>> getControllers() {
        return profilesObservable();
    }

    @Nullable
    public ConnectionManager findController(@NonNull URI uri) {
        // Like the next four lookups, this is a plain lookup by URI that returns null when no
        // profile exists.
        return getProfile(uri);
    }

    public void remove(@NonNull URI uri) {
        removeProfile(uri);
    }

    @Nullable
    public ConnectionManager getConnectionManager(@NonNull URI uri) {
        return getProfile(uri);
    }

    @Nullable
    public ConnectionManager getConnection(@NonNull URI uri) {
        return getProfile(uri);
    }

    @Nullable
    public ConnectionManager find(@NonNull URI uri) {
        return getProfile(uri);
    }

    public boolean contains(@NonNull URI uri) {
        return hasProfile(uri);
    }

    @Nullable
    public ConnectionManager findProfile(@NonNull String vid, @NonNull String username) {
        return getProfileFor(vid, username);
    }

    @NonNull
    public ConnectionManager create(@NonNull String vid, @NonNull String username,
                                    @NonNull String password, @NonNull Boolean https)
            throws TimeoutException, ClientStateException, ClientException {
        return createProfile(vid, username, password, https);
    }

    /**
     * The primitive https flag is boxed to Boolean for createProfile.
     */
    @NonNull
    public ConnectionManager createConnection(@NonNull String vid, @NonNull String username,
                                              @NonNull String password, boolean https)
            throws TimeoutException, ClientStateException, ClientException {
        return createProfile(vid, username, password, https);
    }
}
