/*
 * Contract for a screen that is attached to a ScreenContext, opens named destinations and other
 * screens, shows messages and loading or cancellable dialogs, and handles back presses. Every
 * screen is both Serializable and an RxJava Disposable, so its lifetime can be ended through
 * dispose.
 */
package com.daldalix.ui.screen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.ProgressDialogFragmentWithCancelListener;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.net.URI;

public interface BaseScreen extends Serializable, Disposable {

    ScreenContext getScreenContext();

    void dismissLoadingDialog();

    void popBackStackToTitle();

    Snackbar showMessage(int message, int duration);

    Snackbar showSnackbar(String message, int duration);

    /**
     * Here the cancel listener is annotated as nullable, while showCancellableLoadingDialog's
     * listener carries no such annotation.
     */
    ProgressDialogFragmentWithCancelListener showCancellableDialog(String message, @io.reactivex.annotations.Nullable io.reactivex.functions.Consumer<Boolean> cancelListener);

    ProgressDialogFragmentWithCancelListener showCancellableLoadingDialog(io.reactivex.functions.Consumer<Boolean> cancelListener);

    ProgressDialogFragmentWithCancelListener showLoadingDialog();

    void showFullScreen(String title, FullScreenFragment fragment);

    void clear();

    void forceOnBackPressed();

    boolean isTransitioning();

    void resetToInitialScreen();

    boolean navigateTo(@NonNull String name, @Nullable Bundle bundle);

    void onDisposeCascade(Disposable... children);

    /**
     * Both getCurrentUri and getSessionClient are annotated nullable, so callers must check what
     * they get back.
     */
    @Nullable
    URI getCurrentUri();

    @Nullable
    BscClient getSessionClient();

    String attachTo(ScreenContext resources);

    boolean onBackPressed();

    String showScreen(BaseScreen screen);

    void showDebuggingOptions();

    boolean isVisible(BaseViewModel element);
}
