/*
 * Base device that keeps name, description, state, meta information and command offers in
 * BehaviorSubjects, seeded in the constructor from a DeviceInfo record and the meta information.
 * Name, state and description are written back to the DeviceInfo through subscriptions on the
 * computation scheduler, which dispose and close stop. The device URI is parsed from the info key.
 * Its base URI, the part before the first ';', locates the bridge client through ClientManager,
 * and pinning goes through that bridge's device manager.
 */
package com.daldalix.model.device2;

import bsc.api.IMetaInformation;
import bsc.api.basic.commands.offer.AOffer;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.device3.DeviceRepositoryImpl;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DeviceBase implements Device {
    private BehaviorSubject<String> nameSubject;
    private BehaviorSubject<String> descriptionSubject;
    private BehaviorSubject<String> stateSubject;
    private BehaviorSubject<Map<String, String>> metaSubject;
    protected BehaviorSubject<Collection<AOffer<?>>> offersSubject;

    protected List<Disposable> subscriptions = new ArrayList<>();
    private URI uri;
    protected URI baseUri;

    protected DeviceInfo info;

    /**
     * Subjects must exist before the seeding calls below. info is assigned before
     * subscribeSubjects because each subscriber replays the current value into info right away.
     */
    protected DeviceBase(DeviceInfo info, IMetaInformation metaInfo, Collection<AOffer<?>> offers) {
        initSubjects();

        uri = URI.create(info.getKey());
        // The base URI is the part before the first ';'
        baseUri = URI.create(uri.toString().substring(0, uri.toString().indexOf(";")));

        if (info.getName() != null) {
            nameSubject.onNext(info.getName());
        }
        if (metaInfo != null) {
            metaSubject.onNext(metaInfo.getAllMetaInformations());
        }
        if (info.getDescription() != null) {
            descriptionSubject.onNext(info.getDescription());
        }
        if (info.getState() != null) {
            stateSubject.onNext(info.getState());
        }
        if (offers != null) {
            offersSubject.onNext(offers);
        }

        this.info = info;

        subscribeSubjects();
    }

    private void initSubjects() {
        // Offers and description start with defaults, so those streams emit at once; meta, name
        // and state have none. For example, a null description in info is written back as "" by
        // the replayed default.
        offersSubject = BehaviorSubject.createDefault(new ArrayList<>());
        metaSubject = BehaviorSubject.create();
        nameSubject = BehaviorSubject.create();
        descriptionSubject = BehaviorSubject.createDefault("");
        stateSubject = BehaviorSubject.create();
    }

    private void subscribeSubjects() {
        subscriptions.add(nameSubject.subscribeOn(Schedulers.computation()).subscribe(str -> info.setName(str)));

        subscriptions.add(stateSubject.subscribeOn(Schedulers.computation()).subscribe(str -> info.setState(str)));

        subscriptions.add(descriptionSubject.subscribeOn(Schedulers.computation()).subscribe(str -> info.setDescription(str)));
    }

    @Override
    public void pin() {
        ((DeviceRepositoryImpl) getBridge().getDeviceManager()).pinUri(getUri());
    }

    @Override
    public Observable<Boolean> isPinned() {
        // Emits true or false each time the device manager's URI list changes, depending on
        // whether it holds this device's URI.
        return getBridge().getDeviceManager().observeUris().map(list -> list.contains(getUri()));
    }

    @Override
    public String getMetaValue(String group, String key) {
        // Both parts are upper-cased and joined with "->", so ("alexa", "active") looks up
        // "ALEXA->ACTIVE". Meta must already have been pushed, since getValue is read directly.
        group = group.toUpperCase();
        key = key.toUpperCase();
        return metaSubject.getValue().get(group + TfaConstants.SEPARATOR + key);
    }

    @Override
    public Completable rename(String state) {
        // The state argument is stored as the description.
        descriptionSubject.onNext(state);
        return Completable.complete();
    }

    @Override
    public Observable<String> observeStatus() {
        return stateSubject;
    }

    @Override
    public URI getUri() {
        return uri;
    }

    @Override
    public Completable setStatus(String newState) {
        stateSubject.onNext(newState);
        return Completable.complete();
    }

    /** Stops the write-back subscriptions. */
    public void dispose() {
        for (Disposable subscription : subscriptions) {
            subscription.dispose();
        }
        // Clearing the list is what makes isDisposed report true afterwards.
        subscriptions.clear();
    }

    public boolean isDisposed() {
        // Only dispose empties the list; close disposes the subscriptions but keeps them listed.
        return subscriptions.isEmpty();
    }

    @Override
    public void unpin() {
        ((DeviceRepositoryImpl) getBridge().getDeviceManager()).unpinUri(getUri());
    }

    @Override
    public Observable<Collection<AOffer<?>>> getCommandOffers() {
        return offersSubject;
    }

    @Override
    public Map<String, String> getMetaWithPrefix(String prefix) {
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, String> entry : metaSubject.getValue().entrySet()) {
            // The prefix match is case-sensitive and works on the stored keys as they are, unlike
            // getMeta, which upper-cases its key.
            if (entry.getKey().startsWith(prefix)) {
                data.put(entry.getKey(), entry.getValue());
            }
        }
        return data;
    }

    @Override
    public Completable close() {
        // Stops write-back and unpins the URI before deleting info, so later subject values no longer
        // reach info.
        for (Disposable subscription : subscriptions) {
            subscription.dispose();
        }
        unpin();
        info.delete();
        return Completable.complete();
    }

    /** The device's own name (Device2.getNameObservable): no value while the device has none. */
    public Observable<String> getNameObservable() {
        return nameSubject;
    }

    @Override
    public Observable<String> observeUser() {
        // combineLatest emits only after both subjects have a value, so nothing comes until a name
        // is set. The description wins unless it is null or empty; for example, with description
        // "" and name "Lamp" it emits "Lamp".
        return Observable.combineLatest(descriptionSubject, nameSubject, (desc, name) -> {
            if (desc == null || desc.equals("")) {
                return name;
            }
            return desc;
        });
    }

    @Override
    public Observable<Map<String, String>> metaObservable() {
        return metaSubject;
    }


    public BscClient getBridge() {
        // The bridge is looked up again on each call, by the base URI.
        return ClientManager.getInstance().getClient(baseUri);
    }

    @Override
    public String getMeta(String key) {
        return metaSubject.getValue().get(key.toUpperCase());
    }

    protected void refresh(String name, IMetaInformation info, Collection<AOffer<?>> offers) {
        // Meta is always replaced, so info must not be null, while a null name or null offers
        // leaves the current value in place.
        metaSubject.onNext(info.getAllMetaInformations());

        if (name != null) {
            nameSubject.onNext(name);
        }

        if (offers != null) {
            offersSubject.onNext(offers);
        }
    }
}
