/*
 * Edits one alarm loaded by URI: its sensor conditions, executor entries, recipients and active
 * time frame, exposed to data binding through bindable getters. load looks up the alarm, copies
 * its stored values into local fields and the two adapters via reloadFromAlarm, and subscribes to
 * the alarm's triggered, enabled, name, editable, running, state and changed-state streams, whose
 * setters refresh icon, colour and visibility properties. User edits go through setters that call
 * notifyChanged, which marks the editor dirty and refreshes the UnsavedChangesGuard given to
 * bindState. save writes the time frame and edited lists back with alarm.apply. revertChanges
 * instead reloads from the alarm and discards local edits.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.support.SensorConditionUtils;

/**
 * View model for editing an alarm's sensor conditions, executors, recipients and time frame.
 */
@org.androidannotations.annotations.EBean
public class AlarmEditor extends com.daldalix.ui.BaseViewModel<com.daldalix.ui.session.client.SessionView> implements com.daldalix.ui.base.EditableContent {

    /**
     * Guard handed in by bindState. notifyChanged, getButtonText, getPendingVisibility and
     * hasPendingChanges dereference it without a null check, so bindState must run before any of
     * them; refreshIfNeeded alone tolerates null.
     */
    private com.daldalix.ui.base.UnsavedChangesGuard dialogHost;

    /**
     * Set by load. isValid uses it to decide whether an alarm without conditions is offered for
     * deletion (new) or for reverting (existing).
     */
    private boolean newAlarm;

    /**
     * Mirrors the alarm's enabled stream and changes only in setEnabledState; setEnabled only
     * requests a change on the alarm and waits for the stream.
     */
    private volatile boolean enabled;

    private volatile boolean triggered;

    private volatile java.lang.String name;

    /**
     * Colour resource resolved by updateStatusIcon from enabled and triggered.
     */
    private volatile int statusColor;

    /**
     * Adapter for the alarm's sensor conditions
     */
    com.daldalix.ui.session.client.dashboard.alarm.SensorConditionAlarmList conditions;

    /**
     * Adapter for the alarm's sensor executors
     */
    com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorAdapter devices;

    /**
     * Recipient names joined with ", ", or the "none" string when the list is empty; rebuilt in
     * setDevicesText.
     */
    private volatile java.lang.String devicesText;

    /**
     * True when the stored alarm has a time condition; passed unchanged to alarm.apply on save.
     */
    volatile boolean alwaysOn;

    /**
     * From the alarm's changed-state stream; when true getIcon shows the warning icon regardless
     * of status.
     */
    private volatile boolean unsafe;

    /**
     * True once a local edit has been made; reported by hasUnsavedChanges and cleared by load and
     * save.
     */
    private volatile boolean dirty;

    /**
     * Gates the rename dialog in onRenameClicked; null values from the stream leave it unchanged.
     */
    private volatile boolean canRename;

    /**
     * Gates deletion: discard removes the alarm only while this is true.
     */
    private volatile boolean canDelete;

    com.daldalix.model.alarm.recovery.Alarm alarm;

    io.reactivex.functions.Consumer<com.daldalix.core.databinding.AlarmConditionItemBinding> conditionsListener;

    io.reactivex.functions.Consumer<com.daldalix.core.databinding.AlarmExecutorItemBinding> devicesListener;

    /**
     * Latest failure state of the alarm; null and NONE both mean no failure for the visibility
     * getters and getIcon.
     */
    private com.daldalix.model.alarm.recovery.Alarm.FailureState status;

    /**
     * Runs after the changes have been reverted.
     */
    protected java.lang.Runnable changeListener;

    /**
     * Current recipients
     */
    private final java.util.List<java.lang.String> selectedUsers = new java.util.LinkedList<>();

    /**
     * The alarm should be active in the time between <code>startTime</code> and <code>endTime</code> (seconds since 00:00).
     */
    volatile long startTime = 0;

    /**
     * The alarm should be active in the time between <code>startTime</code> and <code>endTime</code> (seconds since 00:00).
     */
    volatile long endTime = com.daldalix.support.TimeUtils.toSeconds(23, 59);

    /**
     * Plain flag with a getter and setter; nothing else in this class reads it.
     */
    private boolean pickingEnabledFlag;

    /**
     * Run, when set, before either device picker dialog is opened.
     */
    private java.lang.Runnable devicePickAction;

    /**
     * Exact sensor-state class names accepted as condition sensors by isOpenSensorState;
     * AlarmTrigger also appears in ON_SENSOR_CLASSES.
     */
    static private java.lang.String[] OPEN_SENSOR_CLASSES = {
            "bsc.api.modules.core.model.sensor.state.OpenSensor",
            "bsc.api.modules.core.model.sensor.state.detection.SmokeDetection",
            "bsc.api.modules.core.model.sensor.state.detection.MotionDetection",
            "bsc.api.modules.core.model.sensor.state.open.Contact",
            "bsc.api.modules.core.model.sensor.state.WindowSensor",
            "bsc.api.modules.core.model.sensor.state.trigger.AlarmTrigger",
    };

