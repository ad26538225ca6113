/*
 * Screen view model built from a URI, which it hands to SessionScreenBase. Its isLoading emits a
 * single true.
 */
package com.daldalix.ui.base;

import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.Observable;

import java.net.URI;

public abstract class UriBackedViewModel<S extends ModelScreen>
        extends SessionScreenBase<S>
        implements ModelScreen {

    public UriBackedViewModel(URI data) {
        super(data);
    }

    @Override
    public Observable<Boolean> isLoading() {
        return Observable.just(true);
    }
}
