/*
 * Holds one shared constant, which Gfa4App returns as its build flavor.
 */
package com.daldalix.tippfunk;

public class AppConstants {

    public static final String API_KEY    = "YOUR_API_KEY";

}
