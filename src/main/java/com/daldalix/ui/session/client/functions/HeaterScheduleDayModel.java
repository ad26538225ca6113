/*
 * Bindable holder of a single name string; setName stores it and raises a change for BR.name so
 * bound views read getName again.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.BR;
import androidx.databinding.Bindable;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class HeaterScheduleDayModel extends BaseViewModel<SessionView> {
    private String name;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }
}
