/*
 * Binds one tile of a profile list to a BaseClient target. Setting the target builds a
 * BaseDeviceDisplay for this view model and registers it for disposal. Nearly every binding
 * getter, and the click handler, delegates to that display strategy, while the tile's own
 * visibility follows the item's active state.
 */
package com.daldalix.ui.session.client;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.display.BaseDeviceDisplay;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ProfileTileViewModel<I extends BaseClient> extends ItemViewModel<I, SessionView> {
    @Bean
    protected AppModel appModel;

    /**
     * Null until onTargetSet runs, and the getters dereference it, so they may only be bound after
     * a target is set.
     */
    @Nullable
    private volatile BaseDeviceDisplay<I, ProfileTileViewModel<I>> displayStrategy;

    @Bindable
    public int getBadgeCount() {
        return displayStrategy.getBadgeCount();
    }

    @Bindable
    public int getDisabledVisibility() {
        return ViewBindings.toVisibility(!displayStrategy.isEnabled());
    }

    @Bindable
    public int getTintColor() {
        // A tint of 0 from the strategy means none, so the tile falls back to the half-tone dark
        // blue resource; for example, a strategy returning 0 yields
        // getColorOrZero(R.color.telnevex_blue_dark_50).
        if(displayStrategy.getTintColor() != 0){
            return displayStrategy.getTintColor();
        } else{
            return getColorOrZero(R.color.telnevex_blue_dark_50);
        }
    }

    @Bindable
    public int getOverlayColor() {
        return displayStrategy.getOverlayColor();
    }

    @Bindable
    public int getTextColor() {
        return displayStrategy.getTextColor();
    }

    @Bindable
    public Drawable getBackground() {
        return displayStrategy.getBadgeIcon();
    }

    @Override
    protected void onTargetSet(I target) {
        // The double cast passes through the raw type to turn create's result into the generic
        // display this class stores.
        displayStrategy = (BaseDeviceDisplay<I, ProfileTileViewModel<I>>) (BaseDeviceDisplay) BaseDeviceDisplay.create(this);
        onDisposeCascade(displayStrategy);
    }

    @Override
    protected void onActiveChanged(boolean active) {
        super.onActiveChanged(active);

        // getVisibility reads isActiveState, so every change of the active state must rebind it.
        notifyPropertyChanged(BR.visibility);
    }

    @Bindable
    public Drawable getIcon() {
        return displayStrategy.getIcon();
    }

    @Bindable
    public int getSelectedVisibility() {
        return ViewBindings.toVisibility(displayStrategy.isSelected());
    }

    @Bindable
    public String getSubtitle() {
        return displayStrategy.getLabelText();
    }

    @Bindable
    public int getVisibility() {
        return ViewBindings.toVisibility(isActiveState());
    }

    @Bindable
    public Drawable getPlaceholder() {
        return displayStrategy.getPlaceholder();
    }

    public void onClick(View view) {
        // A click on an active tile is ignored, and only an inactive tile selects its display.
        if (isActiveState()) {
            return;
        }

        displayStrategy.select();
    }

    @Bindable
    public int getEnabledVisibility() {
        return ViewBindings.toVisibility(displayStrategy.isEnabled());
    }

    @Bindable
    public String getTitle() {
        return displayStrategy.getName();
    }

    @Override
    public String toString() {
        // Handles a missing display, so the string can be built before a target is set.
        return String.format("[viewModel:%s|target:%s|displayStrategy:%s]", super.toString(), getTarget(), displayStrategy == null ? "<no-display-strategy>" : displayStrategy.toString());
    }

    public int getOnlineVisibility() {
        return ViewBindings.toVisibility(displayStrategy.isOnline());
    }

    @Bindable
    public Drawable getPreviewIcon() {
        // A selected tile shows the question mark drawable instead of the strategy's own drawable.
        return displayStrategy.isSelected() ? context.getDrawable(R.drawable.ic_question_mark) : displayStrategy.getDrawable();
    }

    public Drawable getResourceDrawable(){
        Drawable icon = null;
        // A resource id of 0 means no resource, and the method then returns null.
        if(displayStrategy.getResourceId() != 0){
            icon = getContext().getDrawable(displayStrategy.getResourceId());
        }
        return icon != null ? icon : null;
    }

    @Bindable
    public String getLabel(){
        return displayStrategy.getLabel();
    }

    @Bindable
    public int getAlertVisibility() {
        return ViewBindings.toVisibility(displayStrategy.isAlert());
    }
}
