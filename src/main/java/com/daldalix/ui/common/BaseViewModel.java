/*
 * Lets data-binding layouts observe a view model. Callbacks registered through the Observable
 * methods are kept in a PropertyChangeRegistry, and notifyChange or notifyPropertyChanged tells
 * them about changes. Subscriptions added to disposables end when the view model is cleared.
 */
package com.daldalix.ui.common;

import com.daldalix.resources.BR;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import org.androidannotations.annotations.EBean;

@EBean
public abstract class BaseViewModel extends ViewModel implements Observable {
    protected CompositeDisposable disposables = new CompositeDisposable();

    private PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyRegistry.remove(callback);
    }

    public void notifyChange() {
        // BR._all tells each callback that every bindable property may have changed.
        propertyRegistry.notifyCallbacks(this, BR._all, null);
    }

    public void notifyPropertyChanged(int fieldId) {
        propertyRegistry.notifyCallbacks(this, fieldId, null);
    }

    @Override
    protected void onCleared() {
        // clear disposes the held subscriptions but, unlike dispose, leaves the container able to
        // accept new ones.
        disposables.clear();
        super.onCleared();
    }
}
