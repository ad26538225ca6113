package com.daldalix.ui.session.client.functions;

import android.content.Context;

/**
 * Holds a Context and copies it into the inherited context field at construction and on every
 * setContext.
 */
public final class RuleDetailFragmentWithContext extends RuleDetailFragment {
    private Context context53;

    private RuleDetailFragmentWithContext(Context context) {
        this.context53 = context;
        this.initContext();
    }

    public static RuleDetailFragmentWithContext create(Context context) {
        return new RuleDetailFragmentWithContext(context);
    }

    private void initContext() {
        this.context = this.context53;
    }

    public void setContext(Context context) {
        this.context53 = context;
        this.initContext();
    }
}
