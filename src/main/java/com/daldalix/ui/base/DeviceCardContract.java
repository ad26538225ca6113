/*
 * Declares what a device card layout binds to: colors, icons, texts, a badge and an image, plus
 * handlers for card, settings, details and long clicks. It extends the data binding Observable so
 * that an implementation can notify the layout when any of these values change.
 */
package com.daldalix.ui.base;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import io.reactivex.annotations.Nullable;

public interface DeviceCardContract extends Observable {
    @Bindable android.graphics.drawable.Drawable getPlaceholderIcon();
    @Bindable int getStatusColor();
    @Bindable int getTextColor();
    @Bindable int getIconTint();
    @Bindable android.graphics.drawable.Drawable getIcon();
    @Bindable int getElevation();
    @Bindable int getStrokeWidth();
    @Bindable String getSubtitle();
    @Bindable String getAddress();
    @Bindable Drawable getBadgeIcon();
    @Bindable int getBadgeColor();
    void onCardClicked(View view);
    void onSettingsClicked(View view);
    void onDetailsClicked(View view);
    void onLongClicked(View view);
    /**
     * Besides being bindable, the image getter carries the extra Nullable annotation.
     */
    @Nullable @Bindable Drawable getImage();
    @Bindable String getDescription();
}
