/*
 * Collects DeviceCommand objects in a mutable list, and add and addAll return the same instance so
 * calls can be chained. add does nothing when the public field has been set to null, while addAll
 * and getCommands first replace a null field with an empty list.
 */
package com.daldalix.ui.ble.command;

import java.util.ArrayList;
import java.util.List;

public class CommandList {
    public List<DeviceCommand> commands;

    /**
     * Keeps the given list itself, so later adds also change the caller's list.
     */
    public CommandList(List<DeviceCommand> commands) {
        this.commands = commands;
    }

    public CommandList() {
        this.commands = new ArrayList<>();
    }

    public CommandList add(DeviceCommand command) {
        if (commands != null) {
            commands.add(command);
        }
        return this;
    }

    public CommandList addAll(List<DeviceCommand> commands) {
        this.getCommands().addAll(commands);
        return this;
    }

    public List<DeviceCommand> getCommands() {
        if (commands == null) {
            commands = new ArrayList<>();
        }
        return commands;
    }

    public int count() {
        return commands != null ? commands.size() : 0;
    }
}
