/*
 * Creates a RuleDetailFragment bound to a given Android Context. create() is the only way to build
 * one, because the constructor is private. Both create() and setContext store the context and copy
 * it into the inherited context field, keeping the two equal.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class RuleDetailFragmentWithContext extends RuleDetailFragment {
    private Context boundContext;

    private RuleDetailFragmentWithContext(Context context) {
        this.boundContext = context;
        this.initContext();
    }

    public static RuleDetailFragmentWithContext create(Context context) {
        return new RuleDetailFragmentWithContext(context);
    }

    private void initContext() {
        this.context = this.boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        this.initContext();
    }
}
