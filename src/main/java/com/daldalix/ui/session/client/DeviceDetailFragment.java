/*
 * View model behind a device detail screen bound to a Device2 target. When the target is set it
 * subscribes to the target's delete-allowed and rename-allowed streams, and hands session, owner
 * and target to two child view models. A long click runs a confirm-dialog delete flow that
 * branches on whether the device is FHK and whether it is a dimmer or relay series, while the
 * details click opens a rename dialog. Its FloatingMenuHost callbacks do nothing and the menu
 * reports View.GONE.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.databinding.Bindable;

import bsc.api.modules.alvazo.referenceid.TELNEVEX;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.DeviceCardContract;
import com.daldalix.ui.base.DeviceViewModel;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.ProgressDialogFragment;
import com.daldalix.ui.base.RenameDialogFragment_;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class DeviceDetailFragment extends DeviceViewModel<SessionView> implements DeviceCardContract, FloatingMenuHost {

    @Bean
    DeviceDetailViewModel deviceDetailVm;
    @Bean
    SessionActionViewModel deviceActionVm;
    /**
     * Written only by onTargetSet's subscriptions; volatile because those callbacks write them
     * while bindings and click handlers read them.
     */
    private volatile boolean deleting = false;
    private volatile boolean renaming = false;


    private void setDeleting(boolean deleting) {
        this.deleting = deleting;
        notifyPropertyChanged(BR.deleting);
    }

    private void setRenaming(boolean renaming) {
        this.renaming = renaming;
        notifyPropertyChanged(BR.renaming);
    }

    /**
     * Sensor connections are cleared and the device reset before the screen is left; the back
     * press is posted on the view 100 ms later rather than run inline.
     */
    private void deleteDevice(View view) {
        getDisplayStrategy().clearSensorConnections();
        getTarget().resetDevice();
        view.postDelayed(getSession()::forceOnBackPressed, 100L);
    }

    /**
     * Sends the teach-in signal direction, then asks for confirmation once more; on confirm it
     * deletes using teach-in name index 1.
     */
    private void deleteDeviceSeries(View view, String direction) {
        // The second confirmation only appears after this first signal completes; on error the
        // throwable is logged with Timber and the flow stops, so nothing is deleted.
        onDisposeCascade(getTarget().sendAlvaZoSignal(direction)
                .subscribe(() -> {
                    Resources res = getContext().getResources();
                    getSession().getScreenContext().getDialogs()
                            .showConfirmDialog(
                                    res.getString(R.string.device_btn_delete_device),
                                    res.getString(R.string.device_confirm_delete_device_series_FHK_step2),
                                    res.getString(R.string.btn_delete),
                                    res.getString(R.string.btn_cancel),
                                    () -> deleteWithProgress(TELNEVEX.FHK14.getAlvaZoNames().get(1), () -> deleteDevice(view)));
                }, timber.log.Timber::e));
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then, 5000 ms after that signal is sent,
     * runs the deleter and closes the dialog.
     */
    private void deleteWithProgress(String direction, Runnable deleter) {
        // The init callback makes the dialog non-cancelable, so it stays up until one of the two
        // result paths below dismisses it.
        ProgressDialogFragment pdf = getSession().getScreenContext().getDialogs()
                .showProgressDialog(
                        context.getString(R.string.device_delete_device),
                        "deleting-device", (dialog, bundle) -> dialog.setCancelable(false));
        // On success the deleter runs 5000 ms after completion, then the dialog closes; on error
        // the deleter never runs and only the dismissal is scheduled.
        onDisposeCascade(
                getTarget().sendAlvaZoSignal(direction).subscribe(
                        () -> UiThread.runDelayed(5000L, () -> {
                            deleter.run();
                            pdf.dismiss();
                        }),
                        throwable -> {
                            timber.log.Timber.e(throwable);
                            UiThread.runDelayed(0L, pdf::dismiss);
                        }
                ));
    }

    @Override
    protected void loadDevice(String deviceId) {
        // getIconUri depends on the loaded device, so its binding is refreshed once the parent has
        // loaded it.
        super.loadDevice(deviceId);
        notifyPropertyChanged(BR.iconUri);
    }

    public boolean canDelete() {
        // All four conditions must hold; for example, a device whose delete flag is true but is
        // not an actor returns false. DeviceDetailViewModel bases its visibility on this.
        return deleting
                && isActor()
                && getDisplayStrategy().isClickable()
                && DeviceHelper.hasUnlockAlvazoOffer(getTarget());
    }

    @Bindable
    Uri getIconUri() {
        // Returns a file URI for the definition's folder, or null when no definition is loaded or
        // it has no folder.
        DeviceDefinition label = getDevice();
        if (label != null && label.getFolder() != null) {
            return Uri.fromFile(label.getFolder());
        } else {
            return null;
        }
    }

    public DeviceDetailViewModel getDeviceDetailVm() {
        return deviceDetailVm;
    }

    public SessionActionViewModel getDeviceActionVm() {
        return deviceActionVm;
    }




    @Override
    public Drawable getPlaceholderIcon() {
        return getDisplayStrategy().getIcon();
    }

    @Override
    public int getIconTint() {
        // Derived from the delete-allowed flag through ViewBindings.toVisibility.
        return ViewBindings.toVisibility(deleting);
    }

    @Override
    public void onDetailsClicked(View view) {

        // runIfConnected receives the rename-allowed flag; the dialog starts with the display
        // strategy's name and its result goes to setName.
        runIfConnected(renaming, () -> {
            DialogFragmentWithResult rename =
                    RenameDialogFragment_.builder()
                            .setOldName(getDisplayStrategy().getName())
                            .build();
            rename.setResultListener((Consumer<String>) this::setName);
            getSession().getScreenContext().getNavigator()
                    .showDialog(rename, "rename-device");
        });

    }


    @Bindable
    @Override
    public int getTextColor() {
        // Depends on getIconUri, so it changes with the loaded device definition.
        return ViewBindings.toVisibility(getIconUri() != null);
    }

    @Override
    public int getStrokeWidth() {
        // Derived from the rename-allowed flag.
        return ViewBindings.toVisibility(renaming);
    }

    @Override
    public void onLongClicked(View view) {
        // Gated on the delete-allowed flag. A dimmer or relay counts as a series; FHK devices get
        // continue/cancel buttons instead of yes/no, and an FHK series gets the step-one message.
        // Example: an FHK relay shows step one and, on confirm, starts deleteDeviceSeries with
        // teach-in name index 0.
        runIfConnected(deleting, () -> {
            Resources resources = getContext().getResources();
            boolean isSeries = DeviceHelper.isDimmerDevice(getTarget())
                    || DeviceHelper.isRelayDevice(getTarget());
            String msg = isSeries
                    ? resources.getString(R.string.device_confirm_delete_device_series_61_and_14, getName())
                    : resources.getString(R.string.device_confirm_delete_device, getName());
            boolean isFHKDevice = DeviceHelper.isFhkDevice(getTarget());

            String pos = resources.getString(
                    isFHKDevice ? R.string.btn_continue : android.R.string.yes);
            String neg = resources.getString(
                    isFHKDevice ? R.string.btn_cancel : android.R.string.no);

            if (isFHKDevice && isSeries) {
                msg = resources.getString(R.string.device_confirm_delete_device_series_FHK_step1, getName());
            }

            // msg is reassigned above, so copies are needed because the confirm lambda may only
            // capture effectively final locals.
            boolean finalIsSeries = isSeries;
            String finalMsg = msg;
            getSession().getScreenContext().getDialogs().showConfirmDialog(
                    resources.getString(R.string.device_btn_delete_device),
                    finalMsg,
                    pos, neg,
                    () -> {
                        if (isFHKDevice && finalIsSeries) {
                            deleteDeviceSeries(view, TELNEVEX.FHK14.getAlvaZoNames().get(0));
                        } else if (finalIsSeries) {
                            // A non-FHK series sends the "default" signal and deletes behind the
                            // progress dialog; a single device is deleted directly without any
                            // signal.
                            deleteWithProgress("default", () -> deleteDevice(view));
                        } else {
                            deleteDevice(view);
                        }
                    });
        });
    }

    void setName(String newName) {
        // rename renames the device (RenameDeviceCommand); assignAcknowledgeSignal assigns the
        // acknowledge signal of a pairing (Device2.alvaZo).
        getTarget().rename(newName).subscribe(() -> {}, timber.log.Timber::e);
    }

   @Override
    protected void onTargetSet(Device2 target) {
        super.onTargetSet(target);
        onDisposeCascade(
                target.isDeleteAllowedObservable().subscribe(v -> setDeleting(v)),
                target.isRenameAllowedObservable().subscribe(v -> setRenaming(v)));


        // The session goes in before the owner, because DeviceDetailViewModel's owner-change
        // handler calls getSession(); initGroup then subscribes that child to the target's
        // metadata.
        deviceDetailVm.setSession(getSession());
        deviceDetailVm.setOwner(this);
        deviceDetailVm.initGroup(target);

        deviceActionVm.setSession(getSession());
        deviceActionVm.setOwner(this);

        // Both child view models are passed to onDisposeCascade alongside the flag subscriptions
        // above.
        onDisposeCascade(deviceDetailVm, deviceActionVm);
    }


    /**
     * Empty: pending runnables are neither stored nor run, as runPendingRunnable below is empty
     * too.
     */
    @Override
    public void setPendingRunnable(Runnable task) {

    }



    @Override
    public void onMenuCollapsed(View anchor) {

    }

    @Override
    public void onMenuExpanded(View anchor) {

    }

    /**
     * Both getMenuVisibility and getMenuAlpha return View.GONE.
     */
    @Override
    public int getMenuVisibility() {
        return View.GONE;
    }


    @Override
    public void runPendingRunnable(View anchor) {

    }



    @Override
    public void onMenuStateChanged(int newState) {

    }

    @Override
    public int getMenuAlpha() {
        return View.GONE;
    }

    @Override
    public void setListener(Consumer<Integer> callback) {

    }
}
