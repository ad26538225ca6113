/*
 * Adds an expanded/collapsed toggle and a sort-mode value to a search view model for data binding.
 * Making the model editable collapses it and making it read-only expands it, before the inherited
 * editable handling runs.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.BR;
import androidx.databinding.Bindable;

import com.daldalix.support.ViewBindings;
import com.daldalix.ui.screen.BaseScreen;

public class OptionToggleViewModel<S extends BaseScreen> extends SearchViewModel<S> {

    private boolean expanded = false;
    private volatile int sortMode;

    @Bindable
    public int getCollapsedVisibility() {
        return ViewBindings.toVisibility(!this.expanded);
    }

    @Bindable
    public int getExpandedVisibility() {
        return ViewBindings.toVisibility(this.expanded);
    }

    @Bindable
    public int getSortMode() { return this.sortMode; }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        this.notifyPropertyChanged(BR.collapsedVisibility);
        this.notifyPropertyChanged(BR.expandedVisibility);
    }

    /**
     * Stores the int that ViewBindings.toVisibility returns for the flag, not the flag itself, and
     * notifies sortMode so bound views re-read it.
     */
    public void setSortMode(boolean active) {
        this.sortMode = ViewBindings.toVisibility(active);
        this.notifyPropertyChanged(BR.sortMode);
    }

    @Override
    protected void setEditable(boolean value) {

        setExpanded(!value);
        super.setEditable(value);
    }
}
