package com.daldalix.ui.session.client.functions;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.SessionView;

/**
 * A scene that a device takes part in, as listed on the device's settings tab
 * (include_device_details_scene): its name and a button that opens it.
 */
public final class ItemViewModelWithContext extends ItemViewModel<ExecutorCollectionModel, SessionView> {

    private ItemViewModelWithContext(Context context) {
        this.context = context;
    }

    public static ItemViewModelWithContext create(Context context) {
        return new ItemViewModelWithContext(context);
    }

    public void bindScene(ExecutorCollectionModel scene) {
        setTarget(scene);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void onEditClicked(View view) {
        getSession().showDetails(getUri(), true);
    }
}
