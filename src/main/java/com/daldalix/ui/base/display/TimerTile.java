/*
 * Shows a timer tile that mirrors the timer's enabled flag from observeEnabled, recoloring the
 * background and notifying listeners on each non-null value. A tap, and onUpdate, toggles the flag
 * through the target. The exception is a disabled timer whose executor URI prints as "null": it
 * cannot be enabled, and the user is offered its detail screen instead.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;
import com.daldalix.ui.session.client.SessionView;

public class TimerTile<VM extends ItemViewModel<ReactiveTimer, ModelScreen>>
        extends BaseDeviceDisplay<ReactiveTimer, VM> {

    /**
     * Last non-null value from the stream; it starts false, so the tile reads disabled until the
     * first emission.
     */
    private volatile boolean enabled = false;

    TimerTile(@NonNull VM m) {
        super(m);

        // Observe enable state of the timer
        getDisposables().add(getItemViewModel().getTarget().observeEnabled().subscribe(
                (enabled) -> applyEnabled(enabled)));
    }

    private void applyEnabled(Boolean enabled) {
        // Null emissions are ignored and leave the state and colors unchanged.
        if (enabled != null) {
            this.enabled = enabled;

            // Set background color
            final int idBg = enabled ?
                    R.color.active :
                    R.color.inactive;
            setBackground(getColor(idBg));

            // Set label
            getLabel();

            // Update UI
            notifyChange();
        }
    }

    @Override
    public int getBackgroundRes() {
        return getColor(R.color.tile_background_1);
    }

    @Override
    public int getPadding() {
        return 0;
    }

    @Override
    protected void onClick() {
        // Compares the executor URI's text with "null".
        boolean needsActivation = getDevice().getExecutorUri().toString().equals("null");
        // Only enabling is blocked; an enabled timer can always be disabled.
        if (needsActivation && !enabled) {
            Resources res = getContext().getResources();
            String title = getContext().getString(R.string.timer_dialog_cannot_activate_title);
            String text = getContext().getString(R.string.timer_dialog_cannot_activate_goto_detail);
            String yes = res.getString(R.string.yes);
            String no = res.getString(R.string.no);

            // Confirming opens the timer's detail screen; declining does nothing.
            getScreen().getScreenContext().getDialogs().showConfirmation(title, text, yes, no,
                    () -> {
                        // Request screen transition
                        SessionView sview = (SessionView) getScreen();
                        sview.showDetails(getDevice().getUri(), false);
                    });
        } else {
            // Sends the inverse of the stored flag; the field changes only when the stream reports
            // the new value.
            getItemViewModel().getTarget().setEnabled(!enabled);
        }
    }

     @Override
    public Drawable getIcon() {
        if (getIconFile() == null) {
            return getDrawable(R.drawable.ic_timer);
        } else {
            return super.getIcon();
        }
    }

    @Override
    public String getLabel() {
        int stringId = R.string.timer_disabled;
        if (enabled) {
            stringId = R.string.timer_enabled;
        }
        return getContext().getString(stringId);
    }

    @Override
    protected void onUpdate() {
        // onUpdate shares the click path.
        onClick();
    }
}
