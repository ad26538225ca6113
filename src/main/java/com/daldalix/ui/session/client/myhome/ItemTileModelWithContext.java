/*
 * Builds an ItemTileModel bound to an Android Context. initialize runs from the private
 * constructor and from setContext; it sets repository from DefaultAppModel.getInstance and copies
 * the Context into the inherited context field.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ItemTileModelWithContext extends ItemTileModel {
    private Context boundContext;

    private ItemTileModelWithContext(Context context) {
        boundContext = context;
        initialize();
    }

    public static ItemTileModelWithContext create(Context context) {
        return new ItemTileModelWithContext(context);
    }

    private void initialize() {
        repository = DefaultAppModel.getInstance(boundContext);
        
        context = boundContext;
    }

    
    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        initialize();
    }
}
