/*
 * Immutable holder that combines a list of SettingsBlock objects, an int position and a list of
 * LinkFunction items; both lists are stored as given.
 */
package com.daldalix.ui.ble.setting;

import app.link.config.LinkFunction;

import java.util.List;

public class SettingGroup {
    /**
     * Liste der Gruppen
     */
    public final List<SettingsBlock> groups;
    public final int position;
    public final List<LinkFunction> items;

    public SettingGroup(List<SettingsBlock> groups, int position, List<LinkFunction> items) {
        this.groups = groups;
        this.position = position;
        this.items = items;
    }
}
