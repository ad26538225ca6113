/*
 * Recycler adapter whose items are view models fed by an RxJava observable. Each emission sets the
 * loaded flag and is handed, together with the live item list, to applyData, which subclasses
 * implement to change the list. Because createViewModel returns the stored item itself, the list
 * holds ready-made view models. Redraws are posted to the UI thread through scheduleUpdate or
 * scheduleUpdateDelayed, and dispose ends the source subscription.
 */
package com.daldalix.ui.base;

import androidx.databinding.ViewDataBinding;

import com.daldalix.support.UiThread;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class ObservableListViewModel<S extends BaseScreen, B extends ViewDataBinding, VM extends BaseViewModel<S>, C> extends ItemListAdapter<S, B, VM, VM> implements Disposable {

    private Disposable subscription;

    private volatile boolean loaded = false;

    protected ObservableListViewModel(int itemResId, S screen, Observable<C> observableData) {
        // Starts with an empty ArrayList that applyData fills later.
        super(new ArrayList<>(), itemResId, screen);
        subscribeTo(observableData);
    }

    /**
     * With this constructor, subscribeTo has to be called before dispose or isDisposed, since both
     * read the subscription field.
     */
    protected ObservableListViewModel(int itemResId, S screen) {
        super(new ArrayList<>(), itemResId, screen);
    }

    private void onDataReceived(C data) {
        // Set on the first emission even if it carries no items, so isLoaded means data has
        // arrived, not that the list is non-empty.
        loaded = true;
        applyData(getItems(), data);
    }

    protected abstract void applyData(List<VM> items, C data);

    @Override
    public void dispose() {
        subscription.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscription.isDisposed();
    }

    public boolean isLoaded() {
        return loaded;
    }

    protected void scheduleUpdate() {
        UiThread.post(this::notifyDataSetChanged);
    }

    protected void scheduleUpdateDelayed(long delayMillis) {
        UiThread.postDelayed(delayMillis, this::notifyDataSetChanged);
    }

    protected void subscribeTo(Observable<C> observableData) {
        // Subscribing and observing on the main thread keeps applyData and the item list on one
        // thread.
        subscription = observableData
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataReceived);
    }

    @Override
    protected final VM createViewModel(VM item, int position) {
        return item;
    }

}
