/*
 * Base class for item view models of group members. Setting the target builds a
 * GroupSelectionViewModel over this model and that target and registers it for disposal. The three
 * final item getters read their values from it, so they need a target set first, since the helper
 * is created only in onTargetSet.
 */
package com.daldalix.ui.session.client;

import androidx.databinding.Bindable;

import com.daldalix.model.device.base.GroupMember;
import com.daldalix.ui.base.GroupSelectionViewModel;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

/**
 * Base class for ViewModels which display a {@link GroupMember}.
 */
public abstract class SensorViewModelBase<I extends GroupMember, S extends ModelScreen> extends ItemViewModel<I, S> {
    private GroupSelectionViewModel<I, S, SensorViewModelBase<I, S>> displayHelper;

    @Bindable
    public final int getItemMinimum() {
        return displayHelper.getBusyVisibility();
    }

    @Bindable
    public final String getItemSubtitle() {
        return displayHelper.getTitle();
    }

    @Bindable
    public final int getItemTint() {
        return displayHelper.getSelectionCount();
    }

    @Override
    protected void onTargetSet(I target) {
        displayHelper = new GroupSelectionViewModel<>(this, target);
        onDisposeCascade(displayHelper);
    }
}
