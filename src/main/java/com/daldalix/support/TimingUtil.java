/*
 * Static timing state: markStart stores the current wall-clock time in milliseconds in
 * startMillis.
 */
package com.daldalix.support;

public class TimingUtil {
    
    private static boolean initialized = false;
    private static long startMillis;
    
    public static void markStart() {
        startMillis = System.currentTimeMillis();
    }
    
    public static void initializeOnce() {
        if (! initialized) {
            initialized = true;
        }
    }
}
