package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.ActorContainer;

import org.androidannotations.annotations.EBean;

/**
 * A ViewModel used to display the current state of the ActorContainer.
 */
@EBean
public class ActorContainerState extends EnumSensorViewModel<ActorContainer.State> {

    public ActorContainerState() {
        super(ActorContainer.State.UNKNOWN, ActorContainer.State.values());
    }

    /**
     * Shows the state text (getState) rather than the value itself.
     */
    @Override
    public String formatValue(Object value) {
        return getState();
    }


}
