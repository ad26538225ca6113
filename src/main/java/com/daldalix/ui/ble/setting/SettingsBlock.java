/*
 * Groups setting descriptions under an index range and points each description back at this block,
 * so a description can later reach its block.
 */
package com.daldalix.ui.ble.setting;

import java.util.List;

public class SettingsBlock {
    public final int fromIndex;
    public final int toIndex;
    public final List<BtSettingDescription> settings;

    public SettingsBlock(int fromIndex, int toIndex, List<BtSettingDescription> settings) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.settings = settings;
        // Runs after every field is assigned, so each linked description sees a complete block; a
        // null or empty list links nothing.
        linkSettings();
    }

    /**
     * Copies only the index range and relinks the given settings to the new block.
     */
    public static SettingsBlock withSettings(SettingsBlock settingsBlock, List<BtSettingDescription> settings) {
        return new SettingsBlock(settingsBlock.fromIndex, settingsBlock.toIndex, settings);
    }

    private void linkSettings() {
        if (this.settings != null) {
            if (!this.settings.isEmpty()) {
                for (BtSettingDescription btSettingDescription : this.settings) {
                    btSettingDescription.setSettingsBlock(this);
                }
            }
        }
    }
}
