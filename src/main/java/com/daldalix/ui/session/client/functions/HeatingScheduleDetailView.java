/*
 * Holds the view state of one ScheduleGroup on a session screen and turns taps into dialogs whose
 * results go back to the group or to the session's connection repository. setSceneFromUri sets the
 * target that rename and delete act on. The handlers that open dialogs reach them through the
 * session's screen context. The private setters store a value and notify data binding by its BR
 * id, so the bound getters are read again.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.BR;
import android.content.res.Resources;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.app.R;
import com.daldalix.model.schedule.ScheduleGroup;
import com.daldalix.model.schedule.ScheduleSlot;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.RenameDialogFragment_;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

import java.net.URI;

@EBean
public class HeatingScheduleDetailView
        extends ItemViewModel<ScheduleGroup, SessionView>
{
    private double heatingTemperature;

    /**
     * Starts true, so the active section shows until setActive changes it.
     */
    private boolean isActive = true;

    @Bindable
    public int getActiveVisibility() {
        return ViewBindings.toVisibility(isActive);
    }

    @Bindable
    public int getInactiveVisibility() {
        return ViewBindings.toVisibility(false);
    }

    @Bindable
    public String getHeatingTemperatureText() {
        // Formats with String.valueOf, so 21.5 shows as "21.5" and 21 shows as "21.0".
        return String.valueOf(heatingTemperature);
    }

    public void onAddEventClick(View v) {
        CreateHeaterScheduleEventDialogFragment.show(
                getSession().getScreenContext().getDialogHost(),
                "create-schedule-event",
                getSession(),
                s -> onEventCreated(s),
                true);
    }

    public void setSceneFromUri(final URI aUri) {
        // Replaces the target with the group that the repository holds for this URI.
        super.setTarget(getSession().getSessionClient().getConnectionRepository().getScheduleGroup(aUri));
    }

    private void onEventCreated(final ScheduleSlot aSlot) {

    }

    private void onRenamed(final String aNewName) {
        super.getTarget().rename(aNewName);
    }

    public void onRenameClick(View v) {
        // The dialog starts with getAddress() as the old name and passes the entered name to
        // onRenamed, which renames the target.
        this.getSession().getScreenContext().getDialogHost().showDialog(
                RenameDialogFragment_.builder()
                                     .setOldName(this.getAddress())
                                     .build()
                                     .setResultListener(s -> onRenamed(s)),
                "rename-heater-schedule");
    }

    public void onDeleteClick(View v) {
        Resources r = getContext().getResources();
        // Deletion happens only after confirmation. The target's URI is read when the user
        // confirms, and the screen is then left because the group it shows is gone.
        getSession()
                .getScreenContext()
                .getDialogs()
                .showConfirmDialog(r.getString(R.string.heating_schedule_btn_delete_heating_schedule),
                        r.getString(R.string.heating_schedule_confirm_delete_heating_schedule),
                        r.getString(android.R.string.yes),
                        r.getString(android.R.string.no),
                        () -> { getSession().getSessionClient().getConnectionRepository().deleteScheduleGroup(this.getTarget().getUri());
                            getSession().forceOnBackPressed();
                        } );
    }

    private void setActive(final boolean aValue) {
        this.isActive = aValue;
        // Only activeVisibility is notified, since it is the only getter that reads isActive.
        notifyPropertyChanged(BR.activeVisibility);
    }

    private void setHeatingTemperature(final double aValue) {
        this.heatingTemperature = aValue;
        notifyPropertyChanged(BR.heatingTemperatureText);
    }

    public void onUnusedClick(View v) {
        // Intentionally does nothing.
    }

    public void onPlaceholderClick(View v) {
        // Intentionally does nothing.
    }
}