    /**
     * Exact class names accepted by isOnSensorState, which is used to filter executor candidates.
     */
    static private java.lang.String[] ON_SENSOR_CLASSES = {
            "bsc.api.modules.core.model.sensor.state.ActorContainer",
            "bsc.api.modules.core.model.sensor.state.OnSensor",
            "bsc.api.modules.core.model.sensor.state.trigger.AlarmTrigger",
    };

    protected AlarmEditor() {
    }

    /**
     * Null values from the running stream are ignored, so the previous permission stays in force.
     */
    private void setCanDelete(java.lang.Boolean newValue) {
        if (newValue == null)
            return;
        this.canDelete = newValue;
    }

    private void setCanRename(java.lang.Boolean newValue) {
        if (newValue == null)
            return;
        this.canRename = newValue;
    }

    private void setName(java.lang.String newValue) {
        this.name = newValue;
        this.notifyPropertyChanged(com.daldalix.resources.BR.name);
    }

    /**
     * Result callback of the pick-users dialog; replaces the recipients and marks the editor
     * dirty.
     */
    private void setSelectedUsers(java.util.List<java.lang.String> users) {
        setDevicesText(users);
        notifyChanged();
    }

    /**
     * A failure state other than NONE triggers refreshIfNeeded, which marks the editor dirty once
     * a guard is bound.
     */
    private void setStatus(com.daldalix.model.alarm.recovery.Alarm.FailureState status) {
        this.status = status;
        this.refreshIfNeeded();
        this.notifyPropertyChanged(com.daldalix.resources.BR.conditionFailVisibility);
        this.notifyPropertyChanged(com.daldalix.resources.BR.executorFailVisibility);
        this.notifyPropertyChanged(com.daldalix.resources.BR.statusVisibility);
    }

    /**
     * Returns the sensor info of the first connected URI that passes isValidDevice, or null when
     * none does; onPickDevicesClicked maps each picked device through this, so null entries can
     * reach conditions.addItems.
     */
    private com.daldalix.model.device.base.SensorInfo findDeviceForUri(com.daldalix.model.device.base.Device2 device) {
        for (java.net.URI uri : com.daldalix.support.CollectionUtils.nullSafe(device.getConnectedUris())) {
            if (isValidDevice(uri)) {
                return getSession().getClient()
                        .getDeviceManager()
                        .getSensorInfo(uri);
            }
        }
        return null;
    }

    /**
     * Propagates the triggered flag to every condition row before recomputing the status icon.
     */
    private void setTriggered(java.lang.Boolean triggered) {
        this.triggered = triggered;
        this.conditions.setAllEnabled(triggered);
        updateStatusIcon();
    }

    /**
     * The rename completable is passed to the progress alert, which stays up until it completes;
     * the local name updates later through the observeUser stream.
     */
    private void renameAlarm(java.lang.String newName) {
        getSession().getScreenContext()
                .getAlerts()
                .showProgressUntilComplete(getString(com.daldalix.resources.R.string.alarms_progress_renaming),
                        "alarm-progress-renaming",
                        alarm.rename(newName),
                        null
                );
    }

    /**
     * reloadFromAlarm replaces the conditions and devices adapters with new instances, so the
     * listener runs after it and sees the new ones. Exceptions from the listener are logged and do
     * not stop the remaining visibility updates.
     */
    private void revertChanges() {
        reloadFromAlarm();

        Runnable changeListener = this.changeListener;
        if (changeListener != null) {
            try {
                changeListener.run();
            } catch (Exception e) {
                timber.log.Timber.e(e, "Exception in listener");
            }
        }

        // The editor stays dirty only when the reloaded alarm has no conditions; otherwise it is
        // clean again.
        setDirty(this.conditions.getItemCount() == 0);
        this.notifyPropertyChanged(com.daldalix.resources.BR.noDevicesVisibility);
        this.notifyPropertyChanged(com.daldalix.resources.BR.noConditionsVisibility);
        this.notifyPropertyChanged(com.daldalix.resources.BR.conditionsVisibility);
        this.notifyPropertyChanged(com.daldalix.resources.BR.devicesVisibility);
    }

    private boolean hasConditions() {
        return hasAnyCondition();
    }

    private boolean hasDevices() {
        return devices.getItemCount() > 0;
    }

