package com.daldalix.ui.session.client.myhome;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

/**
 * Builds an ItemTileModel bound to a context, with the repository filled in by hand.
 */
public final class ItemTileModelWithContext extends ItemTileModel {
    private Context context75;

    private ItemTileModelWithContext(Context context) {
        context75 = context;
        initialize();
    }

    public static ItemTileModelWithContext create(Context context) {
        return new ItemTileModelWithContext(context);
    }

    /**
     * The repository must be assigned before the inherited context field is set.
     */
    private void initialize() {
        repository = DefaultAppModel.getInstance(context75);
        
        context = context75;
    }

    
    /**
     * Replacing the context also fetches the repository again.
     */
    public void setContext(Context context75) {
        this.context75 = context75;
        initialize();
    }
}
