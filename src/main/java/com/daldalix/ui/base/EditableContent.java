/*
 * Contract for content that can be saved, discarded or reset, reports whether it is valid and has
 * unsaved changes, and binds an UnsavedChangesGuard.
 */
package com.daldalix.ui.base;

public interface EditableContent {

    void save();

    void discard();

    boolean isValid();

    void reset();

    boolean hasUnsavedChanges();

    void bindState(UnsavedChangesGuard listener);

}
