/*
 * Base class for view models owned by a SceneFunction. Every accessor forwards to getOwner(), so
 * none of them may be called before an owner is attached. Both hooks are empty here, and
 * subclasses may override them.
 */
package com.daldalix.ui.session.client.functions;

import androidx.annotation.NonNull;

import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.ui.base.ParentAwareViewModel;
import com.daldalix.ui.session.client.SessionView;

abstract class FunctionBaseViewModel extends ParentAwareViewModel<SessionView, SceneFunction> {
    void onActorContainer(@NonNull ExecutorDevice de) {

    }

    /**
     * Called once the owner knows its scene.
     */
    protected void bindScene(SceneFunction scene) {
    }

    ExecutorDevice getActorContainer() {
        return getOwner().getCurrentScene();
    }

    ExecutorCollectionModel getScene() {
        return getOwner().getScene();
    }

    /**
     * Editing is allowed only once the owner has a scene.
     */
    boolean canEdit() {
        return getOwner().hasScene();
    }
}
