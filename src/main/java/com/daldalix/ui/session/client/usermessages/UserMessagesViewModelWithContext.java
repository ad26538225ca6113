/*
 * Builds this view model directly with a Context: both the factory and setContext store it and
 * copy it into the inherited context field.
 */
package com.daldalix.ui.session.client.usermessages;

import android.content.Context;

public final class UserMessagesViewModelWithContext extends UserMessagesViewModel {
    private Context boundContext;

    private UserMessagesViewModelWithContext(final Context context) {
        boundContext = context;
        bindContext();
    }

    public static UserMessagesViewModelWithContext create(final Context context) {
        return new UserMessagesViewModelWithContext(context);
    }

    private void bindContext() {
        this.context = this.boundContext;
    }

    public void setContext(final Context context) {
        boundContext = context;
        bindContext();
    }
}
