/*
 * Pairing screen contract that adds the set of entry modes. Each mode maps to the fragment builder
 * for its tab: scanner, list or plug-and-play.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.support.ArrayMapper;

import org.androidannotations.api.builder.FragmentBuilder;

public interface PairingFlow extends PairingView {
    /**
     * The available modes for entering a sensor.
     */
    enum PairingMode {
        SCANNER(ScanDeviceCodeFragment_.builder()),
        LIST(SelectDeviceFromListFragment_.builder()),
        PLUG_AND_PLAY(SelectMscDeviceFromListFragment_.builder());

        /**
         * Each mode keeps the single builder instance created when the enum is initialised, and
         * getAllBuilders returns those same instances.
         */
        private final FragmentBuilder builder;

        PairingMode(FragmentBuilder builder) {
            this.builder = builder;
        }

        private FragmentBuilder getBuilder() {
            return this.builder;
        }

        /**
         * Returns one builder for each mode, in the declaration order of values(), with the target
         * array sized to the mode count.
         */
        public static FragmentBuilder[] getAllBuilders() {
            return ArrayMapper.mapArray(
                    values(),
                    mode -> mode.getBuilder(),
                    new FragmentBuilder[values().length]);
        }
    }
}
