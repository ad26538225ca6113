/*
 * Concrete presenter built from a context. It fills the app model and the base context from that
 * context. It moves createRoom, showCreateError and openCreatedRoom onto the UI thread: each
 * override posts the parent's implementation through UiThreadExecutor with zero delay. That way
 * the callbacks from the io-scheduled group request run on the main thread.
 */
package com.daldalix.ui.session.addroom;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.UiThreadExecutor;

import java.net.URI;

public final class MainThreadCreateRoomPresenter extends CreateRoomPresenter
{

    private Context context_;

    /**
     * The constructor is private; instances come from create, which the fragment calls with its
     * activity.
     */
    private MainThreadCreateRoomPresenter(Context context_)
    {
        this.context_ = context_;

        initDependencies();
    }

    public static MainThreadCreateRoomPresenter create(Context context_)
    {
        return new MainThreadCreateRoomPresenter(context_);
    }

    private void initDependencies()
    {
        this.userModel = DefaultAppModel.getInstance(context_);
        this.context = context_;
    }

    /**
     * Replaces the stored context and runs the same injection again, overwriting the model and the
     * base context.
     */
    public void updateContext(Context context_)
    {
        this.context_ = context_;

        initDependencies();
    }

    @Override
    void createRoom(DialogFragment dialog)
    {
        // The parent's body runs inside the posted Runnable, with an empty id and no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainThreadCreateRoomPresenter.super.createRoom(dialog);
            }
        }, 0);
    }

    @Override
    void showCreateError(Throwable throwable, DialogFragment dialog)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainThreadCreateRoomPresenter.super.showCreateError(throwable, dialog);
            }
        }, 0);
    }

    @Override
    void openCreatedRoom(URI roomUri, DialogFragment dialog)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainThreadCreateRoomPresenter.super.openCreatedRoom(roomUri, dialog);
            }
        }, 0);
    }

}
