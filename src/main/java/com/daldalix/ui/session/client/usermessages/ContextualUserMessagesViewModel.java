package com.daldalix.ui.session.client.usermessages;

import android.content.Context;

/**
 * A sub-class of {@link UserMessageSelectionViewModel} which binds itself to an Android
 * context.
 *
 * @see UserMessageSelectionViewModel
 *
 */
public final class ContextualUserMessagesViewModel extends UserMessageSelectionViewModel {

    /**
     * Kept so the context can be bound again later through setContext.
     */
    private Context boundContext;

    /**
     * Private: instances come only from create, which binds the context straight away.
     */
    private ContextualUserMessagesViewModel(Context boundContext) {
        this.boundContext = boundContext;
        applyContext();
    }

    public static ContextualUserMessagesViewModel create(Context context) {
        return new ContextualUserMessagesViewModel(context);
    }

    /**
     * Copies the bound context into the inherited field that the base view model reads.
     */
    private void applyContext() {
        context = boundContext;
    }

    /**
     * Binds this already-constructed instance to another context.
     */
    public void setContext(Context boundContext) {
        // Rebinding overwrites the stored context and the inherited one together, so they always
        // match.
        this.boundContext = boundContext;
        applyContext();
    }

}
