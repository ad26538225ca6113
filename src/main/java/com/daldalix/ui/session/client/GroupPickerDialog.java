/*
 * Backs one entry of a picker list. When a target is set, onTargetSet chooses the summary source
 * by the target's runtime type and subscribes to its group or device streams; each update rebuilds
 * the summary text and notifies the binding. getSummary shows that text only while hasSummary is
 * on, and returns empty otherwise. A click passes the entry's URI to the listener given through
 * setSelectionListener, and any exception thrown there is logged rather than passed on.
 */
package com.daldalix.ui.session.client;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import bsc.api.modules.connections.model.condition.ConditionCollection;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.GroupMember;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.ModelLookup;
import com.daldalix.support.SensorNames;
import com.daldalix.support.StringHelper;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.dashboard.extras.DashboardPseudoDevice;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.Collection;

import timber.log.Timber;

// Picker entry showing the target's label and, when enabled, a summary of its groups.
@EBean
public class GroupPickerDialog extends ItemViewModel<BaseClient, SessionView> {

    private volatile Boolean checked = false;
    private volatile String summary = "";
    private volatile Consumer<URI> selectionListener;
    private volatile boolean hasSummary;

    /**
     * An empty join gives the label alone to the groups string; otherwise the label, the "in
     * groups" word and the comma-joined names are passed together as the single argument of that
     * same resource.
     */
    private void updateGroupSummary(Collection<URI> groupUris) {
        String groupsList = joinGroupNames(groupUris);

        if (groupsList.equals(""))
            setSummary(getStringOrEmpty(R.string.picker_item_groups, deviceLabel()));
        else
            setSummary(getStringOrEmpty(R.string.picker_item_groups, deviceLabel() + " " + getStringOrEmpty(R.string.picker_item_in_groups) + " " + groupsList));
    }

    /**
     * Reads the current first value of both the name and group streams at call time, so either
     * subscription in onTargetSet rebuilds the whole text whichever one fired.
     */
    private void updateDeviceSummary(Device2 device) {
        setSummary(
                CollectionUtils.firstValue(device.getNameObservable()) + " "
                        + joinGroupNames(CollectionUtils.firstValue(device.getGroupUrisObservable())));
    }

    private void setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(BR.summary);
    }

    private String deviceLabel() {
        return ModelLookup.describeUri(getSession(), getTarget().getUri());
    }

    @NonNull
    private String joinGroupNames(@Nullable Collection<URI> groupUris) {
        final DeviceManager deviceManager = getSession().getSessionClient().getDeviceManager();
        // A URI with no matching group in the device manager gives null to the joiner, and a known
        // group contributes the first value of its user stream.
        return StringHelper.joinWithSeparator(groupUris, ", ", uri -> {
            BaseClient group = deviceManager.getGroup(uri);
            return group == null
                    ? null
                    : CollectionUtils.firstValue(group.observeUser());
        });
    }

    void setSelectionListener(Consumer<URI> listener) {
        selectionListener = listener;
    }

    void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(BR.checked);
    }

    /**
     * Notifies BR.summary because getSummary depends on this flag; there is no separate bindable
     * property for it.
     */
    public void setHasSummary(boolean hasSummary) {
        this.hasSummary = hasSummary;
        notifyPropertyChanged(BR.summary);
    }

    @Override
    protected void onTargetSet(BaseClient target) {
        super.onTargetSet(target);

        // These two checks are independent, so a target that is both a GroupMember and a
        // SensorInfo gets both subscriptions, and both write the same summary field, with the
        // latest update winning.
        if (target instanceof GroupMember) {
            onDisposeCascade(((GroupMember)target).getGroupUrisObservable().subscribe(this::updateGroupSummary));
        }

        if (target instanceof SensorInfo) {
            // The device is looked up once here; its group and name subscriptions are both handed
            // to onDisposeCascade.
            Device2 device = getSession().getSessionClient().getDeviceManager().getDeviceByUri(((SensorInfo)target).getDeviceUri());
            onDisposeCascade(device.getGroupUrisObservable().subscribe(uris -> updateDeviceSummary(device)), device.getNameObservable().subscribe(name -> updateDeviceSummary(device)));
        }

        // These branches set the summary once without subscribing, so a later stream update from
        // the subscriptions above can overwrite it.
        if (target instanceof DashboardPseudoDevice) {
            setSummary(String.format("(%s)", getStringOrEmpty(R.string.picker_item_overview)));
        } else if (target instanceof ConnectionEntry) {
            Object value = CollectionUtils.firstValue(((ConnectionEntry)target).getObservable());
            // Only a ConditionCollection value sets a summary; any other connection value leaves
            // the summary as it was.
            if (value instanceof ConditionCollection) {
                setSummary(getStringOrEmpty(R.string.picker_item_groups, deviceLabel()));
            }
        }
    }

    @Bindable
    public String getLabel() {
        return SensorNames.getSensorLabel(this);
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    @Bindable
    public String getSummary() {
        return hasSummary ? summary : "";
    }

    public void onClick(View view) {
        try {
            // An exception thrown by the listener is logged here instead of reaching the view's
            // click handling.
            selectionListener.accept(getUri());
        } catch (Exception e1) {
            Timber.e(e1, "Exception in click listener");
        }
    }
}
