/*
 * Exception whose message is built with String.format from its arguments.
 */
package com.daldalix.ui.base;

public class FormattedException extends Exception {
    // Constructor
    public FormattedException(String format, Object ...args) {
        super(String.format(format, args));
    }
}
