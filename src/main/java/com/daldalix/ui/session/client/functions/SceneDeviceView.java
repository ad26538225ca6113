/*
 * Serves as the abstract base for one device entry in a scene's list. It keeps expanded and
 * loading flags, exposes them to data binding as visibilities, and asks for confirmation before
 * handing removal to a DeleteListener. bind supplies the session and the delete listener and then
 * attaches the model to its layout, so it must run before the remove tap. observeChanges mirrors
 * the session's loading stream into loading. Subclasses supply the items and the adapter item
 * type.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.BR;
import android.content.res.Resources;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.snackbar.Snackbar;

import com.daldalix.app.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.NamedViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.util.Collection;

public abstract class SceneDeviceView
        extends NamedViewModel<SessionView>
{
    volatile boolean ready;
    private volatile boolean expanded;
    private volatile boolean loading = false;

    private StateListener stateListener;
    private DeleteListener deleteListener;

    public void setExpanded(final boolean aExpanded) {
        this.expanded = aExpanded;
        notifyPropertyChanged(BR.expandedVisibility);
    }

    @Bindable
    public int getExpandedVisibility() {
        return ViewBindings.toVisibility(this.expanded);
    }

    @Bindable
    public int getCollapsedVisibility() {
        // Shows the collapsed state only while loading and not expanded. Loading true with
        // expanded false gives visible; being expanded, or not loading, hides it.
        return ViewBindings.toVisibility(this.isLoading() && !this.expanded);
    }

    @Bindable
    public boolean isLoading() {
        return this.loading;
    }
    public boolean isExpanded() {
        return this.expanded;
    }
    public boolean isBusy() {
        return this.loading;
    }

    /**
     * Also notifies collapsedVisibility, because that getter reads loading too.
     */
    private void setLoading(final boolean loading) {
        this.loading = loading;
        this.notifyPropertyChanged(BR.loading);
        this.notifyPropertyChanged(BR.collapsedVisibility);
    }

    public void onRemoveClick(View v) {
        SessionView screen = getSession();
        Resources r = getContext().getResources();
        screen.getScreenContext().getDialogs()
              .showConfirmDialog(r.getString(R.string.scene_item_btn_remove),
                 r.getString(R.string.scene_confirm_delete_scene_device,
                             getName()),
                 r.getString(android.R.string.yes),
                 r.getString(android.R.string.no),
                 () -> {
                     // A failure in the listener is logged with Timber and not rethrown into the
                     // dialog callback. This includes a NullPointerException when bind never set a
                     // listener.
                     try {
                         deleteListener.onDelete();
                     } catch(Exception e) {
                         timber.log.Timber.e(e);
                     }
                 });
    }

    void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    protected void showNoPermission() {
        this.getSession()
            .showMessage(R.string.permission_alert_not_permitted,
                         Snackbar.LENGTH_SHORT)
            .show();
    }

    abstract <I extends ExecutorItemProvider> Collection<I> getItems();
    abstract FunctionListAdapter.ItemType createAdapter();

    void observeChanges() {
        // Each call adds one subscription to the dispose cascade, which ends it together with this
        // model.
        this.onDisposeCascade(
                this.getSession()
                    .isLoading()
                    .subscribe(b -> this.setLoading(b))
        );
    }

    final void bind(final ViewDataBinding b,
                    final SessionView session,
                    final DeleteListener aDeleteListener) {
        // The session and the listener are set before bindModel, so the layout's first reads of
        // the getters find them in place.
        this.setSession(session);
        this.deleteListener = aDeleteListener;
        ViewBindings.bindModel(this, b);
    }

    void confirmStateListener() {
        // Does nothing when no listener was set; otherwise it reports TRUE.
        if (this.stateListener != null) {
            this.stateListener.onStateChanged(Boolean.TRUE);
        }
    }

    public interface StateListener {
        void onStateChanged(Boolean isActive);
    }

    public interface DeleteListener {
        void onDelete();
    }
}
