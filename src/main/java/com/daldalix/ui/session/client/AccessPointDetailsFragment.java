package com.daldalix.ui.session.client;

import androidx.annotation.Nullable;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.resources.R;
import com.daldalix.support.ModelLookup;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

import java.net.URI;

/**
 * Details of one access point (name, key, URI, state) with rename and remove.
 */
@EFragment
public class AccessPointDetailsFragment extends ClientSessionFragment {

    @FragmentArg
    URI uri;

    @Bean
    AccessPointDetailVm model;

    @Override
    @Nullable
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_access_point_details, model);
    }

    /**
     * The view model needs its access point before the layout binds its name and detail text.
     */
    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        BaseClient item = ModelLookup.findModel(getDataSource(), uri);
        model.bind(item instanceof BscClient ? (BscClient) item : getDataSource());
    }
}
