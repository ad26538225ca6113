/*
 * Builds a ChallengePresenter straight from an Android Context with a plain constructor. It copies
 * the context into the inherited context field at construction and again on each updateContext.
 */
package com.daldalix.ui.session.connect;

public final class ContextChallengePresenter extends ChallengePresenter {

    private android.content.Context appContext;

    private ContextChallengePresenter(android.content.Context context) {
        this.appContext = context;
        initContext();
    }

    public static ContextChallengePresenter create(android.content.Context context){
        return new ContextChallengePresenter(context);
    }

    private void initContext(){
        context = appContext;
    }

    public void updateContext(android.content.Context context){
        this.appContext = context;
        initContext();
    }

}
