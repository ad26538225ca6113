/*
 * Adds an editable flag to ResourceViewModel and exposes it as a view visibility. The flag starts
 * true, and setEditable updates it and refreshes the editableVisibility binding.
 */
package com.daldalix.ui.base;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.annotations.EBean;

@EBean
public class SearchViewModel<S extends BaseScreen> extends ResourceViewModel<S> {

    private boolean editable = true;

    @Bindable
    public final int getEditableVisibility() {
        return ViewBindings.toVisibility(editable);
    }

    protected void setEditable(boolean editable) {
        this.editable = editable;
        notifyPropertyChanged(BR.editableVisibility);
    }

}
