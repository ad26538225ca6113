/*
 * A list item view model that delegates title, busy state and selection colour to a
 * GroupSelectionViewModel. That model is built for one group member and is disposed together with
 * this item. Its bindable getters only read the model, and picking a room is passed on to it.
 */
package com.daldalix.ui.base;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.device.base.GroupMember;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.annotations.EBean;

@EBean
public class GroupItemViewModel<I extends GroupMember, S extends BaseScreen, VM extends BaseViewModel<S> & FloatingMenuHost>
        extends ParentAwareViewModel<S, VM> {
    // Private
    private GroupSelectionViewModel<I, S, GroupItemViewModel<I, S, VM>> viewModel;

    // Bindable getters
    @Bindable
    public final int getSelectionVisibility() {
        // Returns the model's busy visibility, so it reflects a move in progress rather than a
        // selection.
        return viewModel.getBusyVisibility();
    }

    @Bindable
    public final String getGroupTitle() {
        return viewModel.getTitle();
    }

    @Bindable
    public final int getSelectionCount() {
        // Returns the model's value, which the parent derives from its theme colour for the
        // current pick state.
        return viewModel.getSelectionCount();
    }

    // Protected methods
    protected void initGroup(final I i) {
        // The getters and onPickClicked all dereference the model, so initGroup must run before
        // any of them. The cascade ties the model's disposal to this item's.
        this.viewModel = new GroupSelectionViewModel<>(this, i);
        onDisposeCascade(this.viewModel);
    }

    // Public methods
    public final void onPickClicked(final View view) {
        viewModel.pickRoom();
    }
}