    /**
     * Item filter for the condition device picker: a device qualifies when any of its connected
     * URIs passes isValidDevice.
     */
    private boolean hasSelectedDevice(java.net.URI deviceUri) {
        java.util.Collection<java.net.URI> uris = com.daldalix.support.CollectionUtils.nullSafe(getClient()
                .getDeviceManager()
                .getDeviceByUri(deviceUri).getConnectedUris());
        if (uris != null) {
            for (java.net.URI uri : uris) {
                if (isValidDevice(uri))
                    return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the display text and replaces selectedUsers with a copy of the given list; save
     * sends selectedUsers as recipients.
     */
    private void setDevicesText(java.util.List<java.lang.String> users) {
        devicesText = com.daldalix.support.StringHelper.joinOrDefault(users, ", ", getString(com.daldalix.resources.R.string.none));
        selectedUsers.clear();
        selectedUsers.addAll(users);
        this.notifyPropertyChanged(com.daldalix.resources.BR.devicesText);
    }

    /**
     * Matches either an exact entry in OPEN_SENSOR_CLASSES or any name starting with the
     * "…state.open" prefix; the prefix has no trailing dot, so a sibling package such as
     * "…state.openX" also matches. A null name fails both checks.
     */
    private boolean isOpenSensorState(java.lang.String className) {
        return com.daldalix.support.CollectionUtil.arrayContains(OPEN_SENSOR_CLASSES, className) ||
                (className != null && className.startsWith("bsc.api.modules.core.model.sensor.state.open"));
    }

    /**
     * Null (a cancelled picker) and an unchanged value are ignored, so confirming the same time
     * does not mark the editor dirty. The Integer is unboxed and widened for the comparison with
     * the long field.
     */
    private void setEndTime(java.lang.Integer time) {
        if (time == null)
            return;
        if (time == endTime)
            return;
        this.endTime = time;
        this.notifyPropertyChanged(com.daldalix.resources.BR.endTimeText);
        notifyChanged();
    }

    /**
     * Group filter for the executor picker: a device qualifies when any of its connected URIs
     * passes isOpenSensorDevice.
     */
    private boolean hasOpenSensorDevice(java.net.URI deviceUri) {
        java.util.Collection<java.net.URI> uris = com.daldalix.support.CollectionUtils.nullSafe(getClient()
                .getDeviceManager()
                .getDeviceByUri(deviceUri).getConnectedUris());
        if (uris != null) {
            for (java.net.URI uri : uris) {
                if (isOpenSensorDevice(uri))
                    return true;
            }
        }
        return false;
    }

    private void setStartTime(java.lang.Integer time) {
        if (time == null)
            return;
        if (time == startTime)
            return;
        this.startTime = time;
        this.notifyPropertyChanged(com.daldalix.resources.BR.startTimeText);
        notifyChanged();
    }

    /**
     * Accepts a sensor URI when the sensor is known, supported, reported active (nullSafe maps a
     * null flag to false), its class passes isOnSensorState, and it is not already an executor
     * entry.
     */
    private boolean isOpenSensorDevice(java.net.URI deviceUri) {
        com.daldalix.model.device.base.SensorInfo sensor = getClient()
                .getDeviceManager()
                .getSensorInfo(deviceUri);
        return sensor != null &&
                com.daldalix.ui.session.client.SensorViewModel.isSupported(sensor) &&
                com.daldalix.support.CollectionUtils.nullSafe(sensor.isSensorActive()) &&
                isOnSensorState(sensor.getClassName()) &&
                !isDeviceInAlarm(sensor);
    }

    /**
     * Enabled and triggered gives the alarm colour, enabled and not triggered gives cyan, and
     * disabled gives the inactive colour; icon and text are re-notified because they depend on the
     * same flags.
     */
    private void updateStatusIcon() {
        this.statusColor = getColor(
                enabled ? (triggered ? com.daldalix.resources.R.color.alarm :
                                com.daldalix.resources.R.color.cyan) :
                        com.daldalix.resources.R.color.inactive
        );
        this.notifyPropertyChanged(com.daldalix.resources.BR.statusColor);
        this.notifyPropertyChanged(com.daldalix.resources.BR.icon);
        this.notifyPropertyChanged(com.daldalix.resources.BR.enabledText);
    }

    /**
     * Unlike isOpenSensorState, the prefix ends with a dot, so only classes inside the "…state.on"
     * package match.
     */
    private boolean isOnSensorState(java.lang.String className) {
        return com.daldalix.support.CollectionUtil.arrayContains(ON_SENSOR_CLASSES, className) ||
                (className != null && className.startsWith("bsc.api.modules.core.model.sensor.state.on."));
    }

    /**
     * Does nothing until bindState has supplied a guard. Otherwise a failure state other than
     * NONE, or the unsafe flag, marks the editor dirty through notifyChanged.
     */
    private void refreshIfNeeded() {
        if (dialogHost == null)
            return;
        if ((status != null && status != com.daldalix.model.alarm.recovery.Alarm.FailureState.NONE) || unsafe)
            this.notifyChanged();
    }

    /**
     * A sensor counts as used only when both device ID and sensor ID equal those of some edited
     * condition.
     */
    private boolean isConditionDevice(com.daldalix.model.device.base.SensorInfo device) {
        for (bsc.api.modules.connections.model.condition.sensor.ASensorCondition condition : conditions.getConditions()) {
            if (condition.getDeviceID().equals(device.getDeviceID()) && condition.getSensorID().equals(device.getSensorID()))
                return true;
        }
        return false;
    }

    /**
     * Compares by sensor URI against the edited executor entries, not the stored ones.
     */
    private boolean isDeviceInAlarm(com.daldalix.model.device.base.SensorInfo device) {
        for (com.daldalix.model.executor.SensorEntry entry : devices.getEntries()) {
            if (entry.getSensorUri().equals(device.getUri()))
                return true;
        }
        return false;
    }

    /**
     * Used by the new-alarm branch of isValid; discard removes the alarm only while canDelete is
     * true, and the screen is closed either way.
     */
    private void deleteAlarm() {
        discard();
        getSession().forceOnBackPressed();
    }

    /**
     * The narrowing cast fits because time values lie within one day (0 to 86399 seconds).
     */
    private java.lang.String formatTime(long seconds) {
        return com.daldalix.support.TimeUtils.formatSeconds((int) seconds);
    }

    /**
     * Null is ignored. When true, an informational dialog is shown and refreshIfNeeded marks the
     * editor dirty; every bound property is then re-notified because the icon and visibilities
     * depend on the flag.
     */
    private void setUnsafe(java.lang.Boolean unsafe) {
        if (unsafe == null)
            return;
        this.unsafe = unsafe;
        if (unsafe) {
            getSession().getScreenContext()
                    .getAlerts()
                    .showDialogWithTitle(getString(com.daldalix.resources.R.string.alarms_alert_alarm_unsafe_title),
                            getString(com.daldalix.resources.R.string.alarms_alert_alarm_unsafe_message),
                            "alert-alarm-unsafe",
                            () -> {
                            });
            refreshIfNeeded();
        }
        this.notifyPropertyChanged(com.daldalix.resources.BR._all);
    }

    private void setEnabledState(java.lang.Boolean newValue) {
        if (newValue == null)
            return;
        this.enabled = newValue;
        updateStatusIcon();
    }

    /**
     * The guard's button colour is used only while changes are pending; otherwise the inactive
     * button colour is used.
     */
    @androidx.databinding.Bindable
    public int getButtonColor() {
        return hasPendingChanges() ? dialogHost.getButtonColor() : getColor(com.daldalix.resources.R.color.button_inactive);
    }

    /**
     * Precedence: unsafe, then any failure state other than NONE, then triggered each give the
     * warning icon; only after those does enabled choose between the active and inactive icons.
     */
    @androidx.databinding.Bindable
    public android.graphics.drawable.Drawable getIcon() {
        int drawableId;
        if (unsafe) {
            drawableId = com.daldalix.resources.R.drawable.ic_alarm_warning;
        } else {
            if (status != com.daldalix.model.alarm.recovery.Alarm.FailureState.NONE && status != null) {
                drawableId = com.daldalix.resources.R.drawable.ic_alarm_warning;
            } else {
                drawableId = triggered ?
                        com.daldalix.resources.R.drawable.ic_alarm_warning :
                        (enabled ? com.daldalix.resources.R.drawable.ic_alarm_active :
                                com.daldalix.resources.R.drawable.ic_alarm_inactive);
            }
        }
        return context.getDrawable(drawableId);
    }

    @androidx.databinding.Bindable
    public java.lang.String getButtonText() {
        return dialogHost.getButtonText();
    }

    /**
     * runIfConnected receives canRename as its condition; the dialog starts from the current name
     * and hands its result to renameAlarm.
     */
    public void onRenameClicked(android.view.View sender) {
        runIfConnected(canRename, () -> {
            com.daldalix.ui.base.DialogFragmentWithResult dialog = com.daldalix.ui.base.RenameDialogFragment_.builder().setOldName(name).build();
            dialog.setResultListener((io.reactivex.functions.Consumer<java.lang.String>) newName -> this.renameAlarm(newName));
            getSession().getScreenContext().getDialogHost().showDialog(dialog, "rename-alarm");
        });
    }

    androidx.recyclerview.widget.RecyclerView.Adapter<com.daldalix.ui.base.BindingViewHolder<com.daldalix.ui.session.client.SessionView, com.daldalix.core.databinding.AlarmConditionItemBinding, com.daldalix.ui.session.client.dashboard.alarm.SensorConditionEditor>> getConditionsAdapter() {
        return conditions;
    }

    @androidx.databinding.Bindable
    public int getConditionsVisibility() {
        return com.daldalix.support.ViewBindings.toVisibility(hasConditions());
    }

    /**
     * Loads the account list first; onUsersPicked then opens the picker with those accounts.
     */
    public void onUsersClicked(android.view.View sender) {
        getClient()
                .listAccounts()
                .subscribe(this::onUsersPicked);
    }

    /**
     * Only admins may save; the save itself is delegated to the guard.
     */
    public void onSaveClicked(android.view.View sender) {
        if (getClient().isAdmin())
            dialogHost.save();
        else
            showNoPermission();
    }

    /**
     * Visible for CONDITION_FAIL and BOTH; getExecutorFailVisibility covers EXECUTOR_FAIL and
     * BOTH.
     */
    @androidx.databinding.Bindable
    public int getConditionFailVisibility() {
        return com.daldalix.support.ViewBindings.toVisibility(this.status == com.daldalix.model.alarm.recovery.Alarm.FailureState.CONDITION_FAIL || status == com.daldalix.model.alarm.recovery.Alarm.FailureState.BOTH);
    }

    @androidx.databinding.Bindable
    public int getPendingVisibility() {
        return com.daldalix.support.ViewBindings.toVisibility(dialogHost.hasPendingChanges());
    }

    /**
     * The picker starts at the current end time; its result goes through setEndTime, which ignores
     * null.
     */
    public void onEndTimeClicked(android.view.View sender) {
        com.daldalix.ui.base.TimePickerClockDialogFragment.show((int) endTime, getSession().getScreenContext().getDialogHost(), "pick-time-frame-end", this::setEndTime);
    }

    androidx.recyclerview.widget.RecyclerView.Adapter<com.daldalix.ui.base.BindingViewHolder<com.daldalix.ui.session.client.SessionView, com.daldalix.core.databinding.AlarmExecutorItemBinding, com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor>> getDevicesAdapter() {
        return devices;
    }

    public void onStartTimeClicked(android.view.View sender) {
        com.daldalix.ui.base.TimePickerClockDialogFragment.show((int) startTime, getSession().getScreenContext().getDialogHost(), "pick-time-frame-start", this::setStartTime);
    }

    @androidx.databinding.Bindable
    public int getAlwaysOnVisibility() {
        return com.daldalix.support.ViewBindings.toVisibility(isAlwaysOn());
    }

    @androidx.databinding.Bindable
    public java.lang.String getEndTimeText() {
        return formatTime(endTime);
    }

    /**
     * Runs on the UI thread. The dialog receives a copy of selectedUsers as the preselection, so
     * the list is changed only through the setSelectedUsers callback.
     */
    @org.androidannotations.annotations.UiThread
    void onUsersPicked(java.util.Collection<com.daldalix.model.user.UserAccount> users) {
        com.daldalix.ui.session.client.PickUserDialogFragment.show(
                getSession().getScreenContext().getDialogHost(),
                "pick-users",
                getSession(),
                new java.util.ArrayList<>(selectedUsers),
                com.daldalix.support.CollectionUtil.map(users, com.daldalix.model.user.UserAccount::getName),
                this::setSelectedUsers);
    }

    @androidx.databinding.Bindable
    public java.lang.String getStartTimeText() {
        return formatTime(startTime);
    }

    public void showNoConditionsAlert() {
        this.getSession()
                .getScreenContext()
                .getAlerts()
                .showAlertDialog(getString(com.daldalix.resources.R.string.alarms_alert_cant_activate_without_conditions), "alert-cant-activate");
    }

    /**
     * Counts the edited conditions in the adapter, not those stored in the alarm.
     */
    boolean hasAnyCondition() {
        return conditions.getItemCount() > 0;
    }

    /**
     * Overwrites every local edit with the stored alarm state: recipients, always-on flag, time
     * frame and both adapters.
     */
    void reloadFromAlarm() {
        setDevicesText(alarm.getRecipients());

        // alwaysOn takes the value of hasTimeCondition; the time frame is still read from
        // getTimeCondition on the next lines.
        this.alwaysOn = alarm.hasTimeCondition();
        bsc.api.modules.connections.model.condition.time.TimeCondition alarmTimeCondition = alarm.getTimeCondition();
        // a NOT_EQUAL condition stores the time frame with swapped bounds
        if (alarmTimeCondition.getComparator() == bsc.api.modules.connections.model.condition.time.TimeCondition.Comparator.NOT_EQUAL) {
            this.startTime = toSecondsOfDay(alarmTimeCondition.getEndTime());
            this.endTime = toSecondsOfDay(alarmTimeCondition.getStartTime());
        } else {
            this.startTime = toSecondsOfDay(alarmTimeCondition.getStartTime());
            this.endTime = toSecondsOfDay(alarmTimeCondition.getEndTime());
        }

        // Both adapters are created anew, so adapters obtained earlier from getConditionsAdapter
        // or getDevicesAdapter no longer reflect the editor.
        this.conditions = new com.daldalix.ui.session.client.dashboard.alarm.SensorConditionAlarmList(this, alarm.getSensorConditions());
        this.devices = new com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorAdapter(this, alarm.getSensorExecutors());

        this.notifyPropertyChanged(com.daldalix.resources.BR._all);
    }

    /**
     * Enabling is refused with an alert while there are unsaved edits or the stored alarm has no
     * conditions. Setting the current value again only refreshes the icon. From the disabled
     * state, when the condition description is non-empty, a notice about triggers not being reset
     * is shown and its callback only refreshes the icon. Otherwise the opposite of the current
     * state is sent to the alarm, and the local flag follows through the enabled stream.
     */
    @androidx.databinding.Bindable
    public void setEnabled(boolean enabled) {
        if (enabled && (dirty || alarm.getSensorConditions().isEmpty())) {
            showNoConditionsAlert();
            return;
        }

        if (enabled == this.enabled) {
            updateStatusIcon();
            return;
        }

        if (!this.enabled && !isNameEmpty()) {
            AlarmEditor editor = this;
            String text = SensorConditionUtils.describeConditions(getSession().getClient(), alarm, getContext());
            getSession().getScreenContext().getAlerts().showMessage(getString(com.daldalix.resources.R.string.alarms_alert_triggers_not_reset) + " " + text + ".",
                    "triggers-not-reset-alert",
                    () -> editor.updateStatusIcon()
            );
        } else
            alarm.setEnabled(!this.enabled).subscribe(new LoggingCompletableObserver("set enabled to " + !enabled));
    }

    @androidx.databinding.Bindable
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Throws when no alarm exists for the URI. Local state is reset before reloadFromAlarm, and
     * the subscriptions are registered with onDisposeCascade; their first emissions fill name,
     * flags and status.
     */
    void load(java.net.URI alarmUri, boolean newAlarm) {
        this.alarm = getClient().getAlarmConnection().findAlarm(alarmUri);
        if (this.alarm == null)
            throw new java.lang.RuntimeException("Alarm not found for URI " + alarmUri + "!");
        this.newAlarm = newAlarm;
        setDirty(false);
        unsafe = false;
        reloadFromAlarm();
        onDisposeCascade(
                alarm.getTriggered().subscribe(this::setTriggered, timber.log.Timber::e),
                alarm.getEnabled().subscribe(this::setEnabledState, timber.log.Timber::e),
                alarm.observeUser().subscribe(this::setName, timber.log.Timber::e),
                alarm.getEnabled().subscribe(this::setEnabledState, timber.log.Timber::e),
                alarm.getEditable().subscribe(this::setCanRename, timber.log.Timber::e),
                alarm.getRunning().subscribe(this::setCanDelete, timber.log.Timber::e),
                alarm.getState().subscribe(this::setStatus, timber.log.Timber::e),
                alarm.getChangedState().subscribe(this::setUnsafe, timber.log.Timber::e)
        );
        this.notifyPropertyChanged(com.daldalix.resources.BR._all);
    }

    void setConditionsListener(io.reactivex.functions.Consumer<com.daldalix.core.databinding.AlarmConditionItemBinding> listener) {
        this.conditionsListener = listener;
    }

    void setDevicesListener(io.reactivex.functions.Consumer<com.daldalix.core.databinding.AlarmExecutorItemBinding> listener) {
        this.devicesListener = listener;
    }

    /**
     * Only admins see the save button, matching the check in onSaveClicked.
     */
    @androidx.databinding.Bindable
    public int getSaveVisibility() {
        return com.daldalix.support.ViewBindings.toVisibility(getClient().isAdmin());
    }

    public boolean isPickingEnabled() {
        return pickingEnabledFlag;
    }

    void setDevicePickAction(java.lang.Runnable devicePickAction) {
        this.devicePickAction = devicePickAction;
    }

    @androidx.databinding.Bindable
    public boolean hasPendingChanges() {
        return dialogHost.hasPendingChanges();
    }

    protected void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isTriggered() {
        return triggered;
    }

    /**
     * Unchanged values return early; otherwise the time texts and the time frame visibility are
     * re-notified and the editor is marked dirty.
     */
    @androidx.databinding.Bindable
    public void setAlwaysOn(boolean alwaysOn) {
        if (this.alwaysOn == alwaysOn)
            return;
        this.alwaysOn = alwaysOn;
        this.notifyPropertyChanged(com.daldalix.resources.BR.startTimeText);
        this.notifyPropertyChanged(com.daldalix.resources.BR.endTimeText);
        this.notifyPropertyChanged(com.daldalix.resources.BR.alwaysOn);
        this.notifyPropertyChanged(com.daldalix.resources.BR.timeFrameVisibility);
        notifyChanged();
    }

    @androidx.databinding.Bindable
    public int getDevicesVisibility() {
        return com.daldalix.support.ViewBindings.toVisibility(hasDevices());
    }

    @androidx.databinding.Bindable
    public int getExecutorFailVisibility() {
        return com.daldalix.support.ViewBindings.toVisibility(this.status == com.daldalix.model.alarm.recovery.Alarm.FailureState.EXECUTOR_FAIL || status == com.daldalix.model.alarm.recovery.Alarm.FailureState.BOTH);
    }

    void setChangeListener(java.lang.Runnable listener) {
        this.changeListener = listener;
    }

    /**
     * Accepts a sensor as a new condition when it is known, supported, not already a condition,
     * and its class is an open-sensor state.
     */
    protected boolean isValidDevice(java.net.URI device) {
        com.daldalix.model.device.base.SensorInfo info = getClient().getDeviceManager().getSensorInfo(device);
        return info != null &&
                com.daldalix.ui.session.client.SensorViewModel.isSupported(info) &&
                !isConditionDevice(info) &&
                isOpenSensorState(info.getClassName());
    }

    @androidx.databinding.Bindable
    public boolean isAlwaysOn() {
        return alwaysOn;
    }

    public void setPickingEnabled(boolean enabled) {
        pickingEnabledFlag = enabled;
    }

    /**
     * Removes the alarm on the server only while canDelete is true; without it, nothing happens.
     */
    @java.lang.Override
    public void discard() {
        if (this.canDelete) {
            getClient().getAlarmConnection().removeAlarm(alarm.getUri());
        }
    }

    /**
     * Rejects saving without conditions and offers a way out: new alarms can be deleted, existing
     * ones reverted to their stored state. Both dialogs return false immediately, without waiting
     * for a choice.
     */
    @java.lang.Override
    public boolean isValid() {
        if (!hasAnyCondition()) {
            if (newAlarm) {
                AlarmEditor editor = this;
                getSession().getScreenContext().getAlerts().showConfirmDialog(
                        getString(com.daldalix.resources.R.string.alarms_alert_cant_save_without_conditions),
                        getString(com.daldalix.resources.R.string.alarms_message_cant_save_without_conditions),
                        getString(com.daldalix.resources.R.string.alarms_button_delete_alarm),
                        getString(com.daldalix.resources.R.string.btn_close),
                        () -> editor.deleteAlarm());
            } else {
                AlarmEditor editor = this;
                getSession().getScreenContext().getAlerts().showConfirmDialog(
                        getString(com.daldalix.resources.R.string.alarms_alert_cant_save_without_conditions),
                        getString(com.daldalix.resources.R.string.alarms_message_cant_save_without_conditions),
                        getString(com.daldalix.resources.R.string.alarms_button_revert_changes),
                        getString(com.daldalix.resources.R.string.btn_close),
                        () -> editor.revertChanges());
            }
            return false;
        }
        return true;
    }

    /**
     * Only re-notifies visibilities that depend on the adapters' contents; local state is left as
     * it is.
     */
    @java.lang.Override
    public void reset() {
        this.notifyPropertyChanged(com.daldalix.resources.BR.conditionsVisibility);
        this.notifyPropertyChanged(com.daldalix.resources.BR.noConditionsVisibility);
        this.notifyPropertyChanged(com.daldalix.resources.BR.noDevicesVisibility);
    }

    /**
     * True when the condition description for the alarm is the empty string; used by setEnabled to
     * skip the notice.
     */
    protected boolean isNameEmpty() {
        String text = SensorConditionUtils.describeConditions(getSession().getClient(), alarm, getContext());
        if (text.equals("")) {
            return true;
        }
        return false;
    }

    @androidx.databinding.Bindable
    public int getStatusColor() {
        return statusColor;
    }

    @androidx.databinding.Bindable
    public java.lang.String getName() {
        return name;
    }

    @java.lang.Override
    public boolean hasUnsavedChanges() {
        return dirty;
    }

    @androidx.databinding.Bindable
    public int getNoConditionsVisibility() {
        return com.daldalix.support.ViewBindings.toVisibility(!hasConditions());
    }

    /**
     * Goes through setEnabled, so the no-conditions and triggers-not-reset checks apply to the
     * toggle as well.
     */
    public void onToggleEnabledClicked(android.view.View sender) {
        setEnabled(!enabled);
    }

    /**
     * A frame that wraps midnight is stored with swapped bounds and the NOT_EQUAL comparator; for
     * example start 79200 (22:00) and end 21600 (06:00) become start 21600 and end 79200 with
     * NOT_EQUAL, and reloadFromAlarm swaps them back. The alarm is sent a disable request before
     * the edited conditions, time condition, recipients and executors are applied; dirty is then
     * cleared.
     */
    @java.lang.Override
    public void save() {
        bsc.api.modules.connections.model.condition.time.TimeCondition timeCondition = alarm.getTimeCondition();
        if (startTime > endTime) {
            timeCondition.setComparator(bsc.api.modules.connections.model.condition.time.TimeCondition.Comparator.NOT_EQUAL);
            timeCondition.setStartTime(endTime);
            timeCondition.setEndTime(startTime);
        } else {
            timeCondition.setComparator(bsc.api.modules.connections.model.condition.time.TimeCondition.Comparator.EQUAL);
            timeCondition.setStartTime(startTime);
            timeCondition.setEndTime(endTime);
        }
        devices.disposeViewModels();
        conditions.disposeViewModels();
        alarm.setEnabled(false).subscribe(new LoggingCompletableObserver("set enabled to false"));
        alarm.apply(conditions.getConditions(), timeCondition, alwaysOn, selectedUsers, devices.getEntries());
        setDirty(false);
        reset();
    }

    /**
     * Returns the seconds since midnight (GMT) of the given epoch seconds.
     */
    long toSecondsOfDay(long seconds) {
        // Uses a GMT calendar so the date part and the device time zone are ignored; for example
        // 90061 seconds is 01:01:01 on the second day and yields 3600 + 60 + 1 = 3661.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeZone(java.util.TimeZone.getTimeZone("Etc/GMT"));
        cal.setTimeInMillis(seconds * 1000);
        int second = cal.get(java.util.Calendar.SECOND);
        int minute = cal.get(java.util.Calendar.MINUTE);
        int hour = cal.get(java.util.Calendar.HOUR_OF_DAY);
        return minute * 60 + hour * 3600 + second;
    }

    /**
     * Also re-checks the failure and unsafe state, since refreshIfNeeded skipped them while no
     * guard was bound.
     */
    @java.lang.Override
    public void bindState(com.daldalix.ui.base.UnsavedChangesGuard state) {
        this.dialogHost = state;
        this.refreshIfNeeded();
    }

    /**
     * Fails fast with a RuntimeException instead of returning null when the session has no client.
     */
    @androidx.annotation.NonNull
    com.daldalix.model.client.api.BscClient getClient() {
        com.daldalix.model.client.api.BscClient c = getSession().getClient();
        if (c == null) {
            throw new java.lang.RuntimeException("getClient was called, but the session doesn't have a client!");
        } else {
            return c;
        }
    }

    @androidx.databinding.Bindable
    public int getNoDevicesVisibility() {
        return com.daldalix.support.ViewBindings.toVisibility(!hasDevices());
    }

    /**
     * The picker shows only devices with a usable condition sensor; each picked device is mapped
     * to its first valid sensor and appended as a condition.
     */
    public void onPickDevicesClicked(android.view.View sender) {
        if (devicePickAction != null)
            devicePickAction.run();

        com.daldalix.ui.session.client.PickUriBasedItemDialogFragment.pickDevices(
                getSession(), selection -> {
                    conditions.addItems(com.daldalix.support.CollectionUtil.map(selection, this::findDeviceForUri));
                }).setItemFilter(this::hasSelectedDevice)
                .show("pick-devices");
    }

    @androidx.databinding.Bindable
    public java.lang.String getDevicesText() {
        return devicesText;
    }

    /**
     * The first filter limits devices to those with an eligible executor sensor, and the second
     * limits their sensors; the selection is appended to the executor entries.
     */
    public void onPickDevicesAndSensorsClicked(android.view.View sender) {
        if (devicePickAction != null)
            devicePickAction.run();

        com.daldalix.ui.session.client.PickUriBasedItemDialogFragment.pickDevicesAndSensors(
                getSession(),
                dialog -> dialog
                        .setItemFilter(this::hasOpenSensorDevice),
                dialog -> dialog
                        .setItemFilter(this::isOpenSensorDevice),
                devices::addItems
        );
    }

    @androidx.databinding.Bindable
    public int getStatusVisibility() {
        // Visible only for a failure state that is neither null nor NONE.
        return com.daldalix.support.ViewBindings.toVisibility(this.status != null && status != com.daldalix.model.alarm.recovery.Alarm.FailureState.NONE);
    }

    /**
     * The admin check comes first; runIfConnected then requires canDelete, and the removal happens
     * only after a yes in the confirmation dialog, followed by leaving the screen.
     */
    public void onDeleteClicked(android.view.View sender) {
        android.content.Context context = getContext();
        if (getClient().isAdmin())
            runIfConnected(canDelete, () -> {
                getSession().getScreenContext()
                        .getAlerts()
                        .showConfirmDialog(
                                context.getString(com.daldalix.resources.R.string.alarms_title_confirm_delete_alarm),
                                context.getString(com.daldalix.resources.R.string.alarms_message_confirm_delete_alarm),
                                context.getString(com.daldalix.resources.R.string.yes),
                                context.getString(com.daldalix.resources.R.string.no), () -> {
                                    discard();
                                    getSession().forceOnBackPressed();
                                });
            });
        else
            showNoPermission();
    }

    /**
     * Every local edit goes through here. It requires a bound guard and refreshes it so the save
     * button and pending state update.
     */
    void notifyChanged() {
        setDirty(true);
        dialogHost.refresh();
    }

    /**
     * Same enabled and triggered cases as updateStatusIcon: triggered text, enabled text, or
     * disabled text.
     */
    @androidx.databinding.Bindable
    public java.lang.String getEnabledText() {
        return getString(
                enabled ? (triggered ? com.daldalix.resources.R.string.alarm_enabled_triggered : com.daldalix.resources.R.string.alarm_enabled_enabled) :
                        com.daldalix.resources.R.string.alarm_enabled_disabled
        );
    }

}
