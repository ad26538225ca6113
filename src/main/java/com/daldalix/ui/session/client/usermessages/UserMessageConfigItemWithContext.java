/*
 * Builds the row model directly with a Context: both the factory and setContext store it and copy
 * it into the inherited context field.
 */
package com.daldalix.ui.session.client.usermessages;

import android.content.Context;

public final class UserMessageConfigItemWithContext extends UserMessageConfigItemViewModel {
    private Context boundContext;

    private UserMessageConfigItemWithContext(final Context context) {
        boundContext = context;
        bindContext();
    }

    public static UserMessageConfigItemWithContext create(final Context context) {
        return new UserMessageConfigItemWithContext(context);
    }

    private void bindContext() {
        this.context = this.boundContext;
    }

    public void setContext(final Context context) {
        boundContext = context;
        bindContext();
    }
}
