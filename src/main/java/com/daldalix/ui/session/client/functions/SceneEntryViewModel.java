/*
 * Shows a scene's name and status label. bindScene keeps the scene and subscribes to both streams,
 * and each update notifies its own binding. A click opens that scene's details, so bindScene must
 * run before any click.
 */
package com.daldalix.ui.session.client.functions;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.resources.BR;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class SceneEntryViewModel extends BaseViewModel<SessionView> {
    private volatile String name, label;
    private volatile ExecutorCollectionModel scene;

    private void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.label);
    }

    private void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    public void onTargetClicked(View view) {
        getSession().showDetails(scene.getUri(), false);
    }

    public void bindScene(ExecutorCollectionModel item) {
        scene = item;
        // Both subscriptions end when this view model is disposed.
        onDisposeCascade(
                item.observeName().subscribe(this::setName),
                item.observeStatus().subscribe(this::setLabel)
        );
    }

    @Bindable
    public String getName() {
        return name;
    }
}
