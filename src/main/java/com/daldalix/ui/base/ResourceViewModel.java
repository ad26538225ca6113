/*
 * Exposes a bindable title read from a ToggleLabel. setResourceProvider stores the provider
 * without notifying, so onRefresh is the call that pushes a new title to the binding.
 */
package com.daldalix.ui.base;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.support.ToggleLabel;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

public class ResourceViewModel<S extends BaseScreen> extends BaseViewModel<S> {

    private ToggleLabel resourceProvider;

    @Bindable
    public String getTitle() {
        // Requires setResourceProvider to have been called first.
        return resourceProvider.getLabel();
    }

    public void onRefresh() {
        notifyPropertyChanged(BR.title);
    }

    public void setResourceProvider(ToggleLabel resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

}
