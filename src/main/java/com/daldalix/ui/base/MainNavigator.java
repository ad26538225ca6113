/*
 * Declares the navigation surface a host exposes: showing screens and fragments, moving through
 * the back stack, drawer control, dialogs, alarm mode, and finishing or backgrounding the
 * activity. It extends Disposable, so holders can release the navigator when done.
 */
package com.daldalix.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.disposables.Disposable;

public interface MainNavigator extends Disposable {
    void disableDrawer();
    void popBackStackTo(final String tag);

    ActionBar getActionBar();

    /**
     * Returns a string for the shown screen; what that string holds is left to the implementation.
     */
    String showScreen(BaseScreen screen);

    void enableDrawer(final View drawerView);

    void navigateBack();

    void openScreen(@NonNull final String screenTag, @Nullable final Bundle args);

    void addDrawerListener(final DrawerLayout.DrawerListener listener);

    void removeDrawerListener(final DrawerLayout.DrawerListener listener);

    void resetToInitialScreen();

    void forceOnBackPressed();

    void setAlarmMode(boolean alarmMode);

    /**
     * By default this forwards to setAlarmMode, so implementations need to provide only that
     * method.
     */
    default void setAlarmActive(boolean active) {
        setAlarmMode(active);
    }

    void finishActivity();

    /**
     * Like showScreen, this returns a string for the pushed fragment.
     */
    String pushFragment(final FullScreenFragment fragment);

    void showDialog(final DialogFragment dialogFragment, final String tag);

    void moveTaskToBack();

    /**
     * Pushes the screen, as showScreen does, and returns its title.
     */
    String describeScreen(BaseScreen screen);

    void navigateTo(BaseScreen screen);

    /**
     * Leaves the current screen, as the back key does.
     */
    void popScreen();

    void finish();

    void setBackButtonVisible(boolean visible);

    void closeDrawer();
}
