/*
 * Search view model that knows the view model that owns it. setOwner stores the owner and then
 * calls onOwnerChanged, and CompositeViewModel.notifyChildren calls setOwner for each child it
 * holds.
 */
package com.daldalix.ui.base;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.annotations.EBean;

@EBean
public class ParentAwareViewModel<S extends BaseScreen, VM extends BaseViewModel<S> & FloatingMenuHost> extends SearchViewModel<S> {

    private VM owner;

    public final VM getOwner() {
        return owner;
    }

    public final void setOwner(VM owner) {
        this.owner = owner;
        onOwnerChanged(owner);
    }

    protected void onOwnerChanged(VM newOwner) {
    }

}
