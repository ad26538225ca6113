/*
 * Lists scenes in a selectable list. The base class gets the row layout and the scene URIs, turns
 * each URI into an executor collection through resolveItem, and wraps it in an
 * ActorContainerViewModel built through ActorContainerWithContext. Touches are forwarded to the
 * base class's onTouch only from the drag handle view.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.core.databinding.SceneOverviewItemBinding;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.resources.R;
import com.daldalix.ui.base.BindingViewHolder;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;

public class SceneOverviewAdapter extends SelectableListViewModel<SessionView,
        SceneOverviewItemBinding, ActorContainerViewModel, ExecutorCollectionModel> {

    SceneOverviewAdapter(SessionView screen) {
        super(R.layout.item_scenes_overview,
                screen,
                screen.getModel().getConnectionRepository().getSceneUris());
    }

    @Override
    protected ActorContainerViewModel createItem(ExecutorCollectionModel scene) {
        ActorContainerViewModel viewModel =
                ActorContainerWithContext.create(getContext());

        // The session is attached before the target.
        viewModel.setSession(getScreen());
        viewModel.setTarget(scene);
        return viewModel;
    }

    @Override
    protected ExecutorCollectionModel resolveItem(URI uri) {
        return getScreen().getModel()
                .getConnectionRepository()
                .getExecutor(uri);
    }

    @Override
    protected void onItemBound(BindingViewHolder<SessionView, SceneOverviewItemBinding, ActorContainerViewModel> holder, ActorContainerViewModel t) {
        // The handle view is looked up once per holder and cached there, so later rebinds reuse
        // it.
        if (holder.imageView == null) {
            holder.imageView = holder.itemView.findViewById(R.id.iv_handle);
        }
        // Replaced on each bind, so the listener always refers to the current holder.
        holder.imageView.setOnTouchListener((v, e) -> {
            return onTouch(holder, v, e);
        });
    }

    @Override
    protected void bindItem(SceneOverviewItemBinding binding, ActorContainerViewModel deviceViewModel) {
        binding.setModel(deviceViewModel);
    }

}
