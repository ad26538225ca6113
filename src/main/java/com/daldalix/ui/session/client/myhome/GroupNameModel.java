/*
 * Item model for one group row. onTargetSet subscribes to the group's name and pushes each value
 * into the bound name. setSelected drives the selected state, and a click hands the group to the
 * callback set by setSelectionCallback.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

@EBean
public class GroupNameModel extends ItemViewModel<GroupDevice, SessionView> {
    private volatile String groupName;
    private volatile Boolean selected = Boolean.FALSE;
    private volatile Consumer<GroupDevice> selectionCallback;

    public GroupNameModel() {
        
    }

    private void setName(String name) {
        this.groupName = name;
        notifyPropertyChanged(BR.name);
    }

    void setSelectionCallback(Consumer<GroupDevice> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    void setSelected(boolean isSelected) {
        selected = isSelected;
        notifyPropertyChanged(BR.selected);
    }

    @Bindable
    public String getName() {
        return groupName;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void onClick(View view) {
        try {
            // Any exception from the callback is logged rather than thrown back to the view. A
            // click before setSelectionCallback has run raises NullPointerException here, and the
            // same catch logs it.
            selectionCallback.accept(getTarget());
        } catch(Exception exc) {
            Timber.e(exc, "Exception in click listener");
        }
    }

    @Override
    protected void onTargetSet(GroupDevice target) {
        // Each name emission goes through setName, which also notifies BR.name so the row text
        // updates.
        onDisposeCascade(target.observeName().subscribe(name -> setName(name)));
    }
}
