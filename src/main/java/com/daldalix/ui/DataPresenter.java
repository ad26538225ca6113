/*
 * Forwards a client's state to one ScreenStateListener on the Android main thread. bind attaches
 * the listener once and subscribes to the client-state and network streams, caching the latest
 * value of each so notifyCurrentState can replay them. subscribe merges five "loaded" flags into
 * one boolean for onLoadingDataDone. unbind drops the listener and clears the bound streams; the
 * subscribe stream is held apart and ends only through disposeSubscription.
 */
package com.daldalix.ui;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.NetworkInfo;
import com.daldalix.ui.common.BaseViewModel;
import com.daldalix.ui.common.ScreenStateListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

@org.androidannotations.annotations.EBean
public class DataPresenter extends BaseViewModel {

    /**
     * Set only by subscribe when it is given a non-null client.
     */
    private Disposable subscription;
    private ScreenStateListener listener;
    private BscClient.ClientState latestDataState;
    private NetworkInfo latestViewState;

    public void disposeSubscription() {
        subscription.dispose();
    }

    public void bind(BscClient client, ScreenStateListener listener) {
        // Only the first bind while no listener is set takes effect; later calls are ignored until
        // unbind. A null client or listener leaves the presenter unbound.
        if (this.listener == null) {
            if (client == null || listener == null) {
                return;
            }


            this.listener = listener;
            // Work runs on the scheduler returned by Schedulers.io(), and results are delivered on
            // the one from AndroidSchedulers.mainThread(); errors are only printed.
            disposables.add(client.observeClientState().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> {
                // Cached for notifyCurrentState; stays null until the stream first emits.
                latestDataState = it;
                listener.onState(it);
            }, Throwable::printStackTrace));

            disposables.add(client.observeNetwork().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> {
                latestViewState = it;
                listener.onState(it);
            }, Throwable::printStackTrace));
        }
    }

    /**
     * Replays both cached values; either may be null if its stream has not emitted yet.
     */
    public void notifyCurrentState() {
        ScreenStateListener l = listener;
        if (l != null) {
            l.onState(latestDataState);

            listener.onState(latestViewState);
        }
    }

    public void subscribe(BscClient client) {
        if (client != null) {
            // combineLatest waits until each of the five sources has emitted once, then emits on
            // every change; for example (true, true, false, true, true) yields false.
            subscription = Observable.combineLatest(client.getDeviceManager().observeLoaded(),
                    client.getConnectionRepository().observeScenesLoaded(),
                    client.getConnectionRepository().observeConnectionsLoaded(),
                    client.getConnectionRepository().observeConditionsLoaded(),
                    client.getMessageStore().observeLoaded(),
                    (eventBusLoaded, brokerLoaded, dbLoaded, appInfoLoaded, messagesLoaded) -> eventBusLoaded && brokerLoaded && dbLoaded && appInfoLoaded && messagesLoaded)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        // Read into a local because unbind may clear the listener between
                        // emissions; after unbind, results are dropped.
                        ScreenStateListener l = listener;
                        if (l != null) {
                            l.onLoadingDataDone(it);
                        }
                    }, Throwable::printStackTrace);
        }

    }

    public void unbind() {
        // Clearing the listener lets the next bind register again.
        listener = null;
        disposables.clear();
    }
}
