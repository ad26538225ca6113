/*
 * Minimal view model whose only binding is the editable section's visibility; it stays visible
 * because hidden starts false and nothing here changes it. bind has no body.
 */
package com.daldalix.ui.session.client.functions;

import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ResourceViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class ToggleItemViewModel
        extends ResourceViewModel<SessionView> {
    private boolean hidden = false;

    @Bindable
    public final int getEditableVisibility() {
        return ViewBindings.toVisibility(!hidden);
    }

    void bind(BscClient client) {

    }
}
