/*
 * Lets a ProfileTileViewModel for any BaseClient type be built from an Android context with
 * create. applyContext runs in the constructor and on each setContext. It fills the base's
 * appModel from DefaultAppModel for the current context, in place of that field's @Bean injection,
 * and copies the context into the base class's field.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.client.api.BaseClient;

public final class ProfileTileContextViewModel<I extends BaseClient> extends ProfileTileViewModel<I> {

    private Context context;

    private ProfileTileContextViewModel(Context context) {
        this.context = context;
        applyContext();
    }

    public static <I extends BaseClient> ProfileTileContextViewModel<I> create(Context context) {
        return new ProfileTileContextViewModel<>(context);
    }

    /**
     * Injects the app model and hands the root context to the base view model.
     */
    private void applyContext() {
        this.appModel = DefaultAppModel.getInstance(context);

        super.context = this.context;
    }

    public void setContext(Context context) {
        this.context = context;
        applyContext();
    }
}
