package com.daldalix.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import bsc.api.modules.core.model.sensor.state.ActorContainer;

import org.junit.Test;

public class StateSwitcherTest {

    @Test
    public void theOffStateOfAToggleSwitchesTheActorOff() {
        ActorContainer container = new ActorContainer("1");
        StateSwitcher<ActorContainer.State> switcher =
                new StateSwitcher<>(container, ActorContainer.State.RUNNING, ActorContainer.State.STOPPED);
        switcher.apply(switcher.toggle());
        switcher.apply(switcher.toggle());

        assertEquals(ActorContainer.State.STOPPED, container.getState());
        assertFalse(switcher.isOn());
    }
}
