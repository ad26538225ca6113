/*
 * Selection toggle for one device target within a set of URIs handed in by the caller and shared
 * by reference.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.base.DeviceViewModel;

import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.Set;

@EBean
public class ShareToggleVm extends DeviceViewModel {
    private Set<URI> selectedUris;

    /**
     * setSelectedUris must be called before this or onClick, since both read the set directly.
     */
    @Bindable
    public boolean isSelected() {
        return selectedUris.contains(getTarget().getUri());
    }


    public void setSelectedUris(Set selectedUris) {
        this.selectedUris = selectedUris;
    }

    public void onClick(View view) {
        // Adds the target's URI when absent and removes it when present, mutating the stored set
        // in place.
        if (selectedUris.contains(getTarget().getUri())) {
            selectedUris.remove(getTarget().getUri());
        }else{
            selectedUris.add(getTarget().getUri());
        }
        notifyPropertyChanged(BR.selected);
    }
}
