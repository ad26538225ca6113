/*
 * Base dialog fragment that sizes its window once the content is laid out and ties RxJava
 * subscriptions to its lifetime. With the default constructor the dialog is full screen: onCreate
 * applies the FullScreenDialog style and the window height becomes MATCH_PARENT; otherwise the
 * height is WRAP_CONTENT. Width is MATCH_PARENT in both cases unless a subclass overrides it.
 * Disposables registered through onDisposeCascade are cleared in onDestroy, and a screen session
 * can be attached for subclasses to read.
 */
package com.daldalix.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.daldalix.resources.R;
import com.daldalix.support.DisposableBag;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.disposables.Disposable;

public abstract class BaseDialogFragment<S extends BaseScreen>
    extends DialogFragment {
    
    /**
     * Fixed at construction. It decides both the style chosen in onCreate and the default window
     * height.
     */
    private final boolean fullScreen;
    private DisposableBag disposables;
    
    /**
     * Volatile so a session set from another thread is visible; it is null until setSession is
     * called.
     */
    private volatile S session;
    
    public BaseDialogFragment() {
        this(true);
    }
    
    protected BaseDialogFragment(boolean fullScreen) { this.fullScreen = fullScreen; }
    
    /**
     * Returns early while there is no dialog or no window, so sizing is skipped rather than
     * failing.
     */
    private void applyWindowLayout() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getWindowWidth();
        layoutParams.height = getWindowHeight();
        window.setAttributes(layoutParams);
        clearFullscreenFlag();
    }
    
    // Removes the fullscreen flag from the dialog's window.
    private void clearFullscreenFlag() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Only that one bit is cleared with a mask; every other window flag is kept as it was.
        params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getDialog().getWindow().setAttributes(params);
    }
    
    protected int getWindowHeight() {
        return fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    
    protected final S getSession() {
        return session;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new DisposableBag(this);
        if (fullScreen) {
            setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
    
    protected final void onDisposeCascade(Disposable... disposables) {
        this.disposables.addAll(disposables);
    }
    
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener removes itself on the first layout pass, so the window is sized once per
        // created view, after the dialog window exists.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                applyWindowLayout();
            }
        });
    }
    
    public final void setSession(S session) {
        this.session = session;
    }
}
