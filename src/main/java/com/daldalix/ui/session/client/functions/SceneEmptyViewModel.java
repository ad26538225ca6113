/*
 * Empty-state model for the scene list. bindEmptyState subscribes to the repository's scene URIs
 * and, on every emission, sets editable to whether that list is empty.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.base.SearchViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class SceneEmptyViewModel extends SearchViewModel<SessionView> {
    void bindEmptyState(BscClient client) {
        onDisposeCascade(
                client.getConnectionRepository().getSceneUris().subscribe(uris -> {
                    setEditable(uris.isEmpty());
                }));
    }
}
