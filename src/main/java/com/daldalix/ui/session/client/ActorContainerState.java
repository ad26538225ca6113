package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.ActorContainer;

import i.a.a.q;

/**
 * A ViewModel used to display the current state of the ActorContainer.
 */
@q
public class ActorContainerState extends EnumSensorViewModel<ActorContainer.State> {

    public ActorContainerState() {
        super(ActorContainer.State.UNKNOWN, ActorContainer.State.values());
    }

    /**
     * Shows the unit rather than the state value itself.
     */
    @Override
    public String formatValue(Object value) {
        return getUnit();
    }


}
