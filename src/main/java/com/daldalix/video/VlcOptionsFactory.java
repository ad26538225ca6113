/*
 * Returns a fresh LibVLC option list holding only the verbose-logging flag.
 */
package com.daldalix.video;

import java.util.ArrayList;

public class VlcOptionsFactory {
    public ArrayList<String> createDefaultOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add("-vvv");
        return options;
    }
}
