/*
 * Builds the editor directly with a Context: both the factory and setContext store it and copy it
 * into the inherited context field.
 */
package com.daldalix.ui.session.client.usermessages;

import android.content.Context;

public final class UserMessageConfigEditorWithContext extends UserMessageConfigEditor {
    private Context boundContext;

    private UserMessageConfigEditorWithContext(final Context context) {
        boundContext = context;
        bindContext();
    }

    public static UserMessageConfigEditorWithContext create(final Context context) {
        return new UserMessageConfigEditorWithContext(context);
    }

    /**
     * Re-run after each change so the inherited field always matches boundContext.
     */
    private void bindContext() {
        this.context = this.boundContext;
    }

    public void setContext(final Context context) {
        boundContext = context;
        bindContext();
    }
}
