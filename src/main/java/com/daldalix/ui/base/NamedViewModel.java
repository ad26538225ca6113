/*
 * A base view model that exposes a name as a bindable property fed by an observable stream. Each
 * emitted value replaces the name and notifies the binding.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.BR;
import androidx.databinding.Bindable;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.Observable;

import org.androidannotations.annotations.EBean;

@EBean
public abstract class NamedViewModel<S extends BaseScreen> extends BaseViewModel<S> {
    private volatile String name;

    private void setName(final String name) {
        this.name = name;

        notifyPropertyChanged(BR.name);
    }

    protected void bindName(final Observable<String> name) {
        // The subscription is tied to this model's disposal. The stream has no error handler.
        onDisposeCascade(name.subscribe(this::setName));
    }

    @Bindable
    public String getName() {
        return name;
    }
}
