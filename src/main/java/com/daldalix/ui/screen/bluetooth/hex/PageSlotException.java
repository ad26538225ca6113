/*
 * Checked exception that keeps the message, page and slot in public fields and adds page and slot
 * to getMessage.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class PageSlotException extends Exception {

    public final String message;
    public final String page;
    public final String slot;

    public PageSlotException(String message, String page, String slot) {
        super(message);
        this.message = message;
        this.page = page;
        this.slot = slot;
    }

    @Override
    public String getMessage() {
        // For example, message "x" with page "2" and slot "5" gives "x | page: 2 slot: 5".
        return super.getMessage() + " | page: " + page + " slot: " + slot;
    }
}
