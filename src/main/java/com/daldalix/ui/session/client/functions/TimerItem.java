/*
 * Backs a timer card, bound by URI to a timer from the session's device manager. Three
 * subscriptions feed private flags: whether moving is allowed (deletable), whether the timer is
 * enabled (active), and whether renaming is allowed (editable). The subtitle, icon and stroke
 * bindings read these flags. When the target is set, the ActivationItem and TimerDetailView
 * children are wired to this card and the timer, and they are disposed with it. Taps toggle the
 * timer's enabled state. A long press deletes the timer after confirmation, and the details action
 * opens a rename dialog.
 */
package com.daldalix.ui.session.client.functions;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.Bindable;

import com.daldalix.model.AppModel;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.DeviceCardContract;
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.RenameDialogFragment_;
import com.daldalix.ui.session.client.SensorViewModelBase;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;

import java.net.URI;

@EBean
public class TimerItem extends SensorViewModelBase<ReactiveTimer, SessionView> implements DeviceCardContract, FloatingMenuHost {

    /**
     * Follows the device manager's move-allowed stream. It gates removeTimer and the long-press
     * delete.
     */
    private volatile boolean deletable = false;
    /**
     * Follows the timer's rename-allowed stream. It gates the rename dialog and feeds
     * getStrokeWidth.
     */
    private volatile boolean editable = false;


    @Bean
    AppModel timer;

    /**
     * Mirrors the timer's enabled stream. The subtitle and the icon tint are derived from it.
     */
    private boolean active = false;

    @Bean
    ActivationItem activation;

    @Bean
    TimerDetailView schedule;

    @SystemService
    LayoutInflater layoutInflater;

    private int iconTint;


    /**
     * Notifies strokeWidth because getStrokeWidth is computed from this flag.
     */
    private void setEditable(boolean editable) {
        this.editable = editable;
        notifyPropertyChanged(BR.strokeWidth);
    }

    private void onRenamed(String name) {
        getTarget().rename(name);
    }


    /**
     * Does nothing unless moving is currently allowed. Otherwise it unpairs the timer's URI.
     */
    public void removeTimer() {
        if (deletable)
            getSession().getClient().getDeviceManager().unpair(getTarget().getUri());
    }


    private void setIconTint(int tint) {
        this.iconTint = tint;
    }

    private void setDeletable(Boolean deletable) {
        this.deletable = deletable;
    }


    private void toggleActive() {
        // Activating needs a linked executor; otherwise offer to pick one.
        if (getTarget().getExecutorUri().toString().equals("null") && !active) {
            Resources resources = getContext().getResources();
            getSession().getScreenContext().getDialogs()
                    .showConfirmDialog(context.getString(R.string.timer_dialog_cannot_activate_title),
                            context.getString(R.string.timer_dialog_cannot_activate),
                            resources.getString(R.string.timer_btn_link),
                            resources.getString(R.string.no),
                            () -> getSchedule().onPickSceneClick(null)
                    );
        } else {
            // The active field is not changed here. It changes when the enabled stream reports the
            // new state.
            getTarget().setEnabled(!active);
        }
    }

    /**
     * Notifies the three bindings that are derived from active.
     */
    private void setActive(Boolean active) {
        this.active = active;
        notifyPropertyChanged(BR.subtitle);
        notifyPropertyChanged(BR.iconTint);
        notifyPropertyChanged(BR.backgroundTint);
    }


    /**
     * Drops unsaved edits of the schedule: it is bound to the timer's configuration again.
     */
    void cancel() {
        schedule.bindTimer(getTarget());
    }

    public ActivationItem getActivation() {
        return activation;
    }


    @Override
    public void onCardClicked(View v) {
        toggleActive();
    }


    public TimerDetailView getSchedule() {
        return schedule;
    }

    /**
     * The target must be set before the subscriptions below, since they call getTarget(). All
     * three subscriptions are released through onDisposeCascade.
     */
    public void bind(URI uri) {
        super.setTarget(getSession().getClient().getDeviceManager().getTimer(uri));

        onDisposeCascade(
                getSession().getClient().getDeviceManager().isMoveAllowed().subscribe(d -> this.setDeletable(d)),
                getTarget().observeEnabled().subscribe(d -> this.setActive(d)),
                getTarget().getRenameAllowed().subscribe(d -> this.setEditable(d)));

    }

