/*
 * Base for list item view models that wrap a BaseClient target. setTarget stores the target,
 * subscribes to its observeUser stream to keep the name current, and then calls the onTargetSet
 * hook for subclasses. Name updates refresh the address binding and tell an optional
 * NameChangeListener. A separate active flag calls onActiveChanged only when its value actually
 * changes.
 */
package com.daldalix.ui.base;

import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.resources.BR;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.annotations.EBean;

import java.net.URI;

import timber.log.Timber;

@EBean
public abstract class ItemViewModel<I extends BaseClient, S extends BaseScreen> extends BaseViewModel<S> {

    /**
     * Null until setTarget is called with a non-null value; getUri dereferences it directly.
     */
    private I target;

    protected String name;

    protected NameChangeListener listener;

    private volatile boolean active = false;

    public interface NameChangeListener {

        void onNameChanged();

    }

    private void updateName(String name) {
        this.name = name;
        // getAddress returns this name, so the address binding is the one that gets refreshed.
        notifyPropertyChanged(BR.address);
        if (listener != null) {
            listener.onNameChanged();
        }
    }

    public final I getTarget() {
        return target;
    }

    public URI getUri() {
        return target.getUri();
    }

    public final boolean isActiveState() {
        return active;
    }

    public final void setActiveState(boolean active) {
        // Setting the same value again does nothing, so onActiveChanged runs once per transition.
        if (this.active != active) {
            this.active = active;
            onActiveChanged(active);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Once the listener is dropped, updateName no longer reports to it.
        listener = null;
    }

    protected void onTargetSet(I target) {
    }

    public void setListener(NameChangeListener listener) {
        this.listener = listener;
    }

    protected void onActiveChanged(boolean active) {
    }

    public final void setTarget(I target) {
        // A null target is logged and ignored, and any earlier target is kept.
        if (target == null) {
            Timber.e("setTarget was called with null argument -- ignoring!");
            return;
        }
        this.target = target;
        // Each call opens a new name subscription and registers it with onDisposeCascade before
        // the subclass hook runs.
        onDisposeCascade(this.target.observeUser().subscribe(this::updateName));
        onTargetSet(this.target);
    }

    @Bindable
    public String getAddress() {
        return name;
    }

}
