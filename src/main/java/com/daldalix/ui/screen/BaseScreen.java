package com.daldalix.ui.screen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.ProgressDialogFragmentWithCancelListener;
import com.google.android.material.snackbar.Snackbar;

import e.a.u0.c_2;

import java.io.Serializable;
import java.net.URI;

/**
 * Screen contract: it is Serializable and disposable, covering navigation, dialogs, snackbars and
 * session access.
 */
public interface BaseScreen extends Serializable, c_2 {

    ScreenContext getScreenContext();

    void reloadData();

    void refreshScreen();

    Snackbar showMessage(int message, int duration);

    Snackbar showSnackbar(String message, int duration);

    ProgressDialogFragmentWithCancelListener showCancellableDialog(String message, @e.a.t0.g_2 e.a.x0.g_2<Boolean> cancelListener);

    ProgressDialogFragmentWithCancelListener showCancellableLoadingDialog(e.a.x0.g_2<Boolean> cancelListener);

    ProgressDialogFragmentWithCancelListener showLoadingDialog();

    void showFullScreen(String title, FullScreenFragment fragment);

    void clear();

    void saveState();

    boolean isTransitioning();

    void hideKeyboard();

    /**
     * Returns whether navigation to the named target happened; the bundle may be null.
     */
    boolean navigateTo(@NonNull String name, @Nullable Bundle bundle);

    /**
     * Children passed here are tied to this screen's disposal.
     */
    void onDisposeCascade(c_2... children);

    /**
     * Null when the screen has no current address.
     */
    @Nullable
    URI getCurrentUri();

    @Nullable
    BscClient getSessionState();

    String getScreenName(ScreenContext resources);

    boolean onBackPressed();

    String describeScreen(BaseScreen screen);

    void dismissDialogs();

    boolean isVisible(BaseViewModel element);
}