    /**
     * This listener, the pending-runnable and the floating-menu callbacks below are accepted but
     * do nothing for timer cards.
     */
    @Override
    public void setListener(io.reactivex.functions.Consumer<Integer> listener) {

    }

    @Override
    public void setPendingRunnable(Runnable runnable) {

    }

    @Override
    public void runPendingRunnable(View v) {

    }

    @Override
    public void onMenuExpanded(View v) {

    }

    @Override
    public void onMenuCollapsed(View v) {

    }

    @Override
    public void onMenuStateChanged(int elevation) {

    }

    @Override
    public int getElevation() {
        return 0;
    }

    @Override
    public int getStrokeWidth() {
        return ViewBindings.toVisibility(editable);
    }

    @Override
    public int getMenuVisibility() {
        return View.GONE;
    }

    @Override
    public int getMenuAlpha() {
        return View.GONE;
    }

    /**
     * True only when an executor is linked and the timer is not active.
     */
    public boolean canToggle() {
        return !getTarget().getExecutorUri().toString().equals("null") && !active;
    }

    @Override
    public void onLongClicked(View v) {
        // Whether the action runs is decided by runOrRequestPermission, based on deletable.
        // Deletion also needs a connected model. After removal, the screen is closed by a back
        // press posted 100 ms later on the clicked view.
        runOrRequestPermission(deletable, () -> {
            Resources resources = getContext().getResources();
            getSession().getScreenContext().getDialogs()
                    .showConfirmDialog(context.getString(R.string.timer_confirm_delete_timer_title),
                            context.getString(R.string.timer_confirm_delete_timer),
                            resources.getString(android.R.string.yes),
                            resources.getString(android.R.string.no),
                            () -> {
                                if (getSession().getModel().isConnected()) {
                                    removeTimer();
                                    v.postDelayed(getSession()::forceOnBackPressed, 100);
                                } else {
                                    showNotConnected();
                                }

                            }
                    );
        });
    }


    @Override
    public void dispose() {
        super.dispose();
        // Clears the session's move-busy listener after the base disposal.
        getSession().setMoveBusyListener(null);
    }

    @Override
    public Drawable getIcon() {
        // The tint is recomputed from active on every call.
        setIconTint(getColorOrZero(active ? R.color.active : R.color.inactive));
        // mutate gives this card its own drawable state, so setting the tint does not change other
        // users of the same resource drawable.
        Drawable icon = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_timer, null).mutate();
        icon.setTint(iconTint);
        return icon;
    }

    @Override
    protected void onTargetSet(ReactiveTimer target) {
        super.onTargetSet(target);
        // Session and owner are set before initGroup and bindTimer, because ActivationItem reaches
        // the timer through getOwner().
        activation.setSession(getSession());
        activation.setOwner(this);
        activation.initGroup(target);
        schedule.setSession(getSession());
        schedule.setOwner(this);
        schedule.bindTimer(target);
        onDisposeCascade(activation, schedule);
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public Drawable getPlaceholderIcon() {
        return null;
    }

    @Override
    public int getIconTint() {
        return ViewBindings.toVisibility(deletable);
    }

    @Override
    public Drawable getBadgeIcon() {
        return null;
    }

    @Override
    public int getBadgeColor() {
        return ViewBindings.toVisibility(false);
    }

    @Override
    public int getStatusColor() {
        return ViewBindings.toVisibility(false);
    }

    @Override
    public int getTextColor() {
        return ViewBindings.toVisibility(false);
    }

    @Override
    @Bindable
    public String getSubtitle() {
        // Chooses the enabled or disabled string from active.
        return active ? getStringOrEmpty(R.string.timer_enabled) : getStringOrEmpty(R.string.timer_disabled);
    }

    @io.reactivex.annotations.Nullable
    @Override
    public Drawable getImage() {
        return null;
    }

    @Override
    public void onSettingsClicked(View v) {
        // Does the same as tapping the card.
        toggleActive();
    }

    @Override
    public void onDetailsClicked(View v) {
        // Whether the dialog opens is decided by runIfConnected, based on editable. The dialog is
        // prefilled with getAddress(), and the entered name is passed to the timer's rename.
        runIfConnected(editable, () ->
                getSession().getScreenContext().getDialogHost().showDialog(RenameDialogFragment_.builder()
                                .setOldName(getAddress())
                                .build()
                                .setResultListener(this::onRenamed)
                        , "rename-timer")
        );

    }

}
