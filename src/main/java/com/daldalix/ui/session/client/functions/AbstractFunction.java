package com.daldalix.ui.session.client.functions;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.SessionView;

/**
 * A row of a functions overview (item_function_overview): title, status text and a coloured icon
 * that toggles the function. While the list is sorted (active state) only the handle is shown and
 * clicks are ignored.
 */
public abstract class AbstractFunction<E extends BaseClient> extends ItemViewModel<E, SessionView> {

    public final E getEntry() {
        return getTarget();
    }

    public final void setEntry(E entry) {
        setTarget(entry);
    }

    @Override
    protected void onTargetSet(E target) {
        onEntryChanged(target);
    }

    protected void onEntryChanged(E entry) {
    }

    @Override
    protected void onActiveChanged(boolean active) {
        notifyChange();
    }

    protected boolean isClickBlocked() {
        return isActiveState();
    }

    @Bindable
    public String getTitle() {
        return name;
    }

    public abstract String getLabel();

    @Bindable
    public String getStatusText() {
        return getLabel();
    }

    @Bindable
    public Drawable getIcon() {
        return getContext().getDrawable(R.drawable.ic_functions);
    }

    @Bindable
    public abstract int getIconColor();

    @Bindable
    public int getHandleVisibility() {
        return ViewBindings.toVisibility(isActiveState());
    }

    public abstract void onClick(View view);

    public void onIconClick(View view) {
        if (!isClickBlocked()) {
            onToggle(view);
        }
    }

    public abstract void onToggle(View view);
}
